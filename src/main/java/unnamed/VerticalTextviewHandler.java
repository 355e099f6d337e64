/*
 * Drives a rotating VerticalTextview. Message 0 advances the index, puts the item at that index
 * modulo the item count into the next view, shows it and re-posts itself after intervalMillis.
 * Message 1 removes pending 0 messages to stop the rotation. The context is held weakly, and once
 * it is gone every message is ignored, which also ends the loop.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Spanned;
import android.widget.TextView;

import com.pelmebex.common.widget.VerticalTextview;

import java.lang.ref.WeakReference;

public final class VerticalTextviewHandler extends Handler {
    public final VerticalTextview textView;
    public final long intervalMillis;
    public final WeakReference contextRef;

    public VerticalTextviewHandler(VerticalTextview textView, Context context, long
            intervalMillis) {
        super();
        this.textView = textView;
        this.intervalMillis = intervalMillis;
        contextRef = new WeakReference(context);
    }

    @Override
    public void handleMessage(Message msg) {
        Object context = contextRef.get();
        if (context != null) {
            switch (msg.what) {
                case 0:
                    if (textView.items.size() > 0) {
                        // The index grows without bound and is wrapped at each read: with 3 items,
                        // index 2 becomes 3, and 3 % 3 = 0 shows the first item again.
                        textView.index++;
                        TextView nextView = (TextView) textView.getNextView();
                        if (textView.items.get(textView.index % textView.items.size()) instanceof String) {
                            nextView.setText((String) textView.items.get(textView.index % textView.items.size()));
                        } else if (textView.items.get(textView.index % textView.items.size()) instanceof Spanned) {
                            nextView.setText((Spanned) textView.items.get(textView.index % textView.items.size()));
                        }
                        textView.showNext();
                    }
                    // The re-post happens even when there are no items, so the loop keeps checking
                    // until items appear.
                    sendEmptyMessageDelayed(0, intervalMillis);
                    break;
                case 1:
                    removeMessages(0);
                    break;
            }
        }
    }
}
