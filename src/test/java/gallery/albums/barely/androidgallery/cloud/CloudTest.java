/*
 * Checks the cloud backup screens: a chooser opened from the main menu leads to a files screen for
 * one provider, and each remote call tried here is refused by a licence check. Listing, download,
 * upload and search run off the main thread and report through a status line, so awaitStatus polls
 * that line while idling the main looper. The @Before hook clears the first-run flag so
 * AppDriver.launch lands on the main screen. Some tests start the files screen directly with a
 * cloudType extra, and the last one builds it twice to show that a stored sign-in outlives the
 * first activity.
 */
package gallery.albums.barely.androidgallery.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lanbetec.duplicates.CloudServices;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.nio.file.Files;

import gallery.albums.barely.androidgallery.AppDriver;
import gallery.albums.barely.androidgallery.R;
import gallery.albums.barely.androidgallery.activity.PackCloudDataActivity;
import gallery.albums.barely.androidgallery.activity.PackTabActivity;
import gallery.albums.barely.androidgallery.fragment.PackCloudFragment;

/** Cloud backup: the chooser, one provider's files on a cloud whose licence server refuses, and the saved sign-ins. */
@RunWith(RobolectricTestRunner.class)
public class CloudTest {
    /**
     * The shared tail of the refusal messages, which the tests expect right after the provider's
     * name.
     */
    private static final String REFUSED = "the licence server refused";

    @Before
    public void laterRun() {
        // Without this flag the launch would go to the first-start screens instead of
        // PackTabActivity.
        AppDriver.context().getSharedPreferences("first_timeggg11", Context.MODE_PRIVATE)
                .edit().putBoolean("firstTimeggg", false).commit();
    }

    /** Main screen → menu Cloud → the chooser. */
    private static Activity openChooser() {
        Activity main = AppDriver.launch();
        assertEquals(PackTabActivity.class, main.getClass());
        shadowOf(main).clickMenuItem(R.id.menuCloud);
        Activity chooser = AppDriver.next(main);
        assertEquals(PackCloudFragment.class, chooser.getClass());
        return chooser;
    }

    /** Waits for the files screen's status line to satisfy the text check, as the calls run off the main thread. */
    private static String awaitStatus(Activity screen, String part) throws InterruptedException {
        TextView status = screen.findViewById(R.id.tvCloudStatus);
        // Up to 500 rounds with a 10 ms sleep each, about five seconds; every round idles the main
        // looper so results posted back from the worker reach the view.
        for (int i = 0; i < 500; i++) {
            ShadowLooper.idleMainLooper();
            if (status.getText().toString().contains(part)) {
                return status.getText().toString();
            }
            Thread.sleep(10);
        }
        // On timeout the failure message carries what the status line does show.
        fail("status never showed \"" + part + "\", it shows \"" + status.getText() + "\"");
        return null;
    }

    @Test
    public void choosingDriveOpensItsFilesWithTheRefusalShown() throws Exception {
        Activity chooser = openChooser();
        assertEquals(View.VISIBLE, chooser.findViewById(R.id.llMain).getVisibility());
        chooser.findViewById(R.id.packllDrive).performClick();
        Activity files = AppDriver.next(chooser);
        assertEquals(PackCloudDataActivity.class, files.getClass());
        // The Drive entry opens the files screen with cloudType 3.
        assertEquals(3, ((PackCloudDataActivity) files).cloudType);

        // Only this test matches the full message; the others check just the provider name and the
        // refusal text.
        assertEquals("Listing failed: Google Drive: the licence server refused the request: no licence key is set.",
                awaitStatus(files, "Listing failed"));
        // After the refused listing the path line stays at the root and the list stays empty.
        assertEquals("Google Drive: /", ((TextView) files.findViewById(R.id.tvCloudPath)).getText().toString());
        assertEquals(0, ((ListView) files.findViewById(R.id.lvCloudFiles)).getCount());
    }

