/*
 * View holder that only forwards the item view to NavViewHolder.
 */
package unnamed;

import android.view.View;

public final class NavigationItemViewHolder extends NavViewHolder {

    public NavigationItemViewHolder(View itemView) {
        super(itemView);
    }
}
