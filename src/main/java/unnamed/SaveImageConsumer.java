/*
 * Handles a Bitmap emitted by an RxJava stream by saving it to the gallery through BitmapUtils as
 * a .jpg named after the current time in milliseconds. Mode 0 treats it as a picture and shows an
 * image-saved or image-save-failed toast. Any other mode treats it as a QR code: on success it
 * shows the toast_attention_saoma string and makes a further AppUtils call, otherwise it shows a
 * QR-save-failed toast. The loading dialog is dismissed before every toast.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;

import com.pelmebex.core.R$string;
import com.pelmebex.core.view.LoadingDialog;

import io.reactivex.functions.Consumer;

public final class SaveImageConsumer implements Consumer {

    public final byte mode;
    public final Context context;
    public final LoadingDialog dialog;

    public SaveImageConsumer(Context context, LoadingDialog loadingDialog, byte mode) {
        this.mode = mode;
        this.context = context;
        this.dialog = loadingDialog;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.mode) {
            case 0:
                // The cast sits outside the try, so a non-Bitmap item throws ClassCastException
                // out of accept. A null bitmap is handled as a failed save.
                Bitmap bitmap = (Bitmap) obj;
                try {
                    if (bitmap != null) {
                        // For example, a clock reading of 123456 ms gives 123456.jpg, and two
                        // saves within the same millisecond get the same name.
                        String fileName = System.currentTimeMillis() + ".jpg";
                        if (BitmapUtils.saveImageToGallery(this.context, bitmap, fileName)) {
                            this.dialog.dismiss();
                            AppUtils.showToastSafe("保存图片成功", this.context);
                            return;
                        }
                        this.dialog.dismiss();
                        AppUtils.showToastSafe("保存图片失败", this.context);
                        return;
                    }
                    this.dialog.dismiss();
                    AppUtils.showToastSafe("保存图片失败", this.context);
                } catch (Exception e) {
                    this.dialog.dismiss();
                    AppUtils.showToastSafe("保存图片失败", this.context);
                }
                return;
            default:
                Bitmap bitmap2 = (Bitmap) obj;
                try {
                    if (bitmap2 != null) {
                        String fileName = System.currentTimeMillis() + ".jpg";
                        if (BitmapUtils.saveImageToGallery(this.context, bitmap2, fileName)) {
                            this.dialog.dismiss();
                            AppUtils.showToastSafe(this.context.getResources().getString(R$string.toast_attention_saoma), this.context);
                            AppUtils.openWeixin(this.context);
                            return;
                        }
                        this.dialog.dismiss();
                        AppUtils.showToastSafe("保存二维码失败", this.context);
                        return;
                    }
                    this.dialog.dismiss();
                    AppUtils.showToastSafe("保存二维码失败", this.context);
                } catch (Exception e2) {
                    this.dialog.dismiss();
                    AppUtils.showToastSafe("保存二维码失败", this.context);
                }
        }
    }
}
