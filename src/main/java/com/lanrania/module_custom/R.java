package com.lanrania.module_custom;

public final class R {
    private R() {
    }

    public static final class color {
        private color() {
        }

        public static int roots_action = 2131034851;
        public static int roots_action_dark = 2131034852;
        public static int roots_brand = 2131034853;
        public static int roots_brand_soft = 2131034854;
        public static int roots_ink = 2131034855;
        public static int roots_ink_muted = 2131034856;
        public static int roots_line = 2131034857;
        public static int roots_mint = 2131034858;
        public static int roots_mint_light = 2131034859;
        public static int roots_page = 2131034860;
        public static int roots_purple = 2131034861;
        public static int roots_purple_bg = 2131034862;
        public static int roots_success = 2131034863;
        public static int roots_surface = 2131034864;
        public static int roots_teal = 2131034865;
        public static int roots_teal_bg = 2131034866;
        public static int roots_warning = 2131034867;
        public static int roots_warning_bg = 2131034868;
        public static int study_hero_bottom = 2131034884;
        public static int study_hero_middle = 2131034885;
        public static int study_hero_top = 2131034886;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int bg_videofree_first_times = 2131165633;
        public static int blue_back_button = 2131165634;
        public static int blue_badge_light = 2131165635;
        public static int blue_banner_clip = 2131165636;
        public static int blue_banner_overlay = 2131165637;
        public static int blue_card = 2131165638;
        public static int blue_circle_current = 2131165639;
        public static int blue_circle_done = 2131165640;
        public static int blue_circle_pending = 2131165641;
        public static int blue_cloud_glow = 2131165642;
        public static int blue_cloud_glow_soft = 2131165643;
        public static int blue_content_sheet = 2131165644;
        public static int blue_daily_row = 2131165645;
        public static int blue_glass_icon = 2131165646;
        public static int blue_glass_panel = 2131165647;
        public static int blue_home_hero = 2131165648;
        public static int blue_icon_primary = 2131165649;
        public static int blue_icon_purple = 2131165650;
        public static int blue_icon_success = 2131165651;
        public static int blue_icon_warning = 2131165652;
        public static int blue_info_panel = 2131165653;
        public static int blue_play_button = 2131165654;
        public static int blue_progress_track = 2131165655;
        public static int blue_root_hero = 2131165656;
        public static int blue_status_dot = 2131165657;
        public static int blue_status_dot_primary = 2131165658;
        public static int blue_status_dot_warning = 2131165659;
        public static int blue_tab_group = 2131165660;
        public static int blue_tab_selected = 2131165661;
        public static int blue_tab_unselected = 2131165662;
        public static int ic_arrow_back = 2131165691;
        public static int ic_audio_speaker = 2131165693;
        public static int ic_flame = 2131165735;
        public static int ic_play_triangle = 2131165744;
        public static int roots_bg_card = 2131166244;
        public static int roots_bg_chip_selected = 2131166245;
        public static int roots_bg_endic_badge = 2131166246;
        public static int roots_bg_endic_outline = 2131166247;
        public static int roots_bg_endic_plan = 2131166248;
        public static int roots_bg_endic_symbol = 2131166249;
        public static int roots_bg_endic_white_button = 2131166250;
        public static int roots_bg_input = 2131166251;
        public static int roots_bg_list_item = 2131166252;
        public static int roots_bg_mint = 2131166253;
        public static int roots_bg_mint_pill = 2131166254;
        public static int roots_bg_primary = 2131166255;
        public static int roots_bg_secondary = 2131166256;
        public static int roots_bg_sheet = 2131166257;
        public static int roots_bg_warning = 2131166258;
        public static int roots_divider_vertical = 2131166259;
        public static int roots_ic_search = 2131166260;
        public static int roots_progress_endic = 2131166261;
        public static int seekbar_background_videofree = 2131166263;
        public static int seekbar_thumb_videofree = 2131166264;
        public static int tab_statistics_normal = 2131166319;
        public static int tab_statistics_selected = 2131166320;
    }

    public static final class id {
        private id() {
        }

