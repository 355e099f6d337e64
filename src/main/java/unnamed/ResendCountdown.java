/*
 * Drives a resend button's look during a countdown. The button is held weakly, so a view that is
 * gone is simply skipped.
 */
package unnamed;

import android.widget.TextView;

import com.pelmebex.core.R$color;

import java.lang.ref.WeakReference;

public final class ResendCountdown {
    public int disabledTextColor;
    public int enabledTextColor;
    public long remainingMillis;
    public MessageDispatchHandler timer;
    public WeakReference viewRef;

    public final void updateButton(boolean enabled) {
        TextView textView = (TextView) this.viewRef.get();
        if (textView != null) {
            if (enabled) {
                // Enabling acts only on a change from unclickable: it sets the red style and the
                // text "resend". An already clickable button is left as is.
                if (!textView.isClickable()) {
                    textView.setClickable(true);
                    textView.setBackgroundColor(ResourceUtils.getColor(R$color.red4));
                    textView.setTextColor(textView.getResources().getColor(this.enabledTextColor));
                    textView.setText("重新发送");
                    return;
                }
                return;
            }
            if (textView.isClickable()) {
                textView.setClickable(false);
                textView.setBackgroundColor(ResourceUtils.getColor(R$color.color_DDDDDD));
                textView.setTextColor(textView.getResources().getColor(this.disabledTextColor));
            }
            // The disabled style is applied once, but the seconds text updates on every call and
            // is truncated: 5900 ms remaining shows 5 seconds.
            textView.setText((this.remainingMillis / 1000) + "秒后重新发送");
        }
    }
}
