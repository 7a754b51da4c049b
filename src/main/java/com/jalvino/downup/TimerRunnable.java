/*
 * Drives a running workout from the fragment's handler about every 100 ms. Each tick computes the
 * time left until endTime and until the current phase ends, switches between the up and down
 * phases when a phase runs out, updates the displayed time and reposts itself. In circuit mode it
 * also swaps in the current exercise's down image once cueDelay has passed. At zero it plays the
 * success sound, records elapsed time, shows the completion dialog and restores the duration that
 * was set.
 */
package com.jalvino.downup;

import android.widget.Toast;

class TimerRunnable implements Runnable {
    final ExerciseFragment fragment;

    TimerRunnable(ExerciseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Both values are worked out from the clock on every tick rather than counted down, so a
        // late tick does not shift the timer.
        long millisLeft = this.fragment.endTime - System.currentTimeMillis();
        this.fragment.upRemaining = this.fragment.phaseDuration + this.fragment.phaseStart - System.currentTimeMillis();
        if (this.fragment.circuitMode) {
            // the delay before the down image depends on which exercise came before
            switch (this.fragment.circuitType) {
                case 0:
                    // cueDelay is chosen only on the first tick after a new pick, while
                    // lastCircuitType still holds the previous exercise, and kept after that;
                    // going from leg raise (1) to pushup (0) gives 1850 ms.
                    if (this.fragment.lastCircuitType != this.fragment.circuitType) {
                        switch (this.fragment.lastCircuitType) {
                            case 1:
                                this.fragment.cueDelay = 1850;
                                break;
                            case 2:
                                this.fragment.cueDelay = 1350;
                                break;
                        }
                    }
                    break;
                case 1:
                    if (this.fragment.lastCircuitType != this.fragment.circuitType) {
                        switch (this.fragment.lastCircuitType) {
                            case 0:
                                this.fragment.cueDelay = 1950;
                                break;
                            case 2:
                                this.fragment.cueDelay = 2150;
                                break;
                        }
                    }
                    break;
                case 2:
                    if (this.fragment.lastCircuitType != this.fragment.circuitType) {
                        switch (this.fragment.lastCircuitType) {
                            case 0:
                                this.fragment.cueDelay = 1350;
                                break;
                            case 1:
                                this.fragment.cueDelay = 1850;
                                break;
                        }
                    }
                    break;
            }

            // Storing the current exercise makes the next pickRandomExercise choose a different
            // one and makes later ticks of this phase skip the lookup above.
            this.fragment.lastCircuitType = this.fragment.circuitType;
            this.fragment.cueTimeLeft = this.fragment.cueDelay + this.fragment.phaseStart - System.currentTimeMillis();
            // The swap applies only during the down phase: with cueDelay 1850, the down image
            // appears 1850 ms after phaseStart.
            if (this.fragment.cueTimeLeft <= 0L && !this.fragment.paused) {
                switch (this.fragment.circuitType) {
                    case 0:
                        this.fragment.exerciseImage.setImageResource(R.drawable.pushdown2);
                        break;
                    case 1:
                        this.fragment.exerciseImage.setImageResource(R.drawable.legup);
                        break;
                    case 2:
                        this.fragment.exerciseImage.setImageResource(R.drawable.squatdown2);
                }
            }
        }

        // Starts the up phase once the down phase has run out, but none begins in the last 2000 ms
        // of the countdown. Its length comes from the exercise and the difficulty (0 to 2):
        // pushups at difficulty 1 hold for 950 ms, and any other difficulty keeps the previous
        // phaseDuration.
        if (this.fragment.upRemaining <= 0L & !this.fragment.paused & millisLeft >= 2000L) {
            this.fragment.soundSetting = this.fragment.workoutData.getSoundLevel();
            // Resetting phaseStart before pauseAtTop times the up phase from now with the duration
            // chosen below.
            this.fragment.phaseStart = System.currentTimeMillis();
            System.out.println("Go up");
            int difficulty = this.fragment.workoutData.getDifficulty();
            switch (this.fragment.exerciseType) {
                case 0:
                    switch (difficulty) {
                        case 0:
                            this.fragment.phaseDuration = 1650L;
                            break;
                        case 1:
                            this.fragment.phaseDuration = 950L;
                            break;
                        case 2:
                            this.fragment.phaseDuration = 600L;
                    }
                    break;
                case 1:
                    switch (difficulty) {
                        case 0:
                            this.fragment.phaseDuration = 2250L;
                            break;
                        case 1:
                            this.fragment.phaseDuration = 1500L;
                            break;
                        case 2:
                            this.fragment.phaseDuration = 900L;
                    }
                    break;
                case 2:
                    switch (difficulty) {
                        case 0:
                            this.fragment.phaseDuration = 1750L;
                            break;
                        case 1:
                            this.fragment.phaseDuration = 1100L;
                            break;
                        case 2:
                            this.fragment.phaseDuration = 750L;
                    }
                    break;
                case 3:
                    // Circuit mode has its own table for the current exercise; squats at
                    // difficulty 0 give 2650 ms.
                    switch (this.fragment.circuitType) {
                        case 0:
                            switch (difficulty) {
                                case 0:
                                    this.fragment.phaseDuration = 1750L;
                                    break;
                                case 1:
                                    this.fragment.phaseDuration = 1250L;
                                    break;
                                case 2:
                                    this.fragment.phaseDuration = 950L;
                            }
                            break;
                        case 1:
                            switch (difficulty) {
                                case 0:
                                    this.fragment.phaseDuration = 2250L;
                                    break;
                                case 1:
                                    this.fragment.phaseDuration = 1600L;
                                    break;
                                case 2:
                                    this.fragment.phaseDuration = 1050L;
                            }
                            break;
                        case 2:
                            switch (difficulty) {
                                case 0:
                                    this.fragment.phaseDuration = 2650L;
                                    break;
                                case 1:
                                    this.fragment.phaseDuration = 1900L;
                                    break;
                                case 2:
                                    this.fragment.phaseDuration = 1350L;
                            }
                    }
            }

            // Sets paused and shows the up image, which counts a rep because running is true
            // during a workout.
            this.fragment.pauseAtTop();
        } else if (this.fragment.paused && this.fragment.upRemaining <= 0L) {
            this.fragment.soundSetting = this.fragment.workoutData.getSoundLevel();
            this.fragment.computeTotalTime();
            this.fragment.startNewPhase();
            System.out.println("Go down");
            this.fragment.showDownPosition();
            this.fragment.paused = false;
        }

        // Display comes from millisLeft: 83500 ms shows 1:23.
        this.fragment.minutes = millisLeft / 60000L;
        this.fragment.seconds = millisLeft / 1000L % 60L;
        this.fragment.updateTimerView();
        // Reposted before the finish check; removeCallbacks below cancels this post because
        // timerTask is this same instance.
        this.fragment.handler.postDelayed(this, 100L);
        // At millisLeft of -50, integer division gives 0 minutes 0 seconds, so computeTotalTime
        // yields 0 and accumulateTime records the whole preset length.
        if (millisLeft <= 0L) {
            this.fragment.handler.removeCallbacks(this.fragment.timerTask);
            this.fragment.exerciseImage.setImageResource(R.drawable.quest);
            this.fragment.soundSetting = this.fragment.workoutData.getSoundLevel();
            System.out.println("Finished");
            if (this.fragment.workoutData.getSoundLevel() == 1) {
                this.fragment.successSound.start();
            }
            // running is still true here, so showUpPosition also plays the up sound and counts a
            // rep; running is cleared only at the end of this block.
            this.fragment.showUpPosition();
            this.fragment.computeTotalTime();
            this.fragment.accumulateTime();
            this.fragment.upRemaining = 0L;
            this.fragment.cueTimeLeft = 0L;
            this.fragment.paused = true;
            this.fragment.playButton.setImageDrawable(this.fragment.resources.getDrawable(R.drawable.play2));
            this.fragment.idle = true;
            System.out.println("Total: " + this.fragment.totalMillis);
            this.fragment.toast = Toast.makeText(this.fragment.getActivity(), "Workout Complete", Toast.LENGTH_SHORT);
            this.fragment.toast.show();
            this.fragment.showCompletionDialog();
            // saveTimerState first writes the slider and 0:00; the minutes and seconds chosen at
            // start then overwrite them and are shown again, so the next play repeats the same
            // duration.
            this.fragment.saveTimerState();
            this.fragment.workoutData.setMinutes(this.fragment.savedMinutes);
            this.fragment.workoutData.setSeconds(this.fragment.savedSeconds);
            this.fragment.minutes = this.fragment.workoutData.getMinutes();
            this.fragment.seconds = this.fragment.workoutData.getSeconds();
            this.fragment.timerView.setText(this.fragment.minutes + ":" + this.fragment.seconds);
            this.fragment.computeTotalTime();
            this.fragment.updateTimerView();
            this.fragment.running = false;
        }
    }
}
