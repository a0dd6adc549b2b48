/*
 * Drives the wallpaper engine under Robolectric in the order a host would: setup creates the
 * service and engine, gives it a 1080 x 1920 surface and makes it visible, and each test then runs
 * main-looper tasks and reads the frame that ShadowSurfaceHolder last posted. Frames are checked
 * through the posted bitmap's description, which lists each bitmap drawn with its scaled size. The
 * tests share static state with the engine's threads and settings, reading CorInfo, SetInfo,
 * DataCore, Resurs and DrawComp directly. Several tests pause the engine's thread and step
 * CompThreat.drawComp from the test thread.
 */
package com.sytetro.garden.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.view.MotionEvent;

import com.sytetro.garden.SetInfo;
import com.sytetro.garden.background.DataCore;
import com.sytetro.garden.glass.Baterf;
import com.sytetro.garden.glass.DrawComp;
import com.sytetro.garden.model.CorInfo;

import java.lang.reflect.Field;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The engine that onCreateEngine returns, driven as the wallpaper host drives it. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperCoreTest {
    private WallpaperCore service;
    private WallpaperCore.WalpEngine engine;

    @Before
    public void showWallpaper() {
        // The surface size is static and shared by every test, so it is reset here to the same
        // 1080 x 1920 that onSurfaceChanged receives below.
        ShadowSurfaceHolder.width = 1080;
        ShadowSurfaceHolder.height = 1920;
        service = Robolectric.setupService(WallpaperCore.class);
        engine = (WallpaperCore.WalpEngine) service.onCreateEngine();
        // Host order: create, then size, then visible; the frame tests rely on frames being posted
        // once the engine is visible.
        engine.onCreate(engine.getSurfaceHolder());
        engine.onSurfaceChanged(engine.getSurfaceHolder(), PixelFormat.RGBA_8888, 1080, 1920);
        engine.onVisibilityChanged(true);
    }

    @After
    public void destroy() {
        // The engine is destroyed before its service. Static fields such as postedCount carry over
        // between tests, so tests compare against a count taken at their own start.
        engine.onDestroy();
        service.onDestroy();
    }

    /** Runs posted frames one at a time until the posted frame holds a butterfly. */
    private String frameWithButterflies() throws InterruptedException {
        // 200 tries with a 20 ms sleep each give about 4 s for the engine's worker thread to
        // compute between frames.
        for (int i = 0; i < 200; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).runOneTask();
            String frame = shadowOf(ShadowSurfaceHolder.posted).getDescription();
            // The frame must also have been posted while CorInfo.getPerezagruzca() is false, so a
            // frame drawn while that flag is still set after a settings change is never returned.
            if (frame.contains("152 x 157") && !CorInfo.getPerezagruzca()) {
                return frame;
            }
        }
        throw new AssertionError("no frame with butterflies");
    }

    @Test
    public void framesArePostedWhileVisibleAndStopWhenHidden() {
        // Each main-looper task draws and posts exactly one frame, so five tasks add five to the
        // count.
        int before = ShadowSurfaceHolder.postedCount;
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertEquals(before + 5, ShadowSurfaceHolder.postedCount);

        engine.onVisibilityChanged(false);
        // idle() runs everything queued; the count must stay the same, so no further frame is
        // scheduled once the engine is hidden.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before + 5, ShadowSurfaceHolder.postedCount);
    }

    @Test
    public void frameDrawsBackgroundAndEveryLayerFromTheAssets() throws InterruptedException {
        String frame = frameWithButterflies();
        assertTrue(frame.contains("Bitmap scaled to 1024 x 1024")); // background
        assertTrue(frame.contains("Bitmap scaled to 81 x 242"));   // daisy
        assertTrue(frame.contains("Bitmap scaled to 108 x 664"));  // ray
        assertTrue(frame.contains("Bitmap scaled to 103 x 134"));  // seed
        assertTrue(frame.contains("Bitmap scaled to 133 x 663"));  // leaf
        assertTrue(frame.contains("Bitmap scaled to 186 x 448"));  // rose
        // The background must come before the rose in the description, that is, it must be drawn
        // first.
        assertTrue(frame.indexOf("1024 x 1024") < frame.indexOf("186 x 448"));
    }

    @Test
    public void switchingRosesOffReloadsAndTheNextFrameHasNoRoses() throws InterruptedException {
        frameWithButterflies();
        // commit() writes at once, and the asserts that follow require the change to have already
        // reached SetInfo's rose flag and set CorInfo.getPerezagruzca().
        service.getSharedPreferences(WallpaperCore.SHARED_PREFS_NAME, Context.MODE_PRIVATE)
                .edit().putBoolean("KeyVisibRose", false).commit();
        assertFalse(SetInfo.getDrawRoseT());
        assertTrue(CorInfo.getPerezagruzca());

        // This frame is returned only after the flag clears. By then the first rose bitmap is null
        // and the 186 x 448 rose is gone, while the 133 x 663 leaf is still drawn.
        String frame = frameWithButterflies();
        assertNull(Resurs.BitRose[0]);
        assertFalse(frame.contains("186 x 448"));
        assertTrue(frame.contains("133 x 663"));
    }

    @Test
    public void aSurfaceMadeAgainDrawsEveryLayerAgain() throws InterruptedException {
        // The surface is destroyed and made again in host order. The test passes only if a frame
        // with butterflies is posted again within frameWithButterflies' wait.
        engine.onSurfaceDestroyed(engine.getSurfaceHolder());
        engine.onSurfaceCreated(engine.getSurfaceHolder());
        engine.onSurfaceChanged(engine.getSurfaceHolder(), PixelFormat.RGBA_8888, 1080, 1920);
        engine.onVisibilityChanged(true);
        frameWithButterflies();
    }

    @Test
    public void aFrameThatFailsStillPostsItsCanvas() throws InterruptedException {
        frameWithButterflies();
        // More rays than the stopped worker has computed make the next frame fail.
        engine.mComt.setRunning(false);
        engine.mComt.interrupt();
        service.getSharedPreferences(WallpaperCore.SHARED_PREFS_NAME, Context.MODE_PRIVATE)
                .edit().putInt("KeyCouLuch", 30).commit();
        int before = ShadowSurfaceHolder.postedCount;
        // This task draws the frame that fails; the count must still rise by one, so the canvas is
        // posted even when drawing throws.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals(before + 1, ShadowSurfaceHolder.postedCount);
    }

    @Test
    public void scrollingEasesTheBackgroundTowardTheOffset() throws InterruptedException {
        // An offset of 0.5 with a step of 0.25 means five pages. The slide runs on another thread,
        // so the test polls its endwork flag instead of running looper tasks.
        engine.onOffsetsChanged(0.5f, 0, 0.25f, 0, 0, 0);
        // 1920 x 1080: MinPar = 0.5 / 420, so offset 0.5 is 420 px and offset 1 is 840 px.
        waitForSlideEnd();
        assertEquals(420f, DataCore.getTranslatX(), 0.01f);

        engine.onOffsetsChanged(1f, 0, 0.25f, 0, 0, 0);
        float last = DataCore.getTranslatX();
        int steps = 0;
        // Polls up to 2500 times at 2 ms, about 5 s. The translation must never go back, and it
        // must change more than twice before it reaches 840.
        for (int i = 0; i < 2500 && DataCore.getTranslatX() < 840f - 0.01f; i++) {
            float now = DataCore.getTranslatX();
            assertTrue(now >= last);
            if (now > last) {
                steps++;
            }
            last = now;
            Thread.sleep(2);
        }
        assertTrue("eased in steps, not one jump", steps > 2);
        assertEquals(840f, DataCore.getTranslatX(), 0.01f);

        // One frame is drawn before CorInfo.getGlobalSlideX() is read; the test expects that frame
        // to carry DataCore's 840 into it.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals(840f, CorInfo.getGlobalSlideX(), 0.01f);
    }

    private void waitForSlideEnd() throws InterruptedException {
        // Waits up to 500 x 10 ms, 5 s, then fails if the slide has not ended.
        for (int i = 0; i < 500 && !engine.slideWallpaper.endwork; i++) {
            Thread.sleep(10);
        }
        assertTrue(engine.slideWallpaper.endwork);
    }

    /** Pauses the engine's thread and steps DrawComp from here, so each step is one call. */
    private Baterf butterfly(Predicate<Baterf> wanted) throws InterruptedException {
        frameWithButterflies();
        // The 100 ms sleep gives the paused thread time to stop stepping before this thread takes
        // over.
        engine.mComt.setPause(true);
        Thread.sleep(100);
        // Up to 20000 steps. The butterflies are checked before each step, so one that already
        // matches is returned without advancing.
        for (int step = 0; step < 20000; step++) {
            for (int i = 0; i < SetInfo.getCouBate1(); i++) {
                Baterf bater = DrawComp.getmBate1(i);
                if (wanted.test(bater)) {
                    return bater;
                }
            }
            CompThreat.drawComp.StartComp();
        }
        throw new AssertionError("no such butterfly");
    }

    /** One flying well inside the background, so that the next steps neither land nor leave it. */
    private Baterf flyingButterfly() throws InterruptedException {
        // The x bounds apply to the matrix translation.
        return butterfly(b -> b.getTupAnim() == 0 && x(b.getMatBat()) > 300 && x(b.getMatBat()) < 1600);
    }

    /**
     * Reads the horizontal translation out of the matrix's nine values.
     */
    private static float x(Matrix m) {
        float[] v = new float[9];
        m.getValues(v);
        return v[Matrix.MTRANS_X];
    }

    /**
     * Advances DrawComp by one step and returns the signed change in the butterfly's translation,
     * which is negative when it moves left.
     */
    private float stepX(Baterf bater) {
        float x0 = x(bater.getMatBat());
        CompThreat.drawComp.StartComp();
        return x(bater.getMatBat()) - x0;
    }

    /** Presses the middle of the butterfly's hit box, as a finger on the screen would. */
    private void press(Baterf bater, float shift) {
        float[] v = new float[9];
        bater.getMatBat().getValues(v);
        float width = v[Matrix.MSCALE_X] * 152; // the hit box is the 152 px sprite at its drawn scale
        float middle = v[Matrix.MTRANS_X] + width / 2; // negative width for a mirrored sprite
        // The vertical middle uses half the absolute width, so the press lands at the centre of a
        // square of that width.
        float y = v[Matrix.MTRANS_Y] + Math.abs(width) / 2;
        // Background coordinates minus the global slide give screen coordinates. shift moves the
        // press sideways, and 2000 makes it miss.
        engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
                middle - CorInfo.getGlobalSlideX() + shift, y - CorInfo.getGlobalSlideY(), 0));
    }

    @Test
    public void aPressOnAButterflyMakesItFleeFourTimesFasterOnce() throws Exception {
        Baterf bater = flyingButterfly();
        // The step right after a press is skipped, and the faster speed is checked on the steps
        // that follow it.
        float speed = stepX(bater);
        press(bater, 0);
        stepX(bater);
        assertEquals(speed * 4, stepX(bater), 0.01f);
        assertEquals(speed * 4, stepX(bater), 0.01f);
        assertTrue("no landing while fleeing", nextFly(bater) > 5000);
        // A second press must keep the speed at four times the first, not sixteen.
        press(bater, 0);
        stepX(bater);
        assertEquals("a second press keeps the speed", speed * 4, stepX(bater), 0.01f);
    }

    @Test
    public void aReloadDuringALandingGivesAButterflyThatFliesTheWayItFaces() throws InterruptedException {
        // Picks a butterfly with getTupAnim() 1 and getAnimBat() above 13. The flag is set only
        // around its own Start(). Over 60 steps that begin and end with getTupAnim() 0 and move
        // less than 100 px, dx must have the opposite sign to the matrix's x scale.
        Baterf bater = butterfly(b -> b.getTupAnim() == 1 && b.getAnimBat() > 13);
        CorInfo.setPerezagruzcaCom(true); // seen by the butterfly, not yet by DrawComp
        bater.Start();
        CorInfo.setPerezagruzcaCom(false);
        for (int step = 0; step < 60; step++) {
            boolean flying = bater.getTupAnim() == 0;
            float[] v = new float[9];
            bater.getMatBat().getValues(v);
            float dx = stepX(bater);
            if (flying && bater.getTupAnim() == 0 && Math.abs(dx) < 100) {
                assertTrue("flies the way it faces", dx * v[Matrix.MSCALE_X] < 0);
            }
        }
    }

    private static float nextFly(Baterf bater) throws ReflectiveOperationException {
        // NextFly is private to Baterf, so it is read by reflection with the access check lifted.
        Field field = Baterf.class.getDeclaredField("NextFly");
        field.setAccessible(true);
        return field.getFloat(bater);
    }

    @Test
    public void aPressBesideAButterflyOrWithTouchOffLeavesItsSpeed() throws InterruptedException {
        Baterf bater = flyingButterfly();
        float speed = stepX(bater);
        // A press 2000 px to the side must leave the speed unchanged, and so must a centred press
        // once SetInfo.setTrueTochBate(false) is set.
        press(bater, 2000);
        stepX(bater);
        assertEquals(speed, stepX(bater), 0.01f);

        SetInfo.setTrueTochBate(false);
        press(bater, 0);
        stepX(bater);
        assertEquals(speed, stepX(bater), 0.01f);
    }
}
