/*
 * Runnable that, when the view is still a child of the pane, resets its layer type to 0
 * (LAYER_TYPE_NONE) and applies the layer paint stored in its layout params. In every case it then
 * removes itself from the pane's s.
 */
package unnamed;

import android.graphics.Paint;
import android.view.View;

import androidx.slidingpanelayout.widget.SlidingPaneLayout;

import java.util.WeakHashMap;

public final class LayerResetTask implements Runnable {
    public final SlidingPaneLayout pane;
    public final View slideableView;

    public LayerResetTask(SlidingPaneLayout slidingPaneLayout, View view) {
        this.pane = slidingPaneLayout;
        this.slideableView = view;
    }

    @Override
    public final void run() {
        View view = this.slideableView;
        // A view that has left the pane is left untouched, but the task is still removed below.
        if (view.getParent() == this.pane) {
            view.setLayerType(0, null);
            int i = SlidingPaneLayout.t;
            Paint paint = ((SlidingPaneLayout.LayoutParams) view.getLayoutParams()).d;
            WeakHashMap weakHashMap = ViewCompat.viewMap;
            view.setLayerPaint(paint);
        }
        this.pane.s.remove(this);
    }
}
