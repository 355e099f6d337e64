/*
 * Animates ARGB colours held as Integers. The two shared instances, modes 0 and 1, both blend red,
 * green and blue after decoding them with gamma 2.2 and re-encode with the inverse exponent, while
 * alpha is blended without decoding. Any other mode takes the per-channel linear path in
 * evaluateLinear.
 */
package unnamed;

import android.animation.TypeEvaluator;
import android.graphics.Color;

public final class ColorGammaEvaluator implements TypeEvaluator {
    public static final ColorGammaEvaluator GAMMA_EVALUATOR = new ColorGammaEvaluator((byte) 0);
    public static final ColorGammaEvaluator GAMMA_EVALUATOR_ALT = new ColorGammaEvaluator((byte) 1);

    /**
     * Chooses the blend in evaluate; only 0 and 1 pick the gamma path.
     */
    public final byte mode;

    public ColorGammaEvaluator(byte mode) {
        this.mode = mode;
    }

    @Override // android.animation.TypeEvaluator
    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        switch (this.mode) {
            case 0:
                return evaluateGamma(fraction, (Integer) startValue, (Integer) endValue);
            case 1:
                return evaluateGamma(fraction, (Integer) startValue, (Integer) endValue);
            default:
                return evaluateLinear(fraction, (Integer) startValue, (Integer) endValue);
        }
    }

    // blends the colour channels in linear light: decode with gamma 2.2, interpolate, encode again
    private Integer evaluateGamma(float fraction, Integer startValue, Integer endValue) {
        int start = startValue.intValue();
        // Alpha is only scaled to 0..1, never gamma-decoded, so it blends the same way in both
        // paths.
        float startA = ((start >> 24) & 255) / 255.0f;
        float startR = (float) Math.pow(((start >> 16) & 255) / 255.0f, 2.2d);
        float startG = (float) Math.pow(((start >> 8) & 255) / 255.0f, 2.2d);
        float startB = (float) Math.pow((start & 255) / 255.0f, 2.2d);
        int end = endValue.intValue();
        float endR = (float) Math.pow(((end >> 16) & 255) / 255.0f, 2.2d);
        float endG = (float) Math.pow(((end >> 8) & 255) / 255.0f, 2.2d);
        float endB = (float) Math.pow((end & 255) / 255.0f, 2.2d);
        float a = ListUtils2.interpolate(((end >> 24) & 255) / 255.0f, startA, fraction, startA);
        float r = ListUtils2.interpolate(endR, startR, fraction, startR);
        float g = ListUtils2.interpolate(endG, startG, fraction, startG);
        float b = ListUtils2.interpolate(endB, startB, fraction, startB);
        // The exponent 0.4545… is 1/2.2, undoing the decode; a linear value of 0.5 encodes to
        // 0.5^(1/2.2) ≈ 0.73, which is channel value 186.
        return Integer.valueOf(Math.round(a * 255.0f) << 24 | (Math.round(((float) Math.pow(g, 0.45454545454545453d)) * 255.0f) << 8) | (Math.round(((float) Math.pow(r, 0.45454545454545453d)) * 255.0f) << 16) | Math.round(((float) Math.pow(b, 0.45454545454545453d)) * 255.0f));
    }

    private Integer evaluateLinear(float fraction, Integer startValue, Integer endValue) {
        int start = startValue.intValue();
        int end = endValue.intValue();
        int alpha = Color.alpha(start);
        // Each channel moves fraction of the way from start to end and the cast truncates: halfway
        // from 0 to 255 is 127.5, stored as 127.
        int alpha2 = (int) ((Color.alpha(end) - alpha) * fraction + alpha);
        int red = Color.red(start);
        int red2 = (int) (((Color.red(end) - red) * fraction) + red);
        int green = Color.green(start);
        int green2 = (int) ((Color.green(end) - green) * fraction + green);
        int blue = Color.blue(start);
        return Integer.valueOf(Color.argb(alpha2, red2, green2, (int) (((Color.blue(end) - blue) * fraction) + blue)));
    }
}
