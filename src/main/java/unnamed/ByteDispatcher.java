/*
 * Callback that stores a task and a mode byte; its dispatch returns at once for every mode without
 * using the value.
 */
package unnamed;

public final class ByteDispatcher implements ItemCallback {
    public final byte mode;
    public final BindPhoneTask node;

    public ByteDispatcher(BindPhoneTask node, byte mode) {
        this.mode = mode;
        this.node = node;
    }

    @Override
    public final void dispatch(int value) {
        switch (mode) {
            case 0:
                return;
            default:
                return;
        }
    }
}
