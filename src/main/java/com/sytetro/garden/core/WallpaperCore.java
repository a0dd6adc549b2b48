/*
 * Runs a live wallpaper. Each engine copies the user's preferences into static SetInfo settings,
 * records surface size and orientation in CorInfo and DataCore, and redraws by posting a runnable
 * to a shared Handler. Each frame locks the canvas, reloads textures and rebuilds the DrawGlobal
 * renderer when the CorInfo reload flag is set, draws the scrolled background, and then hands the
 * same canvas to DrawGlobal. The frame re-posts itself while the wallpaper is visible, so drawing
 * loops until visibility drops or the surface is destroyed. A CompThreat worker is toggled with
 * setPause around these events, and home-screen scrolling is passed through DataCore to a
 * SlideWallpaper thread.
 */
package com.sytetro.garden.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.sytetro.garden.SetInfo;
import com.sytetro.garden.background.DataCore;
import com.sytetro.garden.background.SlideWallpaper;
import com.sytetro.garden.glass.DrawGlobal;
import com.sytetro.garden.model.CorInfo;
import com.sytetro.garden.model.Operation;

public class WallpaperCore extends WallpaperService {
     /**
      * Every engine reads its settings from, and listens for changes on, the private preferences
      * file with this name.
      */
     public static final String SHARED_PREFS_NAME="NameApp";

    /**
     * The Handler is built with the no-argument constructor, so it binds to the looper of the
     * thread that creates the service. Every RunDraw post, and so every drawFrame, runs there. All
     * engines share this one handler.
     */
    private final Handler mHandler = new Handler();

    @Override
    public void onCreate() {
        super.onCreate();
    }

/**
 * Texture release runs after super.onDestroy() and also clears CorInfo's compOK flag. Any
 * exception is printed and swallowed, so a failed unload never escapes the service teardown.
 */
public  void onDestroy(){
        super.onDestroy();
    try {
            // Освобождаем массив временных всяких текстур
        Resurs rs = new Resurs(getApplicationContext());
    rs.Vigruzca();
    CorInfo.setCompOK(false);
            // Конец Освобождаем массив временных всяких текстур
    }catch (Exception e){e.printStackTrace();}
    }

    @Override
    public WallpaperService.Engine onCreateEngine() {
        // Every call returns a new engine. Several engines can be live at once, and they all share
        // the static SetInfo, CorInfo and DataCore state and this service's handler.
        return new WalpEngine();
    }

    /**
     * One wallpaper instance. It also acts as the preference listener, so a change in settings
     * reloads them all and requests a resource reload.
     */
    class WalpEngine extends WallpaperService.Engine implements SharedPreferences.OnSharedPreferenceChangeListener {

        WalpEngine() {
            super();
            // Instance field initializers run after super() and before the rest of this
            // constructor body, so mPrefs is already set here even though it is declared further
            // down. Passing a null key loads every setting once before the first frame.
            mPrefs.registerOnSharedPreferenceChangeListener(this);
            onSharedPreferenceChanged(mPrefs, null);
        }

        /**
         * A new matrix is built on each drawFon call, so this only holds the matrix of the last
         * frame.
         */
        Matrix MatFon = null;        // Матрица для фонового рисунка

        private SharedPreferences mPrefs = getSharedPreferences( SHARED_PREFS_NAME, Context.MODE_PRIVATE);
        /**
         * Posted to mHandler to call drawFrame again, which gives the redraw loop.
         */
        private final Runnable RunDraw = new DrawFrameRunner();
        /**
         * Written by onVisibilityChanged and cleared in onSurfaceDestroyed. drawFrame re-posts
         * RunDraw only while this is true.
         */
        private boolean mVisible;


