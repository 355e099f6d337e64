/*
 * Looks up optional status-bar APIs by reflection once, in a static block, and keeps what it
 * finds. A missing member leaves the matching field null or 0, and the failure is swallowed.
 * setMiuiFlag sets a vendor-specific extra window flag, named at runtime, to 0.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public abstract class StatusBarUtil {
	public static Method setDarkIconMethod;
	public static Field statusBarColorField;
	public static int lightStatusBarFlag;

	static {
		try {
			Activity.class.getMethod("setStatusBarDarkIcon", int.class);
		} catch (NoSuchMethodException ignored) {
		}
		try {
			Method m = Activity.class.getMethod("setStatusBarDarkIcon", boolean.class);
			setDarkIconMethod = m;
		} catch (NoSuchMethodException ignored) {
		}
		try {
			Field f = WindowManager.LayoutParams.class.getField("statusBarColor");
			statusBarColorField = f;
		} catch (NoSuchFieldException e) {
		}
		try {
			Field f = View.class.getField("SYSTEM_UI_FLAG_LIGHT_STATUS_BAR");
			// The constant is static, so getInt reads it with a null receiver; lightStatusBarFlag
			// stays 0 if the field is absent.
			lightStatusBarFlag = f.getInt(null);
		} catch (NoSuchFieldException | IllegalAccessException ignored) {
		}
	}


	public static void setMiuiFlag(Window window, String flagName) {
		if (window == null) {
			return;
		}
		Class<?> clazz = window.getClass();
		try {
			// Any failure here, such as the vendor class or flag being absent, is swallowed, so on
			// other devices the call does nothing.
			Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
			Field field = layoutParams.getField(flagName);
			int darkModeFlag = field.getInt(layoutParams);
			Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
			// Clears the named MIUI extra flag.
			extraFlagField.invoke(window, 0, darkModeFlag);
		} catch (Exception e2) {
		}
	}
}
