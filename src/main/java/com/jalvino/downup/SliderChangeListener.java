/*
 * Keeps ExerciseFragment's slider fields in step with the seek bar: each move updates the label
 * and AppState, and a release commits the value and stops a running workout so the new down-phase
 * length applies from the next start.
 */
package com.jalvino.downup;

import android.widget.SeekBar;
import android.widget.Toast;

class SliderChangeListener implements SeekBar.OnSeekBarChangeListener {
    final ExerciseFragment fragment;

    SliderChangeListener(ExerciseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        this.fragment.sliderSetting = progress;
        this.fragment.sliderProgress = progress;
        // The label shows whole seconds: progress 45 shows 4.
        this.fragment.sliderLabel.setText("" + this.fragment.sliderProgress / 10);
        this.fragment.workoutData.setSliderSetting(this.fragment.sliderSetting);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        this.fragment.sliderValue = this.fragment.sliderSetting;
        System.out.println("Debug number: " + this.fragment.phaseDuration);
        // A release below 3 seconds is raised to 30, so releasing at 20 shows 3 in the label.
        if (this.fragment.sliderProgress <= 30) {
            System.out.println("Debug under 3");
            this.fragment.sliderProgress = 30;
        }

        this.fragment.phaseDuration = this.fragment.sliderProgress;
        this.fragment.sliderLabel.setText("" + this.fragment.sliderProgress / 10);
        // A running workout is stopped; on the next start, startNewPhase recomputes phaseDuration
        // from sliderProgress.
        if (this.fragment.running) {
            if (this.fragment.workoutData.getSoundLevel() == 1) {
                this.fragment.upSound.start();
            }

            this.fragment.stopWorkout();
            this.fragment.toast = Toast.makeText(this.fragment.getActivity(), "Slider changed, press play to restart the workout", Toast.LENGTH_SHORT);
            this.fragment.toast.show();
        }

    }
}
