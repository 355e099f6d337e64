/*
 * Keeps a view in a ViewGroup's overlay while a Visibility transition runs, and takes it out when
 * the transition pauses or ends. On end it also clears the save_overlay_view tag and unregisters
 * itself through the transition's v. On resume it re-adds the view if it has no parent. If the
 * view already has a parent, it cancels the animators in the Visibility's m list and calls
 * onResume on its q callbacks.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

import androidx.transition.R;
import androidx.transition.Transition;
import androidx.transition.Visibility;

import java.util.ArrayList;

public final class OverlayTransitionListener extends TransitionListenerBase {
    public final ViewGroup overlayHost;
    public final View overlayView;
    public final Visibility visibility;
    public final View transitionView;

    public OverlayTransitionListener(Visibility visibility, ViewGroup viewGroup, View view, View view2) {
        this.visibility = visibility;
        this.overlayHost = viewGroup;
        this.overlayView = view;
        this.transitionView = view2;
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        this.transitionView.setTag(R.id.save_overlay_view, null);
        this.overlayHost.getOverlay().remove(this.overlayView);
        transition.v(this);
    }

    @Override
    public final void onTransitionResume() {
        View view = this.overlayView;
        if (view.getParent() == null) {
            this.overlayHost.getOverlay().add(view);
        } else {
            Visibility visibility = this.visibility;
            ArrayList arrayList = visibility.m;
            // Walking from the end keeps each index valid even if cancelling removes entries from
            // the list.
            for (int size = arrayList.size() - 1; size >= 0; size--) {
                ((Animator) arrayList.get(size)).cancel();
            }
            ArrayList arrayList2 = visibility.q;
            if (arrayList2 != null && arrayList2.size() > 0) {
                // The callbacks are called on a clone, so one that adds or removes callbacks does
                // not disturb this loop.
                ArrayList arrayList3 = (ArrayList) visibility.q.clone();
                int size2 = arrayList3.size();
                for (int i = 0; i < size2; i++) {
                    ((TransitionCallbacks) arrayList3.get(i)).onResume();
                }
            }
        }
    }

    @Override
    public final void onTransitionPause() {
        this.overlayHost.getOverlay().remove(this.overlayView);
    }
}
