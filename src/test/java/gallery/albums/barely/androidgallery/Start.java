package gallery.albums.barely.androidgallery;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.stream.Stream;

import gallery.albums.barely.androidgallery.location.PlaceGeocoder;

/**
 * The program's start under Robolectric (see the README): copies the media under -Dstart.media into
 * external storage, starts the launcher activity, taps the views named in -Dstart.clicks (view id
 * names, comma separated; "id#n" taps the n-th item of that list or grid) and prints each screen it
 * reaches with the texts it shows. Storage access is allowed, as by a user who grants it.
 * -Dstart.later=true starts as a later run, after the first-run screens. -Dstart.places=FILE gives the
 * device's geocoder its places, one a line: latitude,longitude,city,state,country.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlaceGeocoder.class)
public class Start {

    @Test
    public void start() throws IOException {
        String media = System.getProperty("start.media", "");
        if (!media.isEmpty()) {
            copyTree(new File(media).toPath(), Environment.getExternalStorageDirectory().toPath());
        }
        String places = System.getProperty("start.places", "");
        if (!places.isEmpty()) {
            for (String line : Files.readAllLines(new File(places).toPath())) {
                String[] place = line.split(",");
                if (place.length == 5) {
                    PlaceGeocoder.put(Double.parseDouble(place[0]), Double.parseDouble(place[1]), place[2], place[3], place[4]);
                }
            }
        }
        if (Boolean.getBoolean("start.later")) {
            AppDriver.context().getSharedPreferences("first_timeggg11", Context.MODE_PRIVATE)
                    .edit().putBoolean("firstTimeggg", false).commit();
        }
        AppDriver.grantStorage();
        Activity activity = AppDriver.launch();
        print(activity);
        for (String name : System.getProperty("start.clicks", "").split(",")) {
            if (name.isEmpty()) {
                continue;
            }
            // "id#n" taps the n-th item of the list or grid with that id.
            String[] parts = name.split("#");
            View view = AppDriver.view(activity, parts[0]);
            if (view != null && parts.length > 1) {
                int position = Integer.parseInt(parts[1]);
                View item = ((ViewGroup) view).getChildAt(position);
                if (view instanceof AdapterView) {
                    ((AdapterView<?>) view).performItemClick(item, position, position);
                    view = null;
                } else {
                    view = item;
                }
            }
            System.out.println("> tap " + name + (view == null && parts.length == 1 ? " (not on this screen)" : ""));
            if (view != null) {
                view.performClick();
            }
            AppDriver.settle();
            Activity next = AppDriver.next(activity);
            activity = next == null ? activity : AppDriver.follow(next);
            print(activity);
        }
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        for (String text : AppDriver.texts(activity.getWindow().getDecorView())) {
            System.out.println("   " + text);
        }
    }

    private static void copyTree(Path from, Path to) throws IOException {
        try (Stream<Path> paths = Files.walk(from)) {
            for (Path path : (Iterable<Path>) paths::iterator) {
                Path target = to.resolve(from.relativize(path).toString());
                if (Files.isDirectory(path)) {
                    Files.createDirectories(target);
                } else {
                    Files.copy(path, target, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
                }
            }
        }
    }
}
