package unnamed;

/**
 * An event on the app's event bus ({@link TypedDelegate#getInstance()}), told apart by kind:
 * 17 is a sign-in seen by the my-zone page.
 */
public final class BusEvent {
    public final byte kind;

    public BusEvent(byte kind) {
        this.kind = kind;
    }
}
