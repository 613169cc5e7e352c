/*
 * Each call goes to a platform PopupMenu, and inflate uses the platform MenuInflater, which
 * ignores the library's app: menu attributes.
 */
package androidx.appcompat.widget;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

/** Stand-in for the AppCompat PopupMenu (not served here): the platform PopupMenu behind the AppCompat listener type. */
public class PopupMenu {

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(MenuItem item);
    }

    private final Context mContext;
    private final android.widget.PopupMenu mPopup;

    public PopupMenu(Context context, View anchor) {
        mContext = context;
        mPopup = new android.widget.PopupMenu(context, anchor);
    }

    public PopupMenu(Context context, View anchor, int gravity) {
        mContext = context;
        mPopup = new android.widget.PopupMenu(context, anchor, gravity);
    }

    public Menu getMenu() {
        return mPopup.getMenu();
    }

    public MenuInflater getMenuInflater() {
        return new MenuInflater(mContext);
    }

    public void inflate(int menuRes) {
        getMenuInflater().inflate(menuRes, mPopup.getMenu());
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        mPopup.setOnMenuItemClickListener(listener == null ? null : listener::onMenuItemClick);
    }

    public void show() {
        mPopup.show();
    }

    public void dismiss() {
        mPopup.dismiss();
    }
}
