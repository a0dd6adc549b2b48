/*
 * Walks through the app in a single Robolectric test. The splash screen hands over to the main
 * screen, the settings screen is paged through category by category, and the wallpaper engine
 * named in the picker intent is driven through creation, drawing, a page scroll and a tap. Finally
 * the widget is updated and its reload view clicked. Each screen is built from the intent the
 * previous one recorded, so the chain stops if any screen no longer starts the next, and frames
 * are read from ShadowSurfaceHolder's last posted bitmap.
 */
package com.sytetro.garden;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.preference.PreferenceCategory;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.sytetro.garden.core.ShadowSurfaceHolder;
import com.sytetro.garden.glass.DrawComp;
import com.sytetro.garden.model.CorInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * The start: plays the launcher and the wallpaper picker under Robolectric, prints one line a step
 * and writes screenshots to target/screens/. Run it with `mvn -q test -Dtest=GardenRun`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GardenRun {
    private final File screens = new File("target/screens");

    private static void say(String line) {
        System.out.println("GardenRun: " + line);
    }

    /**
     * mkdirs does nothing once the folder exists, and the quality of 100 has no effect for
     * lossless PNG.
     */
    private void save(Bitmap bitmap, String name) throws IOException {
        screens.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(screens, name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        say("saved target/screens/" + name);
    }

    private void save(View view, String name) throws IOException {
        // The view must already be measured and laid out, because createBitmap throws on a zero
        // width or height.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        save(bitmap, name);
    }

    private void save(Activity activity, String name) throws IOException {
        // Runs pending main-thread work such as layout passes first, so the picture shows the
        // settled screen.
        shadowOf(Looper.getMainLooper()).idle();
        save(activity.getWindow().getDecorView(), name);
    }

    private static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Runs the engine's posted frames for about the given time. */
    private static void frames(long millis) throws InterruptedException {
        // Each 20 ms step sleeps in real time and then runs at most one queued main-looper task,
        // so frames(1500) runs up to 75 tasks.
        for (long t = 0; t < millis; t += 20) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
    }

    @Test
    public void run() throws Exception {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        say("the launcher started SplashScreen");
        save(splash, "splash.png");
        // The splash starts the main screen after 1.5 s of looper time, so idling that long
        // releases the delayed start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        Intent main = started(splash);
        say("1.5 s later SplashScreen started " + main.getComponent().getShortClassName());

        ActivityLive live = Robolectric.buildActivity(ActivityLive.class, main).setup().get();
        save(live, "main.png");

        live.findViewById(R.id.button2).performClick();
        Intent settingsIntent = started(live);
        say("Settings started " + settingsIntent.getComponent().getShortClassName());
        WallpaperSeting settings = Robolectric.buildActivity(WallpaperSeting.class, settingsIntent).setup().get();
        save(settings, "settings.png");
        ListView list = settings.getListView();
        // Each PreferenceCategory row is scrolled into view and saved as settings1.png,
        // settings2.png and so on; page counts only categories, not rows.
        for (int i = 0, page = 1; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i) instanceof PreferenceCategory) {
                list.setSelection(i);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                save(settings, "settings" + page++ + ".png");
            }
        }

        live.findViewById(R.id.btSetLive).performClick();
        Intent pick = started(live);
        ComponentName component = pick.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
        say("Set wallpaper asked the picker (" + pick.getAction() + ") for " + component.getShortClassName());
        // The class comes from the component in the picker intent, so this follows whichever
        // service ActivityLive names.
        @SuppressWarnings("unchecked")
        Class<? extends WallpaperService> wallpaper =
                (Class<? extends WallpaperService>) Class.forName(component.getClassName());
        WallpaperService service = Robolectric.buildService(wallpaper).create().get();
        WallpaperService.Engine engine = service.onCreateEngine();
        // The engine callbacks are made by hand in a host's order: create, surface size, then
        // visible.
        engine.onCreate(engine.getSurfaceHolder());
        engine.onSurfaceChanged(engine.getSurfaceHolder(), PixelFormat.RGBA_8888,
                ShadowSurfaceHolder.width, ShadowSurfaceHolder.height);
        engine.onVisibilityChanged(true);
        frames(1500);
        say("the engine posted " + ShadowSurfaceHolder.postedCount + " frames");
        save(ShadowSurfaceHolder.posted, "wallpaper.png");

        // An xOffset of 1 with a step of 0.25 is the last of five home pages, so the background
        // slides to its far end.
        engine.onOffsetsChanged(1f, 0, 0.25f, 0, 0, 0);
        frames(1000);
        say("scrolled to the last page: the background moved by " + CorInfo.getGlobalSlideX() + " px");
        float[] at = new float[9];
        float x = -1;
        // Looks for a butterfly whose centre is on screen. 152 is the design width of a butterfly
        // bitmap, so half of it times the x scale, added to the x translation, gives the centre,
        // and subtracting the global slide turns that into screen x. The loop stops at the first x
        // within 0 to width, and x starts at -1 so the first butterfly is always tried.
        for (int i = 0; i < SetInfo.getCouBate1() && (x < 0 || x > ShadowSurfaceHolder.width); i++) {
            DrawComp.getmBate1(i).getMatBat().getValues(at);
            x = at[Matrix.MTRANS_X] + at[Matrix.MSCALE_X] * 152 / 2 - CorInfo.getGlobalSlideX();
        }
        // The tap's y adds half the scaled width to the y translation, which treats the sprite as
        // square.
        float width = 152 * Math.abs(at[Matrix.MSCALE_X]);
        engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, at[Matrix.MTRANS_Y] + width / 2, 0));
        say("tapped a butterfly at " + (int) x + ", " + (int) (at[Matrix.MTRANS_Y] + width / 2));
        frames(300);
        save(ShadowSurfaceHolder.posted, "wallpaper2.png");
        engine.onVisibilityChanged(false);
        engine.onDestroy();

        AppWidgetManager manager = AppWidgetManager.getInstance(RuntimeEnvironment.getApplication());
        ShadowAppWidgetManager widgets = shadowOf(manager);
        int id = widgets.createWidget(CourceWidget.class, R.layout.widget);
        new CourceWidget().onUpdate(RuntimeEnvironment.getApplication(), manager, new int[] {id});
        Intent update = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        CourceWidget.UpdateService updater =
                Robolectric.buildService(CourceWidget.UpdateService.class, update).create().startCommand(0, 1).get();
        manager.updateAppWidget(id, updater.buildUpdate(updater));
        say("added the widget");
        View widget = widgets.getViewFor(id);
        // save needs a non-zero size, so the widget is first measured and laid out at 400 x 120
        // px.
        widget.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY));
        widget.layout(0, 0, 400, 120);
        save(widget, "widget.png");
        widget.findViewById(R.id.reload).performClick();
        java.util.List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        Intent reload = sent.get(sent.size() - 1);
        say("clicked reload: it sent " + reload.getAction() + " to " + reload.getComponent().getShortClassName());
        // Idling lets the queued reload broadcast reach CourceWidget, and the activity it starts
        // is then read.
        shadowOf(Looper.getMainLooper()).idle();
        say("CourceWidget started " + shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getComponent().getShortClassName());
    }
}
