/*
 * Adapts WebView browser-chrome callbacks to whichever screen hosts the page, picking behaviour by
 * type. Alerts become app dialogs for the two fragment types, and geolocation requests ask the
 * user for type 4. File chooser requests offer camera or album for the feedback activity. Page
 * progress drives each owner's progressBar, console output is logged or dropped by the fragments,
 * and page titles update a header for types 2 and 4. Types without their own branch fall back to
 * WebChromeClient defaults.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import com.pelmebex.activity.CommonFeedBackWebViewActivity;
import com.pelmebex.activity.WebViewActivity;
import com.pelmebex.activity.WebViewForPayActivity;
import com.pelmebex.core.R$id;
import com.pelmebex.core.view.CommonDialog;

/**
 * One client serves several screens, and `type` picks the owner class every callback casts to: 0
 * CommonFeedBackWebViewActivity, 1 WebViewActivity, 2 WebViewForPayActivity, 3 WebViewFragment, 4
 * JsBridgeWebViewFragment. A mismatched owner throws ClassCastException on the first callback that casts
 * it.
 */
public final class WebViewChromeClient extends WebChromeClient {

    public final Object owner;
    public final byte type;

    public WebViewChromeClient(Object owner, byte type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public boolean onJsAlert(WebView wv, String url, String message, JsResult result) {
        // Types 3 and 4 show the message in a dialog titled "说明" and confirm the JsResult right
        // after showing it, not when OK is tapped. Returning true tells WebView the alert was
        // handled, so it shows no dialog of its own.
        switch (type) {
            case 3:
                CommonDialog.showMessageOnly(((WebViewFragment)owner).getActivity(), "说明", message, "OK");
                result.confirm();
                return true;
            case 4:
                CommonDialog.showMessageOnly(((JsBridgeWebViewFragment)owner).getActivity(), "说明", message, "OK");
                result.confirm();
                return true;
            default:
                return super.onJsAlert(wv, url, message, result);
        }
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        switch (type) {
            case 4: {
                super.onGeolocationPermissionsShowPrompt(origin, callback);
                final String requestOrigin = origin;
                final GeolocationPermissions.Callback requestCallback = callback;
                AlertDialog.Builder builder = new AlertDialog.Builder(((JsBridgeWebViewFragment)owner).getActivity());
                builder.setMessage(requestOrigin + " 请求获取您的位置信息");
                builder.setPositiveButton("允许", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The third argument is retain; false means WebView does not remember the
                        // grant, so a later request asks again.
                        requestCallback.invoke(requestOrigin, true, false);
                    }
                });
                builder.setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        requestCallback.invoke(requestOrigin, false, false);
                    }
                });
                // Not cancellable, so the prompt cannot close without one of the two buttons
                // answering the callback.
                builder.setCancelable(false);
                builder.show();
                return;
            }
            default:
                super.onGeolocationPermissionsShowPrompt(origin, callback);
                return;
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        switch (type) {
            case 0:
                CommonFeedBackWebViewActivity commonFeedBackWebViewActivity = (CommonFeedBackWebViewActivity) owner;
                // The callback is stored on the activity before any dialog appears, so the
                // activity's listeners can deliver the result. True is returned even when no
                // dialog is shown; the callback is then answered with null at once.
                commonFeedBackWebViewActivity.filePathCallback = filePathCallback;
                // "mounted" is Environment.MEDIA_MOUNTED. Without mounted external storage, or
                // while the activity is finishing, no dialog appears.
                if (Environment.getExternalStorageState().equals("mounted") && !commonFeedBackWebViewActivity.isFinishing()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(commonFeedBackWebViewActivity);
                    String[] choose = new String[]{"拍照", "相册"};
                    // The list items and the cancel button get separate DialogClickListener4
                    // instances, types 0 and 1, both bound to the activity.
                    builder.setItems(choose, new DialogClickListener4(commonFeedBackWebViewActivity, (byte) 0));
                    DialogClickListener4 dialogClickListener = new DialogClickListener4(commonFeedBackWebViewActivity, (byte) 1);
                    builder.setNegativeButton("取消", dialogClickListener);
                    Dialog dialog = builder.create();
                    // Outside taps do not close the dialog, but the back key still cancels it. The
                    // cancel listener then answers the page with null and clears the stored
                    // callback, so the page is not left waiting for a file.
                    dialog.setCanceledOnTouchOutside(false);
                    final CommonFeedBackWebViewActivity feedBackActivity = commonFeedBackWebViewActivity;
                    dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface d) {
                            if (feedBackActivity.filePathCallback != null) {
                                feedBackActivity.filePathCallback.onReceiveValue(null);
                                feedBackActivity.filePathCallback = null;
                            }
                        }
                    });
                    dialog.show();
                } else {
                    commonFeedBackWebViewActivity.filePathCallback = null;
                    // The page gets null, meaning no file was chosen.
                    filePathCallback.onReceiveValue(null);
                }
                return true;
            default:
                return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
        }
    }

    @Override
    public final void onProgressChanged(WebView webView, int newProgress) {
        // The bar is hidden at 100 and shown again when a later load reports less than 100. Types
        // 3 and 4 skip super. Any type other than 0 to 3 is cast to JsBridgeWebViewFragment.
        switch (type) {
            case 0: {
                super.onProgressChanged(webView, newProgress);
                CommonFeedBackWebViewActivity commonFeedBackWebViewActivity = (CommonFeedBackWebViewActivity) owner;
                commonFeedBackWebViewActivity.progressBar.setSecondaryProgress(newProgress);
                View progressBar = commonFeedBackWebViewActivity.progressBar;
                // Only GONE triggers re-showing, so a bar left INVISIBLE stays that way below 100.
                // A value of 100 always hides the bar, even on the first report.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else if (progressBar.getVisibility() == View.GONE) {
                    commonFeedBackWebViewActivity.progressBar.setVisibility(View.VISIBLE);
                }
                return;
            }
            case 1: {
                super.onProgressChanged(webView, newProgress);
                WebViewActivity webViewActivity = (WebViewActivity) owner;
                webViewActivity.progressBar.setSecondaryProgress(newProgress);
                View progressBar = webViewActivity.progressBar;
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else if (progressBar.getVisibility() == View.GONE) {
                    webViewActivity.progressBar.setVisibility(View.VISIBLE);
                }
                return;
            }
            case 2: {
                super.onProgressChanged(webView, newProgress);
                WebViewForPayActivity webViewForPayActivity = (WebViewForPayActivity) owner;
                webViewForPayActivity.progressBar.setSecondaryProgress(newProgress);
                View progressBar = webViewForPayActivity.progressBar;
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else if (progressBar.getVisibility() == View.GONE) {
                    webViewForPayActivity.progressBar.setVisibility(View.VISIBLE);
                }
                return;
            }
            case 3: {
                WebViewFragment webViewFragment = (WebViewFragment) owner;
                webViewFragment.progressBar.setSecondaryProgress(newProgress);
                View progressBar = webViewFragment.progressBar;
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else if (progressBar.getVisibility() == View.GONE) {
                    webViewFragment.progressBar.setVisibility(View.VISIBLE);
                }
                return;
            }
            default: {
                JsBridgeWebViewFragment fragment2 = (JsBridgeWebViewFragment) owner;
                fragment2.progressBar.setSecondaryProgress(newProgress);
                View progressBar = fragment2.progressBar;
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else if (progressBar.getVisibility() == View.GONE) {
                    fragment2.progressBar.setVisibility(View.VISIBLE);
                }
                return;
            }
        }
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage cm) {
        switch (type) {
            // Type 3 writes page console output to AppLog under the tag "webview" with a
            // "##JSCONSOLE: " prefix. Returning true marks the message handled, so WebView does
            // not log it itself. Type 4 returns true without logging, which drops console output.
            case 3:
                AppLog.log("webview", "##JSCONSOLE: " + cm.message());
                return true;
            case 4:
                return true;
            default:
                return super.onConsoleMessage(cm);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        switch (type) {
            case 2:
                WebViewForPayActivity webViewForPayActivity = (WebViewForPayActivity) owner;
                // The title is shown only when both the title and the activity's lotteryKey are
                // non-empty; super runs in every case.
                if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(webViewForPayActivity.lotteryKey)) {
                    webViewForPayActivity.setTitleText(title);
                }

                
                super.onReceivedTitle(view, title);
                return;
            case 4:
                JsBridgeWebViewFragment fragment2 = (JsBridgeWebViewFragment) owner;
                // The page title is copied into the page_header_title view of rootView only when
                // invoiceEnabled is set. A layout without that id makes findViewById return null
                // and setText throw. Unlike type 2, super is not called.
                if(fragment2.invoiceEnabled && !TextUtils.isEmpty(title)){
                    TextView pageHeaderTitle = fragment2.rootView.findViewById(R$id.page_header_title);
                    pageHeaderTitle.setText(title);
                }

                
                return;
            default:
                super.onReceivedTitle(view, title);
                return;
        }
    }
}
