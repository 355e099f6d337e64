/*
 * Stand-in backend (see Server.java): the account part's endpoints.
 */
package server;

final class AccountEndpoints {
    private AccountEndpoints() {
    }

    static void register(Server server) {
    }
}
