/*
 * Robolectric tests of SlideWallpaper's smoothed horizontal scroll. They cover the step size for a
 * given gap, stepping toward a new offset until it lands exactly and sets endwork, and the centred
 * position of a static wallpaper. The screen size and starting offset are set in DataCore before
 * each test.
 */
package com.sytetro.garden.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sytetro.garden.SetInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SlideWallpaperTest {
    private final SlideWallpaper slide = new SlideWallpaper();

    @Before
    public void screen() {
        // 1000 x 200: MinPar = 0.5 / 400, so offset 0.5 is 400 px and offset 1 is 800 px.
        DataCore.setScreenMax(1000);
        DataCore.setScreenMin(200);
        DataCore.setXoffset(0.5f);
        slide.setSkrol();
    }

    @Test
    public void theStepShrinksAsTheGapCloses() {
        // The step is 1000 over a divisor that grows as the gap shrinks: 1800 at a gap of 0.0005,
        // 1000 at 0.009 and 200 at 0.085. At 0.5 the divisor follows the speed setting: 330 at 0
        // and 106 at 2.
        assertEquals(1000f / 1800, slide.StageSmoothness(0.0005f), 0.0001f);
        assertEquals(1000f / 1000, slide.StageSmoothness(0.009f), 0.0001f);
        assertEquals(1000f / 200, slide.StageSmoothness(0.085f), 0.0001f);
        SetInfo.setSpeeSlideClasic(0);
        assertEquals(1000f / 330, slide.StageSmoothness(0.5f), 0.0001f);
        SetInfo.setSpeeSlideClasic(2);
        assertEquals(1000f / 106, slide.StageSmoothness(0.5f), 0.0001f);
    }

    @Test
    public void stepsReachTheOffsetExactlyAndEndTheThread() {
        assertEquals(400f, DataCore.getTranslatX(), 0.01f);
        DataCore.setXoffset(1f);
        SetInfo.setSpeeSlideClasic(2);
        slide.setSmoothSlide();
        // One call moves 1000 / 106, about 9.43 px, from 400 toward 800.
        assertEquals(400f + 1000f / 106, DataCore.getTranslatX(), 0.01f);
        for (int i = 0; i < 1000 && !slide.endwork; i++) {
            slide.setSmoothSlide();
        }
        assertTrue(slide.endwork);
        assertEquals(800f, DataCore.getTranslatX(), 0.01f);

        DataCore.setXoffset(0f);
        slide.setSmoothSlide();
        assertTrue(DataCore.getTranslatX() < 800f);
    }

    @Test
    public void aStaticWallpaperIsCentred() {
        DataCore.setTranslatX(0);
        SlideWallpaper.ModeView();
        assertEquals(400f, DataCore.getTranslatX(), 0.01f);
        assertEquals(400f, DataCore.getTranslatN(), 0.01f);
    }
}
