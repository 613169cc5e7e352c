/*
 * A TextView with no drop-down arrow whose white popup lists every item, the selected one
 * included; the library draws an arrow and by default leaves the selected item out of its list.
 */
package com.jaredrummler.materialspinner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Stand-in for MaterialSpinner (not served here): a TextView showing the selected item; a tap drops down the items and picking one selects it. */
public class MaterialSpinner extends TextView {

    public interface OnItemSelectedListener<T> {
        void onItemSelected(MaterialSpinner view, int position, long id, T item);
    }

    private final List<Object> mItems = new ArrayList<>();
    private int mSelectedIndex;
    private OnItemSelectedListener mListener;
    private PopupWindow mPopup;

    public MaterialSpinner(Context context) {
        this(context, null);
    }

    public MaterialSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public <T> void setItems(List<T> items) {
        mItems.clear();
        mItems.addAll(items);
        mSelectedIndex = 0;
        showSelected();
    }

    @SafeVarargs
    public final <T> void setItems(T... items) {
        setItems(Arrays.asList(items));
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> getItems() {
        return (List<T>) new ArrayList<>(mItems);
    }

    public int getSelectedIndex() {
        return mSelectedIndex;
    }

    public void setSelectedIndex(int position) {
        if (position < 0 || position >= mItems.size()) {
            throw new IllegalArgumentException("Position must be lower than adapter count!");
        }
        mSelectedIndex = position;
        showSelected();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        mListener = onItemSelectedListener;
    }

    private void showSelected() {
        setText(mItems.isEmpty() ? "" : String.valueOf(mItems.get(mSelectedIndex)));
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        if (isEnabled()) {
            if (mPopup != null && mPopup.isShowing()) {
                collapse();
            } else {
                expand();
            }
        }
        return handled || isEnabled();
    }

    /** Drops down the items under the spinner. */
    public void expand() {
        if (mItems.isEmpty()) {
            return;
        }
        ListView list = new ListView(getContext());
        list.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        list.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, mItems));
        list.setOnItemClickListener((parent, view, position, id) -> {
            mSelectedIndex = position;
            showSelected();
            collapse();
            if (mListener != null) {
                mListener.onItemSelected(this, position, id, mItems.get(position));
            }
        });
        mPopup = new PopupWindow(list, getWidth() > 0 ? getWidth() : ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopup.showAsDropDown(this);
    }

    /** Closes the drop-down. */
    public void collapse() {
        if (mPopup != null) {
            mPopup.dismiss();
        }
    }
}
