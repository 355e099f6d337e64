/*
 * Drives a RecyclerView of rank categories. requestRank sends a landing request whose parser is
 * seeded with the lottery's categories. onSuccess, for request code 1, rebuilds items from the
 * response and notifies the list. onBindViewHolder fills both halves of each pre-inflated row
 * through bindCategory. updateStatusVisibility, showErrorState and onError switch between the
 * status layout, the tips list and toasts depending on row count and network state.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelmebex.common.trend.TrendUtil;
import com.pelmebex.common.widget.CommonViewStatusLayout;
import com.pelmebex.common.widget.XRecyclerViewWithTips;
import com.pelmebex.common.widget.xrecyclerview.XRecyclerView;
import com.pelmebex.core.R;
import com.pelmebex.rank.dom.RankEntry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Shows rank categories two per row, with one banner row placed after the first two rows. It
 * receives the rank response through RequestCallback.
 */
public final class RankCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements RequestCallback {
   /**
    * One listener instance is shared by both halves of every row. bindCategory stores the shown
    * CategoryItem as each half's tag.
    */
   public final TagClickListener clickHandler = new TagClickListener(this);
    /**
     * Each non-banner row has a left CategoryItem and a right one that is null when the category
     * count is odd.
     */
    public final ArrayList<RankListItem> items = new ArrayList();
    public String lotteryKey = "";
    /**
     * The last success payload. Its thirdList holds the CategoryItems that become rows.
     */
    public PendingQueues mPendingQueues;
    public boolean mbInitiated;
    public Context mcCtx = null;
    public XRecyclerView mnRecyclerView = null;
    // streak count -> display text
    public final HashMap<Integer, String> scacheCountRank10 = new HashMap(50);
       public final CommonViewStatusLayout statusLayout;
    public final XRecyclerViewWithTips tipsLayout;

    public RankCategoryAdapter(FragmentActivity ctx, String lotteryKey, XRecyclerView xrv, XRecyclerViewWithTips tipsLayout, CommonViewStatusLayout statusLayout) {
        // A null or empty key falls back to the code of the Shuangseqiu game created by TrendUtil.
        if (TextUtils.isEmpty(lotteryKey)) {
           lotteryKey = TrendUtil.createGame(LotteryType.SHUANGSEQIU).code;
        }

        this.lotteryKey = lotteryKey;
        this.mnRecyclerView = xrv;
       this.mcCtx = ctx;

       this.tipsLayout = tipsLayout;
       this.statusLayout = statusLayout;

       // showErrorState does nothing while this flag is false, and the constructor starts it
       // false.
       this.mbInitiated= false;

    }

    /**
     * With rows present, only the list is shown. With no rows,
     * loaded=true shows an empty error text. Otherwise a retry handler is set, and the spinner is
     * shown only when the network is up.
     */
    public final void updateStatusVisibility(boolean loaded) {
        int size = this.items.size();
        CommonViewStatusLayout status = this.statusLayout;
        View tips = this.tipsLayout;
        if(size <= 0) {
            tips.setVisibility(View.GONE);
            status.setVisibility(View.VISIBLE);
            if(loaded) {
                status.showErrorText("");
                return;
            }

            // A new RetryClickListener is attached each time the list is empty and nothing has
            // loaded.
            status.setOnClickToRetry(new RetryClickListener(this));
            if(AppUtils.isNetworkAvailable()) {
                status.setLoadingVisible(true);
                return;
            }

            // When offline, the status layout stays visible with the retry handler set, and
            // showContent is called instead of the spinner.
            status.showContent();
            return;
        }

        tips.setVisibility(View.VISIBLE);
        status.setVisibility(View.GONE);
    }

    public final void showErrorState(boolean success) {
        // Clearing items happens only behind this flag, and notifyDataSetChanged is not called
        // here.
        if(this.mbInitiated) {
            // 停止加载
            this.items.clear();
            this.mnRecyclerView.refreshComplete();
            XRecyclerViewWithTips tips = this.tipsLayout;
            // Success shows the NONE tip. A failure shows WIFI_ERROR when offline and SERVER_ERROR
            // otherwise.
            if(success) {
                tips.showTip(LoadState.NONE, "");
            } else if(!AppUtils.isNetworkAvailable()) {
                tips.showTip(LoadState.WIFI_ERROR, "");
            } else {
               tips.showTip(LoadState.SERVER_ERROR, "");
            }
        }
    }

