/*
 * Pairs a MenuItemData owner with a mutable flag that starts false.
 */
package unnamed;

public final class FlagHolder
        implements Holder2 {
    public final MenuItemData owner;
    public boolean flag;

    public FlagHolder(MenuItemData owner) {
        this.owner = owner;
    }
}
