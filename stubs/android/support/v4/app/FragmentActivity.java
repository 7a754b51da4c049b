package android.support.v4.app;

import android.app.Activity;

/**
 * Stand-in for the support library's FragmentActivity, the activity a fragment's c() returns; it
 * is the framework's Activity with the two shrunk members that the app calls.
 */
public class FragmentActivity extends Activity {

    /** Invalidates the options menu. */
    public void d() {
        invalidateOptionsMenu();
    }

    /** The fragment manager. */
    public ac f() {
        return new ac(getFragmentManager());
    }
}
