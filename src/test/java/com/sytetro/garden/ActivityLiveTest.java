/*
 * Robolectric tests that click each button of the main screen and check the intent it started,
 * then check that a link no installed app can handle starts nothing. Each click builds a fresh
 * activity, so a start recorded for one button cannot be read for the next.
 */
package com.sytetro.garden;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;

import com.sytetro.garden.core.WallpaperCore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActivityLiveTest {

    /**
     * Creates, starts and resumes a new ActivityLive, clicks the view with the given id, and
     * returns the first recorded activity intent, or null if there is none.
     */
    private static Intent click(int button) {
        ActivityLive live = Robolectric.buildActivity(ActivityLive.class).setup().get();
        live.findViewById(button).performClick();
        return shadowOf(live).getNextStartedActivity();
    }

    @Test
    public void eachButtonStartsItsIntent() {
        Intent set = click(R.id.btSetLive);
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, set.getAction());
        assertEquals(WallpaperCore.class.getName(), set.<ComponentName>getParcelableExtra(
                WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT).getClassName());

        assertEquals(WallpaperSeting.class.getName(), click(R.id.button2).getComponent().getClassName());

        Intent rate = click(R.id.button3);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.sytetro.garden", rate.getDataString());

        Intent chooser = click(R.id.button4);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share with", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("market://details?id=com.sytetro.garden", share.getStringExtra(Intent.EXTRA_TEXT));

        Intent more = click(R.id.button5);
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals("market://search?q=pub:Sytetro", more.getDataString());
    }

    @Test
    public void aLinkThatNoAppOpensIsDropped() {
        // With activity checking on, the shadow throws ActivityNotFoundException for any intent no
        // registered activity resolves. The market link therefore fails, open swallows the error
        // and nothing is recorded.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertNull(click(R.id.button3));
    }
}
