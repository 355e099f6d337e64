/*
 * Mutable holder for a fragment's arguments, its state map and a restored flag.
 */
package unnamed;

import android.os.Bundle;

public final class FragmentSaveState {
	public Bundle args;
	public SafeIterableMap state;
	public boolean isRestored;
}