        public static int adFrameLayout = 2131230802;
        public static int bg = 2131230854;
        public static int bookProgress = 2131230858;
        public static int btnBack = 2131230879;
        public static int btnBannerPlay = 2131230880;
        public static int btnContinue = 2131230882;
        public static int btnGoal = 2131230884;
        public static int btnLearn = 2131230885;
        public static int btnPrimary = 2131230888;
        public static int btnTrainingHistory = 2131230890;
        public static int cardReview = 2131230904;
        public static int cardRootPlan = 2131230905;
        public static int cardWordsPlan = 2131230906;
        public static int chipAll = 2131230923;
        public static int chipGreek = 2131230924;
        public static int chipLatin = 2131230925;
        public static int contentContainer = 2131230951;
        public static int etSearch = 2131231022;
        public static int fragmentContainer = 2131231052;
        public static int guidelineH1 = 2131231069;
        public static int guidelineH2 = 2131231070;
        public static int guidelineH3 = 2131231071;
        public static int guidelineV1 = 2131231072;
        public static int guidelineV2 = 2131231073;
        public static int homeContent = 2131231081;
        public static int homeHero = 2131231082;
        public static int ivBack = 2131231125;
        public static int ivBanner = 2131231126;
        public static int ivBannerIcon = 2131231127;
        public static int ivClose = 2131231132;
        public static int ivContent = 2131231133;
        public static int ivModeIcon = 2131231139;
        public static int ivText = 2131231153;
        public static int ivTitle = 2131231154;
        public static int ivToVideo = 2131231155;
        public static int ll1 = 2131231188;
        public static int ll2 = 2131231189;
        public static int metricAccuracy = 2131231243;
        public static int metricNew = 2131231244;
        public static int metricReview = 2131231245;
        public static int metricRoots = 2131231246;
        public static int metricWords = 2131231247;
        public static int modeIconContainer = 2131231250;
        public static int practiceContainer = 2131231348;
        public static int progress = 2131231355;
        public static int recentRootsContainer = 2131231378;
        public static int rootList = 2131231397;
        public static int rowEndicWords = 2131231402;
        public static int rowFavorites = 2131231403;
        public static int rowGoal = 2131231404;
        public static int rowStats = 2131231405;
        public static int rowWrongbook = 2131231406;
        public static int rvContent = 2131231410;
        public static int scrollView = 2131231429;
        public static int seekBarVideoFree = 2131231456;
        public static int tabListening = 2131231507;
        public static int tabReading = 2131231509;
        public static int tabSpeaking = 2131231510;
        public static int tabWriting = 2131231511;
        public static int text = 2131231525;
        public static int topBar = 2131231554;
        public static int trainingBanner = 2131231560;
        public static int tvActionStatus = 2131231588;
        public static int tvBannerCopy = 2131231594;
        public static int tvBannerTitle = 2131231595;
        public static int tvBookCount = 2131231596;
        public static int tvBookMeaning = 2131231597;
        public static int tvBookProgress = 2131231598;
        public static int tvBookRoot = 2131231599;
        public static int tvCount = 2131231608;
        public static int tvCounter = 2131231609;
        public static int tvCurrentKicker = 2131231611;
        public static int tvDescription = 2131231615;
        public static int tvEndicPlanCopy = 2131231617;
        public static int tvEndicPlanTitle = 2131231618;
        public static int tvEndicSummary = 2131231619;
        public static int tvIntro = 2131231627;
        public static int tvIsFreeText = 2131231628;
        public static int tvLearningStreak = 2131231630;
        public static int tvList = 2131231632;
        public static int tvMeaning = 2131231643;
        public static int tvMetricLabel = 2131231645;
        public static int tvMetricValue = 2131231646;
        public static int tvModeAction = 2131231647;
        public static int tvModeDescription = 2131231648;
        public static int tvModeTitle = 2131231649;
        public static int tvOrigin = 2131231654;
        public static int tvResultCount = 2131231669;
        public static int tvReviewAction = 2131231670;
        public static int tvReviewCopy = 2131231671;
        public static int tvReviewCount = 2131231672;
        public static int tvReviewDuration = 2131231673;
        public static int tvReviewTitle = 2131231674;
        public static int tvRoot = 2131231677;
        public static int tvRootPlanCopy = 2131231678;
        public static int tvSectionCount = 2131231680;
        public static int tvStep = 2131231685;
        public static int tvSummary = 2131231687;
        public static int tvSymbol = 2131231688;
        public static int tvTime = 2131231691;
        public static int tvTimeText = 2131231692;
        public static int tvTitle = 2131231693;
        public static int tvTrainingMeta = 2131231697;
        public static int tvTrainingRatio = 2131231698;
        public static int tvTrainingSummary = 2131231699;
        public static int tvViews = 2131231704;
        public static int tvWarmupState = 2131231710;
        public static int tvWordsSubtitle = 2131231712;
        public static int videoPlayer = 2131231852;
        public static int webView = 2131231871;
        public static int wordList = 2131231877;
    }

