/*
 * Hosts a three-page ViewPager (moments, photo folders, video folders) with a custom row of three
 * tab layouts that mirror it. Tab taps and page swipes both go through updateTabSelection. It
 * gives the selected tab the theme's color on a white background, and the other two white text on
 * a themed background. onResume recolors the root layout for the theme, and each page change
 * stores its index in PackTabActivity.sequence. The pager is a static field, so every instance of
 * the fragment shares it.
 */
package com.lanbetec.duplicates;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import gallery.albums.barely.androidgallery.R;
import gallery.albums.barely.androidgallery.activity.PackTabActivity;
import gallery.albums.barely.androidgallery.app.PackApplication;

public class MainTabFragment extends Fragment {

    /**
     * Built in onCreateView with the child fragment manager, so this fragment, not the activity,
     * owns the pages.
     */
    public TabPagerAdapter pagerAdapter;
    /**
     * Assigned in onCreateView and used by onResume and the tab listeners, so these are null until
     * the view has been created.
     */
    public LinearLayout homeTab, imagesTab, videosTab, mainLayout;
    /**
     * Static field reassigned on every onCreateView, so all references see the pager of the most
     * recently created view.
     */
    public static ViewPager viewPager;
    public ImageView homeIcon, photosIcon, videosIcon;
    public TextView homeLabel, imagesLabel, videosLabel;


    @Override
    public void onResume() {
        super.onResume();

        // Theme names are compared case-insensitively. White maps to the maroon primary color, and
        // a name matching none of the seven leaves the background unchanged.
        String theme = PackApplication.getInstance().getThemeName();
        if (theme.equalsIgnoreCase("Black")) {
            mainLayout.setBackgroundColor(getActivity().getResources().getColor(R.color.colorPrimary));
        } else if (theme.equalsIgnoreCase("Purple")) {
            mainLayout.setBackgroundColor(getActivity().getResources().getColor(R.color.colorPrimaryPurple));
        } else if (theme.equalsIgnoreCase("Red")) {
            mainLayout.setBackgroundColor(getActivity().getResources().getColor(R.color.colorPrimaryRed));
        } else if (theme.equalsIgnoreCase("White")) {
            mainLayout.setBackgroundColor(getActivity().getResources().getColor(R.color.colorPrimaryMaroon));
        } else if (theme.equalsIgnoreCase("Indigo")) {
            mainLayout.setBackgroundColor(getActivity().getResources().getColor(R.color.colorPrimaryIndigo));
        } else if (theme.equalsIgnoreCase("Green")) {
            mainLayout.setBackgroundColor(getActivity().getResources().getColor(R.color.colorPrimaryGreen));
        }else if (theme.equalsIgnoreCase("Blue")) {
            mainLayout.setBackgroundColor(getActivity().getResources().getColor(R.color.colorPrimaryBlue));
        }
    }

    /**
     * Applies the themed drawable used behind an unselected tab; for example, Red gives
     * tab_rect_red. White uses tab_rect_white1, which differs from tab_rect_white used for the
     * selected tab.
     */
    public void setTabBackground(LinearLayout linearLayout) {

        String theme = PackApplication.getInstance().getThemeName();
        if (theme.equalsIgnoreCase("Black")) {
            linearLayout.setBackgroundResource(R.drawable.tab_rect_black);
        } else if (theme.equalsIgnoreCase("Purple")) {
            linearLayout.setBackgroundResource(R.drawable.tab_rect_purple);
        } else if (theme.equalsIgnoreCase("Red")) {
            linearLayout.setBackgroundResource(R.drawable.tab_rect_red);
        } else if (theme.equalsIgnoreCase("White")) {
            linearLayout.setBackgroundResource(R.drawable.tab_rect_white1);
        } else if (theme.equalsIgnoreCase("Indigo")) {
            linearLayout.setBackgroundResource(R.drawable.tab_rect_indigo);
        } else if (theme.equalsIgnoreCase("Green")) {
            linearLayout.setBackgroundResource(R.drawable.tab_rect_green);
        }else if (theme.equalsIgnoreCase("Blue")) {
            linearLayout.setBackgroundResource(R.drawable.tab_rect_blue);
        }
    }

