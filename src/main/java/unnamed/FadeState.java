/*
 * Computes a fade level at a given time from stored timestamps and durations. The level is 0
 * before startTime, then rises linearly to 0.5 over fadeInDuration. Once a non-negative
 * fadeOutStart is reached, it runs from 1 - fadeOutLevel up to 1 over fadeOutDuration.
 */
package unnamed;

public final class FadeState {
    public final float computeFadeLevel(long time) {
        if (time < this.startTime) {
            return 0.0F;
        } else {
            long fadeOutStart = this.fadeOutStart;
            // A negative fadeOutStart disables the second phase. For example, with fadeOutLevel
            // 0.4 and halfway through fadeOutDuration, the result is 0.6 + 0.4 × 0.5 = 0.8.
            if (fadeOutStart >= 0L && time >= fadeOutStart) {
                float fadeOutLevel = this.fadeOutLevel;
                float progress = AutoScrollTouchListener.clamp((float) (time - fadeOutStart) / (float) this.fadeOutDuration, 0.0F, 1.0F);
                return (1.0F - fadeOutLevel) + fadeOutLevel * progress;
            } else {
                return AutoScrollTouchListener.clamp((float) (time - this.startTime) / (float) this.fadeInDuration, 0.0F, 1.0F) * 0.5F;
            }
        }
    }

    public long startTime;
    public long endTime;
    public long fadeOutStart;

    public short fadeInDuration;
    public short priority;
    public int fadeOutDuration;

    public float startVolume;
    public float endVolume;
    public float fadeOutLevel;
}
