/*
 * Item click listener that flips a tapped view's enabled state and records it under the item's
 * position in the adapter's chosen field.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

public final class ItemClickToggle implements AdapterView.OnItemClickListener {
	public final byte mode;

	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		// Mode 0 expects a FilterIndicatorAdapter and any other mode a
		// LotteryFilterIndicatorAdapter. The stored value is the inverse of enabled, so a view
		// that is now disabled is recorded as chosen.
		switch (mode) {
		case 0:
			break;
		default:
			view.setEnabled(!view.isEnabled());
			((LotteryFilterIndicatorAdapter) parent.getAdapter()).chosen.put(position, !view.isEnabled());
			return;
		}
		view.setEnabled(!view.isEnabled());
		((FilterIndicatorAdapter) parent.getAdapter()).chosen.put(position, !view.isEnabled());
	}

	public ItemClickToggle(byte b2) {
		mode = b2;
	}
}
