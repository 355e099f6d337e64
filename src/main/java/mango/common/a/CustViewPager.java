package mango.common.a;

import android.content.Context;
import android.util.AttributeSet;

import com.pelmebex.core.view.CommonViewpager;

public class CustViewPager extends CommonViewpager {

	public boolean transAnimateEnabled = true;

	public CustViewPager(Context context) {
		super(context);
		// 这里设置缓存页面数
		setOffscreenPageLimit(10);
	}

	public CustViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		// 这里设置缓存页面数
		setOffscreenPageLimit(10);
	}

	/**
	 * When transAnimateEnabled is false the third argument is always passed as false; the other
	 * arguments pass through unchanged.
	 */
	@Override
	public final void setCurrentItemInternal(int dx, int duration, boolean immediate, boolean passive) {
		if (transAnimateEnabled) {
			super.setCurrentItemInternal(dx, duration, immediate, passive);
		} else {
			super.setCurrentItemInternal(dx, duration, false, passive);
		}
	}
	
	public void setTransAnimateEnabled(boolean transAnimateEnabled) {
		this.transAnimateEnabled = transAnimateEnabled;
		
	}
}
