package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Broadcast receiver with two roles, picked by kind: 2 reloads the current-forecast page once a
 * prediction has been paid for ("pay_success"); any other kind tells the night-mode manager
 * (GridSpanHelper) that the time or time zone changed.
 */
public final class PaySuccessReceiver extends BroadcastReceiver {
    public final Object owner;
    public final byte kind;

    public PaySuccessReceiver(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (kind) {
            case 2: {
                CurrentForecastFragment fragment = (CurrentForecastFragment) owner;
                fragment.needLoad = true;
                fragment.loadDataIfReady();
                return;
            }
            default:
                ((GridSpanHelper) owner).invalidate();
        }
    }
}
