package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.pelmebex.common.model.WinWhereDetail2;
import com.pelmebex.core.view.CommonDialog;

public final class StationDetailClickListener implements View.OnClickListener {

    public final MultiTypeAdapter3 owner;
    public final WinWhereDetail2 station;

    public StationDetailClickListener(MultiTypeAdapter3 adapter, WinWhereDetail2 detail) {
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
        WinWhereDetail2 detail = this.station;
        String message = detail.address;
        CommonDialog.showDialog(activity, "彩票站点", message, "确定", true, null);
    }
}
