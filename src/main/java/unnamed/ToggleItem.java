package unnamed;

/** A trend setting switch: its view, the preference key it stores and the value used until it is set. */
public class ToggleItem {
    public final int viewId;
    public final String key;
    public final boolean defaultValue;

    public ToggleItem(int viewId, String key, boolean defaultValue) {
        this.viewId = viewId;
        this.key = key;
        this.defaultValue = defaultValue;
    }
}
