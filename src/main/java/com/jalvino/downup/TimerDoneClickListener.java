/*
 * Turns a click on the timer display into TimerSetActivity.saveAndExit, which stores the time in
 * AppState and closes the screen.
 */
package com.jalvino.downup;

import android.view.View;

class TimerDoneClickListener
    implements android.view.View.OnClickListener
{

    final TimerSetActivity timerActivity;

    TimerDoneClickListener(TimerSetActivity timersetactivity)
    {
        timerActivity = timersetactivity;
    }

    @Override
    public void onClick(View view)
    {
        System.out.println("Debug Back");
        timerActivity.saveAndExit();
    }
}
