/*
 * Plain mutable holder for one panel's state: its feature id, decor and panel views, menu with its
 * presenter and context, saved menu Bundle, and flags for prepared, handled, open, selected and
 * menu refresh.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;

public final class PanelState {
    public int featureId;

    public int background;

    public byte menuState;

    public int iconLevel;

    public OutsideTouchLayout decorView;

    public View createdPanelView;

    public View shownPanelView;

    public MenuBuilder menu;

    public MenuListPresenter menuPresenter;

    public ThemeContextWrapper menuContext;

    public boolean isPrepared;

    public boolean isHandled;

    public boolean isOpen;

    public boolean isSelected;

    public boolean refreshMenuContent;

    public Bundle frozenMenuState;
}
