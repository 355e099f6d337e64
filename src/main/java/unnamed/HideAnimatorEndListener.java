/*
 * Finishes an animation on the container view held by ViewRootHolder. Mode 0 completes a hide,
 * while any other mode only clears the running animation reference and relayouts the container.
 */
package unnamed;

import android.view.View;

import java.util.WeakHashMap;

public final class HideAnimatorEndListener extends ViewAnimatorListener {
    public final byte mode;
    public final ViewRootHolder owner;

    public HideAnimatorEndListener(ViewRootHolder viewRootHolder, byte b) {
        mode = b;
        owner = viewRootHolder;
    }

    @Override
    public final void onAnimationEnd() {
        switch (mode) {
            case 0:
                // Content and container translation is reset to zero only when content animations
                // are enabled and a content view exists.
                if (owner.contentAnimationsEnabled) {
                    View contentView = owner.contentView;
                    if (contentView != null) {
                        contentView.setTranslationY(0.0F);
                        owner.containerView.setTranslationY(0.0F);
                    }
                }
                // 8 is View.GONE. The container is hidden and marked as no longer transitioning,
                // and clearing currentShowAnim frees the slot for the next animation.
                owner.containerView.setVisibility(8);
                owner.containerView.setTransitioning(false);
                owner.currentShowAnim = null;
                // A destroy callback deferred until the hide ends runs here. Both deferred fields
                // are then cleared so the callback cannot run a second time.
                if (owner.deferredModeDestroyCallback != null) {
                    owner.deferredModeDestroyCallback.onDestroyActionMode(owner.deferredDestroyActionMode);
                    owner.deferredDestroyActionMode = null;
                    owner.deferredModeDestroyCallback = null;
                }
                if (owner.overlayLayout != null) {
                    WeakHashMap viewAnimators = ViewHelper.viewAnimators;
                    owner.overlayLayout.requestApplyInsets();
                }
                break;
            default:
                owner.currentShowAnim = null;
                owner.containerView.requestLayout();
                break;
        }
    }
}
