/*
 * Runs a timed workout screen. The play button starts a countdown, and a TimerRunnable posted on
 * the handler moves the exercise image between a down phase and an up phase: the slider sets the
 * down phase's length and the difficulty setting sets the up phase's length. Each entry into the
 * up phase during a run counts a rep in this fragment's session fields and in the shared AppState,
 * then writes the totals to SharedPreferences. saveTimerState copies minutes, seconds and the
 * slider setting into AppState so a recreated fragment gets them back. Stopping, pausing the
 * fragment or reaching zero adds the elapsed time to per-exercise and total time, and exercise
 * type 3 is a circuit that picks a different exercise for each down phase.
 */
package com.jalvino.downup;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.jalvino.downup.billing.BillingException;
import com.jalvino.downup.billing.BillingHelper;
import com.jalvino.downup.billing.PurchaseFinishedListener;
import com.jalvino.downup.billing.Purchase;
import com.jalvino.downup.billing.QueryInventoryListener;

import java.util.Random;

public class ExerciseFragment extends Fragment {
    /**
     * Shared singleton that holds minutes, seconds, slider setting, counts, times, sound level,
     * difficulty and pro status; the reads and writes below go through it.
     */
    final AppState workoutData = AppState.getInstance();
    /**
     * Countdown length in milliseconds, captured by computeTotalTime only while not running;
     * accumulateTime subtracts the time still left from it to get the time spent.
     */
    private long presetMillis;
    /**
     * 0 pushups, 1 leg raises, 2 squats, 3 circuit, as the messages in the switches below show.
     */
    int exerciseType;
    /**
     * Reps since the last toggleWorkout, shown in the completion dialog and share text; lifetime
     * totals live in AppState.
     */
    int pushupCount;
    int legRaiseCount;
    int squatCount;
    private long leftoverMillis;
    boolean isPro;
    boolean circuitMode;
    /**
     * idle means no countdown is in progress, so play starts one; running gates rep counting and
     * the up sound; paused is true during the up phase and tells TimerRunnable which phase switch
     * comes next.
     */
    boolean idle;
    boolean running;
    boolean paused;
    long minutes;
    /**
     * Circuit exercise seen on the previous tick, written by TimerRunnable; in a new fragment it
     * is 0, so the first circuit pick is 1 or 2.
     */
    int lastCircuitType;
    long seconds;
    long savedMinutes;
    long savedSeconds;
    /**
     * sliderValue is the position committed when the seek bar is released, sliderSetting follows
     * every move and is saved to AppState, and sliderProgress is the live value in tenths of a
     * second that startNewPhase uses.
     */
    long sliderValue;
    /**
     * Milliseconds after a circuit down phase starts before the new exercise's down image appears,
     * set by TimerRunnable from the previous and current exercise.
     */
    int cueDelay;
    /**
     * Countdown length from minutes and seconds; during a run it holds the time left at the last
     * computeTotalTime call.
     */
    long totalMillis;
    long cueTimeLeft;
    long upRemaining;
    long sliderSetting;
    /**
     * pickRandomExercise draws from circuitOffset up to circuitOffset + circuitCount - 1, so 0 to
     * 2 with these values.
     */
    private int circuitCount = 3;
    private int circuitOffset = 0;
    int circuitReps;
    int sliderProgress;
    int soundSetting = 1;
    int circuitType;
    TextView timerView;
    TextView sliderLabel;
    ImageView proBadge;
    ImageView exerciseImage;
    ImageButton playButton;
    Toast toast;
    /**
     * Start time and length in milliseconds of the current phase; TimerRunnable switches phase
     * once phaseStart + phaseDuration has passed.
     */
    long phaseStart;
    long phaseDuration;
    MediaPlayer upSound;
    private MediaPlayer downSound;
    MediaPlayer successSound;
    FragmentManager fragmentManager;
    Resources resources;
    private View rootView;
    private Tracker tracker;
    BillingHelper billingHelper;
    /**
     * Wall-clock time at which the countdown reaches zero, set by startWorkout.
     */
    long endTime;
    final Handler handler = new Handler();
    /**
     * This runnable reposts itself, so removeCallbacks with this field stops the whole tick loop.
     */
    final Runnable timerTask = new TimerRunnable(this);
    PurchaseFinishedListener purchaseListener = new PurchaseUpdateListener(this);
    QueryInventoryListener inventoryListener = new InventoryQueryListener(this);
    String shareText;

