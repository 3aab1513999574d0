package com.lanrania.module_host;

public final class R {
	private R() {
	}

	public static final class color {
		public static int black = 2131034152;
		public static int bottom_edit_bg_color = 2131034166;
		public static int colorAccent = 2131034181;
		public static int colorOnPrimary = 2131034182;
		public static int colorOnSecondary = 2131034183;
		public static int colorPrimary = 2131034184;
		public static int colorPrimaryDark = 2131034185;
		public static int colorPrimaryVariant = 2131034186;
		public static int colorSecondary = 2131034187;
		public static int colorSecondaryVariant = 2131034188;
		public static int host_black = 2131034261;
		public static int host_tab_selected_color = 2131034262;
		public static int host_tab_un_select_color = 2131034263;
		public static int host_white = 2131034264;
		public static int module_main_bg_color = 2131034730;
		public static int other_text_color = 2131034789;
		public static int transparent = 2131034897;
		public static int white = 2131034908;

		private color() {
		}
	}

	public static final class drawable {
		public static int list_shape_progress_splsh = 2131166058;
		public static int main_tab_icon_normal_bg = 2131166074;
		public static int main_tab_icon_selected_bg = 2131166075;
		public static int shape_dialog_privacy_bg = 2131166272;
		public static int shape_dialog_privacy_confirm_bg = 2131166273;
		public static int shape_hot_page_finish_btn_bg = 2131166281;
		public static int shape_item_add_card_bg = 2131166282;
		public static int shape_item_add_card_btn_bg = 2131166283;
		public static int shape_item_record_card_title_bg = 2131166284;
		public static int shape_progress_splsh = 2131166294;
		public static int shape_progress_splsh_ed = 2131166295;
		public static int shape_read_card_end_bg = 2131166296;
		public static int shape_read_card_going_bg = 2131166297;
		public static int splash_drawable = 2131166307;

		private drawable() {
		}
	}

	public static final class id {
		public static int adContainer = 2131230801;
		public static int adFrameLayout = 2131230802;
		public static int cancel = 2131230901;
		public static int confirm = 2131230943;
		public static int content = 2131230950;
		public static int ivTabIcon = 2131231152;
		public static int line = 2131231180;
		public static int magicIndicator = 2131231213;
		public static int progressLine = 2131231356;
		public static int title = 2131231545;
		public static int tvTabName = 2131231689;
		public static int tvTitle = 2131231693;
		public static int viewPager = 2131231858;

		private id() {
		}
	}

	public static final class layout {
		public static int activity_main = 2131427388;
		public static int activity_splash_layout = 2131427393;
		public static int dialog_privacy_agreement = 2131427435;
		public static int item_tab_layout = 2131427472;
		public static int module_host_tab_item_layout = 2131427618;

		private layout() {
		}
	}

	public static final class mipmap {
		public static int home_int = 2131558420;
		public static int home_nor = 2131558421;
		public static int profile_int = 2131558487;
		public static int profile_nor = 2131558488;
		public static int return_page = 2131558489;

		private mipmap() {
		}
	}

	public static final class string {
		public static int privacy_agreement_content = 2131755666;
		public static int user_pro_with_wrap = 2131755841;
		public static int user_server_with_wrap = 2131755842;

		private string() {
		}
	}

	public static final class style {
		public static int AppTheme_NoTitle_FullScreen = 2131820557;
		public static int AppTheme_Splash = 2131820558;
		public static int BaseAppTheme = 2131820832;
		public static int CommonDialogStyle = 2131820840;
		public static int Shape_RoundImageStyle_12 = 2131820986;
		public static int Shape_RoundImageStyle_8 = 2131820988;
		public static int Shape_RoundImageStyle_All_8 = 2131820989;
		public static int StyleBaseDialog = 2131820992;
		public static int StyleBaseTranslucentDialog = 2131820993;
		public static int StyleBaseTranslucentPassClickDialog = 2131820994;
		public static int circleImageStyle = 2131821711;
		public static int dialog = 2131821713;

		private style() {
		}
	}
}
