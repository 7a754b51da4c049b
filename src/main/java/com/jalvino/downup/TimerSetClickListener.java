package com.jalvino.downup;

import android.content.Intent;
import android.view.View;

/**
 * Opens TimerSetActivity, using c() as the Intent context, and passes the Intent to a.
 */
class TimerSetClickListener implements View.OnClickListener {
    final ExerciseFragment mainActivity;

    TimerSetClickListener(ExerciseFragment activity) {
        mainActivity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(mainActivity.c(), TimerSetActivity.class);
        mainActivity.a(intent);
    }
}
