package unnamed;

import java.util.Iterator;

/**
 * Characters in the range [1..start].
 */
public final class CharRange implements Iterable<Character>, RecyclableIterable {

    public static final int serialVersion;

    public final char start;

    static {
        serialVersion = 0;
        new CharRange();
    }

    public CharRange() {
        start = (char) RangeUtil.lastElement(1, 0, 1);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof CharRange) {
            if ('\001' > start && '\001' > ((CharRange)o).start) return true;
            if (start == ((CharRange)o).start) return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return start < '\001' ? -1 : 31 + (int) start;
    }

    @Override
    public Iterator<Character> iterator() {
        return new CharRangeIterator(start);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append("\u0001").append("..").append(start);

        return sb.toString();
    }
}
