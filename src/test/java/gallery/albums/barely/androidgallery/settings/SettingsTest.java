/*
 * Robolectric tests that drive the settings screen, the PIN gate, the PIN and security-question
 * change screens, the theme and language pickers and the private image viewer through real taps,
 * then check stored preferences, files on external storage and which screen opens next. Before
 * each test, setUp resets the static fields that tests change, grants storage and stores the
 * firstTimeggg flag. The helpers menu, click and settings move from screen to screen with
 * AppDriver.next, type taps digits on a PIN pad, and setPin and hide put a stored PIN and vault
 * files in place before a test opens any screen.
 */
package gallery.albums.barely.androidgallery.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;

import com.lanbetec.duplicates.AppState;
import com.lanbetec.duplicates.DialogUtils;
import com.lanbetec.duplicates.MediaCache;
import com.lanbetec.duplicates.PrefsUtil;

import gallery.albums.barely.androidgallery.AppDriver;
import gallery.albums.barely.androidgallery.R;
import gallery.albums.barely.androidgallery.activity.AllLanguageSelectActivity;
import gallery.albums.barely.androidgallery.activity.PackChangePassActivity;
import gallery.albums.barely.androidgallery.activity.PackChangeQuestionActivity;
import gallery.albums.barely.androidgallery.activity.PackEditPhotoActivity;
import gallery.albums.barely.androidgallery.activity.PackPinLockScreenActivity;
import gallery.albums.barely.androidgallery.activity.PackPrivateActivity;
import gallery.albums.barely.androidgallery.activity.PackSetLockPinActivity;
import gallery.albums.barely.androidgallery.activity.PackSettingActivity;
import gallery.albums.barely.androidgallery.activity.PackShowPrivateImageActivity;
import gallery.albums.barely.androidgallery.activity.PackTabActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/** Settings behind the PIN, theme, language, change PIN and question, and the private viewer. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Entry i is the view id of digit i on the PIN pad. type indexes it with digit - '0', so '7'
     * gives index 7 and packrel7; any character outside '0'..'9' gives an index outside 0..9 and
     * throws.
     */
    private static final int[] KEYS = {R.id.packrel0, R.id.packrel1, R.id.packrel2, R.id.packrel3, R.id.packrel4,
            R.id.packrel5, R.id.packrel6, R.id.packrel7, R.id.packrel8, R.id.packrel9};

    /**
     * Runs before every test, because the static fields it resets would otherwise carry one test's
     * values into the next.
     */
    @Before
    public void setUp() {
        // The viewer test builds paths from backupDirectory during the run, so each test starts
        // from the same value rather than one left by an earlier test.
        MediaCache.hiddenDirectory = "";
        MediaCache.backupDirectory = "";
        AppState.lockCaller = "";
        // Butter Knife's debouncer clears this static flag on each click and sets it again from a
        // posted runnable. A test that ended before that runnable ran would leave it false, and
        // the next test's first click would be dropped.
        DebouncingOnClickListener.enabled = true;
        // Grants both storage permissions on the shadow application, so the app's permission
        // checks pass without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // commit() writes synchronously, so the flag is already stored when the test launches its
        // first screen.
        AppDriver.context().getSharedPreferences("first_timeggg11", Context.MODE_PRIVATE)
                .edit().putBoolean("firstTimeggg", false).commit();
    }

    // --- J9: settings open from the main menu, behind the PIN once one is set ---

    @Test
    public void settingsOpenDirectlyWithoutPinAndBehindTheGateWithOne() {
        // With no PIN stored, the menu opens settings directly, and its change-PIN entry leads to
        // the PIN setup screen rather than the change screen.
        Activity settings = menu(AppDriver.launch(), R.id.menuSettings);
        assertEquals(PackSettingActivity.class, settings.getClass());
        assertEquals(PackSetLockPinActivity.class, click(settings, R.id.packllChangePin).getClass());

        // Once a PIN is stored, the same menu path stops at the gate, and only after the right PIN
        // does the gate finish and settings open.
        setPin("1234");
        Activity gate = menu(AppDriver.launch(), R.id.menuSettings);
        assertEquals(PackPinLockScreenActivity.class, gate.getClass());
        type(gate, "1234");
        assertTrue(gate.isFinishing());
        assertEquals(PackSettingActivity.class, AppDriver.next(gate).getClass());
    }

    @Test
    public void privateMenuSetsUpThePinFirstWhenNoneIsSet() {
        // lockCaller is given a non-empty value first, so the next assertion shows that the setup
        // path clears it.
        AppState.lockCaller = "AllPhotos";
        assertEquals(PackSetLockPinActivity.class, menu(AppDriver.launch(), R.id.menuprivate).getClass());
        assertEquals("", AppState.lockCaller);

        setPin("1234");
        // With a PIN stored, the menu opens the vault itself, which then asks for the PIN on its
        // own pad.
        assertEquals(PackPrivateActivity.class, menu(AppDriver.launch(), R.id.menuprivate).getClass());
    }

    // --- J10: change the PIN ---

    @Test
    public void changedPinIsTheOneTheVaultAsksFor() {
        setPin("1234");
        Activity change = click(settings(), R.id.packllChangePin);
        assertEquals(PackChangePassActivity.class, change.getClass());
        // The change screen reads three entries in turn: the old PIN, the new PIN and its
        // confirmation.
        type(change, "1234");
        type(change, "5678");
        type(change, "5678");
        assertTrue(change.isFinishing());
        assertEquals("5678", PrefsUtil.getStringPref(change, "PinLocklotus"));

        // The vault is started directly and not from the menu, so it checks only the stored PIN.
        // "1234" keeps the PIN pad shown and "5678" reveals the private layout.
        PackPrivateActivity vault = (PackPrivateActivity) start(PackPrivateActivity.class);
        type(vault, "1234");
        assertEquals(View.VISIBLE, vault.pinLayout.getVisibility());
        type(vault, "5678");
        assertEquals(View.VISIBLE, vault.privateLayout.getVisibility());
    }

    @Test
    public void wrongOldPinKeepsTheOldPin() {
        setPin("1234");
        Activity change = click(settings(), R.id.packllChangePin);
        // The new PIN and its confirmation match, but the wrong old PIN alone keeps the screen
        // open and the stored PIN unchanged.
        type(change, "9999");
        type(change, "5678");
        type(change, "5678");
        assertFalse(change.isFinishing());
        assertEquals("1234", PrefsUtil.getStringPref(change, "PinLocklotus"));
    }

    // --- J11: change the security question ---

    @Test
    public void changedQuestionIsTheOneTheVaultAsks() {
        setPin("1234");
        PackChangeQuestionActivity change = (PackChangeQuestionActivity) click(settings(), R.id.packllChangeQuestion);
        // Index 2 is the question that the vault shows in the assertion below.
        change.questionSpinner.setSelectedIndex(2);
        change.answerEdit.setText("Pune");
        change.findViewById(R.id.packllDone).performClick();
        assertTrue(change.isFinishing());

        PackPrivateActivity vault = (PackPrivateActivity) start(PackPrivateActivity.class);
        assertEquals("In which city were you born?", vault.questionText.getText().toString());
        vault.findViewById(R.id.packtvForgt).performClick();
        // The answer was stored as "Pune" and is typed here as "pune", so the vault accepts it
        // regardless of case.
        vault.passwordInput.setText("pune");
        vault.findViewById(R.id.packllDone).performClick();
        // Settles posted work before the private layout's visibility is read.
        AppDriver.settle();
        assertEquals(View.VISIBLE, vault.privateLayout.getVisibility());
    }

    // --- J12: theme ---

    @Test
    public void pickedThemeShowsOnTheMainScreenAndTheThemedScreens() {
        PackSettingActivity settings = settings();
        settings.findViewById(R.id.packtvChangetheme).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // With no theme stored, the adapter holds seven themes and the last, at index 6, is marked
        // selected.
        assertEquals(7, settings.themeAdapter.getItemCount());
        assertTrue(settings.themeAdapter.themes.get(6).isSelected());
        RecyclerView grid = dialog.findViewById(R.id.packRecycle);
        // Tapping position 2 moves the selection, so exactly one theme stays selected.
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertTrue(settings.themeAdapter.themes.get(2).isSelected());
        assertFalse(settings.themeAdapter.themes.get(6).isSelected());
        // The choice is stored only after the dialog's positive button; position 2 is saved as
        // "Red" under theme_namelotus in the default preferences.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.settle();
        assertEquals("Red", PreferenceManager.getDefaultSharedPreferences(settings).getString("theme_namelotus", ""));

        // Going back from settings must open the main tab screen, whose llMain background is
        // checked against the red colour resource.
        settings.onBackPressed();
        Activity main = AppDriver.next(settings);
        assertEquals(PackTabActivity.class, main.getClass());
        int red = main.getColor(R.color.colorPrimaryRed);
        assertEquals(red, ((ColorDrawable) main.findViewById(R.id.llMain).getBackground()).getColor());
        TypedValue primary = new TypedValue();
        // A different screen's theme resolves colorPrimary to the same red, so the pick applies
        // beyond the main screen.
        start(AllLanguageSelectActivity.class).getTheme().resolveAttribute(android.R.attr.colorPrimary, primary, true);
        assertEquals(red, primary.data);
    }

    @Test
    public void tappingTheCheckedThemeAgainKeepsTheCurrentTheme() {
        PackSettingActivity settings = settings();
        settings.findViewById(R.id.packtvChangetheme).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        RecyclerView grid = dialog.findViewById(R.id.packRecycle);
        // Position 6 is already selected, so tapping it again and confirming must leave the theme
        // as it was.
        grid.findViewHolderForAdapterPosition(6).itemView.performClick();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.settle();
        // The fallback is also "Blue", so this passes whether the screen writes "Blue" again or
        // writes nothing.
        assertEquals("Blue", PreferenceManager.getDefaultSharedPreferences(settings).getString("theme_namelotus", "Blue"));
    }

    // --- J3: language ---

    @Test
    public void pickedLanguageIsStoredAndTheNextScreensShowIt() {
        Activity language = click(settings(), R.id.packllLanguage);
        assertEquals(AllLanguageSelectActivity.class, language.getClass());
        // Tapping the Spanish row stores "es" at once, before the next button is pressed.
        language.findViewById(R.id.llSpanish).performClick();
        assertEquals("es", DialogUtils.getLanguage(language));

        language.findViewById(R.id.btnnext).performClick();
        Intent next = shadowOf(language).peekNextStartedActivity();
        // Only the two task flags are masked out of the intent, so any other flags on it don't
        // affect the check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                next.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        Activity main = AppDriver.next(language);
        // The screen opened after the picker must already use the Spanish locale in its resources.
        assertEquals("es", main.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    // --- J5/J8: the private viewer ---

    @Test
    public void privateViewerPagesAndActsOnThePageShown() throws IOException {
        setPin("1234");
        // The vault holds c.jpg, b.jpg and a.jpg. The assertions show the pager's order: c.jpg at
        // position 0, b.jpg at 1 and a.jpg at 2.
        File hidden = hide("a.jpg", "b.jpg", "c.jpg");
        PackShowPrivateImageActivity viewer = privateViewer(1);
        ViewPager pager = viewer.findViewById(R.id.packviewpager);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("b.jpg", viewer.titleView.getText().toString());

        pager.setCurrentItem(2);
        assertEquals("a.jpg", viewer.titleView.getText().toString());
        // Share must send the file on the current page: with page 2 shown, the first stream URI
        // ends in /a.jpg.
        shadowOf(viewer).clickMenuItem(R.id.menu_share);
        ArrayList<Uri> shared = shadowOf(viewer).getNextStartedActivity().getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertTrue(shared.get(0).getPath().endsWith("/a.jpg"));

        // Unhide acts on page 2. a.jpg leaves the vault folder, a copy appears under
        // backupDirectory/RestoreLock, and MediaCache.items drops from 3 to 2 while b.jpg stays.
        viewer.findViewById(R.id.packllPublic).performClick();
        AppDriver.settle();
        assertFalse(new File(hidden, "a.jpg").exists());
        assertTrue(new File(hidden, "b.jpg").exists());
        assertTrue(new File(MediaCache.backupDirectory + "/RestoreLock/a.jpg").exists());
        assertEquals(2, MediaCache.items.size());

        // After the unhide, page 0 still holds c.jpg, so delete removes c.jpg and leaves b.jpg
        // alone.
        pager.setCurrentItem(0);
        viewer.findViewById(R.id.packllDelete).performClick();
        assertFalse(new File(hidden, "c.jpg").exists());
        assertTrue(new File(hidden, "b.jpg").exists());
    }

    @Test
    public void privateViewerEditsTheHiddenPhotoAndARenameStays() throws IOException {
        setPin("1234");
        File hidden = hide("r3.png");
        PackShowPrivateImageActivity viewer = privateViewer(0);
        viewer.findViewById(R.id.packllEdit).performClick();
        Activity editor = AppDriver.next(viewer);
        assertEquals(PackEditPhotoActivity.class, editor.getClass());
        // The editor receives the hidden file's absolute path in inputUrl, not a copy elsewhere.
        assertEquals(new File(hidden, "r3.png").getAbsolutePath(), editor.getIntent().getStringExtra("inputUrl"));

        shadowOf(viewer).clickMenuItem(R.id.menu_rename);
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.packtvRename)).setText("chimney");
        rename.findViewById(R.id.packtvDialogConfirm).performClick();
        assertEquals("chimney.png", viewer.titleView.getText().toString());
        assertTrue(new File(hidden, "chimney.png").exists());
        assertFalse(new File(hidden, "r3.png").exists());

        // Reopening the viewer from the vault shows the new name, so the rename changed the file
        // on disk and not only the title.
        viewer.onBackPressed();
        assertEquals("chimney.png", privateViewer(0).titleView.getText().toString());
    }

    /** The vault, unlocked with "1234", and its item at position in the private viewer. */
    private static PackShowPrivateImageActivity privateViewer(int position) {
        // The vault is reached through the menu, so a PIN must be stored beforehand, and "1234"
        // must be that PIN.
        PackPrivateActivity vault = (PackPrivateActivity) menu(AppDriver.launch(), R.id.menuprivate);
        type(vault, "1234");
        ((GridView) vault.findViewById(R.id.packgvPrivate)).performItemClick(null, position, 0);
        PackShowPrivateImageActivity viewer = (PackShowPrivateImageActivity) AppDriver.next(vault);
        // Settles after the viewer starts, so its pager and title are filled before callers read
        // them.
        AppDriver.settle();
        return viewer;
    }

    // --- The PIN gate's rules ---

    @Test
    public void wrongPinKeepsTheGateAndTheThirdShowsTheForgotLink() {
        setPin("1234");
        PackPinLockScreenActivity gate = (PackPinLockScreenActivity) start(PackPinLockScreenActivity.class);
        TextView forgot = gate.findViewById(R.id.packtvForgt);
        // Two wrong PINs keep the forgot link hidden; the third one shows it. The gate stays open
        // throughout.
        type(gate, "1111");
        type(gate, "2222");
        assertEquals(View.GONE, forgot.getVisibility());
        assertFalse(gate.isFinishing());
        type(gate, "3333");
        assertEquals(View.VISIBLE, forgot.getVisibility());
        assertFalse(gate.isFinishing());
    }

    @Test
    public void forgotLinkTakesTheAnswerAndOnlyTheRightOneLetsThrough() {
        setPin("1234");
        PackPinLockScreenActivity gate = (PackPinLockScreenActivity) start(PackPinLockScreenActivity.class);
        // Three wrong PINs are needed before the forgot link appears.
        for (String wrong : new String[]{"1111", "2222", "3333"}) {
            type(gate, wrong);
        }
        gate.findViewById(R.id.packtvForgt).performClick();
        assertEquals(View.VISIBLE, gate.forgotLayout.getVisibility());
        // The question shown is the one setPin stored.
        assertEquals("What is your favorite color?", gate.questionText.getText().toString());
        EditText answer = gate.findViewById(R.id.packedtPass);
        // "red" doesn't match the stored "Blue", so the gate stays open.
        answer.setText("red");
        gate.findViewById(R.id.packllDone).performClick();
        assertFalse(gate.isFinishing());
        // " Blue " is accepted despite the surrounding spaces. The gate then shows the stored PIN
        // in passText, and the next screen is settings.
        answer.setText(" Blue ");
        gate.findViewById(R.id.packllDone).performClick();
        assertTrue(gate.passText.getText().toString().contains("1234"));
        assertEquals(PackSettingActivity.class, AppDriver.next(gate).getClass());
    }

    // --- helpers ---

    /** Stores a PIN set up as the vault's setup screen stores it, with its question and answer. */
    private static void setPin(String pin) {
        // These four keys are the ones VaultTest shows the setup screen writing. OneTimelotus is
        // "1" only after setup is completed.
        Context context = AppDriver.context();
        PrefsUtil.putStringPref(context, "PinLocklotus", pin);
        PrefsUtil.putStringPref(context, "SecurityQuelotus", "What is your favorite color?");
        PrefsUtil.putStringPref(context, "SecurityAnslotus", "Blue");
        PrefsUtil.putStringPref(context, "OneTimelotus", "1");
    }

    /** Puts files into the vault's folder, as hiding does. */
    private static File hide(String... names) throws IOException {
        // Files are written straight into ".galLotusLocked" under external storage, the folder
        // VaultTest also treats as the vault.
        File folder = new File(Environment.getExternalStorageDirectory(), ".galLotusLocked");
        folder.mkdirs();
        for (String name : names) {
            try (FileOutputStream out = new FileOutputStream(new File(folder, name))) {
                // Each file holds its own name as bytes, so every file is non-empty and differs
                // from the others.
                out.write(name.getBytes());
            }
        }
        return folder;
    }

    /** Opens settings from the main menu, typing the PIN "1234" at the gate when one is set. */
    private static PackSettingActivity settings() {
        Activity screen = menu(AppDriver.launch(), R.id.menuSettings);
        // Covers both cases: with no PIN, settings open directly; with a PIN, the gate comes first
        // and only "1234" gets past it.
        if (screen instanceof PackPinLockScreenActivity) {
            type(screen, "1234");
            screen = AppDriver.next(screen);
        }
        // The cast throws if anything other than settings opened, which fails the test at this
        // point.
        return (PackSettingActivity) screen;
    }

    /** Picks a menu item and goes to the screen it opens. */
    private static Activity menu(Activity activity, int item) {
        shadowOf(activity).clickMenuItem(item);
        Activity next = AppDriver.next(activity);
        // A menu item that opens nothing fails here, rather than as a null dereference later on.
        assertNotNull(next);
        return next;
    }

    /** Taps a view and goes to the screen it opens. */
    private static Activity click(Activity activity, int view) {
        activity.findViewById(view).performClick();
        // Unlike menu, this doesn't check the result, so a null from AppDriver.next reaches the
        // caller.
        return AppDriver.next(activity);
    }

    private static Activity start(Class<? extends Activity> screen) {
        // Starts the screen with an explicit intent and no extras, as the vault and gate tests
        // need.
        return AppDriver.start(new Intent(AppDriver.context(), screen));
    }

    /** Types digits on the PIN pad of the screen. */
    private static void type(Activity activity, String digits) {
        for (char digit : digits.toCharArray()) {
            activity.findViewById(KEYS[digit - '0']).performClick();
        }
        // Settles once, after the last digit, so whatever the screen does with the full PIN has
        // run before assertions.
        AppDriver.settle();
    }
}
