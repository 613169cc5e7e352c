/*
 * Runs a three-page intro inside one layout and shows a banner ad at the bottom. Each Next button
 * hides the current page and its own button, shows the next page with its button, and moves the
 * selected state to the matching dot. The third button opens PackTabActivity and finishes the
 * intro.
 */
package gallery.albums.barely.androidgallery.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lanbetec.duplicates.HostActivity;
import com.lanbetec.duplicates.NativeAdManager;

import gallery.albums.barely.androidgallery.R;

public class IntroActivity extends HostActivity {

  public ImageView dotIndicator1, dotIndicator2, dotIndicator3;
  public LinearLayout page1, page2, page3;
  public Button nextButton1, nextButton2, nextButton3;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_intro);
    LinearLayout adContainerView = findViewById(R.id.llBanners);
    NativeAdManager.loadBannerAd(this, adContainerView);
    dotIndicator1 = findViewById(R.id.imageDot1);
    dotIndicator2 = findViewById(R.id.imageDot2);
    dotIndicator3 = findViewById(R.id.imageDot3);
    page1 = findViewById(R.id.intro1);
    page2 = findViewById(R.id.intro2);
    page3 = findViewById(R.id.intro3);
    nextButton1 = findViewById(R.id.btnNext);
    nextButton2 = findViewById(R.id.btnNext2);
    nextButton3 = findViewById(R.id.btnNext3);

    // Only the first page, its button and the first dot start active, and each click handler below
    // sets all nine views explicitly.
    nextButton1.setVisibility(View.VISIBLE);
    nextButton2.setVisibility(View.GONE);
    nextButton3.setVisibility(View.GONE);

    page1.setVisibility(View.VISIBLE);
    page2.setVisibility(View.GONE);
    page3.setVisibility(View.GONE);

    dotIndicator1.setSelected(true);
    dotIndicator2.setSelected(false);
    dotIndicator3.setSelected(false);

    // Moves from page 1 to page 2. Page 3 and its button are also hidden so the state is fully
    // reset.
    nextButton1.setOnClickListener(new View.OnClickListener() {

      @Override public void onClick(View v) {
        page1.setVisibility(View.GONE);
        nextButton1.setVisibility(View.GONE);

        page2.setVisibility(View.VISIBLE);
        nextButton2.setVisibility(View.VISIBLE);
        page3.setVisibility(View.GONE);
        nextButton3.setVisibility(View.GONE);

        dotIndicator1.setSelected(false);
        dotIndicator2.setSelected(true);
        dotIndicator3.setSelected(false);
      }
    });
    // Moves from page 2 to page 3; page 1 and its button are hidden again even though they are
    // already hidden.
    nextButton2.setOnClickListener(new View.OnClickListener() {

      @Override public void onClick(View v) {
        page1.setVisibility(View.GONE);
        nextButton1.setVisibility(View.GONE);
        page2.setVisibility(View.GONE);
        nextButton2.setVisibility(View.GONE);
        page3.setVisibility(View.VISIBLE);
        nextButton3.setVisibility(View.VISIBLE);

        dotIndicator1.setSelected(false);
        dotIndicator2.setSelected(false);
        dotIndicator3.setSelected(true);
      }
    });
    // The last button leaves the intro. Calling finish removes it from the back stack, so pressing
    // back in PackTabActivity does not return here.
    nextButton3.setOnClickListener(new View.OnClickListener() {

      @Override public void onClick(View v) {
        Intent mainActivity = new Intent(IntroActivity.this, PackTabActivity.class);
        startActivity(mainActivity);
        finish();
      }
    });
  }
}
