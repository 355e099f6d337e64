/*
 * Routes ValueAnimator frames to one of several widgets, chosen by the kind byte fixed at
 * construction; target holds the object to update. Each frame reads getAnimatedValue, casts it to
 * the type that kind expects (Float or Integer) and pushes it into the target. Several kinds reach
 * library-private members through LibraryInternals to do this. Any kind outside 0 to 13 falls
 * through the switch to the loading-progress update at the end, which treats the target as an
 * XRecyclerView.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.WindowDecorActionBar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.internal.CollapsingTextHelper;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.pelmebex.common.widget.xrecyclerview.ArrowRefreshHeader;
import com.pelmebex.common.widget.xrecyclerview.XRecyclerView;

public final class AnimatorUpdateHandler implements ValueAnimator.AnimatorUpdateListener {
    public final byte kind;
    public final Object target;

    /**
     * Builds a kind 13 handler. The listener becomes the target, and the view argument is not
     * stored.
     */
    public AnimatorUpdateHandler(ResultLoadingListener listener, View view)
    {
        this.kind = 13;
        this.target = listener;
    }

    public AnimatorUpdateHandler(Object target, byte kind)
    {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueanimator)
    {

        switch(kind)
        {
        case 0: // '\0'
            // ChartView here is Material's MaterialShapeDrawable; its 0..1 progress is the interpolation.
            ((MaterialShapeDrawable)target).setInterpolation((Float)valueanimator.getAnimatedValue());
            return;

        case 1: // '\001'
            ((ArrowRefreshHeader) target).setVisibleHeight((Integer) valueanimator.getAnimatedValue());
            return;

        case 2: // '\002'
            RotatingArcSpinner loadingview = (RotatingArcSpinner)target;
            loadingview.rotationAngle = (Float) valueanimator.getAnimatedValue();
            loadingview.invalidateIndicator();
            return;

        case 3: // '\003'
            // The same spinner as kind 2 (the decompiled locals loadingview/loadingview1 share a
            // type): this kind animates its scale.
            RotatingArcSpinner loadingview1 = (RotatingArcSpinner)target;
            loadingview1.scale = (Float) valueanimator.getAnimatedValue();
            loadingview1.invalidateIndicator();
            return;

        case 4: // '\004'
            float f1 = (Float)valueanimator.getAnimatedValue();
            // The bottom sheet's shape drawable may be absent, so the interpolation is applied
            // only when the field is non-null.
            MaterialShapeDrawable b2 = (MaterialShapeDrawable) LibraryInternals.get(target, BottomSheetBehavior.class, "materialShapeDrawable");
            if(b2 != null)
                b2.setInterpolation(f1);
            return;

        case 5: // '\005'
            LibraryInternals.call(target, CollapsingToolbarLayout.class, "setScrimAlpha", new Class<?>[] {int.class}, (Integer) valueanimator.getAnimatedValue());
            return;

        case 6: // '\006'
            // Fades the end icon view of a text field's EndIconDelegate, whose class is looked up
            // by name.
            float f = (Float)valueanimator.getAnimatedValue();
            ((View) LibraryInternals.get(target, LibraryInternals.type("com.google.android.material.textfield.EndIconDelegate"), "endIconView")).setAlpha(f);
            return;

        case 7: // '\007'
            ((View) target).invalidate();
            return;

        case 8: // '\b'
            // Scales the animated float by 255 and truncates, e.g. 0.5 gives 127.5 and then 127.
            // Thumb and track share the value, then the RecyclerView is invalidated so the
            // scroller repaints.
            int i = (int)(((Float) valueanimator.getAnimatedValue()).floatValue() * 255F);
            Class<?> fastscroller = LibraryInternals.type("androidx.recyclerview.widget.FastScroller");
            ((Drawable) LibraryInternals.get(target, fastscroller, "mVerticalThumbDrawable")).setAlpha(i);
            ((Drawable) LibraryInternals.get(target, fastscroller, "mVerticalTrackDrawable")).setAlpha(i);
            ((RecyclerView) LibraryInternals.get(target, fastscroller, "mRecyclerView")).invalidate();
            return;

        case 9: // '\t'
            ((TabLayout) target).scrollTo(((Integer) valueanimator.getAnimatedValue()).intValue(), 0);
            return;

        case 10: // '\n'
            ((CollapsingTextHelper) LibraryInternals.get(target, TextInputLayout.class, "collapsingTextHelper")).setExpansionFraction(((Float) valueanimator.getAnimatedValue()).floatValue());
            return;

        case 11: // '\013'
            float f6 = (Float)valueanimator.getAnimatedValue();
            TextView textview = (TextView)target;
            // The same value scales both axes, so the text grows or shrinks uniformly.
            textview.setScaleX(f6);
            textview.setScaleY(f6);
            return;

        case 12: // '\f'
            CodecHolder emailcompactmodeviewmodel = (CodecHolder)target;
            ((AnimationEngine) emailcompactmodeviewmodel.primary).onScroll((ResultLoadingListener) emailcompactmodeviewmodel.secondary);
            return;

        case 13: // '\r'
            // The action bar's container is redrawn through its parent while the bar animates.
            ((View)((View) LibraryInternals.get(((ResultLoadingListener) target).target, WindowDecorActionBar.class, "mContainerView")).getParent()).invalidate();
            return;
        }
        // Parses the value through its string form, so any numeric type works: 0.37 becomes
        // "0.37", then 37 after scaling by 100 and truncating.
        int j = (int)(Float.valueOf(valueanimator.getAnimatedValue().toString()).floatValue() * 100F);
        ((XRecyclerView) target).setLoadingProgress(j);
    }
}
