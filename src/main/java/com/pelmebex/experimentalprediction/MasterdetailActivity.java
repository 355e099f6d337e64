/*
 * Shows a master's prediction details for one lottery: the current prediction kinds as tabs of a
 * ViewPager, plus a collect toggle. onCreate reads the master, lottery and prediction ids from the
 * intent, wires the views, starts the load through showLoadingDialog and subscribes to an event
 * stream that onDestroy disposes. Each load result is stored in CurrentForecastHolder, announced
 * with a pay_success broadcast and turned into one fragment per prediction kind. onStop and
 * onResume use AppState.shareStarted to decide when to write share counters to shared preferences
 * and dispatch an AppEvent.
 */
package com.pelmebex.experimentalprediction;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelmebex.common.DoubleBallApplication;
import com.pelmebex.common.model.CurrentForecastBean;
import com.pelmebex.common.trend.TrendUtil;
import com.pelmebex.core.R$id;
import com.pelmebex.core.R$layout;
import com.pelmebex.core.R$style;
import com.pelmebex.core.base.ActivityBase;
import com.pelmebex.core.view.HeadPortraitView;
import com.pelmebex.core.view.LoadingDialog;
import com.pelmebex.experimentalprediction.view.IconFlexLayout;
import com.tencent.tauth.Tencent;

import unnamed.AppEvent;
import unnamed.AppState;
import unnamed.AppUtils;
import unnamed.PredictionDetailData;
import unnamed.CallbackObserver;
import unnamed.CommonUtils;
import unnamed.ComponentRegistry;
import unnamed.CurrentForecastFragment;
import unnamed.CurrentForecastHolder;
import unnamed.FavoriteCallback;
import unnamed.ForecastCallback;
import unnamed.MasterApi;
import unnamed.MultiTypeCallback;
import unnamed.MultiTypePagerAdapter;
import unnamed.PagerPageChangeListener;
import unnamed.PrefsHolder;
import unnamed.ServiceLocator;
import unnamed.TypedDelegate;
import io.reactivex.internal.disposables.DisposableHelper;

public class MasterdetailActivity extends ActivityBase implements View.OnClickListener {

