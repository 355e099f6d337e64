/*
 * Callback tied to an ActionBarContextView whose dismissing flag decides whether stop acts. start
 * raises the flag, and pause calls the view's a and lowers it. stop clears the view's f and calls
 * b with pendingState only while the flag is down, that is, when pause has run after the last
 * start.
 */
package unnamed;

import androidx.appcompat.widget.ActionBarContextView;

public final class ActionModeCallback implements LifecycleCallbacks2 {
    public final ActionBarContextView contextView;
    public boolean dismissing;
    /**
     * Passed to ActionBarContextView.b from stop; nothing in this class assigns it.
     */
    public byte pendingState;

    public ActionModeCallback(ActionBarContextView actionBarContextView) {
        contextView = actionBarContextView;
        dismissing = false;
    }

    @Override
    public final void start() {
        dismissing = true;
    }

    @Override
    public final void pause() {
        ActionBarContextView.a(contextView);
        dismissing = false;
    }

    @Override
    public final void stop() {
        if (dismissing) {
            return;
        }
        ActionBarContextView actionBarContextView = contextView;
        actionBarContextView.f = null;
        ActionBarContextView.b(actionBarContextView, pendingState);
    }
}
