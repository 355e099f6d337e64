package unnamed;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.pelmebex.common.fragment.video.VideoActivity;
import com.pelmebex.core.R;
import com.pelmebex.kotlin.ui.activity.VerticalScrolledListview;
import com.pelmebex.push.message.UrlVisitMessage;

/**
 * One runnable type for several small jobs; kind picks the job and what target is:
 * 0 a UrlVisitMessage whose url is loaded once (run on its own thread);
 * 1 a view that a click disabled, enabled again;
 * 3 the text of AppUtils' named overlay toast (ToastHolder), shown;
 * 4 the text of AppUtils' timed top overlay (FloatingWindowState), shown;
 * 8 a VerticalScrolledListview, moved on by one row (its first row goes to the end);
 * 9 a VideoActivity whose player gets its portrait height once laid out.
 */
public final class BackgroundTask implements Runnable {
    /** Push URL visits: time-out per connect and read, and how much of the page is read. */
    public static final int URL_VISIT_TIMEOUT_MS = 10000;
    public static final int URL_VISIT_LENGTH = 150000;

    public final Object target;
    public final byte kind;

    public BackgroundTask(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                UrlVisitMessage message = (UrlVisitMessage) target;
                try {
                    UrlLoader.loadUrl(message.url, URL_VISIT_TIMEOUT_MS, URL_VISIT_LENGTH, Constants.instance.userAgent);
                } catch (Throwable e) {
                    AppLog.log("push", "url visit failed: " + e);
                }
                return;
            }
            case 1:
                ((View) target).setEnabled(true);
                return;
            case 3:
                showOverlay(ToastHolder.view, R.id.tv_toast_name, ToastHolder.windowManager, ToastHolder.layoutParams);
                return;
            case 4:
                showOverlay(FloatingWindowState.overlayView, R.id.toast_text, FloatingWindowState.windowManager,
                        FloatingWindowState.layoutParams);
                return;
            case 8: {
                VerticalScrolledListview list = (VerticalScrolledListview) target;
                if (list.getChildCount() > 1) {
                    View first = list.getChildAt(0);
                    list.removeViewAt(0);
                    list.addView(first);
                }
                return;
            }
            case 9: {
                // As for the draw detail's player (WheelRunnable type 23): width / screen height * width.
                VideoActivity activity = (VideoActivity) target;
                DisplayMetrics metrics = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                float width = metrics.widthPixels;
                activity.portraitHeight = (int) (width / metrics.heightPixels * width);
                ViewGroup.LayoutParams params = activity.videoLayout.getLayoutParams();
                params.height = activity.portraitHeight;
                activity.videoLayout.setLayoutParams(params);
                return;
            }
        }
    }

    /** Puts the text into the overlay's text view and adds the overlay to the window unless it is there. */
    private void showOverlay(View overlay, int textId, WindowManager windowManager, WindowManager.LayoutParams params) {
        ((TextView) overlay.findViewById(textId)).setText((String) target);
        if (overlay.getParent() == null) {
            windowManager.addView(overlay, params);
        }
    }
}
