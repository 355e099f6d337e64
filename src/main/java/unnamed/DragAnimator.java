/*
 * Drives a time-based animation for a DragSortListView. Each run turns the elapsed time into a
 * fraction of duration, eases it, reports it through onProgress and posts itself for the next
 * frame. This repeats until the time runs out or cancelled is set.
 */
package unnamed;

import android.os.SystemClock;

import com.pelmebex.core.view.dragsortlistview.DragSortListView;

public abstract class DragAnimator implements Runnable {

    public final float decelFactor;
    public final float duration;
    public boolean cancelled;
    public final float linearOffset;
    public final float accelFactor;
    public final float linearFactor;
    public final DragSortListView listView;
    /**
     * The caller must set this before the first run; nothing in this class sets it.
     */
    public long startTime;

    public DragAnimator(DragSortListView dragSortListView, int duration) {
        this.listView = dragSortListView;
        this.duration = (float) duration;
        this.decelFactor = 2.0f;
        this.accelFactor = 2.0f;
        this.linearOffset = -0.5f;
        this.linearFactor = 2.0f;
    }

    @Override
    public final void run() {
        if (this.cancelled) {
            return;
        }
        float elapseFraction = ((float) (SystemClock.uptimeMillis() - this.startTime)) / this.duration;
        // At or past the end, progress is clamped to exactly 1, onFinish runs and no further frame
        // is posted.
        if (elapseFraction >= 1.0f) {
            onProgress(1.0f);
            onFinish();
            return;
        }
        float f;
        if (elapseFraction < 0.5f) { // 加速
            // Quadratic ease-in, 2t². For example, t=0.25 gives 0.125 and t=0.5 reaches 0.5.
            f = elapseFraction * this.accelFactor * elapseFraction;
        } else if (elapseFraction < 0.5f) {
            // 恒速
            f = (elapseFraction * this.linearFactor) + this.linearOffset;
        } else {
            // Mirrored ease-out, 1-2(t-1)². For example, t=0.75 gives 1-2·0.0625=0.875.
            elapseFraction -= 1.0f;
            f = 1.0f - ((this.decelFactor * elapseFraction) * elapseFraction);
        }
        onProgress(f);
        this.listView.postOnAnimation(this);
    }

    public abstract void onFinish();

    public abstract void onProgress(float f);
}
