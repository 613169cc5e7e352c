package gallery.albums.barely.androidgallery.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.media.ExifInterface;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import gallery.albums.barely.androidgallery.AppDriver;
import gallery.albums.barely.androidgallery.R;
import gallery.albums.barely.androidgallery.activity.ActivitySelectedLocation;
import gallery.albums.barely.androidgallery.activity.LocationActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

/** Location albums, driven from the main screen's bottom bar the way a user goes. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlaceGeocoder.class)
public class LocationTest {

    private File root;

    @Before
    public void setUp() throws Exception {
        root = Environment.getExternalStorageDirectory();
        PlaceGeocoder.clear();
        PlaceGeocoder.put(48.8566, 2.3522, "Paris", "Ile-de-France", "France");
        PlaceGeocoder.put(41.9028, 12.4964, "Rome", "Lazio", "Italy");
        photo("DCIM/Trip/p1.jpg", "48/1,51/1,2376/100", "N", "2/1,21/1,792/100", "E", 1_700_000_000_000L);
        photo("DCIM/Trip/p2.jpg", "48/1,51/1,2376/100", "N", "2/1,21/1,792/100", "E", 1_700_000_100_000L);
        photo("Pictures/Rome/r1.jpg", "41/1,54/1,1008/100", "N", "12/1,29/1,5040/100", "E", 1_690_000_000_000L);
        AppDriver.context().getSharedPreferences("first_timeggg11", Context.MODE_PRIVATE)
                .edit().putBoolean("firstTimeggg", false).commit();
    }

    /** A real JPEG with an EXIF GPS block. */
    private File photo(String path, String lat, String latRef, String lon, String lonRef, long time) throws Exception {
        File file = new File(root, path);
        file.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", file);
        ExifInterface exif = new ExifInterface(file.getAbsolutePath());
        exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE, lat);
        exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, latRef);
        exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, lon);
        exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, lonRef);
        exif.saveAttributes();
        file.setLastModified(time);
        return file;
    }

    /** Main screen → bottom bar "Location" → the city list, after the first scan. */
    private LocationActivity openLocations() {
        Activity tab = AppDriver.launch();
        tab.findViewById(R.id.menu_location).performClick();
        Activity location = AppDriver.next(tab);
        AppDriver.settle();
        return (LocationActivity) location;
    }

    /** The city list → the city's grid. */
    private ActivitySelectedLocation openCity(LocationActivity location, String city) {
        View tile = tileOf(location.findViewById(R.id.rvImages), city);
        tile.findViewById(R.id.frmAlbum).performClick();
        return (ActivitySelectedLocation) AppDriver.next(location);
    }

    private static View tileOf(View list, String text) {
        ViewGroup group = (ViewGroup) list;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (AppDriver.texts(group.getChildAt(i)).contains(text)) {
                return group.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text + " in " + AppDriver.texts(list));
    }

    @Test
    public void j25FirstVisitScansPlacesAndListsOneAlbumPerCity() {
        LocationActivity location = openLocations();
        List<String> texts = AppDriver.texts(location.findViewById(R.id.rvImages));
        assertTrue(texts.toString(), texts.contains("Paris"));
        assertTrue(texts.toString(), texts.contains("(2)"));
        assertTrue(texts.toString(), texts.contains("Rome"));
        assertTrue(texts.toString(), texts.contains("(1)"));
    }
}
