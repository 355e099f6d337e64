/*
 * An immutable integer progression from first to last by step. The last value is normalised
 * through ProgressionMath.lastElement, and IntRangeIterator does the iteration. Equality and
 * hashing treat all empty progressions as one value.
 */
package unnamed;

import java.util.Iterator;

public final class IntProgression implements Iterable, RecyclableIterable {
    /**
     * From 1 to 0 with step 1 is empty because first > last.
     */
    public static final IntProgression EMPTY = new IntProgression(1, 0, 1);

    public final int first;
    public final int last;
    public final int step;

    public IntProgression(int start, int endInclusive, int step) {
        // A step of zero or Integer.MIN_VALUE is rejected before any field is set.
        if (step == 0) {
            HttpClientFactory.throwIllegalArgumentOnly("Step must be non-zero.");
            throw null;
        }

        if (step == Integer.MIN_VALUE) {
            HttpClientFactory.throwIllegalArgumentOnly("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.");
            throw null;
        }

        this.first = start;
        this.last = ProgressionMath.lastElement(start, endInclusive, step);
        this.step = step;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof IntProgression) {
            // All empty progressions are equal to each other. Step is compared only when non-empty.
            if (!isEmpty() || !((IntProgression) obj).isEmpty()) {
                IntProgression other = (IntProgression) obj;
                if (this.first != other.first || this.last != other.last || this.step != other.step) return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // -1 for every empty progression, to match equals. The step is not hashed, so progressions
        // that differ only in step collide.
        if (isEmpty()) return -1;
        return this.first * 31 + this.last;
    }

    public final boolean isEmpty() {
        // With a positive step, the progression is empty when first > last. With a negative step,
        // it is empty when first < last.
        return step > 0 ? first > last : first < last;
    }

    @Override
    public final Iterator iterator() {
        return new IntRangeIterator(first, last, step);
    }

    @Override
    public final String toString() {
        // The step is left out of the string.
        return first + ".." + last;
    }
}
