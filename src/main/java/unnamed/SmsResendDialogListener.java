/*
 * Dialog button handler whose action byte picks the behaviour. Action 0 shows loading, counts
 * another send and asks the fragment's presenter to request again with the phone and business id.
 * Any other action cancels and finishes the host activity. In both cases only the positive button
 * acts, and the dialog is dismissed whichever button was pressed.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

public final class SmsResendDialogListener implements DialogInterface.OnClickListener {

    public final byte action;
    public final SmsVerificationFragment owner;

    public SmsResendDialogListener(SmsVerificationFragment owner, byte action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Action 0 sends the request again; any other action closes the host screen
        switch (action) {
            case 0:
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    SmsVerificationFragment bindActivity = owner;

                    bindActivity.showLoading();
                    {
                        // The counter goes up before the request is issued, so it counts attempts
                        // rather than successes.
                        ++bindActivity.sendCount;
                        GetTimeApi presenter = bindActivity.presenter;
                        String phone = bindActivity.phone;
                        String buziId = bindActivity.buziId;
                        MultiModeCallback callback = new MultiModeCallback(bindActivity, (byte) 27);
                        presenter.requestTime(1, new ObjectHolder(presenter, phone, buziId, callback, (byte) 3));
                    }
                }
                dialog.dismiss();
                break;
            default:
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    SmsVerificationFragment bindActivity = owner;

                    // The host activity must still be attached, because getActivity is used
                    // without a null check.
                    bindActivity.getActivity().setResult(Activity.RESULT_CANCELED);
                    bindActivity.getActivity().finish();
                }
                dialog.dismiss();
                break;
        }
    }
}
