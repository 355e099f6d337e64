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
import com.pelmebex.core.R$id;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Adapter for the lottery cards. It also receives paged list results through RequestCallback.
 */
public final class LotteryWinAdapter extends BaseItemAdapter implements RequestCallback {
    public CommonViewStatusLayout statusLayout;
    public int page;
    public String userId;
    public int pageSize;
    public ArrayList lotteryList;
    public XRecyclerView recyclerView;
    public FragmentActivity activity;
    public int mode;
    /** Width of the medal row once laid out, the medal images that fit it, and one image's width. */
    public int rowWidth;
    public int fitCount;
    public int imageWidth;

    @Override
    public final void bindItem(CategoryViewHolder categoryViewHolder, int position, Object item) {
        LotteryInfo lotteryInfo = (LotteryInfo) item;
        // A hasPredict of 0 shows "not issued this period"; any other value shows "issued".
        String countText = lotteryInfo.hasPredict == 0 ? "当期未发号" : "当期已发号";
        categoryViewHolder.setText(R$id.text_type, TrendUtil.getDisplayName(lotteryInfo.lotteryKey));
        categoryViewHolder.setText(R$id.score_name, "累计查看 " + lotteryInfo.reviewCount);
        categoryViewHolder.setText(R$id.text_count, countText);
        categoryViewHolder.rootView.setOnClickListener(new WinItemClickListener(this, lotteryInfo));
        com.bumptech.glide.Glide.with(this.activity).load(lotteryInfo.lotteryIcon).into((ImageView) categoryViewHolder.getView(R$id.icon));
        int size = lotteryInfo.medals.size();
        // The win row is shown only when there are medals. medals must not be
        // null.
        if (size == 0) {
            categoryViewHolder.setVisibleOrGone(R$id.ll_detail_win, false);
        } else {
            categoryViewHolder.setVisibleOrGone(R$id.ll_detail_win, true);
        }
        LinearLayout linearLayout = (LinearLayout) categoryViewHolder.getView(R$id.ll_detail_home);
        // In mode 0, the prediction images are laid out only after the row is measured. A new
        // layout listener is added on every bind.
        if (this.mode == 0) {
            linearLayout.getViewTreeObserver().addOnGlobalLayoutListener(new PredictionImageLayoutListener(this, linearLayout, size, lotteryInfo, categoryViewHolder, (byte) 0));
        }
    }

    /**
     * loaded is true after a successful load, and an empty list then shows the "no predictions yet"
     * text. After a failure, a retry handler is set and the spinner shows only while the network
     * is available.
     */
    public final void updateStatus(boolean loaded) {
        if (this.recyclerView != null && this.statusLayout != null) {
            if (this.items.size() <= 0) {
                this.recyclerView.setVisibility(View.GONE);
                this.statusLayout.setVisibility(View.VISIBLE);
                if (loaded) {
                    this.statusLayout.showErrorText("还没有预测哦!");
                } else {
                    this.statusLayout.setOnClickToRetry(new ConsumerAction(this, (byte) 17));
                    if (AppUtils.isNetworkAvailable()) {
                        this.statusLayout.setLoadingVisible(true);
                    } else {
                        this.statusLayout.showContent();
                    }
                }
            } else {
                this.recyclerView.setVisibility(View.VISIBLE);
                this.statusLayout.setVisibility(View.GONE);
            }
            // A follow-up task is always posted to the main thread, whether or not the list is
            // empty.
            new Handler(Looper.getMainLooper()).post(new WheelRunnable(this, (byte) 19));
        }
    }

    public LotteryWinAdapter(Context context, List list, byte b) {
        super(context, list, b);
    }

    @Override
    public final void onSuccess(int id, Object result, Object extras) {
        // result must be a JSONObject. Parsed rows are appended only when lotteryList exists.
        ArrayList parseList = LotteryInfo.parseList((JSONObject) result);
        if (this.lotteryList != null) {
            this.lotteryList.addAll(parseList);
        }
        notifyDataSetChanged();
        updateStatus(true);
    }

    @Override
    public final boolean onError(int id, Object result, Object extras) {
        updateStatus(false);
        // Returning true reports the error as handled.
        return true;
    }
}
