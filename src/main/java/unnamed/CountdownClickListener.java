/*
 * Click listener that restarts a ResendCountdown and then forwards the click to a wrapped
 * listener.
 */
package unnamed;

import android.os.Handler;
import android.view.View;

public final class CountdownClickListener implements View.OnClickListener {
    public final ResendCountdown owner;
    public final View.OnClickListener listener;

    public CountdownClickListener(ResendCountdown resendCountdown, View.OnClickListener callback) {
        this.owner = resendCountdown;
        this.listener = callback;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        ResendCountdown resendCountdown = this.owner;
        Handler handler = resendCountdown.timer;
        // Queued messages 10010 are removed first so only the one sent below is pending, after the
        // remaining time is reset to 60000 ms (60 s).
        handler.removeMessages(10010);
        resendCountdown.remainingMillis = 60000L;
        handler.sendEmptyMessage(10010);
        this.listener.onClick(view);
    }
}
