/*
 * Data holder for a titled entry with an icon, a link, a selection flag and a list of items.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemDetail {
    public String title;
    public String iconUrl;
    public String url;
    public boolean selected;
    public ArrayList items;
}
