package unnamed;

import android.graphics.Color;

public abstract class ColorUtils {

    /**
     * Blend {@code color1} and {@code color2} using the given ratio.
     *
     * @param ratio of which to blend. 0.0 will return {@code color1}, 0.5 will give an even blend,
     *              1.0 will return {@code color2}.
     */
    public static int blend(final int color1, final float ratio, final int color2) {
        // Channels are interpolated linearly and truncated. Example: blending 0 and 255 at ratio
        // 0.5 gives 127.
        final float inverseRatio = 1F - ratio;
        final float a = (Color.alpha(color1) * inverseRatio) + (Color.alpha(color2) * ratio);
        final float r = (Color.red(color1) * inverseRatio) + (Color.red(color2) * ratio);
        final float g = (Color.green(color1) * inverseRatio) + (Color.green(color2) * ratio);
        final float b = (Color.blue(color1) * inverseRatio) + (Color.blue(color2) * ratio);
        return Color.argb((int) a, (int) r, (int) g, (int) b);
    }

    /**
     * Composite two potentially translucent colors over each other and return the result.
     */
    public static int compositeOver(final int foreground, final int background) {
        final int bgAlpha = Color.alpha(background);
        final int fgAlpha = Color.alpha(foreground);
        // Result alpha is 1 - (1-bg)(1-fg) in 0..255 units. Example: two alphas of 128 give 255 -
        // 127*127/255 = 255 - 63 = 192.
        final int a = 255 - ((255 - bgAlpha) * (255 - fgAlpha)) / 255;
        final int r = compositeChannel(Color.red(foreground), fgAlpha, Color.red(background), bgAlpha, a);
        final int g = compositeChannel(Color.green(foreground), fgAlpha, Color.green(background), bgAlpha, a);
        final int b = compositeChannel(Color.blue(foreground), fgAlpha, Color.blue(background), bgAlpha, a);
        return Color.argb(a, r, g, b);
    }

    public static int compositeChannel(final int fg, final int fgAlpha, final int bg, final int bgAlpha, final int a) {
        // A fully transparent result returns channel 0, which also avoids dividing by zero.
        if (a == 0) {
            return 0;
        }
        // The background is weighted by its alpha times what the foreground lets through. With an
        // opaque foreground this returns fg unchanged.
        return ((255 - fgAlpha) * (bg * bgAlpha) + fg * 255 * fgAlpha) / (a * 255);
    }

    /**
     * Returns a new color which is {@code color} with an alpha value of {@code alpha}.
     *
     * @param alpha the alpha component ranging from 0 to 255.
     */
    public static int withAlpha(final int color, final int alpha) {
        if (alpha < 0 || alpha > 255) {
            // An out-of-range alpha is rejected rather than masked into the top byte.
            HttpClientFactory.throwIllegalArgumentOnly("alpha must be between 0 and 255.");
            return 0;
        }
        // Keeps RGB and replaces the top byte. Example: 0xFF112233 with alpha 0x80 gives
        // 0x80112233.
        return (color & 0xFFFFFF) | (alpha << 24);
    }
}
