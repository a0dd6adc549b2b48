/*
 * Robolectric tests of the home screen widget. An update starts UpdateService, the test applies
 * its RemoteViews in the host's place, and a click on the reload view broadcasts back to the
 * provider. A second test feeds that broadcast straight to onReceive and checks that the settings
 * screen opens with a 40 ms vibration, and a third shows that another action starts nothing.
 */
package com.sytetro.garden;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.view.View;
import android.widget.RemoteViews;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
public class CourceWidgetTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void anUpdateGivesTheWidgetItsLayoutWhoseReloadSendsTheReloadBroadcast() {
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        ShadowAppWidgetManager widgets = shadowOf(manager);
        // createWidget registers a widget id for the provider with the given initial layout, which
        // getViewFor later inflates.
        int id = widgets.createWidget(CourceWidget.class, R.layout.widget);

        new CourceWidget().onUpdate(app, manager, new int[] {id});
        Intent update = shadowOf(app).getNextStartedService();
        assertEquals(CourceWidget.UpdateService.class.getName(), update.getComponent().getClassName());
        // startCommand(0, 1) delivers the intent from onUpdate with no flags and start id 1.
        CourceWidget.UpdateService service =
                Robolectric.buildService(CourceWidget.UpdateService.class, update).create().startCommand(0, 1).get();
        RemoteViews views = service.buildUpdate(service);
        assertEquals(R.layout.widget, views.getLayoutId());
        manager.updateAppWidget(id, views); // the host's part: it applies what the service sends

        View reload = widgets.getViewFor(id).findViewById(R.id.reload);
        reload.performClick();
        // The newest broadcast is taken because it is the one the reload click sent.
        Intent sent = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
        assertEquals("reload", sent.getAction());
        assertEquals(CourceWidget.class.getName(), sent.getComponent().getClassName());
    }

    @Test
    public void theReloadBroadcastOpensTheSettingsAndVibrates() {
        new CourceWidget().onReceive(app, new Intent(app, CourceWidget.class).setAction("reload"));
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(WallpaperSeting.class.getName(), settings.getComponent().getClassName());
        // The flag is required because the start comes from a non-activity context, which has no
        // task of its own.
        assertTrue((settings.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals(40, shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
    }

    @Test
    public void anotherActionStartsNothing() {
        new CourceWidget().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertNull(shadowOf(app).getNextStartedService());
    }
}
