package com.jalvino.downup;

/**
 * Posted from setupDrawer so drawerToggle.syncState() runs after setup, when drawerToggle is already set.
 */
class DrawerSyncRunnable
    implements Runnable
{

    final NavigationDrawerFragment drawerFragment;

    DrawerSyncRunnable(NavigationDrawerFragment navigationdrawerfragment)
    {
        drawerFragment = navigationdrawerfragment;
    }

    @Override
    public void run()
    {
        drawerFragment.drawerToggle.syncState();
    }
}
