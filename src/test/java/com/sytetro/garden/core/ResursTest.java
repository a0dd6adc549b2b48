/*
 * Robolectric tests of Resurs's static bitmap arrays. Zagruzca loads the images SetInfo enables,
 * scaled from CorInfo's background width, and sets the others to null, while Vigruzca nulls them
 * all. The @After method restores the SetInfo values the test changes, since those setters are
 * static.
 */
package com.sytetro.garden.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.sytetro.garden.SetInfo;
import com.sytetro.garden.model.CorInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResursTest {
    private final Resurs resurs = new Resurs(RuntimeEnvironment.getApplication());

    @After
    public void defaults() {
        SetInfo.setDrawRoseT(true);
        SetInfo.setCouBate2(5);
        SetInfo.setCouLuch(15);
    }

    @Test
    public void loadsWhatSetInfoEnablesAtTheScaledSizeAndFreesTheRest() {
        // 512 px sets the scale the bitmaps are loaded at, and the background itself comes out 512
        // px wide.
        CorInfo.setWidStatFon(512);
        SetInfo.setDrawRoseT(true);
        SetInfo.setCouBate2(5);
        resurs.Zagruzca();
        assertNotNull(Resurs.BitRose[3]);
        assertEquals(512, Resurs.BitFon.getWidth());
        assertEquals(76, Resurs.BitBate_P_1[0].getWidth()); // 152 design px at half scale

        SetInfo.setDrawRoseT(false);
        SetInfo.setCouBate2(0);
        SetInfo.setCouLuch(0);
        resurs.Zagruzca();
        assertNull(Resurs.BitRose[0]);
        assertNull(Resurs.BitBate_R_2[26]);
        assertNull(Resurs.BitLuch);
        // The first and third butterfly sets and the Rom frames stay loaded when only the roses,
        // the second butterfly set and the rays are off.
        assertNotNull(Resurs.BitBate_R_1[26]);
        assertNotNull(Resurs.BitBate_P_3[8]);
        assertNotNull(Resurs.BitRom[5]);
    }

    @Test
    public void unloadingFreesEverything() {
        resurs.Zagruzca();
        resurs.Vigruzca();
        assertNull(Resurs.BitFon);
        assertNull(Resurs.BitRom[0]);
        assertNull(Resurs.BitList[5]);
        assertNull(Resurs.BitSemina[2]);
        assertNull(Resurs.BitBate_P_3[0]);
    }
}
