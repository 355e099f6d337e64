package unnamed;

import com.pelmebex.common.DoubleBallApplication;

/**
 * Every lookup goes through DoubleBallApplication.instance, which must be set before any call.
 */
public class ResourceUtils {
	
	/**
	 * 根据资源ID获取颜色值
	 * @param color R.color.red
	 */
	public static int getColor(int color) {
		return DoubleBallApplication.instance.getResources().getColor(color);
	}
	
	/**
	 * 根据资源ID获取字符串值
	 * @param resId R.string.test
	 */
	public static String getString(int resId) {
		return DoubleBallApplication.instance.getResources().getString(resId);
	}
	
	/**
	 * 根据资源ID获取尺寸值
	 * @param resId R.dimen.test
	 */
	public static float getDimension(int resId) {
		return DoubleBallApplication.instance.getResources().getDimension(resId);
	}
}
