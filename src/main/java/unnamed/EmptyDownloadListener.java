/*
 * Receives WebView download-start callbacks and does nothing with any of their arguments.
 */
package unnamed;

import android.webkit.DownloadListener;

public final class EmptyDownloadListener implements DownloadListener {
   @Override
   public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
   }
}
