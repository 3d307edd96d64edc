/*
 * Counts steps and accumulates elapsed time for a level; updateTimer adds each frame's delta only
 * while running, and resetCounters zeroes both counts and restarts the timer.
 */
package com.lordenia.tinyaliensescape;

public class GamePlayManager {

    float time;

    int stepsCount = 0;

    boolean isUpdateTime = false;

    public void resetCounters()
    {
        time = 0;
        stepsCount = 0;
        startTimer();
    }

    public void updateTimer(float delta)
    {
        if(isUpdateTime)
        {
            time += delta;
        }
    }

    public void pauseTimer()
    {
        isUpdateTime = false;
    }

    public void startTimer()
    {
        isUpdateTime = true;
    }

    public void increaseStepsCount()
    {
        stepsCount++;
    }

    public int getStepsCount()
    {
        return stepsCount;
    }

    public float getTime()
    {
        return time;
    }
}
