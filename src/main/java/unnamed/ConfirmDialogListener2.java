/*
 * Handles the buttons of three confirm dialogs, chosen by the type byte. Type 0 confirms a coin
 * payment on a PredictionBuyFragment, and type 1 opens the coin recharge screen from that
 * fragment. Any other type logs the user out of a MoreFragmentActivityBase. For types 0 and 1,
 * target is the fragment and extra is the TwoButtonDialog to dismiss; otherwise target is the
 * activity and extra is a Context. Whichever button was pressed, the dialog is dismissed after any
 * action runs.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.pelmebex.common.fragment.more.MoreFragmentActivityBase;
import com.pelmebex.core.view.TwoButtonDialog;
import com.pelmebex.login.UserManager;

import mango.common.a.HostActivity;

public final class ConfirmDialogListener2 implements DialogInterface.OnClickListener {

    public final byte type;
    public final Object target;
    public final Object extra;

    /**
     * Callers must pair each type with the matching target and extra classes, or the casts in
     * onClick throw ClassCastException.
     */
    public ConfirmDialogListener2(Object target, Object extra, byte type) {
        this.type=type;
        this.target=target;
        this.extra=extra;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        byte type=this.type;
        Object target=this.target;
        Object extra=this.extra;
        if (type==0) {
            // Any other button only dismisses.
            if (which==DialogInterface.BUTTON_POSITIVE) {
                PredictionBuyFragment fragment=(PredictionBuyFragment) target;
                // Paying with coins orders through the fragment's payment requester, like the
                // other channels.
                fragment.params.put("channel", "caibi");
                fragment.presenter.createOrder(0, fragment.params);
            }
            // The dialog passed to onClick is not used in this branch; the TwoButtonDialog held in
            // extra is the one dismissed.
            TwoButtonDialog dialog1=(TwoButtonDialog) extra;
            dialog1.dismiss();
        }
        else if (type==1) {
            // -1 is the value of DialogInterface.BUTTON_POSITIVE, so this is the same test as in
            // type 0.
            if (which==-1) {
                // Request code 2001 marks the recharge screen's result when it returns to the
                // fragment's activity; no arguments are passed.
                HostActivity.startFragmentClassForResult(((PredictionBuyFragment) target).getActivity(), 2001, CoinRechargeFragment.class, null);
            }
            TwoButtonDialog dialog1=(TwoButtonDialog) extra;
            dialog1.dismiss();
        }
        else {
            Context context=(Context) extra;
            MoreFragmentActivityBase activity=(MoreFragmentActivityBase) target;
            if (which==-1) {
                // Logout order: the loading view shows, then the async request, local user
                // clearing, event broadcast, and the loading view goes. The stored comment,
                // thumb_up and notice values are emptied before finishing.
                activity.showLoading();
                UserManager.getInstance().asyncRequestUserLogout(1001, activity, context);
                UserManager.getInstance().onUserLogout(context);
                TypedDelegate.getInstance().dispatch("login_out");
                activity.dismissLoading();
                CacheStore.saveString(activity.getApplicationContext(), "comment", "");
                CacheStore.saveString(activity.getApplicationContext().getApplicationContext(), "thumb_up", "");
                CacheStore.saveString(activity.getApplicationContext().getApplicationContext(), "notice", "");
                activity.finish();
            }
            // Runs for both buttons, so the negative button only closes the dialog.
            dialog.dismiss();
        }
    }
}
