/*
 * Stand-in backend (see Server.java): the ui part's endpoints.
 */
package server;

final class UiEndpoints {
    private UiEndpoints() {
    }

    static void register(Server server) {
    }
}
