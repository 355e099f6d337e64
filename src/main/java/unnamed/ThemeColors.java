/*
 * Resolves colors from theme attributes. A single attribute is looked up by placing it in a
 * one-element array, obtaining a ResourceHelper for it and recycling the helper afterward.
 * getDisabledColor uses the disabled-state entry of a stateful color list when there is one, and
 * otherwise fades the plain color by the theme's disabledAlpha.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.TypedValue;

public abstract class ThemeColors {
	/**
	 * Per-thread TypedValue that getDisabledColor creates on first use and then reuses.
	 */
	public static final ThreadLocal sTypedValue = new ThreadLocal();

	// reflect framework constants.
	public static final int[] DISABLED_STATE_SET = { -android.R.attr.state_enabled };
	public static final int[] FOCUSED_STATE_SET = { android.R.attr.state_focused };
	public static final int[] PRESSED_STATE_SET = { android.R.attr.state_pressed };
	public static final int[] CHECKED_STATE_SET = { android.R.attr.state_checked };
	public static final int[] EMPTY_STATE_SET = {};

	/**
	 * One-element array shared by both resolve methods, each of which writes its attribute into
	 * slot 0 before the lookup.
	 */
	public static final int[] TEMP_STATE_ARRAY = new int[1];

	/**
	 * Returns the color of a theme attribute as shown in the disabled state.
	 *
	 * @param context context whose theme is used
	 * @param attr theme attr to extract from
	 * @return the disabled color
	 */
	public static int getDisabledColor(Context context, int attr) {
		ColorStateList csl = resolveColorStateList(context, attr);
		// A plain or missing color list falls through to the alpha-fade path below.
		if (csl != null && csl.isStateful()) {
			return csl.getColorForState(DISABLED_STATE_SET, csl.getDefaultColor());
		}

		TypedValue v = (TypedValue) sTypedValue.get();
		if (v == null) {
			v = new TypedValue();
			sTypedValue.set(v);
		}

		context.getTheme().resolveAttribute(android.R.attr.disabledAlpha, v, true);
		float disabledAlpha = v.getFloat();
		int colorPrimary = resolveColor(context, attr);

		// Only the alpha channel is scaled: alpha 255 with disabledAlpha 0.5 gives
		// round(127.5)=128.
		return ColorUtils.withAlpha(colorPrimary, Math.round(Color.alpha(colorPrimary) * disabledAlpha));
	}

	public static int resolveColor(Context context, int attr) {
		int[] TEMP_ARRAY = TEMP_STATE_ARRAY;
		TEMP_ARRAY[0] = attr;
		ResourceHelper param = ResourceHelper.obtain(context, null, TEMP_ARRAY);
		try {
			// Index 0 matches the single requested attribute, and 0 is returned when the theme
			// gives no color for it.
			return ((TypedArray) param.typedArray).getColor(0, 0);
		} finally {
			// Recycling in finally releases the helper even when reading the color throws.
			param.recycle2();
		}
	}

	public static ColorStateList resolveColorStateList(Context context, int attr) {
		int[] TEMP_ARRAY = TEMP_STATE_ARRAY;
		TEMP_ARRAY[0] = attr;
		ResourceHelper a = ResourceHelper.obtain(context, null, TEMP_ARRAY);
		try {
			return a.getColorStateList(0);
		} finally {
			a.recycle2();
		}
	}
}
