package com.jalvino.downup;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.View;

class NavigationDrawerToggle extends ActionBarDrawerToggle
{

    final NavigationDrawerFragment drawerFragment;

    NavigationDrawerToggle(NavigationDrawerFragment navigationdrawerfragment, Activity activity, DrawerLayout drawerlayout, int openDescription, int closeDescription)
    {
        super(activity, drawerlayout, openDescription, closeDescription);
        drawerFragment = navigationdrawerfragment;
    }

    @Override
    public void onDrawerOpened(View view)
    {
        super.onDrawerOpened(view);
        // Nothing past the super call runs unless drawerFragment.isAdded() returns true; then both open
        // and close call supportInvalidateOptionsMenu() on getActivity().
        if (drawerFragment.isAdded())
        {
            if (!drawerFragment.userLearnedDrawer)
            {
                // Written only once; apply stores it without blocking, and onCreate(Bundle) reads the
                // same key on the next creation.
                drawerFragment.userLearnedDrawer = true;
                PreferenceManager.getDefaultSharedPreferences(drawerFragment.getActivity()).edit().putBoolean("navigation_drawer_learned", true).apply();
            }
            drawerFragment.getActivity().supportInvalidateOptionsMenu();
        }
    }

    @Override
    public void onDrawerClosed(View view)
    {
        super.onDrawerClosed(view);
        if (drawerFragment.isAdded())
        {
            drawerFragment.getActivity().supportInvalidateOptionsMenu();
        }
    }
}
