/*
 * Robolectric tests that open WallpaperSeting fresh before each test and work its list as a user
 * would. They find rows by adapter position, build a row through the adapter and click it, drive
 * seek bars and the image list dialog, and read results back from the wallpaper's preferences
 * file. They also check that every key the wallpaper reads has a row, that rows reused while
 * scrolling show their own preference, and that a value written here reaches SetInfo when a new
 * WallpaperCore engine is created.
 */
package com.sytetro.garden;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.sytetro.garden.core.WallpaperCore;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.xmlpull.v1.XmlPullParser;

/** The settings screen under Robolectric, read back from the preferences file it writes. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperSetingTest {
    private WallpaperSeting screen;
    private SharedPreferences prefs;

    @Before
    public void open() {
        screen = Robolectric.buildActivity(WallpaperSeting.class).setup().get();
        // Lets the adapter and its rows settle before any test reads positions.
        shadowOf(Looper.getMainLooper()).idle();
        prefs = screen.getSharedPreferences(WallpaperCore.SHARED_PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Matches by identity, not equals, and fails the test when the preference is not an item of
     * the adapter.
     */
    private int position(Preference preference) {
        ListAdapter adapter = screen.getListView().getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i) == preference) {
                return i;
            }
        }
        throw new AssertionError("not on the screen: " + preference);
    }

    /** Builds the preference's row as the list does, then clicks it. */
    private View clickRow(Preference preference) {
        ListView list = screen.getListView();
        int at = position(preference);
        // A null convertView makes the adapter inflate a new row, which is not one of the list's
        // attached children.
        View row = list.getAdapter().getView(at, null, list);
        // The position doubles as the id; the preference screen handles an item click by calling
        // the clicked preference's own click handling.
        list.performItemClick(row, at, at);
        return row;
    }

    private View row(String key) {
        ListView list = screen.getListView();
        return list.getAdapter().getView(position(screen.findPreference(key)), null, list);
    }

    @Test
    public void everyKeyTheWallpaperReadsIsOnTheScreenInFiveCategories() {
        String[] keys = {"KeySadSlide", "KeySpeeSlide", "KeyVizibVeter", "KeyPawerVeter", "KeyTochBater",
                "KeyVisibRose", "KeyVisibList", "KeyVisibRom", "KeySizeBater", "KeySpeeBater",
                "KeyActiveBater", "KeyCouBate_1", "KeyCouBate_2", "KeyCouBate_3", "KeyVisibLuch",
                "KeyCouLuch", "KeyWidthLuch", "KeyActiveLuch", "KeyCourseLuch", "KeyVisibSemina",
                "KeyCouSemina", "KeySizeSemina", "KeySpeeSemina", "KeyCourseSemina"};
        for (String key : keys) {
            assertNotNull(key, screen.findPreference(key));
            // Called only for its check: it throws when the key's preference is not among the
            // list's items.
            position(screen.findPreference(key));
        }
        ListAdapter adapter = screen.getListView().getAdapter();
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i) instanceof PreferenceCategory) {
                titles.append(((Preference) adapter.getItem(i)).getTitle()).append('|');
            }
        }
        // Category titles in list order, each followed by a bar, so five categories give five
        // bars.
        assertEquals("General|Butterflies|Sun rays|Seeds|More|", titles.toString());
    }

    @Test
    public void rowsScrolledIntoViewShowTheirOwnPreference() {
        ListView list = screen.getListView();
        int checked = 0;
        // Stepping the selection by three scrolls the list in steps shorter than a screen. For
        // each visible child, the title view is picked by the preference's type and compared with
        // that preference's title.
        for (int at = 0; at < list.getAdapter().getCount(); at += 3) {
            list.setSelection(at);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            for (int i = 0; i < list.getChildCount(); i++) {
                Preference preference = (Preference) list.getItemAtPosition(list.getFirstVisiblePosition() + i);
                TextView title = list.getChildAt(i).findViewById(preference instanceof ImageSeekPreference
                        ? R.id.seektext_title : R.id.text_image_checkbox);
                if (preference instanceof ImageSeekPreference || preference instanceof ImageCheckBoxPreference) {
                    assertEquals(preference.getTitle(), title.getText().toString());
                    checked++;
                }
            }
        }
        // The bar holds only if scrolling reached enough image rows to give more than 20 matches.
        assertTrue(checked > 20);
    }

    @Test
    public void aClickOnAnImageCheckBoxRowFlipsItsStoredBoolean() {
        Preference roses = screen.findPreference("KeyVisibRose");
        // The first click stores false and the second stores true, so each click flips the value.
        clickRow(roses);
        assertFalse(prefs.getBoolean("KeyVisibRose", true));
        View row = clickRow(roses);
        assertTrue(prefs.getBoolean("KeyVisibRose", false));
        // The clicked row's label reads Show once the value is true again.
        assertEquals("Show", ((TextView) row.findViewById(R.id.text_image_checkbox)).getText().toString());
    }

    @Test
    public void lettingGoOfASeekBarStoresMinimumPlusProgress() {
        View active = row("KeyActiveBater"); // 1 to 10, default 5
        SeekBar bar = active.findViewById(R.id.seekbar_image);
        // The bar runs from 0 to max minus min, so a range of 1 to 10 gives max 9 and the default
        // 5 gives progress 4; progress 6 is stored as 1 + 6 = 7.
        assertEquals(9, bar.getMax());
        assertEquals(4, bar.getProgress());
        bar.setProgress(6);
        ((SeekBar.OnSeekBarChangeListener) screen.findPreference("KeyActiveBater")).onStopTrackingTouch(bar);
        assertEquals(7, prefs.getInt("KeyActiveBater", 0));
        assertEquals("7", ((TextView) active.findViewById(R.id.text_image_sek)).getText().toString());

        View wind = row("KeyPawerVeter"); // 0 to 100 %, default 20
        SeekBar windBar = wind.findViewById(R.id.seek_bar);
        // This bar has no offset: progress 35 is stored as 35 and shown with a percent sign.
        assertEquals(20, windBar.getProgress());
        windBar.setProgress(35);
        ((SeekBar.OnSeekBarChangeListener) screen.findPreference("KeyPawerVeter")).onStopTrackingTouch(windBar);
        assertEquals(35, prefs.getInt("KeyPawerVeter", 0));
        assertEquals("35%", ((TextView) wind.findViewById(R.id.current_value)).getText().toString());
    }

    @Test
    public void seekRowsWithoutASummaryHaveNone() {
        assertNull(screen.findPreference("KeyPawerVeter").getSummary());
        assertNull(screen.findPreference("KeySizeBater").getSummary());
    }

    @Test
    public void seekPreferencesTakeTheirStateBeforeTheirViewExists() throws Exception {
        XmlResourceParser attrs = screen.getResources().getXml(R.xml.filres);
        // Advances the parser to the start tag whose android:key is KeyPawerVeter, so both
        // constructors read that element's attributes.
        while (attrs.next() != XmlPullParser.START_TAG || !"KeyPawerVeter".equals(
                attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "key"))) {
        }
        new ImageSeekPreference(screen, attrs).setEnabled(false);
        SeekPreference seek = new SeekPreference(screen, attrs);
        seek.setEnabled(false);
        // The preference is disabled before getView is first called, so it must pass that state to
        // the seek bar when the row is built.
        View row = seek.getView(null, screen.getListView());
        assertFalse(row.findViewById(R.id.seek_bar).isEnabled());
    }

    @Test
    public void theImageListDialogShowsEachEntryWithItsImageAndStoresTheChosenValue() {
        clickRow(screen.findPreference("KeyCourseLuch"));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView rows = dialog.getListView();
        // The dialog has two entries for KeyCourseLuch. The first shows left_luch and starts
        // checked, and the second shows prav_luch; each image is matched by its drawable's
        // resource id.
        assertEquals(2, rows.getAdapter().getCount());
        View left = rows.getAdapter().getView(0, null, rows);
        View right = rows.getAdapter().getView(1, null, rows);
        assertEquals(R.drawable.left_luch, shadowOf(((ImageView) left.findViewById(R.id.image)).getDrawable())
                .getCreatedFromResId());
        assertEquals(R.drawable.prav_luch, shadowOf(((ImageView) right.findViewById(R.id.image)).getDrawable())
                .getCreatedFromResId());
        assertTrue(((CheckedTextView) left.findViewById(R.id.check)).isChecked());
        assertFalse(((CheckedTextView) right.findViewById(R.id.check)).isChecked());
        assertEquals("Right", ((CheckedTextView) right.findViewById(R.id.check)).getText().toString());

        rows.performItemClick(right, 1, 1);
        dialog.dismiss(); // on a device the row's click dismisses it through a post to its window
        shadowOf(Looper.getMainLooper()).idle();
        // Choosing the second entry stores its value, the string "2", which is saved when the
        // dialog closes and the looper idles.
        assertEquals("2", prefs.getString("KeyCourseLuch", null));
    }

    @Test
    public void theImageLinkOpensItsLink() {
        ListAdapter adapter = screen.getListView().getAdapter();
        Preference link = (Preference) adapter.getItem(adapter.getCount() - 1);
        assertTrue(link instanceof ImageLink);
        clickRow(link);
        Intent view = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("market://details?id=com.sytetro.garden", view.getDataString());
    }

    @Test
    public void aValueThisScreenWritesIsWhatANewWallpaperEngineUses() {
        clickRow(screen.findPreference("KeyVisibRose"));
        // SetInfo is forced to true first, so a false read afterwards can only come from the new
        // engine loading the value the click wrote.
        SetInfo.setDrawRoseT(true);
        Robolectric.setupService(WallpaperCore.class).onCreateEngine();
        assertFalse(SetInfo.getDrawRoseT());
    }
}
