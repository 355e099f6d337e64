/*
 * Contract for sources that return all items, or only items matching a key.
 */
package unnamed;

import java.util.ArrayList;

public interface ItemProvider {
    ArrayList getItems();

    ArrayList getItemsByKey(String key);
}
