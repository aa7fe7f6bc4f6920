/*
 * Base for menu wrappers that turn b_2 items into k.c_2 and c_2 sub-menus into k.g_2. Each wrapper
 * is created once and reused for later calls with the same object. Both caches start null and are
 * allocated on first use. Items and sub-menus of other types are returned unchanged.
 */
package app.menu;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;

import i0.b_2;
import i0.c_2;

import q.h_2;

public abstract class MenuWrapper {

    /**
     * Wrappers already created for support sub-menus, keyed by the wrapped sub-menu.
     */
    public h_2<c_2, SubMenu> subMenuMap;
    /**
     * Wrappers already created for support menu items, keyed by the wrapped item.
     */
    public h_2<b_2, MenuItem> menuItemMap;

    /**
     * Passed to every wrapper these methods create.
     */
    public final Context context;

    public MenuWrapper(Context context) {
        this.context = context;
    }

    public final MenuItem wrapMenuItem(MenuItem menuItem) {
        if (menuItem instanceof b_2) {
            b_2 supportMenuItem = (b_2) menuItem;
            if (this.menuItemMap == null) {
                this.menuItemMap = new h_2<>();
            }
            // Looked up by the original item, so repeated calls with one item return the same
            // wrapper instance.
            MenuItem wrappedMenuItem = this.menuItemMap.getOrDefault(supportMenuItem, null);
            if (wrappedMenuItem == null) {
                wrappedMenuItem = new k.c_2(this.context, supportMenuItem);
                this.menuItemMap.put(supportMenuItem, wrappedMenuItem);
            }
            return wrappedMenuItem;
        }

        return menuItem;
    }

    public final SubMenu wrapSubMenu(SubMenu subMenu) {
        if (subMenu instanceof c_2) {
            c_2 supportSubMenu = (c_2) subMenu;
            if (this.subMenuMap == null) {
                this.subMenuMap = new h_2<>();
            }
            // Same caching as wrapMenuItem, keyed by the original sub-menu.
            SubMenu wrappedSubMenu = this.subMenuMap.getOrDefault(supportSubMenu, null);
            if (wrappedSubMenu == null) {
                wrappedSubMenu = new k.g_2(this.context, supportSubMenu);
                this.subMenuMap.put(supportSubMenu, wrappedSubMenu);
            }
            return wrappedSubMenu;
        }

        return subMenu;
    }
}
