/*
 * Click handler for one prediction tab: it has the host reset the tab colours, switches the host's
 * pager to this tab's index, then highlights the clicked tab.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.pelmebex.core.R;

public final class PredictionTabClickListener implements View.OnClickListener {

    public final MasterPredictionFragment host;

    public final LinearLayout tabView;

    public final int index;

    public PredictionTabClickListener(MasterPredictionFragment host, LinearLayout tabView, int index) {
        super();
        this.host = host;
        this.tabView = tabView;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        LinearLayout tabView = this.tabView;
        MasterPredictionFragment host = this.host;
        // Colours are reset before the new highlight is applied, so the clicked tab keeps its red
        // text and background.
        host.resetTabColors(tabView);

        ViewPager pager = host.pager;
        // Without a pager only the page switch is skipped. The clicked view must be a LinearLayout
        // whose first child is a TextView.
        if (pager != null) {
            pager.setCurrentItem(index, true);
        }

        ((TextView)((LinearLayout)v).getChildAt(0)).setTextColor(host.getResources().getColor(R.color.red1));

        v.setBackgroundResource(R.drawable.high_light);
    }
}
