package com.lanbetec.duplicates;

import android.graphics.drawable.ColorDrawable;

/** How a TemplateView draws its native ad; a null background keeps the view's own. */
public class NativeAdStyle {
    public ColorDrawable mainBackgroundColor;
}
