// Stand-in for the app's API server (that server can't be had): endpoints for the goods, skus and categories.
package standin;

final class GoodsRoutes {
    private GoodsRoutes() {
    }

    static void register(ApiServer api) {
    }
}
