/*
 * Holds color resource IDs as public static int fields, read by name from other code. Every value
 * lies in 0x7f06xxxx, package 0x7f and type 0x06; for example, app_background, 2131099674, is
 * 0x7f06001a. Each value is an ID that names a color resource, not the color itself, so it has to
 * be resolved through the resources before it can be drawn with.
 */
package com.pelmebex.core;

public final class R$color {
    /**
     * The private constructor keeps code outside the class from creating an instance; all fields
     * are static.
     */
    private R$color() {
    }

    public static int app_background = 2131099674;
    public static int at_color_white_cutting_line_and_selected_color = 2131099675;
    public static int authentication_red = 2131099676;
    /**
     * bgcolor_titlebar is 2131099682, which is 0x7f060022; entries 0x1d to 0x21, between it and
     * authentication_red, have no field in this class.
     */
    public static int bgcolor_titlebar = 2131099682;
    /**
     * black through blackY are six consecutive IDs, 2131099683 to 2131099688, and blue1 to blue4
     * continue on from 2131099689.
     */
    public static int black = 2131099683;
    public static int black1 = 2131099684;
    public static int black2 = 2131099685;
    public static int black3 = 2131099686;
    public static int black4 = 2131099687;
    public static int blackY = 2131099688;
    public static int blue1 = 2131099689;
    public static int blue2 = 2131099690;
    public static int blue3 = 2131099691;
    public static int blue4 = 2131099692;
    public static int blue_ball_end_color = 2131099693;
    public static int blue_ball_start_color = 2131099694;
    public static int blue_color = 2131099695;
    public static int blue_color_light = 2131099696;
    /**
     * The five btn_6 fields take 2131099703 to 2131099707; the entries from 2131099697 to
     * 2131099702 have no field here.
     */
    public static int btn_6_bg_default = 2131099703;
    public static int btn_6_bg_pressed = 2131099704;
    public static int btn_6_text = 2131099705;
    public static int btn_6_text_default = 2131099706;
    public static int btn_6_text_pressed = 2131099707;
    /**
     * challenge_hxs_primary is 2131099714 and colorAccent is 2131099716, so 2131099715 has no
     * field. From colorAccent, the IDs run unbroken to common_text_color at 2131099800.
     */
    public static int challenge_hxs_primary = 2131099714;
    public static int colorAccent = 2131099716;
    public static int colorPrimary = 2131099717;
    public static int colorPrimaryDark = 2131099718;
    public static int colorPrimary_light_trsp = 2131099719;
    /**
     * The text after color_ is part of the name only; color_108ee9 holds the ID 2131099720, which
     * is 0x7f060048, and that ID must be resolved through the resources to get its color.
     */
    public static int color_108ee9 = 2131099720;
    public static int color_111111 = 2131099721;
    public static int color_1476e7 = 2131099722;
    public static int color_1a8820 = 2131099723;
    public static int color_222222 = 2131099724;
    public static int color_262626 = 2131099725;
    public static int color_2c65ff = 2131099726;
    public static int color_2ca9cb = 2131099727;
    public static int color_323232 = 2131099728;
    public static int color_333333 = 2131099729;
    public static int color_3A99FC = 2131099730;
    public static int color_3F9CFD = 2131099731;
    public static int color_442a1e = 2131099732;
    public static int color_444444 = 2131099733;
    public static int color_4a90e2 = 2131099734;
    public static int color_4d6e9f = 2131099735;
    public static int color_555555 = 2131099736;
    public static int color_60000000 = 2131099737;
    public static int color_613c2b = 2131099738;
    public static int color_65bf28 = 2131099739;
    public static int color_69b5f4 = 2131099740;
    public static int color_78d4c3 = 2131099741;
    public static int color_7d5a21 = 2131099742;
    public static int color_7fffffff = 2131099743;
    public static int color_888888 = 2131099744;
    public static int color_8cffffff = 2131099745;
    public static int color_929292 = 2131099746;
    public static int color_92aac5 = 2131099747;
    public static int color_999999 = 2131099748;
    public static int color_9c87e0 = 2131099749;
    public static int color_9fbe39 = 2131099750;
    public static int color_B11331 = 2131099751;
    public static int color_BA4800 = 2131099752;
    public static int color_BBBBBB = 2131099753;
    public static int color_CC1C15 = 2131099754;
    public static int color_D0021B = 2131099755;
    public static int color_D2231B = 2131099756;
    public static int color_D41A42 = 2131099757;
    public static int color_D82921 = 2131099758;
    public static int color_D84E43 = 2131099759;
    public static int color_DDDDDD = 2131099760;
    /**
     * Java names are case-sensitive, so color_EEEEEE here, 2131099761, and color_eeeeee,
     * 2131099780, are two fields with two IDs; color_FAE2B7 and color_fae2b7 are split the same
     * way.
     */
    public static int color_EEEEEE = 2131099761;
    public static int color_F5A623 = 2131099762;
    public static int color_FAE2B7 = 2131099763;
    public static int color_FF781A = 2131099764;
    public static int color_FFC400 = 2131099765;
    public static int color_FFE4C3 = 2131099766;
    public static int color_FFEFDB = 2131099767;
    public static int color_FFFAE7 = 2131099768;
    public static int color_FFFBF6 = 2131099769;
    public static int color_blue_text = 2131099770;
    public static int color_btn_share_close_normal = 2131099771;
    public static int color_btn_share_close_pressed = 2131099772;
    public static int color_btn_trend_issue = 2131099773;
    public static int color_cccccc = 2131099774;
    public static int color_d81e36 = 2131099775;
    public static int color_d8d8d8 = 2131099776;
    public static int color_d91d36 = 2131099777;
    public static int color_da5454 = 2131099778;
    public static int color_e1efff = 2131099779;
    /**
     * color_eeeeee is 19 IDs above color_EEEEEE, and reading one never yields the other's
     * resource.
     */
    public static int color_eeeeee = 2131099780;
    public static int color_f3d1a8 = 2131099781;
    public static int color_f5f5f5 = 2131099782;
    public static int color_f64820 = 2131099783;
    public static int color_f9a021 = 2131099784;
    public static int color_f9f9f9 = 2131099785;
    /**
     * color_fae2b7 is 2131099786 and color_FAE2B7 is 2131099763, so changing the case of the name
     * changes which resource is read.
     */
    public static int color_fae2b7 = 2131099786;
    public static int color_fcda42 = 2131099787;
    public static int color_ff7e00 = 2131099788;
    public static int color_ffa201 = 2131099789;
    public static int color_ffa246 = 2131099790;
    public static int color_label_blue = 2131099791;
    public static int color_label_blue_default = 2131099792;
    public static int color_label_orange_default = 2131099793;
    public static int color_label_red = 2131099794;
    public static int color_label_red_default = 2131099795;
    public static int color_menu_option_more = 2131099796;
    public static int color_mynums_category = 2131099797;
    public static int color_reward_amount_default = 2131099798;
    public static int color_tabswitcher_title = 2131099799;
    public static int common_text_color = 2131099800;
    /**
     * detail_et_border is 2131099839, which is 0x7f0600bf; entries 0x99 to 0xbe, after
     * common_text_color, have no field in this class.
     */
    public static int detail_et_border = 2131099839;
    public static int divider = 2131099844;
    public static int divider_bg = 2131099845;
    public static int et_solid_color = 2131099848;
    public static int field_value_color_1 = 2131099849;
    public static int field_value_color_2 = 2131099850;
    public static int five_pressed = 2131099851;
    /**
     * four is 2131099854, three above five_pressed's 2131099851, so entries 2131099852 and
     * 2131099853 have no field here.
     */
    public static int four = 2131099854;
    public static int four_pressed = 2131099855;
    /**
     * gray, gray1 to gray9 and gray_10 take eleven consecutive IDs, 2131099856 to 2131099866, with
     * gray_10 last.
     */
    public static int gray = 2131099856;
    public static int gray1 = 2131099857;
    public static int gray2 = 2131099858;
    public static int gray3 = 2131099859;
    public static int gray4 = 2131099860;
    public static int gray5 = 2131099861;
    public static int gray6 = 2131099862;
    public static int gray7 = 2131099863;
    public static int gray8 = 2131099864;
    public static int gray9 = 2131099865;
    public static int gray_10 = 2131099866;
    public static int grayback = 2131099867;
    public static int green1 = 2131099868;
    public static int green2 = 2131099869;
    public static int green3 = 2131099870;
    public static int green_dark1 = 2131099871;
    public static int green_dark2 = 2131099872;
    public static int hint_color_1 = 2131099875;
    /**
     * The nine image_color fields hold 2131099876 to 2131099884 without a break.
     */
    public static int image_color_accent = 2131099876;
    public static int image_color_black = 2131099877;
    public static int image_color_blue = 2131099878;
    public static int image_color_cyan = 2131099879;
    public static int image_color_primary = 2131099880;
    public static int image_color_red = 2131099881;
    public static int image_color_text = 2131099882;
    public static int image_color_white = 2131099883;
    public static int image_color_yellow = 2131099884;
    public static int launching_bg_color = 2131099885;
    public static int light = 2131099886;
    /**
     * The six lottery_result fields hold 2131099887 to 2131099892.
     */
    public static int lottery_result_ball_blue = 2131099887;
    public static int lottery_result_ball_red = 2131099888;
    public static int lottery_result_filter_blue = 2131099889;
    public static int lottery_result_filter_red = 2131099890;
    public static int lottery_result_random_blue = 2131099891;
    public static int lottery_result_random_red = 2131099892;
    /**
     * orange is 2131099969, which is 0x7f060141; the 76 entries from 0xf5 to 0x140, after
     * lottery_result_random_red, have no field here.
     */
    public static int orange = 2131099969;
    public static int orange_fc8800 = 2131099970;
    public static int orange_integral = 2131099971;
    public static int orange_light = 2131099972;
    public static int orange_light2 = 2131099973;
    public static int page_bg_2 = 2131099974;
    public static int pager_tab_1 = 2131099975;
    /**
     * red1 to red5 are 2131099991 to 2131099995, and red_app_theme and the two red_ball fields
     * follow on to 2131099998.
     */
    public static int red1 = 2131099991;
    public static int red2 = 2131099992;
    public static int red3 = 2131099993;
    public static int red4 = 2131099994;
    public static int red5 = 2131099995;
    public static int red_app_theme = 2131099996;
    public static int red_ball_end_color = 2131099997;
    public static int red_ball_start_color = 2131099998;
    /**
     * select_color is 2131100005, which is 0x7f060165. Passing the decimal 2131099999 means
     * nothing in the layout, because the entry only moves from 0x15e to 0x165.
     */
    public static int select_color = 2131100005;
    public static int selector_caizhong_color = 2131100006;
    public static int status_bar = 2131100007;
    public static int sticky_header_normal = 2131100008;
    public static int sticky_header_pressed = 2131100009;
    /**
     * The nine text_ fields from text_black to text_white are consecutive, 2131100018 to
     * 2131100026.
     */
    public static int text_black = 2131100018;
    public static int text_content = 2131100019;
    public static int text_green = 2131100020;
    public static int text_grey = 2131100021;
    public static int text_rank_red = 2131100022;
    public static int text_red = 2131100023;
    public static int text_red1 = 2131100024;
    public static int text_title = 2131100025;
    public static int text_white = 2131100026;
    public static int theme_body = 2131100027;
    public static int title_color_1 = 2131100028;
    public static int title_end_color = 2131100029;
    public static int title_start_color = 2131100030;
    public static int titlebar_red = 2131100031;
    public static int toast_bg = 2131100032;
    /**
     * trans and transparent are two fields with adjacent IDs, 2131100035 and 2131100036.
     */
    public static int trans = 2131100035;
    public static int transparent = 2131100036;
    /**
     * The five uvv fields run from 2131100037 to 2131100041.
     */
    public static int uvv_black = 2131100037;
    public static int uvv_gray = 2131100038;
    public static int uvv_green = 2131100039;
    public static int uvv_light_gray = 2131100040;
    public static int uvv_titlebar_bg = 2131100041;
    /**
     * white is 2131100042 and white0 is 2131100043, so they are separate entries; white1 to white5
     * follow on to 2131100048.
     */
    public static int white = 2131100042;
    public static int white0 = 2131100043;
    public static int white1 = 2131100044;
    public static int white2 = 2131100045;
    public static int white3 = 2131100046;
    public static int white4 = 2131100047;
    public static int white5 = 2131100048;
    public static int yello_sign = 2131100049;
    /**
     * yellow is the highest ID here, 2131100050, which is 0x7f060192; yello_sign, at 2131100049,
     * is a separate entry.
     */
    public static int yellow = 2131100050;
}
