package com.sytetro.garden.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Plays the host's part for a wallpaper engine that no window holds: each lockCanvas draws into a
 * new bitmap of the surface size, and unlockCanvasAndPost keeps it as the posted frame.
 */
@Implements(className = "com.android.internal.view.BaseSurfaceHolder", isInAndroidSdk = false)
public class ShadowSurfaceHolder {
    public static int width = 1080;
    public static int height = 1920;
    public static Bitmap posted;
    public static int postedCount;
    private Bitmap frame;

    @Implementation
    protected Canvas lockCanvas() {
        frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        return new Canvas(frame);
    }

    @Implementation
    protected void unlockCanvasAndPost(Canvas canvas) {
        posted = frame;
        postedCount++;
    }
}
