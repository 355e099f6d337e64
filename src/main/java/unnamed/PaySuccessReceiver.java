package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Broadcast receiver: kind 2 reloads the current-forecast page once a prediction has been paid for
 * ("pay_success"). Its other role (AppCompat's night-mode time-change receiver, made only by the
 * left-out copy GridSpanHelper) is not built.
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
        }
    }
}
