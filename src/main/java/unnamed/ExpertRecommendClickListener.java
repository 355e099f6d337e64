/*
 * Click listener for an expert recommendation row. It opens the lottery screen for the row's user,
 * first prediction id and key, in the activity and lottery that belong to the adapter's fragment.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.pelmebex.core.domain.UserInfo;

public final class ExpertRecommendClickListener implements View.OnClickListener {
    public final MultiTypeAdapter4 adapter;
    public final UserInfo userInfo;
    public final String key;
    public final ExpertRecommend itemInfo;

    public ExpertRecommendClickListener(MultiTypeAdapter4 adapter, UserInfo userInfo, String key, ExpertRecommend itemInfo) {
        this.adapter = adapter;
        this.userInfo = userInfo;
        this.key = key;
        this.itemInfo = itemInfo;
    }

    @Override
    public void onClick(View view) {
        // adapter.extra must be a PredictionChildFragment or the cast throws ClassCastException.
        // Its activity and lottery key are read at click time, not at construction.
        PredictionChildFragment pcf = (PredictionChildFragment)adapter.extra;

        FragmentActivity activity = pcf.getActivity();
        String lotteryKey = pcf.lotteryKey;

        int userId = this.userInfo.userId;
        String firstPreId = this.itemInfo.firstPreId;
        AppUtils.openLotteryFragment(activity, lotteryKey, this.key, userId, firstPreId);
    }
}
