/*
 * Base click listener that passes accepted clicks on to onDebouncedClick, so subclasses never see
 * rapid repeats.
 */
package unnamed;

import android.view.View;

import java.util.Calendar;

public abstract class DebouncedClickListener implements View.OnClickListener {

    /**
     * Starts at zero, so the first click passes the check.
     */
    public long lastClickTime = 0;

    // Ignores clicks that follow the previous one within a second.
    @Override
    public void onClick(View v) {

        long currentTime = Calendar.getInstance().getTimeInMillis();
        // Dropped clicks do not reset the timer. For example, clicks at 0, 600 and 1100 ms fire at
        // 0 and at 1100.
        if (currentTime - this.lastClickTime > 1000) {
            this.lastClickTime = currentTime;
            onDebouncedClick();
        }
    }

    public abstract void onDebouncedClick();
}
