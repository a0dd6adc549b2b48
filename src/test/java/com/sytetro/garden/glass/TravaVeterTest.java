/*
 * Runs the wind and stem models for 20000 steps each and checks their ranges. A Veter with a
 * maximum of 3 must give gusts from 0 to 3, with at least 300 of them exactly zero. A Trava driven
 * by that wind at 50 must stay within 20 either way and must swing to both sides of zero.
 */
package com.sytetro.garden.glass;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TravaVeterTest {

    @Test
    public void gustsStayBetweenZeroAndTheirMaximumAndPause() {
        Veter veter = new Veter(1100f, 3f);
        int calm = 0;
        for (int i = 0; i < 20000; i++) {
            float gust = veter.StartVeter();
            assertTrue(gust >= 0 && gust <= 3f);
            if (gust == 0) {
                calm++;
            }
        }
        assertTrue(calm >= 300);
    }

    @Test
    public void aStemSwaysBothWaysWithinItsBuffer() {
        Trava trava = new Trava(3f);
        Veter veter = new Veter(1100f, 3f);
        // min and max start at 0, so the final check needs an angle strictly below zero and one
        // strictly above.
        float min = 0;
        float max = 0;
        for (int i = 0; i < 20000; i++) {
            float angle = trava.startTrava(50f, veter.StartVeter());
            assertTrue(Math.abs(angle) <= 2 * 10f);
            min = Math.min(min, angle);
            max = Math.max(max, angle);
        }
        assertTrue(min < 0 && max > 0);
    }
}
