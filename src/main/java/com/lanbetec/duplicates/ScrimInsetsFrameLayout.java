/*
 * A frame layout that paints a drawable over the window inset areas and passes inset changes on to
 * a navigation menu. The constructor reads the foreground drawable from styled attributes and
 * installs an insets listener. That listener stores the system window insets, updates the menu's
 * top padding, and enables drawing only when the insets are non-zero and a drawable exists. draw
 * then paints the top, bottom, left and right strips with that drawable. Attaching and detaching
 * set and clear the drawable's callback.
 */
package com.lanbetec.duplicates;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.navigation.NavigationView;

import gallery.albums.barely.androidgallery.R;

public class ScrimInsetsFrameLayout extends FrameLayout {
    public Drawable insetForeground;
    /**
     * The last system window insets seen. It stays null until the first insets arrive, and while
     * it is null draw paints no strips.
     */
    public Rect insets;
    /**
     * Reused for every strip's bounds, so draw allocates nothing.
     */
    public Rect tempRect;

    public ScrimInsetsFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrimInsetsFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.tempRect = new Rect();
        int[] styleable = MaterialStyleable.scrimInsetsFrameLayout;
        ThemeEnforcement.checkCompatibleTheme(context, attrs, defStyle, R.style.Widget_Design_ScrimInsetsFrameLayout);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attrs, styleable, defStyle, R.style.Widget_Design_ScrimInsetsFrameLayout);
        this.insetForeground = obtainStyledAttributes.getDrawable(0);
        obtainStyledAttributes.recycle();
        // Drawing starts switched off; the insets listener turns it on once there are insets and a
        // drawable.
        setWillNotDraw(true);
        // The listener casts this layout to NavigationView, so it works only when this instance is
        // a NavigationView.
        ViewCompat.setOnApplyWindowInsetsListener(this, new com.lanbetec.duplicates.OnApplyWindowInsetsListener() {
            @Override
            public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
                if (insets == null) {
                    insets = new Rect();
                }
                insets.set(windowInsets.getSystemWindowInsetLeft(), windowInsets.getSystemWindowInsetTop(), windowInsets.getSystemWindowInsetRight(), windowInsets.getSystemWindowInsetBottom());
                // the navigation menu takes the top inset as its padding
                NavigationMenuPresenter presenter = ((NavigationView) ScrimInsetsFrameLayout.this).presenter;
                int top = windowInsets.getSystemWindowInsetTop();
                if (presenter.paddingTopDefault != top) {
                    presenter.paddingTopDefault = top;
                    // The padding is set on the menu only when there is no header view. The header
                    // receives the insets through the dispatch below in every case.
                    if (presenter.headerLayout.getChildCount() == 0) {
                        ViewGroup menuView = presenter.menuView;
                        menuView.setPadding(0, presenter.paddingTopDefault, 0, menuView.getPaddingBottom());
                    }
                }
                ViewCompat.dispatchApplyWindowInsets(presenter.headerLayout, windowInsets);
                // Drawing stays off when all system window insets are zero or there is no
                // drawable.
                ScrimInsetsFrameLayout.this.setWillNotDraw(windowInsets.mImpl.getSystemWindowInsets().equals(Insets.NONE) || insetForeground == null);
                ScrimInsetsFrameLayout.this.postInvalidateOnAnimation();
                // Returns the insets with the system window part consumed, so the children see
                // those insets as zero.
                return windowInsets.consumeSystemWindowInsets();
            }
        });
    }

    @Override
    public void draw(Canvas canvas) {
        // super.draw paints the children first, so the strips are drawn on top of them.
        super.draw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (insets != null && insetForeground != null) {
            int save = canvas.save();
            // Translating by the scroll offset keeps the strips on the visible edges while the
            // content scrolls.
            canvas.translate((float) getScrollX(), (float) getScrollY());
            // The top strip spans the full width. For example, a width of 1080 and a top inset of
            // 63 give bounds (0, 0, 1080, 63).
            tempRect.set(0, 0, width, insets.top);
            insetForeground.setBounds(tempRect);
            insetForeground.draw(canvas);
            tempRect.set(0, height - insets.bottom, width, height);
            insetForeground.setBounds(tempRect);
            insetForeground.draw(canvas);
            // The side strips run between the top and bottom strips, so the corners are painted
            // only once.
            tempRect.set(0, insets.top, insets.left, height - insets.bottom);
            insetForeground.setBounds(tempRect);
            insetForeground.draw(canvas);
            tempRect.set(width - insets.right, insets.top, width, height - insets.bottom);
            insetForeground.setBounds(tempRect);
            insetForeground.draw(canvas);
            // Restoring to the saved count undoes the translation.
            canvas.restoreToCount(save);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Drawable drawable = this.insetForeground;
        if (drawable != null) {
            // Setting this view as the callback lets the drawable ask for redraws while the view
            // is attached.
            drawable.setCallback(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Drawable drawable = this.insetForeground;
        if (drawable != null) {
            // Clearing the callback on detach removes the drawable's link back to this view.
            drawable.setCallback(null);
        }
    }

}
