/*
 * Handles clicks inside a QR dialog: the close view dismisses it, the QR text view saves the
 * shopkeeper's stored picture URL through a loading dialog, and other views are ignored.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.pelmebex.core.R;

public final class QrDialogClickListener implements View.OnClickListener {

    public final Dialog dialog;

    public final Context context;

    public final ShopkeeperInfo shareInfo;

    public QrDialogClickListener(Dialog dialog, Context context, ShopkeeperInfo shareInfo) {
        super();
        this.dialog = dialog;
        this.context = context;
        this.shareInfo = shareInfo;
    }

    @Override
    public void onClick(View clickedView) {
        // The boxed view id is compared by value with the autoboxed resource id, so this acts like
        // an int comparison.
        if (Integer.valueOf(clickedView.getId()).equals(R.id.ivClose)) {
            dialog.dismiss();
        } else if (Integer.valueOf(clickedView.getId()).equals(R.id.tv_qr)) {
            String url = shareInfo.wechatPic;
            // Saving the QR picture leaves the dialog open.
            AppUtils.saveRecordWithLoadingDialog(context, url);
        }
    }
}
