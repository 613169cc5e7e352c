/*
 * Shows a screen for choosing a new security question and typing its answer, with a toolbar back
 * arrow and a banner ad. The spinner is filled from a fixed list of five questions. The public
 * view fields are assigned before the Done area's QuestionDoneListener is attached with this
 * activity.
 */
package gallery.albums.barely.androidgallery.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.lanbetec.duplicates.HostActivity;
import com.lanbetec.duplicates.NativeAdManager;
import com.lanbetec.duplicates.QuestionDoneListener;
import com.jaredrummler.materialspinner.MaterialSpinner;

import gallery.albums.barely.androidgallery.R;

import java.util.ArrayList;

public class PackChangeQuestionActivity extends HostActivity {
    public HostActivity activity = this;
    public EditText answerEdit;
    public ImageView bgImage;
    public LinearLayout doneLayout;
    public MaterialSpinner questionSpinner;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature has to be requested before setContentView, which is why this call comes
        // first.
        requestWindowFeature(1);
        setContentView(R.layout.packactivity_changequestion);
        getWindow().setFlags(1024,1024);
        Toolbar mTopToolbar = (Toolbar) findViewById(R.id.packtoolbar);
        setSupportActionBar(mTopToolbar);
        // getSupportActionBar returns the toolbar set on the line above, so it is not null here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.packicon_back);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        ((TextView) mTopToolbar.findViewById(R.id.packtvTitle)).setText(getString(R.string.titleanwer));
        LinearLayout adview =findViewById(R.id.llAdview);
        NativeAdManager.loadBannerAd(this,adview);
        this.doneLayout = (LinearLayout) findViewById(R.id.packllDone);
        this.bgImage = (ImageView) findViewById(R.id.packivBg);
        this.answerEdit = (EditText) findViewById(R.id.packedtAnswer);
        this.questionSpinner = (MaterialSpinner) findViewById(R.id.packsecuritySpinner);
        // The spinner items follow the list order, so index 0 is the nickname question.
        this.questionSpinner.setItems(getSecurityQuestions());
        this.doneLayout.setOnClickListener(new QuestionDoneListener(PackChangeQuestionActivity.this));
    }

    /**
     * Static, and builds a new list on every call, so a caller that changes its copy does not
     * affect any other caller.
     */
    public static ArrayList<String> getSecurityQuestions() {
        ArrayList<String> questions = new ArrayList();
        questions.add("What was your childhood nickname?");
        questions.add("What is your favorite color?");
        questions.add("In which city were you born?");
        questions.add("What is your dream job?");
        questions.add("What is your favorite movie?");
        return questions;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        // On the matching id it runs onBackPressed, which finishes this screen. The superclass
        // still receives every item, and its result is returned.
        if (item.getItemId() == 16908332) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
