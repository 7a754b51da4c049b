/*
 * Checks MainActivity's drawer, menu and sections through AppHarness, which resets AppState and
 * binds the store before each test. Each test starts the activity and drives it with home, tap and
 * select. It then reads titles, menu items, preferences and the shown ExerciseFragment; the last
 * test builds the help screen on its own.
 */
package com.jalvino.downup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

public class MainActivityTest extends AppHarness {

    private View drawer() {
        return activity.findViewById(R.id.navigation_drawer);
    }

    @Test
    public void firstStartOpensTheDrawerOverPushUps() throws Exception {
        // Set before start so the first fragment reads them and shows 02:05.
        AppState.getInstance().setMinutes(2);
        AppState.getInstance().setSeconds(5);
        start();
        assertEquals("Workout Timer", activity.getSupportActionBar().getTitle());
        // On a first start, with navigation_drawer_learned unset, the drawer starts open.
        assertTrue(AppStart.drawerOpen(activity));
        ExerciseFragment pushUps = exercise();
        assertEquals("02:05", pushUps.timerView.getText().toString());
        assertEquals(View.VISIBLE, pushUps.proBadge.getVisibility());
        assertTrue(ShadowLog.getLogsForTag("analytics").get(0).msg.startsWith("Image~idek"));
        // Closing the drawer switches the title from the app name to the section's name.
        home();
        assertEquals("Push Ups", activity.getSupportActionBar().getTitle());
    }

    @Test
    public void menuTogglesMuteCyclesDifficultyAndOpensHelp() throws Exception {
        start();
        home();
        // The settings item toggles sound: level 0 shows "Unmute" and level 1 shows "Mute".
        tap(menuItem(R.id.action_settings));
        assertEquals("Unmute", menuItem(R.id.action_settings).getTitle());
        assertEquals(0, AppState.getInstance().getSoundLevel());
        tap(menuItem(R.id.action_settings));
        assertEquals("Mute", menuItem(R.id.action_settings).getTitle());
        assertEquals(1, AppState.getInstance().getSoundLevel());
        // Difficulty cycles Easy, Medium, Hard, so three taps from Easy return to 0.
        for (String level : new String[] {"Medium", "Hard", "Easy"}) {
            tap(menuItem(R.id.action_difficulty));
            assertEquals(level, menuItem(R.id.action_difficulty).getTitle());
        }
        assertEquals(0, AppState.getInstance().getDifficulty());
        tap(menuItem(R.id.action_example));
        assertEquals(info.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void drawerOpensAndClosesAndItsFirstOpeningIsRemembered() throws Exception {
        start();
        // While the drawer is open, action_example is in the menu and action_settings is not.
        assertNotNull(menuItem(R.id.action_example));
        assertNull(menuItem(R.id.action_settings));
        home();
        assertFalse(AppStart.drawerOpen(activity));
        assertNotNull(menuItem(R.id.action_settings));
        // Closing the drawer does not set the preference; opening it by hand does.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("navigation_drawer_learned", false));
        home();
        assertTrue(AppStart.drawerOpen(activity));
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("navigation_drawer_learned", false));
        assertEquals("Workout Timer", activity.getSupportActionBar().getTitle());
        // A later activity reads the stored preference and starts with the drawer closed.
        MainActivity later = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(AppStart.drawerOpen(later));
    }

    @Test
    public void selectedPositionSurvivesRecreation() throws Exception {
        // Sections 1 to 4 need PRO, as lockedSectionsNeedPro checks.
        savedPro();
        start();
        select(1);
        // Recreation goes through saved state; the checked position, the fragment and the title
        // must all come back.
        controller.recreate();
        activity = controller.get();
        assertEquals(1, ((ListView) drawer()).getCheckedItemPosition());
        assertEquals(1, exercise().exerciseType);
        assertFalse(AppStart.drawerOpen(activity));
        assertEquals("Leg Raises", activity.getSupportActionBar().getTitle());
        select(4);
        controller.recreate();
        activity = controller.get();
        assertEquals(4, ((ListView) drawer()).getCheckedItemPosition());
        assertEquals("Stats", activity.getSupportActionBar().getTitle());
    }

    @Test
    public void lockedSectionsNeedPro() throws Exception {
        start();
        ExerciseFragment shown = exercise();
        // Each locked position shows the toast and leaves the same fragment instance in place.
        for (int position = 1; position <= 4; position++) {
            select(position);
            assertEquals("Purchase PRO version to proceed", toast());
            assertSame(shown, exercise());
        }
    }

    @Test
    public void helpScreenButtonsEachAct() {
        // Built without start, so neither the store nor MainActivity is involved.
        info help = Robolectric.buildActivity(info.class).setup().get();
        help.findViewById(R.id.firstButton).performClick();
        assertTrue(help.infoText.getText().toString().contains("slider"));
        help.findViewById(R.id.secondButton).performClick();
        assertTrue(help.infoText.getText().toString().startsWith("PRO adds"));
        help.findViewById(R.id.aboutButton).performClick();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }
}
