/*
 * Image view whose height follows its width. onMeasure takes the width from the parent's spec and
 * sets the height to width times ratio. The ratio comes from the aspectRation attribute, defaults
 * to 0.8, and can be changed later with setRatio.
 */
package com.pelmebex.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.pelmebex.core.R$styleable;

public class ResizeImageView extends AppCompatImageView {
    public float ratio;

    public ResizeImageView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ResizeImageView(Context context) {
        this(context, null);
    }

    public ResizeImageView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attributeSet, R$styleable.ResizeImageView, i, 0);
        this.ratio = obtainStyledAttributes.getFloat(R$styleable.ResizeImageView_aspectRation, 0.8f);
        obtainStyledAttributes.recycle();
    }

    @Override
    public final void onMeasure(int i, int i2) {
        // The height spec is ignored. For example, a width of 1000px with ratio 0.8 gives a height
        // of 800px.
        int size = View.MeasureSpec.getSize(i);
        setMeasuredDimension(size, (int) (size * this.ratio));
    }

    public void setRatio(float f) {
        // Skipping an equal value avoids an unneeded layout pass.
        if (this.ratio != f) {
            this.ratio = f;
            requestLayout();
        }
    }
}
