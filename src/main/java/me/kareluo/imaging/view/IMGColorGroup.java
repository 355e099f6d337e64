/*
 * Builds one round radio button per entry of COLORS and stores each colour in its button's tag.
 * getCheckColor and setCheckColor read only those tags, so the colour values live in one place.
 * The RadioGroup keeps at most one swatch checked. The checked state switches each swatch's
 * background to a thicker ring in another colour.
 */
package me.kareluo.imaging.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * A row of colour swatches to pick the pen or text colour from; the checked swatch has a ring.
 */
public class IMGColorGroup extends RadioGroup {
    /**
     * The order here is the swatch order; the first entry is checked at start, so getCheckColor
     * first returns white.
     */
    public static final int[] COLORS = {Color.WHITE, Color.BLACK, 0xFFFF3B30, 0xFFFFCC00, 0xFF4CD964, 0xFF007AFF, 0xFF8E44AD};

    public IMGColorGroup(Context context) {
        this(context, null);
    }

    public IMGColorGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Swatches are 32dp square, with a quarter of that as margin on every side; e.g. at
        // density 2 that is 64px with 16px margins.
        int size = (int) (32 * context.getResources().getDisplayMetrics().density);
        int margin = size / 4;
        for (int color : COLORS) {
            RadioButton swatch = new RadioButton(context);
            // RadioGroup.check works by view id, so each swatch needs its own generated id.
            swatch.setId(View.generateViewId());
            swatch.setTag(color);
            // Removing the radio mark leaves only the background drawable to show the checked
            // state.
            swatch.setButtonDrawable(null);
            swatch.setBackground(swatch(color, size));
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(margin, margin, margin, margin);
            addView(swatch, params);
        }
        check(getChildAt(0).getId());
    }

    private static StateListDrawable swatch(int color, int size) {
        GradientDrawable plain = new GradientDrawable();
        plain.setShape(GradientDrawable.OVAL);
        plain.setColor(color);
        // The ring width scales with the swatch but keeps a floor; e.g. a 64px swatch gets a 4px
        // plain ring and an 8px checked ring.
        plain.setStroke(Math.max(size / 16, 1), Color.GRAY);
        GradientDrawable checked = new GradientDrawable();
        checked.setShape(GradientDrawable.OVAL);
        checked.setColor(color);
        checked.setStroke(Math.max(size / 8, 2), 0xFF04D7F7);
        StateListDrawable drawable = new StateListDrawable();
        // The checked state is added first because a StateListDrawable uses the first matching
        // state set, and the empty set matches every state.
        drawable.addState(new int[]{android.R.attr.state_checked}, checked);
        drawable.addState(new int[0], plain);
        return drawable;
    }

    /** The checked swatch's colour (white when none is checked). */
    public int getCheckColor() {
        View checked = findViewById(getCheckedRadioButtonId());
        return checked != null && checked.getTag() instanceof Integer ? (Integer) checked.getTag() : Color.WHITE;
    }

    /** Checks the swatch of color, when there is one. */
    public void setCheckColor(int color) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // A colour that is not in COLORS matches no tag and leaves the current check
            // unchanged.
            if (child.getTag() instanceof Integer && (Integer) child.getTag() == color) {
                check(child.getId());
                return;
            }
        }
    }
}
