package unnamed;

import com.pelmebex.core.R$id;

/**
 * The paid list of PredictionNewPubFragment reports the issue its predictions are for; the page
 * header's subtitle shows it.
 */
public final class PaidIssueChangeListener implements IssueChangeListener {
    public final MultiTypePagerAdapter adapter;

    public PaidIssueChangeListener(MultiTypePagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onIssueChanged(int position, String issue) {
        PredictionNewPubFragment fragment = (PredictionNewPubFragment) adapter.source;
        if (fragment.rootView != null) {
            AppUtils.setTextById(R$id.page_header_title_dou_sub, "\u7b2c" + issue + "\u671f", fragment.rootView);
        }
    }
}
