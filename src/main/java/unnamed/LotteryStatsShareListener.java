/*
 * Click handler that opens a master's prediction detail screen. It always uses the "shuangseqiu"
 * key, takes the user, lottery, code and rank type from the owning adapter, and builds a streak
 * label from info.code.
 */
package unnamed;

import android.view.View;

public final class LotteryStatsShareListener implements View.OnClickListener {
    public final MasterDetailAdapter owner;
    public final MasterAchievement info;

    public LotteryStatsShareListener(MasterDetailAdapter owner, MasterAchievement info) {
        this.owner = owner;
        this.info = info;
    }

    @Override public void onClick(View v) {
        MasterPredictionFragment.startPredictionDetail(owner.activity,
                "shuangseqiu", owner.userId, true, owner.lotteryName, "",
                owner.lotteryCode, String.valueOf(info.number),
                StringHelper.appendIntThenString(new StringBuilder("    最近连中"), info.code, "期"),
                owner.rankType);
    }
}
