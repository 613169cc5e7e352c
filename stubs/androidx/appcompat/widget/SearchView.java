/*
 * Only a button and a plain field: there are no suggestions, voice search or close button, unlike
 * the library's widget.
 */
package androidx.appcompat.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Stand-in for the AppCompat SearchView (not served here): a search icon that opens into a query field telling its listener of changes and submits. */
public class SearchView extends LinearLayout {

    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);
    }

    private final TextView mSearchButton;
    private final EditText mQueryText;
    private OnQueryTextListener mListener;
    private boolean mIconified = true;

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        mSearchButton = new TextView(context);
        mSearchButton.setText("\uD83D\uDD0D");
        mSearchButton.setContentDescription("Search");
        mSearchButton.setOnClickListener(v -> setIconified(false));
        addView(mSearchButton);
        mQueryText = new EditText(context);
        mQueryText.setSingleLine(true);
        mQueryText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mQueryText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mListener != null) {
                    mListener.onQueryTextChange(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mQueryText.setOnEditorActionListener((v, actionId, event) -> {
            submit();
            return true;
        });
        addView(mQueryText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        updateViews();
    }

    public void setQueryHint(CharSequence hint) {
        mQueryText.setHint(hint);
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        mListener = listener;
    }

    public void setIconified(boolean iconify) {
        mIconified = iconify;
        if (iconify) {
            mQueryText.setText("");
        }
        updateViews();
    }

    public boolean isIconified() {
        return mIconified;
    }

    public void setQuery(CharSequence query, boolean submit) {
        mQueryText.setText(query);
        if (query != null) {
            mQueryText.setSelection(query.length());
        }
        if (submit) {
            submit();
        }
    }

    public CharSequence getQuery() {
        return mQueryText.getText();
    }

    /**
     * Submits whatever the field holds, empty or blank included, and ignores the listener's
     * result. The library passes on only a query with non-blank text, and takes its own submit
     * action when the listener returns false.
     */
    private void submit() {
        if (mListener != null) {
            mListener.onQueryTextSubmit(mQueryText.getText().toString());
        }
    }

    private void updateViews() {
        mSearchButton.setVisibility(mIconified ? View.VISIBLE : View.GONE);
        mQueryText.setVisibility(mIconified ? View.GONE : View.VISIBLE);
    }
}
