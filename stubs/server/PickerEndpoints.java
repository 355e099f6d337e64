/*
 * Stand-in backend (see Server.java): the picker part's endpoints.
 */
package server;

final class PickerEndpoints {
    private PickerEndpoints() {
    }

    static void register(Server server) {
    }
}
