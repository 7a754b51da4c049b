/*
 * Lets the user set a time in minutes and seconds with step buttons and saves it to the shared
 * AppState. The constructor copies the last saved minutes and seconds, each up or down method
 * changes them with wraparound and redraws the text, and saveTime writes them back, either when
 * the display is tapped or when the second menu item opens the info screen. Starting from 0 to 60
 * minutes and 0 to 59 seconds, every step keeps the time within those ranges.
 */
package com.jalvino.downup;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

public class TimerSetActivity extends ActionBarActivity
{
    AppState appState;
    private TextView timeView;
    long minutes;
    long seconds;

    public TimerSetActivity()
    {
        appState = AppState.getInstance();
        // Read at construction, before onCreate, so the screen opens on the last saved value;
        // nothing is written back until saveTime runs.
        minutes = appState.getMinutes();
        seconds = appState.getSeconds();
    }

    private void updateDisplay()
    {
        // Minutes above 9 print as they are and smaller ones get a leading 0, while seconds always
        // use two digits: 5 min 7 s shows 05:07, 12 min 3 s shows 12:03 and 60 min shows 60:00.
        if (minutes > 9L)
        {
            timeView.setText((new StringBuilder()).append(String.format("%d", new Object[] {
                Long.valueOf(minutes)
            })).append(":").append(String.format("%02d", new Object[] {
                Long.valueOf(seconds)
            })).toString());
            return;
        } else
        {
            timeView.setText((new StringBuilder()).append("0").append(String.format("%d", new Object[] {
                Long.valueOf(minutes)
            })).append(":").append(String.format("%02d", new Object[] {
                Long.valueOf(seconds)
            })).toString());
            return;
        }
    }

    /**
     * Each public step method takes one View, the form that a layout's android:onClick attribute
     * calls. This one lowers minutes by one and wraps 0 to 59, leaving seconds alone.
     */
    public void downMin(View view)
    {
        if (minutes > 0L)
        {
            minutes = minutes - 1L;
        } else
        {
            minutes = 59L;
        }
        updateDisplay();
    }

    public void downSecond(View view)
    {
        // When seconds are 0 it borrows a minute, so 3:00 becomes 2:59, and at 0:00 it wraps to
        // 60:00.
        if (seconds > 0L)
        {
            seconds = seconds - 1L;
        } else
        if (seconds <= 0L && minutes >= 1L)
        {
            seconds = 59L;
            minutes = minutes - 1L;
        } else
        if (seconds == 0L && minutes < 1L)
        {
            seconds = 0L;
            minutes = 60L;
        } else
        if (seconds > 10L)
        {
            seconds = seconds - 10L;
        }
        updateDisplay();
    }

    public void downTenMin(View view)
    {
        // At 10 minutes or fewer the step wraps by adding 50 instead: 10 becomes 60, 3 becomes 53
        // and 0 becomes 50.
        if (minutes > 10L)
        {
            minutes = minutes - 10L;
        } else
        {
            minutes = minutes + 50L;
        }
        updateDisplay();
    }

    public void downTenSecond(View view)
    {
        // Below 10 seconds the step borrows a minute and adds 50 seconds, so 2:05 becomes 1:55,
        // while 0:05 wraps to 59:55.
        if (seconds >= 10L && minutes >= 0L)
        {
            seconds = seconds - 10L;
        } else
        if (seconds >= 0L && minutes <= 0L)
        {
            minutes = 59L;
            seconds = seconds + 50L;
        } else
        {
            minutes = minutes - 1L;
            seconds = seconds + 50L;
        }
        updateDisplay();
    }

    /**
     * The only place that writes minutes and seconds to AppState; saveAndExit and the second menu
     * item both call it.
     */
    public void saveTime()
    {
        appState.setMinutes(minutes);
        appState.setSeconds(seconds);
    }

    /**
     * Zeroes only the time on screen; AppState keeps its old value until saveTime runs.
     */
    public void resetTime()
    {
        System.out.println("Minutes: " + minutes);
        System.out.println("Seconds: " + seconds);
        minutes = 0L;
        seconds = 0L;
        updateDisplay();
    }

    public void saveAndExit()
    {
        // Saves before finish, so AppState holds the new time once this screen closes.
        saveTime();
        System.out.println("Open Main Activity");
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.activity_timer_set);
        System.out.println("Timer Set Created");
        timeView = (TextView)findViewById(R.id.timerView);
        // updateDisplay then replaces this text with the padded form.
        timeView.setText(minutes + ":" + seconds);
        updateDisplay();
        // Tapping the time itself saves it and closes the screen.
        timeView.setOnClickListener(new TimerDoneClickListener(this));
        bundle = getIntent().getExtras();
        if (bundle != null)
        {
            bundle.getString("new_variable_name");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(com.jalvino.downup.R.menu.timerset, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuitem)
    {
        int i = menuitem.getItemId();
        // The first item resets the time to 0:00; the second saves and opens the info screen,
        // while this screen stays open beneath it.
        if (i == R.id.action_example)
        {
            System.out.println("Debug Reset");
            resetTime();
        } else
        if (i == R.id.action_settings)
        {
            System.out.println("Debug Back");
            saveTime();
            startActivity(new Intent(this, info.class));
        } else
        {
            return super.onOptionsItemSelected(menuitem);
        }
        return true;
    }

    public void upMin(View view)
    {
        // Wraps 59 to 0; at 60 the subtraction gives 1.
        if (minutes < 59L)
        {
            minutes = minutes + 1L;
        } else
        {
            minutes = minutes - 59L;
        }
        updateDisplay();
    }

    public void upSecond(View view)
    {
        // Carries into minutes at 59 seconds, so 1:59 becomes 2:00 and 59:59 becomes 60:00; from
        // 60 minutes any tap wraps to 0:00.
        if (seconds < 59L && minutes < 60L)
        {
            seconds = seconds + 1L;
            updateDisplay();
        } else
        if (minutes >= 60L)
        {
            seconds = 0L;
            minutes = minutes - 60L;
        } else
        {
            seconds = 0L;
            minutes = minutes + 1L;
        }
        updateDisplay();
    }

    public void upTenMin(View view)
    {
        boolean flag1 = true;
        // Below 50 minutes it adds 10. Exactly 50:00 goes to 60:00, and any other time from 50
        // minutes up loses 50 minutes, so 50:30 becomes 0:30 and 55:00 becomes 5:00.
        if (minutes < 50L)
        {
            minutes = minutes + 10L;
        } else
        {
            boolean flag;
            if (minutes == 50L)
            {
                flag = true;
            } else
            {
                flag = false;
            }
            if (seconds != 0L)
            {
                flag1 = false;
            }
            if ((flag & flag1))
            {
                minutes = minutes + 10L;
            } else
            if (minutes >= 50L && seconds > 0L)
            {
                minutes = minutes - 50L;
            } else
            {
                minutes = minutes - 50L;
            }
        }
        updateDisplay();
    }

    public void upTenSecond(View view)
    {
        // 1:45 becomes 1:55 and 1:50 carries to 2:00; at 59 minutes the carry wraps, so 59:50
        // becomes 0:00, and at 60 minutes or more the next tap wraps to 0:00 as upSecond does.
        if (seconds < 50L && minutes < 60L)
        {
            seconds = seconds + 10L;
        } else
        if (minutes >= 60L)
        {
            seconds = 0L;
            minutes = minutes - 60L;
        } else
        if (minutes >= 59L)
        {
            minutes = minutes - 59L;
            seconds = seconds - 50L;
        } else
        {
            minutes = minutes + 1L;
            seconds = seconds - 50L;
        }
        updateDisplay();
    }
}
