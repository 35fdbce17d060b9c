// Stand-in for the app's API server (that server can't be had): endpoints for the freight templates.
package standin;

final class FreightRoutes {
    private FreightRoutes() {
    }

    static void register(ApiServer api) {
    }
}