        /**
         * The key is ignored, and every call rereads all settings. A success sets ii to 20, which
         * ends the loop. A failure, such as a non-numeric string under KeySpeeSlide, throws
         * partway through. The settings read before the failing key are already applied, and the
         * read is tried again, up to 10 times.
         */
        public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
            int ii=0;
            // До десяти попыток прочитать настройки
            while (ii<10) {

                try {

                    SetInfo.setTrueSlideClasic(prefs.getBoolean("KeySadSlide", true));         // Классическая прокрутка
                    // List-style settings are stored as strings and parsed here. A value that is
                    // not an integer throws NumberFormatException, which goes to the retry branch.
                    SetInfo.setSpeeSlideClasic(Integer.parseInt(prefs.getString("KeySpeeSlide", "2"))); // Скорость прокрутки

                    SetInfo.setTrueVeter(prefs.getBoolean("KeyVizibVeter", true));         // Отслеживает ветер
                    SetInfo.setSpeeVeter(prefs.getInt("KeyPawerVeter", 20));              // Сила ветра

                    SetInfo.setTrueTochBate(prefs.getBoolean("KeyTochBater", true));           // Реакция бабочек на касание
                    SetInfo.setDrawRoseT(prefs.getBoolean("KeyVisibRose", true));         // Рисовать розу
                    SetInfo.setDrawListT(prefs.getBoolean("KeyVisibList", true));         // Рисовать листья
                    SetInfo.setDrawRomT(prefs.getBoolean("KeyVisibRom", true));         // Рисовать ромашки
                    SetInfo.setZoomBater(prefs.getInt("KeySizeBater", 50));                // Размер батерфляя
                    SetInfo.setSpeeBater(prefs.getInt("KeySpeeBater", 30));               // Скорость анимации бабочек
                    SetInfo.setActiveAnim(prefs.getInt("KeyActiveBater", 5));                 // Активность бабочек

                    SetInfo.setCouBate1(prefs.getInt("KeyCouBate_1", 5));                 // Количество бабочек первого типа
                    SetInfo.setCouBate2(prefs.getInt("KeyCouBate_2", 5));                 // Количество бабочек второго типа
                    SetInfo.setCouBate3(prefs.getInt("KeyCouBate_3", 5));                 // Количество бабочек третьего типа

                    SetInfo.setDrawLuch(prefs.getBoolean("KeyVisibLuch", true));         // Визибл Лучей
                    SetInfo.setCouLuch(prefs.getInt("KeyCouLuch", 15));                 // Количество Лучей
                    SetInfo.setSizeLuch(prefs.getInt("KeyWidthLuch", 50));                // Ширина Лучей
                    SetInfo.setActiveLuch(prefs.getInt("KeyActiveLuch", 30));    // Активность Лучей
                    SetInfo.setUgolLuch(Integer.parseInt(prefs.getString("KeyCourseLuch", "1")));
                    SetInfo.setDrawSemina(prefs.getBoolean("KeyVisibSemina", true));  // Для семян
                    SetInfo.setSeminaCou(prefs.getInt("KeyCouSemina", 15));            // Для Семян
                    SetInfo.setSeminaSize(prefs.getInt("KeySizeSemina", 50));          // Для Семян
                    SetInfo.setSeminaSpee(prefs.getInt("KeySpeeSemina", 50));          // Для Семян
                    SetInfo.setSeminaLP(Integer.parseInt(prefs.getString("KeyCourseSemina", "2")));   // Для Семян

                    ii=20;
                }catch (Exception e){
                    ii++;
                    e.printStackTrace();
                }

            }

            // Both reload flags are raised even when every attempt failed. The next drawFrame then
            // reloads Resurs and builds a new DrawGlobal.
            CorInfo.setPerezagruzca(true);
            CorInfo.setPerezagruzcaCom(true);

        }

        /**
         * Each engine starts its own CompThreat here, and again in onSurfaceCreated after its
         * surface was destroyed. Other callbacks only change its pause state.
         */
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            setTouchEventsEnabled(true);

