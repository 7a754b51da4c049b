/*
 * Checks TimerSetActivity. Tapping the exercise timer opens it, its step buttons change minutes
 * and seconds, and tapping the display finishes it and hands the time back to the exercise screen.
 * It also checks how each button wraps at the ends of its range.
 */
package com.jalvino.downup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class TimerSetActivityTest extends AppHarness {

    /**
     * Clicks every Button beside the timer display whose label matches, then returns the display
     * text; with no match the text is unchanged.
     */
    private static String press(TimerSetActivity timer, String button) {
        ViewGroup buttons = (ViewGroup) timer.findViewById(R.id.timerView).getParent();
        for (int i = 0; i < buttons.getChildCount(); i++) {
            if (buttons.getChildAt(i) instanceof Button && ((Button) buttons.getChildAt(i)).getText().equals(button)) {
                buttons.getChildAt(i).performClick();
            }
        }
        return ((TextView) timer.findViewById(R.id.timerView)).getText().toString();
    }

    @Test
    public void tappingTheTimerSetsTheWorkoutTime() throws Exception {
        start();
        exercise().timerView.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        // Pausing here lets the later resume show the time that was set.
        controller.pause();
        TimerSetActivity timer = Robolectric.buildActivity(TimerSetActivity.class, opened).setup().get();
        // From 00:00, the four + buttons build 11:11 and the four - buttons take it back down.
        assertEquals("10:00", press(timer, "+10 min"));
        assertEquals("11:00", press(timer, "+1 min"));
        assertEquals("11:10", press(timer, "+10 s"));
        assertEquals("11:11", press(timer, "+1 s"));
        assertEquals("01:11", press(timer, "-10 min"));
        assertEquals("00:11", press(timer, "-1 min"));
        assertEquals("00:01", press(timer, "-10 s"));
        assertEquals("00:00", press(timer, "-1 s"));
        press(timer, "+1 min");
        assertEquals("01:01", press(timer, "+1 s"));
        timer.findViewById(R.id.timerView).performClick();
        assertTrue(timer.isFinishing());
        controller.resume();
        assertEquals("01:01", exercise().timerView.getText().toString());

        // Without the opening intent it starts at 00:00, while AppState still holds the 1 minute
        // set above.
        timer = Robolectric.buildActivity(TimerSetActivity.class).setup().get();
        shadowOf(timer).clickMenuItem(R.id.action_example);
        assertEquals("00:00", ((TextView) timer.findViewById(R.id.timerView)).getText().toString());
        assertEquals(1, AppState.getInstance().getMinutes());
        // Only after this item does AppState hold 0 minutes; by then the help screen has been
        // opened.
        shadowOf(timer).clickMenuItem(R.id.action_settings);
        assertEquals(0, AppState.getInstance().getMinutes());
        assertEquals(info.class.getName(), shadowOf(timer).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void buttonsWrapAsTheirCommentsGive() {
        TimerSetActivity timer = Robolectric.buildActivity(TimerSetActivity.class).setup().get();
        // Each row gives start minutes, start seconds, button and expected display. 59:00 plus a
        // minute wraps to 00:00 and 0:00 minus a second gives 60:00; 55:00 plus ten minutes gives
        // 05:00, but 50:00 gives 60:00.
        Object[][] wraps = {{59, 0, "+1 min", "00:00"}, {0, 0, "-1 min", "59:00"}, {1, 59, "+1 s", "02:00"},
                {60, 0, "+1 s", "00:00"}, {3, 0, "-1 s", "02:59"}, {0, 0, "-1 s", "60:00"},
                {2, 5, "-10 s", "01:55"}, {0, 5, "-10 s", "59:55"}, {1, 50, "+10 s", "02:00"},
                {59, 50, "+10 s", "00:00"}, {60, 30, "+10 s", "00:00"}, {50, 0, "+10 min", "60:00"},
                {55, 0, "+10 min", "05:00"}, {50, 30, "+10 min", "00:30"}, {10, 0, "-10 min", "60:00"},
                {3, 0, "-10 min", "53:00"}};
        for (Object[] wrap : wraps) {
            timer.minutes = (Integer) wrap[0];
            timer.seconds = (Integer) wrap[1];
            // The message names the failing row's start and button.
            assertEquals(wrap[0] + ":" + wrap[1] + " " + wrap[2], wrap[3], press(timer, (String) wrap[2]));
        }
    }
}
