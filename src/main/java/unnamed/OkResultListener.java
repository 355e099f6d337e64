package unnamed;

import android.view.View;

public final class OkResultListener implements View.OnClickListener {
    public final WebViewFragment host;

    public OkResultListener(WebViewFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        // -1 is Activity.RESULT_OK; the activity is not finished here.
        this.host.getActivity().setResult(-1);
    }
}
