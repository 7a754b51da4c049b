package android.support.v7.a;

import android.app.ActionBar;
import android.content.Context;

/**
 * Stand-in for the support library's ActionBar, under its shrunk name; it hands on to the
 * framework's android.app.ActionBar.
 */
public class a {
    private final ActionBar actionBar;

    a(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    /** Shows home as up. */
    public void a(boolean homeAsUp) {
        actionBar.setDisplayHomeAsUpEnabled(homeAsUp);
    }

    public void a(CharSequence title) {
        actionBar.setTitle(title);
    }

    public void a(int titleRes) {
        actionBar.setTitle(titleRes);
    }

    /** Sets the navigation mode. */
    public void b(int mode) {
        actionBar.setNavigationMode(mode);
    }

    /** Shows the title. */
    public void b(boolean showTitle) {
        actionBar.setDisplayShowTitleEnabled(showTitle);
    }

    /** Enables the home button. */
    public void c(boolean enabled) {
        actionBar.setHomeButtonEnabled(enabled);
    }

    /** The context themed for the action bar. */
    public Context c() {
        return actionBar.getThemedContext();
    }
}
