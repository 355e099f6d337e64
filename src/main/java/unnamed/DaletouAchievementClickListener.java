/*
 * Click listener that opens the prediction detail screen for the fixed key "daletou". It takes
 * user and lottery fields from the adapter, plus the achievement's number as a string and a label
 * wrapping its code in fixed text.
 */
package unnamed;

import android.view.View;

public final class DaletouAchievementClickListener
implements View.OnClickListener {
    public final MasterDetailAdapter info;
    public final MasterAchievement item;

    public DaletouAchievementClickListener(MasterDetailAdapter info, MasterAchievement item) {
        this.info = info;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        MasterPredictionFragment.startPredictionDetail(this.info.activity, "daletou", this.info.userId, true, this.info.lotteryName, "", this.info.lotteryCode, String.valueOf(this.item.number), ("    \u6700\u8fd1\u8fde\u4e2d" + this.item.code + "\u671f"), this.info.rankType);
    }
}
