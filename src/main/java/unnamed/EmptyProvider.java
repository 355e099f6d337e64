/*
 * A ComponentFactory whose getters all return null: no encoder, no parser, and no primary or
 * secondary decoder. The class has no state, so the single shared INSTANCE is enough.
 */
package unnamed;

public final class EmptyProvider implements ComponentFactory {

    public static final EmptyProvider INSTANCE=new EmptyProvider();

    @Override
    public Encoder getEncoder() {
        return null;
    }

    @Override
    public ResponseParser2 getParser() {
        return null;
    }

    @Override
    public ResourceDecoder getPrimaryDecoder() {
        return null;
    }

    @Override
    public ResourceDecoder getSecondaryDecoder() {
        return null;
    }
}
