/*
 * Listens to a circular reveal animation on a widget and reacts when it starts and ends, with the
 * byte kind choosing the reaction.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Kind 0 builds and destroys the reveal cache; other kinds reset the reveal radius on finish.
 */
public final class RevealAnimatorListener extends AnimatorListenerAdapter {
	public final byte kind;
    public final CircularRevealWidget view;

    public RevealAnimatorListener(CircularRevealWidget view, byte kind) {
		this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
    	switch (kind) {
    		case 0:
    			view.destroyCircularRevealCache();
    			break;
    		default:
                RevealInfo revealInfo = view.getRevealInfo();
                // Setting the radius to Float.MAX_VALUE leaves the reveal fully open once the
                // animation finishes.
                revealInfo.radius = Float.MAX_VALUE;
                view.setRevealInfo(revealInfo); break;
    		}
    	}

    @Override
    public void onAnimationStart(Animator animator) {
    	switch (kind) {
    		case 0:
    			view.buildCircularRevealCache();
    	        break;
    		default:
    			// Non-zero kinds take no action at start beyond the adapter's default.
    			super.onAnimationStart(animator);
    		}
    	}
	}
