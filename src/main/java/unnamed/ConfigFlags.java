/*
 * Holds a label with checked, enabled and visible flags; the int arguments become true when
 * nonzero and false when 0.
 */
package unnamed;

public final class ConfigFlags {
    public final boolean enabled;
    public final String label;
    public boolean checked;
    public final boolean visible;

    public ConfigFlags(int visibleAsInt, int enabledAsInt, String label, boolean checked) {
        this.enabled = enabledAsInt != 0;
        this.label = label;
        this.checked = checked;
        this.visible = visibleAsInt != 0;
    }
}
