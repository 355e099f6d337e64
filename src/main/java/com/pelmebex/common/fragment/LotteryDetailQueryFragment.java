/*
 * Shows the draw result and prize table for one lottery, first from the cached latest draw and
 * then for any issue number the user types. onCreateView reads the lottery key, fills the page
 * from the cached first result by calling onSuccess directly, and wires the submit button. onClick
 * checks the issue and asks MasterApi for it with this fragment as callback, so the reply lands in
 * onSuccess or onError. onSuccess rebuilds the winner table with createRow and createCell, and
 * each row is a LinearLayoutWithSameChildrenHeight so its cells share one height.
 */
package com.pelmebex.common.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.pelmebex.common.lotteryopen.LotteryItem;
import com.pelmebex.common.lotteryopen.lotteryconfig.LotteryConfig;
import com.pelmebex.common.lotteryopen.lotteryresult.LotteryResult;
import com.pelmebex.common.lotteryopen.lotteryresult.RedOnlyLotteryResult;
import com.pelmebex.common.trend.TrendUtil;
import com.pelmebex.core.R;
import com.pelmebex.core.view.CommonDialog;
import com.pelmebex.core.view.LotteryResultView2;

import java.text.DecimalFormat;
import java.util.HashMap;

import unnamed.AppUtils;
import unnamed.LotteryCache;
import unnamed.MasterApi;
import unnamed.RequestCallback;
import unnamed.SpecFragment;
import unnamed.TimeFormatUtils;

/**
 * 开奖详情界面的查询界面
 */
