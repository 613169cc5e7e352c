/*
 * Lets the user pick the app language from fifteen radio buttons and saves the choice through
 * DialogUtils.setLanguage as a two-letter code. A choice can be saved by two paths. onClick maps
 * the tapped button's id to a code and redraws the check marks through selectOnlyLanguage. The
 * RadioGroup listener maps the checked button's label text to the same code. Both paths also store
 * false under the firstTimeggg preference. onCreate applies the saved theme, inflates the layout,
 * binds the fifteen button fields, then reads DialogUtils.getLanguage to pre-check the matching
 * button. The back button closes the screen, and the next button restarts the task at
 * PackTabActivity.
 */
package gallery.albums.barely.androidgallery.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.lanbetec.duplicates.DialogUtils;
import com.lanbetec.duplicates.HostActivity;
import com.lanbetec.duplicates.PermissionUtils;
import com.lanbetec.duplicates.NativeAdManager;

import gallery.albums.barely.androidgallery.R;
import gallery.albums.barely.androidgallery.TemplateView;
import gallery.albums.barely.androidgallery.app.PackApplication;

/**
 * Registers itself as the click listener of every language button in onCreate, so onClick receives
 * taps from all fifteen ids that its switch handles.
 */
public class AllLanguageSelectActivity extends HostActivity implements View.OnClickListener {

    /**
     * Language buttons, null until onCreate binds them by id after setContentView. onClick and the
     * startup pre-check both dereference them. Any new code that touches them must run after that
     * binding, or it will throw NullPointerException.
     */
    public RadioButton hindiRadio;
    public RadioButton englishRadio;
    public RadioButton gujaratiRadio;
    public RadioButton tamilRadio;
    public RadioButton marathiRadio;
    public RadioButton punjabiRadio;
    public RadioButton germanRadio;
    public RadioButton nepaliRadio;
    public RadioButton japaneseRadio;
    public RadioButton russianRadio;
    public RadioButton spanishRadio;
    public RadioButton koreanRadio;
    public RadioButton vietnameseRadio;
    public RadioButton portugueseRadio;
    public RadioButton bengaliRadio;


    /**
     * Built and configured in onCreate as an indeterminate wait dialog with a fixed message;
     * onDestroy dismisses it if it is still on screen.
     */
    public ProgressDialog progressDialog;


