/*
 * A thread that eases the X translation toward the position given by DataCore's x offset. On start
 * it rebuilds its state if a reset was requested. It then steps SmoothSlide toward xoffset/MinPar
 * every 25 ms, publishing each step as TranslatX. It stops itself on reaching the target and sets
 * endwork. The state fields are static, so a new thread continues from the last position unless a
 * reset is requested.
 */
package com.sytetro.garden.background;

import android.util.Log;

import com.sytetro.garden.SetInfo;

public class SlideWallpaper extends Thread {

    /**
     * The sleep per frame in milliseconds, giving about 40 updates per second.
     */
    final long FRAME_DELAY = 25;
    /**
     * Cleared by setRunning or by setSmoothSlide on reaching the target; either ends the run loop.
     */
    private boolean RUNING = true;

    static float scmax;
    static float scmin;
    /**
     * Equals 1/(scmax - scmin), so translation = xoffset / MinPar. With scmax 3 and scmin 1,
     * MinPar is 0.5 and an offset of 0.5 maps to 1.0.
     */
    static float MinPar;
    static float SmoothSlide;
    /**
     * The x offset matching the current SmoothSlide, i.e. MinPar * SmoothSlide; the step size is
     * based on how far the real offset is from it.
     */
    static float lokxoffset;
    float CurrentScrin;
    public boolean endwork=false;

    /**
     * Divisors for lags of 0.09 and above, indexed by SetInfo.getSpeeSlideClasic(), so that index
     * must be 0, 1 or 2; a smaller divisor gives a larger step.
     */
    static final int[] speedslide = {330, 200, 106};

    public void setRunning(boolean run) {
        RUNING = run;
    }

    @Override
    public void run() {
        // The reset request is consumed before the loop so only this thread rebuilds the state.
        if (DataCore.getResetSlide()) {
            DataCore.setResetSlide(false);
            setSkrol();
        }
        while (RUNING) {
            try {
                // An interrupt during sleep, or any exception from a frame, only skips that frame
                // while RUNING is true.
                sleep(FRAME_DELAY);
                setSmoothSlide();
            } catch (Exception e) {
                if (RUNING) {
                    continue;
                } else {
                    break;
                }
            }
        }
    }

    public void setSmoothSlide() {
        float xoffset = DataCore.getXoffset();
        CurrentScrin = xoffset / MinPar;

        //End smooth
        if (SmoothSlide == CurrentScrin) {
            // The exact float comparison works because the steps below snap SmoothSlide onto
            // CurrentScrin instead of overshooting it.
            RUNING = false;
            endwork=true;
            return;
        }

        // Absolute distance, in offset units, between the requested offset and the position
        // already reached.
        float lag = (xoffset < lokxoffset) ? lokxoffset - xoffset : xoffset - lokxoffset;
        lag = StageSmoothness(lag);
        if (SmoothSlide < CurrentScrin) {
            // A full step is taken only if it does not pass the target; otherwise it lands exactly
            // on it.
            if ((CurrentScrin - SmoothSlide) >= lag) {
                SmoothSlide += lag;
            } else {
                SmoothSlide = CurrentScrin;
            }
            // Kept in step with SmoothSlide so the next lag is measured from the position just
            // published.
            lokxoffset = MinPar * SmoothSlide;
            DataCore.setTranslatX(SmoothSlide);
        } else if (SmoothSlide > CurrentScrin) {
            if ((SmoothSlide - CurrentScrin) >= lag) {
                SmoothSlide -= lag;
            } else {
                SmoothSlide = CurrentScrin;
            }
            lokxoffset = MinPar * SmoothSlide;
            DataCore.setTranslatX(SmoothSlide);
        }
    }

    /**
     * Maps a lag to a step in translation units as scmax / speedii; a larger lag gives a smaller
     * divisor and so a faster step. With scmax 2, a lag of 0.0005 gives 2/1800 ≈ 0.0011 per frame;
     * a lag of 0.05 falls in the under-0.06 band and gives 2/500 = 0.004.
     */
    public float StageSmoothness(float lag) {
        int speedii;

        if (lag < 0.001) {
            speedii = 1800;
        } else if
            (lag < 0.002) {
            speedii = 1700;
        } else if
            (lag < 0.003) {
            speedii = 1600;
        } else if
            (lag < 0.004) {
            speedii = 1500;
        } else if
            (lag < 0.005) {
            speedii = 1400;
        } else if
            (lag < 0.006) {
            speedii = 1300;
        } else if
            (lag < 0.007) {
            speedii = 1200;
        }
        else if
            (lag < 0.008) {
            speedii = 1100;
        }
        else if
            (lag < 0.01) {
            speedii = 1000;
        }
        else if
            (lag < 0.02) {
            speedii = 900;
        }
        else if
            (lag < 0.03) {
            speedii = 800;
        }
        else if
            (lag < 0.04) {
            speedii = 700;
        }
        else if
            (lag < 0.05) {
            speedii = 600;
        }
        else if
            (lag < 0.06) {
            speedii = 500;
        }
        else if
            (lag < 0.07) {
            speedii = 400;
        }
        else if
            (lag < 0.08) {
            speedii = 300;
        }
        else if
            (lag < 0.09) {
            speedii = 200;
        }
        else {
            speedii = speedslide[SetInfo.getSpeeSlideClasic()];
        }
        return (scmax / speedii);
    }

    /**
     * Rebuilds the span from DataCore's bounds and snaps SmoothSlide and TranslatX to the current
     * offset, so the first frame does not animate. Y and N stay at the midpoint set first.
     */
    public void setSkrol() {
        scmax = DataCore.getScreenMax();
        scmin = DataCore.getScreenMin();
        MinPar = 0.5f / ((scmax - scmin) / 2);
        CurrentScrin = 0.5f / MinPar;
        SmoothSlide = 0.5f / MinPar;
        DataCore.setTranslatX(0.5f / MinPar);
        DataCore.setTranslatY(0.5f / MinPar);
        DataCore.setTranslatN(0.5f / MinPar);

        float xlnth = DataCore.getXoffset();
        lokxoffset = xlnth;
        CurrentScrin = lokxoffset / MinPar;
        SmoothSlide = CurrentScrin;
        DataCore.setTranslatX(CurrentScrin);

        Log.d("logo", "xovserr " + xlnth);
    }

    /**
     * Sets all three translations to the midpoint (scmax - scmin)/2 without changing SmoothSlide.
     * It does nothing while both bounds are still 0.
     */
    public static void ModeView() {
        float scmax = DataCore.getScreenMax();
        float scmin = DataCore.getScreenMin();
        if (scmax != 0 || scmin != 0) {
            float MinPar = 0.5f / ((scmax - scmin) / 2);
            float translat = 0.5f / MinPar;
            DataCore.setTranslatX(translat);
            DataCore.setTranslatY(translat);
            DataCore.setTranslatN(translat);
        }
    }
}