    @Test
    public void choosingDropboxOpensItsFilesAndUploadAndRestoreAreRefused() throws Exception {
        Activity chooser = openChooser();
        chooser.findViewById(R.id.packllDropBox).performClick();
        Activity files = AppDriver.next(chooser);
        assertTrue(awaitStatus(files, "Listing failed").contains("Dropbox: " + REFUSED));

        // Download, tried after the failed listing, is refused with the same text.
        files.findViewById(R.id.btnCloudDownload).performClick();
        assertTrue(awaitStatus(files, "Download failed").contains("Dropbox: " + REFUSED));

        // A three-byte file is written, so the Uri handed back as the picker's answer points at a
        // file that exists.
        File photo = new File(Environment.getExternalStorageDirectory(), "DCIM/beach.jpg");
        photo.getParentFile().mkdirs();
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        files.findViewById(R.id.btnCloudUpload).performClick();
        // Upload first asks for a file with ACTION_GET_CONTENT; the test answers that request with
        // the file's Uri, as a picker would.
        Intent pick = shadowOf(files).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(files).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertTrue(awaitStatus(files, "Upload failed").contains("Dropbox: " + REFUSED));
    }

    @Test
    public void offlineChooserShowsRetryUntilANetworkIsConnected() {
        ConnectivityManager network = (ConnectivityManager) AppDriver.context().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the chooser hide its main layout and show the retry layout.
        shadowOf(network).setActiveNetworkInfo(null);
        Activity chooser = openChooser();
        assertEquals(View.GONE, chooser.findViewById(R.id.llMain).getVisibility());
        assertEquals(View.VISIBLE, chooser.findViewById(R.id.rlNet).getVisibility());

        // Retry checks the network again instead of keeping the state found at startup.
        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        chooser.findViewById(R.id.txtRetry).performClick();
        assertEquals(View.VISIBLE, chooser.findViewById(R.id.llMain).getVisibility());
        assertEquals(View.GONE, chooser.findViewById(R.id.rlNet).getVisibility());
    }

    @Test
    public void aSearchIntentRestartsTheSearch() throws Exception {
        // cloudType 1 gives the Dropbox messages; the first listing is awaited so its failure is
        // not mistaken for the search's.
        Activity files = AppDriver.start(new Intent(AppDriver.context(), PackCloudDataActivity.class).putExtra("cloudType", 1));
        awaitStatus(files, "Listing failed");

        ((EditText) files.findViewById(R.id.etCloudSearch)).setText("beach");
        files.findViewById(R.id.btnCloudSearch).performClick();
        // The search button only starts an ACTION_SEARCH intent carrying the query; the activity
        // acts when that intent comes back to it.
        Intent search = shadowOf(files).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEARCH, search.getAction());
        assertEquals("beach", search.getStringExtra("query"));
        // PackCloudDataActivity is singleTop: the search comes back to it as a new intent.
        ((PackCloudDataActivity) files).onNewIntent(search);
        ShadowLooper.idleMainLooper();
        assertTrue(awaitStatus(files, "Search failed").contains("Dropbox: " + REFUSED));
    }

    @Test
    public void signInStateSurvivesAStopAndANewStart() throws Exception {
        String session = "{\"access_token\":\"abc\",\"user\":\"me\"}";
        Intent intent = new Intent(AppDriver.context(), PackCloudDataActivity.class).putExtra("cloudType", 1);
        AppDriver.registerMediaStore();
        ActivityController<PackCloudDataActivity> first = Robolectric.buildActivity(PackCloudDataActivity.class, intent).setup();
        // restore loads the session into the shared dropboxService before the first activity
        // stops; persist after the second start must return the same string.
        CloudServices.instance.dropboxService.get().restore(session);
        first.pause().stop();

        Robolectric.buildActivity(PackCloudDataActivity.class, intent).setup();
        assertEquals(session, CloudServices.instance.dropboxService.get().persist());
    }
}
