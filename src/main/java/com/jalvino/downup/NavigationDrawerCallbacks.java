/*
 * Implemented by the drawer's host activity, which receives each chosen row position from the
 * drawer fragment.
 */
package com.jalvino.downup;

public interface NavigationDrawerCallbacks
{

    public abstract void onNavigationDrawerItemSelected(int position);
}
