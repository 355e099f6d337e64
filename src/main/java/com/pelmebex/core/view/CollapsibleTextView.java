/*
 * Shows text that, once setFullString has been called, is cut to about three lines ending in a
 * blue "...全文" suffix. setFullString stores and sets the full string. The next onLayout checks the
 * laid-out line count, and if it is over three, it trims the string until the text plus the suffix
 * fits three line widths. It then posts a TaggedRunnable carrying the styled result.
 */
package com.pelmebex.core.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

import unnamed.AppLog;
import unnamed.TaggedRunnable;

public class CollapsibleTextView extends AppCompatTextView {
    public final byte collapsedLines = 3;// 显示1-3行
    public boolean hasFullText = false;
    /**
     * The full string, kept apart from the displayed text. It starts from any XML text in the
     * constructor and is replaced by setFullString.
     */
    public String fullText;

    public CollapsibleTextView(Context context) {
        this(context, null);
    }

    public CollapsibleTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CollapsibleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        fullText = (getText() == null ? null : getText().toString());
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Never consumes touches, so they go on to the parent.
        return false;
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!hasFullText) return;
        int lineCount = getLineCount();
        if (lineCount > collapsedLines && !TextUtils.isEmpty(fullText)) {
            String shortText = this.fullText;
            int lineIndex = collapsedLines - 1;
            if (lineIndex >= 0) {
                Layout layout = getLayout();
                // Offset just past the third line. Backing off six characters leaves room for the
                // suffix before measuring, e.g. 60 becomes 54.
                int lineEnd = layout.getLineEnd(lineIndex);
                if (lineEnd - 6 > 0) lineEnd = lineEnd - 6;

                Paint paint = getPaint();
                //获取字符宽度x现实的行数
                int maxWidth = (getMeasuredWidth() - getPaddingLeft() - getPaddingRight()) * collapsedLines;
                while (lineEnd > 0 && paint.measureText(shortText.substring(0, lineEnd).concat("...全文")) > maxWidth) {
                    lineEnd--;
                }

                shortText = shortText.substring(0, lineEnd);
                SpannableString spannable = new SpannableString(shortText.concat("...全文"));
                ForegroundColorSpan span = new ForegroundColorSpan(Color.BLUE);
                // The span covers exactly the five characters of "...全文" that follow the kept
                // text.
                spannable.setSpan(span, shortText.length(), shortText.length() + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Posting runs the work later on the UI thread's queue, after this layout pass has
                // returned.
                post(new TaggedRunnable(spannable, this, (byte) 6));
            } else
                AppLog.error("CollapsibleTextView", "CollapsedLines must equal or greater than 1");
        }
    }

    public void setFullString(String s) {
        fullText = s;
        hasFullText = true;
        setText(s);
    }
}
