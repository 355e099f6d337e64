/*
 * View holder that adds nothing to BaseViewHolder beyond its constructor.
 */
package unnamed;

import android.view.View;

public final class ItemViewHolder4 extends BaseViewHolder {
    public ItemViewHolder4(View itemView) {
        super(itemView);
    }
}
