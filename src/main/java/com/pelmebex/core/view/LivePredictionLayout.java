/*
 * Inflates live_prediction_layout into this RelativeLayout and fills it from a LivePrediction: the
 * playing-method name, issue, count and amount, prize, and open time. It then passes the same
 * prediction to the embedded LivePredictionExView. Both constructors bind the views in setupView
 * before setLivePrediction can use them.
 */
package com.pelmebex.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmebex.common.live.LivePrediction;
import com.pelmebex.core.R;

import unnamed.PlayingMethod;
import unnamed.PlayingMethodRegistry;
import unnamed.TimeFormatUtils;

public class LivePredictionLayout extends RelativeLayout {

	public TextView prizeView;
	public TextView playingMethodView;
	public TextView issueView;
	public TextView countView;
	public TextView awardView;
	public TextView dateView;
	public LivePredictionExView predictionView;
	public LinearLayout countGroup;
	public LinearLayout timeGroup;
	

	public LivePredictionLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setupView(context);
	}

	public LivePredictionLayout(Context context) {
		super(context);
		setupView(context);
	}
	/**
	 * Looks up each child by id in the inflated layout and keeps it in a field for
	 * setLivePrediction.
	 */
	private void setupView(Context context) {
		View.inflate(context, R.layout.live_prediction_layout, this);

		prizeView = (TextView) findViewById(R.id.roa);
		playingMethodView = (TextView) findViewById(R.id.playing_method);
		issueView = (TextView) findViewById(R.id.issue);
		countView = (TextView) findViewById(R.id.count);
		awardView = (TextView) findViewById(R.id.award);
		dateView = (TextView) findViewById(R.id.date);
		predictionView = (LivePredictionExView) findViewById(R.id.predictionex);
		countGroup = (LinearLayout)findViewById(R.id.count_group);
		timeGroup = (LinearLayout)findViewById(R.id.time_group);
	}

	public void setLivePrediction(LivePrediction prediction) {
		// The name is set only when the registry returns a method with a non-null name; otherwise
		// the view keeps its previous text.
		PlayingMethod playingMethod = PlayingMethodRegistry.getByType(prediction.type);
		if (playingMethod != null) {
		    String name = playingMethod.name;
		    if (name != null) {
		        playingMethodView.setText(name);
            }
        }

		issueView.setText(prediction.issue);

		// The count group shows only for a positive totalCount, and the amount is twice the count,
		// so 5 shows "10元".
		if (prediction.totalCount > 0) {
			countGroup.setVisibility(View.VISIBLE);
			countView.setText(prediction.totalCount + "");
			awardView.setText(prediction.totalCount * 2 + "元");
		} else {
			countGroup.setVisibility(View.GONE);
		}

		// The prize shows only when the prediction is open and the reward is positive. The text is
		// set under the same condition, so a hidden prize keeps its old text.
		if (!prediction.isOpen || prediction.reward <= 0) {
			prizeView.setVisibility(View.GONE);
		} else {
			prizeView.setVisibility(View.VISIBLE);
		}

		if (prediction.isOpen && prediction.reward > 0) {
			prizeView.setText("￥" + prediction.reward);
		}


		// An openTime of 0 hides the time group.
		if(prediction.openTime == 0){
			timeGroup.setVisibility(View.GONE);
		} else {
			timeGroup.setVisibility(View.VISIBLE);
			dateView.setText(TimeFormatUtils.formatDateTime(prediction.openTime));
		}

		predictionView.setLivePrediction(prediction);
	}

}
