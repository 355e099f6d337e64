/*
 * Handles the back control of a web fragment. If either flag is set it finishes the host activity.
 * Otherwise it steps back through the WebView history and, when there is none, falls back to the
 * activity's own back press.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

public final class BackOrFinishClickListener implements View.OnClickListener {

    public final JsBridgeWebViewFragment fragment;
    public final boolean finishActivity;
    public final boolean allowBackPress;

    public BackOrFinishClickListener(JsBridgeWebViewFragment fragment, boolean finishActivity, boolean allowBackPress) {
        this.fragment = fragment;
        this.finishActivity = finishActivity;
        this.allowBackPress = allowBackPress;
    }

    @Override
    public void onClick(View view) {
        // Either flag alone is enough to finish. With no attached activity, getActivity is null
        // and the click does nothing.
        if (this.finishActivity || this.allowBackPress) {
            Activity t = this.fragment.getActivity();
            if (t != null) {
                t.finish();
                return;
            }
            return;
        }

        WebView webView = this.fragment.webView;
        if (webView.canGoBack()) {
            webView.goBack();
            return;
        }

        this.fragment.getActivity().onBackPressed();
    }
}