public class LotteryDetailQueryFragment extends SpecFragment implements View.OnClickListener, RequestCallback {
    /**
     * Key into LotteryCache.entries and LotteryCache.configs, set from the "lottery_key" argument
     * in onCreateView.
     */
    public String lotteryKey;
    public View rootView;
    /**
     * Cached latest result for the key; stays null when the cache has no entry for it.
     */
    public LotteryResult lotteryResult;
    public TextView submitButton;
    public EditText issueEditText;
    /**
     * Groups whole numbers with commas for the sales and pool rows, e.g. 123456789 becomes
     * 123,456,789.
     */
    public final DecimalFormat amountFormat = new DecimalFormat("#,###");


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_lottery_query_detail, container, false);
        View view = rootView;

        final String lotteryKey = getArguments().getString("lottery_key");
        this.lotteryKey = lotteryKey;
        applySpecTitle(TrendUtil.getDisplayName(lotteryKey) + "开奖详情", rootView);

        issueEditText = (EditText) view.findViewById(R.id.lottery_quest_detail_issue_et);
        submitButton = (TextView) view.findViewById(R.id.lottery_quest_detail_submit_query_btn);
        // Both branches below end the loading state: the empty-cache branch directly, the other
        // through onSuccess.
        showLoading();

        HashMap lotteryItemMap = LotteryCache.entries;
        // Leaves the page empty when the cache map, the item or its first result is missing.
        if (lotteryItemMap == null || lotteryItemMap.get(lotteryKey) == null || ((LotteryItem) lotteryItemMap.get(lotteryKey)).firstResult == null) {
            dismissLoading();
        } else {
            lotteryResult = ((LotteryItem) lotteryItemMap.get(lotteryKey)).firstResult;
            issueEditText.setHint("请输入您要查询的期号，如" + lotteryResult.issue + "。");
            // Reuses the request success path with action 0, so the first screen is drawn the same
            // way as a queried issue.
            onSuccess(0, lotteryResult, null);
        }
        submitButton.setOnClickListener(this);

        return rootView;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.lottery_quest_detail_submit_query_btn) {
            // Rejects empty input and anything of four characters or fewer: "1234" shows the
            // toast, "12345" is sent.
            if (TextUtils.isEmpty(issueEditText.getText().toString()) || issueEditText.getText().toString().length() <= 4) {
                AppUtils.showToastSafe("请输入正确的期号", getActivity());
                return;
            }
            //隐藏键盘
            if (getActivity() != null) {
                // Hides the soft keyboard using the window token of the currently focused view.
                InputMethodManager inputManager = (InputMethodManager) getActivity()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(getActivity().getCurrentFocus()
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
            MasterApi.instance.getLotteryDetailByIssue(this, (LotteryConfig) LotteryCache.configs.get(lotteryKey), issueEditText.getText().toString());
        }
    }



    @Override
    public final boolean onError(int e, Object data2, Object data) {
        dismissLoading();

        // Switches to the empty layout: result views and the winner table are hidden, and the
        // header still names the issue the user typed.
        AppUtils.setVisibilityAll(View.GONE, rootView.findViewById(R.id.winner_detail));
        AppUtils.setVisibilityAll(View.VISIBLE, rootView.findViewById(R.id.no_detail_layout));
        AppUtils.setVisibilityAll(View.GONE, rootView.findViewById(R.id.time));
        AppUtils.setVisibilityAll(View.GONE, rootView.findViewById(R.id.lottery_result));
        AppUtils.setVisibilityAll(View.GONE, rootView.findViewById(R.id.lottery_view));
        AppUtils.setVisibilityAll(View.GONE, rootView.findViewById(R.id.extra_lottery_view));
        ((TextView) rootView.findViewById(R.id.issue)).setText(Html.fromHtml(issueEditText.getText().toString() + "<font color=\"black\">期开奖结果</font>"));
        return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void onSuccess(int action, Object data, Object data2) {
        LotteryResult result = (LotteryResult) data;
        dismissLoading();
        // A null result, or one without an issue, counts as no data and only shows the error
        // dialog.
        if (result != null && !TextUtils.isEmpty(result.issue)) {
            if (rootView != null) {
                ((TextView) rootView.findViewById(R.id.issue)).setText(Html.fromHtml(result.issue + "<font color=\"black\">期开奖结果</font>"));
                AppUtils.setVisibilityAll(View.VISIBLE, rootView.findViewById(R.id.time));
                AppUtils.setTextById(R.id.time, TimeFormatUtils.formatMonthDay(result.timestamp) + "开奖  " + TimeFormatUtils.getWeekdayName(result.timestamp), rootView);
                // Only the "fucai3d" code uses lottery_view plus the optional extra row; every
                // other lottery is drawn in lottery_result.
                boolean f3d = "fucai3d".equals(result.config.code);
                if (f3d) {
                    AppUtils.setVisibilityAll(View.VISIBLE, rootView.findViewById(R.id.lottery_result_f3d));
                    AppUtils.setVisibilityAll(View.VISIBLE, rootView.findViewById(R.id.lottery_view));
                    ((LotteryResultView2) rootView.findViewById(R.id.lottery_view)).setLotteryResult(result);
                    if (TextUtils.isEmpty(result.extra)) {
                        AppUtils.setVisibilityAll(View.GONE, rootView.findViewById(R.id.shiji_container));
                    } else {
                        RedOnlyLotteryResult dummy = new RedOnlyLotteryResult();
                        // The comma-separated extra numbers are wrapped in a red-only result so
                        // the same LotteryResultView2 can draw them, e.g. "1,2,3" gives three red
                        // balls.
                        dummy.redBalls = result.extra.split(",");
                        AppUtils.setVisibilityAll(View.VISIBLE, rootView.findViewById(R.id.shiji_container));
                        AppUtils.setVisibilityAll(View.VISIBLE, rootView.findViewById(R.id.extra_lottery_view));
                        ((LotteryResultView2) rootView.findViewById(R.id.extra_lottery_view)).setLotteryResult(dummy);
                    }
                } else {
                    AppUtils.setVisibilityAll(View.VISIBLE, rootView.findViewById(R.id.lottery_result));
                    ((LotteryResultView2) rootView.findViewById(R.id.lottery_result)).setLotteryResult(result);
                }
                LinearLayout tableView = (LinearLayout) rootView.findViewById(R.id.winner_detail);
                View emptyView = rootView.findViewById(R.id.no_detail_layout);
                FragmentActivity activity = getActivity();
                // Clearing first stops rows from an earlier query piling up under the new ones.
                tableView.removeAllViews();
                // The empty layout is hidden only when at least one winner row exists; otherwise
                // the table stays empty and the empty layout keeps its current visibility.
                if (result.winnerDetails != null && result.winnerDetails.size() > 0) {
                    AppUtils.setVisibilityAll(View.VISIBLE, tableView);
                    LinearLayout tr = createRow(activity, "奖级", "注数", "金额", false);
                    tableView.addView(tr);
                    for (int i = 0; i < result.winnerDetails.size(); i++) {
                        LinearLayout row = createRow(activity, result.winnerDetails.get(i).name, String.valueOf(result.winnerDetails.get(i).count), result.winnerDetails.get(i).money, false);
                        tableView.addView(row);
                    }
                    if (!TextUtils.isEmpty(result.amount)) {
                        // Sales and pool rows pass a null amount, so they render as two columns;
                        // the value is parsed as a long, e.g. "5000000" shows as "5,000,000 元".
                        LinearLayout trRow = createRow(activity, "销售额", amountFormat.format(Long.valueOf(result.amount)) + " 元", null, false);
                        tableView.addView(trRow);
                    }
                    if (!TextUtils.isEmpty(result.balance)) {
                        // Passing last=true gives this row the bottom margin that closes the
                        // table.
                        LinearLayout trRow = createRow(activity, getString(R.string.jiang_chi), amountFormat.format(Long.valueOf(result.balance)) + " 元", null, true);
                        tableView.addView(trRow);
                    }
                    AppUtils.setVisibilityAll(View.GONE, emptyView);
                }
            }
        } else {
            CommonDialog.showDialog(getActivity(), "出错了", "对不起，暂无数据，请稍后再试。", "确定", true, null);
        }
    }

    /**
     * With an amount the cell weights are 3, 5, 5; without one the second cell takes 10 against 3.
     * Margins are left, top, right, bottom in pixels: only the rightmost cell gets a right margin
     * and only a last row a bottom margin, so neighbouring cells share one 1-pixel gap.
     */
    public static LinearLayout createRow(FragmentActivity activity, String m, String n, String amount, boolean last) {
        LinearLayoutWithSameChildrenHeight row = new LinearLayoutWithSameChildrenHeight(activity);
        float weightN = 10f;
        float weightAmount = 0f;
        if (amount != null) {
            weightN = 5f;
            weightAmount = 5f;
        }
        row.addView(createCell(activity, m, 3f, new int[]{1, 1, 0, last ? 1 : 0}));
        if (amount != null) {
            row.addView(createCell(activity, n, weightN, new int[]{1, 1, 0, last ? 1 : 0}));
            row.addView(createCell(activity, amount, weightAmount, new int[]{1, 1, 1, last ? 1 : 0}));
        } else {
            row.addView(createCell(activity, n, weightN, new int[]{1, 1, 1, last ? 1 : 0}));
        }
        return row;
    }

    /**
     * Width 0 with a weight lets the row split its width by weight; margins must hold four entries
     * in left, top, right, bottom order.
     */
    public static TextView createCell(Context context, String text, float weight, int[] margins) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.leftMargin = margins[0];
        params.topMargin = margins[1];
        params.rightMargin = margins[2];
        params.bottomMargin = margins[3];
        params.weight = weight;
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.BLACK);
        textView.setText(text);
        textView.setBackgroundColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setLayoutParams(params);
        textView.setPadding(8, 30, 8, 30);
        params.gravity = Gravity.CENTER;
        return textView;
    }

    /**
     * Row that remeasures its children to the height of the tallest one, so cell backgrounds line
     * up when one cell's text wraps.
     */
    public static class LinearLayoutWithSameChildrenHeight extends LinearLayout {
        public LinearLayoutWithSameChildrenHeight(Context context) {
            super(context);
        }

        @Override
        public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            int count = getChildCount();
            int max = 0;
            int min = -Integer.MAX_VALUE;
            for (int i = 0; i < count; i++) {
                View child = getChildAt(i);
                int childHeight = child.getMeasuredHeight();
                max = Math.max(childHeight, max);
                min = Math.min(childHeight, min);
            }
            if (max != min) {
                // EXACTLY specs fix each child at its own measured width and the tallest height,
                // e.g. cells measured at 60, 90 and 60 pixels are all remeasured to 90.
                int childHeightSpec = View.MeasureSpec.makeMeasureSpec(max, View.MeasureSpec.EXACTLY);
                for (int i = 0; i < count; i++) {
                    View child = getChildAt(i);
                    int childWidthSpec = View.MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), View.MeasureSpec.EXACTLY);
                    child.measure(childWidthSpec, childHeightSpec);
                }
            }
        }
    }
}