    public TextView collectText, readCollectText;
    public LinearLayout collectContainer;
    public ImageView collectIcon;
    /**
     * Whether the master is currently marked collected; onClick picks the request code and
     * callback variant from it.
     */
    public boolean collected = false;
    public String masterId = "";
    public String lotteryKey = "";
    public String predictId = "";
    public ViewPager previousPager;
    public LoadingDialog loadingDialog;
    /**
     * Held only so onDestroy can dispose the event subscription made in onCreate.
     */
    public CallbackObserver subscription;
    /**
     * Counts onStop calls since the last onResume; onResume resets it to 0.
     */
    public int resumeCount = 0;
    /**
     * Set by onStop when a share appears to have started, and consumed by the next onResume.
     */
    public boolean pendingShare = false;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R$layout.fragment_experts_prediction_details_dl);
        loadingDialog = new LoadingDialog(this, R$style.load_dialog_style);
        String des = "";
        if (!TextUtils.isEmpty(des)) {
            loadingDialog.setDescription(View.VISIBLE, des);
        } else {
            loadingDialog.setDescription(View.GONE, des);
        }
        loadingDialog.setCanceledOnTouchOutside(false);

        Intent intentIn = getIntent();
        intentIn.getStringExtra("first_page");
        intentIn.getStringExtra("pages");
        // getStringExtra returns null for a missing extra, so masterId and lotteryKey may be null.
        // Only predictId is turned into an empty string below.
        masterId = intentIn.getStringExtra("master_id");
        lotteryKey = intentIn.getStringExtra("lottery_key");
        intentIn.getStringExtra("reason");
        String predictIdExtra = intentIn.getStringExtra("predict_id");
        predictId = predictIdExtra != null ? predictIdExtra : "";
        AppUtils.setTextById(R$id.page_header_title, "预测详情页", this);
        // An empty or null lotteryKey falls back to a fixed subtitle; showLoadingDialog also skips
        // loading in that case.
        AppUtils.setTextById(R$id.page_header_title_dou_sub, !TextUtils.isEmpty(lotteryKey) ? TrendUtil.getDisplayName(lotteryKey) : "双色球", this);
        AppUtils.setTextById(R$id.introduction, "", this);
        findViewById(R$id.back_btn).setOnClickListener(this);
        TabLayout previousTab = (TabLayout) findViewById(R$id.tl_previous_forecast_head);
        previousPager = (ViewPager) findViewById(R$id.vp_previous_forecast);
        // This limit is provisional; a successful load replaces it with one less than the page
        // count.
        previousPager.setOffscreenPageLimit(5);
        collectText = (TextView) findViewById(R$id.tv_prediction_detail_collect);
        TextView moreText = (TextView) findViewById(R$id.tv_prediction_detail_more);
        TextView readNumberText = (TextView) findViewById(R$id.tv_prediction_detail_read_number);
        readCollectText = (TextView) findViewById(R$id.tv_prediction_detail_read_collect);
        TextView nameText = (TextView) findViewById(R$id.tv_prediction_detail_name);
        TextView reasonText = (TextView) findViewById(R$id.tv_prediction_detail_reason);
        TextView noWinText = (TextView) findViewById(R$id.tv_prediction_detail_no_win);
        TextView winNumberText = (TextView) findViewById(R$id.tv_experts_prediction_win_number);
        collectText.setOnClickListener(this);
        winNumberText.setOnClickListener(this);
        HeadPortraitView headPortrait = (HeadPortraitView) findViewById(R$id.hpv_prediction_detail_head);
        RelativeLayout reasonContainer = (RelativeLayout) findViewById(R$id.rl_prediction_detail_reason);
        collectContainer = (LinearLayout) findViewById(R$id.ll_prediction_detail_collect);
        LinearLayout tagsContainer = (LinearLayout) findViewById(R$id.ll_prediction_detail_badge);
        collectIcon = (ImageView) findViewById(R$id.iv_prediction_detail_collect);
        ImageView nameFlagIcon = (ImageView) findViewById(R$id.iv_prediction_detail_name);
        TextView matchCountText = (TextView) findViewById(R$id.hit_count);
        IconFlexLayout iconFlexLayout = (IconFlexLayout) findViewById(R$id.icflex);
        previousPager.addOnPageChangeListener(new PagerPageChangeListener(this));
        showLoadingDialog();
        MultiTypeCallback filter = new MultiTypeCallback((byte) 16);
        FavoriteCallback callback = new FavoriteCallback(MasterdetailActivity.this, (byte) 0);
        CallbackObserver observer = new CallbackObserver(callback, CommonUtils.FACTORY);
        // Only the "login_success" event reaches the callback.
        TypedDelegate.getInstance().buildDeserializer(String.class).filter(filter).subscribe(observer);
        subscription = observer;
    }

    public final void showLoadingDialog() {
        // Without a lottery key nothing is loaded and the dialog is not shown, so the pager stays
        // without an adapter.
        if (!TextUtils.isEmpty(lotteryKey)) {
            loadingDialog.show();
            // The master's current prediction of this lottery, as the fragment form of this page
            // (ExpertPredictionDetailFragment) loads it: one tab a prediction kind.
            ComponentRegistry registry = ServiceLocator.getInstance();
            PredictionDetailData store = (PredictionDetailData) registry.get(PredictionDetailData.class);
            // Looks up the shared PredictionDetailData and registers a new one on first use, so
            // later callers of the registry get the same instance.
            if (store == null) {
                store = new PredictionDetailData();
                registry.register(PredictionDetailData.class, store);
            }
            store.loadPredictDetail(new ForecastCallback() {
                @Override
                public void onForecast(CurrentForecastBean forecast) {
                    loadingDialog.dismiss();
                    // The forecast is stored before the broadcast is sent, so anything reacting to
                    // the broadcast can read the new forecast from the holder.
                    CurrentForecastHolder.getInstance().forecast = forecast;
                    // the pager keeps the tabs it already holds: they show the new forecast on this broadcast
                    sendBroadcast(new Intent("pay_success"));
                    ArrayList pages = new ArrayList();
                    ArrayList titles = new ArrayList();
                    // Each PredictInfo yields one fragment and one tab title at the same index.
                    // Every page gets its own predict_id and, as first_pre_id, the id this
                    // activity was opened with.
                    for (Object item : forecast.predictInfos) {
                        CurrentForecastBean.PredictInfo info = (CurrentForecastBean.PredictInfo) item;
                        Bundle bundle = new Bundle();
                        bundle.putString("master_id", masterId);
                        bundle.putString("lottery_key", lotteryKey);
                        bundle.putString("predict_id", String.valueOf(info.predictId));
                        bundle.putString("predict_name", info.predictName);
                        bundle.putString("first_pre_id", predictId);
                        CurrentForecastFragment page = new CurrentForecastFragment();
                        page.setArguments(bundle);
                        pages.add(page);
                        titles.add(info.predictName);
                    }
                    // With 4 kinds the limit becomes 3, which keeps every page alive; the guard
                    // avoids passing -1 when the forecast has no kinds.
                    if (pages.size() >= 1) {
                        previousPager.setOffscreenPageLimit(pages.size() - 1);
                    }
                    // Each load replaces any previous adapter with a new one, and
                    // setupWithViewPager rebuilds the tabs from its titles.
                    previousPager.setAdapter(new MultiTypePagerAdapter(getSupportFragmentManager(), pages, titles));
                    ((TabLayout) findViewById(R$id.tl_previous_forecast_head)).setupWithViewPager(previousPager);
                }

                @Override
                public void onError(int code, Object extra1, Object extra2) {
                    // The dialog is dismissed on both outcomes; on error the pager keeps whatever
                    // adapter it had.
                    loadingDialog.dismiss();
                    AppUtils.showToastSafe("获取当期数据失败", MasterdetailActivity.this);
                }
            }, masterId, lotteryKey, predictId);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        CallbackObserver subscription = this.subscription;
        if (subscription != null) {
            // Stops the event callbacks once the activity is destroyed.
            DisposableHelper.dispose(subscription);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Each resume restarts the stop count and clears the shared share flag, so a pending share
        // is only recognised by stops after this resume.
        resumeCount = 0;
        AppState.shareStarted = false;
        if (pendingShare) {
            pendingShare = false;
            // Writes the current time under cur_time and 5 under allow_count with two separate
            // editors, then shows a toast and dispatches AppEvent(2).
            SharedPreferences prefs = PrefsHolder.INSTANCE.prefs;
            SharedPreferences.Editor editor = prefs.edit();
            editor.putLong("cur_time", System.currentTimeMillis());
            editor.apply();
            editor.commit();
            editor = prefs.edit();
            editor.putInt("allow_count", 5);
            editor.apply();
            editor.commit();
            AppUtils.showToastSafe("分享成功", DoubleBallApplication.instance);
            TypedDelegate.getInstance().dispatch(new AppEvent(2));
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        resumeCount++;
        // Trace: resume sets the count to 0, the first stop makes it 1, and a second stop with no
        // resume between makes it 2. Only then, and only if AppState.shareStarted was set
        // meanwhile, is pendingShare raised for the next onResume.
        if (resumeCount == 2 && AppState.shareStarted) {
            AppState.shareStarted = false;
            pendingShare = true;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R$id.tv_prediction_detail_collect) {
            // The request code and the FavoriteCallback variant depend on the current collected
            // state; that callback handles the response.
            if (!collected) {
                MasterApi.instance.setFavMaster(1001, masterId, lotteryKey, new FavoriteCallback(MasterdetailActivity.this, (byte) 1));
            } else {
                MasterApi.instance.setFavMaster(1002, masterId, lotteryKey, new FavoriteCallback(MasterdetailActivity.this, (byte) 2));
            }
        } else if (id == R$id.tv_prediction_detail_more) {
        } else if (id == R$id.tv_experts_prediction_win_number) {
            AppUtils.openWebFragment(this, "/html/rank_honor");
        } else if (id == R$id.hpv_prediction_detail_head) {
        } else if (id == R$id.back_btn) {
            finish();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // These two request codes are forwarded to the Tencent SDK with the app-wide share
        // listener.
        if (requestCode == 10103 || requestCode == 10104) {
            Tencent.onActivityResultData(requestCode, resultCode, data, AppState.instance.shareListener);
        }
        // A successful result for request 2011 sends the pay_success broadcast and reloads, and a
        // successful reload sends it once more.
        if (requestCode == 2011 && resultCode == RESULT_OK) {
            Intent intent = new Intent();
            intent.setAction("pay_success");
            sendBroadcast(intent);
            showLoadingDialog();
        }
    }
}
