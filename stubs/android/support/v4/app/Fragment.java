package android.support.v4.app;

/**
 * Stand-in for the old support library's fragment (not served here): Glide 3 names it in its
 * overloads; the app has none.
 */
public class Fragment {
}
