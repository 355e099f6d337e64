/*
 * Handles dialog clicks for three callers, chosen by the type byte given at construction. Type 0
 * lets the feedback web screen capture a photo with the camera or pick one from the gallery, and
 * then resets its compression target path. Type 1 dismisses the dialog and answers the screen's
 * pending file chooser with no files. Any other type cancels a download task's progress dialog.
 * target must be an instance of the class that its branch casts to.
 */
package unnamed;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.pelmebex.activity.CommonFeedBackWebViewActivity;

import java.io.File;

import mango.common.a.campaign.DownloadTaskWithModalDialog;

public final class DialogClickListener4 implements DialogInterface.OnClickListener {


    /**
     * 0 and 1 select the first two branches; every other value goes to the default branch.
     */
    public final byte type;
    public final Object target;

    public DialogClickListener4(Object target,byte type) {
        this.type = type;
       this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        switch (type){
            case 0:
            {
                CommonFeedBackWebViewActivity fragmentActivity = (CommonFeedBackWebViewActivity) target;
                // which is the index of the chosen item: 0 launches the camera and 1 the gallery.
                // Any other index launches neither, but the cache path below is still reset.
                if (which==0){
                    try {
                        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                        // An empty MediaStore image row is inserted first, and its URI is passed
                        // as the capture output, so the camera writes the picture there. The URI
                        // is stored on the activity; request code 1 marks a camera result, and
                        // code 2 below marks a gallery result.
                        fragmentActivity.cameraImageUri = fragmentActivity.getContentResolver()
                                .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
                        intent.putExtra("output", fragmentActivity.cameraImageUri);
                        fragmentActivity.startActivityForResult(intent, 1);
                    } catch (Exception e) {
                        // A failure in either launch shows a failure toast instead of propagating.
                        e.printStackTrace();
                        AppUtils.showToastSafe("获取图片失败", fragmentActivity);
                    }
                } else if (which==1){
                    fragmentActivity.deleteFile(fragmentActivity.message);
                    try {
                        fragmentActivity.startActivityForResult(new Intent("android.intent.action.PICK",
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 2);
                    } catch (Exception e) {
                        e.printStackTrace();
                        AppUtils.showToastSafe("获取图片失败", fragmentActivity);
                    }
                }
                // This runs for every choice. message is reset to the external cache directory
                // (or the internal one when that is unavailable) plus a trailing slash and
                // "compress.jpg", and the directory is created first.
                File file1 = fragmentActivity.getExternalCacheDir();
                String absolutePath;
                if (file1 != null) {
                    absolutePath = file1.getAbsolutePath();
                } else {
                    absolutePath = fragmentActivity.getCacheDir().getAbsolutePath();
                }
                // Example: a cache directory of /a/cache becomes /a/cache/ and then
                // /a/cache/compress.jpg; /a/cache/ keeps its single slash.
                fragmentActivity.message = !absolutePath.endsWith("/") ? absolutePath.concat("/") : absolutePath;
                File file2 = new File(fragmentActivity.message);
                file2.mkdirs();
                fragmentActivity.message = StringHelper.appendTwoStrings(new StringBuilder(), fragmentActivity.message, "compress.jpg");
            }
                break;

            case 1:
            {
                // The dialog is dismissed before the callback check, so it closes even when no
                // file chooser is waiting.
                dialog.dismiss();
                CommonFeedBackWebViewActivity fragmentActivity = (CommonFeedBackWebViewActivity) target;

                if (fragmentActivity.filePathCallback != null) {
                    // An empty array is passed, so the pending chooser is answered with zero
                    // files.
                    fragmentActivity.filePathCallback.onReceiveValue(new Uri[0]);
                }

            }
            break;

            // Types other than 0 and 1 treat target as a DownloadTaskWithModalDialog and cancel
            // its progress dialog.
            default:
                ((DownloadTaskWithModalDialog)this.target).progressDialog.cancel();
                break;
        }
    }

}
