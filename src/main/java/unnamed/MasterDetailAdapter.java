/*
 * Adapter for lottery achievement rows that also drives the request for them and the screen's
 * status views. requestAchievement shows loading when items is empty and sends a request for the
 * user's achievements, with this adapter as its callback. onSuccess and onError then clear
 * loadingMore, call showErrorState when a load-more was pending, and switch between the tip list
 * and the status layout through updateEmptyState. The public view fields, userId and achievements
 * must be assigned before the first request or bind, because the callbacks use them directly.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.pelmebex.common.widget.CommonViewStatusLayout;
import com.pelmebex.common.widget.XRecyclerViewWithTips;
import com.pelmebex.common.widget.xrecyclerview.XRecyclerView;
import com.pelmebex.core.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Lists a user's lottery achievements loaded from "v6/rank/achievement". Rows are drawn from
 * achievements, while the empty and error checks look at items.
 */
public final class MasterDetailAdapter extends BaseItemAdapter implements RequestCallback {

   public String lotteryName;
   public String lotteryCode;
   public FragmentActivity activity;
   public XRecyclerView recyclerView;
   /**
    * Both callbacks read this flag to decide whether to call showErrorState first, and then reset
    * it to false.
    */
   public boolean loadingMore;
   public CommonViewStatusLayout statusLayout;
   /**
    * onSuccess appends results here, and bindItem indexes this list by adapter position, so every
    * bound position must be in range of it.
    */
   public ArrayList achievements;
   public String userId;
   public XRecyclerViewWithTips tipsList;
   public int rankType;

   public MasterDetailAdapter(Context ctx, List dataList, byte viewType) {
      super(ctx, dataList, viewType);
   }

   @Override
   public final void bindItem(CategoryViewHolder holder, int position, Object payload) {
      // The type name picks the icon, the border and the click listener. Any name that matches
      // none of the four falls through to the f3d assets and Fucai3dClickListener.
      MasterAchievement item = (MasterAchievement)this.achievements.get(position);
      if("双色球".equals(item.getTypeName())) {
         holder.setImageResource(R.id.icon, R.drawable.icon_master_detail_ssq);
         holder.getView(R.id.icon_border).setBackgroundResource(R.drawable.icon_master_border_ssq);
         holder.rootView.setOnClickListener(new LotteryStatsShareListener(this, item));
      } else if("大乐透".equals(item.getTypeName())) {
         holder.setImageResource(R.id.icon, R.drawable.icon_master_detail_dlt);
         holder.getView(R.id.icon_border).setBackgroundResource(R.drawable.icon_master_border_dlt);
         holder.rootView.setOnClickListener(new DaletouAchievementClickListener(this, item));
      } else if("排列3".equals(item.getTypeName())) {
         holder.setImageResource(R.id.icon, R.drawable.icon_master_detail_pl3);
         holder.getView(R.id.icon_border).setBackgroundResource(R.drawable.icon_master_border_pl3);
         holder.rootView.setOnClickListener(new Pailie3ClickListener(this, item));
      } else if("七乐彩".equals(item.getTypeName())) {
         holder.setImageResource(R.id.icon, R.drawable.icon_master_detail_qilecai);
         holder.getView(R.id.icon_border).setBackgroundResource(R.drawable.icon_master_border_qlc);
         holder.rootView.setOnClickListener(new QilecaiClickListener(this, item));
      } else {
         holder.setImageResource(R.id.icon, R.drawable.icon_master_detail_f3d);
         holder.getView(R.id.icon_border).setBackgroundResource(R.drawable.icon_master_border_f3d);
         holder.rootView.setOnClickListener(new Fucai3dClickListener(this, item));
      }

      holder.setText(R.id.text_type, item.getTypeName());
      // name is expected as two slash-separated parts. Example: "05/12" becomes "5" and "12", and
      // the line reads label + "  12中5". Names with any other part count leave score_name unset.
      String[] parts = item.name.split("/");
      if(parts != null && parts.length == 2) {
         // The length() > 1 check keeps a lone "0" intact instead of emptying it.
         if(parts[0].startsWith("0") && parts[0].length() > 1) {
            parts[0] = parts[0].substring(1);
         }

         StringBuilder builder = new StringBuilder();
         int number = item.number;
         // the number range decides the lottery category key
         String category;
         // Example: number 15 falls in 12–22 and gives "fucai3d". Numbers outside 1–52 give an
         // empty key.
         if(number >= 1 && number <= 11) {
            category = "shuangseqiu";
         } else if(number >= 12 && number <= 22) {
            category = "fucai3d";
         } else if(number >= 23 && number <= 33) {
            category = "daletou";
         } else if(number >= 34 && number <= 44) {
            category = "pailie3";
         } else if(number >= 45 && number <= 52) {
            category = "qilecai";
         } else {
            category = "";
         }

         // The lookup uses the category key and the number as text. A null result leaves the label
         // empty, but the score part is still appended.
         NamedSortableItem categoryItem = LotteryCategoryUtil.getItem(category, String.valueOf(number));
         holder.setText(R.id.score_name, builder.append(categoryItem != null ? categoryItem.displayName : "").append("  ")
               .append(parts[1]).append("中").append(parts[0]).toString());
      }

      // item.code fills the streak count in the tag text.
      holder.setText(R.id.score_tag, "最近连中" + item.code + "期");
   }

