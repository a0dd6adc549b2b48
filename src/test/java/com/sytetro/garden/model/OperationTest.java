/*
 * Checks Operation's scaling against the background width that each test first sets with
 * CorInfo.setWidStatFon, and checks that its random float stays below its bound.
 */
package com.sytetro.garden.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Design coordinates (a 1024 px background) scaled to the real background width. */
@RunWith(RobolectricTestRunner.class)
public class OperationTest {
    private final Operation op = new Operation();

    @Test
    public void belowTheBaseTheCoordinateShrinksAndNeverReachesZero() {
        CorInfo.setWidStatFon(512);
        // Width 512 is half of 1024, so 100 gives {50, 1}. An input of 1 gives 1 rather than 0.5,
        // while RealCordinatS(0) still gives 0.
        assertArrayEquals(new float[] {50, 1}, op.UneversalFonS(100), 0.001f);
        assertArrayEquals(new float[] {1, 1}, op.UneversalFonS(1), 0.001f);
        assertEquals(50, op.RealCordinatS(100), 0.001f);
        assertEquals(0, op.RealCordinatS(0), 0.001f);
    }

    @Test
    public void atOrAboveTheBaseTheMultiplierGrows() {
        CorInfo.setWidStatFon(2048);
        // Width 2048 is twice the base, so 100 gives {100, 2} and RealCordinatS gives 200. At
        // exactly 1024 it gives 100.
        assertArrayEquals(new float[] {100, 2}, op.UneversalFonS(100), 0.001f);
        assertEquals(200, op.RealCordinatS(100), 0.001f);
        CorInfo.setWidStatFon(1024);
        assertEquals(100, op.RealCordinatS(100), 0.001f);
    }

    @Test
    public void aRandomFloatStaysBelowItsBoundEvenWithAFractionUnderOneThousandth() {
        // The result must be below 2, not only below 2.0001.
        float next = op.NextFloat(2.0001f);
        assertTrue(next >= 0 && next < 2);
    }
}
