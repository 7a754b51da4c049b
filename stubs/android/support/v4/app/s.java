package android.support.v4.app;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the support library's Fragment, under its shrunk name. It hands on to the
 * framework's android.app.Fragment: each lifecycle call of the framework reaches the shrunk member
 * that the app's fragments override, and each shrunk call they make goes to the framework.
 */
public class s extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        a(activity);
    }

    public void a(Activity activity) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        c(savedInstanceState);
    }

    public void c(Bundle savedInstanceState) {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        d(savedInstanceState);
    }

    public void d(Bundle savedInstanceState) {
    }

    @Override
    public void onResume() {
        super.onResume();
        k();
    }

    public void k() {
    }

    @Override
    public void onPause() {
        super.onPause();
        l();
    }

    public void l() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        o();
    }

    public void o() {
    }

    @Override
    public void onDetach() {
        super.onDetach();
        q();
    }

    public void q() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        f(outState);
    }

    public void f(Bundle outState) {
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        a(menu, inflater);
    }

    public void a(Menu menu, MenuInflater inflater) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return a(item);
    }

    public boolean a(MenuItem item) {
        return false;
    }

    public final Context b() {
        return getActivity();
    }

    public final FragmentActivity c() {
        return (FragmentActivity) getActivity();
    }

    public final Resources d() {
        return getResources();
    }

    /** Null before the fragment is attached, as the framework's fragment manager is. */
    public final ac e() {
        return getFragmentManager() == null ? null : new ac(getFragmentManager());
    }

    public final boolean g() {
        return isAdded();
    }

    public final String a(int resId) {
        return getString(resId);
    }

    public void a(Intent intent) {
        startActivity(intent);
    }

    public void b(boolean hasMenu) {
        setHasOptionsMenu(hasMenu);
    }
}
