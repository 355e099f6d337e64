/*
 * getItems always returns a new empty list, while getItemsByKey passes the key to the
 * PreferredItems singleton.
 */
package unnamed;

import java.util.ArrayList;

public class SearchItemProvider implements ItemProvider {

    @Override
    public final ArrayList getItems() {
        PreferredItems.INSTANCE.getClass();
        return new ArrayList();
    }

    @Override
    public final ArrayList getItemsByKey(String key) {
        return PreferredItems.INSTANCE.itemsFor(key);
    }
}
