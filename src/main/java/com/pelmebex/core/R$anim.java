/*
 * Holds animation resource IDs as public static int fields, read by name from other code. Every
 * value lies in 0x7f04xxxx, package 0x7f and type 0x04, and the IDs rise down the list.
 */
package com.pelmebex.core;

public final class R$anim {
    /**
     * The private constructor keeps code outside the class from creating an instance; all fields
     * are static.
     */
    private R$anim() {
    }

    /**
     * IDs follow the 0xPPTTEEEE layout. For example, 2130968588 is 0x7f04000c: package 0x7f, type
     * 0x04, entry 0x0c.
     */
    public static int activity_from_right_in = 2130968588;
    public static int activity_to_right_out = 2130968589;
    public static int anim_bottom_in = 2130968590;
    public static int anim_bottom_out = 2130968591;
    public static int anim_rotate = 2130968592;
    public static int anim_top_in = 2130968593;
    public static int anim_top_out = 2130968594;
    /**
     * IDs jump from 2130968594 to 2130968607 here, so an ID cannot be worked out by adding to its
     * neighbour.
     */
    public static int character_hide_to_bottom = 2130968607;
    public static int character_show_from_bottom = 2130968608;
    public static int coin_award_show = 2130968609;
    /**
     * coin_award_show is 2130968609 and dialog_enter is 2130968614, so entries 0x22 to 0x25 have
     * no field here.
     */
    public static int dialog_enter = 2130968614;
    public static int dialog_exit = 2130968615;
    public static int disapare_scale_and_alpa = 2130968616;
    public static int fade_in = 2130968617;
    public static int fade_out = 2130968618;
    public static int hide_to_bottom = 2130968619;
    public static int image_dialog_enter = 2130968620;
    public static int image_dialog_exit = 2130968621;
    public static int image_fade_in = 2130968622;
    public static int image_fade_out = 2130968623;
    /**
     * mynums_category_enter_anim, 2130968627, skips three entries after image_fade_out; top_in
     * skips two after show_scale_and_alpa.
     */
    public static int mynums_category_enter_anim = 2130968627;
    public static int mynums_category_exit_anim = 2130968628;
    public static int push_bottom_in = 2130968629;
    public static int push_buttom_out = 2130968630;
    public static int share_enter_anim = 2130968631;
    public static int share_exit_anim = 2130968632;
    public static int show_from_bottom = 2130968633;
    public static int show_scale_and_alpa = 2130968634;
    public static int top_in = 2130968637;
    public static int top_out = 2130968638;
    public static int trm_popup_enter = 2130968639;
    /**
     * trm_popup_exit is the highest ID here, 2130968640, which is 0x7f040040.
     */
    public static int trm_popup_exit = 2130968640;
}
