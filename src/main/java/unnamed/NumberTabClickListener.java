/*
 * Tab click handler for MainActivity. The view's Integer tag selects the tab, and both tip badges
 * inside the view are hidden. A positive value at the tag's index in OnlineSettings.redTips is
 * saved to AppPrefs under "redTip" followed by that index, for example "redTip2".
 */
package unnamed;

import android.view.View;

import com.pelmebex.core.R;
import com.pelmebex.doubleball.MainActivity;

public final class NumberTabClickListener implements View.OnClickListener {
	/**上下文*/
	public final MainActivity activity;

	public NumberTabClickListener(MainActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Integer tag = (Integer) view.getTag();
		activity.selectTab(tag);
		AppUtils.setVisibility(view.findViewById(R.id.tip_number), View.GONE);
		AppUtils.setVisibility(view.findViewById(R.id.news_tip), View.GONE);
		OnlineSettings settings = OnlineSettings.instance;
		if (settings.redTips != null && settings.redTips.length() > 0 &&
			tag < settings.redTips.length()) {
			long tip = settings.redTips.optLong(tag, 0);
			if (tip > 0) {
				String key = "redTip" + tag;
				AppPrefs.instance.putLong(key, tip);
			}
		}
	}
}