    /**
     * Reads the last saved timer values from AppState so a recreated fragment starts with the same
     * settings.
     */
    public ExerciseFragment() {
        this.minutes = workoutData.getMinutes();
        this.seconds = workoutData.getSeconds();
        this.sliderSetting = workoutData.getSliderSetting();
        this.fragmentManager = this.getFragmentManager();
    }

    /**
     * Enters the up phase; paused is set before showUpPosition so that TimerRunnable switches back
     * to the down phase next.
     */
    final void pauseAtTop() {
        this.paused = true;
        this.showUpPosition();
    }

    /**
     * Starts a down phase lasting the slider value times 100 ms, with a floor of 3000 ms: progress
     * 50 gives 5000 ms, and progress 20 gives 2000 ms, which is raised to 3000 ms.
     */
    final void startNewPhase() {
        this.phaseStart = System.currentTimeMillis();
        System.out.println(this.sliderValue);
        this.phaseDuration = this.sliderProgress;
        this.phaseDuration = this.phaseDuration * 100L;
        System.out.println(this.phaseDuration);
        System.out.println("New Random Number is " + this.phaseDuration);
        if (this.phaseDuration < 3000L) {
            this.phaseDuration = 3000L;
        }

        // Keeps the saved slider setting equal to the value committed on the last release of the
        // seek bar.
        this.sliderSetting = this.sliderValue;
    }