   @Override
   public final int getItemCount() {
      return this.items.size();
   }

   @Override
   public final int getItemViewType(int position) {
      int viewType;
      // Type 1 marks the banner row and 0 the two-column category row, and these values must match
      // the branches in onCreateViewHolder.
      if(((RankListItem)this.items.get(position)).isBanner) {
         viewType = 1;
      } else {
         viewType = 0;
      }
      return viewType;
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // Only holders of the ViewHolder class are bound, so banner holders get no binding here.
      if(holder instanceof ViewHolder) {
         RankListItem item = (RankListItem) this.items.get(position);
         ViewHolder holder1 = (ViewHolder) holder;
         LinearLayout viewGroup = holder1.container;
         viewGroup.setVisibility(View.VISIBLE);

         // Any exception from either half, including one thrown inside bindCategory outside its
         // own try, hides the whole row instead of failing the bind.
         try {
            // Child 0 is the left half and child 1 the right. A null right item makes bindCategory
            // hide that half.
            this.bindCategory(item.left, (ViewGroup) viewGroup.getChildAt(0));
            this.bindCategory(item.right, (ViewGroup) viewGroup.getChildAt(1));
         } catch (Exception e) {
            e.printStackTrace();
            viewGroup.setVisibility(View.GONE);
         }
      }
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
      Object holder = null;
      // The row is a horizontal LinearLayout holding two rank_category_view halves, both wired to
      // clickHandler. Each half's container gets exactly four sub-entry rows, so bindCategory can
      // show at most four rank entries per category.
      if(type == 0) {
         Context context = parent.getContext();
         LinearLayout viewGroup = new LinearLayout(context);
         viewGroup.setOrientation(LinearLayout.HORIZONTAL);
         View.inflate(context, R.layout.rank_category_view, viewGroup);
         View.inflate(context, R.layout.rank_category_view, viewGroup);
         View view = viewGroup.getChildAt(0);
         view.setOnClickListener(this.clickHandler);
         viewGroup.getChildAt(1).setOnClickListener(this.clickHandler);
         View firstChild = viewGroup.getChildAt(0);
         ViewGroup container = (ViewGroup) firstChild.findViewById(R.id.container);
         int start = 0;

         int j;
         for(j = 0; j < 4; ++j) {
            View.inflate(context, R.layout.rank_category_sub_entry, container);
         }

         container = (ViewGroup) viewGroup.getChildAt(1).findViewById(R.id.container);
         j = start;

         while(true) {
            if(j >= 4) {
               holder = new ViewHolder(viewGroup);
               ((ViewHolder)holder).container = viewGroup;
               break;
            }

            View.inflate(context, R.layout.rank_category_sub_entry, container);
            ++j;
         }
      } else if(type == 1) {
         // The banner layout is inflated against parent for its layout params but not attached. A
         // type other than 0 or 1 returns a null holder.
         View bannerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rank_banner_entry, parent, false);
         holder = new SimpleViewHolder(bannerView);
      }

