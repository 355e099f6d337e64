/*
 * Help page that lists the help_items string array. Tapping row n opens a web view titled with
 * that row's text, at a URL that joins the host API base with entry n of LOTTERY_HTML_PAGES.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.pelmebex.common.adapter.HelpAdapter;
import com.pelmebex.core.R;

import mango.common.a.HostActivity;

public class HelpListFragment extends SpecFragment implements AdapterView.OnItemClickListener {
    public String[] items;
    public ListView listView;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.list_page_1, viewGroup, false);
        // items is kept so onItemClick can read the tapped row's title. The adapter is given the
        // same array.
        this.items = getResources().getStringArray(R.array.help_items);
        this.listView = (ListView) inflate.findViewById(R.id.list);
        HelpAdapter helpAdapter = new HelpAdapter(viewGroup.getContext());
        helpAdapter.items = this.items;
        this.listView.setAdapter(helpAdapter);
        this.listView.setOnItemClickListener(this);
        applySpecTitle("彩票学堂", inflate);
        getPageHelper().bindBackButton(inflate);
        return inflate;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        String title = this.items[position];
        // position indexes both arrays, so help_items and LOTTERY_HTML_PAGES must keep the same
        // order and length.
        String[] parts = {Constants.instance.hostApi, LotteryWebUrls.LOTTERY_HTML_PAGES[position]};
        /* join base URL and page path with a single slash between them */
        StringBuilder builder = new StringBuilder();
        // A slash is added only when the builder is non-empty and does not already end in one, and
        // one leading slash is dropped from each part. So "a/" + "/b" and "a" + "b" both give
        // "a/b". An empty part throws at charAt(0).
        for (int k = 0; k < 2; k++) {
            String part = parts[k];
            int length = builder.length();
            if (length > 0) {
                length--;
                if (builder.charAt(length) != '/') {
                    builder.append('/');
                }
            }
            if (part.charAt(0) == '/') {
                builder.append(part, 1, part.length());
            } else {
                builder.append(part);
            }
        }
        String url = builder.toString();
        HostActivity.startFragmentSpec(view.getContext(), JsBridgeWebViewFragment.createSpec(url, title, true, false));
    }
}
