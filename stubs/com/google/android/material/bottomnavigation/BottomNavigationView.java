package com.google.android.material.bottomnavigation;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;

/** Stand-in for the material BottomNavigationView (not served here): one labelled cell per menu item; a tap selects the item and tells the listeners. */
public class BottomNavigationView extends LinearLayout {

    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    public interface OnNavigationItemReselectedListener {
        void onNavigationItemReselected(MenuItem item);
    }

    public OnNavigationItemSelectedListener selectedListener;
    public OnNavigationItemReselectedListener reselectedListener;
    /**
     * Null until inflateMenu runs: the AttributeSet is ignored, whereas the library builds its
     * menu in the constructor and inflates any menu named in the layout attributes.
     */
    private MenuBuilder menu;
    private int selectedItemId;

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void inflateMenu(int menuRes) {
        menu = new MenuBuilder(getContext());
        new android.view.MenuInflater(getContext()).inflate(menuRes, menu);
        removeAllViews();
        for (int i = 0; i < menu.size(); i++) {
            final MenuItem item = menu.getItem(i);
            TextView cell = new TextView(getContext());
            cell.setText(item.getTitle());
            cell.setGravity(Gravity.CENTER);
            cell.setPadding(0, 24, 0, 24);
            cell.setId(item.getItemId());
            cell.setOnClickListener(v -> performItemClick(item));
            addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        if (menu.size() > 0) {
            select(menu.getItem(0).getItemId());
        }
    }

    public Menu getMenu() {
        return menu;
    }

    /** What a tap on an item's cell does. */
    public void performItemClick(MenuItem item) {
        if (menu.hasCallback()) {
            if (!menu.dispatchMenuItemSelected(menu, item)) {
                select(item.getItemId());
            }
            return;
        }
        if (item.getItemId() == selectedItemId && reselectedListener != null) {
            reselectedListener.onNavigationItemReselected(item);
            return;
        }
        if (selectedListener == null || selectedListener.onNavigationItemSelected(item)) {
            select(item.getItemId());
        }
    }

    public int getSelectedItemId() {
        return selectedItemId;
    }

    public void setSelectedItemId(int itemId) {
        MenuItem item = menu.findItem(itemId);
        if (item != null) {
            performItemClick(item);
        }
    }

    public void setOnNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        selectedListener = listener;
    }

    public void setOnNavigationItemReselectedListener(OnNavigationItemReselectedListener listener) {
        reselectedListener = listener;
    }

    /**
     * Only the cells' selected state and fixed white or light-grey text change; the MenuItem is
     * not marked checked, and no tint or text colour attributes apply.
     */
    private void select(int itemId) {
        selectedItemId = itemId;
        for (int i = 0; i < getChildCount(); i++) {
            TextView cell = (TextView) getChildAt(i);
            boolean selected = cell.getId() == itemId;
            cell.setSelected(selected);
            cell.setTextColor(selected ? Color.WHITE : Color.LTGRAY);
        }
    }
}
