package com.sytetro.garden;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    private long start;

    /** Lets the clock run to the given time after the splash was created. */
    private void passTo(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(
                Duration.ofMillis(start + millis - SystemClock.uptimeMillis()));
    }

    private SplashScreen launch() {
        start = SystemClock.uptimeMillis();
        return Robolectric.buildActivity(SplashScreen.class).setup().get();
    }

    private static void assertOpensMainScreen(ShadowActivity splash) {
        Intent next = splash.getNextStartedActivity();
        assertEquals(ActivityLive.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void afterConsentTheSplashOpensTheMainScreenAfterOneAndAHalfSeconds() {
        SplashScreen splash = launch();
        passTo(1499);
        assertNull(shadowOf(splash).getNextStartedActivity());
        passTo(1500);
        assertOpensMainScreen(shadowOf(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aTapOnTheImageOpensTheMainScreenOneAndAHalfSecondsLater() {
        SplashScreen splash = launch();
        passTo(1000);
        splash.findViewById(R.id.imgSplash).performClick();
        passTo(1500);
        assertOpensMainScreen(shadowOf(splash)); // the consent flow's
        passTo(2499);
        assertNull(shadowOf(splash).getNextStartedActivity());
        passTo(2500);
        assertOpensMainScreen(shadowOf(splash)); // the tap's
    }
}
