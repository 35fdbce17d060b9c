// Stand-in for the app's API server (that server can't be had): endpoints for the chat conversations and goods for chat.
package standin;

final class ImRoutes {
    private ImRoutes() {
    }

    static void register(ApiServer api) {
    }
}