   public final void requestAchievement() {
      // Loading is only shown when nothing is listed yet. With items present, the list stays
      // visible while the request runs.
      if(this.statusLayout != null && this.items.size() <= 0) {
         this.statusLayout.showLoading();
      }

      ApiManager apiManager = MasterApi.instance;
      String[] paramPairs = new String[]{"user_id", this.userId};
      String[] paths = new String[]{"v6/rank/achievement"};
      String url = UrlBuilder.build(paths);
      // mapOf turns the key/value array into the request parameters, here user_id mapped to
      // userId.
      HashMap params = AppUtils.mapOf(paramPairs);
      ApiRequest request = new ApiRequest();
      request.authType = 0;
      request.url = url;
      request.params = params;
      request.callback = this;
      // Whatever this parser produces reaches onSuccess as result and is cast to ArrayList there,
      // so the two must agree.
      request.parser = new MultiTypeHandler2((byte)4);
      apiManager.makeRequest(request);
   }

   @Override
   public final boolean onError(int requestCode, Object result, Object extra) {
      // An IllegalArgumentException from the view updates is caught and printed, so the error
      // callback still returns true.
      try {
         if(this.loadingMore) {
            this.showErrorState(false);
         }

         this.loadingMore = false;
         this.updateEmptyState(false);
      } catch (IllegalArgumentException e) {
         e.printStackTrace();
      }

      return true;
   }

   @Override
   public final void onSuccess(int requestCode, Object result, Object extra) {
      // A pending load-more first clears items and ends the refresh through showErrorState, before
      // the empty check below.
      if(this.loadingMore) {
         this.showErrorState(true);
      }

      this.loadingMore = false;
      // Results are appended to achievements, not swapped in. If achievements is null, they are dropped.
      ArrayList list = (ArrayList)result;
      ArrayList itemList = this.achievements;
      if(itemList != null) {
         itemList.addAll(list);
      }

      this.updateEmptyState(true);
      // Rebinds every row after the append.
      this.notifyDataSetChanged();
   }

   @Override
   public final int getItemLayout(int viewType) {
      return R.layout.master_detail_home_item;
   }

   /**
    * Clears items and ends the pull-to-refresh, then picks a tip. Success shows none; failure
    * shows WIFI_ERROR when offline and SERVER_ERROR otherwise.
    */
   public final void showErrorState(boolean success) {
      // After this clear, a following updateEmptyState sees size 0 unless items is refilled in
      // between.
      this.items.clear();
      this.recyclerView.refreshComplete();
      if(success) {
         // On success the list is made visible again and any earlier error tip is replaced with
         // LoadState.NONE.
         this.recyclerView.setVisibility(View.VISIBLE);
         this.tipsList.showTip(LoadState.NONE, "");
         return;
      }

      boolean networkAvailable = AppUtils.isNetworkAvailable();
      XRecyclerViewWithTips tips = this.tipsList;
      if(!networkAvailable) {
         tips.showTip(LoadState.WIFI_ERROR, "");
         return;
      }

      tips.showTip(LoadState.SERVER_ERROR, "");
   }

   /**
    * With no items, the tip list is hidden and the status layout shown.
    * Success shows the empty text. Failure sets a retry action, then shows loading when online and
    * content when offline.
    */
   public final void updateEmptyState(boolean success) {
      int size = this.items.size();
      View tips = this.tipsList;
      if(size <= 0) {
         tips.setVisibility(View.GONE);
         this.statusLayout.setVisibility(View.VISIBLE);
         if(success) {
            this.statusLayout.showErrorText("还没有预测哦!");
            return;
         }

         // The retry action (ResetTask kind 1) is set before the network check, so it is installed
         // whether or not the device is online.
         this.statusLayout.setOnClickToRetry(new ResetTask(this, (byte)1));
         if(AppUtils.isNetworkAvailable()) {
            this.statusLayout.setLoadingVisible(true);
            return;
         }

         this.statusLayout.showContent();
         return;
      }

      // Once items exist, only the list is shown and the status layout is hidden.
      tips.setVisibility(View.VISIBLE);
      this.statusLayout.setVisibility(View.GONE);
   }
}
