/*
 * Two-tab ranking screen: a ViewPager fed by TypedPagerAdapter sits under a bar of two title
 * buttons, btn_sale for tab 0 and btn_tuhao for tab 1. Button clicks and the initial argument both
 * go through selectTab, which highlights the chosen button and moves the pager. The request and
 * item-click callbacks do nothing.
 */
package unnamed;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.pelmebex.core.R;

public class TopRankFragment extends SpecFragment implements RequestCallback, AdapterView.OnItemClickListener, View.OnClickListener {
   public final byte offscreenLimit = 2;
   public int currentTab = 0;
   public LinearLayout categoryTitles;
   public ViewPager pager;

   @Override
   public void onClick(View view) {
      // Any clicked view other than btn_sale selects tab 1; clicking the current tab does nothing.
      int tab = view.getId() == R.id.btn_sale ? 0 : 1;
      if (tab == this.currentTab) {
         return;
      }

      this.selectTab(tab, false, true);
   }

   @Override
   public final void onSuccess(int code, Object data, Object extra) {
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.fragment_top_rank_list, container, false);
      ViewPager pager = ((ViewPager)view.findViewById(R.id.pager));
      pager.setAdapter(new TypedPagerAdapter(this, (byte)1));
      pager.setOffscreenPageLimit(this.offscreenLimit);
      this.applySpecTitle("排行榜", view);
      this.categoryTitles = (LinearLayout)view.findViewById(R.id.category_titles);
      this.pager = pager;
      pager.addOnPageChangeListener(new PageChangeListener(this, (byte)10));
      // Runs after categoryTitles and pager are assigned, because selectTab needs both. The start
      // tab comes from the key_pager_index argument, default 0, and getArguments must not return
      // null here.
      this.selectTab(this.getArguments().getInt("key_pager_index", 0), false, false);
      int[] ids = new int[2];
      ids[0] = R.id.btn_sale;
      ids[1] = R.id.btn_tuhao;
      // Only the two title buttons get this fragment as click listener, which is why onClick needs
      // to tell just btn_sale apart.
      AppUtils.setClickListeners(view, this, ids);
      return view;
   }

   public final void selectTab(int tab, boolean skipWithoutPager, boolean smoothScroll) {
      this.currentTab = tab;
      View titles = this.categoryTitles;
      TextView saleButton;
      TextView tuhaoButton;
      if (titles != null) {
         saleButton = (TextView)titles.findViewById(R.id.btn_sale);
         tuhaoButton = (TextView)this.categoryTitles.findViewById(R.id.btn_tuhao);
         // Tab 1 highlights btn_tuhao in red with the high_light background; any other value
         // highlights btn_sale and clears the other button's background.
         if (tab == 1) {
            tuhaoButton.setTextColor(Color.RED);
            saleButton.setTextColor(Color.BLACK);
            tuhaoButton.setBackgroundResource(R.drawable.high_light);
            saleButton.setBackgroundDrawable(null);
         } else {
            tuhaoButton.setTextColor(Color.BLACK);
            saleButton.setTextColor(Color.RED);
            saleButton.setBackgroundResource(R.drawable.high_light);
            tuhaoButton.setBackgroundDrawable(null);
         }
      }

      ViewPager pager = this.pager;
      // Only a true skipWithoutPager lets a missing pager be ignored; with false, the pager must
      // already be set before this call.
      if (pager == null && skipWithoutPager) {
         return;
      }

      pager.setCurrentItem(this.currentTab, smoothScroll);
   }

   @Override
   public final void onItemClick(AdapterView parent, View view, int position, long id) {
   }
}
