/*
 * Comparator whose rule is chosen by the type byte given at construction. It covers int arrays,
 * views by elevation, prediction balls by number or count, byte arrays, strings, comparables,
 * integers and several holder types. Each case casts without checking, so callers must pass
 * elements that match the byte.
 */
package unnamed;

import android.view.View;

import com.pelmebex.experimentalprediction.module.FilterPredictionResultBall;

import java.util.Comparator;

public final class TypedComparator implements Comparator {
	public final byte type;

	@Override
	public final int compare(Object left, Object right) {
		int i = 0;
		int result = -1;
		switch (type) {
		case 0:
			int[] iArr = (int[]) left;
			int[] iArr2 = (int[]) right;
			// Ascending by the first element of each array.
			return iArr[0] - iArr2[0];
		case 1:
			// Ascending by index.
			return ((ValueHolder4) left).index - ((ValueHolder4) right).index;
		case 2:
			View view = (View) left;
			View view2 = (View) right;
			// Larger Z comes first: z 5 against z 2 returns -1.
			float z1 = view.getZ();
			float z2 = view2.getZ();
			if (z1 > z2) {
				return result;
			}
			if (z1 < z2) {
				return 1;
			}
			return 0;
		case 3:
			FilterPredictionResultBall filterPredictionResultBall = (FilterPredictionResultBall) left;
			FilterPredictionResultBall filterPredictionResultBall2 = (FilterPredictionResultBall) right;
			Integer num = null;
			// Null balls and null numbers count as 0. The result is -1 when left is smaller, and
			// negating it sorts descending: numbers 3 and 5 give 1, so 5 comes first.
			Integer num2 = filterPredictionResultBall == null ? null : filterPredictionResultBall.number;
			if (num2 == null) {
				num2 = 0;
			}
			int leftValue = num2.intValue();
			if (filterPredictionResultBall2 != null) {
				num = filterPredictionResultBall2.number;
			}
			if (num == null) {
				num = 0;
			}
			if (leftValue >= num.intValue()) {
				if (leftValue == num.intValue()) {
					result = 0;
				} else {
					result = 1;
				}
			}
			return -result;
		case 4:
			// Same as type 3 without the negation, so ascending by number.
			FilterPredictionResultBall filterPredictionResultBall3 = (FilterPredictionResultBall) left;
			FilterPredictionResultBall filterPredictionResultBall4 = (FilterPredictionResultBall) right;
			Integer num3 = null;
			Integer num4 = filterPredictionResultBall3 == null ? null : filterPredictionResultBall3.number;
			if (num4 == null) {
				num4 = 0;
			}
			int leftValue2 = num4.intValue();
			if (filterPredictionResultBall4 != null) {
				num3 = filterPredictionResultBall4.number;
			}
			if (num3 == null) {
				num3 = 0;
			}
			if (leftValue2 >= num3.intValue()) {
				if (leftValue2 == num3.intValue()) {
					result = 0;
				} else {
					result = 1;
				}
			}
			return result;
		case 5:
			// Types 5 and 6 repeat 3 and 4 on count: type 5 descending, type 6 ascending.
			FilterPredictionResultBall filterPredictionResultBall5 = (FilterPredictionResultBall) left;
			FilterPredictionResultBall filterPredictionResultBall6 = (FilterPredictionResultBall) right;
			Integer num5 = null;
			Integer num6 = filterPredictionResultBall5 == null ? null : filterPredictionResultBall5.count;
			if (num6 == null) {
				num6 = 0;
			}
			int leftValue3 = num6.intValue();
			if (filterPredictionResultBall6 != null) {
				num5 = filterPredictionResultBall6.count;
			}
			if (num5 == null) {
				num5 = 0;
			}
			if (leftValue3 >= num5.intValue()) {
				if (leftValue3 == num5.intValue()) {
					result = 0;
				} else {
					result = 1;
				}
			}
			return -result;
		case 6:
			FilterPredictionResultBall filterPredictionResultBall7 = (FilterPredictionResultBall) left;
			FilterPredictionResultBall filterPredictionResultBall8 = (FilterPredictionResultBall) right;
			Integer num7 = null;
			Integer num8 = filterPredictionResultBall7 == null ? null : filterPredictionResultBall7.count;
			if (num8 == null) {
				num8 = 0;
			}
			int leftValue4 = num8.intValue();
			if (filterPredictionResultBall8 != null) {
				num7 = filterPredictionResultBall8.count;
			}
			if (num7 == null) {
				num7 = 0;
			}
			if (leftValue4 >= num7.intValue()) {
				if (leftValue4 == num7.intValue()) {
					result = 0;
				} else {
					result = 1;
				}
			}
			return result;
		case 7:
			byte[] leftBytes = (byte[]) left;
			byte[] rightBytes = (byte[]) right;
			// Arrays of different lengths are ordered by length alone. Equal lengths compare the
			// first differing signed byte, so -1 sorts before 1.
			if (leftBytes.length == rightBytes.length) {
				while (i < leftBytes.length) {
					byte leftByte = leftBytes[i];
					byte rightByte = rightBytes[i];
					if (leftByte != rightByte) {
						return leftByte - rightByte;
					}
					i++;
				}
				return 0;
			}
			return leftBytes.length - rightBytes.length;
		case 9:
			// Natural order of the elements.
			return ((Comparable) left).compareTo((Comparable) right);
		case 10:
			return ((String) left).compareTo((String) right);
		case 11:
			return ((ActionItem) left).sortOrder - ((ActionItem) right).sortOrder;
		case 12:
			return ((String) left).compareTo((String) right);
		case 13:
			// Types 13 and 14 order integers ascending. A failed cast or a null prints the stack
			// trace and reports equal.
			try {
				int leftInt = ((Integer) left).intValue();
				int rightInt = ((Integer) right).intValue();
				if (leftInt < rightInt) {
					return result;
				}
				if (leftInt == rightInt) {
					return 0;
				}
				return 1;
			} catch (Exception e) {
				e.printStackTrace();
				return 0;
			}
		case 14:
			try {
				int leftInt = ((Integer) left).intValue();
				int rightInt = ((Integer) right).intValue();
				if (leftInt < rightInt) {
					return result;
				}
				if (leftInt == rightInt) {
					return 0;
				}
				return 1;
			} catch (Exception e2) {
				e2.printStackTrace();
				return 0;
			}
		// Type 8 and any other unlisted type compare ValueHolder kinds ascending.
		default:
			return ((ValueHolder) left).kind - ((ValueHolder) right).kind;
		}
	}

	public TypedComparator(byte type) {
		this.type = type;
	}
}
