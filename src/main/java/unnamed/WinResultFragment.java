/*
 * Fragment that titles itself from the lottery key and issue in its arguments and, when the
 * serialized result list is non-empty, sets up a ViewPager with a MultiTypePagerAdapter and links
 * a TabLayout to it. Its RequestCallback methods do nothing.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelmebex.common.trend.TrendUtil;
import com.pelmebex.core.R$id;
import com.pelmebex.core.R$layout;

import java.util.ArrayList;

public class WinResultFragment extends SpecFragment implements RequestCallback {
    public View rootView;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public ArrayList results;
    public String issue;

    public WinResultFragment() {
        new ArrayList();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R$layout.fragment_distribution_where_win, container, false);
        Bundle arguments = getArguments();
        String string = arguments.getString("win_lottery_key");
        this.issue = arguments.getString("win_lottery_issue");
        // The title is set only when both key and issue are non-empty; for example display name X
        // and issue "101" give "X 101 期".
        if (!TextUtils.isEmpty(string) && !TextUtils.isEmpty(this.issue)) {
            applySpecTitle(TrendUtil.getDisplayName(string) + " " + this.issue + " 期", this.rootView);
        }
        // A null or empty result list leaves the pager and tabs unset.
        this.results = (ArrayList) arguments.getSerializable("win_lottery_result");
        if (!CollectionUtils.isNullOrEmpty(this.results)) {
            View view = this.rootView;
            this.viewPager = (ViewPager) view.findViewById(R$id.viewpager);
            // Up to five pages on each side of the current one stay alive.
            this.viewPager.setOffscreenPageLimit(5);
            MultiTypePagerAdapter adapter = new MultiTypePagerAdapter(this, getChildFragmentManager());
            this.viewPager.setAdapter(adapter);
            this.tabLayout = (TabLayout) view.findViewById(R$id.tabLayout);
            // More than three results give scrollable tabs (mode 0); three or fewer give fixed
            // tabs (mode 1).
            if (this.results.size() > 3) {
                this.tabLayout.setTabMode(0);
            } else {
                this.tabLayout.setTabMode(1);
            }
            // Linking after setAdapter builds the tabs from the adapter's pages.
            this.tabLayout.setupWithViewPager(this.viewPager);
        }
        return this.rootView;
    }

    @Override
    public final boolean onError(int id, Object result, Object extras) {
        // Returns false and does nothing else.
        return false;
    }

    @Override
    public final void onSuccess(int id, Object result, Object extras) {
    }
}