    /**
     * The first three arguments are the selected tab's label, icon and layout; the other six
     * belong to the two unselected tabs. Callers rotate the order so the chosen tab always comes
     * first.
     */
    public final void updateTabSelection(TextView nowCommingTxt, ImageView imgNowComming,
                                    LinearLayout nowLinMain,
                                    TextView tvTop20, ImageView imgTop, LinearLayout linearTop20,
                                    TextView tvComingSoon, ImageView imgComingSoon, LinearLayout linearComing) {

        String theme = PackApplication.getInstance().getThemeName();
        // The selected label and icon take the theme's primary color, using the same mapping as
        // onResume. SRC_IN replaces the icon's colors while keeping its shape. An unmatched theme
        // leaves their previous colors.
        if (theme.equalsIgnoreCase("Black")) {
            nowCommingTxt.setTextColor(getResources().getColor(R.color.colorPrimary));
            imgNowComming.setColorFilter(ContextCompat.getColor(getActivity(), R.color.colorPrimary), android.graphics.PorterDuff.Mode.SRC_IN);

        } else if (theme.equalsIgnoreCase("Purple")) {
            nowCommingTxt.setTextColor(getResources().getColor(R.color.colorPrimaryPurple));
            imgNowComming.setColorFilter(ContextCompat.getColor(getActivity(), R.color.colorPrimaryPurple), android.graphics.PorterDuff.Mode.SRC_IN);

        } else if (theme.equalsIgnoreCase("Red")) {
            nowCommingTxt.setTextColor(getResources().getColor(R.color.colorPrimaryRed));
            imgNowComming.setColorFilter(ContextCompat.getColor(getActivity(), R.color.colorPrimaryRed), android.graphics.PorterDuff.Mode.SRC_IN);

        } else if (theme.equalsIgnoreCase("White")) {
            nowCommingTxt.setTextColor(getResources().getColor(R.color.colorPrimaryMaroon));
            imgNowComming.setColorFilter(ContextCompat.getColor(getActivity(), R.color.colorPrimaryMaroon), android.graphics.PorterDuff.Mode.SRC_IN);

        } else if (theme.equalsIgnoreCase("Indigo")) {
            nowCommingTxt.setTextColor(getResources().getColor(R.color.colorPrimaryIndigo));
            imgNowComming.setColorFilter(ContextCompat.getColor(getActivity(), R.color.colorPrimaryIndigo), android.graphics.PorterDuff.Mode.SRC_IN);

        } else if (theme.equalsIgnoreCase("Green")) {
            nowCommingTxt.setTextColor(getResources().getColor(R.color.colorPrimaryGreen));
            imgNowComming.setColorFilter(ContextCompat.getColor(getActivity(), R.color.colorPrimaryGreen), android.graphics.PorterDuff.Mode.SRC_IN);

        }else if (theme.equalsIgnoreCase("Blue")) {
            nowCommingTxt.setTextColor(getResources().getColor(R.color.colorPrimaryBlue));
            imgNowComming.setColorFilter(ContextCompat.getColor(getActivity(), R.color.colorPrimaryBlue), android.graphics.PorterDuff.Mode.SRC_IN);

        }

        // Only the selected tab gets the plain white rectangle, so its themed text stays readable
        // against it.
        nowLinMain.setBackgroundResource(R.drawable.tab_rect_white);

        // Unselected tabs are drawn the opposite way: white text and icon over setTabBackground's
        // themed drawable.
        tvTop20.setTextColor(getResources().getColor(R.color.white));
        imgTop.setColorFilter(ContextCompat.getColor(getActivity(), R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
        setTabBackground(linearTop20);

        tvComingSoon.setTextColor(getResources().getColor(R.color.white));
        imgComingSoon.setColorFilter(ContextCompat.getColor(getActivity(), R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
        setTabBackground(linearComing);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.activity_main_frag, container, false);
        Toolbar toolbar = view.findViewById(R.id.toolbar);


        viewPager = view.findViewById(R.id.viewPager);
        // A limit of 3 is more than the two neighbours any page can have among three pages, so
        // once created, no page is torn down while swiping.
        viewPager.setOffscreenPageLimit(3);

        TabLayout tabLayout = view.findViewById(R.id.tab_layout);

        pagerAdapter = new TabPagerAdapter(getChildFragmentManager());

        viewPager.setAdapter(pagerAdapter);

        homeLabel = view.findViewById(R.id.tvHome);
        imagesLabel = view.findViewById(R.id.tvImages);
        videosLabel = view.findViewById(R.id.tvVideos);

        homeIcon = view.findViewById(R.id.imgHome);
        photosIcon = view.findViewById(R.id.imgPhotos);
        videosIcon = view.findViewById(R.id.imgVideos);

        homeTab = view.findViewById(R.id.llHome);
        mainLayout = view.findViewById(R.id.llMain);
        // This listener is set before imagesTab and videosTab are looked up. That works because it
        // reads those fields only when clicked, after onCreateView has assigned them.
        homeTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateTabSelection(homeLabel, homeIcon, homeTab, imagesLabel, photosIcon, imagesTab, videosLabel, videosIcon, videosTab);
                // Moving to a different page also fires onPageSelected, which repeats this styling
                // and records the index.
                viewPager.setCurrentItem(0);
                DialogUtils.handleClick(getActivity(), view);
            }
        });

        imagesTab = view.findViewById(R.id.llImages);
        imagesTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewPager.setCurrentItem(1);
                updateTabSelection(imagesLabel, photosIcon, imagesTab, homeLabel, homeIcon, homeTab, videosLabel, videosIcon, videosTab);
                DialogUtils.handleClick(getActivity(), view);
            }
        });

        videosTab = view.findViewById(R.id.llVideos);
        videosTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewPager.setCurrentItem(2);
                updateTabSelection(videosLabel, videosIcon, videosTab, homeLabel, homeIcon, homeTab, imagesLabel, photosIcon, imagesTab);
                DialogUtils.handleClick(getActivity(), view);
            }
        });
        // Starting state: the home tab is styled as selected to match the pager's first page,
        // index 0, before any tap or swipe.
        updateTabSelection(homeLabel, homeIcon, homeTab, imagesLabel, photosIcon, imagesTab, videosLabel, videosIcon, videosTab);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

            @Override
            public void onPageSelected(int i) {
                // These indexes match getItem: 0 is moments, 1 is photo folders, 2 is video
                // folders.
                if (i == 0) {
                    updateTabSelection(homeLabel, homeIcon, homeTab, imagesLabel, photosIcon, imagesTab, videosLabel, videosIcon, videosTab);
                } else if (i == 1) {
                    updateTabSelection(imagesLabel, photosIcon, imagesTab, homeLabel, homeIcon, homeTab, videosLabel, videosIcon, videosTab);
                } else if (i == 2) {
                    updateTabSelection(videosLabel, videosIcon, videosTab, homeLabel, homeIcon, homeTab, imagesLabel, photosIcon, imagesTab);
                }
                // This fragment writes the shared field on every page change, whether from a swipe
                // or a tab tap, but not for the initial page at setup.
                PackTabActivity.sequence = i;
            }
        });

        return view;
    }

    /**
     * Supplies three fixed pages. FragmentPagerAdapter calls getItem only when a page's fragment
     * does not exist yet and keeps it afterwards, so getItem must return a new instance each time.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
            MainTabFragment.this.getResources().getStringArray(R.array.TabMenuList);
        }

        @Override
        public Fragment getItem(int pos) {
            // Position 0 and any position outside 0 to 2 both produce a MomentFragment.
            switch (pos) {
                case 0:
                    return new MomentFragment();
                case 1:
                    return new PhotoFolderFragment();
                case 2:
                    return new VideoFolderFragment();
                default:
                    return new MomentFragment();
            }
        }

        @Override
        public int getCount() {
            // Must agree with the three cases in getItem and getPageTitle and with the three tab
            // layouts.
            return 3;
        }

        @Override
        public CharSequence getPageTitle(int pos) {
            // Titles are fixed strings rather than resources; a position outside 0 to 2 returns
            // null.
            String title = "Moment";
            String title1 = "Photos";
            String title2= "Video";
            switch (pos) {
                case 0:
                    return title;
                case 1:
                    return title1;

                case 2:
                    return title2;
                default:
                    return null;
            }

        }
    }

    /**
     * The bottom bar's item listener. It holds the tab fragment, which BottomNavListener, the bar's
     * menu callback, reads to switch the pager or to open the other screens.
     */
    public static class NavListener implements BottomNavigationView.OnNavigationItemSelectedListener {
        public final MainTabFragment homeFragment;

        public NavListener(MainTabFragment homeFragment) {
            this.homeFragment = homeFragment;
        }

        /**
         * Returning true makes BottomNavigationView show the tapped item as selected; the item
         * itself is not examined.
         */
        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            return true;
        }
    }
}
