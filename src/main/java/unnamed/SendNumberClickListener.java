package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * Send button of the saved-number dialog: closes the dialog and opens the shop entry that the
 * config names, with the tag "haomaku" like the copy button.
 */
public final class SendNumberClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final Context context;
    public final ShareItem config;

    public SendNumberClickListener(Dialog dialog, Context context, ShareItem config) {
        this.dialog = dialog;
        this.context = context;
        this.config = config;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        ShopConfigUtil.requestShopData(context, config.detail, config.count, "haomaku");
    }
}
