/*
 * Click listener that dismisses the given CommonDialog on any click, ignoring which view fired it.
 */
package unnamed;

import android.view.View;

import com.pelmebex.core.view.CommonDialog;

public final class CustomIssueCancelListener implements View.OnClickListener {
    public final CommonDialog dialog;

    public CustomIssueCancelListener(CommonDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
