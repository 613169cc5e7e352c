package com.google.android.material.navigation;

import android.content.Context;
import android.util.AttributeSet;

import com.lanbetec.duplicates.NavigationMenuPresenter;
import com.lanbetec.duplicates.ScrimInsetsFrameLayout;

/** Stand-in for material's NavigationView (not served here): a scrim layout with its menu presenter. */
public class NavigationView extends ScrimInsetsFrameLayout {
    public final NavigationMenuPresenter presenter;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        presenter = new NavigationMenuPresenter(context);
        addView(presenter.headerLayout);
        addView(presenter.menuView);
    }
}
