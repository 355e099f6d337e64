/*
 * Each method forwards to one platform call on the given view or popup and passes fixed values for
 * the arguments it doesn't take. The attribute-saving wrappers pass 0 for whichever default-style
 * argument they leave out. The popup wrappers turn clipping on and touch-modal off. The platform
 * methods called here exist only from API level 29, so callers must check the level before
 * calling.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.PopupWindow;

import androidx.appcompat.widget.ActivityChooserView;
import androidx.appcompat.widget.ButtonBarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/** Static wrappers around view and popup-window methods. */
public abstract class ViewStyleableHelper {

    /**
     * Keeps the popup clipped to the screen bounds.
     */
    public static void setIsClippedToScreen(PopupWindow popupWindow) {
        popupWindow.setIsClippedToScreen(true);
    }

    /**
     * Forwards defStyleAttr, with 0 as the default style resource.
     */
    public static void saveActivityChooserViewAttributes(ActivityChooserView activityChooserView, Context context, int[] styleable, AttributeSet attrs, TypedArray typedArray, int defStyleAttr) {
        activityChooserView.saveAttributeDataForStyleable(context, styleable, attrs, typedArray, defStyleAttr, 0);
    }

    /**
     * No default style is given: both default-style arguments are 0.
     */
    public static void saveButtonBarLayoutAttributes(ButtonBarLayout buttonBarLayout, Context context, int[] styleable, AttributeSet attrs, TypedArray typedArray) {
        buttonBarLayout.saveAttributeDataForStyleable(context, styleable, attrs, typedArray, 0, 0);
    }

    /**
     * Differs from saveCoordinatorLayoutAttributes only in passing defStyleRes, with 0 as the
     * default style attribute.
     */
    public static void saveCoordinatorLayoutAttributesWithStyleRes(CoordinatorLayout coordinatorLayout, Context context, int[] styleable, AttributeSet attrs, TypedArray typedArray, int defStyleRes) {
        coordinatorLayout.saveAttributeDataForStyleable(context, styleable, attrs, typedArray, 0, defStyleRes);
    }

    /**
     * Forwards defStyleAttr, with 0 as the default style resource.
     */
    public static void saveRecyclerViewAttributes(RecyclerView recyclerView, Context context, int[] styleable, AttributeSet attrs, TypedArray typedArray, int defStyleAttr) {
        recyclerView.saveAttributeDataForStyleable(context, styleable, attrs, typedArray, defStyleAttr, 0);
    }

    /**
     * No default style is given: both default-style arguments are 0.
     */
    public static void saveViewPager2Attributes(ViewPager2 viewPager2, Context context, int[] styleable, AttributeSet attrs, TypedArray typedArray) {
        viewPager2.saveAttributeDataForStyleable(context, styleable, attrs, typedArray, 0, 0);
    }

    /**
     * With touch-modal off, touches outside the popup go to the window behind it.
     */
    public static void setTouchModal(PopupWindow popupWindow) {
        popupWindow.setTouchModal(false);
    }

    /**
     * Passes defStyleAttr, with 0 as the default style resource, the reverse of the variant above.
     */
    public static void saveCoordinatorLayoutAttributes(CoordinatorLayout coordinatorLayout, Context context, int[] styleable, AttributeSet attrs, TypedArray typedArray, int defStyleAttr) {
        coordinatorLayout.saveAttributeDataForStyleable(context, styleable, attrs, typedArray, defStyleAttr, 0);
    }
}
