/*
 * Runs the side drawer: it fills a list with five section titles, reports the chosen row to the
 * host activity through NavigationDrawerCallbacks, and sets up or updates the drawer-related
 * action bar items. The calls must come in order: onAttach stores the activity as callbacks,
 * onCreate restores the row and reports it at once, onCreateView builds the list, and the activity
 * must call setupDrawer before onOptionsItemSelected or onConfigurationChanged use the toggle.
 * Menu handling splits on whether the drawer is open, and difficulty and mute changes go into the
 * shared AppState, so other screens read the same values.
 */
package com.jalvino.downup;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class NavigationDrawerFragment extends Fragment
{

    private NavigationDrawerCallbacks callbacks;
    /**
     * muteItem, difficultyItem and exampleItem point at the activity's menu items while the drawer
     * is closed, so their titles can be changed.
     */
    public MenuItem muteItem;
    public MenuItem difficultyItem;
    public MenuItem exampleItem;
    View contentView;
    /**
     * Created in setupDrawer; package-visible so that DrawerSyncRunnable can call syncState on it.
     */
    ActionBarDrawerToggle drawerToggle;
    /**
     * Read from shared preferences in onCreate and set by NavigationDrawerToggle the first time
     * the drawer opens; while it is false, setupDrawer opens the drawer at start.
     */
    boolean userLearnedDrawer;
    /**
     * The view that holds this fragment, found in setupDrawer; openDrawer, closeDrawer and
     * isDrawerOpen all act on it.
     */
    private View fragmentContainerView;
    int currentPosition;
    /**
     * True once onCreate has received a saved Bundle, which keeps setupDrawer from opening the
     * drawer after a restore.
     */
    private boolean fromSavedState;
    /**
     * The row to check and report; it starts at 0 and is saved across recreation.
     */
    private int selectedPosition;
    final AppState appState;
    private DrawerLayout drawerLayout;
    private ListView drawerList;

    public NavigationDrawerFragment()
    {
        selectedPosition = 0;
        appState = AppState.getInstance();
    }

    /**
     * A level of 0 makes the item offer Unmute, and any other level makes it offer Mute.
     */
    private void updateMuteItem()
    {
        if (appState.getSoundLevel() == 0)
        {
            muteItem.setTitle("Unmute");
        } else
        {
            muteItem.setTitle("Mute");
        }
    }

    /**
     * A difficulty outside 0 to 2 leaves the item's title as it was.
     */
    private void updateDifficultyItem()
    {
        switch (appState.getDifficulty())
        {
        default:
            return;

        case 0:
            difficultyItem.setTitle("Easy");
            return;

        case 1:
            difficultyItem.setTitle("Medium");
            return;

        case 2:
            difficultyItem.setTitle("Hard");
            break;
        }
    }

    /**
     * Used while the drawer is open, so the bar shows the app name instead of the section title.
     */
    private void setupActionBar()
    {
        ActionBar actionBar = getActionBarSupport();
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
        actionBar.setTitle(R.string.app_name);
    }

    private ActionBar getActionBarSupport()
    {
        return ((ActionBarActivity)getActivity()).getSupportActionBar();
    }

    /**
     * The null checks let this run from onCreate, before onCreateView and setupDrawer have set
     * drawerList and drawerLayout. onAttach has already set callbacks by then, so the activity
     * still hears the first selection; after onDetach clears callbacks, it hears nothing.
     */
    void selectItem(int i)
    {
        selectedPosition = i;
        currentPosition = i;
        if (drawerList != null)
        {
            drawerList.setItemChecked(i, true);
        }
        if (drawerLayout != null)
        {
            drawerLayout.closeDrawer(fragmentContainerView);
        }
        if (callbacks != null)
        {
            callbacks.onNavigationDrawerItemSelected(i);
        }
    }

    /**
     * Returns false until setupDrawer has set drawerLayout.
     */
    public boolean isDrawerOpen()
    {
        return drawerLayout != null && drawerLayout.isDrawerOpen(fragmentContainerView);
    }

    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        // The root of the inflated layout must be a ListView, or this cast throws.
        drawerList = (ListView)layoutinflater.inflate(R.layout.fragment_navigation_drawer, viewgroup, false);
        contentView = layoutinflater.inflate(R.layout.fragment_navigation_drawer, viewgroup, false);
        drawerList.setOnItemClickListener(new DrawerItemClickListener(this));
        // The five titles sit at positions 0 to 4, the same numbers that MainActivity's switch
        // handles; getThemedContext needs the host to be an ActionBarActivity that has an action
        // bar.
        drawerList.setAdapter(new ArrayAdapter(getActionBarSupport().getThemedContext(), android.R.layout.simple_list_item_activated_1, android.R.id.text1, new String[] {
            getString(R.string.title_section1), getString(R.string.title_section2), getString(R.string.title_section3), getString(R.string.title_section4), getString(R.string.title_section5)
        }));
        // Checks the row restored in onCreate, since selectItem ran there before drawerList
        // existed.
        drawerList.setItemChecked(selectedPosition, true);
        return drawerList;
    }

    public void setupDrawer(int fragmentId, DrawerLayout drawerlayout)
    {
        // fragmentId must be the id of this fragment's container in the activity layout; that view
        // is the one opened and closed.
        fragmentContainerView = getActivity().findViewById(fragmentId);
        drawerLayout = drawerlayout;
        drawerLayout.setDrawerShadow(R.drawable.drawer_shadow, GravityCompat.START);
        ActionBar actionBar = getActionBarSupport();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        drawerToggle = new NavigationDrawerToggle(this, getActivity(), drawerLayout, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // Opens the drawer at start only when it has never been opened and the fragment is not
        // being restored.
        if (!userLearnedDrawer && !fromSavedState)
        {
            drawerLayout.openDrawer(fragmentContainerView);
        }
        // Posted so drawerToggle.syncState() runs after this setup finishes, with drawerToggle already
        // assigned.
        drawerLayout.post(new DrawerSyncRunnable(this));
        // The toggle becomes the drawer listener, so its open and close callbacks record that the
        // drawer has been learned and rebuild the menu.
        drawerLayout.setDrawerListener(drawerToggle);
    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        try
        {
            // The host must implement NavigationDrawerCallbacks; a failed cast is thrown again
            // with a clearer message.
            callbacks = (NavigationDrawerCallbacks)activity;
            return;
        }
        catch (ClassCastException classcastexception)
        {
            throw new ClassCastException("Activity must implement NavigationDrawerCallbacks.");
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuinflater)
    {
        // With the drawer open, the global menu is added and the bar shows the app name. With it
        // closed, the activity must already have put at least three items in the menu: positions
        // 0, 1 and 2 are taken as the info, mute and difficulty items, and getItem throws if they
        // are missing.
        if (drawerLayout != null && isDrawerOpen())
        {
            menuinflater.inflate(R.menu.global, menu);
            setupActionBar();
            super.onCreateOptionsMenu(menu, menuinflater);
            return;
        } else
        {
            exampleItem = menu.getItem(0);
            muteItem = menu.getItem(1);
            difficultyItem = menu.getItem(2);
            updateMuteItem();
            updateDifficultyItem();
            super.onCreateOptionsMenu(menu, menuinflater);
            return;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuitem)
    {
        // The toggle is asked first so that the home button opens and closes the drawer;
        // setupDrawer must already have set drawerToggle.
        if (drawerToggle.onOptionsItemSelected(menuitem))
        {
            return true;
        }
        if (menuitem.getItemId() == R.id.action_example)
        {
            exampleItem = menuitem;
            startActivity(new Intent(getActivity(), info.class));
        } else
        {
            if (menuitem.getItemId() == R.id.action_difficulty)
            {
                difficultyItem = menuitem;
                // Steps 0 to 1, 1 to 2 and 2 back to 0, so Hard (2) becomes Easy (0); any other
                // stored value is left unchanged.
                switch (appState.getDifficulty())
                {
                default:
                    break;

                case 0:
                    appState.setDifficulty(1);
                    difficultyItem.setTitle("Medium");
                    break;

                case 1:
                    appState.setDifficulty(2);
                    difficultyItem.setTitle("Hard");
                    break;

                case 2:
                    appState.setDifficulty(0);
                    difficultyItem.setTitle("Easy");
                    break;
                }
            } else
            if (menuitem.getItemId() == R.id.action_settings)
            {
                muteItem = menuitem;
                System.out.println("Debugging " + muteItem);
                // Level 0 becomes 1, and any other level becomes 0, with the title set to the
                // opposite action.
                if (appState.getSoundLevel() == 0)
                {
                    muteItem.setTitle("Mute");
                    System.out.println("Un-Muted");
                    appState.setSoundLevel(1);
                } else
                {
                    muteItem.setTitle("Unmute");
                    System.out.println("Muted");
                    appState.setSoundLevel(0);
                }
            } else
            {
                // Items not handled here go to super; the three that are handled return true.
                return super.onOptionsItemSelected(menuitem);
            }
        }
        return true;
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        // Falls back to false when the key has never been written, so on a first run setupDrawer
        // opens the drawer.
        userLearnedDrawer = PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean("navigation_drawer_learned", false);
        if (bundle != null)
        {
            // The key must match onSaveInstanceState; fromSavedState then keeps setupDrawer from calling openDrawer.
            selectedPosition = bundle.getInt("selected_navigation_drawer_position");
            fromSavedState = true;
        }
        // Reports the starting row straight away, so the host hears about it while the fragment is
        // still being created, before onCreateView.
        selectItem(selectedPosition);
    }

    @Override
    public void onActivityCreated(Bundle bundle)
    {
        super.onActivityCreated(bundle);
        // Without this call the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // called.
        setHasOptionsMenu(true);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle)
    {
        super.onSaveInstanceState(bundle);
        // Saved under the key that onCreate(Bundle) reads back.
        bundle.putInt("selected_navigation_drawer_position", selectedPosition);
    }

    @Override
    public void onConfigurationChanged(Configuration configuration)
    {
        super.onConfigurationChanged(configuration);
        // Passes the new configuration on to the toggle, which setupDrawer must have created
        // first.
        drawerToggle.onConfigurationChanged(configuration);
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        // Cleared so that a later selectItem doesn't call an activity that has already gone.
        callbacks = null;
    }

}
