package unnamed;

import android.webkit.WebView;

import mango.common.a.FragmentSpec;

public class ReloadingWebViewFragment extends JsBridgeWebViewFragment {
    public boolean needRefreshData = false;

    /**
     * Builds a spec for this fragment with the given url (as "url") and title. The back
     * button and header are shown.
     */
    public static FragmentSpec newInstance(String url, String title) {
        FragmentSpec fragmentSpec = new FragmentSpec(ReloadingWebViewFragment.class.getName(), null);
        fragmentSpec.title = title;
        fragmentSpec.showBackButton = true;
        fragmentSpec.showHeader = true;
        fragmentSpec.putString("url", url);
        fragmentSpec.putBoolean("khwhb_c0033_", true);
        fragmentSpec.putBoolean("khds_c0033_", false);
        return fragmentSpec;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Marks the page for a reload on the next onResume(). The flag is cleared only after a reload, so
        // it stays set while webView is null.
        this.needRefreshData = true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        WebView webView = this.webView;
        if (webView != null && this.needRefreshData) {
            webView.reload();
            this.needRefreshData = false;
        }
    }
}
