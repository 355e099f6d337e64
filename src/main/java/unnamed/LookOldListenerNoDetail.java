package unnamed;

import android.view.View;

public final class LookOldListenerNoDetail implements View.OnClickListener {
    public final TopicFragment fragment;

    public LookOldListenerNoDetail(TopicFragment topicFragment) {
        this.fragment = topicFragment;
    }

    @Override
    public void onClick(View v) {
        // The lottery key is read when the click happens, not when the listener is created.
        TopicFragment topicFragment = this.fragment;
        topicFragment.openTrendPage(topicFragment.lotteryKey);
    }
}
