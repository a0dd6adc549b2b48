package com.sytetro.garden;

/**
 * Shared settings for the wallpaper, held in static fields. Every accessor locks the class, so one
 * thread can write values while another reads them. Each read or write is single, though, so
 * reading several fields in a row is not one consistent snapshot.
 */
public class SetInfo {
    /**
     * These are the starting values used until a setter runs. Setters store what they are given
     * with no range check, so callers must keep counts, sizes and speeds in the range the drawing
     * code expects.
     */
    private static boolean TrueSlideClasic = true;
    private static int SpeeSlideClasic = 1;
    private static boolean TrueVeter = true;
    private static int SpeeVeter = 20;
    private static boolean TrueSoundPoll = false; // Включить ли посторонние звуки, акустику
    private static int VolumSoundPoll = 1; // Громкость посторонних звуков или трещания рыб
    private static int VolumPlayMedia = 1;// Громкость музыки, видео
    private static boolean TrueTochBate = true; // Тач создает пузыри
    private static boolean DrawListT = true; // Рисовать лист кувшноки
    private static int SpeeBater = 30;// эта переменнаа прегават скорость подниматься и убираться пузырей
    private static boolean DrawRomT = true;  // Ромашка рисоваться будет или нет, ВЫБОР
    private static boolean DrawRoseT = true; // Цветок, на основе которого ромашка нарисуется
    private static int ZoomBater = 50; // Здесь установка прозрачности постоянно плавает пузыри
    private static int ActiveAnim = 5; // Число пузырей, которая будет метаться в панике
    /**
     * There is one count per butterfly kind, and each can be set on its own.
     */
    private static int CouBate1 = 5;
    private static int CouBate2 = 5;
    private static int CouBate3 = 5;
    private static boolean DrawLuch = true; //нужно рисовать лучи или же нет
    private static int CouLuch = 15; // Количество лучей, которые надо отрисовывать
    private static int SizeLuch = 50; // размер лучей
    private static int ActiveLuch = 30; // Активность лучей
    private static int UgolLuch = 1; // Угол движения луча
    private static boolean DrawSemina = true; //нужно рисовать семена или же нет
    private static int SeminaCou = 10; // Количество семян, которые надо отрисовывать
    private static int SeminaSize = 50; // размер семян
    private static int SeminaSpee = 50; // Скорость анимации
    private static int SeminaLP = 2; // расположение семян на экране

    // функция для установки чекбокса медленной смены экранов
    public static synchronized void setTrueSlideClasic(boolean newState) {
        TrueSlideClasic = newState;
    }

    public static synchronized boolean getTrueSlideClasic(){
        return TrueSlideClasic;
    }
    // функция устанавливает скорость смены изображений
    public static synchronized void setSpeeSlideClasic(int spee) {
        SpeeSlideClasic = spee;
    }

    public static synchronized int getSpeeSlideClasic(){
        return SpeeSlideClasic;
    }

    //функция для установки или определения вызрушать ли ветер с неба на экран
    public static synchronized void setTrueVeter(boolean newState) {
        TrueVeter = newState;
    }

    public static synchronized boolean getTrueVeter(){
        return TrueVeter;
    }

    //функция для установки скорости ветра
    public static synchronized void setSpeeVeter(int spee) {
        SpeeVeter = spee;
    }

    public static synchronized int getSpeeVeter(){
        return SpeeVeter;
    }

    //функция для установки или определения нужно ли пскоторонние звуки посылать
    public static synchronized void setTrueSoundPoll(boolean newState) {
        TrueSoundPoll = newState;
    }

    public static synchronized boolean getTrueSoundPoll(){
        return TrueSoundPoll;
    }

    //Громкость посторонних звуков
    public static synchronized void setVolumSoundPoll(int Vol) {
        VolumSoundPoll = Vol;
    }

    public static synchronized int getVolumSoundPoll(){
        return VolumSoundPoll;
    }

    //Громкость містики , ролика
    public static synchronized void setVolumPlayMedia(int Vol) {
        VolumPlayMedia = Vol;
    }

    public static synchronized int getVolumPlayMedia(){
        return VolumPlayMedia;
    }

    //Определяет включена ли возможность пускать пузыри по тачу
    public static synchronized void setTrueTochBate(boolean newState) {
        TrueTochBate = newState;
    }

    public static synchronized boolean getTrueTochBate(){
        return TrueTochBate;
    }

    //Должна ромашка рисоваться или нет
    public static synchronized void setDrawRomT(boolean newState) {
        DrawRomT = newState;
    }

