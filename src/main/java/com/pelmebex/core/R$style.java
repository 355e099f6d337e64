/*
 * Gives each named style entry an int in the 0x7f11 range, held in public static fields of a class
 * that outside code cannot instantiate. It follows the same pattern as the text entries beside it,
 * which use 0x7f10. Values mostly rise in the order the fields are written, but not everywhere, so
 * field order is no guide to numeric order.
 */
package com.pelmebex.core;

/**
 * The fields are static but not final, so they are not constant expressions: they cannot serve as
 * switch case labels, and callers read them at run time.
 */
public final class R$style {
    /**
     * The three AgentWeb fields are consecutive, 0x7f110000 to 0x7f110002. Then Animation jumps to
     * 0x7f110005.
     */
    public static int AgentWebTheme = 0x7f110000;
    public static int AgentWebTitle = 0x7f110001;
    public static int AgentWebToolBar = 0x7f110002;
    public static int Animation = 0x7f110005;
    public static int ApplicationTheme = 0x7f11000b;
    public static int ApplicationTheme_MainActivity = 0x7f11000c;
    /**
     * The value jumps here from ApplicationTheme_MainActivity at 0x7f11000c to 0x7f1100e1, a step
     * of 0xd5 (213).
     */
    public static int CommentStyle = 0x7f1100e1;
    public static int ImageDialogAnimation = 0x7f1100e3;
    public static int ImageTextDialog = 0x7f1100e4;
    public static int LotteryNotification = 0x7f1100e5;
    public static int LotteryNotification_Blue = 0x7f1100e6;
    public static int LotteryNotification_Red = 0x7f1100e7;
    public static int MyNumbersFragmentCompileTextView = 0x7f1100f2;
    public static int MyTabLayoutTextAppearance = 0x7f1100f3;
    public static int NotificationBall = 0x7f1100f4;
    public static int NotificationBall_Blue = 0x7f1100f5;
    public static int NotificationBall_Red = 0x7f1100f6;
    public static int NotificationInfo = 0x7f1100f7;
    public static int NotificationTitle = 0x7f1100f8;
    public static int PublishDialogTextView = 0x7f110107;
    public static int QQTheme = 0x7f110108;
    /**
     * Source order and numeric order disagree here. This field comes first but holds 0x7f11012f,
     * while Specialist_Theme on the next line holds the lower 0x7f11012e.
     */
    public static int SpecialistTabLayout = 0x7f11012f;
    public static int Specialist_Theme = 0x7f11012e;
    public static int SplashTheme = 0x7f110130;
    public static int StationHelperCheckboxThem = 0x7f110131;
    public static int SuperCheckboxTheme = 0x7f110132;
    public static int TRM_ANIM_STYLE = 0x7f110133;
    public static int TabLayoutTextStyle = 0x7f110134;
    public static int ThemeTranslucent = 0x7f11020e;
    public static int ThemeTranslucentNoAnimation = 0x7f11020f;
    /**
     * This field drops to 0x7f1101e0, 47 below ThemeTranslucentNoAnimation at 0x7f11020f. The next
     * field, Translucent_Dialog, resumes at 0x7f110210, so a sorted scan of the values would not
     * match the written order.
     */
    public static int Theme_Transparent = 0x7f1101e0;
    public static int Translucent_Dialog = 0x7f110210;
    public static int TranslucentactivityAnimation = 0x7f110211;
    public static int Transparent = 0x7f110212;
    public static int TransparentInf = 0x7f110213;
    public static int Universal_Widget_ProgressBar = 0x7f110214;
    public static int VideoActivityStrTextView = 0x7f110215;
    public static int VideoActivityTimeTextView = 0x7f110216;
    public static int VideoTheme = 0x7f110217;
    /**
     * The lower-case names start here at 0x7f1102ca, which is 0x2ca − 0x217 = 179 above VideoTheme
     * at 0x7f110217.
     */
    public static int actionActivity = 0x7f1102ca;
    public static int actionBarTheme = 0x7f1102cb;
    public static int aicai_lottery_fill_warp = 0x7f1102cc;
    public static int balance_text1 = 0x7f1102cd;
    public static int balance_text2 = 0x7f1102ce;
    public static int balance_textview1 = 0x7f1102cf;
    public static int balance_textview2 = 0x7f1102d0;
    public static int btn_4 = 0x7f1102d1;
    public static int btn_5 = 0x7f1102d2;
    public static int btn_layout_horizontal = 0x7f1102d3;
    public static int cell_title_btn = 0x7f1102d4;
    public static int channel_dialog = 0x7f1102d5;
    public static int character_popupwindow_anim_style = 0x7f1102d6;
    public static int coin_dialog = 0x7f1102d7;
    public static int coin_dialog_anim = 0x7f1102d8;
    public static int collapsed_titlebar_title = 0x7f1102d9;
    public static int common_bg_dialog = 0x7f1102da;
    public static int common_dialog = 0x7f1102db;
    public static int common_layout = 0x7f1102dc;
    public static int common_scrollbar = 0x7f1102dd;
    public static int common_subtitle = 0x7f1102de;
    public static int common_title = 0x7f1102df;
    public static int common_tv_btn = 0x7f1102e0;
    public static int community_detail_iv = 0x7f1102e1;
    public static int community_detail_ll = 0x7f1102e2;
    public static int community_detail_tv = 0x7f1102e3;
    public static int copy_number_send_keeper = 0x7f1102e4;
    public static int customTheme = 0x7f1102e5;
    public static int dialog_anim_style = 0x7f1102e6;
    public static int dialog_version_update = 0x7f1102e7;
    public static int fillall = 0x7f1102e8;
    public static int fillx = 0x7f1102e9;
    public static int filly = 0x7f1102ea;
    public static int filter_btn = 0x7f1102eb;
    public static int filter_result_btn = 0x7f1102ec;
    public static int graph_setting_entry_container = 0x7f1102ed;
    public static int graph_setting_title = 0x7f1102ee;
    public static int header_title = 0x7f1102ef;
    public static int header_title_sub = 0x7f1102f0;
    public static int home_tool_layout = 0x7f1102f1;
    public static int home_tool_title = 0x7f1102f2;
    public static int hweight1 = 0x7f1102f3;
    public static int item_plan_detail = 0x7f1102f4;
    public static int level_upgrade = 0x7f1102f5;
    public static int line = 0x7f1102f6;
    public static int list_goto_tv_btn = 0x7f1102f7;
    public static int live_public_dialog = 0x7f1102f8;
    public static int load_dialog_style = 0x7f1102f9;
    public static int loading_dialog = 0x7f1102fa;
    public static int lottery_result_detail_entry = 0x7f1102fb;
    public static int lottery_result_detail_section_title = 0x7f1102fc;
    public static int lottery_result_detail_title = 0x7f1102fd;
    public static int mProgress_horizontal = 0x7f1102fe;
    public static int mProgress_horizontal2 = 0x7f1102ff;
    public static int main_publishdialog_style = 0x7f110300;
    public static int master_btn = 0x7f110301;
    public static int master_title = 0x7f110302;
    public static int matchall = 0x7f110303;
    public static int msg_center_textstyle = 0x7f110304;
    public static int myAppBar = 0x7f110305;
    public static int my_zone_ll_tablist = 0x7f110306;
    public static int my_zone_tv_tablist = 0x7f110307;
    public static int mypopwindow_anim_style = 0x7f110308;
    public static int mzone_arrow = 0x7f110309;
    public static int mzone_description = 0x7f11030a;
    public static int mzone_image = 0x7f11030b;
    public static int mzone_line = 0x7f11030c;
    public static int mzone_line2 = 0x7f11030d;
    public static int mzone_line3 = 0x7f11030e;
    public static int mzone_person = 0x7f11030f;
    public static int mzone_secion = 0x7f110310;
    public static int mzone_secion_vertical = 0x7f110311;
    public static int mzone_title = 0x7f110312;
    public static int number_selection_view = 0x7f110313;
    public static int nums_selection_title = 0x7f110314;
    public static int page_header = 0x7f110315;
    public static int page_header_button = 0x7f110316;
    public static int page_header_text_button = 0x7f110317;
    public static int page_header_title = 0x7f110318;
    public static int page_header_title2 = 0x7f110319;
    public static int page_header_title3 = 0x7f11031a;
    public static int page_header_title_dou = 0x7f11031b;
    public static int page_header_title_dou_sub = 0x7f11031c;
    public static int pay_tv_btn = 0x7f11031d;
    public static int popup_prediction_text = 0x7f11031e;
    public static int popupmenu_shadow = 0x7f11031f;
    public static int popupwindow_anim_style = 0x7f110320;
    public static int prediction_child_item_style = 0x7f110321;
    public static int prediction_child_item_textview_style = 0x7f110322;
    public static int price_text1 = 0x7f110323;
    public static int price_text2 = 0x7f110324;
    public static int probability_predict_btn = 0x7f110325;
    public static int probability_predict_nums = 0x7f110326;
    public static int probability_predict_seek = 0x7f110327;
    public static int probability_predict_title = 0x7f110328;
    /**
     * These four long names are consecutive, 0x7f110329 to 0x7f11032c, and each is a separate
     * entry.
     */
    public static int quality_shopkeeper_recommend_ticket_issue_iv = 0x7f110329;
    public static int quality_shopkeeper_recommend_ticket_issue_name_tv = 0x7f11032a;
    public static int quality_shopkeeper_recommend_ticket_issue_save_qr_tv = 0x7f11032b;
    public static int quality_shopkeeper_recommend_ticket_issue_tv = 0x7f11032c;
    public static int section_item_subtitle = 0x7f11032d;
    public static int section_item_title = 0x7f11032e;
    public static int section_title = 0x7f11032f;
    public static int selection_list_item_style = 0x7f110330;
    public static int selection_nums_btn = 0x7f110331;
    public static int shadow_bg = 0x7f110332;
    public static int shake_btn = 0x7f110333;
    public static int share_button = 0x7f110334;
    public static int share_dialog = 0x7f110335;
    public static int share_dialog_anim = 0x7f110336;
    public static int share_icon = 0x7f110337;
    public static int share_icon_wrapper = 0x7f110338;
    public static int text = 0x7f110339;
    public static int text_content = 0x7f11033a;
    public static int text_content_black = 0x7f11033b;
    public static int text_item_content = 0x7f11033c;
    public static int text_item_desc = 0x7f11033d;
    public static int text_normal = 0x7f11033e;
    public static int text_sub_title = 0x7f11033f;
    public static int text_title = 0x7f110340;
    public static int text_withdraw_detail = 0x7f110341;
    public static int text_withdraw_detail_right = 0x7f110342;
    public static int titlebar_title = 0x7f110343;
    public static int trend_set_entry_container = 0x7f110344;
    public static int trend_setting_entry = 0x7f110345;
    public static int trend_setting_entry_container = 0x7f110346;
    public static int vweight1 = 0x7f110347;
    public static int wangcai_information_item_text = 0x7f110348;
    public static int wangcai_information_tablayouttext = 0x7f110349;
    public static int withdraw_header_style = 0x7f11034a;
    public static int wrap = 0x7f11034b;
    /**
     * This is the highest value in the class. From 0x7f110000 to 0x7f11034c there are 0x34c + 1 =
     * 845 possible values, but only 170 fields.
     */
    public static int zhougong_dialog = 0x7f11034c;

    /**
     * This is the sole constructor and it is private, so instances cannot be made from outside.
     * The class only groups its static fields.
     */
    private R$style() {
    }
}
