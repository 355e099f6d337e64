/*
 * Android input filter that drops a whole insertion unless every inserted character passes the
 * rule for its mode.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Spanned;

public final class NameInputFilter implements InputFilter {

    public final byte mode;

    public NameInputFilter(byte mode) {
        super();
        this.mode = mode;
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String str;
        switch (this.mode) {
            // Mode 0 accepts letters, digits, spaces and hyphens; one other character, as in
            // "ab!", makes the whole insertion "" and it is dropped.
            case 0:
                str = null;
                while (start < end) {
                    if (Character.isLetter(source.charAt(start)) || Character.isDigit(source.charAt(start)) || Character.toString(source.charAt(start)).equals(" ") || Character.toString(source.charAt(start)).equals("-")) {
                        start++;
                    } else {
                        return "";
                    }
                }
                break;
            // Mode 1 accepts only letters and digits, so a space or hyphen drops the insertion.
            case 1:
                str = null;
                while (start < end) {
                    if ((Character.isLetter(source.charAt(start)) || Character.isDigit(source.charAt(start))) && !source.equals(" ")) {
                        start++;
                    } else {
                        return "";
                    }
                }
                break;
            default:
                // Any other mode blocks only an insertion that is exactly one space and keeps
                // everything else.
                return source.equals(" ") ? "" : null;
        }
        // Null is the InputFilter way to keep the source text as typed.
        return str;
    }
}
