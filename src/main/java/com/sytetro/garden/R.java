package com.sytetro.garden;

public final class R {
    private R() {}

    public static final class array {
        private array() {}

        public static int ArrayLuchCource = 2130903040;

        public static int ArraySeminaCource = 2130903041;

        public static int ImageLuchCource = 2130903042;

        public static int ImageSeminaCource = 2130903043;

        public static int SpeeSlidArray_0 = 2130903044;

        public static int SpeeSlidValues_0 = 2130903045;

        public static int ValuesLuchCource = 2130903046;

        public static int ValuesSeminaCource = 2130903047;
    }

    public static final class attr {
        private attr() {}

        public static int entryImages = 2130969030;
    }

    public static final class color {
        private color() {}

        public static int black = 2131099681;

        public static int colorAccent = 2131099700;

        public static int colorPrimary = 2131099701;

        public static int colorPrimaryDark = 2131099702;

        public static int color_background_beg = 2131099703;

        public static int color_background_cen = 2131099704;

        public static int color_background_end = 2131099705;

        public static int color_buton_on = 2131099706;

        public static int color_butonoff_beg = 2131099707;

        public static int color_butonoff_end = 2131099708;

        public static int color_sekbar_emptybeg = 2131099709;

        public static int color_sekbar_emptyend = 2131099710;

        public static int color_sekbar_fillbeg = 2131099711;

        public static int color_sekbar_fillend = 2131099712;

        public static int color_toast_beg = 2131099713;

        public static int color_toast_cen = 2131099714;

        public static int color_toast_end = 2131099715;

        public static int color_view_preference = 2131099716;

        public static int color_zagolov_preference = 2131099717;

        public static int white = 2131100473;
    }

    public static final class dimen {
        private dimen() {}

        public static int activity_horizontal_margin = 2131165265;

        public static int activity_vertical_margin = 2131165266;

        public static int fab_margin = 2131165332;
    }

    public static final class drawable {
        private drawable() {}

        public static int active_bater = 2131230840;

        public static int active_luch = 2131230841;

        public static int cheklist = 2131230860;

        public static int chekrom = 2131230861;

        public static int chekrose = 2131230862;

        public static int count_luch = 2131230882;

        public static int count_semina = 2131230883;

        public static int cource_left_semina = 2131230884;

        public static int cource_prav_semina = 2131230885;

        public static int fon_1 = 2131230891;

        public static int ic_launcher_background = 2131230941;

        public static int ic_launcher_foreground = 2131230942;

        public static int lan_rate = 2131231100;

        public static int lan_settings = 2131231101;

        public static int lan_setwallpaper = 2131231102;

        public static int lan_share = 2131231103;

        public static int left_luch = 2131231104;

        public static int line_top2x = 2131231105;

        public static int logo = 2131231106;

        public static int main_icon = 2131231118;

        public static int minato = 2131231129;

        public static int more = 2131231130;

        public static int prav_luch = 2131231212;

        public static int secbater_1 = 2131231213;

        public static int secbater_2 = 2131231214;

        public static int secbater_3 = 2131231215;

        public static int size_bater = 2131231216;

        public static int size_semina = 2131231217;

        public static int spee_bater = 2131231218;

        public static int spee_semina = 2131231219;

        public static int tachbater = 2131231220;

        public static int vizib_luch = 2131231224;

        public static int vizib_semina = 2131231225;

        public static int volume = 2131231226;

        public static int width_luch = 2131231227;
    }

    public static final class id {
        private id() {}

        public static int LinToast = 2131296261;

        public static int action_settings = 2131296325;

        public static int adModView = 2131296329;

        public static int banner = 2131296350;

        public static int btSetLive = 2131296367;

        public static int button2 = 2131296368;

        public static int button3 = 2131296369;

        public static int button4 = 2131296370;

        public static int button5 = 2131296371;

        public static int check = 2131296387;

        public static int check_image_checkbox = 2131296388;

        public static int current_value = 2131296412;

        public static int im_image_checkbox = 2131296504;

        public static int im_image_link = 2131296505;

        public static int image = 2131296506;

        public static int image_0 = 2131296507;

        public static int image_1 = 2131296508;

        public static int image_2 = 2131296509;

        public static int image_3 = 2131296510;

        public static int image_seek = 2131296511;

        public static int imgSplash = 2131296512;

        public static int linear_image_seek = 2131296532;

        public static int lnTop = 2131296535;

        public static int max_value = 2131296564;

        public static int min_value = 2131296569;

        public static int relativeLaayout_1 = 2131296718;

