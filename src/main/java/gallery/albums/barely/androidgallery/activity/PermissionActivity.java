/*
 * Shows the permission page and moves on to IntroActivity once the storage permissions are held,
 * either already granted when the allow button is tapped or granted through the system dialog. A
 * refusal leaves the screen open, so the button can ask again.
 */
package gallery.albums.barely.androidgallery.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lanbetec.duplicates.HostActivity;
import com.lanbetec.duplicates.PermissionUtils;

import gallery.albums.barely.androidgallery.R;

/**
 * Asks for the storage permissions before the first visit of the gallery; once they are granted,
 * the intro pages follow.
 */
public class PermissionActivity extends HostActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission);
        findViewById(R.id.btnAllow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is checked on each tap, so a grant made outside this screen skips the
                // dialog.
                if (PermissionUtils.hasPermissions(PermissionActivity.this)) {
                    goOn();
                } else {
                    PermissionUtils.requestPermissions(PermissionActivity.this);
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for other request codes are passed over.
        if (requestCode == PermissionUtils.REQUEST_CODE && PermissionUtils.hasPermissions(this)) {
            goOn();
        }
    }

    private void goOn() {
        startActivity(new Intent(this, IntroActivity.class));
        // Finishing takes this screen off the back stack, so Back from the intro does not return
        // here.
        finish();
    }
}
