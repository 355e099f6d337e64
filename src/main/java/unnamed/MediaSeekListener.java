/*
 * Seeks a UniversalMediaController's player from a SeekBar drag. onProgressChanged only records a
 * target time in pendingProgress and sets changed. The actual seek happens once, in
 * onStopTrackingTouch. When the drag starts, the controller is shown with a one-hour timeout and
 * handler message 2 is removed. On release, the controls are refreshed, show is called with 3000,
 * and message 2 is sent again.
 */
package unnamed;

import android.widget.SeekBar;
import android.widget.TextView;

import com.pelmebex.common.widget.UniversalMediaController;
import com.pelmebex.common.widget.UniversalVideoView;

public final class MediaSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final UniversalMediaController controller;
    public int pendingProgress;
    public boolean changed;

    public MediaSeekListener(UniversalMediaController controller) {
        this.controller = controller;
        this.pendingProgress = 0;
        this.changed = false;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        UniversalMediaController controller = this.controller;
        MediaPlayerControl player = controller.player;
        if (player == null) {
            return;
        }
        // Programmatic progress updates (fromUser false) are ignored, so refreshing the bar does
        // not queue a seek.
        if (fromUser) {
            MediaPlayerControl getter = controller.player;
            // Treats progress as thousandths of the duration. For a 200000 ms duration and
            // progress 250 this gives 200000*250/1000 = 50000 ms. The long multiply keeps the
            // product from overflowing int.
            int targetTime = (int) (((long) getter.getDuration() * progress) / 1000L);
            this.pendingProgress = targetTime;
            this.changed = true;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        UniversalMediaController controller = this.controller;
        if (controller.player == null) {
            return;
        }
        // 3600000 ms is one hour.
        int duration = 3600000;
        controller.show(duration);
        boolean flag = true;
        controller.dragging = flag;
        // Removed so that message 2 is not handled during the drag; onStopTrackingTouch sends it
        // again.
        controller.handler.removeMessages(2);
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        UniversalMediaController controller = this.controller;
        MediaPlayerControl player = controller.player;
        if (player == null) {
            return;
        }
        if (this.changed) {
            int targetPos = this.pendingProgress;
            // The seek requires the player to be a UniversalVideoView, otherwise this cast fails.
            UniversalVideoView uvv = (UniversalVideoView) controller.player;
            uvv.seekTo(targetPos);
            if (controller.currentTimeView != null) {
                TextView tv = controller.currentTimeView;
                int pos = this.pendingProgress;
                // The time label shows the pending position right away rather than waiting for the
                // player.
                String timeStr = controller.formatTime(pos);
                tv.setText(timeStr);
            }
        }
        // Cleared before the refresh calls, so they run with dragging off.
        controller.dragging = false;
        controller.refreshProgress();
        controller.refreshControls();
        int delay = 3000;
        controller.show(delay);
        controller.showing = true;
        controller.handler.sendEmptyMessage(2);
    }
}
