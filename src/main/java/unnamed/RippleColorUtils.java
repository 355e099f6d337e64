/*
 * Static helpers for ripple colours on ColorStateLists. One derives a two-state ripple list with
 * doubled alpha, one substitutes a transparent list for null and warns on some API levels, and one
 * tests a state spec for enabled plus interactive states. The int[] constants are the state sets
 * these lookups use.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.util.StateSet;

import androidx.annotation.Nullable;

public abstract class RippleColorUtils {

    public static final int[] PRESSED_STATE_SET = new int[] {android.R.attr.state_pressed};

    public static final int[] SELECTED_PRESSED_STATE_SET =
            new int[] {android.R.attr.state_selected, android.R.attr.state_pressed};

    public static final int[] SELECTED_STATE_SET = new int[] {android.R.attr.state_selected};

    public static final int[] ENABLED_PRESSED_STATE_SET =
            new int[] {android.R.attr.state_enabled, android.R.attr.state_pressed};

    public static final String TAG = RippleColorUtils.class.getSimpleName();

    /**
     * Creates a ColorStateList for ripples from the selected-pressed and the pressed colors,
     * each with its alpha doubled (capped at 255), for the selected and the default state.
     */
    public static ColorStateList createRippleColorStateList(@Nullable ColorStateList rippleColor) {
        // With no list, both colours start as transparent, and doubling an alpha of 0 keeps it 0,
        // so the result is fully transparent.
        int selectedRippleColor =
                rippleColor != null
                        ? rippleColor.getColorForState(SELECTED_PRESSED_STATE_SET,
                                rippleColor.getDefaultColor())
                        : Color.TRANSPARENT;

        // Doubling then capping: alpha 0x61 (97) becomes 194, while 0x80 (128) would give 256 and
        // is held at 255.
        int rippleAlpha = Math.min(Color.alpha(selectedRippleColor) * 2, 0xFF);
        selectedRippleColor = ColorUtils.withAlpha(selectedRippleColor, rippleAlpha);

        // A ColorStateList uses the first spec that matches. Selected therefore comes first, and
        // StateSet.NOTHING, which matches any state, is the fallback carrying the pressed colour.
        int[][] rippleColorStateSpec = new int[][] {SELECTED_STATE_SET, StateSet.NOTHING};
        int pressedRippleColor =
                rippleColor != null
                        ? rippleColor.getColorForState(
                                PRESSED_STATE_SET, rippleColor.getDefaultColor())
                        : Color.TRANSPARENT;
        int[] rippleColorStateColor =
                new int[] {
                        selectedRippleColor,
                        ColorUtils.withAlpha(
                                pressedRippleColor,
                                Math.min(Color.alpha(pressedRippleColor) * 2, 0xFF))};

        return new ColorStateList(rippleColorStateSpec, rippleColorStateColor);
    }

    /**
     * This method checks and logs a warning if the list of colors contain a transparent color.
     */
    public static ColorStateList ensureNonTransparent(@Nullable ColorStateList colors) {
        // Warns only on API 22 through 27, and only when the default colour is fully transparent
        // while the enabled-pressed colour is not; the same list is returned either way.
        if (colors != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1
                    && Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1
                    && Color.alpha(colors.getDefaultColor()) == 0
                    && Color.alpha(colors.getColorForState(ENABLED_PRESSED_STATE_SET, 0)) != 0) {
                Log.w(TAG, "Use a non-transparent color for the default color as it will be used"
                        + " to finish ripple animations.");
            }
            return colors;
        }
        // A null list is replaced by a list that is transparent in every state.
        return ColorStateList.valueOf(Color.TRANSPARENT);
    }

    /**
     * Check whether the state list has enabled state and interactive state.
     */
    public static boolean isInteractiveState(int[] stateSpec) {
        // Example: {state_enabled, state_pressed} gives true, {state_pressed} alone gives false,
        // and an empty array gives false.
        boolean hasEnabledState = false;
        boolean hasInteractiveState = false;
        for (int state : stateSpec) {
            if (state == android.R.attr.state_enabled) {
                hasEnabledState = true;
            } else if (state == android.R.attr.state_focused
                    || state == android.R.attr.state_pressed
                    || state == android.R.attr.state_hovered) {
                hasInteractiveState = true;
            }
        }
        return hasEnabledState && hasInteractiveState;
    }
}
