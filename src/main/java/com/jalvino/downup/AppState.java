/*
 * Keeps the app's shared workout settings and counters in one lazily created object: getInstance
 * builds it on first use and hands that same instance to every caller, so MainActivity,
 * NavigationDrawerFragment and TimerSetActivity read and write the same fields. Each setter stores
 * its argument as given, with no range check, and each getter returns the stored value; nothing in
 * this class saves the values anywhere else. The drawer activity writes mode, fragmentReady and
 * circuitMode, the drawer fragment cycles difficulty and soundLevel, and the timer screen saves
 * minutes and seconds.
 */
package com.jalvino.downup;

import android.app.Application;

public class AppState extends Application
{

    /**
     * The drawer menu reads 0 as muted and flips this between 0 and 1; MainActivity.onCreate sets
     * it back to 1 each time that activity is created.
     */
    private int soundLevel;
    private long totalTime;
    /**
     * Set true by MainActivity on its first drawer selection and read back in its onCreate, to
     * tell whether that first-time setup has already run.
     */
    private boolean fragmentReady;
    private int pushUpCount;
    private int legRaiseCount;
    private int squatCount;
    /**
     * Values 0, 1 and 2 show as Easy, Medium and Hard in the drawer menu, which steps through them
     * in that order and wraps back to 0.
     */
    private int difficulty;
    private int sessionSquatCount;
    private int sessionLegRaiseCount;
    private long pushUpTime;
    /**
     * The drawer position, 0 to 4, that MainActivity last stored through persistMode; its onCreate
     * reads it back.
     */
    private int mode;
    private long legRaiseTime;
    /**
     * MainActivity sets this true for drawer position 3 and false for positions 0 to 2.
     */
    private boolean circuitMode;
    private long squatTime;
    /**
     * While false, MainActivity turns down drawer positions 1 to 4 and shows a toast instead.
     */
    private boolean pro;
    /**
     * minutes and seconds hold the timer value that TimerSetActivity copies in when it is
     * constructed and writes back in saveTime.
     */
    private long minutes;
    private long seconds;
    private long sliderSetting;
    private int sessionPushUpCount;
    private static AppState instance = null;

    public AppState()
    {
        // Starts unmuted at level 1, with the slider at 70 (7 s down).
        soundLevel = 1;
        sliderSetting = 70L;
    }

    /**
     * synchronized so that two threads calling it at the same time cannot each create an instance;
     * the object comes from new here, so it is separate from any Application object the platform
     * creates.
     */
    public static synchronized AppState getInstance()
    {
        if (instance == null)
        {
            instance = new AppState();
        }
        return instance;
    }

    public void setSessionPushUpCount(int i)
    {
        sessionPushUpCount = i;
    }

    public void setTotalTime(long l)
    {
        totalTime = l;
    }

    public void setPro(boolean flag)
    {
        pro = flag;
    }

    public boolean isPro()
    {
        return pro;
    }

    public long getTotalTime()
    {
        return totalTime;
    }

    public void setDifficulty(int i)
    {
        difficulty = i;
    }

    public void setPushUpTime(long l)
    {
        pushUpTime = l;
    }

    public void setFragmentReady(boolean flag)
    {
        fragmentReady = flag;
    }

    public long getPushUpTime()
    {
        return pushUpTime;
    }

    public void setSessionLegRaiseCount(int i)
    {
        sessionLegRaiseCount = i;
    }

    public void setLegRaiseTime(long l)
    {
        legRaiseTime = l;
    }

    public void setCircuitMode(boolean flag)
    {
        circuitMode = flag;
    }

    public long getLegRaiseTime()
    {
        return legRaiseTime;
    }

    public void setSessionSquatCount(int i)
    {
        sessionSquatCount = i;
    }

    public void setSquatTime(long l)
    {
        squatTime = l;
    }

    public long getSquatTime()
    {
        return squatTime;
    }

    public void setPushUpCount(int i)
    {
        pushUpCount = i;
    }

    public void setMinutes(long l)
    {
        minutes = l;
    }

    public int getSessionPushUpCount()
    {
        return sessionPushUpCount;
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

    public void setSliderSetting(long l)
    {
        sliderSetting = l;
    }

    public int getSessionLegRaiseCount()
    {
        return sessionLegRaiseCount;
    }

    public void setMode(int i)
    {
        mode = i;
    }

    public int getSessionSquatCount()
    {
        return sessionSquatCount;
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

    public long getSliderSetting()
    {
        return sliderSetting;
    }

    public boolean isFragmentReady()
    {
        return fragmentReady;
    }

    public boolean isCircuitMode()
    {
        return circuitMode;
    }
}
