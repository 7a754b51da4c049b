/*
 * Click handler that only asks the owning ExerciseFragment to show its pro dialog, whichever view
 * was clicked.
 */
package com.jalvino.downup;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
    final ExerciseFragment mainActivity;

    RefreshClickListener(ExerciseFragment activity) {
        mainActivity = activity;
    }

    @Override
    public void onClick(View v) {
        mainActivity.showProDialog();
    }
}
