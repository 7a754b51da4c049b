/*
 * Hosts the navigation drawer and swaps the content area to match the chosen drawer row.
 * NavigationDrawerFragment calls onNavigationDrawerItemSelected with a position from 0 to 4. That
 * method picks a fragment and a title, lets positions other than 0 through only when AppState
 * reports pro, writes mode to AppState and replaces the container's fragment. onCreate restores
 * mode and the ready flag from the shared AppState before wiring the drawer, and the chosen title
 * is shown when the options menu is built with the drawer closed.
 */
package com.jalvino.downup;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.analytics.Tracker;

public class MainActivity extends ActionBarActivity
    implements NavigationDrawerCallbacks
{

    ImageView imageView;
    /**
     * The drawer position now shown, 0 to 4; persistMode copies it into AppState after each
     * selection.
     */
    public int mode;
    public boolean fragmentReady;
    /**
     * The fragment placed in R.id.container on each selection; a locked row leaves it unchanged,
     * so the same fragment is put in again.
     */
    Fragment currentFragment;
    private NavigationDrawerFragment navigationDrawer;
    /**
     * The last toast shown, kept so that cancelToast can hide it before the next one appears.
     */
    private Toast toast;
    private CharSequence title;
    final AppState appState = AppState.getInstance();
    private Tracker tracker;

    private void cancelToast()
    {
        // Null until the first locked row is tapped; after that the earlier toast is hidden first,
        // so repeated taps don't line up one message after another.
        if (toast == null)
        {
            System.out.println("No Toast");
        } else
        {
            toast.cancel();
        }
    }

    @Override
    public void onNavigationDrawerItemSelected(int position)
    {
        // On the very first selection, starts on position 0 and stores the ready flag through
        // setFragmentReady; onCreate reads it back with isFragmentReady.
        if (!fragmentReady)
        {
            currentFragment = new ExerciseFragment();
            fragmentReady = true;
            mode = 0;
            appState.setFragmentReady(fragmentReady);
        }
        // Each case acts only when the row differs from mode, so tapping the row already shown
        // keeps mode, title and fragment. Rows 1 to 4 need pro; without it, mode stays as it was
        // and a toast appears, so tapping row 2 while on row 0 keeps mode 0 and the current
        // fragment.
        switch (position)
        {
        case 0:
            if (mode != 0)
            {
                appState.setCircuitMode(false);
                System.out.println("Debug Pushups " + currentFragment);
                title = "Push Ups";
                mode = 0;
                currentFragment = new ExerciseFragment();
            }
            break;

        case 1:
            if (mode != 1)
            {
                if (appState.isPro())
                {
                    mode = 1;
                    appState.setCircuitMode(false);
                    System.out.println("Leg Raises");
                    title = "Leg Raises";
                    System.out.println("Debug" + imageView);
                    currentFragment = new ExerciseFragment();
                } else
                {
                    cancelToast();
                    toast = Toast.makeText(getApplicationContext(), "Purchase PRO version to proceed", Toast.LENGTH_SHORT);
                    toast.show();
                    System.out.println("need pro bro");
                }
            }
            break;

        case 2:
            if (mode != 2)
            {
                if (appState.isPro())
                {
                    mode = 2;
                    appState.setCircuitMode(false);
                    System.out.println("Squats");
                    title = "Squats";
                    currentFragment = new ExerciseFragment();
                } else
                {
                    cancelToast();
                    toast = Toast.makeText(getApplicationContext(), "Purchase PRO version to proceed", Toast.LENGTH_SHORT);
                    toast.show();
                    System.out.println("need pro bro");
                }
            }
            break;

        case 3:
            if (mode != 3)
            {
                if (appState.isPro())
                {
                    mode = 3;
                    // Position 3 uses the same ExerciseFragment as rows 0 to 2 but turns circuit
                    // mode on in AppState, where those rows turn it off.
                    appState.setCircuitMode(true);
                    title = "Randomiser";
                    currentFragment = new ExerciseFragment();
                } else
                {
                    cancelToast();
                    toast = Toast.makeText(getApplicationContext(), "Purchase PRO version to proceed", Toast.LENGTH_SHORT);
                    toast.show();
                    System.out.println("need pro bro");
                }
            }
            break;

        case 4:
            if (mode != 4)
            {
                if (appState.isPro())
                {
                    mode = 4;
                    title = "Stats";
                    // Position 4 is the one row that shows StatsFragment instead of
                    // ExerciseFragment.
                    currentFragment = new StatsFragment();
                } else
                {
                    cancelToast();
                    toast = Toast.makeText(getApplicationContext(), "Purchase PRO version to proceed", Toast.LENGTH_SHORT);
                    toast.show();
                    System.out.println("need pro bro");
                }
            }
            break;

        default:
            break;
        }
        // Runs after every selection, locked or not, so AppState's mode matches the field once
        // this method returns.
        persistMode();
        // commit schedules the replacement instead of running it at once; the container is
        // replaced on every call, even when the row was the one already shown.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, currentFragment).commit();
    }

    /**
     * Rebuilds the title from mode alone, for onCreate, where no selection has set it; a mode
     * outside 0 to 4 leaves title unchanged.
     */
    void updateTitle()
    {
        switch (mode)
        {
        case 0:
            title = "Push Ups";
            break;

        case 1:
            title = "Leg Raises";
            break;

        case 2:
            title = "Squats";
            break;

        case 3:
            title = "Randomiser";
            break;

        case 4:
            title = "Stats";
            break;

        default:
            break;
        }
    }

    void persistMode()
    {
        appState.setMode(mode);
    }

    /**
     * Called from onCreateOptionsMenu, so a new title appears when the menu is rebuilt, for
     * example after the drawer toggle invalidates it on close.
     */
    public void setActionBarTitle()
    {
        ActionBar actionBar = getSupportActionBar();
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setTitle(title);
        System.out.println(title + " Debugggg");
    }

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        navigationDrawer = (NavigationDrawerFragment)getSupportFragmentManager().findFragmentById(R.id.navigation_drawer);
        // The cast needs the app's Application object to be an ApplicationTracker, and throws
        // ClassCastException otherwise.
        tracker = ((ApplicationTracker)getApplication()).getTracker();
        // Every creation of this activity resets the sound to unmuted.
        appState.setSoundLevel(1);
        mode = appState.getMode();
        fragmentReady = appState.isFragmentReady();
        if (!fragmentReady)
        {
            currentFragment = null;
        }
        // The layout must hold the drawer fragment under R.id.navigation_drawer; otherwise
        // findFragmentById gives null and this call fails.
        navigationDrawer.setupDrawer(R.id.navigation_drawer, (DrawerLayout)findViewById(R.id.drawer_layout));
        updateTitle();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        boolean flag;
        // With the drawer closed, R.menu.main is inflated here, and the drawer fragment's
        // onCreateOptionsMenu then reads its first three items. With the drawer open, the activity
        // adds nothing and the fragment adds its global menu.
        if (!navigationDrawer.isDrawerOpen())
        {
            getMenuInflater().inflate(R.menu.main, menu);
            setActionBarTitle();
            flag = true;
        } else
        {
            flag = super.onCreateOptionsMenu(menu);
        }
        return flag;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuitem)
    {
        menuitem.getItemId();
        return super.onOptionsItemSelected(menuitem);
    }
}
