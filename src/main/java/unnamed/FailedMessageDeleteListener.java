/*
 * A click handler that takes the pinned message out of the message adapter's list, clears the
 * pinned reference, refreshes the list and clears the post draft. It does nothing when the view
 * has no adapter.
 */
package unnamed;

import android.view.View;

import com.pelmebex.core.view.LiveMessageView;

public final class FailedMessageDeleteListener implements View.OnClickListener
{
    public final LiveMessageView messageView;

    public FailedMessageDeleteListener(final LiveMessageView messageView) {
        this.messageView = messageView;
    }

    @Override
    public void onClick(final View view) {
        final LiveMessageListAdapter mediaHelper = this.messageView.mediaHelper;
        if (mediaHelper != null) {
            mediaHelper.items.remove(mediaHelper.pinnedMsg);
            mediaHelper.pinnedMsg = null;
            mediaHelper.notifyDataSetChanged();
            PostDraft.instance.clearDraft(true);
        }
    }
}
