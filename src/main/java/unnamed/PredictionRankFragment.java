/*
 * Screen with two ranking tabs, typed 1 and 2, for one lottery and prediction. onCreateView reads
 * the lottery key, prediction id and subtitle from the arguments and fills in the header. It then
 * builds one PredictionNoticeFragment per tab in the pager adapter and links the tab bar to the
 * pager. The back button finishes the activity, and the introduction button opens a web page.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelmebex.core.R;

import java.util.ArrayList;

public class PredictionRankFragment extends SpecFragment implements View.OnClickListener {
    public final TypedArrayList categories;
    public String lotteryKey;
    public MultiTypePagerAdapter pagerAdapter;
    public int predictId;
    public View rootView;
    public String subTitle;
    public ViewPager viewPager;

    public PredictionRankFragment() {
        // The tab list is fixed here; each entry's type is passed on to its page fragment.
        TypedArrayList typedArrayList = new TypedArrayList((byte) 8);
        typedArrayList.add(new RankTabInfo("周榜", 1));
        typedArrayList.add(new RankTabInfo("月榜", 2));
        this.categories = typedArrayList;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.predictionnewpub_layout, viewGroup, false);
        this.rootView = inflate;
        // Arguments must be set before the view is created; these keys differ from the ones
        // written into each page's bundle below.
        this.lotteryKey = getArguments().getString("lottery_key");
        this.predictId = getArguments().getInt("predictId");
        this.subTitle = getArguments().getString("subTitle");
        View view = this.rootView;
        AppUtils.setTextById(R.id.page_header_title, "周月榜", view);
        AppUtils.setTextById(R.id.page_header_title_dou_sub, this.subTitle, view);
        AppUtils.setClickListeners(view, this, R.id.back_btn, R.id.introduction);
        ViewPager viewPager = (ViewPager) view.findViewById(R.id.pager);
        this.viewPager = viewPager;
        // An offscreen limit of 2 keeps both pages alive while the user switches tabs.
        viewPager.setOffscreenPageLimit(2);
        this.pagerAdapter = new MultiTypePagerAdapter(this, getChildFragmentManager());
        int i = 0;
        while (true) {
            ArrayList streamSourceInfo = this.categories;
            if (i < streamSourceInfo.size()) {
                MultiTypePagerAdapter multiTypePagerAdapter = this.pagerAdapter;
                byte type = ((RankTabInfo) streamSourceInfo.get(i)).type;
                ArrayList items = (ArrayList) multiTypePagerAdapter.items;
                // The page values are read back from the adapter's source, which is this fragment,
                // so the fields above must be set before this loop runs.
                PredictionRankFragment predictionRankFragment = ((PredictionRankFragment) multiTypePagerAdapter.source);
                String lotteryKey = predictionRankFragment.lotteryKey;
                int preId = predictionRankFragment.predictId;
                String subTitle = predictionRankFragment.subTitle;
                androidx.fragment.app.Fragment predictionNoticeFragment = new PredictionNoticeFragment();
                Bundle bundle2 = new Bundle();
                // The byte type is widened to an int and stored under "type", next to "preId",
                // "lotterykey" and "subtitle".
                bundle2.putInt("type", type);
                bundle2.putInt("preId", preId);
                bundle2.putString("lotterykey", lotteryKey);
                bundle2.putString("subtitle", subTitle);
                predictionNoticeFragment.setArguments(bundle2);
                items.add(predictionNoticeFragment);
                i++;
            } else {
                // The adapter is set only after all pages are added, and the tab bar is linked
                // after that, so the tabs are built from the full page list.
                this.viewPager.setAdapter(this.pagerAdapter);
                ((TabLayout) view.findViewById(R.id.tabs)).setupWithViewPager(this.viewPager);
                return this.rootView;
            }
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back_btn) {
            getActivity().finish();
        } else if (id == R.id.introduction) {
            // The path is passed to the shared web-fragment helper, which opens that page inside
            // the app.
            AppUtils.openWebFragment(getActivity(), "/html/rank_weekmonthlist");
        }
    }
}
