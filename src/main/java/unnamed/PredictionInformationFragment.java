/*
 * Shows one master's predictions for a lottery issue in an XRecyclerView, with a header holding
 * the issue number and the draw result. When the "purchase_history" argument is set, the
 * predictions and winning numbers come from the arguments. Otherwise a server request fetches
 * them, and onSuccess fills the same fields. Both paths end in bindPredictionList, which needs
 * initViews to have run first, because it uses recyclerView and textSize set there.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import androidx.recyclerview.widget.DividerItemDecoration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelmebex.common.model.CurrentForecastBean;
import com.pelmebex.common.trend.TrendUtil;
import com.pelmebex.common.widget.xrecyclerview.XRecyclerView;
import com.pelmebex.core.R$id;
import com.pelmebex.core.R$layout;
import com.pelmebex.core.view.NumberView;
import com.pelmebex.core.view.NumsView;

import java.util.ArrayList;

import mango.common.a.HostActivity;

import org.json.JSONObject;

public class PredictionInformationFragment extends SpecFragment implements RequestCallback {
    public String lotteryKey;
    public String masterId;
    public String issue;
    public XRecyclerView recyclerView;
    public PredictionInfoAdapter adapter;
    public CurrentForecastBean.CurPredictBean curPredict;
    public ArrayList predictList = new ArrayList();
    public String winningNumbers;
    public int textSize;
    public View rootView;

    public PredictionInformationFragment() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R$layout.fragment_prediction_information,
                container, false);

        // The arguments bundle is read without a null check, so the fragment must be created with
        // arguments.
        boolean readRecordFromDisk = this.getArguments().getBoolean("purchase_history");
        Bundle args = this.getArguments();

        if (readRecordFromDisk) {
            this.predictList = args.getParcelableArrayList("curPredictList");

            // The loop leaves curPredict as the last list entry, the same choice onSuccess makes.
            for (int i = 0; i < this.predictList.size(); ++i) {
                this.curPredict = (CurrentForecastBean.CurPredictBean) this.predictList.get(i);
            }

            // The lottery key is taken from the record only when the record carries one. Otherwise
            // it stays unset and the title falls back in initViews.
            if (this.curPredict != null && !TextUtils.isEmpty(this.curPredict.lotteryKey)) {
                this.lotteryKey = this.curPredict.lotteryKey;
            }

            this.winningNumbers = this.getArguments().getString("kjData");
            this.initViews(this.rootView);
            // The purchase record carries no draw state: the issue counts as drawn once its
            // winning numbers ("kjData") are known.
            this.bindPredictionList(this.curPredict, TextUtils.isEmpty(this.winningNumbers) ? 0 : 1);
        } else {
            this.lotteryKey = args.getString("lottery_key");
            this.masterId = this.getArguments().getString("master_id");
            this.issue = this.getArguments().getString("issue");
            this.initViews(this.rootView);
            // Each showLoading is matched by dismissLoading in onSuccess or onError.
            this.showLoading();

            MasterApi masterApi = MasterApi.instance;

            // The query carries master_id, lottery_key and issue, taken from the arguments read
            // just above.
            String masterAndLotteryKey = StringHelper.newBuilderWith5("/v8/rank/masterpredictdetailnew?master_id=", this.masterId, "&lottery_key=", this.lotteryKey, "&issue=").append(this.issue).toString();
            String predictionInfoUrl = UrlBuilder.build(new String[]{masterAndLotteryKey});
            ApiRequest request = new ApiRequest();
            request.authType = 0;
            request.url = predictionInfoUrl;
            // The fragment itself receives the response through onSuccess or onError.
            request.callback = this;
            masterApi.makeRequest(request);
        }
        return this.rootView;
    }

    public final void bindPredictionList(CurrentForecastBean.CurPredictBean bean, int lotteryState) {
        // The adapter shares predictList and the winning numbers. The setup and header are added
        // on each call, and each path calls this once.
        this.adapter = new PredictionInfoAdapter(this.getContext(), this.predictList, this.winningNumbers);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        this.recyclerView.addItemDecoration(new DividerItemDecoration(this.getActivity(), 1));
        this.recyclerView.setLoadingMoreEnabled(false);
        this.recyclerView.setPullRefreshEnabled(false);
        this.recyclerView.setHomeStyle(true);
        this.recyclerView.setRefreshProgressStyle(-1);
        this.recyclerView.setLoadingMoreProgressStyle(-1);
        this.recyclerView.setAdapter(this.adapter);
        View predictionHeaderView = LayoutInflater.from(this.getActivity()).inflate(R$layout.item_prediction_information_head, this.recyclerView, false);
        TextView issueView = predictionHeaderView.findViewById(R$id.tv_item_prediction_information_issue);
        TextView predictionValidateText = predictionHeaderView.findViewById(R$id.tv_item_prediction_information_ball_number);
        NumsView numsView = predictionHeaderView.findViewById(R$id.nv_item_prediction_information_ball_number);
        View predictionValidateLine = predictionHeaderView.findViewById(R$id.view_item_prediction_information);
        // The issue is wrapped as "第<issue>期", so issue "088" shows "第088期". The header stays
        // blank without an issue.
        if (bean != null && !TextUtils.isEmpty(bean.issue)) {
            issueView.setText(new StringBuilder("第").append(bean.issue).append("期").toString());
        }

        // The pending text, the balls and the divider line appear only when there is at least one
        // prediction. The empty header is still added below.
        if (this.predictList != null && this.predictList.size() > 0) {
            // A state of zero or less means the issue has not been drawn yet, so "待开奖" is shown
            // instead of balls.
            if (lotteryState <= 0) {
                predictionValidateText.setVisibility(View.VISIBLE);
                predictionValidateText.setText("待开奖");
            } else {
                numsView.setVisibility(View.VISIBLE);

                String numbers = this.winningNumbers;
                // The balls are laid out in 7 columns by default, 3 for fucai3d and 8 for qilecai.
                numsView.columnCount = 7;
                if ("fucai3d".equals(this.lotteryKey)) {
                    numsView.columnCount = 3;
                }

                if ("qilecai".equals(this.lotteryKey)) {
                    numsView.columnCount = 8;
                }

                numsView.itemSpacing = AppUtils.dpToPx(this.getContext(), 4.0F);
                // Winning numbers arrive as one comma-separated string, one ball per part.
                String[] parts = numbers.split(",");
                int length = parts.length;

                // index of the first blue ball, if the lottery has blue balls
                int blueStart;
                boolean hasBlueBalls;
                // For shuangseqiu and qilecai the last part is blue. For daletou the last two are
                // blue. Other lotteries draw all parts red starting at index 0.
                if (!"shuangseqiu".equals(this.lotteryKey) && !"qilecai".equals(this.lotteryKey)) {
                    blueStart = 0;
                    hasBlueBalls = false;
                } else {
                    blueStart = length - 1;
                    hasBlueBalls = true;
                }

                // For daletou, "01,05,12,20,33,04,09" has length 7, so blueStart is 5: five red
                // balls, then two blue ones.
                if ("daletou".equals(this.lotteryKey)) {
                    blueStart = length - 2;
                    hasBlueBalls = true;
                }

                if (hasBlueBalls) {
                    for (int i = 0; i < blueStart; i++) {
                        numsView.addSubItems(createRedNumberView(parts[i]));
                    }

                    for (; blueStart < length; blueStart++) {
                        String text = parts[blueStart];
                        NumberView blueBall = NumberView.createBlueBall(this.getContext(), text, true, 0.85F, 0);
                        float size = this.textSize;
                        // textSize is already in pixels, which is why the pixel unit is given
                        // here.
                        blueBall.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                        blueBall.textScale = 0.84F;
                        blueBall.backgroundColor = Color.parseColor("#e7f3fa");
                        blueBall.textColor = Color.parseColor("#1e7fd9");
                        blueBall.outRingColor = Color.parseColor("#abcce8");
                        blueBall.showOutRing = true;
                        numsView.addSubItems(blueBall);
                    }
                } else {
                    // Without blue balls blueStart is 0, so every part becomes a red ball.
                    for (; blueStart < length; blueStart++) {
                        numsView.addSubItems(createRedNumberView(parts[blueStart]));
                    }
                }

                // The balls are display only and take no taps.
                numsView.setAllNumbersClickable(false);
            }

            predictionValidateLine.setVisibility(View.VISIBLE);
        }

        this.recyclerView.addHeaderView(predictionHeaderView);
    }

    public final void initViews(View view) {
        // The title bar is set only when the host is a HostActivity. An empty key falls back to
        // shuangseqiu before being mapped to its display name.
        if (this.getActivity() instanceof HostActivity) {
            ((HostActivity) this.getActivity()).showTitleBar();
            HostActivity host = (HostActivity) this.getActivity();
            String key = this.lotteryKey;
            if (TextUtils.isEmpty(key)) {
                key = "shuangseqiu";
            }

            key = TrendUtil.getDisplayName(key);
            host.setTitleText(key);
        }

        // 15dp is converted once here and reused for every ball's text size.
        this.textSize = AppUtils.dpToPx(this.getContext(), 15.0F);
        this.recyclerView = view.findViewById(R$id.xrv_prediction_information);
    }

    /**
     * Builds one red ball with the shared red styling. The blue balls in bindPredictionList use
     * the same size and scale with blue colours.
     */
    public final NumberView createRedNumberView(String text) {
        NumberView redBall = NumberView.createRedBall(this.getContext(), text, true, 0.85F, 0);
        float size = this.textSize;
        redBall.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        redBall.textScale = 0.84F;
        redBall.backgroundColor = Color.parseColor("#fae9ec");
        redBall.textColor = Color.parseColor("#d81e36");
        redBall.outRingColor = Color.parseColor("#fccdd0");
        redBall.showOutRing = true;
        return redBall;
    }

    @Override
    public final boolean onError(int requestId, Object response, Object tag) {
        // The spinner is cleared before the base class handles the error, and its result is
        // returned unchanged.
        this.dismissLoading();
        return super.onError(requestId, response, tag);
    }

    @Override
    public final void onSuccess(int requestId, Object jsonObject, Object tag) {
        this.dismissLoading();
        CurrentForecastBean currentForecastBean = CurrentForecastBean.fromJson((JSONObject) jsonObject);
        // The new predictions are appended to the existing list, which bindPredictionList hands to
        // the adapter.
        this.predictList.addAll(currentForecastBean.curPredicts);
        this.winningNumbers = currentForecastBean.kjData;

        if (this.predictList != null && this.predictList.size() > 0) {
            // The last prediction feeds the header, and the response's isLottery is passed as the
            // draw state. An empty response binds nothing, so no adapter or header is set.
            this.curPredict = (CurrentForecastBean.CurPredictBean) CollectionsKt.last(this.predictList);
            CurrentForecastBean.CurPredictBean current = this.curPredict;
            this.bindPredictionList(current, currentForecastBean.isLottery);
        }
    }
}
