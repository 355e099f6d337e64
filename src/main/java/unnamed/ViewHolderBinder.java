/*
 * Binds a SelectableItem to a row by showing the check mark from its selected flag, clearing the
 * text view and attaching a new ActionClickListener5 that holds this binder, the item and the
 * finder.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.pelmebex.core.R;

public final class ViewHolderBinder extends ViewHolderAdapter {
    @Override
    public final void bindView(ViewFinder viewFinder, Object obj) {
        SelectableItem item = (SelectableItem) obj;
        // Unchecked items take no space.
        viewFinder.findView(R.id.check).setVisibility(item.selected ? View.VISIBLE : View.GONE);
        ((TextView) viewFinder.findView(R.id.text)).setText(null);
        // A new listener on each bind keeps clicks tied to the item shown now.
        viewFinder.root.setOnClickListener(new ActionClickListener5(this, item, viewFinder));
    }

    protected ViewHolderBinder() {
        super(null, null, 0);
    }
}
