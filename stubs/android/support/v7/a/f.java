package android.support.v7.a;

import android.app.Activity;
import android.content.res.Configuration;
import android.support.v4.widget.DrawerLayout;
import android.view.MenuItem;
import android.view.View;

/**
 * Stand-in for the support library's ActionBarDrawerToggle, under its shrunk name: it listens to
 * the drawer layout, opens and closes the drawer from the action bar's home item, and keeps the
 * home item's description in step with the drawer.
 */
public class f implements DrawerLayout.DrawerListener {
    private final Activity activity;
    private final DrawerLayout drawerLayout;
    private final int openDescription;
    private final int closeDescription;

    public f(Activity activity, DrawerLayout drawerLayout, int openDescription, int closeDescription) {
        this.activity = activity;
        this.drawerLayout = drawerLayout;
        this.openDescription = openDescription;
        this.closeDescription = closeDescription;
    }

    /** The drawer has opened. */
    @Override
    public void a(View drawerView) {
        a();
    }

    /** The drawer has closed. */
    @Override
    public void b(View drawerView) {
        a();
    }

    /** Syncs the home item with the drawer's state. */
    public void a() {
        activity.getActionBar().setHomeActionContentDescription(
                drawerLayout.j(drawerLayout.drawer()) ? closeDescription : openDescription);
    }

    /** Opens or closes the drawer for the home item; says whether the item was the home item. */
    public boolean a(MenuItem item) {
        if (item.getItemId() != android.R.id.home) {
            return false;
        }
        View drawer = drawerLayout.drawer();
        if (drawerLayout.j(drawer)) {
            drawerLayout.i(drawer);
        } else {
            drawerLayout.h(drawer);
        }
        return true;
    }

    public void a(Configuration configuration) {
        a();
    }
}
