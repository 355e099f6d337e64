/*
 * Lists a master's earlier predictions for one lottery, with a check box that chooses between two
 * filters. onCreate reads the lottery key and title from the intent, wires the back button and
 * check box, and calls refreshList. refreshList takes the cached items for the current filter from
 * pageCache. It creates and wires the adapter on first use and appends to it afterwards, and it
 * asks for a page through MultiTypeHandler2 when nothing is cached.
 */
package com.pelmebex.experimentalprediction;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelmebex.common.trend.TrendUtil;
import com.pelmebex.common.widget.CommonViewStatusLayout;
import com.pelmebex.common.widget.xrecyclerview.XRecyclerView;
import com.pelmebex.core.R$drawable;
import com.pelmebex.core.R$id;
import com.pelmebex.core.R$layout;
import com.pelmebex.core.base.ActivityBase;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.CloseActivityClickListener;
import unnamed.CheckedChangeListener;
import unnamed.LotteryItemAdapter;
import unnamed.MultiTypeHandler2;
import unnamed.ServiceLocator;

public class PreviousPredictActivity extends ActivityBase {

    public XRecyclerView list;
    public TextView titleText2;
    public ImageView backButton;
    public CheckBox allCheckBox;
    public String lotteryKey;
    public String title;
    public LotteryItemAdapter adapter;
    public CommonViewStatusLayout statusLayout;
    /**
     * Starts true, so the first refresh reads key 1.
     */
    public boolean showAll = true;
    /**
     * Cached item lists, keyed by Integer 1 when showAll is true and 0 otherwise.
     */
    public final HashMap pageCache = new HashMap<>();
    public static final int defaultMode = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R$layout.previous_predict_activity);
        Intent intent = getIntent();
        String masterId = intent.getStringExtra("com.wangcai.intent_extra_param_masterid");
        lotteryKey = intent.getStringExtra("com.wangcai.intent_extra_param_lotterykey");
        String predictId = intent.getStringExtra("com.wangcai.intent_extra_param_predictid");
        title = intent.getStringExtra("com.wangcai.intent_extra_param_title");
        RelativeLayout titleLayout = findViewById(R$id.page_header_root);
        backButton = findViewById(R$id.back);
        TextView titleText = findViewById(R$id.page_header_title);
        titleText2 = findViewById(R$id.tv_title);
        allCheckBox = findViewById(R$id.cb_allornot);
        list = findViewById(R$id.previous_list);
        statusLayout = findViewById(R$id.empty_view);
        backButton.setOnClickListener(new CloseActivityClickListener(this));
        // The header reads as the lottery's display name, a hyphen and the title extra.
        titleText2.setText(TrendUtil.getDisplayName(lotteryKey) + "-" + title);
        allCheckBox.setOnCheckedChangeListener(new CheckedChangeListener(this, (byte) 1));
        refreshList();
    }

    public final void refreshList() {
        ArrayList datas;
        // A missing entry is treated as an empty list, which takes the request branch below.
        if (pageCache.get(showAll ? 1 : 0) == null) {
            datas = new ArrayList<>();
        } else {
            datas = (ArrayList) pageCache.get(showAll ? 1 : 0);
        }
        if (!datas.isEmpty()) {
            list.setVisibility(View.VISIBLE);
            statusLayout.setVisibility(View.GONE);
            MultiTypeHandler2 handler;
            // The adapter, layout manager, divider and loading listener are set up once; every
            // later call with items only appends them.
            if (adapter == null) {
                adapter = new LotteryItemAdapter(this, datas, (byte) 1);
                adapter.needOrderId = lotteryKey;
                adapter.needPersonId = PreviousPredictActivity.this;
                adapter.context = title;
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                list.setLayoutManager(linearLayoutManager);
                DividerItemDecoration itemDecoration = new DividerItemDecoration(PreviousPredictActivity.this, DividerItemDecoration.VERTICAL);
                itemDecoration.setDrawable(ContextCompat.getDrawable(this, R$drawable.recycler_divider_win_where));
                list.addItemDecoration(itemDecoration);
                list.setAdapter(adapter);
                // Only load-more paging is enabled. It is handled by the same MultiTypeHandler2
                // variant used for the empty case below.
                list.setPullRefreshEnabled(false);
                list.setLoadingMoreEnabled(true);
                handler = new MultiTypeHandler2(this, (byte) 19);
                list.setLoadingListener(handler);
            } else {
                // Appends the cached list to the items already shown rather than replacing them,
                // then redraws.
                adapter.items.addAll(datas);
                adapter.notifyDataSetChanged();
            }

        } else {
            ServiceLocator.getInstance();
            // Nothing kept for this filter yet: ask for its newest page; the reply refills the list.
            new MultiTypeHandler2(this, (byte) 19).onConfirm();
        }

    }
}
