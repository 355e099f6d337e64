/*
 * Splits the text into lines on \n, \r or \r\n, leaving out the breaks, and finds each line only
 * when asked. hasNext scans from lineStart to the next break and caches the line's end and the
 * break length. next returns that slice and moves lineStart past the break. Text ending in a break
 * yields a final empty line, so "a\n" gives "a" and then "", and empty text yields one empty line.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class LineIterator implements Iterator, RecyclableIterable {
    public final String text;
    /**
     * 0 means the next line has not been located yet, 1 means a located line is waiting, and 2
     * means iteration has ended.
     */
    public byte state;
    public int lineStart;
    public int lineEnd;
    // Length of the line break after the current line; -1 once the text is exhausted.
    public int nextOffset;

    public LineIterator(String text) {
        this.text = text;
    }

    @Override
    public final boolean hasNext() {
        byte state = this.state;
        if (state != 0) {
            return state == 1;
        }
        if (this.nextOffset < 0) {
            this.state = 2;
            return false;
        }
        String text = this.text;
        int lineEnd = text.length();

        int next = this.lineStart;
        int end = text.length();
        // The default of 2 covers \r\n. It is set to 1 for a lone \r or \n, and to -1 when the
        // scan reaches the end, which marks the current line as the last one.
        int delimiterLength = 2;
        while (true) {
            if (next >= end) {
                delimiterLength = -1;
                break;
            }
            char current = text.charAt(next);
            if (current != '\n' && current != '\r') {
                ++next;
                continue;
            }
            // For example, in "x\r\ny" the \r at index 1 is followed by \n, so the length stays 2
            // and the next line starts at index 3.
            if (current != '\r' || next + 1 >= text.length() || text.charAt(next + 1) != '\n') {
                delimiterLength = 1;
            }
            lineEnd = next;
            break;
        }
        this.state = 1;
        this.nextOffset = delimiterLength;
        this.lineEnd = lineEnd;
        return true;
    }

    @Override
    public final Object next() {
        // Calling hasNext here finds the line when needed, so next works even if the caller never
        // called hasNext first.
        if (!this.hasNext()) {
            throw new NoSuchElementException();
        } else {
            this.state = 0;
            int end = this.lineEnd;
            CharSequence source = this.text;
            int start = this.lineStart;
            // After the last line, adding -1 leaves lineStart unused, because hasNext sees the
            // negative nextOffset and stops before scanning again.
            this.lineStart = end + this.nextOffset;
            return source.subSequence(start, end).toString();
        }
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
