/*
 * Click listener that opens LotteryDiaryFragment in the host activity with an empty Bundle, then
 * dismisses the dialog it was built with. The clicked view is not used.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import mango.common.a.HostActivity;

public final class ShowDialogAndNavigateListener implements View.OnClickListener {
    public final Context context;
    public final Dialog dialog;

    public ShowDialogAndNavigateListener(Context context, Dialog dialog) {
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        HostActivity.startFragmentClass(this.context, LotteryDiaryFragment.class, new Bundle());
        this.dialog.dismiss();
    }
}
