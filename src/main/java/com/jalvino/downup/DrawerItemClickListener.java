/*
 * Passes the clicked row's position to NavigationDrawerFragment.selectItem, which checks that row,
 * closes the drawer and tells the host activity.
 */
package com.jalvino.downup;

import android.view.View;
import android.widget.AdapterView;

class DrawerItemClickListener
    implements AdapterView.OnItemClickListener
{

    final NavigationDrawerFragment drawerFragment;

    DrawerItemClickListener(NavigationDrawerFragment navigationdrawerfragment)
    {
        drawerFragment = navigationdrawerfragment;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        drawerFragment.selectItem(i);
    }
}
