/*
 * Click handler that forwards every click to the owning ExerciseFragment's toggleWorkout,
 * whichever view was clicked.
 */
package com.jalvino.downup;

import android.view.View;

class WorkoutClickListener implements View.OnClickListener {
    final ExerciseFragment mainActivity;

    WorkoutClickListener(ExerciseFragment activity) {
        mainActivity = activity;
    }

    @Override
    public void onClick(View v) {
        mainActivity.toggleWorkout();
    }
}
