/*
 * Confirms the save-title dialog. The trimmed text of its edit_save_title field is stored as the
 * clicked view's tag, the confirm callback then runs with that view, and the dialog is dismissed
 * last.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.pelmebex.core.R$id;

public final class EditTitleClickListener implements View.OnClickListener {

    public final SaveConditionCallback confirmListener;
    public final Dialog dialog;

    public EditTitleClickListener(SaveConditionCallback confirmListener, Dialog dialog) {
        super();
        this.confirmListener = confirmListener;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        String checkSizeResult = ((EditText) dialog.findViewById(R$id.edit_save_title)).getText().toString().trim();
        // The tag must be set before confirmListener.onClick, because the view is the only thing
        // passed to the callback.
        v.setTag(checkSizeResult);
        confirmListener.onClick(v);
        dialog.dismiss();
    }
}
