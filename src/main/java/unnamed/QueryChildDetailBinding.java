package unnamed;

import android.view.View;

/**
 * The views of the layout query_child_detail (a lottery's number statistics page): the header, the
 * hot and cold balls, the statistics table, the issue, the result list and the previous and next
 * buttons.
 */
public final class QueryChildDetailBinding {
    public final View root;
    public final View header;
    public final Object ballViews;
    public final Object statViews;
    public final View issueView;
    public final View loadingView;
    public final View nextButton;
    public final View notOpenView;
    public final View preButton;

    public QueryChildDetailBinding(View root, View header, BallViews ballViews, StatViews statViews, View issueView,
                                   View loadingView, View nextButton, View notOpenView, View preButton) {
        this.root = root;
        this.header = header;
        this.ballViews = ballViews;
        this.statViews = statViews;
        this.issueView = issueView;
        this.loadingView = loadingView;
        this.nextButton = nextButton;
        this.notOpenView = notOpenView;
        this.preButton = preButton;
    }
}
