package com.lanbetec.duplicates;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** The slideshow's page change animation: pages turn (FLOW) or sink back and fade (DEPTH). */
public class PageTransformer implements ViewPager.PageTransformer {

    public enum Style {
        FLOW, DEPTH
    }

    public final Style style;

    public PageTransformer(Style style) {
        this.style = style;
    }

    /** position is the page's offset from the centre: 0 shown, -1 one page left, 1 one page right. */
    @Override
    public void transformPage(View page, float position) {
        if (style == Style.FLOW) {
            page.setRotationY(-30f * position);
            return;
        }
        if (position <= 0f || position >= 1f) {
            page.setAlpha(position <= -1f || position >= 1f ? 0f : 1f);
            page.setTranslationX(0f);
            page.setScaleX(1f);
            page.setScaleY(1f);
            return;
        }
        float scale = 0.75f + 0.25f * (1 - position);
        page.setAlpha(1 - position);
        page.setTranslationX(page.getWidth() * -position);
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
