package com.dorvivio.android.font.feifeiniuniuti;

/** An aggregated resource class. */
public final class R 
{
	/**
	 * A class packaging resources related to style.
	 */
	public static final class style 
	{
		public static final int AppTheme = 0x7f050000;
		public static final int acme_button = 0x7f050001;
	}

	/**
	 * A class packaging resources related to string.
	 */
	public static final class string 
	{
		public static final int ad_loading = 0x7f040025;
		public static final int app_name = 0x7f040000;
		public static final int cancle = 0x7f040019;
		public static final int content = 0x7f040024;
		public static final int decs = 0x7f04002c;
		public static final int help_ok = 0x7f040012;
		public static final int help_text = 0x7f040011;
		public static final int help_title = 0x7f040005;
		public static final int install_mes_samsungS4 = 0x7f04001d;
		public static final int install_mes_samsungS4_default = 0x7f04001c;
		public static final int install_mes_samsungS4_success = 0x7f04001f;
		public static final int main_best = 0x7f040008;
		public static final int main_change = 0x7f04000c;
		public static final int main_continue = 0x7f040009;
		public static final int main_desc = 0x7f040007;
		public static final int main_error = 0x7f04000d;
		public static final int main_help = 0x7f04000f;
		public static final int main_more = 0x7f04000a;
		public static final int main_preview = 0x7f04000b;
		public static final int main_recommend = 0x7f040002;
		public static final int main_test = 0x7f04000e;
		public static final int main_title = 0x7f040004;
		public static final int menu_settings = 0x7f040017;
		public static final int ok = 0x7f040018;
		public static final int pend = 0x7f04002d;
		public static final int preview_Content = 0x7f04002a;
		public static final int rate_cancel = 0x7f040015;
		public static final int rate_confirm = 0x7f040014;
		public static final int rate_dialog = 0x7f040013;
		public static final int rate_title = 0x7f040006;
		public static final int ready = 0x7f04001b;
		public static final int sam_text = 0x7f040023;
		public static final int samsung4 = 0x7f040022;
		public static final int samsung_select_jump = 0x7f04001e;
		public static final int string_jump_to_samsung_failed = 0x7f040021;
		public static final int support_us = 0x7f040001;
		public static final int test_default = 0x7f040026;
		public static final int test_hint = 0x7f040010;
		public static final int test_invert = 0x7f040029;
		public static final int test_prompt_size = 0x7f040028;
		public static final int test_prompt_style = 0x7f040027;
		public static final int title = 0x7f04001a;
		public static final int title_activity_my_dailog = 0x7f04002b;
		public static final int title_activity_style_preview = 0x7f040016;
		public static final int toast_str = 0x7f040003;
		public static final int wait_mes = 0x7f040020;
	}

	/**
	 * A class packaging resources related to layout.
	 */
	public static final class layout 
	{
		public static final int aaa = 0x7f030000;
		public static final int activity_my_dailog = 0x7f030001;
		public static final int activity_style_preview = 0x7f030002;
		public static final int activity_style_preview1 = 0x7f030003;
		public static final int activity_support_us = 0x7f030004;
		public static final int adactivity = 0x7f030005;
		public static final int baseadapter_provider = 0x7f030006;
		public static final int client_notifpd = 0x7f030007;
		public static final int griditem = 0x7f030008;
		public static final int help_dialog = 0x7f030009;
		public static final int layout_main1 = 0x7f03000a;
		public static final int popular_item = 0x7f03000b;
		public static final int psdk_notification_content_view = 0x7f03000c;
		public static final int psdk_notifpd = 0x7f03000d;
		public static final int rate_dialog = 0x7f03000e;
		public static final int samsung_dialog = 0x7f03000f;
		public static final int splash = 0x7f030010;
		public static final int tapcontext_notification_layout = 0x7f030011;
	}

	/**
	 * A class packaging resources related to id.
	 */
	public static final class id 
	{
		public static final int AdLinearLayout = 0x7f06002c;
		public static final int adlayout = 0x7f060024;
		public static final int apply_desc = 0x7f060033;
		public static final int apply_down_imageview = 0x7f060030;
		public static final int apply_icon = 0x7f06002e;
		public static final int apply_name = 0x7f060031;
		public static final int apply_progressbar = 0x7f060014;
		public static final int apply_size = 0x7f060032;
		public static final int back = 0x7f060017;
		public static final int bestFonts = 0x7f060026;
		public static final int btn_recommend = 0x7f060025;
		public static final int button1 = 0x7f060022;
		public static final int buttonRll = 0x7f060021;
		public static final int changed_content = 0x7f060011;
		public static final int changed_title = 0x7f060010;
		public static final int client_download_title = 0x7f060002;
		public static final int client_have_download = 0x7f06001f;
		public static final int client_pb = 0x7f060020;
		public static final int constrat_divider = 0x7f06000e;
		public static final int current_content = 0x7f06000d;
		public static final int current_title = 0x7f06000c;
		public static final int dialog_content = 0x7f060005;
		public static final int dialog_title = 0x7f060003;
		public static final int finish = 0x7f060013;
		public static final int fontSize = 0x7f06002a;
		public static final int help = 0x7f060023;
		public static final int icon = 0x7f060034;
		public static final int imageView1 = 0x7f060016;
		public static final int image_icon = 0x7f060004;
		public static final int iv = 0x7f060001;
		public static final int ivBg = 0x7f06002d;
		public static final int listview = 0x7f06000a;
		public static final int ll_changed = 0x7f06000f;
		public static final int ll_current = 0x7f06000b;
		public static final int ll_download = 0x7f06002f;
		public static final int ll_main = 0x7f060008;
		public static final int name = 0x7f060019;
		public static final int next = 0x7f060029;
		public static final int not_now = 0x7f060006;
		public static final int openpkg = 0x7f06001c;
		public static final int playStore = 0x7f060027;
		public static final int previewContent = 0x7f06001e;
		public static final int previewTitle = 0x7f06001d;
		public static final int recommend = 0x7f06001b;
		public static final int relativeLayout1 = 0x7f060015;
		public static final int rl = 0x7f060000;
		public static final int settings = 0x7f060028;
		public static final int splashcontainer = 0x7f060038;
		public static final int stylePreview = 0x7f06002b;
		public static final int support_us = 0x7f060012;
		public static final int tapcontext_application_icon_image_view = 0x7f06003e;
		public static final int tapcontext_background_view = 0x7f060039;
		public static final int tapcontext_content_text_view = 0x7f06003d;
		public static final int tapcontext_extra_content_text_view = 0x7f06003c;
		public static final int tapcontext_icon_image_view = 0x7f06003a;
		public static final int tapcontext_title_text_view = 0x7f06003b;
		public static final int text = 0x7f060037;
		public static final int textView1 = 0x7f060018;
		public static final int textView2 = 0x7f06001a;
		public static final int time = 0x7f060036;
		public static final int title = 0x7f060035;
		public static final int tvTitle = 0x7f060009;
		public static final int yes_sure = 0x7f060007;
	}

