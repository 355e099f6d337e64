/*
 * Dialog that holds a MessageDispatchHandler, an activity and a text view, and can serve as its
 * own dismiss listener to clear that handler's queue.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

public final class CoinAwardDialog extends Dialog implements DialogInterface.OnDismissListener {
    public MessageDispatchHandler handler;
    public FragmentActivity activity;
    public TextView messageView;
    public static final int DEFAULT_MODE = 0;

    public CoinAwardDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        Handler handler = this.handler;
        if (handler != null) {
            // A null token removes every pending callback and message, so nothing queued runs
            // after dismissal; with no handler set, dismissing does nothing here.
            handler.removeCallbacksAndMessages(null);
        }
    }

}
