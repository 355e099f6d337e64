/*
 * Makes a text field's end icon a clear-text button. setUp installs the icon, its content
 * description and its click listener, and hooks the edit-text attachment listener. It then builds
 * the animators: a show set that runs a 0.8→1 scale and a 0→1 fade together, and a hide animator
 * that fades 1→0. Both animator fields are assigned only in setUp, so they stay null until it has
 * run.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.view.animation.DecelerateInterpolator;

import com.google.android.material.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ClearTextEndIconDelegate extends EndIconDelegate2 {

    public AnimatorSet showAnimatorSet;

    public ValueAnimator hideAnimator;

    public final TextWatcherDispatcher focusChangeListener = new TextWatcherDispatcher(this, (byte) 3);

    public final EndIconDelegate editTextAttachedListener = new EndIconDelegate(this, (byte) 0);

    public ClearTextEndIconDelegate(TextInputLayout textInputLayout) {
        super(textInputLayout);
    }

    @Override
    public void setUp() {
        Drawable endIconDrawable = DrawableResolver.resolve(context, R.drawable.mtrl_ic_cancel);
        TextInputLayout textInputLayout = this.textInputLayout;
        textInputLayout.setEndIconDrawable(endIconDrawable);
        textInputLayout.setEndIconContentDescription(
                textInputLayout.getResources().getText(R.string.clear_text_end_icon_content_description));
        textInputLayout.setEndIconOnClickListener(new ClearTextEndIconClickListener(this));
        // The listener is kept for later attachments. When an edit text is already present it is
        // applied at once, so a field attached before setUp is covered too.
        textInputLayout.editTextAttachedListeners.add(editTextAttachedListener);

        if (textInputLayout.editText != null) {
            editTextAttachedListener.applyTo(textInputLayout);
        }

        // The scale lasts 150 ms with deceleration, while each fade lasts 100 ms and is linear.
        // Played together, the fade finishes first and the show set ends after 150 ms.
        ValueAnimator scaleAnimator = ValueAnimator.ofFloat(0.8f, 1f);
        scaleAnimator.setInterpolator(new DecelerateInterpolator());
        scaleAnimator.setDuration(150);
        // The byte picks what the update listener applies: variant 1 for the scale animator,
        // variant 0 for both fade animators.
        scaleAnimator.addUpdateListener(new AnimatedPropertyListener(this, (byte) 1));

        ValueAnimator alphaAnimator = ValueAnimator.ofFloat(0f, 1f);
        alphaAnimator.setInterpolator(Interpolators.LINEAR);
        alphaAnimator.setDuration(100);
        alphaAnimator.addUpdateListener(new AnimatedPropertyListener(this, (byte) 0));

        AnimatorSet showAnimatorSet = new AnimatorSet();
        this.showAnimatorSet = showAnimatorSet;
        showAnimatorSet.playTogether(scaleAnimator, alphaAnimator);
        // The show set gets listener variant 0 and the hide animator gets variant 1, so each end
        // of the animation has its own handling.
        this.showAnimatorSet.addListener(new EndIconAnimatorListener(this, (byte) 0));

        ValueAnimator alpha2Animator = ValueAnimator.ofFloat(1f, 0f);
        alpha2Animator.setInterpolator(Interpolators.LINEAR);
        alpha2Animator.setDuration(100);
        alpha2Animator.addUpdateListener(new AnimatedPropertyListener(this, (byte) 0));
        hideAnimator = alpha2Animator;
        alpha2Animator.addListener(new EndIconAnimatorListener(this, (byte) 1));
    }
}