	/**
	 * A class packaging resources related to drawable.
	 */
	public static final class drawable 
	{
		public static final int appdl = 0x7f020000;
		public static final int bg_listitem_n = 0x7f020001;
		public static final int bg_mainfragment_new = 0x7f020002;
		public static final int black_n = 0x7f020003;
		public static final int black_p = 0x7f020004;
		public static final int but_selector = 0x7f020005;
		public static final int cbut_selector = 0x7f020006;
		public static final int close = 0x7f020007;
		public static final int close_pressed = 0x7f020008;
		public static final int close_selector = 0x7f020009;
		public static final int commend_icon = 0x7f02000a;
		public static final int default_icon = 0x7f02000b;
		public static final int donw_click = 0x7f02000c;
		public static final int down_normal = 0x7f02000d;
		public static final int down_selector = 0x7f02000e;
		public static final int download = 0x7f02000f;
		public static final int download_pressed = 0x7f020010;
		public static final int download_selector = 0x7f020011;
		public static final int font_normal = 0x7f020012;
		public static final int font_press = 0x7f020013;
		public static final int get_selector = 0x7f020014;
		public static final int getit_n = 0x7f020015;
		public static final int getit_p = 0x7f020016;
		public static final int google_play = 0x7f020017;
		public static final int help_n = 0x7f020018;
		public static final int help_p = 0x7f020019;
		public static final int help_selector = 0x7f02001a;
		public static final int ic_ab_back_holo_dark = 0x7f02001b;
		public static final int icon = 0x7f02001c;
		public static final int low_n = 0x7f02001d;
		public static final int low_p = 0x7f02001e;
		public static final int low_selector = 0x7f02001f;
		public static final int main_button = 0x7f020020;
		public static final int main_button2 = 0x7f020021;
		public static final int main_help = 0x7f020022;
		public static final int main_help2 = 0x7f020023;
		public static final int mbut_selector = 0x7f020024;
		public static final int more_normal = 0x7f020025;
		public static final int more_press = 0x7f020026;
		public static final int nor1 = 0x7f020027;
		public static final int nor2 = 0x7f020028;
		public static final int num_selected = 0x7f020029;
		public static final int num_unselected = 0x7f02002a;
		public static final int pbut_selector = 0x7f02002b;
		public static final int pre = 0x7f02002c;
		public static final int press1 = 0x7f02002d;
		public static final int press2 = 0x7f02002e;
		public static final int punchbox_btn_close = 0x7f02002f;
		public static final int punchbox_btn_close_l = 0x7f020030;
		public static final int punchbox_btn_close_lpad = 0x7f020031;
		public static final int punchbox_btn_close_pad = 0x7f020032;
		public static final int punchbox_btn_close_xpad = 0x7f020033;
		public static final int punchbox_icon_new = 0x7f020034;
		public static final int punchbox_recommended = 0x7f020035;
		public static final int sbut_selector = 0x7f020036;
		public static final int selector = 0x7f020037;
		public static final int selector2 = 0x7f020038;
		public static final int selector3 = 0x7f020039;
		public static final int setting_normal = 0x7f02003a;
		public static final int setting_press = 0x7f02003b;
		public static final int smfont_03 = 0x7f02003c;
		public static final int smfont_05 = 0x7f02003d;
		public static final int smfont_09 = 0x7f02003e;
		public static final int smfont_10 = 0x7f02003f;
		public static final int smfont_18 = 0x7f020040;
		public static final int smfont_22 = 0x7f020041;
		public static final int smfont_25 = 0x7f020042;
		public static final int smfontbu_03 = 0x7f020043;
		public static final int splash = 0x7f020044;
		public static final int support_normal = 0x7f020045;
		public static final int support_press = 0x7f020046;
		public static final int support_selector = 0x7f020047;
		public static final int supportitem_selector = 0x7f020048;
		public static final int temp = 0x7f020049;
		public static final int title = 0x7f02004a;
		public static final int title_bar = 0x7f02004b;
		public static final int title_bar1 = 0x7f02004c;
		public static final int tuijian = 0x7f02004d;
		public static final int tuijian_press = 0x7f02004e;
		public static final int white_n = 0x7f02004f;
		public static final int white_p = 0x7f020050;
		public static final int yulan_normal = 0x7f020051;
		public static final int yulan_press = 0x7f020052;
	}

	/**
	 * A class packaging resources related to attr.
	 */
	public static final class attr 
	{
	}
}
