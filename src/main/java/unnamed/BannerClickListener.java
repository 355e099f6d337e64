/*
 * Opens the page that a tapped banner points to, using the adapter's host as the Context. The
 * keyword billboard opens the rank fragment at its first tab. Any other banner with both a URL and
 * a title opens a web view fragment, described by a FragmentSpec with a header and a back button.
 * A banner missing either value does nothing.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import mango.common.a.FragmentSpec;
import mango.common.a.HostActivity;

public final class BannerClickListener implements View.OnClickListener {
    public final PagerRecordAdapter host;
    public final Banner item;

    public BannerClickListener(PagerRecordAdapter adapter, Banner banner) {
        this.host = adapter;
        this.item = banner;
    }

    @Override
    public void onClick(View view) {
        PagerRecordAdapter adapter = this.host;
        // The adapter's host must be a Context, or this cast throws ClassCastException.
        Context context = (Context) adapter.host;
        Banner banner = this.item;
        String url = banner.url;
        String title = banner.title;
        // The keyword is matched ignoring case and opens the rank page at index 0. url may be
        // null here, because this check runs before the empty check.
        if ("billboard".equalsIgnoreCase(url)) {
            Bundle bundle = new Bundle();
            bundle.putInt("key_pager_index", 0);
            HostActivity.startFragmentClass(context, TopRankFragment.class, bundle);
            return;
        }
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(title)) {
            return;
        }
        // The spec carries the web fragment's class name, so that the host activity can create it.
        FragmentSpec spec = new FragmentSpec(WebViewFragment.class.getName(), null);
        spec.title = title;
        spec.showBackButton = true;
        spec.showHeader = true;
        spec.putString("url", url);
        spec.putBoolean("khwhb_c0033_", true);
        spec.putBoolean("khds_c0033_", false);
        HostActivity.startFragmentSpec(context, spec);
    }
}