    // Checks the first button and unchecks all the others
    public void selectOnlyLanguage(RadioButton radioButton, RadioButton englishRadio, RadioButton hindiRadio, RadioButton gujaratiRadio, RadioButton tamilRadio, RadioButton marathiRadio, RadioButton punjabiRadio, RadioButton germanRadio, RadioButton nepaliRadio, RadioButton spanishRadio, RadioButton portugueseRadio, RadioButton russianRadio, RadioButton japaneseRadio, RadioButton bengaliRadio, RadioButton koreanRadio) {
        // Every argument must be non-null. Parameter names do not tie a slot to a language:
        // callers fill the fourteen trailing slots in differing orders, and only the set matters.
        // The first argument is the one left checked. Because these buttons sit inside a
        // RadioGroup, each setChecked that changes a state can also fire the group's
        // checked-change listener registered in onCreate.
        radioButton.setChecked(true);
        englishRadio.setChecked(false);
        hindiRadio.setChecked(false);
        gujaratiRadio.setChecked(false);
        tamilRadio.setChecked(false);
        marathiRadio.setChecked(false);
        punjabiRadio.setChecked(false);
        germanRadio.setChecked(false);
        nepaliRadio.setChecked(false);
        spanishRadio.setChecked(false);
        portugueseRadio.setChecked(false);
        russianRadio.setChecked(false);
        japaneseRadio.setChecked(false);
        bengaliRadio.setChecked(false);
        koreanRadio.setChecked(false);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        SharedPreferences iscallFirst;
        SharedPreferences.Editor editor;

        // The file name "first_timeggg11" and key "firstTimeggg"
        // must stay identical to the ones used in the checked-change listener in onCreate.
        // commit() writes synchronously on the UI thread, and its boolean result is not checked.
        iscallFirst = getSharedPreferences("first_timeggg11", MODE_PRIVATE);
        editor = iscallFirst.edit();

        // Ids not listed here change nothing, because no case matches and no default branch
        // exists.
        switch (view.getId()) {
            case R.id.llHindi: {

                // Each case pairs a button id with its ISO 639-1 code; for example, llHindi saves
                // hi and then leaves only hindiRadio checked. A tap toggles a radio button before
                // its click listener runs, so the group listener has normally already saved the
                // same code by label text. This case saves it again by id and rewrites the flag.
                DialogUtils.setLanguage(AllLanguageSelectActivity.this, "hi");
                selectOnlyLanguage(hindiRadio, englishRadio, gujaratiRadio, tamilRadio, marathiRadio, punjabiRadio, germanRadio, nepaliRadio, spanishRadio, portugueseRadio, russianRadio, japaneseRadio, bengaliRadio, koreanRadio, vietnameseRadio);
                editor.putBoolean("firstTimeggg", false);
                editor.commit();
                break;


            }
            case R.id.llEnglish: {

                DialogUtils.setLanguage(AllLanguageSelectActivity.this, "en");
                selectOnlyLanguage(englishRadio, hindiRadio, gujaratiRadio, tamilRadio, marathiRadio, punjabiRadio, germanRadio, nepaliRadio, spanishRadio, portugueseRadio, russianRadio, japaneseRadio, bengaliRadio, koreanRadio, vietnameseRadio);
                editor.putBoolean("firstTimeggg", false);
                editor.commit();
                break;
            }
            case R.id.llGujarati: {

                DialogUtils.setLanguage(AllLanguageSelectActivity.this, "gu");
                selectOnlyLanguage(gujaratiRadio, englishRadio, hindiRadio, tamilRadio, marathiRadio, punjabiRadio, germanRadio, nepaliRadio, spanishRadio, portugueseRadio, russianRadio, japaneseRadio, bengaliRadio, koreanRadio, vietnameseRadio);
                editor.putBoolean("firstTimeggg", false);
                editor.commit();
                break;
            }
            case R.id.llTamil: {
                // Here the check marks are redrawn before the language is saved, which is the
                // reverse of the other cases; both steps still complete within the same call.
                selectOnlyLanguage(tamilRadio, englishRadio, hindiRadio, gujaratiRadio, marathiRadio, punjabiRadio, germanRadio, nepaliRadio, spanishRadio, portugueseRadio, russianRadio, japaneseRadio, bengaliRadio, koreanRadio, vietnameseRadio);
                DialogUtils.setLanguage(AllLanguageSelectActivity.this, "ta");
                editor.putBoolean("firstTimeggg", false);
                editor.commit();

                break;
            }
            case R.id.llMarathi: {

                DialogUtils.setLanguage(AllLanguageSelectActivity.this, "mr");
                selectOnlyLanguage(marathiRadio, englishRadio, hindiRadio, gujaratiRadio, tamilRadio, punjabiRadio, germanRadio, nepaliRadio, spanishRadio, portugueseRadio, russianRadio, japaneseRadio, bengaliRadio, koreanRadio, vietnameseRadio);
                editor.putBoolean("firstTimeggg", false);
                editor.commit();
                break;
            }
            case R.id.llPunjabi: {

                DialogUtils.setLanguage(AllLanguageSelectActivity.this, "pa");
                selectOnlyLanguage(punjabiRadio, englishRadio, hindiRadio, gujaratiRadio, tamilRadio, marathiRadio, germanRadio, nepaliRadio, spanishRadio, portugueseRadio, russianRadio, japaneseRadio, bengaliRadio, koreanRadio, vietnameseRadio);
                editor.putBoolean("firstTimeggg", false);
                editor.commit();
                break;
            }
            case R.id.llGerman: {

                DialogUtils.setLanguage(AllLanguageSelectActivity.this, "de");
                selectOnlyLanguage(germanRadio, englishRadio, hindiRadio, gujaratiRadio, tamilRadio, marathiRadio, punjabiRadio, nepaliRadio, spanishRadio, portugueseRadio, russianRadio, japaneseRadio, bengaliRadio, koreanRadio, vietnameseRadio);
                editor.putBoolean("firstTimeggg", false);
                editor.commit();
                break;
            }
            case R.id.llNepali: {

                DialogUtils.setLanguage(AllLanguageSelectActivity.this, "ne");
                selectOnlyLanguage(nepaliRadio, englishRadio, hindiRadio, gujaratiRadio, tamilRadio, marathiRadio, punjabiRadio, germanRadio, spanishRadio, portugueseRadio, russianRadio, japaneseRadio, bengaliRadio, koreanRadio, vietnameseRadio);
                editor.putBoolean("firstTimeggg", false);
                editor.commit();
                break;
            }
            case R.id.llSpanish: {

                DialogUtils.setLanguage(AllLanguageSelectActivity.this, "es");
                selectOnlyLanguage(spanishRadio, englishRadio, hindiRadio, gujaratiRadio, tamilRadio, marathiRadio, punjabiRadio, germanRadio, nepaliRadio, portugueseRadio, russianRadio, japaneseRadio, bengaliRadio, koreanRadio, vietnameseRadio);
                editor.putBoolean("firstTimeggg", false);
                editor.commit();
                break;
            }
            case R.id.llPortuguese: {

                DialogUtils.setLanguage(AllLanguageSelectActivity.this, "pt");
                selectOnlyLanguage(portugueseRadio, englishRadio, hindiRadio, gujaratiRadio, tamilRadio, marathiRadio, punjabiRadio, germanRadio, nepaliRadio, spanishRadio, russianRadio, japaneseRadio, bengaliRadio, koreanRadio, vietnameseRadio);
                editor.putBoolean("firstTimeggg", false);
                editor.commit();
                break;
            }
            case R.id.llRussian: {

                DialogUtils.setLanguage(AllLanguageSelectActivity.this, "ru");
                selectOnlyLanguage(russianRadio, englishRadio, hindiRadio, gujaratiRadio, tamilRadio, marathiRadio, punjabiRadio, germanRadio, nepaliRadio, spanishRadio, portugueseRadio, japaneseRadio, bengaliRadio, koreanRadio, vietnameseRadio);
                editor.putBoolean("firstTimeggg", false);
                editor.commit();
                break;
            }
            case R.id.llJapanese: {

                DialogUtils.setLanguage(AllLanguageSelectActivity.this, "ja");
                selectOnlyLanguage(japaneseRadio, englishRadio, hindiRadio, gujaratiRadio, tamilRadio, marathiRadio, punjabiRadio, germanRadio, nepaliRadio, spanishRadio, portugueseRadio, russianRadio, bengaliRadio, koreanRadio, vietnameseRadio);
                editor.putBoolean("firstTimeggg", false);
                editor.commit();
                break;
            }
            case R.id.llBengali: {

                DialogUtils.setLanguage(AllLanguageSelectActivity.this, "bn");
                selectOnlyLanguage(bengaliRadio, englishRadio, hindiRadio, gujaratiRadio, tamilRadio, marathiRadio, punjabiRadio, germanRadio, nepaliRadio, spanishRadio, portugueseRadio, russianRadio, japaneseRadio, koreanRadio, vietnameseRadio);
                editor.putBoolean("firstTimeggg", false);
                editor.commit();
                break;
            }
            case R.id.llKorean: {

                DialogUtils.setLanguage(AllLanguageSelectActivity.this, "ko");
                selectOnlyLanguage(koreanRadio, englishRadio, hindiRadio, gujaratiRadio, tamilRadio, marathiRadio, punjabiRadio, germanRadio, nepaliRadio, spanishRadio, portugueseRadio, russianRadio, japaneseRadio, bengaliRadio, vietnameseRadio);
                editor.putBoolean("firstTimeggg", false);
                editor.commit();
                break;
            }
            case R.id.llVietnamese: {

                DialogUtils.setLanguage(AllLanguageSelectActivity.this, "vi");
                // The Vietnamese case passes koreanRadio and bengaliRadio in swapped trailing
                // slots. Only the set of buttons unchecked matters, so the result is the same as
                // in the other cases.
                selectOnlyLanguage(vietnameseRadio, englishRadio, hindiRadio, gujaratiRadio, tamilRadio, marathiRadio, punjabiRadio, germanRadio, nepaliRadio, spanishRadio, portugueseRadio, russianRadio, japaneseRadio, koreanRadio, bengaliRadio);
                editor.putBoolean("firstTimeggg", false);
                editor.commit();
                break;
            }
        }
    }

