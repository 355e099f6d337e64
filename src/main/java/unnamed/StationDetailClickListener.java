/*
 * Click handler that opens a CommonDialog with a lottery station title and one confirm button.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.pelmebex.common.model.FirstPrizeWinner;
import com.pelmebex.core.view.CommonDialog;

public final class StationDetailClickListener implements View.OnClickListener {

    public final MultiTypeAdapter3 owner;
    /**
     * Captured at construction; each click shows this object's address as it is at that moment.
     */
    public final FirstPrizeWinner station;

    public StationDetailClickListener(MultiTypeAdapter3 adapter, FirstPrizeWinner detail) {
        super();
        this.owner = adapter;
        this.station = detail;
    }

    /**
     * The owner's items must hold a FragmentActivity or the cast throws. The dialog shows the
     * station's address.
     */
    public void onClick(View view) {
        FragmentActivity activity = (FragmentActivity) owner.items;
        FirstPrizeWinner detail = this.station;
        String message = detail.address;
        CommonDialog.showDialog(activity, "彩票站点", message, "确定", true, null);
    }
}
