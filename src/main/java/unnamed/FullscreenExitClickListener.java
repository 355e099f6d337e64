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
        // Acts only while j is set and clears it first, so a second click does nothing. a is
        // notified only when it is present.
        if(t.j) {
            t.j = false;
            t.l();
            t.j();
            if (t.a != null) {
                t.a.setFullscreen(false);
            }
        }
    }
}