        public static int relativeLayout_2 = 2131296719;

        public static int relativeLayout_3 = 2131296720;

        public static int relativeLayout_4 = 2131296721;

        public static int relativeLayout_5 = 2131296722;

        public static int relativeLayout_6 = 2131296723;

        public static int reload = 2131296724;

        public static int seek_bar = 2131296755;

        public static int seek_title = 2131296756;

        public static int seekbar_image = 2131296757;

        public static int seektext_title = 2131296758;

        public static int textToast = 2131296824;

        public static int text_image_checkbox = 2131296826;

        public static int text_image_link = 2131296827;

        public static int text_image_sek = 2131296828;
    }

    public static final class layout {
        private layout() {}

        public static int activity_admob = 2131492892;

        public static int activity_main = 2131492893;

        public static int image_checkbox_preference = 2131492913;

        public static int image_link = 2131492914;

        public static int image_seek_preference = 2131492915;

        public static int listitem = 2131492918;

        public static int seek_preference = 2131493001;

        public static int splash_screen = 2131493005;

        public static int toast_layout = 2131493007;

        public static int widget = 2131493008;
    }

    public static final class menu {
        private menu() {}

        public static int main = 2131623936;

        public static int menu_main = 2131623937;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int aquarium = 2131689472;

        public static int autumn = 2131689473;

        public static int bubble = 2131689474;

        public static int halloween = 2131689475;

        public static int ic_launcher = 2131689476;

        public static int ic_launcher_round = 2131689477;

        public static int lotus = 2131689478;

        public static int spring = 2131689479;

        public static int waterfall = 2131689480;
    }

    public static final class string {
        private string() {}

        public static int ActiveObject = 2131820544;

        public static int CountObject = 2131820545;

        public static int CourseObject = 2131820546;

        public static int MoreApp = 2131820547;

        public static int Obshe = 2131820548;

        public static int PowerVet = 2131820549;

        public static int Recomme = 2131820550;

        public static int Scrolling = 2131820551;

        public static int SetMore = 2131820552;

        public static int SetiLuch = 2131820553;

        public static int SetiSemina = 2131820554;

        public static int SetingBater = 2131820555;

        public static int SizeObject = 2131820556;

        public static int SlidSpee_1 = 2131820557;

        public static int SlidSpee_2 = 2131820558;

        public static int SlidSpee_3 = 2131820559;

        public static int SlideSpeed = 2131820560;

        public static int SpeeObject = 2131820561;

        public static int TachObject = 2131820562;

        public static int VisibObject = 2131820563;

        public static int VizibVeter = 2131820564;

        public static int action_settings = 2131820592;

        public static int admob_banner = 2131820593;

        public static int admob_fulls = 2131820594;

        public static int app_minato_title_label = 2131820596;

        public static int app_name = 2131820597;

        public static int application_id = 2131820599;

        public static int aquarium = 2131820600;

        public static int autumn = 2131820601;

        public static int bubble = 2131820608;

        public static int choose_app = 2131820624;

        public static int halloween = 2131820654;

        public static int hello_world = 2131820655;

        public static int links_app_title_label = 2131820659;

        public static int livewallpaper_title_label = 2131820660;

        public static int loading = 2131820661;

        public static int lotus = 2131820662;

        public static int name_icon = 2131820788;

        public static int null_app = 2131820797;

        public static int rate_app_title_label = 2131820811;

        public static int set_wallpaper_title_label = 2131820823;

        public static int setting_title_label = 2131820824;

        public static int share_app_title_label = 2131820825;

        public static int spring = 2131820828;

        public static int waterfall = 2131820830;
    }

    public static final class style {
        private style() {}

        public static int AppBaseTheme = 2131886091;

        public static int AppTheme = 2131886092;

        public static int Base_Theme_GardenLiveWallpaper2023 = 2131886171;

        public static int Theme_GardenLiveWallpaper2023 = 2131886648;

        public static int preferens_style = 2131887233;
    }

    public static final class styleable {
        public static int[] ImageListPreference = {2130969030};

        public static int ImageListPreference_entryImages = 0;

        private styleable() {}
    }

    public static final class xml {
        private xml() {}

        public static int backup_rules = 2132017152;

        public static int button_shep = 2132017153;

        public static int data_extraction_rules = 2132017154;

        public static int filres = 2132017155;

        public static int fon_shep = 2132017156;

        public static int garden = 2132017157;

        public static int seekbar_shep = 2132017160;

        public static int toast_shep = 2132017161;

        public static int widget_cource = 2132017162;
    }
}
