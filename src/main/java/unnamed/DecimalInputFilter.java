/*
 * Limits a field's text to a non-negative decimal with at most decimalDigits fractional digits and
 * a value no greater than maxValue (defaults 2 and 1000000000). A refused edit returns an empty
 * string, or returns the replaced span so the text stays unchanged.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DecimalInputFilter implements InputFilter {
    public final byte decimalDigits;
    public final double maxValue;
    public final Pattern numberPattern;

    public DecimalInputFilter() {
        this(2, 1000000000L);
    }

    public DecimalInputFilter(int decimalDigits, double maxValue) {
        this.maxValue = maxValue;
        this.decimalDigits = (byte) decimalDigits;
        numberPattern = Pattern.compile("([0-9]|\\.)*");
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        String destText = dest.toString();
        String sourceText = source.toString();

        if (TextUtils.isEmpty(sourceText)) {
            return "";
        }

        Matcher matcher = numberPattern.matcher(source);

        if (destText.contains(".")) {
            if (!matcher.matches() || ".".equals(source)) {
                return "";
            } else if (dend - destText.indexOf(".") > decimalDigits) {
                return dest.subSequence(dstart, dend);
            }
        } else {
            // Also refuses a dot or a zero typed into an empty field.
            if (!matcher.matches() || ((".".equals(source) || "0".equals(source)) && TextUtils.isEmpty(destText))) {
                return "";
            }
        }

        double sumText;
        try {
            // Parses the old text with the new text appended, whatever the edit position.
            sumText = Double.parseDouble(destText + sourceText);
        } catch (NumberFormatException e) {
            return dest.subSequence(dstart, dend);
        }
        if (sumText > maxValue) {
            return dest.subSequence(dstart, dend);
        }

        return sourceText;
    }
}
