package android.support.v7.a;

import android.support.v4.app.FragmentActivity;

/**
 * Stand-in for the support library's ActionBarActivity, under its shrunk name: an activity whose
 * g() gives the action bar, handing on to the framework's.
 */
public class ah extends FragmentActivity {

    public a g() {
        return new a(getActionBar());
    }
}
