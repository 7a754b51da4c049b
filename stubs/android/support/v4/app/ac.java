package android.support.v4.app;

import android.app.FragmentManager;

/**
 * Stand-in for the support library's FragmentManager, under its shrunk name; it hands on to the
 * framework's android.app.FragmentManager.
 */
public class ac {
    private final FragmentManager manager;

    ac(FragmentManager manager) {
        this.manager = manager;
    }

    /** Begins a transaction. */
    public FragmentTransaction a() {
        return new FragmentTransaction(manager.beginTransaction());
    }

    /** The fragment with this id, from the layout or a container. */
    public s a(int id) {
        return (s) manager.findFragmentById(id);
    }
}
