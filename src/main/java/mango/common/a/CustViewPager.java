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
	 * When transAnimateEnabled is false every page change is immediate (no smooth scroll); the page
	 * passes through unchanged.
	 */
	@Override
	public final void setCurrentItem(int item) {
		super.setCurrentItem(item, transAnimateEnabled);
	}

	@Override
	public final void setCurrentItem(int item, boolean smoothScroll) {
		super.setCurrentItem(item, transAnimateEnabled && smoothScroll);
	}
	
	public void setTransAnimateEnabled(boolean transAnimateEnabled) {
		this.transAnimateEnabled = transAnimateEnabled;
		
	}
}
