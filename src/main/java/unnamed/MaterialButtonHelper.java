/*
 * Stores a button's styling values and reaches the drawables nested in its RippleDrawable by fixed
 * layer positions. Layer 0 of the ripple must be an InsetDrawable wrapping a LayerDrawable whose
 * first two layers are ChartView instances. The mask sits at layer 2 when there are more than two
 * layers, and at layer 1 otherwise. updateShapeAppearance pushes a new model to each of these
 * drawables that exists, and updateButtonColors writes stroke width and colors into the two
 * ChartView layers. Any other layer arrangement makes the casts throw ClassCastException.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

import com.google.android.material.R$attr;
import com.google.android.material.button.MaterialButton;

public final class MaterialButtonHelper {
    public final MaterialButton button;
    /**
     * Holds the last model passed to the constructor or to updateShapeAppearance.
     */
    public d41 shapeAppearanceModel;
    public int strokeWidth;
    public ColorStateList strokeColor;
    public ColorStateList rippleColor;
    public ColorStateList backgroundTint;
    public PorterDuff.Mode tintMode;
    public int cornerRadius;
    public int insetLeft;
    public int insetTop;
    public int minimumHeight;
    public int minimumWidth;
    public RippleDrawable rippleDrawable;
    public boolean checkable;
    public ChartView shapeAppearance;
    /**
     * When true, updateButtonColors takes the second layer's color from the theme's colorSurface
     * instead of 0.
     */
    public boolean useSurfaceColor = false;
    public boolean pressed = false;
    public boolean toggleChecked = false;

    public MaterialButtonHelper(MaterialButton materialButton, d41 shapeAppearanceModel) {
        this.button = materialButton;
        this.shapeAppearanceModel = shapeAppearanceModel;
    }

    /**
     * With 0 or 1 layers there is no mask, so the result is null. Two layers give layer 1, and
     * three or more give layer 2.
     */
    public final ShapeAppearanceHolder getRippleMaskDrawable() {
        RippleDrawable rippleDrawable2 = this.rippleDrawable;
        if (rippleDrawable2 == null || rippleDrawable2.getNumberOfLayers() <= 1) {
            return null;
        }
        if (this.rippleDrawable.getNumberOfLayers() > 2) {
            return (ShapeAppearanceHolder) this.rippleDrawable.getDrawable(2);
        }
        return (ShapeAppearanceHolder) this.rippleDrawable.getDrawable(1);
    }

    /**
     * z true returns inner layer 0 and z false returns inner layer 1. The result is null when the
     * ripple is missing or has no layers.
     */
    public final ChartView getMaterialShapeDrawable(boolean z) {
        RippleDrawable rippleDrawable2 = this.rippleDrawable;
        if (rippleDrawable2 == null || rippleDrawable2.getNumberOfLayers() <= 0) {
            return null;
        }
        LayerDrawable layerDrawable = (LayerDrawable) ((InsetDrawable) this.rippleDrawable.getDrawable(0)).getDrawable();
        return (ChartView) layerDrawable.getDrawable(!z ? 1 : 0);
    }

    /**
     * The model is stored even when no drawable exists yet. Each getter runs twice, once for the
     * null check and once for the call, so the layer lookup is repeated.
     */
    public final void updateShapeAppearance(d41 shapeAppearanceModel) {
        this.shapeAppearanceModel = shapeAppearanceModel;
        if (getMaterialShapeDrawable(false) != null) {
            getMaterialShapeDrawable(false).setShapeAppearanceModel(shapeAppearanceModel);
        }
        if (getMaterialShapeDrawable(true) != null) {
            getMaterialShapeDrawable(true).setShapeAppearanceModel(shapeAppearanceModel);
        }
        if (getRippleMaskDrawable() != null) {
            getRippleMaskDrawable().setShapeAppearanceModel(shapeAppearanceModel);
        }
    }

    /**
     * The first ChartView gets strokeWidth and strokeColor. The second is updated only when the
     * first exists; it gets the same width and either the theme's colorSurface or color 0. When
     * useSurfaceColor is set and the theme lacks colorSurface, resolving it throws
     * IllegalArgumentException.
     */
    public final void updateButtonColors() {
        ChartView materialShapeDrawable = getMaterialShapeDrawable(false);
        ChartView materialShapeDrawable2 = getMaterialShapeDrawable(true);
        if (materialShapeDrawable != null) {
            float f = (float) this.strokeWidth;
            ColorStateList colorStateList = this.strokeColor;
            // The width is stored as a float, and invalidateSelf then requests a redraw.
            materialShapeDrawable.drawableState.j = f;
            materialShapeDrawable.invalidateSelf();
            wf0 materialShapeDrawableState = materialShapeDrawable.drawableState;
            // Compared by reference: only a different ColorStateList object is stored, and
            // onStateChange is then rerun with the drawable's current state.
            if (materialShapeDrawableState.d != colorStateList) {
                materialShapeDrawableState.d = colorStateList;
                materialShapeDrawable.onStateChange(materialShapeDrawable.getState());
            }
            if (materialShapeDrawable2 != null) {
                float f2 = (float) this.strokeWidth;
                materialShapeDrawable2.drawableState.j = f2;
                materialShapeDrawable2.invalidateSelf();
                ColorStateList valueOf = ColorStateList.valueOf(this.useSurfaceColor ? CommonUtils.resolveViewThemeAttr(this.button, R$attr.colorSurface) : 0);
                wf0 materialShapeDrawableState2 = materialShapeDrawable2.drawableState;
                if (materialShapeDrawableState2.d != valueOf) {
                    materialShapeDrawableState2.d = valueOf;
                    materialShapeDrawable2.onStateChange(materialShapeDrawable2.getState());
                }
            }
        }
    }
}
