/*
 * Makes a text field's end icon open and close the dropdown of an AutoCompleteTextView. setUp must
 * run before anything else: it builds the two popup backgrounds, installs the arrow icon, the
 * click listener and the edit-text attach listener, and creates the fade animators that
 * setPopupShowing later cancels or starts. The listeners built here are handed this instance, and
 * toggleDropdown reads and writes the fields they share: popupShowing, skipNextPopup and
 * lastDropdownTouchTime. When skipNextPopup is set and the last touch is no more than 300 ms old,
 * one toggle is swallowed.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.AutoCompleteTextView;

import com.google.android.material.R;
import com.google.android.material.textfield.TextInputLayout;

import java.util.WeakHashMap;

public final class ExposedDropdownState extends EndIconState {
    public final DropdownAccessibilityDelegate endIconDelegateHelper;
    public final EditTextAttachListener editTextAttachedListener;
    /**
     * Set from outside this class. toggleDropdown uses it up once, and clears it without acting
     * when the last touch is over 300 ms old or lies in the future.
     */
    public boolean skipNextPopup = false;
    public boolean popupShowing;
    /**
     * The background with all four corners rounded, used when the popup sits above its anchor; it
     * is also held inside the state list.
     */
    public ChartView popupDrawable;
    /**
     * Chooses between the two backgrounds built in setUp according to the popup's anchor state.
     */
    public StateListDrawable popupBackgroundDrawable;

    /**
     * Long.MAX_VALUE means no touch yet: now minus it is negative, so toggleDropdown treats the
     * skip flag as stale.
     */
    public long lastDropdownTouchTime = Long.MAX_VALUE;
    public final TextWatcherDispatcher dropdownTouchListener =
            new TextWatcherDispatcher(this, (byte) 4);

    public ValueAnimator fadeInAnimator;
    public ValueAnimator fadeOutAnimator;
    public AccessibilityManager accessibilityManager;

    /**
     * Only creates the helper objects. Views, drawables and animators stay null until setUp runs,
     * so setPopupShowing must not be called before setUp.
     */
    public ExposedDropdownState(TextInputLayout textInputLayout) {
        super(textInputLayout);
        this.endIconDelegateHelper =
                new DropdownAccessibilityDelegate(this, textInputLayout);
        this.editTextAttachedListener =
                new EditTextAttachListener(this, (byte) 1);
        this.popupShowing = false;
        this.lastDropdownTouchTime = Long.MAX_VALUE;
    }

    @Override
    public final void setUp() {
        // Pixel offsets read from the dimension resources. The one corner radius serves as both
        // corner sizes of the above-anchor background.
        Context context = this.context;
        float boxRadius =
                context
                        .getResources()
                        .getDimensionPixelOffset(R.dimen.mtrl_shape_corner_size_small_component);
        float elevation =
                context
                        .getResources()
                        .getDimensionPixelOffset(R.dimen.mtrl_exposed_dropdown_menu_popup_elevation);
        int verticalPadding =
                context
                        .getResources()
                        .getDimensionPixelOffset(R.dimen.mtrl_exposed_dropdown_menu_popup_vertical_padding);

        // The above-anchor background rounds all four corners. The default one gives its top two
        // corners size 0 and rounds only the bottom two.
        ChartView popupDropdownBackground =
                createPopupBackground(boxRadius, boxRadius, elevation, verticalPadding);
        ChartView dropDownBackground =
                createPopupBackground(0f, boxRadius, elevation, verticalPadding);

        this.popupDrawable = popupDropdownBackground;
        this.popupBackgroundDrawable = new StateListDrawable();
        // Order matters here. StateListDrawable uses the first entry that matches, and the empty
        // state set matches every state, so it has to be added last or the above-anchor entry
        // would never be picked.
        this.popupBackgroundDrawable.addState(
                new int[] {android.R.attr.state_above_anchor}, popupDropdownBackground);
        this.popupBackgroundDrawable.addState(new int[] {}, dropDownBackground);

        Drawable dropdownArrow =
                DrawableResolver.resolve(context, R.drawable.mtrl_dropdown_arrow);
        this.textInputLayout.setEndIconDrawable(dropdownArrow);
        this.textInputLayout.setEndIconContentDescription(
                this.textInputLayout.getResources().getText(R.string.exposed_dropdown_menu_content_description));
        this.textInputLayout.setEndIconOnClickListener(new AutoCompleteClickListener(this));
        this.textInputLayout.editTextAttachedListeners.add(this.editTextAttachedListener);

        // If the layout already holds an edit text when the listener is registered, the listener
        // is applied to it at once.
        if (this.textInputLayout.editText != null) {
            this.editTextAttachedListener.applyTo(this.textInputLayout);
        }

        // Fade in runs from 0 to 1 over 67 ms and fade out from 1 to 0 over 50 ms, both linear.
        // Only fade out carries an end listener.
        this.fadeInAnimator = ValueAnimator.ofFloat(0f, 1f);
        this.fadeInAnimator.setInterpolator(Interpolators.LINEAR);
        this.fadeInAnimator.setDuration(67L); // 67ms fade in
        this.fadeInAnimator.addUpdateListener(new AnimatorUpdateHandler(this, (byte) 6));

        this.fadeOutAnimator = ValueAnimator.ofFloat(1f, 0f);
        this.fadeOutAnimator.setInterpolator(Interpolators.LINEAR);
        this.fadeOutAnimator.setDuration(50L); // 50ms fade out
        this.fadeOutAnimator.addUpdateListener(new AnimatorUpdateHandler(this, (byte) 6));
        this.fadeOutAnimator.addListener(new AnimatorEndListener2(this, (byte) 2));

        WeakHashMap viewMap = ViewCompatHelper.viewMap;
        // Takes the arrow icon out of the accessibility tree. The system accessibility manager is
        // fetched once and kept in a field.
        this.endIconView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        this.accessibilityManager =
                (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
    }

    /**
     * Every position except 0 counts as enabled, so index 0 is the only disabled one; negative
     * values count as enabled too.
     */
    @Override
    public final boolean isEnabledAt(int position) {
        return position != 0;
    }

    /**
     * Builds a filled, elevated shape drawable. The top corners get smallCornerSize and the bottom
     * corners largeCornerSize, and the padding puts verticalPadding above and below with none at
     * the sides.
     */
    public final ChartView createPopupBackground(float smallCornerSize, float largeCornerSize, float elevation, int verticalPadding) {
        RoundedEndPath topLeftCornerTreatment = new RoundedEndPath();
        RoundedEndPath topRightCornerTreatment = new RoundedEndPath();
        RoundedEndPath bottomRightCornerTreatment = new RoundedEndPath();
        RoundedEndPath bottomLeftCornerTreatment = new RoundedEndPath();
        ActionTypeHandler topEdgeTreatment = new ActionTypeHandler((byte) 0);
        ActionTypeHandler rightEdgeTreatment = new ActionTypeHandler((byte) 0);
        ActionTypeHandler bottomEdgeTreatment = new ActionTypeHandler((byte) 0);
        ActionTypeHandler leftEdgeTreatment = new ActionTypeHandler((byte) 0);
        ConstantCornerSize topLeftCornerSize = new ConstantCornerSize(smallCornerSize);
        ConstantCornerSize topRightCornerSize = new ConstantCornerSize(smallCornerSize);
        ConstantCornerSize bottomLeftCornerSize = new ConstantCornerSize(largeCornerSize);
        ConstantCornerSize bottomRightCornerSize = new ConstantCornerSize(largeCornerSize);
        // Each corner and each edge gets its own new treatment object rather than sharing one.
        ShapeAppearanceModel shapeAppearanceModel = new ShapeAppearanceModel(
                0
        );
        shapeAppearanceModel.topLeftCorner = topLeftCornerTreatment;
        shapeAppearanceModel.topRightCorner = topRightCornerTreatment;
        shapeAppearanceModel.bottomRightCorner = bottomRightCornerTreatment;
        shapeAppearanceModel.bottomLeftCorner = bottomLeftCornerTreatment;
        shapeAppearanceModel.topLeftCornerSize = topLeftCornerSize;
        shapeAppearanceModel.topRightCornerSize = topRightCornerSize;
        shapeAppearanceModel.bottomRightCornerSize = bottomRightCornerSize;
        shapeAppearanceModel.bottomLeftCornerSize = bottomLeftCornerSize;
        shapeAppearanceModel.topEdge = topEdgeTreatment;
        shapeAppearanceModel.rightEdge = rightEdgeTreatment;
        shapeAppearanceModel.bottomEdge = bottomEdgeTreatment;
        shapeAppearanceModel.leftEdge = leftEdgeTreatment;

        Paint paint = ChartView.paint;
        int colorSurface = R.attr.colorSurface;
        String simpleName = ChartView.class.getSimpleName();
        Context context = this.context;
        // The fill color comes from the theme's colorSurface attribute, and the drawable's class
        // name is passed along with the lookup.
        int popupSurfaceColor = ThemeAttributes.resolveColor(context, colorSurface, simpleName);

        ChartView popupBackground = new ChartView();
        popupBackground.initializeElevationOverlay(context);
        popupBackground.setFillColor(ColorStateList.valueOf(popupSurfaceColor));
        popupBackground.setElevation(elevation);
        popupBackground.setShapeAppearanceModel(shapeAppearanceModel);
        MaterialShapeDrawableState shapeDrawableState = popupBackground.drawableState;
        // The padding Rect is created only if the drawable state lacks one, and its values are
        // filled in below.
        if (shapeDrawableState.padding == null) {
            shapeDrawableState.padding = new Rect();
        }

        popupBackground.drawableState.padding.set(0, verticalPadding, 0, verticalPadding);
        // paddingRect refers to the same Rect object as the state's padding, so a change to one
        // shows in the other. invalidateSelf then asks for a redraw.
        popupBackground.paddingRect = popupBackground.drawableState.padding;
        popupBackground.invalidateSelf();
        return popupBackground;
    }

    /**
     * Acts only when the value really changes, so repeated calls with the same value do nothing.
     * On a change it cancels fade in and starts fade out.
     */
    public final void setPopupShowing(boolean showing) {
        if (this.popupShowing != showing) {
            this.popupShowing = showing;
            this.fadeInAnimator.cancel();
            this.fadeOutAnimator.start();
        }
    }

    /**
     * Skip logic traced: with lastDropdownTouchTime at 1000 and now at 1200, diff is 200, so a set
     * skipNextPopup is used up and the call returns without toggling. At now 1400, diff is 400, so
     * the flag is cleared first and the toggle goes ahead.
     */
    public final void toggleDropdown(AutoCompleteTextView autoCompleteTextView) {
        if (autoCompleteTextView == null) {
            return;
        }

        long diff = System.currentTimeMillis() - this.lastDropdownTouchTime;
        if (diff < 0 || diff > 300) {
            this.skipNextPopup = false;
        }
        if (this.skipNextPopup) {
            this.skipNextPopup = false;
            return;
        }

        // After flipping the state, the field is focused and the list shown, or the list is
        // dismissed.
        this.setPopupShowing(!this.popupShowing);
        if (this.popupShowing) {
            autoCompleteTextView.requestFocus();
            autoCompleteTextView.showDropDown();
        } else {
            autoCompleteTextView.dismissDropDown();
        }
    }
}
