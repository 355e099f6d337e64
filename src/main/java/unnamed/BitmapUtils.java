/*
 * Bitmap helpers that share no state and need no call order. downloadBitmap opens the URL, decodes
 * the response body and returns null on any exception. saveImageToGallery hands the bitmap to
 * ImageSourceFactory with "Images" as the last argument, then broadcasts a media-scanner intent
 * for the returned Uri; it returns false, with a toast from AppUtils, for a null bitmap or an
 * Android release below API 29. drawableToBitmap renders any drawable into a bitmap.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class BitmapUtils {
    public static Bitmap downloadBitmap(String str) {
        try {
            URL url = new URL(str);
            URLConnection openConnection = url.openConnection();
            // The cast works only for http or https URLs; any other scheme throws
            // ClassCastException, which the catch turns into null. Reading the length already
            // connects, so the connect call that follows does nothing new.
            int contentLength = ((HttpURLConnection) openConnection).getContentLength();
            openConnection.connect();
            InputStream inputStream = openConnection.getInputStream();
            // The content length is unknown (-1) for chunked responses
            BufferedInputStream bufferedInputStream = contentLength > 0
                    ? new BufferedInputStream(inputStream, contentLength)
                    : new BufferedInputStream(inputStream);
            // decodeStream gives null for bytes it cannot decode, so callers get null both for
            // failures and for non-image bodies.
            Bitmap decodeStream = BitmapFactory.decodeStream(bufferedInputStream);
            bufferedInputStream.close();
            inputStream.close();
            return decodeStream;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static boolean saveImageToGallery(Context context, Bitmap bitmap, String str) {
        if (Build.VERSION.SDK_INT >= 29) {
            if (bitmap == null) {
                AppUtils.showToastSafe("获取图片失败", context);
                return false;
            }
            Uri uri = ImageSourceFactory.saveBitmapToGallery(context, bitmap, str, "Images");
            // A null Uri means the save did not happen; this returns false without a toast.
            if (uri == null) {
                return false;
            }
            if (Build.VERSION.SDK_INT < 23) {
                context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse("file://16842794")));
                return true;
            }
            // The intent carries the saved Uri so the media scanner indexes the new image.
            Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            intent.setData(uri);
            context.sendBroadcast(intent);
            return true;
        } else {
            AppUtils.showToastSafe("当前系统版本暂不支持保存到相册", context);
            return false;
        }
    }

    /** The picture a drawable shows: a bitmap drawable's own bitmap, else the drawable drawn at its size. */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables with no intrinsic size report -1, as a ColorDrawable does, so they are drawn
        // at 1x1, because createBitmap rejects sizes of zero or below.
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
