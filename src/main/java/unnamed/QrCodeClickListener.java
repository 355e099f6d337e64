package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.pelmebex.core.R$id;

/**
 * ivClose dismisses the dialog, and tv_qr saves qrData.wechatPic behind a loading dialog. Other
 * views are ignored.
 */
public final class QrCodeClickListener implements View.OnClickListener {
	public final Dialog dialog;
	public final Context context;
	public final ShopkeeperInfo qrData;

	public QrCodeClickListener(Dialog dialog, Context context, ShopkeeperInfo qrData) {
		this.dialog = dialog;
		this.context = context;
		this.qrData = qrData;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R$id.ivClose) {
			dialog.dismiss();
		} else if (v.getId() == R$id.tv_qr) {
			AppUtils.saveRecordWithLoadingDialog(context, qrData.wechatPic);
		}
	}
}
