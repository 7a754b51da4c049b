/*
 * Drives ExerciseFragment's timed workout by advancing Robolectric's main-looper clock through
 * AppHarness's idle and idleUntil, then checks pictures, sounds, counts, stats and dialogs.
 * Pictures are compared by the resource id a drawable was made from, and a sound counts as played
 * once its player has left PREPARED. Some tests set the fragment's fields and run timerTask
 * directly to read one phase's length.
 */
package com.jalvino.downup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.ImageView;
import android.widget.SeekBar;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

public class WorkoutTest extends AppHarness {

    private static int image(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /**
     * A prepared player stays PREPARED until started, so any other state means it played or was
     * released.
     */
    private static boolean played(MediaPlayer sound) {
        return shadowOf(sound).getState() != ShadowMediaPlayer.State.PREPARED;
    }

    /**
     * Set before start so the fragment reads the time when it is created.
     */
    private ExerciseFragment startWith(long seconds) throws Exception {
        AppState.getInstance().setSeconds(seconds);
        start();
        return exercise();
    }

    @Test
    public void workoutPacesRepsCountsDownAndEnds() throws Exception {
        ExerciseFragment pushUps = startWith(10);
        pushUps.playButton.performClick();
        assertEquals(R.drawable.pushdown2, image(pushUps.exerciseImage));
        assertEquals(R.drawable.stop2, image(pushUps.playButton));
        // The longs compare as doubles within 150 ms, since the clock moves in 10 ms steps: 5000
        // ms to reach 00:05, then 2000 more for the first up picture.
        assertEquals(5000, idleUntil(() -> pushUps.timerView.getText().toString().equals("00:05")), 150);
        assertEquals(2000, idleUntil(() -> image(pushUps.exerciseImage) == R.drawable.pushup2), 150);
        assertEquals(1, AppState.getInstance().getPushUpCount());
        assertTrue(played(pushUps.upSound));
        // 1650 ms up is the push-up time at difficulty 0, the first cell of upMillis below.
        assertEquals(1650, idleUntil(() -> image(pushUps.exerciseImage) == R.drawable.pushdown2), 150);
        idleUntil(() -> pushUps.idle);
        assertTrue(played(pushUps.successSound));
        assertEquals("Workout Complete", toast());
        // A 10 s workout ends with two reps counted.
        assertEquals("Workout Complete, you've just done 2 pushups, want to share?",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertEquals(R.drawable.play2, image(pushUps.playButton));
        // After the end the display returns to the set time, and the full 10000 ms goes to push-up
        // time.
        assertEquals("00:10", pushUps.timerView.getText().toString());
        assertEquals(10000, AppState.getInstance().getPushUpTime());
    }

    @Test
    public void mutedWorkoutPlaysNoSound() throws Exception {
        ExerciseFragment pushUps = startWith(10);
        home();
        // Muted from the menu: reps still count, but upSound never leaves PREPARED.
        tap(menuItem(R.id.action_settings));
        pushUps.playButton.performClick();
        idle(7500);
        assertEquals(1, pushUps.pushupCount);
        assertFalse(played(pushUps.upSound));
    }

    @Test
    public void playNeedsFiveSeconds() throws Exception {
        // Under 5 s, play is refused and the button keeps its play picture.
        ExerciseFragment pushUps = startWith(4);
        pushUps.playButton.performClick();
        assertEquals("Enter 5 Seconds or More", toast());
        assertEquals(R.drawable.play2, image(pushUps.playButton));
    }

    @Test
    public void stopAddsTheTimeDoneToTheStats() throws Exception {
        ExerciseFragment pushUps = startWith(30);
        pushUps.playButton.performClick();
        idle(4000);
        pushUps.playButton.performClick();
        assertEquals(R.drawable.play2, image(pushUps.playButton));
        // Stopping after 4000 ms of clock adds 3000 ms to both totals with no rep yet; the display
        // then stays at 00:27 as the clock runs on.
        assertEquals(0, AppState.getInstance().getPushUpCount());
        assertEquals(3000, AppState.getInstance().getTotalTime());
        assertEquals(3000, AppState.getInstance().getPushUpTime());
        idle(10000);
        assertEquals("00:27", pushUps.timerView.getText().toString());
    }

    @Test
    public void leavingTheScreenStopsTheWorkout() throws Exception {
        ExerciseFragment pushUps = startWith(30);
        MediaPlayer up = pushUps.upSound;
        pushUps.playButton.performClick();
        idle(4000);
        controller.pause();
        assertFalse(pushUps.running);
        assertEquals(R.drawable.play2, image(pushUps.playButton));
        assertEquals(3000, AppState.getInstance().getPushUpTime());
        controller.resume();
        // By resume, the old up sound has been released and a new prepared one is in place;
        // destroy releases that one too.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(up).getState());
        assertEquals(ShadowMediaPlayer.State.PREPARED, shadowOf(pushUps.upSound).getState());
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(pushUps.upSound).getState());
    }

    @Test
    public void shareSendsTheRepsDone() throws Exception {
        ExerciseFragment pushUps = startWith(6);
        pushUps.playButton.performClick();
        idle(7500);
        // The negative button of the end dialog is the share action.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(0);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("I've just completed 1 pushups using #JalviNo", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void sliderSetsTheDownTimeAndLettingGoStopsAWorkout() throws Exception {
        ExerciseFragment pushUps = startWith(30);
        SeekBar slider = (SeekBar) activity.findViewById(R.id.seekBar);
        // Progress 45 shows 4 and holds the down picture for 4500 ms; 10 gives 3000 ms and 120
        // gives 12000 ms.
        slider.setProgress(45);
        assertEquals("4", pushUps.sliderLabel.getText().toString());
        assertEquals(45, AppState.getInstance().getSliderSetting());
        pushUps.playButton.performClick();
        assertEquals(4500, idleUntil(() -> image(pushUps.exerciseImage) == R.drawable.pushup2), 150);
        // setProgress fires no touch callbacks, so letting go is done by calling the listener
        // directly.
        shadowOf(slider).getOnSeekBarChangeListener().onStopTrackingTouch(slider);
        assertEquals("Slider changed, press play to restart the workout", toast());
        assertEquals(R.drawable.play2, image(pushUps.playButton));
        slider.setProgress(10);
        pushUps.playButton.performClick();
        assertEquals(3000, idleUntil(() -> image(pushUps.exerciseImage) == R.drawable.pushup2), 150);
        slider.setProgress(120);
        // The slider value survives recreation and sets the new fragment's timing.
        controller.recreate();
        activity = controller.get();
        ExerciseFragment again = exercise();
        assertEquals(120, ((SeekBar) activity.findViewById(R.id.seekBar)).getProgress());
        again.playButton.performClick();
        assertEquals(12000, idleUntil(() -> image(again.exerciseImage) == R.drawable.pushup2), 150);
    }

    @Test
    public void upTimeFollowsExerciseAndDifficulty() throws Exception {
        ExerciseFragment fragment = startWith(0);
        // Rows 0 to 3 set exerciseType 0 to 3 with circuitType -3 to 0; rows 4 and 5 keep
        // exerciseType 3 with circuitType 1 and 2. Columns are difficulties 0, 1 and 2.
        long[][] upMillis = {{1650, 950, 600}, {2250, 1500, 900}, {1750, 1100, 750},
                {1750, 1250, 950}, {2250, 1600, 1050}, {2650, 1900, 1350}};
        for (int row = 0; row < upMillis.length; row++) {
            fragment.exerciseType = Math.min(row, 3);
            fragment.circuitType = row - 3;
            for (int difficulty = 0; difficulty < 3; difficulty++) {
                AppState.getInstance().setDifficulty(difficulty);
                // Reset before each run so one direct call of timerTask sets phaseDuration for
                // this exercise and difficulty.
                fragment.paused = false;
                fragment.phaseDuration = 0;
                fragment.endTime = System.currentTimeMillis() + 60000;
                fragment.timerTask.run();
                assertEquals(upMillis[row][difficulty], fragment.phaseDuration);
            }
        }
    }

    @Test
    public void legRaisesAndSquatsHaveTheirOwnImagesTimingsAndCounts() throws Exception {
        savedPro();
        AppState.getInstance().setSeconds(30);
        start();
        // Each row gives drawer position, first picture, second picture and the ms to go back; the
        // times equal upMillis' first column for rows 1 and 2.
        int[][] expected = {{1, R.drawable.legup, R.drawable.legdown, 2250}, {2, R.drawable.squatdown2, R.drawable.squatup2, 1750}};
        for (int[] exercise : expected) {
            select(exercise[0]);
            ExerciseFragment fragment = exercise();
            fragment.playButton.performClick();
            assertEquals(exercise[1], image(fragment.exerciseImage));
            // The second picture shows 7000 ms after play, as in the push-up workout.
            assertEquals(7000, idleUntil(() -> image(fragment.exerciseImage) == exercise[2]), 150);
            assertEquals(exercise[3], idleUntil(() -> image(fragment.exerciseImage) == exercise[1]), 150);
            // Stopped before switching, so each section adds just one rep.
            fragment.playButton.performClick();
        }
        assertEquals(1, AppState.getInstance().getLegRaiseCount());
        assertEquals(1, AppState.getInstance().getSquatCount());
        assertEquals(0, AppState.getInstance().getPushUpCount());
    }

    @Test
    public void randomiserNeverRepeatsAnExercise() throws Exception {
        savedPro();
        AppState.getInstance().setMinutes(1);
        start();
        select(3);
        ExerciseFragment randomiser = exercise();
        ((SeekBar) activity.findViewById(R.id.seekBar)).setProgress(0);
        randomiser.playButton.performClick();
        // circuitReps counts picks and circuitType is the current pick; each change of count must
        // bring a different type.
        int picks = randomiser.circuitReps;
        int last = randomiser.circuitType;
        while (!randomiser.idle) {
            idle(100);
            if (randomiser.circuitReps != picks) {
                assertNotEquals(last, randomiser.circuitType);
                picks = randomiser.circuitReps;
                last = randomiser.circuitType;
            }
        }
        // A one-minute workout must make more than five picks, and the end dialog reports that
        // count.
        assertTrue(picks > 5);
        assertEquals("Workout Complete, you've just done " + picks + " circuit reps, want to share?",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }
}
