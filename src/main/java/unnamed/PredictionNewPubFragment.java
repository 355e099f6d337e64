/*
 * Builds the latest-published prediction page for the lottery key passed in the fragment
 * arguments. onCreateView creates one PredictionPubListFragment per tab in a ViewPager and links
 * it to a TabLayout, and each list gets its tab type and the lottery key as arguments. The back
 * button finishes the activity, and the introduction button opens a web page.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelmebex.core.R$id;
import com.pelmebex.core.R$layout;

import java.util.ArrayList;

public class PredictionNewPubFragment extends SpecFragment implements View.OnClickListener {

   public final TypedArrayList tabs;
   public String lotteryKey;
   public ViewPager pager;
   public View rootView;
   public MultiTypePagerAdapter pagerAdapter;

   public PredictionNewPubFragment() {
      TypedArrayList tabs;
      // Tab order sets page order: the paid-experts tab becomes page 0 and the free-experts tab
      // page 1.
      this.tabs = tabs = new TypedArrayList((byte) 7);
      tabs.add(new PubTabInfo("收费专家", "paid"));
      this.tabs.add(new PubTabInfo("免费专家", "free"));
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      this.rootView = inflater.inflate(R$layout.predictionnewpub_layout, container, false);
      // Arguments must be set before the view is created. A missing "lotterykey" leaves the key
      // null, and that null is passed on to every list fragment.
      this.lotteryKey = getArguments().getString("lotterykey");
      View root = this.rootView;
      AppUtils.setTextById(R$id.page_header_title, "最新发布", root);
      AppUtils.setClickListeners(root, this, R$id.back_btn, R$id.introduction);
      ViewPager viewPager = (ViewPager)root.findViewById(R$id.pager);
      this.pager = viewPager;
      // With two tabs, a limit of 2 keeps both list pages alive while switching between them.
      viewPager.setOffscreenPageLimit(2);
      this.pagerAdapter = new MultiTypePagerAdapter(this, getChildFragmentManager());
      int count = this.tabs.size();
      for (int i = 0; i < count; i++) {
         PubTabInfo entry = (PubTabInfo) this.tabs.get(i);
         String type = entry.type;
         MultiTypePagerAdapter adapter = this.pagerAdapter;
         String key = ((PredictionNewPubFragment) adapter.source).lotteryKey;
         PredictionPubListFragment listFragment = new PredictionPubListFragment();
         Bundle args = new Bundle();
         args.putString("type", type);
         args.putString("lotterykey", key);
         listFragment.setArguments(args);
         // Only the paid list gets an issue-change listener, which is tied to the adapter.
         if (type.equals("paid")) {
            listFragment.issueChangeListener = new PaidIssueChangeListener(adapter);
         }
         ((ArrayList) adapter.items).add(listFragment);
      }
      // The adapter's list is filled before it is attached and before the TabLayout is linked, so
      // every tab is built from a complete page list.
      this.pager.setAdapter(this.pagerAdapter);
      ((TabLayout)root.findViewById(R$id.tabs)).setupWithViewPager(this.pager);

      return this.rootView;
   }

   @Override
   public void onClick(View view) {
      int id = view.getId();
      if (id == R$id.back_btn) {
         getActivity().finish();
      } else if (id == R$id.introduction) {
         AppUtils.openWebFragment(getActivity(), "/html/rank_newpublish");
      }
   }
}
