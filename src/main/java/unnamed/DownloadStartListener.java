package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import androidx.fragment.app.Fragment;

/**
 * A download started in a web page is handed to the system (a browser or download app) by URL.
 * Kind 0: the host is an activity; kind 1: the host is a fragment, whose activity starts it.
 */
public final class DownloadStartListener implements DownloadListener {
    public final Object host;
    public final byte kind;

    public DownloadStartListener(Object host, byte kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        Activity activity = kind == 1 ? ((Fragment) host).getActivity() : (Activity) host;
        if (activity == null) {
            return;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            AppUtils.showToastSafe("无法下载", activity);
        }
    }
}
