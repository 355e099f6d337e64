package unnamed;

import android.app.Dialog;
import android.view.View;

public final class DismissClickListener9 implements View.OnClickListener {
    public final Dialog dialog;

    public DismissClickListener9(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Any click closes the dialog given at construction.
        dialog.dismiss();
    }
}
