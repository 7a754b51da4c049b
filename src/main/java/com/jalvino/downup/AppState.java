package com.jalvino.downup;

import android.app.Application;

/**
 * getInstance builds its own object with new, separate from any Application instance the system
 * creates; all state is held in memory and nothing here writes it to storage.
 */
public class AppState extends Application
{

    private int soundLevel;
    private long startTime;
    /**
     * MainActivity uses this flag to remember that a first fragment has been chosen.
     */
    private boolean vibrate;
    private int pushUpCount;
    private int legRaiseCount;
    private int squatCount;
    private int difficulty;
    private int statsCount;
    private int randomCount;
    private long restTime;
    private int mode;
    private long pauseTime;
    private boolean enabled;
    private long duration;
    private boolean pro;
    private long minutes;
    private long seconds;
    private long restSeconds;
    private int crunchCount;
    private static AppState instance = null;

    public AppState()
    {
        // Starts unmuted at level 1, with 70 rest seconds.
        soundLevel = 1;
        restSeconds = 70L;
    }

    /**
     * Synchronized so two threads calling at once still share one instance.
     */
    public static synchronized AppState getInstance()
    {
        if (instance == null)
        {
            instance = new AppState();
        }
        return instance;
    }

    public void setCrunchCount(int i)
    {
        crunchCount = i;
    }

    public void setStartTime(long l)
    {
        startTime = l;
    }

    public void setPro(boolean flag)
    {
        pro = flag;
    }

    public boolean isPro()
    {
        return pro;
    }

    public long getStartTime()
    {
        return startTime;
    }

    /**
     * Setters take any value without checks; callers set difficulty 0 to 2, mode 0 to 4 and sound
     * level 0 or 1.
     */
    public void setDifficulty(int i)
    {
        difficulty = i;
    }

    public void setRestTime(long l)
    {
        restTime = l;
    }

    public void setVibrate(boolean flag)
    {
        vibrate = flag;
    }

    public long getRestTime()
    {
        return restTime;
    }

    public void setRandomCount(int i)
    {
        randomCount = i;
    }

    public void setPauseTime(long l)
    {
        pauseTime = l;
    }

    public void setEnabled(boolean flag)
    {
        enabled = flag;
    }

    public long getPauseTime()
    {
        return pauseTime;
    }

    public void setStatsCount(int i)
    {
        statsCount = i;
    }

    public void setDuration(long l)
    {
        duration = l;
    }

    public long getDuration()
    {
        return duration;
    }

    public void setPushUpCount(int i)
    {
        pushUpCount = i;
    }

    public void setMinutes(long l)
    {
        minutes = l;
    }

    public int getCrunchCount()
    {
        return crunchCount;
    }

    public void setLegRaiseCount(int i)
    {
        legRaiseCount = i;
    }

    public void setSeconds(long l)
    {
        seconds = l;
    }

    public int getDifficulty()
    {
        return difficulty;
    }

    public void setSquatCount(int i)
    {
        squatCount = i;
    }

    public void setRestSeconds(long l)
    {
        restSeconds = l;
    }

    public int getRandomCount()
    {
        return randomCount;
    }

    public void setMode(int i)
    {
        mode = i;
    }

    public int getStatsCount()
    {
        return statsCount;
    }

    public void setSoundLevel(int i)
    {
        soundLevel = i;
    }

    public int getPushUpCount()
    {
        return pushUpCount;
    }

    public int getLegRaiseCount()
    {
        return legRaiseCount;
    }

    public int getSquatCount()
    {
        return squatCount;
    }

    public int getMode()
    {
        return mode;
    }

    public long getMinutes()
    {
        return minutes;
    }

    public long getSeconds()
    {
        return seconds;
    }

    public int getSoundLevel()
    {
        return soundLevel;
    }

    public long getRestSeconds()
    {
        return restSeconds;
    }

    public boolean isVibrate()
    {
        return vibrate;
    }

    public boolean isEnabled()
    {
        return enabled;
    }
}
