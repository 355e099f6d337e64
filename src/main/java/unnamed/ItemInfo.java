/*
 * Plain data record of item fields with no behaviour.
 */
package unnamed;

public class ItemInfo {
    public String title;
    public int width;
    public int height;
    public long timestamp;
    public String url;
    public int level;
    public String label;
}
