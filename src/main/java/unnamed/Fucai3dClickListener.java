/*
 * When a master's achievement row is tapped, opens the prediction detail for the fucai3d lottery.
 * The owning adapter supplies the activity, user, lottery name and code and rank type, and the row
 * supplies its number and streak.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

public final class Fucai3dClickListener implements View.OnClickListener {

    public final MasterAchievement item;
    public final MasterDetailAdapter owner;

    public Fucai3dClickListener(MasterDetailAdapter masterDetailAdapter, MasterAchievement bt) {
        owner = masterDetailAdapter;
        item = bt;
    }

    @Override
    public void onClick(View view) {
        MasterDetailAdapter owner1 = owner;
        FragmentActivity activity = owner1.activity;
        String userId = owner1.userId;
        String lotteryName = owner1.lotteryName;
        String lotteryCode = owner1.lotteryCode;
        MasterAchievement bt = item;
        // bt.code is placed between "    最近连中" and "期" to form the streak subtitle; "fucai3d",
        // true and the empty string are fixed arguments.
        MasterPredictionFragment.startPredictionDetail(activity, "fucai3d", userId, true, lotteryName, "", lotteryCode, String.valueOf(bt.number), StringHelper.appendIntThenString(new StringBuilder("    最近连中"), bt.code, "期"), owner1.rankType);
    }
}
