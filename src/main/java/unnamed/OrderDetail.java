package unnamed;

/**
 * Mutable holder for an order's display texts and one NamedSortableItem, with no behavior.
 */
public class OrderDetail {
    public String basicCharge;
    public NamedSortableItem extraInfo;
    public String title;
    public String subtitle;
    public String tag;
    public String weekDetail;
    public String monthDetail;
}
