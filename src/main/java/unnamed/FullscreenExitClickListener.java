package unnamed;

import android.view.View;

import com.pelmebex.common.widget.UniversalMediaController;

public final class FullscreenExitClickListener implements View.OnClickListener {

    public final UniversalMediaController controller;

    public FullscreenExitClickListener(UniversalMediaController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        UniversalMediaController t = this.controller;
        // Acts only while fullscreen is set and clears it first, so a second click does nothing. The
        // player is notified only when it is present.
        if(t.fullscreen) {
            t.fullscreen = false;
            t.updateFullscreenIcon();
            t.refreshControls();
            if (t.player != null) {
                t.player.setFullscreen(false);
            }
        }
    }
}
