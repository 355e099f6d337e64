/*
 * Holds the views of the filter prediction result screen as final fields, each set once by the
 * constructor. They are a back image and a go-back text, an introduction text, a title, a
 * ViewPager and a TabLayout, with a RelativeLayout as the root.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/** Views of layout activity_filter_prediction_result. */
public final class ActivityFilterPredictionResultBinding {
    public final RelativeLayout rootView;
    public final ImageView backView;
    public final TextView goBackView;
    public final TextView introductionView;
    public final ViewPager pager;
    public final TabLayout tabs;
    public final TextView titleView;

    public ActivityFilterPredictionResultBinding(RelativeLayout rootView, ImageView backView, TextView goBackView,
            TextView introductionView, ViewPager pager, TabLayout tabs, TextView titleView) {
        this.rootView = rootView;
        this.backView = backView;
        this.goBackView = goBackView;
        this.introductionView = introductionView;
        this.pager = pager;
        this.tabs = tabs;
        this.titleView = titleView;
    }
}
