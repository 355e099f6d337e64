/*
 * Shows one master's predicted numbers for an issue, with a link to the master's full record.
 * onCreateView builds the title bar and list, shows loading, and posts the request. onSuccess
 * fills the list when a result of type 3 arrives, and onClick opens the history screen.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.pelmebex.core.R;

import java.util.ArrayList;

public class PredictionNumbersFragment extends PredictionDetailFragment {
    public PredictionListAdapter adapter = null;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The super call's view is not used; mRootView is replaced by this fragment's own layout.
        super.onCreateView(inflater, container, savedInstanceState);
        mRootView = inflater.inflate(R.layout.fragment_prediction_nums, container, false);
        applySpecTitle("预测号码",mRootView);
        TextView predictView = (TextView)mRootView.findViewById(R.id.set_btn);
        predictView.setBackgroundResource(R.drawable.btn_title_bg);
        predictView.setText("分享");
        predictView.setOnClickListener(this);
        // The share button is wired but stays invisible.
        predictView.setVisibility(View.INVISIBLE);

        // Without cached lottery configs the host activity is closed and no view is returned, so
        // no load starts.
        if(LotteryCache.configs == null){
            getActivity().finish();
            return null;
        }

        mTextTitle = (TextView)mRootView.findViewById(R.id.opt_btn);
        mTextTitle.setText("查看总战绩");
        mTextTitle.setOnClickListener(this);

        View textTitle = mRootView.findViewById(R.id.categrory_title);
        AppUtils.setTextView(textTitle, mIssue + " 期预测号码");

        ListView listView = (ListView)mRootView.findViewById(R.id.list);
        adapter = new PredictionListAdapter();
        listView.setAdapter(adapter);

        loadNumbers();

        Handler handler = new Handler();
        // Zero delay still defers the request until after onCreateView returns, on the current
        // thread's looper.
        handler.postDelayed(new WheelRunnable(this, (byte) 29), 0);

        return mRootView;
    }

    @Override
    public void onClick(View v) {
        // Only opt_btn is handled; clicks on the hidden set_btn do nothing here.
        if(v.getId() == R.id.opt_btn){
            // The view count is passed as a string by appending it to an empty builder.
            PredictionDetailFragment.startPredictionDetail(MasterPredictionHistoryFragment.class, getActivity(), mPredictionId, mIssue, mMui, mUserFree, mUserReady, mUserName, StringHelper.appendTwoStrings(new StringBuilder(), mUserViews, ""), mUserIconUrl , mUserSiId, "");
        }
    }

    /**
     * Starts loading the master's numbers for this issue: the loading view shows until the answer
     * (result type 3); the request itself (MasterApi.getIssuePrediction) is the one posted after
     * the view is built (WheelRunnable kind 29).
     */
    public final void loadNumbers() {
        showLoading();
    }

    @Override
    public final void onSuccess(int resultType, Object result, Object object2) {
        // Other result types are ignored and leave the loading view as it is.
        if(resultType == 3){
            dismissLoading();
            FlagList flags = (FlagList)result;
            // When enabled is false, loading is dismissed and the old rows stay.
            if(flags.enabled){
                PredictionListAdapter adapter = this.adapter;
                ArrayList items = flags.items;
                ArrayList dataList = adapter.items;
                // If the adapter has no list yet, the clear is skipped; in every case loading ends
                // as false after onPageLoaded.
                if (dataList != null) {
                    dataList.clear();
                    adapter.notifyDataSetChanged();
                    adapter.loading = true;
                }
                adapter.onPageLoaded(items);
                adapter.loading = false;
                adapter.notifyDataSetChanged();
            }
        }
    }

}
