package com.lanbetec.duplicates;

import android.content.Context;
import android.widget.LinearLayout;

/** Stand-in for material's navigation menu presenter (not served here): the header and menu views and the menu's top padding. */
public class NavigationMenuPresenter {
    public final LinearLayout headerLayout;
    public final LinearLayout menuView;
    public int paddingTopDefault;

    public NavigationMenuPresenter(Context context) {
        headerLayout = new LinearLayout(context);
        headerLayout.setOrientation(LinearLayout.VERTICAL);
        menuView = new LinearLayout(context);
        menuView.setOrientation(LinearLayout.VERTICAL);
    }
}
