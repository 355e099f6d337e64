/*
 * ContentObserver whose behaviour is chosen by the constructor that builds it. Built from a
 * CursorLoader (mode 0), it accepts self notifications and ignores every change. Built from a
 * Handler (mode 1), it leaves both to ContentObserver.
 */
package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

import androidx.loader.content.CursorLoader;

public final class CursorChangeObserver extends ContentObserver {
    public static final int DEFAULT_MODE = 0;
    public final byte mode;

    private final void ignoreSelfChange(boolean selfChange) {
    }

    @Override
    public boolean deliverSelfNotifications() {
        switch(this.mode) {
            case 0:
                return true;
            case 1:
            default:
                return super.deliverSelfNotifications();
        }
    }

    @Override
    public void onChange(boolean selfChange) {
        switch(this.mode) {
            case 0:
                break;
            case 1:
            default:
                super.onChange(selfChange);
        }

    }

    public CursorChangeObserver(CursorLoader cursorLoader) {
        // The loader argument is not kept, and the new Handler binds to the calling thread, which
        // must have a Looper.
        super(new Handler());
        this.mode = 0;
    }
    public CursorChangeObserver(Handler handler) {
        super(handler);
        this.mode = 1;
    }

}
