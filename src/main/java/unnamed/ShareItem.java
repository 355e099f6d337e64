/*
 * Plain mutable holder of a code, title, count and detail, with no behaviour.
 */
package unnamed;

public class ShareItem {

    public int code;
    public String title;
    public int count;
    public String detail;
}
