package unnamed;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import com.pelmebex.doubleball.MainActivity;

import org.json.JSONObject;

/**
 * Button of the clipboard-code (口令) dialog: closes the dialog and opens the page the reply's
 * "url" names, if any.
 */
public final class OpenTargetClickListener implements View.OnClickListener {
    public final JSONObject data;
    public final MainActivity activity;
    public final Dialog dialog;

    public OpenTargetClickListener(JSONObject data, MainActivity activity, Dialog dialog) {
        this.data = data;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        String url = data.optString("url");
        if (!TextUtils.isEmpty(url) && !"null".equals(url)) {
            AppUtils.openWebFragment(activity, url);
        }
    }
}
