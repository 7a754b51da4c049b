package com.jalvino.downup;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.a.a;
import android.support.v7.a.ah;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * Drawer list of five sections; a tap or a restored position goes through selectItem to the host
 * activity, which must implement NavigationDrawerCallbacks.
 */
public class NavigationDrawerFragment extends android.support.v4.app.s
{

    private NavigationDrawerCallbacks callbacks;
    public MenuItem muteItem;
    public MenuItem difficultyItem;
    public MenuItem exampleItem;
    View contentView;
    android.support.v7.a.f drawerToggle;
    boolean userLearnedDrawer;
    private View fragmentContainerView;
    int currentPosition;
    private boolean fromSavedState;
    private int selectedPosition;
    final AppState appState;
    private DrawerLayout drawerLayout;
    private ListView drawerList;

    public NavigationDrawerFragment()
    {
        selectedPosition = 0;
        appState = AppState.getInstance();
    }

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

    private void setupActionBar()
    {
        a actionBar = getActionBarSupport();
        actionBar.b(true);
        actionBar.b(0);
        actionBar.a(R.string.app_name);
    }

    private a getActionBarSupport()
    {
        return ((ah)c()).g();
    }

    /**
     * The list, the layout or the callbacks may each still be null here, so each step is guarded
     * on its own; the position is recorded even when none of them is set.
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
            drawerLayout.i(fragmentContainerView);
        }
        if (callbacks != null)
        {
            callbacks.onNavigationDrawerItemSelected(i);
        }
    }

    public boolean isDrawerOpen()
    {
        return drawerLayout != null && drawerLayout.j(fragmentContainerView);
    }

    @Override
    public View a(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        drawerList = (ListView)layoutinflater.inflate(R.layout.fragment_navigation_drawer, viewgroup, false);
        contentView = layoutinflater.inflate(R.layout.fragment_navigation_drawer, viewgroup, false);
        drawerList.setOnItemClickListener(new DrawerItemClickListener(this));
        // The five titles give positions 0 to 4, matching the cases in
        // MainActivity.onNavigationDrawerItemSelected; a new section needs a matching case there.
        drawerList.setAdapter(new ArrayAdapter(getActionBarSupport().c(), android.R.layout.simple_list_item_activated_1, android.R.id.text1, new String[] {
            a(R.string.title_section1), a(R.string.title_section2), a(R.string.title_section3), a(R.string.title_section4), a(R.string.title_section5)
        }));
        drawerList.setItemChecked(selectedPosition, true);
        return drawerList;
    }

    public void setupDrawer(int i, DrawerLayout drawerlayout)
    {
        fragmentContainerView = c().findViewById(i);
        drawerLayout = drawerlayout;
        drawerLayout.a(R.drawable.drawer_shadow, 0x800003);
        a actionBar = getActionBarSupport();
        actionBar.a(true);
        actionBar.c(true);
        drawerToggle = new NavigationDrawerToggle(this, c(), drawerLayout, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // Skipped once the stored preference says the drawer has been opened before, and also when
        // restoring from saved state.
        if (!userLearnedDrawer && !fromSavedState)
        {
            drawerLayout.h(fragmentContainerView);
        }
        // Posted so drawerToggle.a() runs after this setup finishes, with drawerToggle already
        // assigned.
        drawerLayout.post(new DrawerSyncRunnable(this));
        drawerLayout.setDrawerListener(drawerToggle);
    }

    @Override
    public void a(Activity activity)
    {
        super.a(activity);
        try
        {
            // A host that does not implement NavigationDrawerCallbacks fails here with a
            // ClassCastException naming the interface, not later on the first selection.
            callbacks = (NavigationDrawerCallbacks)activity;
            return;
        }
        catch (ClassCastException classcastexception)
        {
            throw new ClassCastException("Activity must implement NavigationDrawerCallbacks.");
        }
    }

    @Override
    public void a(Menu menu, MenuInflater menuinflater)
    {
        // With the drawer open, the global menu is inflated and the action bar shows the app name.
        if (drawerLayout != null && isDrawerOpen())
        {
            menuinflater.inflate(R.menu.global, menu);
            setupActionBar();
            super.a(menu, menuinflater);
            return;
        } else
        {
            // The closed-drawer menu must already hold at least three items in this order:
            // example, mute, difficulty; getItem fails on fewer.
            exampleItem = menu.getItem(0);
            muteItem = menu.getItem(1);
            difficultyItem = menu.getItem(2);
            updateMuteItem();
            updateDifficultyItem();
            super.a(menu, menuinflater);
            return;
        }
    }

    @Override
    public boolean a(MenuItem menuitem)
    {
        // The toggle gets the first chance at the tap and consumes it if it handles it.
        if (drawerToggle.a(menuitem))
        {
            return true;
        }
        if (menuitem.getItemId() == R.id.action_example)
        {
            exampleItem = menuitem;
            a(new Intent(c(), info.class));
        } else
        {
            if (menuitem.getItemId() == R.id.action_difficulty)
            {
                difficultyItem = menuitem;
                // Difficulty cycles 0, 1, 2, back to 0; any other stored value is left unchanged
                // and the title is not touched.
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
                System.out.println((new StringBuilder()).append("Debugging ").append(muteItem).toString());
                // Level 0 counts as muted; any other level, not only 1, is switched to 0.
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
                return super.a(menuitem);
            }
        }
        return true;
    }

    @Override
    public void c(Bundle bundle)
    {
        super.c(bundle);
        // The key must match the one NavigationDrawerToggle writes when the drawer is first
        // opened.
        userLearnedDrawer = PreferenceManager.getDefaultSharedPreferences(c()).getBoolean("navigation_drawer_learned", false);
        if (bundle != null)
        {
            // The key must match f(Bundle); fromSavedState then keeps setupDrawer from calling h.
            selectedPosition = bundle.getInt("selected_navigation_drawer_position");
            fromSavedState = true;
        }
        // Runs with position 0 when nothing was saved, so the host gets a selection on every
        // creation.
        selectItem(selectedPosition);
    }

    @Override
    public void d(Bundle bundle)
    {
        super.d(bundle);
        b(true);
    }

    @Override
    public void f(Bundle bundle)
    {
        super.f(bundle);
        // Saved under the key that c(Bundle) reads back.
        bundle.putInt("selected_navigation_drawer_position", selectedPosition);
    }

    @Override
    public void onConfigurationChanged(Configuration configuration)
    {
        super.onConfigurationChanged(configuration);
        drawerToggle.a(configuration);
    }

    @Override
    public void q()
    {
        super.q();
        // After this, selectItem no longer calls into the activity.
        callbacks = null;
    }

}
