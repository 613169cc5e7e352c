package gallery.albums.barely.androidgallery.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import gallery.albums.barely.androidgallery.AppDriver;
import gallery.albums.barely.androidgallery.activity.PackTabActivity;

@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    @Test
    public void mainScreenShowsMomentsPhotoAlbumsAndVideoAlbumsOfTheFilesOnStorage() {
        AppDriver.putMedia("DCIM/Camera/a.png", Color.RED);
        AppDriver.putMedia("DCIM/Camera/b.png", Color.GREEN);
        AppDriver.putMedia("Pictures/Holiday/c.png", Color.BLUE);
        AppDriver.putMedia("Movies/clip.mp4", 9);
        AppDriver.laterRun();
        AppDriver.grantStorage();

        Activity main = AppDriver.launch();
        assertTrue(main instanceof PackTabActivity);
        List<String> moments = AppDriver.texts(main.getWindow().getDecorView());
        assertTrue(moments.toString(), moments.stream().anyMatch(t -> t.matches("\\d\\d \\w\\w\\w \\d\\d\\d\\d")));

        AppDriver.tap(AppDriver.view(main, "llImages"));
        List<String> photos = AppDriver.texts(main.getWindow().getDecorView());
        assertTrue(photos.toString(), photos.contains("CAMERA") && photos.contains("HOLIDAY"));
        assertEquals("+2", photos.get(photos.indexOf("CAMERA") + 1));

        AppDriver.tap(AppDriver.view(main, "llVideos"));
        List<String> videos = AppDriver.texts(main.getWindow().getDecorView());
        assertTrue(videos.toString(), videos.contains("MOVIES") && !videos.contains("CAMERA"));
    }
}
