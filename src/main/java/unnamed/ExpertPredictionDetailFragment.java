/*
 * Shows one expert's prediction detail page. onCreateView reads the master, lottery and predict
 * ids from the arguments and binds the header views. It then creates an ExpertPredictionPresenter
 * paired with a PredictionDetailData and starts the detail loads, whose ForecastLoadCallback hands
 * results to that presenter. onClick handles favouriting, the honor dialog, the win-rank web page,
 * opening the specialist page and going back. onActivityResult turns a successful payment result
 * into a "pay_success" broadcast, and onDestroy closes the database connection held by the
 * presenter's data object.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelmebex.common.trend.TrendUtil;
import com.pelmebex.common.widget.xrecyclerview.XRecyclerView;
import com.pelmebex.core.R;
import com.pelmebex.core.database.RecentPreviewDbManager;
import com.pelmebex.core.util.SysInfo;
import com.pelmebex.core.view.HeadPortraitView;
import com.pelmebex.experimentalprediction.SpecialistActivity;
import com.pelmebex.login.UserManager;

import java.util.ArrayList;

public class ExpertPredictionDetailFragment
extends SpecFragment
implements View.OnClickListener {
    public Fragment[] fragments;
    public TextView collectText;
    public LinearLayout collectLayout;
    public ImageView collectImage;
    /**
     * Chooses between the add and remove requests in onClick; it starts false, so the first tap
     * sends the add code.
     */
    public boolean isCollected = false;
    public HeadPortraitView headView;
    public ViewPager pager;
    public PickerState predictionInfo;
    public TextView nameText;
    public TextView moreText;
    public ImageView nameImage;
    public TextView readNumberText;
    public TextView readCollectText;
    public TextView reasonText;
    public TextView noWinText;
    public TextView winNumberText;
    /**
     * Shown between the two fixed label parts in the honor dialog's title; while it is still
     * empty, the title shows no count.
     */
    public String honorCount = "";
    /**
     * The same final list instance is passed to the HonorAdapter of every honor dialog this
     * fragment opens.
     */
    public final ArrayList honorList = new ArrayList<>();
    public TabLayout tabLayout;
    /**
     * Created in onCreateView; onClick and onDestroy dereference it, so both rely on the view
     * having been created first.
     */
    public ExpertPredictionPresenter presenter;
    /**
     * These empty defaults are replaced from the arguments in onCreateView, and Bundle.getString
     * gives null for any key that is missing.
     */
    public String masterId = "";
    public String lotteryKey = "";
    public String predictId = "";
    public String reason = "";
    public RelativeLayout reasonLayout;
    public LinearLayout badgeLayout;
    public LinearLayout honorLayout;

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_prediction_detail_collect) {
            // Both branches send the result through a ConsumerAction wrapping a
            // ForecastLoadCallback for this presenter; only the 1001/1002 code differs between
            // them.
            ExpertPredictionPresenter presenter = this.presenter;
            // 1001 adds the expert to the favourites, 1002 removes it
            if (!this.isCollected) {
                MasterApi.instance.setFavMaster(1001, this.masterId, this.lotteryKey,
                        new ConsumerAction(new ForecastLoadCallback(presenter), (byte) 1));
                return;
            }
            MasterApi.instance.setFavMaster(1002, this.masterId, this.lotteryKey,
                    new ConsumerAction(new ForecastLoadCallback(presenter), (byte) 1));
            return;
        }
        if (id == R.id.tv_prediction_detail_more) {
            Context context = this.getContext();
            // The title is the three parts joined with no separator, the middle one being
            // honorCount: for example, "3" is placed between the fixed prefix and suffix.
            String[] parts = new String[]{"\u8363\u8000\u52cb\u7ae0(", this.honorCount, ")\u4e2a"};
            Dialog dialog = new Dialog(context, R.style.common_dialog);
            dialog.setContentView(R.layout.dialog_honor_more);
            ((TextView) dialog.findViewById(R.id.tv_dialog_honor_more_num)).setText(String.join("", parts));
            XRecyclerView recyclerView = (XRecyclerView) dialog.findViewById(R.id.xrv_honor_more);
            HonorAdapter honorAdapter = new HonorAdapter(context, this.honorList, (byte) 1);
            honorAdapter.context = context;
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            // Paging and pull-to-refresh are switched off because the dialog shows the whole
            // honorList it was given, with nothing more to fetch.
            recyclerView.setLoadingMoreEnabled(false);
            recyclerView.setPullRefreshEnabled(false);
            recyclerView.setAdapter(honorAdapter);
            dialog.findViewById(R.id.btn_cancel).setOnClickListener(new DialogDismissListener(dialog));
            dialog.show();
            return;
        }
        if (id == R.id.tv_experts_prediction_win_number) {
            AppUtils.openWebFragment(this.getActivity(), "/html/rank_honor");
            return;
        }
        if (id == R.id.hpv_prediction_detail_head) {
            CurrentForecastHolder.getInstance();
            FragmentActivity activity = this.getActivity();
            // This branch dereferences predictionInfo, so it must have been filled before the
            // portrait is tapped; otherwise a NullPointerException is thrown.
            PickerState.StyleConfig expert = this.predictionInfo.config;
            // Both branches pass the same color (turned into a string), caption and fontName to a
            // different SpecialistActivity through a different bundle helper, and hand the intent
            // to ensureSpeLogin instead of starting it directly.
            if (SysInfo.isexpredict()) {
                Intent intent = new Intent(activity, SpecialistActivity.class);
                intent.putExtra("config", SpecialistActivity.createArgs(0, "" + expert.color, expert.caption, expert.fontName));
                UserManager.getInstance().ensureSpeLogin(activity, intent);
                return;
            }
            Intent intent = new Intent(activity, com.pelmebex.activity.SpecialistActivity.class);
            intent.putExtra("config", ViewUtils2.buildUserBundle(0, "" + expert.color, expert.caption, expert.fontName));
            UserManager.getInstance().ensureSpeLogin(activity, intent);
            return;
        }
        if (id == R.id.back_btn) {
            // onCreateView registers this fragment for back_btn only when the host is a
            // HostActivity.
            this.getActivity().finish();
        }
    }

    @Override
    public final void onActivityResult(int n2, int n3, Intent intent) {
        // 2011 is the payment request; tell the listeners that it succeeded
        if (n2 == 2011 && n3 == -1) {
            Intent intent2 = new Intent();
            intent2.setAction("pay_success");
            this.getContext().sendBroadcast(intent2);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The connection is closed only when the data object actually holds a dbManager; a null
        // one is skipped.
        RecentPreviewDbManager recentPreviewDbManager = this.presenter.secondary.dbManager;
        if (recentPreviewDbManager != null) {
            recentPreviewDbManager.mDBConn.close();
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_experts_prediction_details, viewGroup, false);
        // The arguments must be set, or getArguments() is null and this line throws.
        this.masterId = this.getArguments().getString("master_id");
        this.lotteryKey = this.getArguments().getString("lottery_key");
        this.reason = this.getArguments().getString("reason");
        this.predictId = this.getArguments().getString("predict_id");
        // Only a HostActivity host gets the page title, a subtitle, a cleared introduction and the
        // back listener. The subtitle is the lottery's display name, or a fixed label when
        // lotteryKey is null or empty.
        if (this.getActivity() instanceof mango.common.a.HostActivity) {
            AppUtils.setTextById(R.id.page_header_title, "\u9884\u6d4b\u8be6\u60c5\u9875", view);
            AppUtils.setTextById(R.id.page_header_title_dou_sub, !TextUtils.isEmpty(this.lotteryKey) ? TrendUtil.getDisplayName(this.lotteryKey) : "\u53cc\u8272\u7403", view);
            AppUtils.setTextById(R.id.introduction, "", view);
            AppUtils.setClickListeners(view, this, R.id.back_btn);
        }
        this.tabLayout = (TabLayout) view.findViewById(R.id.tl_previous_forecast_head);
        this.pager = (ViewPager) view.findViewById(R.id.vp_previous_forecast);
        // Keeps up to five pages on each side of the current one alive, so switching tabs does not
        // rebuild them.
        this.pager.setOffscreenPageLimit(5);
        this.collectText = (TextView) view.findViewById(R.id.tv_prediction_detail_collect);
        this.moreText = (TextView) view.findViewById(R.id.tv_prediction_detail_more);
        this.readNumberText = (TextView) view.findViewById(R.id.tv_prediction_detail_read_number);
        this.readCollectText = (TextView) view.findViewById(R.id.tv_prediction_detail_read_collect);
        this.nameText = (TextView) view.findViewById(R.id.tv_prediction_detail_name);
        this.reasonText = (TextView) view.findViewById(R.id.tv_prediction_detail_reason);
        this.noWinText = (TextView) view.findViewById(R.id.tv_prediction_detail_no_win);
        this.winNumberText = (TextView) view.findViewById(R.id.tv_experts_prediction_win_number);
        this.headView = (HeadPortraitView) view.findViewById(R.id.hpv_prediction_detail_head);
        this.reasonLayout = (RelativeLayout) view.findViewById(R.id.rl_prediction_detail_reason);
        this.collectLayout = (LinearLayout) view.findViewById(R.id.ll_prediction_detail_collect);
        this.badgeLayout = (LinearLayout) view.findViewById(R.id.ll_prediction_detail_badge);
        this.honorLayout = (LinearLayout) view.findViewById(R.id.ll_prediction_detail_honor);
        this.collectImage = (ImageView) view.findViewById(R.id.iv_prediction_detail_collect);
        this.nameImage = (ImageView) view.findViewById(R.id.iv_prediction_detail_name);
        // The presenter is linked to this fragment and to its data object before any request
        // starts, so callbacks can already reach both.
        this.presenter = new ExpertPredictionPresenter();
        this.presenter.primary = this;
        this.presenter.secondary = new PredictionDetailData();
        // The master-level detail is requested only while the network is up, with masterId and
        // lotteryKey appended to the query as given; otherwise a toast is shown and nothing is
        // sent.
        if (AppUtils.isNetworkAvailable()) {
            ConsumerAction handler = new ConsumerAction(new ForecastLoadCallback(this.presenter), (byte) 0);
            String url = UrlBuilder.build(new String[]{("/v7/rank/userpredictdetail?master_id=" + this.masterId + "&lottery_key=" + this.lotteryKey)});
            ApiRequest request = new ApiRequest();
            request.requestCode = 0;
            request.url = url;
            request.callback = handler;
            MasterApi.instance.makeRequest(request);
        } else {
            AppUtils.showToastSafe(this.getActivity().getString(R.string.no_network), this.getContext());
        }
        // This second load runs whatever the network state is, but only when a lotteryKey was
        // given; it goes through PredictionDetailData with its own callback.
        if (!TextUtils.isEmpty(this.lotteryKey)) {
            this.presenter.secondary.loadPredictDetail(new ForecastLoadCallback(this.presenter), this.masterId, this.lotteryKey, this.predictId);
        }
        return view;
    }

}
