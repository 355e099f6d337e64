/*
 * Recycler adapter for lottery prediction entries that also acts as the callback for its own load
 * request. bindItem fills each row from a LotteryInfo: the display name, the review count, whether
 * a number was issued this draw, the icon loaded through Glide, and the medal row. onSuccess
 * parses the JSON reply and calls updateEmptyState(true), while onError calls
 * updateEmptyState(false). updateEmptyState switches between the recycler and the status layout,
 * then posts a follow-up task to the main thread.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.pelmebex.common.trend.TrendUtil;
import com.pelmebex.common.widget.CommonViewStatusLayout;
import com.pelmebex.common.widget.xrecyclerview.XRecyclerView;
import com.pelmebex.core.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class HistoryListAdapter extends BaseItemAdapter implements RequestCallback {
    public XRecyclerView recyclerView;
    public CommonViewStatusLayout statusLayout;
    public String userId;
    public ArrayList extraItems;
    public FragmentActivity activity;
    public int imageWidth;
    public int rowWidth;
    public int fitCount;

    public HistoryListAdapter(Context context, List items, byte mode) {
        super(context, items, mode);
    }

    @Override
    public final void bindItem(CategoryViewHolder viewHolder, int i, Object item) {
        LotteryInfo info = (LotteryInfo) item;
        // A hasPredict of 0 selects the "not issued this draw" label, and any other value selects
        // the "issued" label.
        String s = info.hasPredict == 0 ? "当期未发号" : "当期已发号";
        viewHolder.setText(R.id.text_type, TrendUtil.getDisplayName(info.lotteryKey));
        viewHolder.setText(R.id.score_name, "累计查看 " + info.reviewCount);
        viewHolder.setText(R.id.text_count, s);
        // Each bind installs a new click listener that carries this row's LotteryInfo, so a
        // recycled view never keeps the previous item.
        viewHolder.rootView.setOnClickListener(new InfoClickListener(this, info));
        com.bumptech.glide.Glide.with(this.activity).load(info.lotteryIcon).into((ImageView) viewHolder.getView(R.id.icon));
        int medalCount = info.medals.size();
        // The medal row is hidden when the list is empty and shown otherwise.
        if (medalCount == 0) {
            viewHolder.setVisibleOrGone(R.id.ll_detail_win, false);
        } else {
            viewHolder.setVisibleOrGone(R.id.ll_detail_win, true);
        }
        LinearLayout llDetailHome = (LinearLayout) viewHolder.getView(R.id.ll_detail_home);
        // While fitCount is 0, the detail row is laid out after measurement by a global layout
        // listener that receives the medal count.
        if (this.fitCount == 0) {
            llDetailHome.getViewTreeObserver().addOnGlobalLayoutListener(new PredictionImageLayoutListener(this, llDetailHome, medalCount, info, viewHolder, (byte) 1));
        }
    }

    @Override
    public final int getItemLayout(int i) {
        return R.layout.master_extra_detail_home_item;
    }

    /**
     * The loaded flag is true after a successful request and false after a failure. Nothing
     * happens until both recyclerView and statusLayout have been assigned.
     */
    public final void updateEmptyState(boolean loaded) {
        if (this.recyclerView != null && this.statusLayout != null) {
            int itemCount = this.items.size();
            XRecyclerView xRecyclerView = this.recyclerView;
            // With no items, a successful load shows the no-prediction message. A failed load
            // installs a retry click, then shows the loading indicator if the network is available
            // and calls showContent if it is not.
            if (itemCount <= 0) {
                xRecyclerView.setVisibility(View.GONE);
                this.statusLayout.setVisibility(View.VISIBLE);
                if (loaded) {
                    this.statusLayout.showErrorText("还没有预测哦!");
                } else {
                    this.statusLayout.setOnClickToRetry(new ConsumerAction(this, (byte) 18));
                    if (AppUtils.isNetworkAvailable()) {
                        this.statusLayout.setLoadingVisible(true);
                    } else {
                        this.statusLayout.showContent();
                    }
                }
            } else {
                xRecyclerView.setVisibility(View.VISIBLE);
                this.statusLayout.setVisibility(View.GONE);
            }
            // Runs on every call once both views exist, posted to the main looper so the task runs
            // on the UI thread after the current work.
            new Handler(Looper.getMainLooper()).post(new WheelRunnable(this, (byte) 20));
        }
    }

    @Override
    public final void onSuccess(int id, Object result, Object extras) {
        // Parsed entries are appended to extraItems only when that list exists. The adapter is
        // refreshed either way.
        ArrayList parseList = LotteryInfo.parseList((JSONObject) result);
        if (this.extraItems != null) {
            this.extraItems.addAll(parseList);
        }
        notifyDataSetChanged();
        updateEmptyState(true);
    }

    @Override
    public final boolean onError(int id, Object result, Object extras) {
        updateEmptyState(false);
        // Always returns true after updating the status view.
        return true;
    }
}
