/*
 * An immutable, serializable pair of two nullable values that compares by value.
 */
package unnamed;

import java.io.Serializable;

public final class Pair2 implements Serializable {

	public final Object first;

	public final Object second;

	public Pair2(Object first, Object second) {
		this.first = first;
		this.second = second;
	}

	@Override
	public final boolean equals(Object o) {
		if (this != o) {
			if (!(o instanceof Pair2)) {
				return false;
			}

			Pair2 pair = (Pair2) o;
			// Fields go through a null-safe equality helper, so nulls in matching slots count as
			// equal.
			if (!ViewUtils2.equalsNullSafe(first, pair.first)) {
				return false;
			}

			if (!ViewUtils2.equalsNullSafe(second, pair.second)) {
				return false;
			}
		}

		return true;
	}

	@Override
	public final int hashCode() {
		int accumulator = 0;
		// For field hashes 2 and 3 this gives (0*31+2)*31+3 = 65; a null field counts as 0.
		accumulator = accumulator * 31 + (first != null ? first.hashCode() : 0);
		accumulator = accumulator * 31 + (second != null ? second.hashCode() : 0);
		return accumulator;
	}

	@Override
	public final String toString() {
		return ('(' + String.valueOf(first) + ", " + second + ')');
	}
}
