/*
 * Holds start and end values plus margins that follow layout direction. setStartAndEnd records the
 * requested pair as pending and applies it at once, swapping the two sides when isRtl is set.
 */
package unnamed;

public final class InsetsState {
    public boolean hasPending;
    public boolean isRtl;
    public int pendingEnd;
    public int pendingStart;
    public int start = 0;
    public int end = 0;
    public int startMargin = 0;
    public int endMargin = 0;

    /** Stores the pending values and applies them, swapped when right-to-left. */
    public final void setStartAndEnd(int startValue, int endValue) {
        this.pendingStart = startValue;
        this.pendingEnd = endValue;
        this.hasPending = true;
        if (this.isRtl) {
            // Integer.MIN_VALUE means leave that side unchanged; with isRtl true,
            // setStartAndEnd(5, MIN_VALUE) sets end to 5 and keeps start.
            if (endValue != Integer.MIN_VALUE) {
                this.start = endValue;
            }
            if (startValue != Integer.MIN_VALUE) {
                this.end = startValue;
                return;
            }
            return;
        }
        if (startValue != Integer.MIN_VALUE) {
            this.start = startValue;
        }
        if (endValue != Integer.MIN_VALUE) {
            this.end = endValue;
        }
    }
}
