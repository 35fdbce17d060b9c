// Stand-in for the app's API server (that server can't be had): endpoints for the mall orders.
package standin;

final class MallOrderRoutes {
    private MallOrderRoutes() {
    }

    static void register(ApiServer api) {
    }
}
