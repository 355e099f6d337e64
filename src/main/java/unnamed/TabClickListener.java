/*
 * On tab click, sets the strip's measured flag and switches its ViewPager to this tab's position.
 */
package unnamed;

import android.view.View;

import com.pelmebex.core.view.PagerSlidingTabStrip;

public final class TabClickListener implements View.OnClickListener {
	public final PagerSlidingTabStrip tabStrip;
	public final int position;

	public TabClickListener(PagerSlidingTabStrip tabStrip, int position) {
		super();
		this.tabStrip = tabStrip;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		tabStrip.measured = true;
		tabStrip.viewPager.setCurrentItem(position);
	}

}
