/*
 * Calls c(false) on the owner entry's menu while the CascadingMenuPopup's shouldCloseImmediately
 * flag is held true, then resets the flag. After that, if the stored item is enabled and has a
 * submenu, it calls menu.s with the item, null and 4.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;

public final class MenuDismissRunnable implements Runnable {

   public final PopupHolder holder;
   public final MenuPopupEntry owner;
   public final MenuItemData item;
   public final MenuBuilder menu;

   public MenuDismissRunnable(PopupHolder holder, MenuPopupEntry owner, MenuItemData item, MenuBuilder menu) {
      this.holder = holder;
      this.owner = owner;
      this.item = item;
      this.menu = menu;
   }

   @Override
   public final void run() {
      CascadingMenuPopup popup = (CascadingMenuPopup)this.holder.popup;
      MenuPopupEntry entry = this.owner;
      // A null owner skips both the call and the flag toggling.
      if(entry != null) {
         popup.shouldCloseImmediately = true;
         entry.menu.c(false);
         // The flag is reset right after the call, so it only affects that one step.
         popup.shouldCloseImmediately = false;
      }

      MenuItemData menuItem = this.item;
      if(menuItem.isEnabled() && menuItem.hasSubMenu()) {
         this.menu.s(menuItem, null, 4);
      }

   }
}
