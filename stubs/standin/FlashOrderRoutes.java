// Stand-in for the app's API server (that server can't be had): endpoints for the flash-delivery orders.
package standin;

final class FlashOrderRoutes {
    private FlashOrderRoutes() {
    }

    static void register(ApiServer api) {
    }
}
