/*
 * Opens a prediction-detail screen for "qilecai" when a row is clicked. It combines the owning
 * MasterDetailAdapter's activity, user id, lottery name, lottery code and rank type with the row's
 * MasterAchievement.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

public final class QilecaiClickListener implements View.OnClickListener {
    public final MasterDetailAdapter owner;
    public final MasterAchievement lotteryType;

    public QilecaiClickListener(MasterDetailAdapter owner, MasterAchievement lotteryType) {
        this.owner = owner;
        this.lotteryType = lotteryType;
    }

    @Override
    public void onClick(View view) {
        MasterDetailAdapter owner = this.owner;
        FragmentActivity activity = owner.activity;
        String userId = owner.userId;
        String lotteryName = owner.lotteryName;
        String lotteryCode = owner.lotteryCode;
        MasterAchievement lotteryType = this.lotteryType;
        // The achievement's number is passed as a string. Its code fills a "recent consecutive
        // hits" label, so code 3 gives "    最近连中3期".
        MasterPredictionFragment.startPredictionDetail(activity, "qilecai", userId, true, lotteryName, "", lotteryCode, String.valueOf(lotteryType.number),
                ("    最近连中" + lotteryType.code + "期"), owner.rankType);
    }
}
