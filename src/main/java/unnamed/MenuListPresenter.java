/*
 * Shows a MenuBuilder's items as a list through SubMenuAdapter and opens submenus in an
 * AlertDialog. onItemClick hands the adapter item at the clicked position to menu.s together with
 * this presenter. onSubMenuSelected builds a nested presenter whose callback is a
 * MenuDialogHelper, registers it on the submenu and shows the dialog. Saved state is the expanded
 * view's hierarchy under "android:menu:list", which onRestoreInstanceState reads back. initForMenu
 * must run before any click, because it sets menu.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;

import androidx.appcompat.R;
import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.ExpandedMenuView;
import androidx.appcompat.view.menu.MenuBuilder;

public final class MenuListPresenter implements MenuPresenter, AdapterView.OnItemClickListener {
   public Context context;
   public LayoutInflater inflater;
   public MenuBuilder menu;
   /**
    * Layout resource for each list row. The nested presenter built in onSubMenuSelected uses
    * abc_list_menu_item_layout.
    */
   public final int itemLayout;
   public ExpandedMenuView expandedMenuView;
   public MenuPresenterCallback callback;
   /**
    * Stays null until onSubMenuSelected creates it for a nested presenter. updateMenuView and
    * initForMenu skip the refresh while it is null.
    */
   public SubMenuAdapter adapter;

   @Override
   public final void onItemClick(AdapterView parent, View view, int position, long id) {
      // The clicked position maps straight to the adapter's item, so the adapter and the list view
      // must stay in step.
      this.menu.s(this.adapter.getItem(position), this, 0);
   }

   @Override
   public final boolean onSubMenuSelected(SubMenuImpl subMenu) {
      boolean hasVisibleItems = subMenu.hasVisibleItems();
      Context subMenuContext = subMenu.context;
      // A submenu with no visible items is refused with false. No dialog opens and the outer
      // callback is not told.
      if(!hasVisibleItems) {
         return false;
      }
      // The helper links the submenu, the nested presenter and the dialog, and it serves as the
      // nested presenter's callback.
      MenuDialogHelper helper = new MenuDialogHelper();
      helper.subMenu = subMenu;
      AlertDialog.Builder builder = new AlertDialog.Builder(subMenuContext);
      AlertController.AlertParams alertParams = builder.a;
      MenuListPresenter presenter = new MenuListPresenter(alertParams.a, R.layout.abc_list_menu_item_layout);
      helper.presenter = presenter;
      presenter.callback = helper;
      // Registering before the adapter exists is fine, because initForMenu and updateMenuView both
      // skip a null adapter.
      subMenu.addMenuPresenter(presenter, subMenuContext);
      MenuListPresenter helperPresenter = helper.presenter;
      SubMenuAdapter subMenuAdapter = helperPresenter.adapter;
      // An adapter already on the nested presenter is reused. Otherwise a new one is created and
      // bound to it.
      if(subMenuAdapter == null) {
         subMenuAdapter = new SubMenuAdapter(helperPresenter);
         helperPresenter.adapter = subMenuAdapter;
      }

      alertParams.n = subMenuAdapter;
      alertParams.o = helper;
      // A custom header view takes the place of the icon and title, so only one of the two header
      // forms is set.
      View headerView = subMenu.headerView;
      if(headerView != null) {
         alertParams.e = headerView;
      } else {
         alertParams.c = subMenu.headerIcon;
         alertParams.d = subMenu.headerTitle;
      }

      alertParams.l = helper;
      // The dialog is created first so its window attributes can be edited before show() and apply
      // to the window that is shown.
      helper.dialog = builder.a();
      // Dismissing the dialog reaches the helper, which holds the submenu and the nested
      // presenter.
      helper.dialog.setOnDismissListener(helper);
      WindowManager.LayoutParams attributes = helper.dialog.getWindow().getAttributes();
      // attached application dialog window with the alt-focusable-IME flag
      attributes.type = 1003;
      attributes.flags |= 0x20000;
      helper.dialog.show();
      // The outer callback hears about the submenu only once the dialog is showing.
      MenuPresenterCallback presenterCallback = this.callback;
      if(presenterCallback != null) {
         presenterCallback.onOpenSubMenu(subMenu);
      }

      return true;
   }

   @Override
   public final void updateMenuView(boolean cleared) {
      SubMenuAdapter subMenuAdapter = this.adapter;
      if(subMenuAdapter != null) {
         subMenuAdapter.notifyDataSetChanged();
      }

   }

   @Override
   public final boolean expandItemActionView(MenuItemData item) {
      return false;
   }

   @Override
   public final void onRestoreInstanceState(Parcelable state) {
      // state must be the Bundle from onSaveInstanceState; any other Parcelable fails the cast. A
      // missing key leaves the view unchanged.
      SparseArray states = ((Bundle)state).getSparseParcelableArray("android:menu:list");
      if(states != null) {
         this.expandedMenuView.restoreHierarchyState(states);
      }

   }

   @Override
   public final void onCloseMenu(MenuBuilder builder, boolean allMenusAreClosing) {
      // Close events are passed on unchanged to the callback, if one is set.
      MenuPresenterCallback presenterCallback = this.callback;
      if(presenterCallback != null) {
         presenterCallback.onCloseMenu(builder, allMenusAreClosing);
      }

   }

   @Override
   public final void setCallback(MenuPresenterCallback presenterCallback) {
      throw null;
   }

   /**
    * The inflater is built from the given context straight away. initForMenu may later replace the
    * context.
    */
   public MenuListPresenter(Context context, int itemLayout) {
      this.itemLayout = itemLayout;
      this.context = context;
      this.inflater = LayoutInflater.from(context);
   }

   @Override
   public final void initForMenu(Context context, MenuBuilder menu) {
      // The context is replaced only when one was already set. A null inflater is then rebuilt
      // from the new context.
      if(this.context != null) {
         this.context = context;
         if(this.inflater == null) {
            this.inflater = LayoutInflater.from(context);
         }
      }

      // menu must be set here before onItemClick, which calls into it.
      this.menu = menu;
      SubMenuAdapter subMenuAdapter = this.adapter;
      if(subMenuAdapter != null) {
         subMenuAdapter.notifyDataSetChanged();
      }
   }

   @Override
   public final boolean flagActionItems() {
      return false;
   }

   @Override
   public final boolean collapseItemActionView(MenuItemData item) {
      return false;
   }

   @Override
   public final Parcelable onSaveInstanceState() {
      // Returns null when there is no expanded view to save.
      if(this.expandedMenuView == null) {
         return null;
      }

      Bundle bundle = new Bundle();
      SparseArray<Parcelable> states = new SparseArray<>();
      View menuView = this.expandedMenuView;
      if(menuView != null) {
         menuView.saveHierarchyState(states);
      }

      bundle.putSparseParcelableArray("android:menu:list", states);
      return bundle;
   }

   @Override
   public final int getId() {
      // Returns 0 for every instance.
      return 0;
   }
}
