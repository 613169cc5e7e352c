/*
 * A frame for a native ad: a style may set its background, and the ad is only stored.
 */
package gallery.albums.barely.androidgallery;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import com.lanbetec.duplicates.NativeAdStyle;

/** The slot a native ad is shown in, styled by a NativeAdStyle. */
public class TemplateView extends FrameLayout {
    private NativeAd nativeAd;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNtem_Styles(NativeAdStyle styles) {
        // A style with no background color leaves the view's own background as it is.
        if (styles.mainBackgroundColor != null) {
            setBackground(styles.mainBackgroundColor);
        }
    }

    public void setNad_NativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

}
