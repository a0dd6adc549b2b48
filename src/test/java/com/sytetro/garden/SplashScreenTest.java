/*
 * Robolectric tests of the splash screen's hand-over to the main screen, timed on the uptime clock
 * from the moment the activity is built. They check that the start comes at 1.5 s and not before,
 * that taps during the wait add no second start, and that a failed consent update or a consent
 * form that fails to load still reaches the main screen. The two nested shadows replace parts of
 * ConsentInformation for the last two tests.
 */
package com.sytetro.garden;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    /**
     * Uptime at launch, the base that passTo measures from.
     */
    private long start;

    /** Lets the clock run to the given time after the splash was created. */
    private void passTo(long millis) {
        // Idles only for the time still left until start + millis, so passTo(1500) after
        // passTo(1000) advances 500 ms.
        shadowOf(Looper.getMainLooper()).idleFor(
                Duration.ofMillis(start + millis - SystemClock.uptimeMillis()));
    }

    private SplashScreen launch() {
        // Read before the activity is built, so any delay the splash posts during setup counts
        // from no earlier than this moment.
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
    public void tapsWhileTheConsentFlowMovesOnOpenTheMainScreenOnce() {
        SplashScreen splash = launch();
        passTo(1000);
        splash.findViewById(R.id.imgSplash).performClick();
        splash.findViewById(R.id.imgSplash).performClick();
        passTo(1500);
        // getNextStartedActivity hands out starts in order, so together with the null at 3 s this
        // shows the two taps added no second start.
        assertOpensMainScreen(shadowOf(splash)); // the consent flow's
        passTo(3000);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    /** The consent service when the update fails, e.g. with no network. */
    @Implements(ConsentInformation.class)
    public static class ShadowFailingConsentUpdate {
        @Implementation
        protected void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                ConsentInformation.OnConsentInfoUpdateSuccessListener success,
                ConsentInformation.OnConsentInfoUpdateFailureListener failure) {
            // Calls the failure listener at once, before returning, so the splash takes its error
            // path synchronously.
            failure.onConsentInfoUpdateFailure(new FormError());
        }
    }

    /** The consent service offering a form, which the stand-in then fails to load. */
    @Implements(ConsentInformation.class)
    public static class ShadowConsentFormAvailable {
        @Implementation
        protected boolean isConsentFormAvailable() {
            // Only this method is replaced, so the form load that follows runs through the
            // unshadowed library.
            return true;
        }
    }

    @Test
    @Config(shadows = ShadowFailingConsentUpdate.class)
    public void aFailedConsentUpdateStillOpensTheMainScreen() {
        SplashScreen splash = launch();
        passTo(1500);
        assertOpensMainScreen(shadowOf(splash));
    }

    @Test
    @Config(shadows = ShadowConsentFormAvailable.class)
    public void aConsentFormThatFailsToLoadStillOpensTheMainScreen() {
        SplashScreen splash = launch();
        passTo(1500);
        assertOpensMainScreen(shadowOf(splash));
    }
}
