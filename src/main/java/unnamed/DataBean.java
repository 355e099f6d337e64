/*
 * Plain mutable holder for an indexed entry's name, description, code, icon and url.
 */
package unnamed;

public class DataBean {
    public int index;
    public String name;
    public String description;
    public String code;
    public String icon;
    public String url;
}
