/*
 * Plain data holder for one filter entry: identifiers, display text, weight, enabled flag and a
 * raw list of items.
 */
package unnamed;

import java.util.ArrayList;

public class FilterEntity {
    public String code;
    public double weight;
    public String label;
    public String icon;
    public String url;
    public String name;
    public String desc;
    public boolean enabled;
    public ArrayList items;

    public static class Extras {
    }
}
