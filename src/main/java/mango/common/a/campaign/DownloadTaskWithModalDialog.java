/*
 * Downloads an APK from a URL on a background thread while a modal progress dialog shows how far
 * it has got, then opens the system package installer on the saved file. startDownload builds the
 * dialog and calls execute. onPreExecute takes a wake lock and shows the dialog. doInBackground
 * streams the response into the external cache and reports percentages to onProgressUpdate. It
 * returns "ok" or "failed", which onPostExecute turns into an error toast or an install intent.
 * The apkFile field set on the worker thread is what onPostExecute later hands to the installer.
 */
package mango.common.a.campaign;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.PowerManager;

import androidx.core.content.FileProvider;

import com.pelmebex.core.util.SysInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import unnamed.AppUtils;
import unnamed.CancelDownloadListener;
import unnamed.DialogClickListener4;
import unnamed.AppLog;
import unnamed.StringHelper;

/**
 * 下载APK，以对话框形式提示下载进度
 */
public class DownloadTaskWithModalDialog extends AsyncTask {

    /**
     * Used for the dialog, the cache directory, the power service, the error toast and starting
     * the installer activity.
     */
    public final Context context;
    public PowerManager.WakeLock wakeLock;
    public ProgressDialog progressDialog;
    /**
     * Both set in doInBackground and read afterwards by onPostExecute, so they are null until the
     * task has run.
     */
    public File tmpDir;
    public File apkFile;
    /**
     * Read by the copy loop on every chunk; once true, the loop stops, the partial file is deleted
     * and the result is "failed".
     */
    public boolean cancelled = false;

    public DownloadTaskWithModalDialog(Context context) {
        this.context = context;
    }

    /**
     * Must be called on the UI thread: execute runs onPreExecute before returning, and that shows
     * progressDialog, so the dialog has to be built first.
     */
    public final void startDownload(String url) {
        progressDialog = new ProgressDialog(this.context);
        progressDialog.setMessage("下载中，请稍候");
        // Stays indeterminate until the first percentage arrives, which happens only when the
        // server sends a length.
        progressDialog.setIndeterminate(true);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // Back presses cannot dismiss the dialog, so the negative button is the only way to stop
        // the download from the dialog.
        progressDialog.setCancelable(false);
        progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE,"取消",new DialogClickListener4(this,(byte)2));
        execute(new String[]{url});
        progressDialog.setOnCancelListener(new CancelDownloadListener(this));
    }

    /**
     * doInBackground运行在工作线程中，不会阻塞UI线程
     */
    @Override
    public final Object doInBackground(Object[] params) {
        String[] urls = (String[]) params;
        // Keeps the text after the last char code 47 and trims it at the last char code 63. A name
        // not ending in .apk is replaced by its String hashCode plus ".apk", which may be
        // negative.
        String apkFileName = urls[0].substring(urls[0].lastIndexOf(47) + 1);
        int queryIndex = apkFileName.lastIndexOf(63);
        if (queryIndex != -1) {
            apkFileName = apkFileName.substring(0, queryIndex);
        }
        if (!apkFileName.endsWith(".apk")) {
            apkFileName = apkFileName.hashCode() + ".apk";
        }
        HttpURLConnection httpURLConnection = null;
        OutputStream outputStream = null;
        InputStream inputStream = null;
        File externalCacheDir = context.getExternalCacheDir();
        // With no external cache the parent is null, and File then resolves "tmp" as a relative
        // path.
        tmpDir = new File(externalCacheDir != null ? externalCacheDir.getAbsolutePath() : null, "tmp");
        apkFile = new File(tmpDir, apkFileName);
        if (!tmpDir.exists()) {
            tmpDir.mkdirs();
        }
        // Removes an earlier copy, so a failure before the stream opens leaves no stale file
        // behind.
        if (apkFile.exists()) {
            apkFile.delete();
        }
        try {
            httpURLConnection = (HttpURLConnection) new URL(urls[0]).openConnection();
            httpURLConnection.connect();
            // Any status other than 200, redirects included, counts as failure.
            if (httpURLConnection.getResponseCode() != 200) {
                //连接异常
                httpURLConnection.disconnect();
                return "failed";
            }
            int contentLength = httpURLConnection.getContentLength();
            inputStream = httpURLConnection.getInputStream();
            outputStream = new FileOutputStream(apkFile);
            byte[] buffer = new byte[4096];
            long read = 0;
            while (true) {
                int count = inputStream.read(buffer);
                if (count == -1 || cancelled) {
                    //下载完成或已取消
                    break;
                }
                // This path is for AsyncTask.cancel; a cancelled task gets onCancelled rather than
                // onPostExecute, so the "failed" value is not shown as a toast.
                if (isCancelled()) {
                    inputStream.close();
                    apkFile.delete();
                    try {
                        outputStream.close();
                        inputStream.close();
                    } catch (IOException ignored) {
                    }
                    httpURLConnection.disconnect();
                    return "failed";
                } else {
                    read += (long) count;
                    // The percentage uses long arithmetic, so 100 * read cannot overflow. For
                    // example, 50000 of 200000 bytes gives 25.
                    if (contentLength > 0) {
                        //仅当文件总长度 >0 才更新进度
                        publishProgress(new Integer[]{Integer.valueOf((int) ((100 * read) / ((long) contentLength)))});
                    }
                    outputStream.write(buffer, 0, count);
                }
            }
            try {
                outputStream.close();
                inputStream.close();
            } catch (IOException ignored) {
            }
            httpURLConnection.disconnect();
            // Reached when the loop broke on the flag rather than at end of stream.
            if (cancelled) {
                AppLog.log("download", "Download cancelled");
                if (apkFile.exists()) {
                    AppLog.log("download", "Download cancelled, deleted last download file.");
                    apkFile.delete();
                }
                return "failed";
            }
            return "ok";
        } catch (Exception e) {
            e.printStackTrace();
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException ignored) {
            }
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
            return "failed";
        } catch (Error error) {
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException ignored) {
            }
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
            throw error;
        }
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        // Held from just before the dialog appears until onPostExecute or onCancelled releases it.
        wakeLock = ((PowerManager) context.getSystemService(Context.POWER_SERVICE)).newWakeLock(1, getClass().getName());
        wakeLock.acquire();
        progressDialog.show();
    }

    @Override
    public final void onProgressUpdate(Object[] values) {
        Integer[] progress = (Integer[]) values;
        super.onProgressUpdate(progress);
        // The first update switches the bar from indeterminate to a 0 to 100 scale.
        progressDialog.setIndeterminate(false);
        progressDialog.setMax(100);
        progressDialog.setProgress(progress[0]);
    }

    @Override
    public final void onPostExecute(Object result) {
        String status = (String) result;
        // The lock and dialog are released before the result is checked, so this happens on
        // success and on failure alike.
        wakeLock.release();
        progressDialog.dismiss();

        if("failed".equals(status)) {
            AppUtils.showToastSafe("出错了，请检查网络或稍后再试。", context);
            return;
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uriFromFile;
        // Above API 23 the file goes out through FileProvider with a temporary read grant. The
        // authority, package name plus ".provider", must match a provider registered under that
        // name.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//授予临时读取权限
            uriFromFile = FileProvider.getUriForFile(context, StringHelper.appendTwoStrings(new StringBuilder(), SysInfo.packageName, ".provider"), this.apkFile);
        } else {
            // Older versions pass a plain file URI.
            uriFromFile = Uri.fromFile(this.apkFile);
        }
        intent.setDataAndType(uriFromFile, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    @Override
    public final void onCancelled() {
        super.onCancelled();
        wakeLock.release();
    }
}
