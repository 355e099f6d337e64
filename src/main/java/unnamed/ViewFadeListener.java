/*
 * Animator listener with two modes chosen by the constructor. The (View, boolean) form only
 * toggles visibility: the view is made visible at start when the flag is true, and invisible at
 * end when it is false. The (View) form puts a view with overlapping rendering onto a hardware
 * layer for the animation. At the end it calls bi1.a.K with 1.0 and removes the layer only if it
 * added one.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import java.util.WeakHashMap;

public final class ViewFadeListener extends AnimatorListenerAdapter {
    public final byte kind;
    public boolean layerChanged;
    public final View view;

    public ViewFadeListener(View view) {
        this.kind = 1;
        this.layerChanged = false;
        this.view = view;
    }

    public ViewFadeListener(View view, boolean z) {
        this.kind = 0;
        this.layerChanged = z;
        this.view = view;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0:
                if (!this.layerChanged) {
                    this.view.setVisibility(4);
                    return;
                }
                return;
            default:
                bi1.a.K(this.view, 1.0f);
                if (this.layerChanged) {
                    this.view.setLayerType(0, null);
                    return;
                }
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 0:
                if (this.layerChanged) {
                    this.view.setVisibility(0);
                    return;
                }
                return;
            default:
                View view = this.view;
                WeakHashMap viewMap = rg1.a;
                // A layer is added only when none is set (type 0), and layerChanged records it so
                // onAnimationEnd undoes just this change; 2 is LAYER_TYPE_HARDWARE.
                if (view.hasOverlappingRendering() && view.getLayerType() == 0) {
                    this.layerChanged = true;
                    view.setLayerType(2, null);
                    return;
                }
                return;
        }
    }
}