    public static synchronized boolean getDrawRomT(){
        return DrawRomT;
    }

    //Должен ли рисоваться лист кубышки или нет
    public static synchronized void setDrawListT(boolean newState) {
        DrawListT = newState;
    }

    public static synchronized boolean getDrawListT(){
        return DrawListT;
    }

    //Должен ли рисовлаться цветок или нет
    public static synchronized void setDrawRoseT(boolean newState) {
        DrawRoseT = newState;
    }

    public static synchronized boolean getDrawRoseT(){
        return DrawRoseT;
    }
    //функция которая регулирует скорость подниматься и убираться пузырей
    public static synchronized void setSpeeBater(int speeBate) {
        SpeeBater = speeBate;
    }

    public static synchronized int getSpeeBater(){
        return SpeeBater;
    }

    //функция которая регулирует прозрачность Пузырей
    public static synchronized void setZoomBater(int zoomBate) {
        ZoomBater = zoomBate;
    }

    public static synchronized int getZoomBater(){
        return ZoomBater;
    }

    //функция которая регулирует активность метания Пузырей
    public static synchronized void setActiveAnim(int ActiveBate) {
        ActiveAnim = ActiveBate;
    }

    public static synchronized int getActiveAnim(){
        return ActiveAnim;
    }

    //функция для Установки количеств 1 вида пузырей
    public static synchronized void setCouBate1(int couBate) {
        CouBate1 = couBate;
    }
    public static synchronized int getCouBate1() {
        return CouBate1;
    }
    //функция для Установки количеств 2 вида пузырей
    public static synchronized void setCouBate2(int couBate) {
        CouBate2 = couBate;
    }
    public static synchronized int getCouBate2() {
        return CouBate2;
    }
    //функция для Установки количеств 3 вида пузырей
    public static synchronized void setCouBate3(int couBate) {
        CouBate3 = couBate;
    }
    public static synchronized int getCouBate3(){
        return CouBate3;
    }

    ////////////LUCH
    //Устанавливаем или получаем, рисовать лучи или нет
    public static synchronized void setDrawLuch(boolean newState) {
        DrawLuch = newState;
    }
    public static synchronized boolean getDrawLuch(){
        return DrawLuch;
    }
    //функция которая регулирует сколько лучей рисоваться на экране
    public static synchronized void setCouLuch(int Cou) {
        CouLuch = Cou;
    }

    public static synchronized int getCouLuch(){
        return CouLuch;
    }

    //функция которая регулирует размеры лучей
    public static synchronized void setSizeLuch(int Size) {
        SizeLuch = Size;
    }

    public static synchronized int getSizeLuch(){
        return SizeLuch;
    }

    //функция которая регулирует активность мерцания лучей
    public static synchronized void setActiveLuch(int Active) {
        ActiveLuch = Active;
    }

    public static synchronized int getActiveLuch(){
        return ActiveLuch;
    }

    //функция которая регулирует угол вращения лучей
    public static synchronized void setUgolLuch(int Ugol) {
        UgolLuch = Ugol;
    }

    public static synchronized int getUgolLuch(){
        return UgolLuch;
    }

    ////////////SEMINA
    //Устанавливаем или получаем, рисовать семена или нет
    public static synchronized void setDrawSemina(boolean newState) {
        DrawSemina = newState;
    }

    public static synchronized boolean getDrawSemina(){
        return DrawSemina;
    }
    //функция которая регулирует сколько семян рисоваться на экране
    public static synchronized void setSeminaCou(int Cou) {
        SeminaCou = Cou;
    }

    public static synchronized int getSeminaCou(){
        return SeminaCou;
    }

    //функция которая регулирует Размер семян на экране
    public static synchronized void setSeminaSize(int Cou) {
        SeminaSize = Cou;
    }

    public static synchronized int getSeminaSize(){
        return SeminaSize;
    }

    //функция которая регулирует Скорость семяна
    public static synchronized void setSeminaSpee(int Cou) {
        SeminaSpee = Cou;
    }

    public static synchronized int getSeminaSpee(){
        return SeminaSpee;
    }

    /**
     * This sets where the seeds are placed on the screen. It is stored as a raw int code with a
     * default of 2, and no check limits it to known values.
     */
    public static synchronized void setSeminaLP(int Cou) {
        SeminaLP = Cou;
    }

    public static synchronized int getSeminaLP(){
        return SeminaLP;
    }
}
