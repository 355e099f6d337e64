/*
 * Scrolls a view up by however much of the window's root view lies below the visible display
 * frame, recalculated on every global layout. With a root 1920 tall and a frame bottom of 1200 it
 * scrolls 720; when the frame bottom reaches 1920 again it scrolls back to 0.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public final class KeyboardScrollListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Rect visibleFrame;

    public final CoinRechargeFragment host;

    public final View scrollTarget;

    public KeyboardScrollListener(CoinRechargeFragment host, View scrollTarget) {
        this.host = host;
        this.scrollTarget = scrollTarget;
        this.visibleFrame = new Rect();
    }

    @Override
    public final void onGlobalLayout() {
        host.getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(visibleFrame);
        int offset = host.getActivity().getWindow().getDecorView().getRootView().getHeight() - visibleFrame.bottom;
        scrollTarget.scrollTo(0, offset);
    }
}
