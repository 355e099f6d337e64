/*
 * A Runnable that changes a ContentLoadingProgressBar's visibility when it runs, so the change can
 * be scheduled for later. The mode passed to the constructor picks hiding or showing, and the bar
 * is held in a final field until the task runs.
 */
package unnamed;

import android.view.View;
import androidx.core.widget.ContentLoadingProgressBar;

public final class ProgressBarVisibilityTask implements Runnable {
    public final byte mode;
    public final ContentLoadingProgressBar progressBar;

    public ProgressBarVisibilityTask(ContentLoadingProgressBar progressBar, byte mode) {
        this.mode = mode;
        this.progressBar = progressBar;
    }

    @Override
    public final void run() {
        // Mode 0 hides the bar. Any other mode shows it.
        byte mode = this.mode;
        ContentLoadingProgressBar progressBar = this.progressBar;
        switch (mode) {
            case 0:
                // GONE rather than INVISIBLE, so the hidden bar also gives up its layout space.
                progressBar.setVisibility(View.GONE);
                break;
            default:
                System.currentTimeMillis();
                progressBar.setVisibility(View.VISIBLE);
        }
    }
}
