/*
 * Runs one of several dismiss actions chosen by type, casting owner to the class that type
 * expects. A mismatched owner throws ClassCastException when the dialog is dismissed.
 */
package unnamed;

import android.content.DialogInterface;

public final class DismissListener3 implements DialogInterface.OnDismissListener {

    public final Object owner;
    public final byte type;

    public DismissListener3(Object owner, byte type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (type) {
            // Type 0 clears the adapter's commonDialog field.
            case 0:
                ((LiveMessageListAdapter)owner).commonDialog = null;
                return;
            // Type 1 clears LotteryCache.wxRespListener, then passes the dismissal on to the
            // owner, which must itself be an OnDismissListener.
            case 1: {
                LotteryCache.wxRespListener = null;
                ((DialogInterface.OnDismissListener)owner).onDismiss(dialogInterface);
                return;
            }
            // Types 2 to 5 finish the host activity of the ConsumerAction's target. Types 6 to 8 go
            // back instead.
            case 2:
                ((MasterSelectionFragment)((ConsumerAction)owner).target).getActivity().finish();
                return;
            case 3:
                ((Lottery3dSelectFragment)((ConsumerAction)owner).target).getActivity().finish();
                return;
            case 4:
                ((DaletouSelectionFragment)((ConsumerAction)owner).target).getActivity().finish();
                return;
            case 5:
                ((QilecaiMasterSelectionFragment)((ConsumerAction)owner).target).getActivity().finish();
                return;
            case 6:
                ((PredictionBuyFragment) owner).getActivity().onBackPressed();
                return;
            case 7:
                ((PreSingleBuyFragment) owner).getActivity().onBackPressed();
                return;
            case 8:
                ((PlansFragment) owner).getActivity().onBackPressed();
                return;
            // Any type not listed, including negative values and values above 8, finishes the
            // activity of the PredictionShareClickListener's fragment.
            default:
                ((PredictionShareClickListener)owner).fragment.getActivity().finish();
        }
    }
}
