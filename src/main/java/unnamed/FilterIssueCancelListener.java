/*
 * Click handler tied to one CommonDialog; the final field fixes which dialog every click acts on,
 * whatever view was clicked.
 */
package unnamed;

import android.view.View;

import com.pelmebex.core.view.CommonDialog;

/**
 * Only dismisses the dialog it was built with.
 */
public final class FilterIssueCancelListener
implements View.OnClickListener {
    public final CommonDialog dialog;

    public FilterIssueCancelListener(CommonDialog commonDialog) {
        this.dialog = commonDialog;
    }

    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
