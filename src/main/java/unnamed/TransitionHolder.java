/*
 * Holds an enabled flag together with enter and exit category items.
 */
package unnamed;

public class TransitionHolder {
    public boolean enabled;
    public CategoryItem enter;
    public CategoryItem exit;
}
