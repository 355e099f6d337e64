package unnamed;

import android.view.View;

import com.pelmebex.core.view.CommonDialog;

public final class DismissClickListener8 implements View.OnClickListener {
    public final CommonDialog dialog;

    public DismissClickListener8(CommonDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Any click dismisses the dialog given at construction.
        dialog.dismiss();
    }
}
