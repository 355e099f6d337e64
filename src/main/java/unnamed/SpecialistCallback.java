package unnamed;

import com.pelmebex.common.live.LiveMsg;

import io.reactivex.functions.Consumer;

/**
 * SpecialistFragment's list callbacks by kind: 0 the master's achievement list (pull-down and
 * end both ask it again), 1 the user's message feed (pull-down starts over, the end asks the next
 * page), 2 a message the user just posted (pinned at the top of the feed while the fragment
 * lives), 3 the reward list (pull-down starts over, the end asks the next page).
 */
public final class SpecialistCallback implements LoadingListener, Consumer {
    public final SpecialistFragment fragment;
    public final byte kind;

    public SpecialistCallback(SpecialistFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onCancel() {
        switch (kind) {
            case 0:
                fragment.listAdapter.requestAchievement();
                return;
            case 1:
                fragment.dynamicAdapter.resetAndRefresh();
                return;
            default:
                fragment.rewardAdapter.refresh();
        }
    }

    @Override
    public void onConfirm() {
        switch (kind) {
            case 0:
                fragment.listAdapter.requestAchievement();
                return;
            case 1:
                fragment.dynamicAdapter.refreshMessagesAtPage();
                return;
            default:
                fragment.rewardAdapter.loadMore();
        }
    }

    @Override
    public void accept(Object message) {
        if (!fragment.stopped && fragment.dynamicAdapter != null) {
            fragment.dynamicAdapter.setPinnedMsg((LiveMsg) message);
        }
    }
}
