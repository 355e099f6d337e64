/*
 * Getter and setter contract for the MenuItemData bound to an implementer.
 */
package unnamed;

public interface ItemDataView {
    void setItemData(MenuItemData menuItemData);

    MenuItemData getItemData();
}
