/*
 * Mutable pair of int positions, start and end, with no check on their order.
 */
package unnamed;

public final class IndexRange {
	public int end;

	public int start;
}
