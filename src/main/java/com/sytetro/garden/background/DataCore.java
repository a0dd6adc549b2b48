/*
 * Holds process-wide static slide state shared across threads: the screen bounds, three
 * translation values, the current x offset, a format value and a reset flag. Each accessor is
 * synchronized on the class, so a value written by one thread is seen by the next accessor call on
 * another.
 */
package com.sytetro.garden.background;

public class DataCore {

    /**
     * Both bounds stay 0 until set; SlideWallpaper.ModeView treats 0 for both as not yet measured.
     */
    public static float ScreenMax = 0;
    public static float ScreenMin = 0;
    static float TranslatX;
    static float TranslatY;
    static float TranslatN;
    /**
     * 0.5 is the same offset that SlideWallpaper.setSkrol uses to compute the midpoint
     * translation.
     */
    static float Xoffset = 0.5f;
    static int Format = 1;

    // reset ширина скрола
    static boolean ResetSlide=true;

    public static synchronized void setScreenMax(float scrmax) {
        ScreenMax = scrmax;
    }

    public static synchronized float getScreenMax() {
        return ScreenMax;
    }

    public static synchronized void setScreenMin(float scrmin) {
        ScreenMin = scrmin;
    }

    public static synchronized float getScreenMin() {
        return ScreenMin;
    }

    public static synchronized void setTranslatX(float translat) {
        TranslatX = translat;
    }

    public static synchronized float getTranslatX() {
        return TranslatX;
    }

    public static synchronized void setTranslatY(float translat) {
        TranslatY = translat;
    }

    public static synchronized float getTranslatY() {
        return TranslatY;
    }

    public static synchronized void setTranslatN(float translat) {
        TranslatN = translat;
    }

    public static synchronized float getTranslatN() {
        return TranslatN;
    }

    public static synchronized void setXoffset(float xoffsset) {
        Xoffset = xoffsset;
    }

    public static synchronized float getXoffset() {
        return Xoffset;
    }
    public static synchronized void setFormat(int format) {
        Format = format;
    }
    public static synchronized int getFormat() {
        return Format;
    }

    /**
     * SlideWallpaper.run reads this flag, clears it and rebuilds its slide state, so one request
     * causes one reset.
     */
    public static synchronized void setResetSlide(boolean ReSet) {
        ResetSlide = ReSet;
    }

    public static synchronized boolean getResetSlide() {
        return ResetSlide;
    }

}
