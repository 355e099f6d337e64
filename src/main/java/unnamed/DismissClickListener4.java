package unnamed;

import android.app.Dialog;
import android.view.View;

/**
 * A click on the view only dismisses the held dialog.
 */
public final class DismissClickListener4 implements View.OnClickListener {

    public final Dialog dialog;

    public DismissClickListener4(Dialog dialog) {
        this.dialog=dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
