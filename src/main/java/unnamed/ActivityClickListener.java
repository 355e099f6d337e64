/*
 * A clickable action item that, on click, runs a WheelRunnable built from itself with mode 6 on a
 * new background thread.
 */
package unnamed;

import android.view.View;

import com.pelmebex.common.fragment.more.MoreFragmentActivityBase;

public final class ActivityClickListener extends ActionItem {
    public MoreFragmentActivityBase activity;

    public ActivityClickListener(final String name, final String created_at, final int level) {
        super(name, created_at, level);
    }

    @Override
    public void onClick(final View view) {
        // Only failures while creating or starting the thread are caught and printed here.
        try {
            new Thread(new WheelRunnable(this, (byte) 6)).start();
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }
}
