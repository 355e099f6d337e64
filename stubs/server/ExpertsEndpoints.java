/*
 * Stand-in backend (see Server.java): the experts part's endpoints.
 */
package server;

final class ExpertsEndpoints {
    private ExpertsEndpoints() {
    }

    static void register(Server server) {
    }
}