    /**
     * Registered for the broadcast_show_ad action on the local broadcast manager in onCreate and
     * unregistered in onDestroy. Its onReceive body is empty, so such broadcasts reach this screen
     * and change nothing.
     */
    public BroadcastReceiver showAdReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This registration is paired one-to-one with the unregister call in onDestroy;
        // registering elsewhere as well would need a matching unregister.
        LocalBroadcastManager.getInstance(this).registerReceiver(showAdReceiver, new IntentFilter("broadcast_show_ad"));

        // getThemeName must return non-null, because equalsIgnoreCase is called on it. A name
        // matching none of the seven branches, such as "orange", skips every setTheme call, so the
        // activity keeps whatever theme it already had.
        String theme = PackApplication.getInstance().getThemeName();
        if (theme.equalsIgnoreCase("Black")) {
            setTheme(R.style.AppTheme);
        } else if (theme.equalsIgnoreCase("Purple")){
            setTheme(R.style.AppThemePurple);
        } else if (theme.equalsIgnoreCase("Red")){
            setTheme(R.style.AppThemeRed);
        } else if (theme.equalsIgnoreCase("White")){
            setTheme(R.style.AppThemeWhite);
        } else if (theme.equalsIgnoreCase("Indigo")){
            setTheme(R.style.AppThemeIndigo);
        } else if (theme.equalsIgnoreCase("Green")){
            setTheme(R.style.AppThemeGreen);
        } else if (theme.equalsIgnoreCase("Blue")) {
            setTheme(R.style.AppThemeBlue);
        }
        // Inflated only after setTheme, so the views pick up the style chosen above; moving this
        // line earlier would inflate them with the default theme.
        setContentView(R.layout.activity_alllanguage_select);
        Log.d("NativeAd", "oncreate called");
        // The dialog is only configured here; it appears only if some code calls show() on it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please Wait, language changes take some time...");
        progressDialog.setIndeterminate(true);
        // Non-cancelable, so neither the back key nor an outside tap can dismiss it once shown;
        // only dismiss() closes it.
        progressDialog.setCancelable(false);