    /**
     * Reports this session's count for the current exercise type; the Share button builds and
     * sends matching text through ShareDialogListener.
     */
    final void showCompletionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.getContext(), AlertDialog.THEME_HOLO_LIGHT);
        switch (this.exerciseType) {
            case 0:
                builder.setMessage("Workout Complete, you've just done " + this.pushupCount + " pushups, want to share?");
                break;
            case 1:
                builder.setMessage("Workout Complete, you've just done " + this.legRaiseCount + " leg raises, want to share?");
                break;
            case 2:
                builder.setMessage("Workout Complete, you've just done " + this.squatCount + " squats, want to share?");
                break;
            case 3:
                builder.setMessage("Workout Complete, you've just done " + this.circuitReps + " circuit reps, want to share?");
        }

        builder.setCancelable(true);
        builder.setInverseBackgroundForced(true);
        builder.setNegativeButton("Share", new ShareDialogListener(this));
        builder.create().show();
    }

    /**
     * Saves the pro flag and the lifetime count of the exercise just done to a private preference
     * file (mode 0); in circuit mode it writes only the count of the current circuit exercise, and
     * the key crunchesReps holds leg raise totals.
     */
    final void saveReps() {
        SharedPreferences sharedPref = this.getContext().getSharedPreferences("myData", 0);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean("isPro", this.workoutData.isPro());

        switch (this.exerciseType) {
            case 0:
                editor.putInt("pushupReps", this.workoutData.getPushUpCount());
                break;
            case 1:
                editor.putInt("crunchesReps", this.workoutData.getLegRaiseCount());
                break;
            case 2:
                editor.putInt("squatReps", this.workoutData.getSquatCount());
                break;
            case 3:
                switch (this.circuitType) {
                    case 0:
                        editor.putInt("pushupReps", this.workoutData.getPushUpCount());
                        editor.apply();
                        return;
                    case 1:
                        editor.putInt("crunchesReps", this.workoutData.getLegRaiseCount());
                        editor.apply();
                        return;
                    case 2:
                        editor.putInt("squatReps", this.workoutData.getSquatCount());
                        editor.apply();
                        return;
                }
        }
        editor.apply();
    }

    /**
     * Copies the stored pro status and lifetime counts into AppState; a stored count of 0, which
     * is also the result for a missing key, leaves the AppState value as it is.
     */
    private void loadSavedData() {
        SharedPreferences sharedPref = getContext().getSharedPreferences("myData", 0);
        boolean pro = sharedPref.getBoolean("isPro", false);
        this.workoutData.setPro(pro);
        int data = sharedPref.getInt("pushupReps", 0);
        if (data != 0) {
            System.out.println("Debug data loaded");
            this.workoutData.setPushUpCount(data);
        } else {
            System.out.println("Debug data = null");
        }

        data = sharedPref.getInt("crunchesReps", 0);
        if (data != 0) {
            System.out.println("Debug data loaded");
            this.workoutData.setLegRaiseCount(data);
        } else {
            System.out.println("Debug data = null");
        }

        data = sharedPref.getInt("squatReps", 0);
        if (data != 0) {
            System.out.println("Debug data loaded");
            this.workoutData.setSquatCount(data);
        } else {
            System.out.println("Debug data = null");
        }

    }

    /**
     * Adds one rep to the session field, the lifetime total and the AppState session count of the
     * current exercise (of circuitType in circuit mode), then saves through saveReps; circuit reps
     * are counted in pickRandomExercise instead.
     */
    private void countRep() {
        switch (this.exerciseType) {
            case 0:
                this.pushupCount += 1;
                this.workoutData.setPushUpCount(this.workoutData.getPushUpCount() + 1);
                this.workoutData.setSessionPushUpCount(this.workoutData.getSessionPushUpCount() + 1);
                break;
            case 1:
                this.legRaiseCount += 1;
                this.workoutData.setLegRaiseCount(this.workoutData.getLegRaiseCount() + 1);
                this.workoutData.setSessionLegRaiseCount(this.workoutData.getSessionLegRaiseCount() + 1);
                break;
            case 2:
                this.squatCount += 1;
                this.workoutData.setSquatCount(this.workoutData.getSquatCount() + 1);
                this.workoutData.setSessionSquatCount(this.workoutData.getSessionSquatCount() + 1);
                break;
            case 3:
                switch (this.circuitType) {
                    case 0:
                        this.pushupCount += 1;
                        this.workoutData.setPushUpCount(this.workoutData.getPushUpCount() + 1);
                        this.workoutData.setSessionPushUpCount(this.workoutData.getSessionPushUpCount() + 1);
                        this.saveReps();
                        return;
                    case 1:
                        this.legRaiseCount += 1;
                        this.workoutData.setLegRaiseCount(this.workoutData.getLegRaiseCount() + 1);
                        this.workoutData.setSessionLegRaiseCount(this.workoutData.getSessionLegRaiseCount() + 1);
                        this.saveReps();
                        return;
                    case 2:
                        this.squatCount += 1;
                        this.workoutData.setSquatCount(this.workoutData.getSquatCount() + 1);
                        this.workoutData.setSessionSquatCount(this.workoutData.getSessionSquatCount() + 1);
                        this.saveReps();
                        return;
                    default:
                        this.saveReps();
                        return;
                }
        }
        this.saveReps();
    }

    /**
     * Shows the up image; the up sound plays and a rep is counted only while running, so stop
     * paths that clear running first just reset the image. In circuit mode with no run in
     * progress, the quest image is shown.
     */
    final void showUpPosition() {
        if (this.workoutData.getSoundLevel() == 1 && this.running) {
            this.upSound.start();
        }

        System.out.println("Debug go Up");
        switch (this.exerciseType) {
            case 0:
                this.exerciseImage.setImageResource(R.drawable.pushup2);
                break;
            case 1:
                this.exerciseImage.setImageResource(R.drawable.legdown);
                break;
            case 2:
                this.exerciseImage.setImageResource(R.drawable.squatup2);
                break;
            case 3:
                if (this.running) {
                    switch (this.circuitType) {
                        case 0:
                            this.exerciseImage.setImageResource(R.drawable.pushup2);
                            break;
                        case 1:
                            this.exerciseImage.setImageResource(R.drawable.legdown);
                            break;
                        case 2:
                            this.exerciseImage.setImageResource(R.drawable.squatup2);
                    }
                } else {
                    this.exerciseImage.setImageResource(R.drawable.quest);
                }
        }

        if (this.running) {
            this.countRep();
        }
    }

    /**
     * Shows the down image; in circuit mode pickRandomExercise instead chooses the next exercise
     * and shows its starting image, and TimerRunnable swaps in that exercise's down image after
     * cueDelay.
     */
    final void showDownPosition() {
        if (this.workoutData.getSoundLevel() == 1) {
            this.downSound.start();
        }

        System.out.println("Debug go down");
        switch (this.exerciseType) {
            case 0:
                this.exerciseImage.setImageResource(R.drawable.pushdown2);
                break;
            case 1:
                this.exerciseImage.setImageResource(R.drawable.legup);
                break;
            case 2:
                this.exerciseImage.setImageResource(R.drawable.squatdown2);
                break;
            case 3:
                this.pickRandomExercise();
        }
    }

    /**
     * Converts minutes and seconds to totalMillis, so 2 minutes 30 seconds gives 150000;
     * presetMillis is set only when not running, so calls during a run leave accumulateTime's
     * starting point where it was.
     */
    final void computeTotalTime() {
        System.out.println("Minutes: " + this.minutes);
        System.out.println("Seconds: " + this.seconds);
        long minutesInMilli = this.minutes * 60L * 1000L;
        long secondsInMilli = this.seconds * 1000L;
        this.totalMillis = minutesInMilli + secondsInMilli;
        if (!this.running) {
            presetMillis = totalMillis;
            System.out.println("Total time set ");
        }
        System.out.println("Milliseconds: " + (minutesInMilli + secondsInMilli));
    }

    /**
     * Play button handler: it resets the session counts, then starts an idle screen when at least
     * 5000 ms is set, shows a toast when less is set, and stops a running workout while recording
     * its elapsed time.
     */
    final void toggleWorkout() {
        this.circuitReps = 0;
        this.pushupCount = 0;
        this.legRaiseCount = 0;
        this.squatCount = 0;
        // In circuit mode the first exercise is picked before startWorkout, which then skips
        // showDownPosition.
        if (this.circuitMode && this.idle && this.totalMillis >= 5000L) {
            this.pickRandomExercise();
            this.startWorkout();
        } else if (this.idle && this.totalMillis >= 5000L) {
            this.startWorkout();
            System.out.println("It Works");
        } else if (this.idle && this.totalMillis < 5000L) {
            System.out.println("Can't Start");
            this.cancelToast();
            this.toast = Toast.makeText(this.getActivity(), "Enter 5 Seconds or More", Toast.LENGTH_SHORT);
            this.toast.show();
            System.out.println("It Works");
        } else {
            System.out.println("Debug Stop");
            this.cancelToast();
            // computeTotalTime runs while running is still true, so presetMillis keeps the
            // starting length and accumulateTime gets the time spent.
            this.computeTotalTime();
            this.accumulateTime();
            this.saveTimerState();
            // running is cleared before showUpPosition, so stopping does not count a rep.
            this.running = false;
            this.showUpPosition();
            if (this.workoutData.getSoundLevel() == 1) {
                this.upSound.start();
            }
            this.upRemaining = 0L;
            this.cueTimeLeft = 0L;
            this.paused = true;
            this.playButton.setImageDrawable(this.resources.getDrawable(R.drawable.play2));
            this.idle = true;
            this.handler.removeCallbacks(this.timerTask);
        }
    }

    /**
     * Stores the chosen minutes and seconds so the countdown can restore them at the end, starts
     * the first down phase and schedules the first tick.
     */
    private void startWorkout() {
        this.savedMinutes = this.minutes;
        this.savedSeconds = this.seconds;
        this.cancelToast();
        System.out.println("Debug Started");
        if (!this.circuitMode) {
            this.showDownPosition();
        }

        this.playButton.setImageDrawable(this.resources.getDrawable(R.drawable.stop2));
        this.paused = false;
        this.idle = false;
        this.startNewPhase();
        // Must run before running is set, because only then does presetMillis capture the full
        // length.
        this.computeTotalTime();
        this.saveTimerState();
        this.running = true;
        this.endTime = System.currentTimeMillis() + this.totalMillis;
        // The first tick waits 1000 ms, and endTime is pushed back by the same amount: with 60000
        // ms set, endTime is now + 61000, so the first tick shows 1:00.
        this.handler.postDelayed(this.timerTask, 1000L);
        this.endTime += 1000L;
    }

    final void cancelToast() {
        if (this.toast == null) {
            System.out.println("No Toast");
        } else {
            this.toast.cancel();
        }
    }

    /**
     * Pads minutes to two digits: 5 minutes 7 seconds shows 05:07, and 12 minutes 7 seconds shows
     * 12:07.
     */
    final void updateTimerView() {
        if (minutes > 9) {
            timerView.setText(String.format("%d:%02d", minutes, seconds));
        } else {
            timerView.setText(String.format("0%d:%02d", minutes, seconds));
        }
    }

    /**
     * Sets up billing only for non-pro users; the setup result goes to PurchaseSetupListener.
     */
    private void setupBilling() {
        if (!workoutData.isPro()) {
            System.out.println("Debug IAP 1");
            this.billingHelper = new BillingHelper(getActivity(), "BASE64_PUBLIC_KEY_PLACEHOLDER");
            System.out.println("Debug IAP 2" + this.billingHelper);
            Log.d("jalvino", "Starting setup.");
            this.billingHelper.startSetup(new PurchaseSetupListener(this));
        }
    }

    /**
     * Rebuilds the three sound players and view state from AppState and marks the screen idle;
     * onCreateView and onResume both call it, so releaseSounds first frees the players from the
     * earlier call.
     */
    private void initSoundsAndViews() {
        this.circuitMode = this.workoutData.isCircuitMode();
        this.releaseSounds();
        this.successSound = MediaPlayer.create(this.getContext(), R.raw.success);
        this.upSound = MediaPlayer.create(this.getContext(), R.raw.up);
        this.downSound = MediaPlayer.create(this.getContext(), R.raw.down);
        this.sliderLabel = rootView.findViewById(R.id.textViewCore);
        this.exerciseType = this.workoutData.getMode();
        this.sliderSetting = this.workoutData.getSliderSetting();
        this.idle = true;
        this.isPro = this.workoutData.isPro();
        if (this.isPro) {
            this.proBadge.setVisibility(View.INVISIBLE);
        } else {
            this.proBadge.setVisibility(View.VISIBLE);
        }

        System.out.println("Sound" + this.workoutData.getSoundLevel());
        this.timerView = rootView.findViewById(R.id.timerView);
        // Unpadded text; the callers reformat it with updateTimerView.
        this.timerView.setText(this.minutes + ":" + this.seconds);
        this.saveTimerState();
    }

    /**
     * upSound serves as the sign that all three players were created together.
     */
    private void releaseSounds() {
        if (this.upSound != null) {
            this.successSound.release();
            this.upSound.release();
            this.downSound.release();
        }
    }

    /**
     * Reloads minutes and seconds from AppState, refreshes the display and totalMillis, and resets
     * the image.
     */
    private void restoreTimerState() {
        this.minutes = this.workoutData.getMinutes();
        this.seconds = this.workoutData.getSeconds();
        this.timerView = rootView.findViewById(R.id.timerView);
        this.timerView.setText(this.minutes + ":" + this.seconds);
        this.updateTimerView();
        this.computeTotalTime();
        this.showUpPosition();
        this.running = false;
    }

    /**
     * Writes the slider, minutes and seconds back to AppState, where the constructor and
     * restoreTimerState read them.
     */
    final void saveTimerState() {
        this.workoutData.setSliderSetting(this.sliderSetting);
        this.workoutData.setMinutes(this.minutes);
        this.workoutData.setSeconds(this.seconds);
    }

    /**
     * Picks the next circuit exercise, shows its starting image and counts one circuit rep; the
     * reroll loop can only end if circuitCount is at least 2.
     */
    void pickRandomExercise() {
        if (this.workoutData.getSoundLevel() == 1) {
            this.downSound.start();
        }
        Random random = new Random();
        // never pick the same exercise twice in a row
        this.circuitType = random.nextInt(this.circuitCount) + this.circuitOffset;
        while (this.circuitType == this.lastCircuitType) {
            this.circuitType = random.nextInt(this.circuitCount) + this.circuitOffset;
        }

        switch (this.circuitType) {
            case 0:
                this.exerciseImage.setImageResource(R.drawable.pushup2);
                break;
            case 1:
                this.exerciseImage.setImageResource(R.drawable.legdown);
                break;
            case 2:
                this.exerciseImage.setImageResource(R.drawable.squatup2);
        }
        // Each exercise shown counts as one circuit rep, including the first pick in
        // toggleWorkout.
        this.circuitReps += 1;
    }

    /**
     * Offers the pro upgrade; DebugPurchaseClickListener handles the purchase button.
     */
    public void showProDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.getContext(), AlertDialog.THEME_HOLO_LIGHT);
        builder.setMessage("Purchase PRO version to gain access to 2 more exercises as well as a circuit randomiser and statistics! (40% of profits goes to charity to help people with Muscular Dystrophy)");
        builder.setCancelable(true);
        builder.setInverseBackgroundForced(true);
        builder.setPositiveButton("Purchase", new DebugPurchaseClickListener(this));
        builder.create().show();
    }

    /**
     * Adds the time spent (presetMillis minus totalMillis) to the current exercise's time and to
     * the total time in AppState; 150000 preset with 70000 left adds 80000, and circuit mode adds
     * to the total only.
     */
    void accumulateTime() {
        System.out.println("Calculate time");
        this.leftoverMillis = presetMillis - totalMillis;
        System.out.println("Totes:" + this.leftoverMillis);
        System.out.println("Totes2:" + this.totalMillis);
        System.out.println("Totes3:" + this.presetMillis);
        long totalTime = this.workoutData.getTotalTime();
        switch (this.exerciseType) {
            case 0:
                this.workoutData.setPushUpTime(this.workoutData.getPushUpTime() + this.leftoverMillis);
                break;
            case 1:
                this.workoutData.setLegRaiseTime(this.workoutData.getLegRaiseTime() + this.leftoverMillis);
                break;
            case 2:
                this.workoutData.setSquatTime(this.workoutData.getSquatTime() + this.leftoverMillis);
        }

        this.workoutData.setTotalTime(totalTime + this.leftoverMillis);
        this.leftoverMillis = 0L;
        totalTime = this.workoutData.getTotalTime();
        System.out.println("Total secs:" + totalTime);
    }

    /**
     * Stops the tick loop and returns to idle; elapsed time is recorded only if a run was in
     * progress, so a second call, such as onPause after a stop, adds nothing.
     */
    public void stopWorkout() {
        System.out.println("Debug Stopppp?");
        this.cancelToast();
        if (this.running) {
            this.computeTotalTime();
            this.accumulateTime();
            System.out.println("Debug Calc");
        }

        System.out.println("Debug Stop");
        this.saveTimerState();
        this.upRemaining = 0L;
        this.cueTimeLeft = 0L;
        this.playButton.setImageDrawable(this.resources.getDrawable(R.drawable.play2));
        this.idle = true;
        this.handler.removeCallbacks(this.timerTask);
        this.running = false;
        // running is already false here, so this resets the image without counting a rep.
        this.showUpPosition();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.pushup_layout, container, false);
        this.resources = this.getResources();
        System.out.println(this.exerciseImage + " Debug");
        this.exerciseImage = rootView.findViewById(R.id.pushupImage);
        System.out.println("Debug Set Image");
        this.playButton = rootView.findViewById(R.id.playButton);
        this.proBadge = rootView.findViewById(R.id.getProImg);
        this.timerView = rootView.findViewById(R.id.timerView);
        this.proBadge.setOnClickListener(new RefreshClickListener(this));
        this.playButton.setOnClickListener(new WorkoutClickListener(this));
        this.timerView.setOnClickListener(new TimerSetClickListener(this));
        this.initSoundsAndViews();
        this.computeTotalTime();
        this.updateTimerView();
        this.saveTimerState();
        this.tracker = ((ApplicationTracker) this.getActivity().getApplicationContext()).getTracker();
        Log.i("Exercise Fragment", "Setting screen name: idek");
        this.tracker.setScreenName("Image~idek");
        this.tracker.send(new HitBuilders.ScreenViewBuilder().build());
        this.sliderValue = this.sliderSetting;
        final SeekBar seekBar = rootView.findViewById(R.id.seekBar);
        // The slider runs from 0 to 150 tenths of a second, so the down phase can be set up to 15
        // seconds.
        seekBar.setMax(150);
        seekBar.setProgress((int) this.sliderSetting);
        this.sliderProgress = seekBar.getProgress();
        seekBar.setOnSeekBarChangeListener(new SliderChangeListener(this));
        return rootView;
    }

    boolean acknowledgePurchase(Purchase purchase) {
        purchase.getDeveloperPayload();
        return true;
    }

    @Override
    public void onResume() {
        this.restoreTimerState();
        initSoundsAndViews();
        this.updateTimerView();
        this.loadSavedData();
        if (!this.workoutData.isPro()) {
            this.setupBilling();
        } else {
            this.proBadge.setVisibility(View.INVISIBLE);
        }

        super.onResume();
    }

    @Override
    public void onPause() {
        // Stopping here removes pending ticks and records elapsed time before the fragment leaves
        // the screen.
        super.onPause();
        stopWorkout();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.billingHelper != null) {
            try {
                this.billingHelper.dispose();
            } catch (BillingException e) {
                e.printStackTrace();
            }
        }
        this.billingHelper = null;
        this.releaseSounds();
    }
}
