/*
 * On click, opens the pailie3 prediction detail through MasterPredictionFragment with the
 * adapter's activity, user, lottery name, code and rank type, plus the item's number as text and a
 * label built around item.code.
 */
package unnamed;

import android.view.View;

public final class Pailie3ClickListener implements View.OnClickListener {
    public final MasterDetailAdapter host;
    public final MasterAchievement item;

    public Pailie3ClickListener(MasterDetailAdapter host, MasterAchievement item) {
        this.host = host;
        this.item = item;
    }

    public void onClick(View view) {
        String name = ("    最近连中" + this.item.code + "期");
        MasterPredictionFragment.startPredictionDetail(this.host.activity, "pailie3", this.host.userId, true, this.host.lotteryName, "", this.host.lotteryCode, String.valueOf(this.item.number), name, this.host.rankType);
    }
}
