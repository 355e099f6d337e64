/*
 * Adds seek-bar extras to MultiTypeHandler's progress drawable setup. applyProgressDrawables reads
 * the thumb, tick mark and tick-mark tint attributes, applyTickMarkTint applies the stored tint to
 * the tick mark, and drawTickMarks paints one tick per step. tickMark starts null, so nothing is
 * tinted or drawn until an attribute set supplies one.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.R;
import androidx.appcompat.widget.AppCompatSeekBar;

import java.util.WeakHashMap;

public final class SeekBarHelper extends MultiTypeHandler {
    public ColorStateList tickMarkTintList = null;
    public PorterDuff.Mode tickMarkTintMode = null;
    /**
     * These flags record that a tint attribute was present, so the stored list or mode is applied
     * even when it is null.
     */
    public boolean hasTickMarkTintList = false;
    public boolean hasTickMarkTintMode = false;
    public final AppCompatSeekBar seekBar;
    public Drawable tickMark;

    public SeekBarHelper(AppCompatSeekBar target) {
        super(target);
        this.seekBar = target;
    }

    @Override
    public final void applyProgressDrawables(AttributeSet attributeSet, int patchedAttrsID) {
        super.applyProgressDrawables(attributeSet, patchedAttrsID);
        AppCompatSeekBar seekBar = this.seekBar;
        ResourceHelper attrs = ResourceHelper.obtainWithDefault(seekBar.getContext(), attributeSet, R.styleable.AppCompatSeekBar, patchedAttrsID);
        TypedArray typedArray = (TypedArray) attrs.source;

        Drawable drawable = attrs.getCachedDrawable(R.styleable.AppCompatSeekBar_android_thumb);
        if (drawable != null) {
            seekBar.setThumb(drawable);
        }

        drawable = attrs.getDrawable(R.styleable.AppCompatSeekBar_tickMark);
        Drawable previousDrawable = this.tickMark;
        // The old tick mark is detached so it stops invalidating the seek bar.
        if (previousDrawable != null) {
            previousDrawable.setCallback(null);
        }
        this.tickMark = (drawable);
        if (drawable != null) {
            // With the seek bar as its callback, tick mark invalidations redraw the seek bar; the
            // tick mark's state is synced to the seek bar's.
            drawable.setCallback(seekBar);
            WeakHashMap viewMap = ViewRegistry.views;
            ColorBlender.setLayoutDirection(drawable, seekBar.getLayoutDirection());
            if (drawable.isStateful()) {
                drawable.setState(seekBar.getDrawableState());
            }
            // This call still uses the tint values stored before this pass; the call made after
            // the tint attributes are read applies the new ones.
            applyTickMarkTint();
        }
        seekBar.invalidate();

        if (typedArray.hasValue(R.styleable.AppCompatSeekBar_tickMarkTintMode)) {
            this.tickMarkTintMode = TintUtils.parseTintMode(typedArray.getInt(R.styleable.AppCompatSeekBar_tickMarkTintMode, -1), this.tickMarkTintMode);
            this.hasTickMarkTintMode = true;
        }
        if (typedArray.hasValue(R.styleable.AppCompatSeekBar_tickMarkTint)) {
            this.tickMarkTintList = attrs.getColorStateList(R.styleable.AppCompatSeekBar_tickMarkTint);
            this.hasTickMarkTintList = true;
        }

        // attrs must not be read after this.
        attrs.recycle2();
        this.applyTickMarkTint();
    }

    public final void applyTickMarkTint() {
        Drawable drawable = this.tickMark;
        if (drawable == null) return;

        if (this.hasTickMarkTintList || this.hasTickMarkTintMode) {
            // mutate() keeps the tint from reaching other drawables that share this one's constant
            // state; the wrapped result replaces tickMark.
            drawable = ColorBlender.wrap(drawable.mutate());
            this.tickMark = (drawable);
            if (this.hasTickMarkTintList) {
                drawable.setTintList(this.tickMarkTintList);
            }
            if (this.hasTickMarkTintMode) {
                this.tickMark.setTintMode(this.tickMarkTintMode);
            }
            if (this.tickMark.isStateful()) {
                this.tickMark.setState(this.seekBar.getDrawableState());
            }
        }
    }

    public final void drawTickMarks(Canvas canvas) {
        if (this.tickMark == null) return;
        AppCompatSeekBar seekBar = this.seekBar;
        int stepSize = seekBar.getMax();
        // A max of 0 or 1 draws no ticks.
        if (stepSize <= 1) return;

        int width = this.tickMark.getIntrinsicWidth();
        int height = this.tickMark.getIntrinsicHeight();
        // An intrinsic size of -1, meaning none, falls back to half-size 1, giving 2 by 2 pixel
        // bounds centered on the origin.
        int tickWidth = width >= 0 ? width / 2 : 1;
        int tickHeight = height >= 0 ? height / 2 : 1;
        this.tickMark.setBounds(-tickWidth, -tickHeight, tickWidth, tickHeight);
        // Width 220, padding 10 on each side and max 4 give spacing 50 and five ticks at x = 10,
        // 60, 110, 160 and 210, all on the vertical center.
        float spacing = (float) (seekBar.getWidth() - seekBar.getPaddingLeft() - seekBar.getPaddingRight()) / (float) stepSize;
        int save = canvas.save();
        canvas.translate(seekBar.getPaddingLeft(), (float) (seekBar.getHeight() / 2));

        for (int i = 0; i <= stepSize; ++i) {
            this.tickMark.draw(canvas);
            canvas.translate(spacing, 0.0F);
        }

        canvas.restoreToCount(save);
    }
}
