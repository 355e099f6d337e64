package com.pelmebex.core;

/**
 * Holds animation resource IDs only; the private constructor stops instantiation, so the fields
 * are always read statically.
 */
public final class R$anim {
    private R$anim() {
    }

    /**
     * IDs follow the 0xPPTTEEEE layout. For example, 2130771980 is 0x7f01000c: package 0x7f, type
     * 0x01, entry 0x0c.
     */
    public static int activity_from_right_in = 2130771980;
    public static int activity_to_right_out = 2130771981;
    public static int anim_bottom_in = 2130771982;
    public static int anim_bottom_out = 2130771983;
    public static int anim_rotate = 2130771984;
    public static int anim_top_in = 2130771985;
    public static int anim_top_out = 2130771986;
    /**
     * IDs jump from 2130771986 to 2130771999 here, so an ID cannot be worked out by adding to its
     * neighbour.
     */
    public static int character_hide_to_bottom = 2130771999;
    public static int character_show_from_bottom = 2130772000;
    public static int coin_award_show = 2130772001;
    public static int dialog_enter = 2130772006;
    public static int dialog_exit = 2130772007;
    public static int disapare_scale_and_alpa = 2130772008;
    public static int fade_in = 2130772009;
    public static int fade_out = 2130772010;
    public static int hide_to_bottom = 2130772011;
    public static int image_dialog_enter = 2130772012;
    public static int image_dialog_exit = 2130772013;
    public static int image_fade_in = 2130772014;
    public static int image_fade_out = 2130772015;
    public static int mynums_category_enter_anim = 2130772019;
    public static int mynums_category_exit_anim = 2130772020;
    public static int push_bottom_in = 2130772021;
    public static int push_buttom_out = 2130772022;
    public static int share_enter_anim = 2130772023;
    public static int share_exit_anim = 2130772024;
    public static int show_from_bottom = 2130772025;
    public static int show_scale_and_alpa = 2130772026;
    public static int top_in = 2130772029;
    public static int top_out = 2130772030;
    public static int trm_popup_enter = 2130772031;
    public static int trm_popup_exit = 2130772032;
}
