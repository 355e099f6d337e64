/*
 * Hosts a tabbed ViewPager of rank list pages for one lottery and prediction. The constructor
 * fixes two tabs with codes 1 and 2. onCreateView adds one RankListPageFragment per tab to the
 * adapter's list, each carrying its tab code, the prediction id and the lottery key, and then
 * links the pager to the TabLayout. The header buttons either finish the activity or open an
 * introduction web page.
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

//prediction ranklist pager

public class RankPagerFragment extends SpecFragment implements View.OnClickListener {

    public String lotteryKey;
    public int predictId;
    public String subTitle;
    public View rootView;
    public ViewPager pager;

    public final TypedArrayList tabs;

    public MultiTypePagerAdapter adapter;

    public RankPagerFragment() {
        // Each tab pairs a label with a code; codes 1 and 2 become the pages' "type" argument.
        tabs = new TypedArrayList((byte) 9);
        tabs.add(new KeyCode("\u5468\u699C", 1));
        tabs.add(new KeyCode("\u6708\u699C", 2));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                        Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.predictionnewpub_layout, container, false);

        // This fragment reads "lottery_key", while its pages are given the key as "lotterykey".
        lotteryKey = getArguments().getString("lottery_key");
        predictId = getArguments().getInt("predictId");
        subTitle = getArguments().getString("subTitle");

        View container1 = rootView;
        AppUtils.setTextById(R.id.page_header_title, "\u5468\u6708\u699C", container1);
        AppUtils.setTextById(R.id.page_header_title_dou_sub, subTitle, container1);
        AppUtils.setClickListeners(container1, this, R.id.back_btn, R.id.introduction);

        pager = (ViewPager) container1.findViewById(R.id.pager);
        // With two tabs, an offscreen limit of 2 keeps both pages alive once created.
        pager.setOffscreenPageLimit(2);
        adapter = new MultiTypePagerAdapter(this, getChildFragmentManager());

        // one rank list page per tab
        for (int i = 0; i < tabs.size(); i++) {
            byte tabType = ((KeyCode) tabs.get(i)).code;
            ArrayList fragments = (ArrayList) adapter.items;
            // The lottery key and prediction id are read back through adapter.source, cast to
            // RankPagerFragment.
            RankPagerFragment host = (RankPagerFragment) adapter.source;
            String hostLotteryKey = host.lotteryKey;
            int hostPredictId = host.predictId;
            androidx.fragment.app.Fragment page = new RankListPageFragment();
            Bundle pageArguments = new Bundle();
            pageArguments.putInt("type", tabType);
            pageArguments.putInt("preId", hostPredictId);
            pageArguments.putString("lotterykey", hostLotteryKey);
            page.setArguments(pageArguments);
            fragments.add(page);
        }

        // The adapter is set only after all pages are added. setupWithViewPager then builds the
        // tabs from the adapter's page titles.
        pager.setAdapter(adapter);
        ((TabLayout) container1.findViewById(R.id.tabs)).setupWithViewPager(pager);
        return rootView;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_btn) {
            getActivity().finish();
        } else if (id == R.id.introduction) {
            AppUtils.openWebFragment(getActivity(), "/html/rank_weekmonthlist");
        }
    }
}
