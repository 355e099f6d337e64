/*
 * Shows a pull-to-refresh list of masters recommended for one lottery, chosen by the "lottery_key"
 * intent extra. onCreate builds the list with a header, a shared item list and its adapter, then
 * shows the status layout's loading state and calls loadMasters. A successful load replaces the
 * items and either hides the status layout or shows error text when nothing came back. The
 * header's "说明" button opens a web page through HostActivity.
 */
package com.pelmebex.experimentalprediction;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelmebex.common.trend.TrendUtil;
import com.pelmebex.common.widget.CommonViewStatusLayout;
import com.pelmebex.common.widget.XRecyclerViewWithTips;
import com.pelmebex.common.widget.xrecyclerview.XRecyclerView;
import com.pelmebex.core.R;
import com.pelmebex.core.base.ActivityBase;

import com.pelmebex.experimentalprediction.module.Master;

import java.util.ArrayList;

import org.json.JSONObject;

import mango.common.a.FragmentSpec;
import mango.common.a.HostActivity;

import unnamed.MultiTypeAdapter4;
import unnamed.MultiTypeCallback2;
import unnamed.AppUtils;
import unnamed.ExpertRecommend;
import unnamed.MasterApi;
import unnamed.RequestCallback;
import unnamed.UrlBuilder;
import unnamed.JsBridgeWebViewFragment;

public class UnwinRefundActivity extends ActivityBase implements View.OnClickListener {
    public static final int DEFAULT_INDEX = 0;

    public String lotteryKey;
    public XRecyclerView recyclerView;
    public CommonViewStatusLayout statusLayout;
    public ArrayList items;
    public MultiTypeAdapter4 adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_prediction_refund);
        Intent intent = getIntent();
        this.lotteryKey = intent.getStringExtra("lottery_key");
        LayoutInflater inflater = LayoutInflater.from(this);
        this.findViewById(R.id.selecting);
        TextView textDesc = (TextView) this.findViewById(R.id.text_desc);
        TextView textDescClick = (TextView) this.findViewById(R.id.text_desc_click);

        this.items = new ArrayList();
        // Loading-more is off, so the list only ever holds the result of the latest load.
        this.recyclerView = ((XRecyclerViewWithTips) this.findViewById(R.id.xrecycle_list)).getRecyclerView();
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.recyclerView.setPullRefreshEnabled(true);
        this.recyclerView.setLoadingMoreEnabled(false);
        this.recyclerView.setLoadingMoreProgressStyle(-1);
        this.recyclerView.setHomeStyle(true);

        View header = inflater.inflate(R.layout.header_refund, this.recyclerView, false);

        // Without a lottery key the header keeps the title text from its layout.
        if (lotteryKey != null) {
            TextView titleLottery = (TextView) header.findViewById(R.id.title_lottery);
            titleLottery.setText(TrendUtil.getDisplayName(this.lotteryKey) + "本期精心推荐10名专家");
        }

        this.recyclerView.addHeaderView(header);
        // The adapter is given the same items list that loadMasters clears and fills, so
        // notifyDataSetChanged is enough to show new data.
        MultiTypeAdapter4 adapter = new MultiTypeAdapter4(this, this, this.items, (byte) 4);
        this.adapter = adapter;
        this.recyclerView.setAdapter(adapter);
        this.recyclerView.setLoadingListener(new MultiTypeCallback2(this, (byte) 22));

        // statusLayout must be assigned before showLoading below, since showLoading and
        // dismissLoading both use it.
        this.statusLayout = (CommonViewStatusLayout) this.findViewById(R.id.tv_empty);
        ((TextView) this.findViewById(R.id.page_header_title)).setText("不中退款");
        ((TextView) this.findViewById(R.id.page_header_setting)).setText("说明");
        this.findViewById(R.id.page_header_back_btn).setOnClickListener(this);
        this.findViewById(R.id.page_header_setting).setOnClickListener(this);
        this.showLoading();
        loadMasters();
    }

    /**
     * The masters recommended for this issue of the lottery (the header's ten), as the prediction
     * pages ask for them (/v7/rank/recommendmaster); a master is paid when its price for this
     * lottery is above 0.
     */
    public final void loadMasters() {
        MasterApi.instance.getRecommendMasters(DEFAULT_INDEX, new RequestCallback() {
            @Override
            public void onSuccess(int requestCode, Object result, Object extra) {
                // Called on both success and error so that the pull-refresh indicator always
                // stops.
                recyclerView.refreshComplete();
                // Clearing first makes a refresh replace the list instead of appending to it.
                items.clear();
                // The price key is built from the lottery key, so "ssq" gives "ssq_price"; a null
                // key gives "null_price".
                for (Object item : ExpertRecommend.parseList(lotteryKey + "_price", (JSONObject) result)) {
                    ExpertRecommend recommend = (ExpertRecommend) item;
                    Master master = new Master();
                    master.reason = recommend.reason;
                    master.user = recommend.user;
                    master.paid = recommend.hasUser;
                    items.add(master);
                }
                adapter.notifyDataSetChanged();
                // An empty result leaves the status layout visible, now showing empty error text
                // instead of the spinner.
                if (items.isEmpty()) {
                    statusLayout.showErrorText("");
                } else {
                    dismissLoading();
                }
            }

            @Override
            public boolean onError(int requestCode, Object error, Object extra) {
                recyclerView.refreshComplete();
                // A failed refresh keeps any list already shown and only shows the error state
                // when there is nothing to display.
                if (items.isEmpty()) {
                    statusLayout.showErrorText("");
                }
                AppUtils.showToastSafe("获取数据失败", UnwinRefundActivity.this);
                return false;
            }
        }, lotteryKey, 0, 10);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.page_header_back_btn) {
            this.finish();
        } else if (id == R.id.page_header_setting) {
            // Opens JsBridgeWebViewFragment on the "/v7/rank/unwindesc" URL, with its header shown
            // and titled "不中退款说明".
            FragmentSpec spec = new FragmentSpec(JsBridgeWebViewFragment.class.getName(), null);
            String url = UrlBuilder.build("/v7/rank/unwindesc");
            spec.putString("url", url);
            spec.putBoolean("ksenfp_c0032_", false);
            spec.title = "不中退款说明";
            spec.showHeader = true;
            HostActivity.startFragmentSpec(this, spec);
        }
    }

    @Override
    public final void showLoading() {
        this.statusLayout.setVisibility(View.VISIBLE);
        this.statusLayout.showLoading();
    }

    @Override
    public final void dismissLoading() {
        // Hiding the whole layout removes both the spinner and any error text.
        this.statusLayout.setVisibility(View.GONE);
    }
}
