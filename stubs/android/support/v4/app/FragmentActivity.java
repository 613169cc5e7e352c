package android.support.v4.app;

import android.app.Activity;

/**
 * Stand-in for the old support library's activity (not served here): Glide 3 names it in its
 * overloads and checks contexts against it; none of the app's activities is one.
 */
public class FragmentActivity extends Activity {
}
