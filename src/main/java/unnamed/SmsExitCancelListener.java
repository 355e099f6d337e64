/*
 * Handles clicks from the SMS verification fragment. Only btn_cancel acts: it sets the host
 * activity's result to RESULT_CANCELED and finishes it, and clicks on other views are ignored.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.pelmebex.core.R$id;

public final class SmsExitCancelListener implements View.OnClickListener {
    public final SmsVerificationFragment host;

    public SmsExitCancelListener(SmsVerificationFragment dialog) {
        host = dialog;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id ==  R$id.btn_cancel) {
            SmsVerificationFragment dialog = host;
            dialog.getActivity().setResult(Activity.RESULT_CANCELED);
            dialog.getActivity().finish();
        }
    }
}
