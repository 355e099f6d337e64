package unnamed;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;

/**
 * Builds a tip text piece by piece. After a piece is appended, clickable, color and clickAction may
 * be set for it; they are applied to that piece when the next piece is appended or when build
 * runs, and then cleared. build leaves the result in text.
 */
public final class TipTextBuilder {
    public final SpannableStringBuilder builder = new SpannableStringBuilder();
    public boolean clickable;
    public int color;
    public ClickableSpan clickAction;
    public CharSequence text;
    private int pieceStart;

    public TipTextBuilder(String start) {
        builder.append(start);
        pieceStart = 0;
    }

    public TipTextBuilder append(String piece) {
        applyPending();
        pieceStart = builder.length();
        builder.append(piece);
        return this;
    }

    public CharSequence build() {
        applyPending();
        text = builder;
        return text;
    }

    private void applyPending() {
        int end = builder.length();
        if (clickable && clickAction != null) {
            builder.setSpan(clickAction, pieceStart, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (color != 0) {
            builder.setSpan(new ForegroundColorSpan(color), pieceStart, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        clickable = false;
        color = 0;
        clickAction = null;
    }
}
