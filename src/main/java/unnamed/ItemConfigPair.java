/*
 * Mutable holder pairing two ItemConfig values with a selected flag. All fields start null or
 * false.
 */
package unnamed;

import com.pelmebex.core.util.ItemConfig;

public class ItemConfigPair {
	public ItemConfig first;
	public ItemConfig second;

	public boolean selected;

	public ItemConfigPair() {

	}
}
