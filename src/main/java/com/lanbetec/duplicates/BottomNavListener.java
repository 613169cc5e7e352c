/*
 * Routes taps on a bottom navigation menu. Tapping the item that is already selected goes to the
 * view's reselected listener. Any other tap reaches the home fragment through the selected
 * listener, cast to MainTabFragment.NavListener, and acts on the menu id. Gallery shows the camera
 * button and returns the pager to page 0. The lyrical entry hides that button and opens
 * DuplicateActivity. Location opens LocationActivity and then shows an interstitial ad.
 */
package com.lanbetec.duplicates;

import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import gallery.albums.barely.androidgallery.R;
import gallery.albums.barely.androidgallery.activity.DuplicateActivity;
import gallery.albums.barely.androidgallery.activity.LocationActivity;
import gallery.albums.barely.androidgallery.activity.PackTabActivity;

/**
 * Acts as the menu builder's callback for the navigation view it holds, and hands events on to
 * that view's own listeners.
 */
public class BottomNavListener implements MenuBuilder.Callback {

    public final BottomNavigationView navView;

    public BottomNavListener(BottomNavigationView navView) {
        this.navView = navView;
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menuBuilder, MenuItem menuItem) {
        BottomNavigationView bottomNavigationView = navView;
        BottomNavigationView.OnNavigationItemReselectedListener reselectedListener = bottomNavigationView.reselectedListener;
        // Reselection is handled only when a reselected listener is set. Returning true marks the
        // event as consumed and skips the switch.
        if (reselectedListener != null && menuItem.getItemId() == bottomNavigationView.getSelectedItemId()) {
            bottomNavigationView.reselectedListener.onNavigationItemReselected(menuItem);
            return true;
        }
        BottomNavigationView.OnNavigationItemSelectedListener selectedListener = navView.selectedListener;
        if (selectedListener != null) {
            // The cast requires the view's selected listener to be a MainTabFragment.NavListener;
            // any other type throws ClassCastException.
            MainTabFragment.NavListener listener = (MainTabFragment.NavListener) selectedListener;
                switch (menuItem.getItemId()) {
                    case R.id.menu_gallery:
                        PackTabActivity.fabCamera.show();
                        int position = PackTabActivity.sequence;
                        listener.homeFragment.viewPager.setCurrentItem(0);
                        break;
                    case R.id.menu_lyrical:
                        PackTabActivity.fabCamera.hide();
                        listener.homeFragment.startActivity(new Intent(listener.homeFragment.getActivity(), DuplicateActivity.class), null);
                        break;
                    case R.id.menu_location:
                        listener.homeFragment.startActivity(new Intent(listener.homeFragment.getActivity(), LocationActivity.class), null);
                        InterstitialAds.show(listener.homeFragment.getActivity());
                        break;
                    // Any other menu id sends the pager back to its first page.
                    default:
                        new MainTabFragment();
                        listener.homeFragment.viewPager.setCurrentItem(0);
                }
        }
        // After a normal selection the method reports the item as not handled.
        return false;
    }

    @Override
    public void onMenuModeChange(MenuBuilder menuBuilder) {
    }
}
