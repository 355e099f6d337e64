/*
 * Abstract base for an action bar. Subclasses must supply the home button, window title, themed
 * context, display options, menu-key handling and visibility. The other hooks default to doing
 * nothing or returning false, and startActionMode returns null unless a subclass overrides it.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;

public abstract class ActionBarBase
{
    public boolean hasExpandedActionView()
    {
        return false;
    }

    /**
     * Returning false reports that this bar did not consume the back press, so the caller handles
     * it.
     */
    public boolean handleBackPressed()
    {
        return false;
    }

    public abstract void setHomeButtonEnabled(boolean displayHomeAsUpEnabled);

    public abstract void setWindowTitle(CharSequence title);

    public abstract Context getThemedContext();

    public abstract int getDisplayOptions();

    public void onStart()
    {
    }

    public void onStop()
    {
    }

    public abstract boolean onMenuKeyEvent(int keyCode, KeyEvent event);

    public boolean onKeyShortcut(KeyEvent event)
    {
        return false;
    }

    public abstract boolean isShowing();

    public boolean hasNavigationBar()
    {
        return false;
    }

    public void setShowHideAnimationEnabled(boolean enabled)
    {
    }

    public void onWindowFocusChanged(boolean hasFocus)
    {
    }

    public ActionModeBase startActionMode(MultiTypeHandler callback)
    {
        return null;
    }
}