            mComt = new CompThreat();    // Запуск Потока
            mComt.start();              // Запуск Потока

        }

        /**
         * Stops the worker with setRunning(false) and an interrupt, and drops the reference.
         * Removing RunDraw keeps the handler from calling drawFrame on an engine that is gone.
         */
        public void onDestroy() {
            // Обработка событий создания экземпляра класса обоев(разрушения)
            try {
                super.onDestroy();

                if (mComt!=null){         // Уничтожение Потока
                    mComt.setRunning(false);
                    mComt.interrupt();
                    mComt = null;
                }

                mHandler.removeCallbacks(RunDraw);
            }catch (Exception e){e.printStackTrace();}
        }

        /**
         * mVisible is stored first, so the re-post check at the end of drawFrame sees the new
         * state. Becoming visible draws at once, which restarts the loop. Becoming hidden pauses
         * the worker and cancels the pending frame.
         */
        public void onVisibilityChanged(boolean visible) {
            try {
                mVisible = visible;
                if (visible) {

                                    drawFrame();  // Запуск программы на выполнение

                } else {
                    mComt.setPause(true);

                    mHandler.removeCallbacks(RunDraw);
                }
            }catch (Exception e){e.printStackTrace();}
        }

           /**
            * For a 1080x2340 surface, height is greater than width, so WidStatFon and ScreenMax
            * become 2340 and ScreenMin becomes 1080. A rotated 2340x1080 surface gives the same
            * three values, so only the longer side drives the background width. Raising the slide
            * reset and both reload flags forces a full reload on the drawFrame call that follows.
            */
           public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            // Обработка событий создания экземпляра класса обоев(разрушения)
            try {
                super.onSurfaceChanged(holder, format, width, height);
                mComt.setPause(true);
                CorInfo.setWidDisplay(width);
                CorInfo.setHeiDisplay(height);
                DataCore.setResetSlide(true);

                if (height > width){
                    CorInfo.setWidStatFon(height);
                    DataCore.setScreenMax(height);
                    DataCore.setScreenMin(width);
                } else {
                    CorInfo.setWidStatFon(width);
                    DataCore.setScreenMax(width);
                    DataCore.setScreenMin(height);
                }

                CorInfo.setPerezagruzca(true);
                CorInfo.setPerezagruzcaCom(true);

                drawFrame();  // Запуск программы на выполнение

            }catch (Exception e){e.printStackTrace();}
        }

        /**
         * Stores the point of a press for Baterf's hit test; CompThreat clears it after one step.
         */
        public void onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                CorInfo.setTochDownX(event.getX());
                CorInfo.setTochDownY(event.getY());
            }
        }

        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            // A surface made again after onSurfaceDestroyed gets a new worker.
            if (mComt == null) {
                mComt = new CompThreat();
                mComt.start();
            }
        }

        /**
         * The thread is stopped, visibility is cleared and the pending frame is cancelled, so no
         * draw tries to lock the canvas of a destroyed surface.
         */
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            // Обработка событий создания экземпляра класса обоев(разрушения)
            try {
                super.onSurfaceDestroyed(holder);

                if (mComt!=null){         // Уничтожение Потока
                    mComt.setRunning(false);
                    mComt.interrupt();
                    mComt = null;
                }

                mVisible = false;
                mHandler.removeCallbacks(RunDraw);
            }catch (Exception e){e.printStackTrace();}
        }

        /**
         * When all four offsets are zero, the launcher is treated as not scrolling, and
         * SlideWallpaper.ModeView handles that case. Otherwise, when the format is not landscape
         * (format 2 is set by drawFrame), the new xOffset goes to DataCore and a SlideWallpaper
         * thread is made to run.
         */
        public void onOffsetsChanged(float xOffset, float yOffset,
                                     float xOffsetStep, float yOffsetStep,
                                     int xPixelOffset, int yPixelOffset) {
            super.onOffsetsChanged(xOffset, yOffset, xOffsetStep, yOffsetStep,
                    xPixelOffset, yPixelOffset);
if (xOffset == 0 && yOffset == 0 && xOffsetStep == 0 && yOffsetStep == 0){
    try {
        SlideWallpaper.ModeView(); // Что делать если Выбрали статические обои
    } catch (Exception e) {
        e.printStackTrace();
    }
} else {
    if (DataCore.getFormat()!=2){        // Не запускать поток если альбомный режим
        DataCore.setXoffset(xOffset); // Устанавливаем значение смещения в классе DataCore
        // A running slide thread is reused, and each event only updates DataCore's offset. A new
        // thread is started only when none exists or the old one has set endwork. The old one is
        // then stopped and interrupted first.
        if(slideWallpaper==null || slideWallpaper.endwork ) {
            if (slideWallpaper != null) {
                slideWallpaper.setRunning(false);
                slideWallpaper.interrupt();
                slideWallpaper = null;
            }
            slideWallpaper = new SlideWallpaper();      // Создание потока для прокручиваия
            slideWallpaper.endwork = false;   // Готовим поток к запуску
            slideWallpaper.start();          // Запуск Потока
        }
    }
}
        }

        SlideWallpaper slideWallpaper=null;
        /**
         * The canvas is kept in a field so the handlers in drawFrame can still unlock it.
         */
        Canvas lastCanvas = null;
        CompThreat mComt=null;
        /**
         * Stays null until the first frame that sees the reload flag. That frame always comes
         * first, because the constructor's preference load raises the flag.
         */
        DrawGlobal mGdraw=null;

        /**
         * A single pass: it locks the canvas, refreshes sizes, reloads when flagged, draws the
         * background and then the DrawGlobal layer, posts the canvas, and finally schedules the
         * next pass.
         */
        void drawFrame() {
            // Тело программы
            SurfaceHolder holder = getSurfaceHolder();
            try {
                // lockCanvas can return null while the surface is not ready. Then nothing is
                // drawn, but the next pass is still scheduled if the wallpaper is visible.
                lastCanvas =holder.lockCanvas();

                if (lastCanvas!=null) {

                   CorInfo.setWidDisplay(lastCanvas.getWidth());
                   CorInfo.setHeiDisplay(lastCanvas.getHeight());

                    // Only a strictly wider canvas counts as landscape (format 2). A square canvas
                    // takes the portrait branch, with WidStatFon set to its height.
                    if (CorInfo.getWidDisplay()>CorInfo.getHeiDisplay()){
                        CorInfo.setWidStatFon(CorInfo.getWidDisplay());
                        DataCore.setFormat(2);
                    }else{
                        CorInfo.setWidStatFon(CorInfo.getHeiDisplay());
                        DataCore.setFormat(1);
                    }

                    // Element 1 of the array returned by UneversalFonS(100f) becomes the
                    // background zoom. It is computed every frame, after the display sizes above
                    // are stored.
                    Operation op = new Operation();
                    // Масштабирующий коэффициент для фона
                    CorInfo.setCoreZoom(op.UneversalFonS(100f)[1]);

                    // Resurs.Zagruzca failures are ignored silently. A new DrawGlobal is still
                    // created, so StartDraw runs on whatever resources are loaded.
                    if(CorInfo.getPerezagruzca()) {
                        CorInfo.setContex(getApplicationContext());
                        try {
                            Resurs rs = new Resurs(getApplicationContext());
                            rs.Zagruzca();

                        } catch (Exception e) {
                        }
                        mGdraw = new DrawGlobal();
                    }

                    // The worker is resumed only once a canvas was obtained. Hidden or resized
                    // states paused it earlier.
                    mComt.setPause(false);
                    /*------------------------------------------------------------------------------------------------------*/
                /*Подготовительные Операции Для начала*/
                    // Рисуем статистный фон
                    drawFon(lastCanvas);
                    /*Подготовительные Операции Конец*/
                    /*------------------------------------------------------------------------------------------------------*/
                    /*Рисуем частую часть кода быстрый запск*/

                    mGdraw.StartDraw(lastCanvas);

                    // The reload flag is cleared only after StartDraw returns. If anything earlier
                    // throws, the flag stays set and the next frame tries the reload again.
                    CorInfo.setPerezagruzca(false);
                    /*Конец Рисуем частую часть кода*/
                    /*------------------------------------------------------------------------------------------------------*/
                }

                if (lastCanvas!=null){
                    holder.unlockCanvasAndPost(lastCanvas);
                }

            } catch (Exception e) {
                e.printStackTrace();
                // A failed frame still releases the locked canvas, so the surface is not left
                // locked.
                if (lastCanvas!=null){
                    holder.unlockCanvasAndPost(lastCanvas);
                }
            } catch (Throwable e) {
                // Errors that are not Exceptions, such as OutOfMemoryError, land here. The locked
                // canvas is still released so the surface is not left locked.
                if (lastCanvas!=null){
                    holder.unlockCanvasAndPost(lastCanvas);
                    }
            }

            try
            {
                // Removing before posting keeps at most one pending RunDraw. drawFrame is also
                // called from onVisibilityChanged and onSurfaceChanged, and extra posts would run
                // several loops at once.
                mHandler.removeCallbacks(RunDraw);
                // The post has no delay, so the frame rate is bounded only by lockCanvas and the
                // drawing time.
                if (mVisible)
                    mHandler.post(RunDraw); // Если видна заставка постоянно запускать вход в функцию рисования
            }catch (Exception e){e.printStackTrace();}
        }

        /**
         * The canvas translation made here stays in effect for mGdraw.StartDraw, so every later
         * layer shares the background's offset. For example, in portrait with classic sliding and
         * TranslatX 300, the canvas shifts 300 px left and GlobalSlideX records 300. Landscape
         * scrolls vertically by TranslatN instead.
         */
        public void drawFon(Canvas _canvas)
        {
            // Определяем формат фона
            if (DataCore.getFormat()==1){ // Если Портретный
                // Рисуем фон с анимацией
                    MatFon = new Matrix(); // Матрица для фона
                    // A zero translation leaves the matrix as identity. preScale then makes the
                    // bitmap scale by CoreZoom from the top-left corner.
                    MatFon.postTranslate(0, 0);
                    MatFon.preScale(CorInfo.getCoreZoom(),CorInfo.getCoreZoom());

                    if (SetInfo.getTrueSlideClasic()) {
                        _canvas.translate(DataCore.getTranslatX() * -1, 0); // Горизонтальное смещение
                        CorInfo.setGlobalSlideX(DataCore.getTranslatX());
                        CorInfo.setGlobalSlideY(0);
                    }else {
                        _canvas.translate(DataCore.getTranslatN() * -1, 0); // Горизонтальное смещение
                        CorInfo.setGlobalSlideX(DataCore.getTranslatN());
                        CorInfo.setGlobalSlideY(0);
                    }

                    // Resurs.BitFon is a static bitmap filled by Resurs.Zagruzca during a reload.
                    _canvas.drawBitmap(Resurs.BitFon, MatFon, null);   //Фон

            }else{      // Если Ландшафтный
                // Рисуем фон с анимацией
                MatFon = new Matrix(); // Матрица для фона
                MatFon.postTranslate(0, 0);
                MatFon.preScale(CorInfo.getCoreZoom(),CorInfo.getCoreZoom());

                _canvas.translate(0, DataCore.getTranslatN()*-1);
                _canvas.drawBitmap(Resurs.BitFon, MatFon, null);
                CorInfo.setGlobalSlideX(0);
                CorInfo.setGlobalSlideY(DataCore.getTranslatN());
            }

            _canvas.save();
        }

        /**
         * The wrapper catches exceptions from drawFrame so a failed frame is printed instead of
         * propagating out of the handler's run.
         */
        class DrawFrameRunner implements Runnable {
            public void run() {
                try {
                    drawFrame();
                }catch (Exception e){e.printStackTrace();}
            }
        }
    }
}
