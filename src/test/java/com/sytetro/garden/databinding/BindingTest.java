/*
 * Checks the generated view bindings against their layouts. Inflating each of the four bindings
 * must find views with the expected ids and text. Binding a root that lacks a required id must
 * throw a NullPointerException whose message gives that id's full resource name.
 */
package com.sytetro.garden.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.sytetro.garden.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingTest {
    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    @Test
    public void theFourBindingsBindTheirLayouts() {
        ActivityMainBinding main = ActivityMainBinding.inflate(inflater);
        assertEquals("Set wallpaper", main.btSetLive.getText().toString());
        assertEquals(R.id.relativeLayout_6, main.relativeLayout6.getId());

        ActivityAdmobBinding admob = ActivityAdmobBinding.inflate(inflater);
        assertEquals(android.R.id.list, admob.list.getId());
        // The banner is checked by being among the root's children, not by its id.
        assertTrue(admob.getRoot().indexOfChild(admob.banner) >= 0);

        ImageCheckboxPreferenceBinding check = ImageCheckboxPreferenceBinding.inflate(inflater);
        assertEquals(R.id.check_image_checkbox, check.checkImageCheckbox.getId());

        ImageLinkBinding link = ImageLinkBinding.inflate(inflater);
        assertEquals(R.id.text_image_link, link.textImageLink.getId());
    }

    @Test
    public void aLayoutWithoutOneOfTheIdsMakesBindThrowNamingIt() {
        // The root holds only the view with im_image_link, so text_image_link cannot be found and
        // bind must throw instead of returning.
        RelativeLayout root = new RelativeLayout(RuntimeEnvironment.getApplication());
        ImageView image = new ImageView(RuntimeEnvironment.getApplication());
        image.setId(R.id.im_image_link);
        root.addView(image);
        try {
            ImageLinkBinding.bind(root);
            fail();
        } catch (NullPointerException e) {
            assertEquals("Missing required view with ID: com.sytetro.garden:id/text_image_link", e.getMessage());
        }
    }
}
