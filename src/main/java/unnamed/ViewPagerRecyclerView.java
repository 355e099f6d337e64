/*
 * A RecyclerView bound to a ViewPager2, whose touch handling and accessibility events read fields
 * of that pager. When the pager's r flag is false, both touch handlers return false without
 * calling the base handler, so the list neither intercepts nor consumes touches. Accessibility
 * events use the pager's d value as both the from and to index, take their source from t.e, and
 * report the class name "androidx.viewpager.widget.ViewPager".
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.accessibility.AccessibilityEvent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public final class ViewPagerRecyclerView extends RecyclerView {

    public final ViewPager2 viewPager;

    public ViewPagerRecyclerView(
            ViewPager2 viewPager, Context context) {

        super(context);
        this.viewPager = viewPager;
    }

    @Override
    public final CharSequence getAccessibilityClassName() {

        viewPager.t.getClass();

        return super.getAccessibilityClassName();
    }

    @Override
    public final void onInitializeAccessibilityEvent(
            AccessibilityEvent accessibilityEvent) {

        super.onInitializeAccessibilityEvent(accessibilityEvent);
        accessibilityEvent.setFromIndex(viewPager.d);
        accessibilityEvent.setToIndex(viewPager.d);
        accessibilityEvent.setSource((ViewPager2) viewPager.t.e);
        accessibilityEvent.setClassName("androidx.viewpager.widget.ViewPager");
    }

    @Override
    public final boolean onInterceptTouchEvent(
            MotionEvent motionEvent) {

        return viewPager.r && super.onInterceptTouchEvent(motionEvent);
    }

    @Override
    public final boolean onTouchEvent(
            MotionEvent motionEvent) {

        return viewPager.r && super.onTouchEvent(motionEvent);
    }
}
