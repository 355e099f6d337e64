/*
 * Predicate that decides, for each menu item, whether it is accepted.
 */
package unnamed;

public interface Filter2 {
    boolean accept(final MenuItemData menuItemData);
}
