/*
 * Starting a support action mode finishes any current one and returns null if the callback
 * declines. Otherwise it prepares the menu and adds the bar to the decor view; finishing removes
 * the bar and clears the current mode. Unlike AppCompat, setSupportActionBar passes the toolbar
 * straight to setActionBar, so getSupportActionBar returns the platform ActionBar.
 */
package androidx.appcompat.app;

import android.graphics.Color;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

/** Stand-in for the AppCompat activity (not served here): a FragmentActivity whose support action bar is the platform one and whose action modes are a bar of item views at the top of the screen. */
public class AppCompatActivity extends FragmentActivity {

    private SupportActionMode mActionMode;

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public android.app.ActionBar getSupportActionBar() {
        return getActionBar();
    }

    public ActionMode startSupportActionMode(ActionMode.Callback callback) {
        if (mActionMode != null) {
            mActionMode.finish();
        }
        SupportActionMode mode = new SupportActionMode(callback);
        if (!callback.onCreateActionMode(mode, mode.mMenu)) {
            return null;
        }
        mActionMode = mode;
        mode.show();
        return mode;
    }

    /** The up button of the action bar lands here; without a parent activity nothing happens. */
    public boolean onSupportNavigateUp() {
        return super.onNavigateUp();
    }

    @Override
    public boolean onNavigateUp() {
        return onSupportNavigateUp();
    }

    /** The mode's bar: a title, one clickable view per visible item (with the item's id), and a close view. */
    private final class SupportActionMode extends ActionMode {
        final ActionMode.Callback mCallback;
        final Menu mMenu;
        final LinearLayout mBar;
        final TextView mTitleView;
        final LinearLayout mItems;
        CharSequence mTitle;
        boolean mFinished;

        SupportActionMode(ActionMode.Callback callback) {
            mCallback = callback;
            mMenu = new PopupMenu(AppCompatActivity.this, getWindow().getDecorView()).getMenu();
            mBar = new LinearLayout(AppCompatActivity.this);
            mBar.setOrientation(LinearLayout.HORIZONTAL);
            mBar.setGravity(Gravity.CENTER_VERTICAL);
            mBar.setBackgroundColor(Color.DKGRAY);
            TextView close = new TextView(AppCompatActivity.this);
            close.setText("\u2715");
            close.setContentDescription("Done");
            close.setTextColor(Color.WHITE);
            close.setPadding(24, 24, 24, 24);
            close.setOnClickListener(v -> finish());
            mBar.addView(close);
            mTitleView = new TextView(AppCompatActivity.this);
            mTitleView.setTextColor(Color.WHITE);
            mBar.addView(mTitleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            mItems = new LinearLayout(AppCompatActivity.this);
            mBar.addView(mItems);
        }

        void show() {
            mCallback.onPrepareActionMode(this, mMenu);
            refreshItems();
            View decor = getWindow().getDecorView();
            if (decor instanceof ViewGroup) {
                ((ViewGroup) decor).addView(mBar, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
            }
        }

        private void refreshItems() {
            mItems.removeAllViews();
            for (int i = 0; i < mMenu.size(); i++) {
                final MenuItem item = mMenu.getItem(i);
                if (!item.isVisible()) {
                    continue;
                }
                TextView view = new TextView(AppCompatActivity.this);
                view.setId(item.getItemId());
                view.setText(item.getTitle());
                view.setContentDescription(item.getTitle());
                view.setTextColor(Color.WHITE);
                view.setEnabled(item.isEnabled());
                view.setPadding(24, 24, 24, 24);
                if (item.getIcon() != null) {
                    view.setCompoundDrawablesWithIntrinsicBounds(item.getIcon(), null, null, null);
                }
                // Every visible item becomes a view in the bar, with no overflow menu as AppCompat
                // has.
                view.setOnClickListener(v -> {
                    if (!mFinished) {
                        mCallback.onActionItemClicked(this, item);
                    }
                });
                mItems.addView(view);
            }
        }

        @Override
        public void setTitle(CharSequence title) {
            mTitle = title;
            mTitleView.setText(title);
        }

        @Override
        public void setTitle(int resId) {
            setTitle(getString(resId));
        }

        @Override
        public void invalidate() {
            if (!mFinished) {
                mCallback.onPrepareActionMode(this, mMenu);
                refreshItems();
            }
        }

        @Override
        public void finish() {
            if (mFinished) {
                return;
            }
            mFinished = true;
            mCallback.onDestroyActionMode(this);
            if (mBar.getParent() instanceof ViewGroup) {
                ((ViewGroup) mBar.getParent()).removeView(mBar);
            }
            if (mActionMode == this) {
                mActionMode = null;
            }
        }

        @Override
        public Menu getMenu() {
            return mMenu;
        }

        @Override
        public CharSequence getTitle() {
            return mTitle;
        }

        @Override
        public MenuInflater getMenuInflater() {
            // A platform MenuInflater, which ignores app-namespace attributes such as showAsAction
            // that AppCompat's inflater reads.
            return new MenuInflater(AppCompatActivity.this);
        }
    }
}
