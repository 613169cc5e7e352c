package gallery.albums.barely.androidgallery.brightness;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.lanbetec.duplicates.ju8;
import com.lanbetec.duplicates.ColorFilterApplier;
import com.lanbetec.duplicates.BrightnessMapper;
import com.lanbetec.duplicates.Schedulers2;
import com.lanbetec.duplicates.ValueStream;

import java.util.concurrent.TimeUnit;

public class BrightnessView extends AppCompatImageView {

    public static final int DEFAULT_VALUE = 0;

    public float brightness;

    public ValueStream<Float> brightnessStream;

    public BrightnessView(Context context, AttributeSet attrs) {
        super(context, attrs);
        brightnessStream = new ValueStream<>();

        // distinct drops a value equal to the one before, so the filter is rebuilt only when
        // brightness changes. Mapping runs on Schedulers2.background, and the filter is applied on
        // ju8.a().
        brightnessStream.debounce(0L, TimeUnit.MILLISECONDS)
                .distinct()
                .map(new BrightnessMapper(this))
                .subscribeOn(Schedulers2.background)
                .observeOn(ju8.a())
                .subscribe(new ColorFilterApplier(this));

    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();

    }

}
