// Stand-in for the app's API server (that server can't be had): endpoints for the shop settings, admins and roles.
package standin;

final class ShopRoutes {
    private ShopRoutes() {
    }

    static void register(ApiServer api) {
    }
}
