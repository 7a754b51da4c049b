package android.support.v4.app;

/**
 * Stand-in for the support library's FragmentTransaction; it hands on to the framework's.
 */
public class FragmentTransaction {
    private final android.app.FragmentTransaction transaction;

    FragmentTransaction(android.app.FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    /** Replaces the fragment in a container. */
    public FragmentTransaction a(int containerId, s fragment) {
        transaction.replace(containerId, fragment);
        return this;
    }

    /** Commits. */
    public int b() {
        return transaction.commit();
    }
}
