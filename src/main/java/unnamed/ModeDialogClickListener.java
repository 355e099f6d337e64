/*
 * Dialog button listener for a pre-buy fragment with two modes. In mode 0 the positive button
 * requests the rank payment with the fragment's params. In any other mode it opens coin recharge
 * for a result with request code 2001. Every button dismisses the dialog afterwards.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

import com.pelmebex.core.view.TwoButtonDialog;

import mango.common.a.HostActivity;

public final class ModeDialogClickListener implements DialogInterface.OnClickListener {
    public final TwoButtonDialog dialog;
    public final PreSingleBuyFragment target;
    public final byte mode;

    public ModeDialogClickListener(PreSingleBuyFragment target, TwoButtonDialog dialog, byte mode) {
        this.mode = mode;
        this.target = target;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface d, int which) {
        final PreSingleBuyFragment me = this.target;
        final Dialog dialog = this.dialog;
        switch(this.mode) {
            case 0:
                // Other buttons only dismiss.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    // The fragment itself is passed along with its params.
                    MasterApi.instance.getRankPay(me, me.params);
                }
                dialog.dismiss();
                return;

            default: // goto charge
                // -1 equals DialogInterface.BUTTON_POSITIVE.
                if (which == -1) {
                    HostActivity.startFragmentClassForResult(me.getActivity(), 2001, CoinRechargeFragment.class, null);
                }
                dialog.dismiss();
        }
    }
}
