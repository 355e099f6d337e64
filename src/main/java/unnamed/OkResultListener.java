/*
 * On click, sets RESULT_OK on the host WebViewFragment's activity; the fragment must be attached,
 * because getActivity is used directly.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

public final class OkResultListener implements View.OnClickListener {
    public final WebViewFragment host;

    public OkResultListener(WebViewFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        // The activity is not finished here.
        this.host.getActivity().setResult(Activity.RESULT_OK);
    }
}