    public static final class layout {
        private layout() {
        }

        public static int activity_article_details_layout = 2131427374;
        public static int activity_learning_layout = 2131427385;
        public static int activity_local_training_layout = 2131427386;
        public static int activity_root_detail_layout = 2131427391;
        public static int activity_root_library_host = 2131427392;
        public static int activity_study_center_layout = 2131427394;
        public static int activity_video_play_layout = 2131427397;
        public static int dialog_videofree_ad = 2131427437;
        public static int dialog_videofree_ad_already = 2131427438;
        public static int dialog_videofree_ad_finish = 2131427439;
        public static int fragment_home_layout = 2131427447;
        public static int fragment_root_library_layout = 2131427449;
        public static int fragment_study_profile_layout = 2131427450;
        public static int fragment_words_layout = 2131427451;
        public static int item_article_content_layout = 2131427454;
        public static int item_endic_feature_tile = 2131427466;
        public static int item_endic_tool_row = 2131427467;
        public static int item_home_metric = 2131427470;
        public static int item_training_mode = 2131427473;
        public static int item_video_content_layout = 2131427475;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static int banner_vip_ad = 2131558411;
        public static int bg_dayfree = 2131558413;
        public static int bg_dayfree_pop = 2131558414;
        public static int bg_free_pop = 2131558415;
        public static int bg_videofree_pop = 2131558416;
        public static int button_reward = 2131558417;
        public static int button_video = 2131558418;
        public static int ic_tab_mine = 2131558424;
        public static int ic_tab_today = 2131558425;
        public static int ic_tab_training = 2131558426;
        public static int ic_training_listen = 2131558427;
        public static int ic_training_read = 2131558428;
        public static int ic_training_speak = 2131558429;
        public static int ic_training_star = 2131558430;
        public static int ic_training_stats = 2131558431;
        public static int ic_training_test = 2131558432;
        public static int ic_training_write = 2131558433;
        public static int icon_page_back = 2131558449;
        public static int image_advi = 2131558469;
        public static int image_button = 2131558470;
        public static int image_tap = 2131558472;
        public static int img_brand_book = 2131558473;
        public static int mascot_penguin = 2131558481;
        public static int tab_learning_normal = 2131558492;
        public static int tab_learning_selected = 2131558493;
        public static int tab_profile_normal = 2131558494;
        public static int tab_profile_selected = 2131558495;
        public static int tab_roots_normal = 2131558496;
        public static int tab_roots_selected = 2131558497;
        public static int tab_words_normal = 2131558498;
        public static int tab_words_selected = 2131558499;
        public static int text_congraduation = 2131558500;
        public static int text_dayfree = 2131558501;
        public static int text_dayfree_small = 2131558502;
        public static int text_deadtime = 2131558503;
        public static int text_exit = 2131558504;
        public static int text_one_again = 2131558505;
        public static int text_todayfree = 2131558506;
        public static int text_videofree = 2131558507;
        public static int training_banner_listening = 2131558508;
        public static int training_banner_reading = 2131558509;
        public static int training_banner_speaking = 2131558510;
        public static int training_banner_writing = 2131558511;
    }

    public static final class string {
        private string() {
        }

        public static int roots_app_name = 2131755752;
        public static int roots_continue_learning = 2131755753;
        public static int roots_endic_boundary = 2131755754;
        public static int roots_endic_source = 2131755755;
        public static int roots_search_hint = 2131755756;
        public static int roots_start_review = 2131755757;
        public static int roots_today_title = 2131755758;
        public static int roots_words_title = 2131755759;
        public static int training_playback_position = 2131755791;
    }

    public static final class style {
        private style() {
        }

        public static int RootsAppTheme = 2131820909;
        public static int RootsFilterChip = 2131820910;
        public static int RootsMenuArrow = 2131820911;
        public static int RootsMenuIcon = 2131820912;
        public static int RootsMenuLabel = 2131820913;
        public static int RootsMenuRow = 2131820914;
        public static int Shape_RoundImageStyle_All_8 = 2131820989;
        public static int VideoFreeSeekBarStyle_com_lanrania_module_custom = 2131821330;
    }
}
