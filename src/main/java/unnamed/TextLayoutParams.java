/*
 * Holds the text paint, direction heuristic, break strategy and hyphenation frequency used to lay
 * out text, built from raw values or from a PrecomputedText.Params. equals compares the paint
 * attribute by attribute rather than by identity. It also checks break strategy and hyphenation
 * only on API 23 and above. hashCode and toString read paint attributes and the three layout
 * values, using the locale list on API 24+ and the single locale below.
 */
package unnamed;

import android.os.Build;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

import java.util.Objects;

/**
 * Params for TextView layout.
 *
 */
public final class TextLayoutParams {
    public final TextPaint      paint;
    public final TextDirectionHeuristic textDirection;
    public final int            breakStrategy;
    public final int            hyphenationFrequency;

    public TextLayoutParams(TextPaint paint, TextDirectionHeuristic textDirection, int breakStrategy, int hyphenationFrequency) {
        this.paint = paint;
        this.textDirection = textDirection;
        this.breakStrategy = breakStrategy;
        this.hyphenationFrequency = hyphenationFrequency;
    }
    /**
     * Copies the four values from the platform Params; PrecomputedText.Params exists from API 28,
     * so this constructor needs that level.
     */
    public TextLayoutParams(final PrecomputedText.Params params) {
        this.paint = params.getTextPaint();
        this.textDirection = params.getTextDirection();
        this.breakStrategy = params.getBreakStrategy();
        this.hyphenationFrequency = params.getHyphenationFrequency();
    }

    @Override
    public final boolean equals(Object obj) {
        // This is an identity shortcut; null or any other type returns false in the next check.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TextLayoutParams)) {
            return false;
        }
        TextLayoutParams myParams = (TextLayoutParams)obj;
        // Below API 23 these two ints are skipped. So params differing only in break strategy, say
        // 0 versus 1, compare equal there.
        if (Build.VERSION.SDK_INT >= 23 && (this.breakStrategy != myParams.breakStrategy || this.hyphenationFrequency != myParams.hyphenationFrequency)) {
            return false;
        }
        // Direction heuristics are compared by reference, since the platform supplies them as
        // shared constants.
        if (textDirection != myParams.textDirection) {
            return false;
        }
        // Float attributes use exact ==, so 14.0f and 14.000001f differ. Font feature settings use
        // TextUtils.equals, which counts two nulls as equal.
        if (this.paint.getTextSize() != myParams.paint.getTextSize() || this.paint.getTextScaleX() != myParams.paint.getTextScaleX() || this.paint.getTextSkewX() != myParams.paint.getTextSkewX() || this.paint.getLetterSpacing() != myParams.paint.getLetterSpacing() || !TextUtils.equals(this.paint.getFontFeatureSettings(), myParams.paint.getFontFeatureSettings()) || this.paint.getFlags() != myParams.paint.getFlags()) {
            return false;
        }
        // Locale lists exist on the paint from API 24, and older levels compare the single locale.
        if (Build.VERSION.SDK_INT >= 24) {
            if (!this.paint.getTextLocales().equals(myParams.paint.getTextLocales())) {
                return false;
            }
        }
        else if (!this.paint.getTextLocale().equals(myParams.paint.getTextLocale())) {
            return false;
        }
        // A null typeface matches only another null typeface.
        if (this.paint.getTypeface() == null) {
            if (myParams.paint.getTypeface() != null) {
                return false;
            }
        }
        else if (!this.paint.getTypeface().equals(myParams.paint.getTypeface())) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        if (Build.VERSION.SDK_INT >= 24) {
            // Hashes 11 values: eight paint attributes plus direction, break strategy and
            // hyphenation. Floats and booleans are boxed for Objects.hash.
            return Objects.hash(this.paint.getTextSize(), this.paint.getTextScaleX(), this.paint.getTextSkewX(), this.paint.getLetterSpacing(), this.paint.getFlags(), this.paint.getTextLocales(), this.paint.getTypeface(), this.paint.isElegantTextHeight(), this.textDirection, this.breakStrategy, this.hyphenationFrequency);
        }
        // Same 11 values as the branch above, but with the single locale in place of the locale
        // list.
        return Objects.hash(this.paint.getTextSize(), this.paint.getTextScaleX(), this.paint.getTextSkewX(), this.paint.getLetterSpacing(), this.paint.getFlags(), this.paint.getTextLocale(), this.paint.getTypeface(), this.paint.isElegantTextHeight(), this.textDirection, this.breakStrategy, this.hyphenationFrequency);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // The output is a brace-wrapped list of name=value pairs, for example {textSize=14.0,
        // textScaleX=1.0, ...}.
        sb.append("{");
        sb.append("textSize=").append(this.paint.getTextSize());
        sb.append(", textScaleX=").append(this.paint.getTextScaleX());
        sb.append(", textSkewX=").append(this.paint.getTextSkewX());
        sb.append(", letterSpacing=").append(this.paint.getLetterSpacing());
        sb.append(", elegantTextHeight=").append(this.paint.isElegantTextHeight());
        if (Build.VERSION.SDK_INT >= 24) {
            sb.append(", textLocale=").append(this.paint.getTextLocales());
        }
        else {
            sb.append(", textLocale=").append(this.paint.getTextLocale());
        }
        sb.append(", typeface=").append(this.paint.getTypeface());
        // Font variation settings are appended only on API 26+, where the paint exposes them.
        if (Build.VERSION.SDK_INT >= 26) {
            sb.append(", variationSettings=").append(this.paint.getFontVariationSettings());
        }
        sb.append(", textDir=").append(this.textDirection);
        sb.append(", breakStrategy=").append(this.breakStrategy);
        sb.append(", hyphenationFrequency=").append(this.hyphenationFrequency);
        sb.append("}");
        return sb.toString();
    }
}
