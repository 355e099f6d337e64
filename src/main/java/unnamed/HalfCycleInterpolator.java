package unnamed;

import android.view.animation.AccelerateDecelerateInterpolator;

public final class HalfCycleInterpolator extends AccelerateDecelerateInterpolator {
    public final byte mode;

    /**
     * @param mode 0 runs the interpolation over the second half of the input range; any other
     *             value runs it over the first half.
     */
    public HalfCycleInterpolator(final byte mode) {
        this.mode = mode;
    }

    @Override
    public float getInterpolation(float input) {
        switch (mode) {
            case 0:
                // Mode 0 holds at 0 until input 0.5, then maps 0.5..1 onto 0..1.
                input = Math.max(0F, 2F * (input - 0.5F));
                break;
            default:
                // Other modes map 0..0.5 onto 0..1 and stay at 1 afterwards. Example: input 0.25
                // becomes 0.5.
                input = Math.min(1F, 2F * input);
                break;
        }
        return super.getInterpolation(input);
    }
}
