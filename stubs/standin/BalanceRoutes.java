// Stand-in for the app's API server (that server can't be had): endpoints for the balance, bound accounts and withdrawals.
package standin;

final class BalanceRoutes {
    private BalanceRoutes() {
    }

    static void register(ApiServer api) {
    }
}
