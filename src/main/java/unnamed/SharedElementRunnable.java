/*
 * When run, writes sharedView's on-screen bounds into sharedRect through
 * TransitionImpl.getBoundsOnScreen, and does nothing when there is no shared view. The rect is
 * filled in place, so whoever passed it in reads the result from the same object.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.fragment.app.Fragment;

public final class SharedElementRunnable
implements Runnable {
    public final Fragment inFragment;
    public final Fragment outFragment;
    public final boolean isPop;
    public final View sharedView;
    public final Rect sharedRect;

    public SharedElementRunnable(Fragment inFragment, Fragment outFragment, boolean isPop, ViewNameMap sharedNames, View sharedView, TransitionImpl transition, Rect sharedRect) {
        this.inFragment = inFragment;
        this.outFragment = outFragment;
        this.isPop = isPop;
        this.sharedView = sharedView;
        this.sharedRect = sharedRect;
    }

    @Override
    public void run() {
        View view = this.sharedView;
        if (view != null) {
            TransitionImpl.getBoundsOnScreen(view, this.sharedRect);
        }
    }
}