        final TemplateView llAdview = findViewById(R.id.llAdview);
        Log.d("NativeAd", "languagesetting getUpgrage: ");
        // The network check decides which branch runs and which message is logged. In both
        // branches the ad view ends INVISIBLE, which keeps its space in the layout, unlike GONE.
        boolean isInternetAvailable = NativeAdManager.isNetworkAvailable(this);
        if (isInternetAvailable) {
            llAdview.setVisibility(View.VISIBLE);
            llAdview.setVisibility(View.INVISIBLE);
            Log.d("NativeAd", "languagesetting admob native  null: ");
        } else {
            llAdview.setVisibility(View.INVISIBLE);
            Log.d("NativeAd", "languagesetting isInternetAvailable not: ");
        }
        findViewById(R.id.btnback).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // finish() closes only this screen; a language already saved by either listener
                // stays saved.
                AllLanguageSelectActivity.this.finish();
            }

        });

        findViewById(R.id.btnnext).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // NEW_TASK combined with CLEAR_TASK removes every activity in the current task, so
                // PackTabActivity starts fresh as the new root. Pressing back from it does not
                // return to this screen.
                AllLanguageSelectActivity.this.startActivity(new Intent(AllLanguageSelectActivity.this, PackTabActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            }

        });


        RadioGroup radioLanuageButtons = findViewById(R.id.maibgropu);
        RadioButton radioButton = radioLanuageButtons.findViewById(radioLanuageButtons.getCheckedRadioButtonId());
        // Registered before the fields are bound and before the startup pre-check. As a result,
        // the selectOnlyLanguage calls at the end of onCreate can reach this listener too.
        radioLanuageButtons.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            public void onCheckedChanged(RadioGroup group, int checkedId) {
                SharedPreferences iscallFirst;
                SharedPreferences.Editor editor;
                iscallFirst = getSharedPreferences("first_timeggg11", MODE_PRIVATE);
                editor = iscallFirst.edit();

                // The lookup is scoped to the group, so checkedId resolves to one of its child
                // buttons.
                RadioButton radioButton = group.findViewById(checkedId);

                // The group can report a button whose state is not checked, for example while
                // selectOnlyLanguage unchecks buttons one by one. Only a button that is actually
                // checked leads to a save.
                if (radioButton.isChecked()) {
                    // Matching uses the visible label text. A label that differs from these
                    // English strings, such as a translated one, matches no case, so nothing is
                    // saved and only the log line below runs. Labels and case strings must stay in
                    // step.
                    switch (radioButton.getText().toString()) {
                        case "English":

                            DialogUtils.setLanguage(AllLanguageSelectActivity.this, "en");
                            editor.putBoolean("firstTimeggg", false);
                            editor.commit();
                            break;
                        case "Korean":
                            DialogUtils.setLanguage(AllLanguageSelectActivity.this, "ko");
                            editor.putBoolean("firstTimeggg", false);
                            editor.commit();
                            break;
                        case "German":

                            DialogUtils.setLanguage(AllLanguageSelectActivity.this, "de");
                            editor.putBoolean("firstTimeggg", false);
                            editor.commit();
                            break;
                        case "Hindi":

                            DialogUtils.setLanguage(AllLanguageSelectActivity.this, "hi");
                            editor.putBoolean("firstTimeggg", false);
                            editor.commit();
                            break;
                        case "Gujarati":

                            DialogUtils.setLanguage(AllLanguageSelectActivity.this, "gu");
                            editor.putBoolean("firstTimeggg", false);
                            editor.commit();
                            break;
                        case "Marathi":

                            DialogUtils.setLanguage(AllLanguageSelectActivity.this, "mr");
                            editor.putBoolean("firstTimeggg", false);
                            editor.commit();
                            break;
                        case "Tamil":


                            DialogUtils.setLanguage(AllLanguageSelectActivity.this, "ta");
                            editor.putBoolean("firstTimeggg", false);
                            editor.commit();
                            break;
                        case "Punjabi":

                            DialogUtils.setLanguage(AllLanguageSelectActivity.this, "pa");
                            editor.putBoolean("firstTimeggg", false);
                            editor.commit();
                            break;
                        case "Spanish":

                            DialogUtils.setLanguage(AllLanguageSelectActivity.this, "es");
                            editor.putBoolean("firstTimeggg", false);
                            editor.commit();
                            break;
                        case "Nepali":

                            DialogUtils.setLanguage(AllLanguageSelectActivity.this, "ne");
                            editor.putBoolean("firstTimeggg", false);
                            editor.commit();
                            break;
                        case "Portuguese":

                            DialogUtils.setLanguage(AllLanguageSelectActivity.this, "pt");
                            editor.putBoolean("firstTimeggg", false);
                            editor.commit();
                            break;
                        case "Russian":

                            DialogUtils.setLanguage(AllLanguageSelectActivity.this, "ru");
                            editor.putBoolean("firstTimeggg", false);
                            editor.commit();
                            break;
                        case "Japanese":

                            DialogUtils.setLanguage(AllLanguageSelectActivity.this, "ja");
                            editor.putBoolean("firstTimeggg", false);
                            editor.commit();
                            break;
                        case "Vietnamese":

                            DialogUtils.setLanguage(AllLanguageSelectActivity.this, "vi");
                            editor.putBoolean("firstTimeggg", false);
                            editor.commit();
                            break;
                        case "Bengali":

                            DialogUtils.setLanguage(AllLanguageSelectActivity.this, "bn");
                            editor.putBoolean("firstTimeggg", false);
                            editor.commit();
                            break;
                    }

                    // Runs for every checked button, whether or not its label matched a case.
                    Log.d("Checked", "=====" + radioButton.getText());
                }
            }
        });

        // These ids are the same ones that onClick switches on, so each field and its click case
        // always refer to the same view.
        englishRadio = findViewById(R.id.llEnglish);
        hindiRadio = findViewById(R.id.llHindi);
        gujaratiRadio = findViewById(R.id.llGujarati);
        tamilRadio = findViewById(R.id.llTamil);
        marathiRadio = findViewById(R.id.llMarathi);
        punjabiRadio = findViewById(R.id.llPunjabi);
        germanRadio = findViewById(R.id.llGerman);
        nepaliRadio = findViewById(R.id.llNepali);
        spanishRadio = findViewById(R.id.llSpanish);
        portugueseRadio = findViewById(R.id.llPortuguese);
        russianRadio = findViewById(R.id.llRussian);
        japaneseRadio = findViewById(R.id.llJapanese);
        bengaliRadio = findViewById(R.id.llBengali);
        koreanRadio = findViewById(R.id.llKorean);
        vietnameseRadio = findViewById(R.id.llVietnamese);


        // Each language button gets this click listener and, through its group, the checked-change
        // listener, so a single tap runs both paths.
        findViewById(R.id.llEnglish).setOnClickListener(this);
        findViewById(R.id.llHindi).setOnClickListener(this);
        findViewById(R.id.llGujarati).setOnClickListener(this);
        findViewById(R.id.llTamil).setOnClickListener(this);
        findViewById(R.id.llMarathi).setOnClickListener(this);
        findViewById(R.id.llPunjabi).setOnClickListener(this);
        findViewById(R.id.llGerman).setOnClickListener(this);
        findViewById(R.id.llNepali).setOnClickListener(this);
        findViewById(R.id.llSpanish).setOnClickListener(this);
        findViewById(R.id.llPortuguese).setOnClickListener(this);
        findViewById(R.id.llRussian).setOnClickListener(this);
        findViewById(R.id.llJapanese).setOnClickListener(this);
        findViewById(R.id.llBengali).setOnClickListener(this);
        findViewById(R.id.llKorean).setOnClickListener(this);
        findViewById(R.id.llVietnamese).setOnClickListener(this);


        // getLanguage must not return null, because a switch on a null String throws
        // NullPointerException. A code outside these fifteen, such as fr, matches no case and
        // leaves the layout's default check state untouched.
        String language = DialogUtils.getLanguage(this);
        switch (language) {
            case "hi":

                // The group listener is already registered at this point. Checking the stored
                // language therefore also runs onCheckedChanged for that button, which saves the
                // same code again and writes the flag on every opening of the screen.
                selectOnlyLanguage(hindiRadio, englishRadio, gujaratiRadio, tamilRadio, marathiRadio, punjabiRadio, germanRadio, nepaliRadio, spanishRadio, portugueseRadio, russianRadio, japaneseRadio, bengaliRadio, koreanRadio, vietnameseRadio);
                break;
            case "en":

                selectOnlyLanguage(englishRadio, hindiRadio, gujaratiRadio, tamilRadio, marathiRadio, punjabiRadio, germanRadio, nepaliRadio, spanishRadio, portugueseRadio, russianRadio, japaneseRadio, bengaliRadio, koreanRadio, vietnameseRadio);
                break;
            case "gu":

                selectOnlyLanguage(gujaratiRadio, englishRadio, hindiRadio, tamilRadio, marathiRadio, punjabiRadio, germanRadio, nepaliRadio, spanishRadio, portugueseRadio, russianRadio, japaneseRadio, bengaliRadio, koreanRadio, vietnameseRadio);
                break;
            case "ta":

                selectOnlyLanguage(tamilRadio, englishRadio, hindiRadio, gujaratiRadio, marathiRadio, punjabiRadio, germanRadio, nepaliRadio, spanishRadio, portugueseRadio, russianRadio, japaneseRadio, bengaliRadio, koreanRadio, vietnameseRadio);

                break;
            case "mr":

                selectOnlyLanguage(marathiRadio, englishRadio, hindiRadio, gujaratiRadio, tamilRadio, punjabiRadio, germanRadio, nepaliRadio, spanishRadio, portugueseRadio, russianRadio, japaneseRadio, bengaliRadio, koreanRadio, vietnameseRadio);
                break;
            case "pa":

                selectOnlyLanguage(punjabiRadio, englishRadio, hindiRadio, gujaratiRadio, tamilRadio, marathiRadio, germanRadio, nepaliRadio, spanishRadio, portugueseRadio, russianRadio, japaneseRadio, bengaliRadio, koreanRadio, vietnameseRadio);
                break;
            case "de":

                selectOnlyLanguage(germanRadio, englishRadio, hindiRadio, gujaratiRadio, tamilRadio, marathiRadio, punjabiRadio, nepaliRadio, spanishRadio, portugueseRadio, russianRadio, japaneseRadio, bengaliRadio, koreanRadio, vietnameseRadio);
                break;
            case "ne":

                selectOnlyLanguage(nepaliRadio, englishRadio, hindiRadio, gujaratiRadio, tamilRadio, marathiRadio, punjabiRadio, germanRadio, spanishRadio, portugueseRadio, russianRadio, japaneseRadio, bengaliRadio, koreanRadio, vietnameseRadio);
                break;
            case "es":

                selectOnlyLanguage(spanishRadio, englishRadio, hindiRadio, gujaratiRadio, tamilRadio, marathiRadio, punjabiRadio, germanRadio, nepaliRadio, portugueseRadio, russianRadio, japaneseRadio, bengaliRadio, koreanRadio, vietnameseRadio);
                break;
            case "pt":

                selectOnlyLanguage(portugueseRadio, englishRadio, hindiRadio, gujaratiRadio, tamilRadio, marathiRadio, punjabiRadio, germanRadio, nepaliRadio, spanishRadio, russianRadio, japaneseRadio, bengaliRadio, koreanRadio, vietnameseRadio);
                break;
            case "ru":

                selectOnlyLanguage(russianRadio, englishRadio, hindiRadio, gujaratiRadio, tamilRadio, marathiRadio, punjabiRadio, germanRadio, nepaliRadio, spanishRadio, portugueseRadio, japaneseRadio, bengaliRadio, koreanRadio, vietnameseRadio);
                break;
            case "ja":

                selectOnlyLanguage(japaneseRadio, englishRadio, hindiRadio, gujaratiRadio, tamilRadio, marathiRadio, punjabiRadio, germanRadio, nepaliRadio, spanishRadio, portugueseRadio, russianRadio, bengaliRadio, koreanRadio, vietnameseRadio);
                break;
            case "bn":

                selectOnlyLanguage(bengaliRadio, englishRadio, hindiRadio, gujaratiRadio, tamilRadio, marathiRadio, punjabiRadio, germanRadio, nepaliRadio, spanishRadio, portugueseRadio, russianRadio, japaneseRadio, koreanRadio, vietnameseRadio);
                break;
            case "ko":

                selectOnlyLanguage(koreanRadio, englishRadio, hindiRadio, gujaratiRadio, tamilRadio, marathiRadio, punjabiRadio, germanRadio, nepaliRadio, spanishRadio, portugueseRadio, russianRadio, japaneseRadio, bengaliRadio, vietnameseRadio);
                break;
            case "vi":

                selectOnlyLanguage(vietnameseRadio, englishRadio, hindiRadio, gujaratiRadio, tamilRadio, marathiRadio, punjabiRadio, germanRadio, nepaliRadio, spanishRadio, portugueseRadio, russianRadio, japaneseRadio, koreanRadio, bengaliRadio);
                break;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate. Without it, the local broadcast manager would
        // keep holding the receiver, and through it this destroyed activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(showAdReceiver);

        // A dialog still showing when its activity is destroyed leaks its window, so it is
        // dismissed here. The null check guards against a dialog that was never built.
        if (null != progressDialog && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // System.gc and Runtime.gc are only hints that the VM may ignore, and the value freeMemory
        // returns is discarded. Any exception is swallowed so that teardown always completes.
        try {
            System.gc();
            Runtime.getRuntime().gc();
            Runtime.getRuntime().freeMemory();
        } catch (Exception e) {

        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The superclass sees the results first, so its handling runs before the request-code
        // switch below.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only request code 10 is handled here; results for any other code are seen only by the
        // superclass.
        switch (requestCode) {
            case 10: {
                // An empty grantResults array, as on an interrupted request, skips this block
                // entirely and triggers no new request.
                if (grantResults.length > 0) {
                    String permissionsDenied = "";
                    for (String per : permissions) {
                        if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                            permissionsDenied += "\n" + per;
                        }
                    }
                    // Runs for any non-empty result, whether the permissions were granted or
                    // denied.
                    PermissionUtils.requestPermissions(this);
                }
            }
            break;
        }
    }
}
