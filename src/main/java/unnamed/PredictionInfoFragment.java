/*
 * Shows one master's prediction details for a lottery issue. The arguments supply the lottery key,
 * master id and issue, and loadPredictResult requests the detail. onSuccess fills the list and a
 * header with the issue and the drawn numbers as red and blue balls. For winning entries it also
 * sets up a button whose text and click target depend on the publish, free and paid flags and on a
 * daily view quota kept in shared preferences. The event subscription made in onCreateView is kept
 * in request and disposed in onDestroy or before a new subscription.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import androidx.recyclerview.widget.DividerItemDecoration;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelmebex.common.DoubleBallApplication;
import com.pelmebex.common.model.CurrentForecastBean;
import com.pelmebex.common.trend.TrendUtil;
import com.pelmebex.common.widget.xrecyclerview.XRecyclerView;
import com.pelmebex.core.R;
import com.pelmebex.core.view.NumberView;
import com.pelmebex.core.view.NumsView;
import com.tencent.tauth.Tencent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import mango.common.a.HostActivity;

import org.json.JSONObject;

public class PredictionInfoFragment extends SpecFragment implements RequestCallback {

    public PredictionInfoAdapter adapter;
    public XRecyclerView recyclerView;
    /**
     * Final, and refilled in place by onSuccess before the adapter is notified.
     */
    public final ArrayList<CurrentForecastBean.CurPredictBean> predictions;
    public String masterId;
    public String lotteryKey;
    public String issue;
    /**
     * Ball text size in pixels, converted from 15dp in onCreateView; it must be set before any
     * ball is built.
     */
    public int textSize;
    public TextView ballNumberView;
    public View divider;
    public View winGroup;
    public TextView issueView;
    public NumsView numsView;
    public TextView awardView;
    public TextView checkButton;
    public View headerView;
    public CallbackObserver request;
    /**
     * Drawn numbers as a comma-separated string taken from the response's kjData; it is still null
     * when the adapter is first built.
     */
    public String latestResult;

    public PredictionInfoFragment(){
        predictions = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Kept in headerView and returned at the end as the fragment's root view.
        headerView = layoutInflater.inflate(R.layout.fragment_prediction_info, viewGroup, false);
        // getArguments must not be null. A missing key leaves its field null, and the null is then
        // joined into the request URL as the text "null".
        lotteryKey = getArguments().getString("lottery_key");
        masterId = getArguments().getString("master_id");
        issue = getArguments().getString("issue");
        View view = headerView;
        // When no lottery key was passed, the title falls back to the display name for
        // shuangseqiu.
        if (getActivity() instanceof HostActivity) {
            ((HostActivity) getActivity()).showTitleBar();
            ((HostActivity) getActivity()).setTitleText(TrendUtil.getDisplayName(TextUtils.isEmpty(lotteryKey) ? "shuangseqiu" : lotteryKey));
        }

        textSize = AppUtils.dpToPx(getContext(), 15.0f);
        recyclerView = view.findViewById(R.id.xrv_prediction_information);
        checkButton = view.findViewById(R.id.btn_check);
        adapter = new PredictionInfoAdapter(getContext(), predictions, latestResult);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // 1 is DividerItemDecoration.VERTICAL, which draws a divider between rows.
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        // Pull-to-refresh and load-more are both off, so gestures never refresh the list.
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setHomeStyle(true);
        recyclerView.setRefreshProgressStyle(-1);
        recyclerView.setLoadingMoreProgressStyle(-1);
        recyclerView.setAdapter(adapter);
        //HEADER
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.prediction_info_header, recyclerView, false);
        issueView = header.findViewById(R.id.tv_item_prediction_information_issue);
        ballNumberView = header.findViewById(R.id.tv_item_prediction_information_ball_number);
        numsView = header.findViewById(R.id.nv_item_prediction_information_ball_number);
        divider = header.findViewById(R.id.view_item_prediction_information);
        winGroup = header.findViewById(R.id.win_group);
        awardView = header.findViewById(R.id.tv_award);
        // The header must be attached and its views found before loadPredictResult, because
        // onSuccess writes into them.
        recyclerView.addHeaderView(header);
        loadPredictResult();
        SubscribeTask observable = TypedDelegate.getInstance().buildDeserializer(AppEvent.class);
        MultiTypeCallback filter = new MultiTypeCallback((byte) 19);
        MultiModeCallback callback = new MultiModeCallback(this, (byte) 16);
        TypedCallback errorCallback = new TypedCallback((byte) 19);
        CallbackObserver observer = new CallbackObserver(callback, errorCallback);
        // Only the login-success event (status 2) reloads the prediction result.
        if (request != null && !request.isDisposed()) {
            io.reactivex.internal.disposables.DisposableHelper.dispose(request);
        }
        // Subscribes only after any earlier observer is disposed, then keeps the new one in
        // request so onDestroy can dispose it.
        observable.filter(filter).subscribe(observer);
        request = observer;
        return headerView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops event delivery to the destroyed fragment; an observer that is already
        // disposed is left alone.
        if(request !=null && !request.isDisposed()){
            io.reactivex.internal.disposables.DisposableHelper.dispose(request);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request 2011 reloads only when the result code is RESULT_OK.
        if (requestCode == 2011 && resultCode == Activity.RESULT_OK) {
            loadPredictResult();
        }
        if (requestCode == 10103 || requestCode == 10104) {
            Tencent.onActivityResultData(requestCode, resultCode, intent, ShareUtils.INSTANCE.qqListener);
        }
    }

    /**
     * Builds a red ball with the same 0.85 scale, text size and text scale as the blue balls built
     * in onSuccess, but with the red palette colors.
     */
    public NumberView createRedBall(String num) {
        NumberView ball = NumberView.createRedBall(getContext(), num, true, 0.85f, 0);
        ball.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        ball.textScale = 0.84f;
        ball.backgroundColor = Color.parseColor("#fae9ec");
        ball.textColor = Color.parseColor("#d81e36");
        ball.outRingColor = Color.parseColor("#fccdd0");
        ball.showOutRing = true;
        return ball;
    }

    /**
     * Calls showLoading before sending. Both onSuccess and onError call dismissLoading when the
     * response arrives.
     */
    public void loadPredictResult() {
        showLoading();
        MasterApi client = MasterApi.instance;
        // The master id, lottery key and issue are joined into the query string as they are, and
        // the full path goes through UrlBuilder.build. Setting params.callback to this routes the
        // response to onSuccess or onError.
        String url = UrlBuilder.build(new String[]{"/v8/rank/predictresultdetail?master_id=" + masterId + "&lottery_key=" + lotteryKey + "&issue=" + issue});
        ApiRequest params = new ApiRequest();
        params.authType = 0;
        params.url = url;
        params.callback = this;
        client.makeRequest(params);
    }

    @Override
    public boolean onError(int status, Object errResp, Object data) {
        // Hides the loading indicator first; the superclass then handles the error and decides the
        // return value.
        dismissLoading();
        return super.onError(status, errResp, data);
    }


    @Override
    public void onSuccess(int status, Object resp, Object data) {
        dismissLoading();
        // resp is cast to JSONObject, so the callback must deliver a parsed object.
        CurrentForecastBean CurPredicts = CurrentForecastBean.fromJson((JSONObject) resp);
        // Replaces the predictions already held, so a reload after request 2011 shows only the
        // new ones.
        predictions.clear();
        predictions.addAll(CurPredicts.curPredicts);
        // The adapter was built before any result existed, so its lottery field is updated here
        // before the refresh.
        latestResult = CurPredicts.kjData;
        adapter.lottery = (latestResult);
        adapter.notifyDataSetChanged();
        // With no predictions, the header, win group, button and divider are not touched.
        if (predictions.size() > 0) {
            // The header's issue comes from the last prediction in the list; for example, issue
            // 105 is shown wrapped in the issue prefix and suffix.
            CurrentForecastBean.CurPredictBean curPredictBean = (CurrentForecastBean.CurPredictBean) CollectionsKt.last(predictions);
            if (curPredictBean != null && !TextUtils.isEmpty(curPredictBean.issue)) {
                issueView.setText(new StringBuilder("第").append(curPredictBean.issue).append("期").toString());
            }

            if(predictions.size()>0){

                // When isLottery is 0 or less, only the pending text is shown. The numbers, win
                // group and check button are set up only when it is positive.
                if(CurPredicts.isLottery <=0){
                    ballNumberView.setVisibility(View.VISIBLE);
                    ballNumberView.setText("待开奖");
                }else {

                    numsView.setVisibility(View.VISIBLE);
                    numsView.removeAllViews();
                    NumsView nv = numsView;
                    String numbers = latestResult;
                    boolean playBlue = false;
                    nv.itemSpacing = (AppUtils.dpToPx(getContext(), 4.0f));
                    // Each comma-separated value becomes one ball and one column, so seven numbers
                    // give columnCount 7. latestResult must not be null here.
                    String[] split = numbers.split(",");
                    nv.columnCount = (split.length);
                    int i = 0;
                    int length = split.length;
                    int blueStart = 0;
                    // shuangseqiu and qilecai show the last number as blue and daletou the last
                    // two; any other key shows all red. For daletou "01,05,12,23,30,04,09", length
                    // 7 gives blueStart 5, so five red balls and two blue. lotteryKey must be non-null
                    // here.
                    if (lotteryKey.equals("shuangseqiu") || lotteryKey.equals("qilecai")) {
                        blueStart = length - 1;
                        playBlue = true;
                    }
                    if (lotteryKey.equals("daletou")) {
                        blueStart = length - 2;
                        playBlue = true;
                    }
                    // The red loop stops at blueStart and the blue loop goes on from there, so
                    // each value is drawn exactly once.
                    if (playBlue) {
                        while (i < blueStart) {
                            nv.addSubItems(createRedBall(split[i]));
                            i++;
                        }
                        while (blueStart < length) {
                            NumberView ball = NumberView.createBlueBall(getContext(), split[blueStart], true, 0.85f, 0);
                            ball.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                            ball.textScale = 0.84f;
                            ball.backgroundColor = Color.parseColor("#e7f3fa");
                            ball.textColor = Color.parseColor("#1e7fd9");
                            ball.outRingColor = Color.parseColor("#abcce8");
                            ball.showOutRing = true;
                            nv.addSubItems(ball);
                            blueStart++;
                        }
                    } else {
                        while (blueStart < length) {
                            nv.addSubItems(createRedBall(split[blueStart]));
                            blueStart++;
                        }
                    }
                    numsView.setAllNumbersClickable(false);

                    // The win group and check button change only when isWin is positive; otherwise
                    // they keep the visibility set in the layout.
                    if(CurPredicts.isWin >0){
                        winGroup.setVisibility(View.VISIBLE);
                        awardView.setText(CurPredicts.awards);
                        if(CurPredicts.isPublish >0){
                            checkButton.setVisibility(View.VISIBLE);
                            // When isFree is positive, isPaid picks between
                            // CurrentForecastClickListener and RankDetailClickListener. Otherwise
                            // the daily quota below decides.
                            if(CurPredicts.isFree >0){
                                if(CurPredicts.isPaid > 0){
                                    checkButton.setText("查看最新预测");
                                    checkButton.setOnClickListener(new CurrentForecastClickListener(this, CurPredicts));
                                }else{
                                    checkButton.setText("立即付费查看最新预测");
                                    checkButton.setOnClickListener(new RankDetailClickListener(this, CurPredicts));
                                }
                            }else{
                                //测量当天是否可查看
                                boolean contains = false;
                                boolean canView = true;
                                PrefsHolder prefsHolder = PrefsHolder.INSTANCE;
                                String str2 = lotteryKey;
                                String str3 = CurPredicts.willIssue;
                                String str4 = masterId;
                                SharedPreferences prefs = prefsHolder.prefs;
                                // Preferences map the lottery key to the latest willIssue, and
                                // that issue to a string of the master ids already viewed.
                                // contains is true when masterId occurs in that string. If any of
                                // the three values is empty, contains stays false and the quota
                                // check runs.
                                if (!TextUtils.isEmpty(str2) && !TextUtils.isEmpty(str3) && !TextUtils.isEmpty(str4)) {
                                    String string = prefs.getString(str2, "");
                                    if (str3.equals(string)) {
                                        contains = prefs.getString(str3, "").contains(str4);
                                    } else {
                                        // A new issue replaces the stored one for this lottery
                                        // key, and the old issue's viewed-id string is removed.
                                        SharedPreferences.Editor edit = prefs.edit();
                                        edit.putString(str2, str3);
                                        edit.apply();
                                        edit.commit();
                                        SharedPreferences.Editor edit2 = prefs.edit();
                                        edit2.remove(string);
                                        edit2.apply();
                                        edit2.commit();
                                    }
                                }
                                // A master already viewed for this issue is shown without using
                                // the quota.
                                if (!contains) {
                                    long lastTime = prefs.getLong("cur_time", 0);
                                    boolean sameDay;
                                    // With no stored time, sameDay is true. Otherwise the stored
                                    // and current times are both formatted as yyyy-MM-dd in the
                                    // default time zone and compared.
                                    if (lastTime == 0) {
                                        sameDay = true;
                                    } else {
                                        String a = new SimpleDateFormat("yyyy-MM-dd").format(lastTime);
                                        long curentTime = System.currentTimeMillis();
                                        sameDay = new SimpleDateFormat("yyyy-MM-dd").format(curentTime).endsWith(a);
                                    }
                                    if (sameDay) {

                                        // Each free view takes one from allow_count and appends
                                        // masterId to the issue's viewed string; at 0 the view is
                                        // refused. For example, allow_count 3 is saved as 2 and
                                        // the toast reports 2.
                                        int allowCount = prefs.getInt("allow_count", 0);
                                        if (allowCount != 0) {
                                            // A negative stored count is saved as 0, and this view
                                            // is still granted.
                                            if (allowCount - 1 < 0){
                                                allowCount = 0;
                                            }else{
                                                allowCount -=1;
                                            }
                                            SharedPreferences.Editor edit1 = prefs.edit();
                                            edit1.putInt("allow_count", allowCount);
                                            edit1.apply();
                                            edit1.commit();
                                            SharedPreferences.Editor edit2 = prefs.edit();
                                            edit2.putString(str3, prefs.getString(str3, "") + str4);
                                            edit2.apply();
                                            edit2.commit();
                                            int i3 = allowCount;
                                            AppUtils.showToastSafe("当天还可查看" + i3 + "名专家", DoubleBallApplication.instance);
                                        } else {
                                            canView = false;
                                        }

                                    } else {
                                        // On a different day the stored time is reset to now,
                                        // allow_count is set to 0 and this view is refused.
                                        SharedPreferences.Editor edit = prefs.edit();
                                        edit.putLong("cur_time", System.currentTimeMillis());
                                        edit.apply();
                                        edit.commit();
                                        SharedPreferences.Editor edit2 = prefs.edit();
                                        edit2.putInt("allow_count", 0);
                                        edit2.apply();
                                        edit2.commit();
                                        canView = false;
                                    }
                                }
                                // canView picks between the free-view text with
                                // CurrentForecastClickListener and the share prompt with
                                // ForecastShareClickListener.
                                if(canView){
                                    checkButton.setText("免费查看最新预测");
                                    checkButton.setOnClickListener(new CurrentForecastClickListener(this, CurPredicts));
                                }else{
                                    checkButton.setText("分享后可免费查看专家");
                                    checkButton.setOnClickListener(new ForecastShareClickListener(this, CurPredicts));
                                }
                            }


                        }

                    }
                }
            }
            // Shown whenever at least one prediction arrived, whether or not the draw result is
            // out.
            divider.setVisibility(View.VISIBLE);
        }
    }
}
