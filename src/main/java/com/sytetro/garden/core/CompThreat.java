/*
 * Runs the DrawComp loop. While paused it sleeps 400 ms at a time; otherwise it calls StartComp
 * about every 25 ms. After each call it clears the reload flag and moves the touch-down point to
 * -10000000, so one recorded touch reaches at most one StartComp call.
 */
package com.sytetro.garden.core;

import com.sytetro.garden.glass.DrawComp;
import com.sytetro.garden.model.CorInfo;

public class CompThreat extends Thread {

    public static DrawComp drawComp;
    final long FRAME_DELAY = 25;
    /**
     * Starts true, so nothing is drawn until setPause(false) is called.
     */
    private volatile boolean PAUSE = true;
    private volatile boolean RUNING = true;

    public void setRunning(boolean run) {
        RUNING = run;
    }

    public void setPause(boolean p) {
        PAUSE = p;
    }

    @Override
    public void run() {
        // A new DrawComp is built only when CorInfo asks for a reload; otherwise the static
        // instance from an earlier thread is reused.
        if (CorInfo.getPerezagruzcaCom()) {
            drawComp = new DrawComp();
        }
        while (RUNING) {
            try {
                if (PAUSE) {
                    sleep(400);
                } else {
                    drawComp.StartComp();
                    CorInfo.setPerezagruzcaCom(false);
                    CorInfo.setTochDownX(-10000000);
                    CorInfo.setTochDownY(-10000000);
                    sleep(FRAME_DELAY);
                }

            } catch (Exception e) {
                if (RUNING) {
                    continue;
                } else {
                    break;
                }
            }
        }
    }
}
