/*
 * Request callback for a save: it dismisses the loading dialog on any outcome. On success it
 * either finishes the activity or shows a two-button dialog; on failure it shows a toast.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.pelmebex.common.DoubleBallApplication;
import com.pelmebex.core.R;
import com.pelmebex.core.view.LoadingDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.WeakHashMap;

import org.json.JSONObject;

public final class SaveCallback implements RequestCallback {
    /**
     * Holds the LoadingDialog, or a weak-keyed set when built by the no-argument constructor. Both
     * callbacks cast it to LoadingDialog.
     */
    public final Object loadingDialog;

    public boolean finishOnSuccess;

    /**
     * Holds the Context, or a list when built by the no-argument constructor. When finishOnSuccess
     * is set, onSuccess casts it to Activity, so in that case it must be an Activity.
     */
    public final Object context;

    public SaveCallback() {
        this.loadingDialog = Collections.newSetFromMap(new WeakHashMap<>());
        this.context = new ArrayList<>();
    }

    public SaveCallback(LoadingDialog loadingDialog, boolean finishOnSuccess, Context context) {
        this.loadingDialog = loadingDialog;
        this.finishOnSuccess = finishOnSuccess;
        this.context = context;
    }

    @Override
    public void onSuccess(final int id, final Object result,
            final Object extras) {
        ((LoadingDialog) loadingDialog).dismiss();
        // With finishOnSuccess the screen closes and no dialog is shown.
        if (finishOnSuccess) {
            ((Activity) context).finish();
            return;
        }
        // The cancel button only dismisses the dialog, and the ok button gets a listener built
        // from the context and the dialog.
        final Dialog dialog = new Dialog((Context) context, R.style.common_dialog);
        dialog.setContentView(R.layout.goto_lottery_note_center_dialog);
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(new DismissClickListener(dialog));
        dialog.findViewById(R.id.btn_ok).setOnClickListener(new ShowDialogAndNavigateListener((Context) context, dialog));
        dialog.show();
    }

    @Override
    public boolean onError(final int id, final Object result,
            final Object extras) {
        ((LoadingDialog) loadingDialog).dismiss();
        // A JsonVolleyError that has data shows the server's msg, and one without data shows
        // nothing. Any other error shows a fixed toast. Every path returns false.
        if (result instanceof JsonVolleyError) {
            final JsonVolleyError error = (JsonVolleyError) result;
            final JSONObject data = error.data;
            if (data != null) {
                AppUtils.showToastSafe(data.optString("msg"), DoubleBallApplication.instance);
            }
            return false;
        }
        AppUtils.showToastSafe("保存到购彩随记失败", DoubleBallApplication.instance);
        return false;
    }
}
