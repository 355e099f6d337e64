/*
 * Holds a LiveMessageView and accepts a LiveMsg that it does not keep. onClick does nothing, so
 * clicks on the view are consumed with no effect.
 */
package unnamed;

import android.view.View;

import com.pelmebex.common.live.LiveMsg;
import com.pelmebex.core.view.LiveMessageView;

public final class LiveMessageNoOpClickListener implements View.OnClickListener {
    public final LiveMessageView messageView;

    public LiveMessageNoOpClickListener(LiveMessageView messageView, LiveMsg msg) {
        this.messageView = messageView;
    }

    @Override
    public void onClick(View view) {
        // Consumes the click without further action.
    }
}
