/*
 * Retry handler for the load-more footer: it resets the footer to state 0 and only then calls the
 * list's loading listener onConfirm to load again, ignoring the clicked view.
 */
package unnamed;

import android.view.View;

import com.pelmebex.common.widget.xrecyclerview.LoadingMoreFooter;
import com.pelmebex.common.widget.xrecyclerview.XRecyclerView;

public final class FooterRetryListener implements View.OnClickListener {
    public final LoadingMoreFooter footer;
    public final XRecyclerView recyclerView;

    public FooterRetryListener(XRecyclerView recyclerView, LoadingMoreFooter footer) {
        this.recyclerView = recyclerView;
        this.footer = footer;
    }

    @Override
    public void onClick(View v) {
        footer.setState(0);
        recyclerView.loadingListener.onConfirm();
    }
}
