package com.jalvino.downup;

import android.content.Intent;
import android.view.View;

/**
 * Opens TimerSetActivity, using getActivity() as the Intent context, and passes the Intent to startActivity.
 */
class TimerSetClickListener implements View.OnClickListener {
    final ExerciseFragment mainActivity;

    TimerSetClickListener(ExerciseFragment activity) {
        mainActivity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(mainActivity.getActivity(), TimerSetActivity.class);
        mainActivity.startActivity(intent);
    }
}
