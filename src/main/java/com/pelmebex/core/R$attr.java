/*
 * Holds attribute resource IDs as public static int fields, read by name from other code. Every
 * value lies in 0x7f01xxxx, package 0x7f and type 0x01. The IDs rise down the list but leave gaps,
 * so no field's ID can be derived from a neighbour's, and each attribute is reached only through
 * its own field.
 */
package com.pelmebex.core;

public final class R$attr {
    /**
     * With the constructor private, code outside the class cannot create an instance; the class
     * has no instance state, and all its fields are static.
     */
    private R$attr() {
    }

    /**
     * These fields are static but not final, so they are not compile-time constants. They cannot
     * serve as switch case labels, and an assignment at runtime changes the ID every reader sees.
     * The type byte here is 0x01: 2130772002 is 0x7f010022.
     */
    public static int activeColor = 2130772002;
    /**
     * activeColor, activeRadius and activeType hold adjacent IDs, 2130772002 to 2130772004, which
     * are entries 0x22 to 0x24 of type 0x01.
     */
    public static int activeRadius = 2130772003;
    public static int activeType = 2130772004;
    /**
     * aspectRation is 2130772017, which is 0x7f010031; the twelve entries from 0x25 to 0x30
     * between it and activeType have no field in this class.
     */
    public static int aspectRation = 2130772017;
    public static int bottom_line_color = 2130772057;
    public static int bottom_line_height = 2130772058;
    public static int centered = 2130772090;
    /**
     * circleSeparation through clipPadding run without a break from 2130772120 to 2130772127,
     * eight IDs; collapsed_height then jumps to 2130772140.
     */
    public static int circleSeparation = 2130772120;
    public static int circle_border_color = 2130772121;
    public static int circle_border_width = 2130772122;
    public static int circle_fill_color = 2130772123;
    public static int circle_inside_border_color = 2130772124;
    public static int circle_inside_border_width = 2130772125;
    public static int click_remove_id = 2130772126;
    public static int clipPadding = 2130772127;
    public static int collapsed_height = 2130772140;
    /**
     * The crop attributes, cropBorderColor to cropStyle, take six consecutive IDs, 2130772199 to
     * 2130772204 (0x7f0100e7 to 0x7f0100ec).
     */
    public static int cropBorderColor = 2130772199;
    public static int cropBorderWidth = 2130772200;
    public static int cropFocusHeight = 2130772201;
    public static int cropFocusWidth = 2130772202;
    public static int cropMaskColor = 2130772203;
    public static int cropStyle = 2130772204;
    public static int delay_time = 2130772211;
    /**
     * drag_enabled to dragndrop_background are five consecutive IDs starting at 2130772220;
     * drop_animation_duration, at 2130772236, is not part of that run.
     */
    public static int drag_enabled = 2130772220;
    public static int drag_handle_id = 2130772221;
    public static int drag_scroll_start = 2130772222;
    public static int drag_start_mode = 2130772223;
    public static int dragndrop_background = 2130772224;
    public static int drop_animation_duration = 2130772236;
    /**
     * expanded_height, 2130772269, is 129 above collapsed_height's 2130772140; the two are
     * separate entries, and neither is derived from the other.
     */
    public static int expanded_height = 2130772269;
    public static int fadeOut = 2130772279;
    public static int finishtext = 2130772285;
    public static int fling_handle_id = 2130772287;
    public static int float_alpha = 2130772288;
    public static int float_background_color = 2130772289;
    /**
     * The six footer attributes hold consecutive IDs, 2130772302 to 2130772307.
     */
    public static int footerColor = 2130772302;
    public static int footerIndicatorHeight = 2130772303;
    public static int footerIndicatorStyle = 2130772304;
    public static int footerIndicatorUnderlinePadding = 2130772305;
    public static int footerLineHeight = 2130772306;
    public static int footerPadding = 2130772307;
    public static int grabber = 2130772311;
    public static int hasStickyHeaders = 2130772312;
    public static int hint = 2130772322;
    public static int horizontalSpace = 2130772329;
    public static int image_color = 2130772341;
    public static int image_scale_type = 2130772342;
    public static int image_stroke_color = 2130772343;
    public static int inactiveColor = 2130772344;
    public static int inactiveType = 2130772345;
    /**
     * indicator is 2130772347, and entry 2130772346 between inactiveType and indicator has no
     * field here. indicator_color to indicator_width2 then run on from 2130772348 to 2130772356
     * without a break.
     */
    public static int indicator = 2130772347;
    public static int indicator_color = 2130772348;
    public static int indicator_drawable_selected = 2130772349;
    public static int indicator_drawable_unselected = 2130772350;
    /**
     * indicator_height and indicator_height2 are separate attributes with adjacent IDs, 2130772351
     * and 2130772352. Reading or setting one never touches the other.
     */
    public static int indicator_height = 2130772351;
    public static int indicator_height2 = 2130772352;
    public static int indicator_margin = 2130772353;
    public static int indicator_of_color = 2130772354;
    public static int indicator_width = 2130772355;
    public static int indicator_width2 = 2130772356;
    /**
     * inittext is 2130772358 and isDrawingListUnderStickyHeader is 2130772360, so 2130772357 and
     * 2130772359 have no field.
     */
    public static int inittext = 2130772358;
    public static int isDrawingListUnderStickyHeader = 2130772360;
    public static int is_auto_play = 2130772363;
    public static int is_password = 2130772364;
    public static int itemAnimationTimeMVS = 2130772365;
    public static int item_remove_mode = 2130772390;
    public static int linePosition = 2130772459;
    /**
     * max_drag_scroll_speed is 2130772502, which is 0x7f010216; the 42 entries between it and
     * linePosition, 2130772459, have no field here.
     */
    public static int max_drag_scroll_speed = 2130772502;
    /**
     * The eight mv attributes take consecutive IDs 2130772507 to 2130772514, so mvTextSize is
     * 0x7f010222.
     */
    public static int mvAnimDuration = 2130772507;
    public static int mvDirection = 2130772508;
    public static int mvGravity = 2130772509;
    public static int mvInterval = 2130772510;
    public static int mvLineCount = 2130772511;
    public static int mvSingleLine = 2130772512;
    public static int mvTextColor = 2130772513;
    public static int mvTextSize = 2130772514;
    public static int needShowBomLine = 2130772519;
    public static int normal_height = 2130772520;
    public static int offColor = 2130772523;
    public static int onColor = 2130772524;
    public static int onetime = 2130772525;
    /**
     * The MVS padding fields are not consecutive: paddingBottomMVS is 2130772527, paddingLeftMVS
     * is 2130772530, paddingTopBottomMVS is 2130772532 and paddingTopMVS is 2130772533.
     */
    public static int paddingBottomMVS = 2130772527;
    public static int paddingLeftMVS = 2130772530;
    public static int paddingTopBottomMVS = 2130772532;
    public static int paddingTopMVS = 2130772533;
    public static int prefixruntext = 2130772552;
    /**
     * The eleven psts attributes, pstsDividerColor to pstsUnderlineHeight, hold the unbroken run
     * 2130772557 to 2130772567.
     */
    public static int pstsDividerColor = 2130772557;
    public static int pstsDividerPadding = 2130772558;
    public static int pstsIndicatorColor = 2130772559;
    public static int pstsIndicatorHeight = 2130772560;
    public static int pstsScrollOffset = 2130772561;
    public static int pstsShouldExpand = 2130772562;
    public static int pstsTabBackground = 2130772563;
    public static int pstsTabHightlightColor = 2130772564;
    public static int pstsTabPaddingLeftRight = 2130772565;
    public static int pstsUnderlineColor = 2130772566;
    public static int pstsUnderlineHeight = 2130772567;
    /**
     * radius is 2130772571, which is 0x7f01025b, an entry of its own.
     */
    public static int radius = 2130772571;
    public static int reRepeatDelayTimeMVS = 2130772576;
    /**
     * remove_animation_duration, remove_enabled and remove_mode are 2130772578 to 2130772580,
     * while item_remove_mode, at 2130772390, is a separate entry.
     */
    public static int remove_animation_duration = 2130772578;
    public static int remove_enabled = 2130772579;
    public static int remove_mode = 2130772580;
    public static int scroll_time = 2130772586;
    public static int selectedBold = 2130772593;
    public static int selectedColor = 2130772594;
    public static int sidebuffer = 2130772606;
    public static int slide_shuffle_speed = 2130772610;
    public static int sort_enabled = 2130772613;
    public static int startDelayTimeMVS = 2130772621;
    public static int strokeWidth = 2130772637;
    public static int suffixruntext = 2130772644;
    /**
     * Attributes that look alike under different prefixes are separate IDs. textSize (2130772706),
     * textSizeMVS, wp_textSize and xTabTextSize each need their own lookup.
     */
    public static int text = 2130772676;
    public static int textColorMVS = 2130772701;
    public static int textSize = 2130772706;
    public static int textSizeMVS = 2130772707;
    public static int timecolor = 2130772718;
    /**
     * titlePadding, 2130772729, stands apart from the title_ run, which takes the six consecutive
     * IDs 2130772733 to 2130772738.
     */
    public static int titlePadding = 2130772729;
    public static int title_background = 2130772733;
    public static int title_height = 2130772734;
    public static int title_hightlight_color = 2130772735;
    public static int title_normal_color = 2130772736;
    public static int title_textcolor = 2130772737;
    public static int title_textsize = 2130772738;
    public static int topPadding = 2130772745;
    public static int totaltime = 2130772746;
    public static int track_drag_sort = 2130772750;
    public static int unselectedColor = 2130772752;
    public static int use_default_controller = 2130772755;
    /**
     * The three uvv attributes are 2130772756 to 2130772758.
     */
    public static int uvv_autoRotation = 2130772756;
    public static int uvv_fitXY = 2130772757;
    public static int uvv_scalable = 2130772758;
    public static int vertivalSpace = 2130772759;
    /**
     * The six vpi style attributes hold consecutive IDs, 2130772762 to 2130772767.
     */
    public static int vpiCirclePageIndicatorStyle = 2130772762;
    public static int vpiIconPageIndicatorStyle = 2130772763;
    public static int vpiLinePageIndicatorStyle = 2130772764;
    public static int vpiTabPageIndicatorStyle = 2130772765;
    public static int vpiTitlePageIndicatorStyle = 2130772766;
    public static int vpiUnderlinePageIndicatorStyle = 2130772767;
    /**
     * The wp attributes run from 2130772778 to 2130772783, and the xTab attributes continue
     * straight on from 2130772784, so there is no gap between the two groups.
     */
    public static int wp_fillColor = 2130772778;
    public static int wp_strokeColor = 2130772779;
    public static int wp_strokeWidth = 2130772780;
    public static int wp_textColor = 2130772781;
    public static int wp_textSize = 2130772782;
    public static int wp_waveColor = 2130772783;
    /**
     * The 29 xTab attributes take every ID from 2130772784 to 2130772812, in listed order.
     */
    public static int xTabBackgroundColor = 2130772784;
    public static int xTabContentStart = 2130772785;
    public static int xTabDisplayNum = 2130772786;
    public static int xTabDividerColor = 2130772787;
    public static int xTabDividerGravity = 2130772788;
    public static int xTabDividerHeight = 2130772789;
    public static int xTabDividerWidth = 2130772790;
    public static int xTabDividerWidthWidthText = 2130772791;
    public static int xTabGravity = 2130772792;
    public static int xTabIndicatorColor = 2130772793;
    public static int xTabIndicatorHeight = 2130772794;
    public static int xTabIndicatorWidth = 2130772795;
    public static int xTabMaxWidth = 2130772796;
    public static int xTabMinWidth = 2130772797;
    public static int xTabMode = 2130772798;
    public static int xTabPadding = 2130772799;
    public static int xTabPaddingBottom = 2130772800;
    public static int xTabPaddingEnd = 2130772801;
    public static int xTabPaddingStart = 2130772802;
    public static int xTabPaddingTop = 2130772803;
    public static int xTabSelectedBackgroundColor = 2130772804;
    public static int xTabSelectedTextColor = 2130772805;
    public static int xTabSelectedTextSize = 2130772806;
    public static int xTabTextAllCaps = 2130772807;
    public static int xTabTextAppearance = 2130772808;
    public static int xTabTextBold = 2130772809;
    public static int xTabTextColor = 2130772810;
    public static int xTabTextSelectedBold = 2130772811;
    /**
     * xTabTextSize is the highest ID here, 2130772812, which is 0x7f01034c.
     */
    public static int xTabTextSize = 2130772812;
}
