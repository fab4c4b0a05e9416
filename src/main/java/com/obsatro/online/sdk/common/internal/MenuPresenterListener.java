/*
 * Callback pair for menus: each method receives a menu object plus either the selected item or an
 * item being opened.
 */
package com.obsatro.online.sdk.common.internal;

import android.view.MenuItem;

import androidx.appcompat.view.menu.f;
import androidx.appcompat.view.menu.h;

public interface MenuPresenterListener {

    void onMenuItemSelected(f menuBuilder, MenuItem menuItem);
    void onMenuOpened(f menuBuilder, h menuItemImpl);
}
