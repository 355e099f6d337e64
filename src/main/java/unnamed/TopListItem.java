package unnamed;

/**
 * One row of the sales top list (v5/toplist/salelist) as ItemListParser reads it: id, name, icon,
 * description, label and the v tag.
 */
public final class TopListItem {
    public int id;
    public String description;
    public String name;
    public String icon;
    public String label;
    public int vTag;
}
