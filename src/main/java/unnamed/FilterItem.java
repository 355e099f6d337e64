/*
 * Plain holder pairing a key with a display name and selection flag.
 */
package unnamed;

public class FilterItem {
    public String key;
    public String name;
    public boolean selected;
}
