package unnamed;

import android.util.Log;

import io.reactivex.functions.Consumer;

/**
 * The error consumer that screens hand to their Rx subscriptions (CommonUtils.FACTORY, kind 13):
 * a failed load is logged with its stack trace and the screen keeps what it shows.
 */
public final class DeviceBindCallback implements Consumer {
    public final byte kind;

    public DeviceBindCallback(byte kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        Throwable error = (Throwable) value;
        Log.w("DeviceBindCallback", "request failed: " + error, error);
    }
}
