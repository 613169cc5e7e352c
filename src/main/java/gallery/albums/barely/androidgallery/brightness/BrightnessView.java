package gallery.albums.barely.androidgallery.brightness;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.lanbetec.duplicates.ColorFilterApplier;
import com.lanbetec.duplicates.BrightnessMapper;
import com.lanbetec.duplicates.MainThreadSchedulers;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

public class BrightnessView extends AppCompatImageView {

    public static final int DEFAULT_VALUE = 0;

    public float brightness;

    public PublishSubject<Float> brightnessStream;

    /** Where the brightness screen sends the seek bar's values. */
    public final BrightnessFilter filter = new BrightnessFilter();

    public BrightnessView(Context context, AttributeSet attrs) {
        super(context, attrs);
        brightnessStream = PublishSubject.create();

        // distinctUntilChanged drops a value equal to the one before, so the filter is rebuilt only
        // when brightness changes. Mapping runs on a computation thread, and the filter is applied
        // on the main thread.
        brightnessStream.debounce(0L, TimeUnit.MILLISECONDS)
                .distinctUntilChanged()
                .map(new BrightnessMapper(this))
                .subscribeOn(Schedulers.computation())
                .observeOn(MainThreadSchedulers.mainThread())
                .subscribe(new ColorFilterApplier(this));

    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();

    }

    /** Pushes a brightness value (-100..100) into the stream that recolours the drawn image. */
    public class BrightnessFilter {
        public void setBrightness(float value) {
            brightnessStream.onNext(value);
        }
    }

}
