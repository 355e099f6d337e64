/*
 * Pages through a master's past predictions and renders each issue row with the drawn numbers, the
 * predicted numbers and a hit count. loadNextPage asks MasterApi for the page after lastIssueId
 * and passes this adapter as the callback. onSuccess hands the page to the owner fragment, moves
 * the cursor or stops paging, then calls onPageLoaded; onError stops paging. createItemView reuses
 * row views through a PredictRowHolder kept in the view tag, and colors cells through static
 * helpers on the owner fragment.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelmebex.core.R;
import com.pelmebex.core.view.WrapLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;

public final class PredictHistoryAdapter extends LoadMoreAdapter implements RequestCallback {
    public final MasterPredictionFragment owner;
    public final int lotteryId;

    /**
     * Paging cursor sent with each request: 0 for the first page, then the subtitle of the last
     * item of the latest full page.
     */
    public int lastIssueId = 0;
    public final LayoutInflater inflater;

    public PredictHistoryAdapter(MasterPredictionFragment owner, int lotteryId, Context context) {
        this.owner = owner;
        this.lotteryId = lotteryId;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public final void loadNextPage() {
        HashMap entryData = ((LotteryCategoryUtil) LotteryCache.categoryMap.get(owner.lotteryKey)).itemsByKey;
        // The lottery id is sent as a string; the response comes back through onSuccess or
        // onError.
        MasterApi.instance.getRecentPredictions(lastIssueId, owner.lotteryKey, owner.masterId, Integer.toString(lotteryId), this);
    }

    @Override
    public final View createItemView(int position, View convertView, ViewGroup parent) {
        PredictRowHolder item;
        View view;
        // A new row inflates its layout once and caches its views in the tag; recycled rows read
        // them back, so their number containers already hold cells.
        if (convertView == null) {
            item = new PredictRowHolder();
            view = inflater.inflate(R.layout.prelist_detail_item, parent, false);
            item.issueView = (TextView) view.findViewById(R.id.issue_num);
            item.statusView = (TextView) view.findViewById(R.id.status);
            item.actualNumsContainer = (WrapLinearLayout) view.findViewById(R.id.actual_nums_container);
            item.predictNumsContainer = (WrapLinearLayout) view.findViewById(R.id.predict_nums_container);
            item.predictNumsContainer = (WrapLinearLayout) view.findViewById(R.id.predict_nums_container);
            view.setTag(item);
        } else {
            item = (PredictRowHolder) convertView.getTag();
            view = convertView;
        }
        OrderDetail entity = (OrderDetail) items.get(position);
        item.issueView.setText("第" + entity.title + "期");

        MasterPredictionFragment owner = this.owner;

        //实际值
        Context context = owner.getContext();
        WrapLinearLayout actualNumsView = item.actualNumsContainer;
        String basicCharge = entity.basicCharge;
        String key = owner.lotteryKey;

        if (!TextUtils.isEmpty(basicCharge) && actualNumsView != null && context != null) {
            TextView view1 = (TextView) LayoutInflater.from(context).inflate(R.layout.item_predict_num, null, false);
            Paint paint = view1.getPaint();
            // Cells are square and sized to the measured width of two digits in the cell's own
            // paint, e.g. a width of 28.6 px gives 28 px cells.
            float fontWidth = paint.measureText("00");
            int cellSize = (int) fontWidth;
            actualNumsView.setCellHeight(cellSize);
            actualNumsView.setCellWidth(cellSize);
            // Cells are only created for an empty container; a recycled row keeps the cells it
            // already has, and only their text and colors are rewritten.
            if (actualNumsView.getChildCount() == 0) {
                int tcount = basicCharge.split(",").length;
                for (int i = 0; i < tcount; i++) {
                    TextView cellView = (TextView) LayoutInflater.from(context).inflate(R.layout.item_predict_num, null, false);
                    cellView.setWidth(cellSize);
                    cellView.setHeight(cellSize);
                    actualNumsView.addView(cellView);
                }
            }
            String[] perdictNums = basicCharge.split(",");
            int pcount = perdictNums.length;
            // Every drawn number is first set red, and the rules below recolor the trailing ones
            // blue.
            for (int i = 0; i < pcount; i++) {
                ((TextView) actualNumsView.getChildAt(i)).setText(perdictNums[i]);
                ((TextView) actualNumsView.getChildAt(i)).setTextColor(context.getResources().getColor(R.color.red1));
            }

            // Example: seven numbers for shuangseqiu turn only the seventh blue, while daletou
            // turns the last two blue.
            if (key.equals("shuangseqiu") || key.equals("qilecai")) {
                ((TextView) actualNumsView.getChildAt(pcount - 1)).setTextColor(context.getResources().getColor(R.color.blue1));
            }
            if (key.equals("daletou")) {
                ((TextView) actualNumsView.getChildAt(pcount - 1)).setTextColor(context.getResources().getColor(R.color.blue1));
                ((TextView) actualNumsView.getChildAt(pcount - 2)).setTextColor(context.getResources().getColor(R.color.blue1));
            }
        }

        //预测值
        context = owner.getContext();
        WrapLinearLayout predictView = item.predictNumsContainer;
        String monthDetail = entity.monthDetail;
        String weekdetail = entity.weekDetail;
        key = owner.lotteryKey;
        basicCharge = entity.basicCharge;
        // Without a context, a container, a predicted string or a lottery key, the predicted row
        // is left as it is.
        if (context == null || predictView == null || TextUtils.isEmpty(weekdetail) || TextUtils.isEmpty(key)) {
            //do nothing
        } else {
            TextView view1 = (TextView) LayoutInflater.from(context).inflate(R.layout.item_predict_num, null, false);
            Paint paint = view1.getPaint();
            float fontWidth = paint.measureText("00");
            int cellSize = (int) fontWidth;
            predictView.setCellHeight(cellSize);
            predictView.setCellWidth(cellSize);
            String predictNums = weekdetail;
            // && binds tighter than ||, so this means fucai3d with ids 20 to 22, or pailie3 with
            // ids 42 to 44; there each star gets its own cell, e.g. "1*2" becomes "1,*,2".
            if ("fucai3d".equals(key) && (lotteryId == 20 || lotteryId == 21 || lotteryId == 22) || "pailie3".equals(key)
                    && (lotteryId == 42 || lotteryId == 43 || lotteryId == 44)) {

                predictNums = weekdetail.replace("*", ",*,");
            }

            // Counted after the star expansion, so each star gets a cell.
            if (predictView.getChildCount() == 0) {
                int tcount = predictNums.split(",").length;
                for (int i = 0; i < tcount; i++) {
                    TextView cellView = (TextView) LayoutInflater.from(context).inflate(R.layout.item_predict_num, null, false);
                    cellView.setWidth(cellSize);
                    cellView.setHeight(cellSize);
                    predictView.addView(cellView);
                }
            }
            String[] monthNums = predictNums.split(",");
            for (int i = 0; i < monthNums.length; i++) {
                // Tokens with no matching cell are skipped.
                if (predictView.getChildAt(i) != null) {
                    ((TextView) predictView.getChildAt(i)).setText(monthNums[i]);
                    ((TextView) predictView.getChildAt(i)).setTextColor(context.getResources().getColor(R.color.black2));
                    ((TextView) predictView.getChildAt(i)).setBackgroundDrawable(null);
                    // Each cell is reset to black text with no background just above, before a
                    // helper may highlight it; monthDetail, split here, is what the helpers
                    // compare against.
                    String[] prenumbers = monthDetail.split(",");
                    // Each lottery key picks its helper and its own fixed ids; keys outside these
                    // five get only the plain reset.
                    if ("shuangseqiu".equals(key)) {
                        MasterPredictionFragment.highlightNumbers(context, predictView, lotteryId, monthNums, i, prenumbers, 9, 10, 11);
                    } else if ("daletou".equals(key)) {
                        MasterPredictionFragment.highlightNumbers(context, predictView, lotteryId, monthNums, i, prenumbers, 30, 31, 32, 33);
                    } else if ("qilecai".equals(key)) {
                        MasterPredictionFragment.highlightNumbers(context, predictView, lotteryId, monthNums, i, prenumbers);
                    } else if ("fucai3d".equals(key)) {
                        MasterPredictionFragment.highlightSplitNumbers(context, predictView, lotteryId, basicCharge, weekdetail, monthNums, i, prenumbers, 20, 21, 22);
                    } else if ("pailie3".equals(key)) {
                        MasterPredictionFragment.highlightSplitNumbers(context, predictView, lotteryId, basicCharge, weekdetail, monthNums, i, prenumbers, 42, 43, 44);
                    }
                }
            }
        }

        // The status counts the comma-separated entries of monthDetail and shows 0 when it is
        // empty, e.g. "03,07,11" shows 3.
        String correctNums = entity.monthDetail;
        int length = correctNums.split(",").length;
        int correctCount = 0;
        if (!TextUtils.isEmpty(correctNums)) {
            correctCount = length;
        }
        item.statusView.setText("中" + correctCount);

        return view;
    }

    @Override
    public final boolean onError(int tag, Object message, Object extra) {
        // Stops further page requests after a failed load.
        hasMore = false;
        AppUtils.showToastSafe("未成功获取数据, 请稍后重试", owner.getContext());
        return false;
    }

    @Override
    public final void onSuccess(int tag, Object data, Object extra) {
        PageState dt = (PageState) data;
        ArrayList items = dt.items;
        MasterPredictionFragment owner = this.owner;

        // The fragment's list is replaced with this page here rather than appended to.
        owner.issueItems = items;
        // Fewer than 20 items marks the last page. A page of 20 or more sets the cursor from its
        // last item's subtitle, which must parse as an integer or Integer.valueOf throws.
        if (items.size() < 20) {
            hasMore = false;
        } else {
            OrderDetail entity = (OrderDetail) CollectionsKt.last(owner.issueItems);
            lastIssueId = Integer.valueOf(entity.subtitle);
        }
        onPageLoaded(owner.issueItems);
    }
}