      return (RecyclerView.ViewHolder)holder;
   }

    @Override
    public final void onSuccess(int type, Object data, Object extra) {
        // Only request code 1, the code requestRank sends, is handled, and other codes are
        // ignored.
        if(1 == type) {
            // This call comes first because it clears items when mbInitiated is set, so the
            // rebuild starts from an empty list.
            showErrorState(true);
            this.mPendingQueues = (PendingQueues)data;
            // 将数据取出放入 items 中，每行两个分类
            int globalIndex = 0;
            int size = this.mPendingQueues.thirdList.size();
            // Five categories give rows (0,1), (2,3) and (4, null). The index steps by two, and
            // the right side is filled only when a next item exists.
            while (globalIndex < size) {
                RankListItem row = new RankListItem();
                row.isBanner = false;
                row.left = (CategoryItem) this.mPendingQueues.thirdList.get(globalIndex);
                int next = globalIndex + 1;
                if (next < size) {
                    row.right = (CategoryItem) this.mPendingQueues.thirdList.get(next);
                }
                items.add(row);
                globalIndex += 2;
            }

            RankListItem bannerItem = new DefaultRankListItem();
            bannerItem.isBanner = true;
            // The banner goes after the first two rows, or at the end when there are fewer. Three
            // rows give row, row, banner, row. One row gives row, banner. No categories leave the
            // banner as the only item.
            items.add(Math.min(2, items.size()), bannerItem);
            notifyDataSetChanged();

            /* 添加Banner的操作 */
             Context context = this.mcCtx;
             LinearLayout bannerLayout = new LinearLayout(context);
             bannerLayout.setOrientation(LinearLayout.VERTICAL);
             ArrayList banners = new ArrayList<Banner>();
             banners.add(new Banner("flaunt", "http://banners.example/ad_banner_template.jpg"));
             banners.add(new Banner("billboard", "http://banners.example/banner2.jpg"));
             if(banners.size() != 0) {
                 ViewPager pager = new ViewPager(context);
                 PagerRecordAdapter pagerAdapter = new PagerRecordAdapter();
                 pagerAdapter.titles = new ArrayList();
                 pagerAdapter.entries = new ArrayList();
                 ArrayList visibleBanners = new ArrayList();
                 Iterator iterator = banners.iterator();

                 outer:
                 while(true) {
                     Banner banner;
                     // The inner do-while skips each banner whose key equals "flaunt" ignoring
                     // case, and null banners are kept. The labeled break ends the outer loop once
                     // the iterator is exhausted, after the pager is configured.
                     do {
                         if(!iterator.hasNext()) {
                             pagerAdapter.entries = visibleBanners;
                             pagerAdapter.host = context;
                             pager.setAdapter(pagerAdapter);
                             new TypedValue();
                             // The pager height comes from the banner_home_height dimension,
                             // converted to whole pixels by truncation.
                             int height = (int) context.getResources().getDimension(R.dimen.banner_home_height);
                             AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
                             pager.setLayoutParams(layoutParams);
                             bannerLayout.addView(pager);
                             break outer;
                         }

                         banner = (Banner) iterator.next();
                     } while(banner != null && "flaunt".equalsIgnoreCase(banner.key));

                     visibleBanners.add(banner);
                 }
             }

             bannerLayout.setVisibility(View.GONE);
             // loaded=true means an empty result shows the error text instead of the spinner.
             this.updateStatusVisibility(true);
        }
    }

   @Override
   public final boolean onError(int code, Object data, Object extra) {
        // This runs before showErrorState, so the status choice is based on the rows present
        // before they may be cleared.
        this.updateStatusVisibility(false);
        this.showErrorState(false);
        boolean networkAvailable = AppUtils.isNetworkAvailable();
        String message;
        // When online the toast says the server is under maintenance and asks the user to retry
        // later. When offline it asks the user to check the network and retry.
        if (networkAvailable) {
            message = "服务器正在升级维护，请稍后重试";
        } else {
            message = "请检查网络后重试";
        }

        AppUtils.showToastSafe(message, this.mcCtx);

        // Every call returns true.
        return true;
   }

    public final void bindCategory(CategoryItem item, ViewGroup viewGroup) {
       if(item == null) {
           // 8 is View.GONE and 0 below is View.VISIBLE, applied through setVisibilityAll to the
           // half's views.
           AppUtils.setVisibilityAll(8, viewGroup);
       } else {
           AppUtils.setVisibilityAll(0, viewGroup);
           // The tag carries the bound item on the half view for the shared clickHandler.
           viewGroup.setTag(item);
           ImageView ball = (ImageView)viewGroup.findViewById(R.id.category_ball);
           TextView name = (TextView)viewGroup.findViewById(R.id.category_name);
           NamedSortableItem category = item.category;
           if (category != null) {
               AppUtils.setTextView(name, category.displayName);
               // A display name starting with "蓝球" (blue ball) gets the blue icon and #1d99d9. Any
               // other name gets the red icon and #d91d36. The streak text below follows the same
               // rule.
               if (item.category.displayName.startsWith("蓝球")) {
                   ball.setImageResource(R.drawable.icon_predict_blue_ball);
                   name.setTextColor(Color.parseColor("#1d99d9"));
               } else {
                   ball.setImageResource(R.drawable.icon_predict_red_ball);
                   name.setTextColor(Color.parseColor("#d91d36"));
               }
           }

           ViewGroup container = (ViewGroup)viewGroup.findViewById(R.id.container);
           ArrayList entries = item.ranks;
           int index = 0;

           // The loop runs over all entries, but the container holds only four rows. Six entries
           // show the first four, because getChildAt returns null from index 4 on and those
           // entries are skipped.
           while(index < entries.size()) {
               // Each entry has its own try, so one bad entry does not stop the rest from binding.
               try {
                   ViewGroup row = (ViewGroup)container.getChildAt(index);
                   if(row != null) {
                       RankEntry entry = (RankEntry) entries.get(index);
                       ((TextView) row.getChildAt(0)).setText(TextUtils.isEmpty(entry.user.name) ? "(无名大神)" : entry.user.name);
                       ((TextView) row.getChildAt(1)).setText(entry.recentResult);
                       TextView streakView = (TextView) row.getChildAt(2);
                       int streak = entry.recentHit;
                       // Texts are built once per streak count and then reused. A streak of 3
                       // gives "连中3期" (three wins in a row), and 0 or less gives "上期未中" (missed
                       // last period). The map gains one entry per distinct count.
                       String cached = (String)this.scacheCountRank10.get(streak);
                       String streakText;
                       if(cached == null) {
                           if(streak > 0) {
                               streakText = "连中" + streak + "期";
                           } else {
                               streakText = "上期未中";
                           }

                           this.scacheCountRank10.put(streak, streakText);
                       } else {
                           streakText = cached;
                       }
                       streakView.setText(streakText);
                       if (item.category != null) {
                           if (item.category.displayName.startsWith("蓝球")) {
                               streakView.setTextColor(Color.parseColor("#1d99d9"));
                           } else {
                               streakView.setTextColor(Color.parseColor("#d91d36"));
                           }
                       }
                   }
               } catch (Exception e) {
                   e.printStackTrace();
               }

               ++index;
           }
       }
    }

    public final void requestRank() {
        // Uses the adapter's own context and key, with the adapter itself as callback, so the
        // response arrives in onSuccess or onError.
        requestRank(this.mcCtx, this.lotteryKey, this);
    }

    /** The rank landing request of a lottery, answered to callback; false when none is sent. */
    public static boolean requestRank(Context context, String key, RequestCallback callback) {
        // The key must have prediction categories in LotteryCache.categoryMap. The request is sent
        // only when there is at least one category, and the parser receives those categories.
        if (LotteryCache.categoryMap.get(key) == null) {
            // A missing key triggers one cache reload before the lookup is tried again. If the key
            // is still missing, config is null and no request is sent.
            LotteryCache.loadCache(context);
        }
        LotteryCategoryUtil config = (LotteryCategoryUtil) LotteryCache.categoryMap.get(key);
        HashMap categories = config == null ? null : config.itemsByKey;
        if (categories != null && categories.size() > 0) {
            String url = UrlBuilder.build(new String[]{"v2/rank/landing"});
            ApiRequest request = new ApiRequest();
            // Request code 1 is the value onSuccess checks before building rows.
            request.requestCode = 1;
            request.url = url;
            request.params = AppUtils.mapOf("lottery_key", key);
            request.callback = callback;
            JsonResponseParser parser = new JsonResponseParser((byte) 3);
            parser.converters.putAll(categories);
            request.parser = parser;
            MasterApi.instance.makeRequest(request);
            return true;
        }
        return false;
    }
}
