/*
 * Provides four collaborators through ComponentFactory. Two are created per instance: getDecoder
 * returns primary and getTransport returns secondary. Two are shared statics: getEncoder returns
 * sharedCodec and getCodec returns DeviceBindCallback's sharedEncoder.
 */
package unnamed;

public final class ServiceLocator2 implements ComponentFactory {
    public static final TypedCallback sharedCodec = new TypedCallback((byte) 22);
    public final DeviceBindCallback primary;
    public final CountTimeHelper secondary;

    public ServiceLocator2() {
        primary = new DeviceBindCallback((byte) 12);
        secondary = new CountTimeHelper((byte) 22);
    }

    @Override
    public final Encoder getTransport() {
        return secondary;
    }

    @Override
    public final ResponseParser2 getCodec() {
        return DeviceBindCallback.sharedEncoder;
    }

    @Override
    public final ResourceDecoder getEncoder() {
        return sharedCodec;
    }

    @Override
    public final ResourceDecoder getDecoder() {
        return primary;
    }
}
