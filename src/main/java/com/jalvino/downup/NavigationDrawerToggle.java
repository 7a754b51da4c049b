package com.jalvino.downup;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

class NavigationDrawerToggle extends android.support.v7.a.f
{

    final NavigationDrawerFragment drawerFragment;

    NavigationDrawerToggle(NavigationDrawerFragment navigationdrawerfragment, Activity activity, DrawerLayout drawerlayout, int i, int j)
    {
        super(activity, drawerlayout, i, j);
        drawerFragment = navigationdrawerfragment;
    }

    @Override
    public void a(View view)
    {
        super.a(view);
        // Nothing past the super call runs unless drawerFragment.g() returns true; then both open
        // and close call d() on c().
        if (drawerFragment.g())
        {
            if (!drawerFragment.userLearnedDrawer)
            {
                // Written only once; apply stores it without blocking, and c(Bundle) reads the
                // same key on the next creation.
                drawerFragment.userLearnedDrawer = true;
                PreferenceManager.getDefaultSharedPreferences(drawerFragment.c()).edit().putBoolean("navigation_drawer_learned", true).apply();
            }
            drawerFragment.c().d();
        }
    }

    @Override
    public void b(View view)
    {
        super.b(view);
        if (drawerFragment.g())
        {
            drawerFragment.c().d();
        }
    }
}
