/*
 * Adapts an Animatable to the AnimatedDrawableController start and stop calls, choosing by kind
 * whether to call it directly or through AnimatableDelegate.
 */
package unnamed;

import android.graphics.drawable.Animatable;

public final class AnimatableWrapper extends AnimatedDrawableController
{

    public final Animatable animatable;

    @Override
    public final void startAnimation()
    {
        switch(kind)
        {
        case 0: 
            animatable.start();
            break;
        default:
            ((AnimatableDelegate) animatable).start();
            break;
        }
    }

    @Override
    public final void stopAnimation()
    {
        switch(kind)
        {
        case 0:
            animatable.stop();
            break;
        default:
            ((AnimatableDelegate) animatable).stop();
            break;
    }
    }

    /**
     * Kind 0 calls the Animatable directly. Any other value casts it to AnimatableDelegate, so
     * such a wrapper must hold one, or start and stop throw ClassCastException.
     */
    public final byte kind;


    public AnimatableWrapper(Animatable animatable,byte kind)
    {
        this.kind = kind;
        this.animatable = animatable;
    }
}
