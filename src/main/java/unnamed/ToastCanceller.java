/*
 * Timer task that cancels its toast when run and then cancels the timer it belongs to, so that
 * timer runs no further tasks.
 */
package unnamed;

import android.widget.Toast;

import java.util.Timer;
import java.util.TimerTask;

public final class ToastCanceller extends TimerTask {
    public final Timer timer;
    public final Toast toast;

    public ToastCanceller(Toast toast, Timer timer) {
        this.toast = toast;
        this.timer = timer;
    }

    @Override
    public final void run() {
        toast.cancel();
        timer.cancel();
    }
}
