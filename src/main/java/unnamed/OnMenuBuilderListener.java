/*
 * A single callback that receives a MenuBuilder to act on.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;

public interface OnMenuBuilderListener {
    void handleMenu(MenuBuilder menuBuilder);
}
