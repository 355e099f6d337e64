/*
 * Header view for a prediction detail screen. It inflates its own layout, keeps its child views in
 * public fields, and turns taps on its left and right areas into issue switches. Taps are
 * forwarded to a MasterPredictionDetailFragment that outside code assigns to the fragment field,
 * and until it is assigned they do nothing. setEnabled lets the caller block both switch areas at
 * once.
 */
package com.pelmebex.rank.predictiondetail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmebex.core.R$id;
import com.pelmebex.core.R$layout;
import com.pelmebex.core.view.LotteryResultView2;

import unnamed.MasterPredictionDetailFragment;

public class PredictionDetailHeader extends LinearLayout implements View.OnClickListener {
    public TextView issueText;
    public TextView leftText;
    public TextView rightText;
    public TextView descriptionText;
    public LinearLayout leftLayout;
    public LinearLayout rightLayout;
    public LotteryResultView2 lotteryResultView;
    /**
     * Set by the owning code after construction; onClick checks it for null on every tap.
     */
    public MasterPredictionDetailFragment fragment;

    public PredictionDetailHeader(Context context) {
        super(context);
        initView();
    }

    public PredictionDetailHeader(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView();
    }

    public final void initView() {
        // Inflating with this view as the root attaches the layout's views as children, so the
        // findViewById calls below search inside this header.
        LayoutInflater.from(getContext()).inflate(R$layout.fragment_prediction_detail_header, this);
        this.issueText = (TextView) findViewById(R$id.issue);
        this.leftText = (TextView) findViewById(R$id.left_text);
        this.rightText = (TextView) findViewById(R$id.right_text);
        this.rightLayout = (LinearLayout) findViewById(R$id.right);
        this.leftLayout = (LinearLayout) findViewById(R$id.left);
        this.descriptionText = (TextView) findViewById(R$id.description);
        this.lotteryResultView = (LotteryResultView2) findViewById(R$id.lottery_result);
        this.leftLayout.setOnClickListener(this);
        this.rightLayout.setOnClickListener(this);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (this.fragment != null) {
            int id = view.getId();
            if (id == R$id.left) {
                this.fragment.switchIssue("left");
            } else if (id == R$id.right) {
                this.fragment.switchIssue("right");
            }
        }
    }

    @Override // android.view.View
    public void setEnabled(boolean enabled) {
        this.leftLayout.setEnabled(enabled);
        this.rightLayout.setEnabled(enabled);
    }
}
