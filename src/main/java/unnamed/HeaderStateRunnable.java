/*
 * Resets a pull-refresh header in two steps: type 0 scrolls it back to 0 and posts type 1 half a
 * second later, and type 1 sets state 0. new Handler() needs a Looper on the calling thread.
 */
package unnamed;

import android.os.Handler;

import com.pelmebex.common.widget.xrecyclerview.ArrowRefreshHeader;

public final class HeaderStateRunnable implements Runnable {

    public final byte type;
    public final ArrowRefreshHeader header;

    public HeaderStateRunnable(ArrowRefreshHeader arrowRefreshHeader, byte type1) {
        type = type1;
        header = arrowRefreshHeader;
    }

    @Override
    public final void run() {
        if (type == 0) {
            header.smoothScrollTo(0);
            new Handler().postDelayed(new HeaderStateRunnable(header, (byte) 1), 500L);
        } else header.setState(0);
    }
}
