/*
 * A JsonWritable list of items whose equality, hash and iteration all delegate to the backing
 * ArrayList, so two lists with equal elements are equal.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class ItemList extends JsonWritable implements Iterable {
	public final ArrayList items = new ArrayList();

	@Override
	public final boolean equals(Object o) {
		return o == this ||
				o instanceof ItemList && ((ItemList) o).items.equals(items);
	}

	@Override
	public final int hashCode() {
		return items.hashCode();
	}

	@Override
	public final Iterator iterator() {
		return items.iterator();
	}
}
