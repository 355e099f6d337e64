/*
 * Holds a page's adapter state, its view, and lists of pending items, items and listeners.
 */
package unnamed;

import java.util.ArrayList;

public class PageState {
    public ItemState adapter;
    public PageView view;
    public final ArrayList pending = new ArrayList(0);
    public ArrayList items = new ArrayList(0);
    public final ArrayList listeners = new ArrayList(0);
}
