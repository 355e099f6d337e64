/*
 * Callbacks for a SpecialistFragment. The kind byte sends confirm and cancel either to the live
 * message adapter (kind 0) or to the reward adapter (any other kind). accept handles LiveMsg items
 * by setting or removing the adapter's pinned message.
 */
package unnamed;

import com.pelmebex.common.live.LiveMsg;

import io.reactivex.functions.Consumer;

public final class LiveMessageHandler implements Bridge, Consumer {
    public final byte kind;
    public final SpecialistFragment owner;

    @Override
    public void onConfirm() {
        if (kind == 0) {
            LiveMessageListAdapter adapter = owner.dynamicAdapter;
            adapter.refreshMessagesAtPage();
            // The flag is cleared only after refreshMessagesAtPage has been called.
            adapter.wifiErrorPending = false;
        } else {
            RewardAdapter rewardAdapter = owner.rewardAdapter;
            rewardAdapter.paused = false;
            // flushPending runs only when pendingRefresh is set, and only after paused has been
            // cleared.
            if (rewardAdapter.pendingRefresh) {
                rewardAdapter.flushPending();
            }

            owner.rewardAdapter.paused = false;
        }

    }

    @Override
    public void onCancel() {
        if (kind == 0) {
            LiveMessageListAdapter adapter = owner.dynamicAdapter;
            adapter.resetAndRefresh();
            // Unlike onConfirm, the flag is set here, after the reset and refresh.
            adapter.wifiErrorPending = true;
        } else {

            // The reward adapter starts its refresh before it is marked paused.
            owner.rewardAdapter.startRefresh();
            owner.rewardAdapter.paused = true;
        }

    }

    @Override
    public void accept(Object value) {
        LiveMsg msg = (LiveMsg)value;
        if (msg != null) {
            LiveMessageListAdapter adapter = this.owner.dynamicAdapter;
            // Subtypes 0 to 2 pin the message, subtype 3 unpins the current one, and any other
            // subtype is ignored.
            switch(msg.subType) {
                case 0:
                case 1:
                case 2:
                    // The fragment's adapter may be null, so each branch checks it first.
                    if (adapter != null) {
                        adapter.setPinnedMsg(msg);
                    }
                    break;
                case 3:
                    if (adapter != null) {
                        // Takes the pinned message out of the list, clears the reference and
                        // redraws every row.
                        adapter.items.remove(adapter.pinnedMsg);
                        adapter.pinnedMsg = null;
                        adapter.notifyDataSetChanged();
                    }
            }
        }

    }

    public LiveMessageHandler(SpecialistFragment controller, byte type) {
        kind = type;
        owner = controller;
    }
}
