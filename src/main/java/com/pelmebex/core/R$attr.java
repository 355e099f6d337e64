package com.pelmebex.core;

/**
 * Each ID names a styleable attribute, not its value. The value has to be read from a theme or a
 * TypedArray; passing one of these ints as a color or a size hands over the ID itself.
 */
public final class R$attr {
    private R$attr() {
    }

    /**
     * These fields are static but not final, so they are not compile-time constants. They cannot
     * serve as switch case labels, and an assignment at runtime changes the ID every reader sees.
     * The type byte here is 0x04: 2130968610 is 0x7f040022.
     */
    public static int activeColor = 2130968610;
    public static int activeRadius = 2130968611;
    public static int activeType = 2130968612;
    /**
     * Field names match the declared attribute names character for character. Code has to use
     * spellings such as aspectRation and vertivalSpace exactly as they stand, because the names
     * come from those declarations.
     */
    public static int aspectRation = 2130968625;
    public static int bottom_line_color = 2130968665;
    public static int bottom_line_height = 2130968666;
    public static int centered = 2130968698;
    public static int circleSeparation = 2130968728;
    public static int circle_border_color = 2130968729;
    public static int circle_border_width = 2130968730;
    public static int circle_fill_color = 2130968731;
    public static int circle_inside_border_color = 2130968732;
    public static int circle_inside_border_width = 2130968733;
    /**
     * In this list the IDs rise with the names in ASCII order, but they are not contiguous.
     * click_remove_id is entry 0x9e and clipPadding is 0x9f, then collapsed_height jumps to 0xac.
     */
    public static int click_remove_id = 2130968734;
    public static int clipPadding = 2130968735;
    public static int collapsed_height = 2130968748;
    public static int cropBorderColor = 2130968807;
    public static int cropBorderWidth = 2130968808;
    public static int cropFocusHeight = 2130968809;
    public static int cropFocusWidth = 2130968810;
    public static int cropMaskColor = 2130968811;
    public static int cropStyle = 2130968812;
    public static int delay_time = 2130968819;
    public static int drag_enabled = 2130968828;
    public static int drag_handle_id = 2130968829;
    public static int drag_scroll_start = 2130968830;
    public static int drag_start_mode = 2130968831;
    public static int dragndrop_background = 2130968832;
    public static int drop_animation_duration = 2130968844;
    public static int expanded_height = 2130968877;
    public static int fadeOut = 2130968887;
    public static int finishtext = 2130968893;
    public static int fling_handle_id = 2130968895;
    public static int float_alpha = 2130968896;
    public static int float_background_color = 2130968897;
    public static int footerColor = 2130968910;
    public static int footerIndicatorHeight = 2130968911;
    public static int footerIndicatorStyle = 2130968912;
    public static int footerIndicatorUnderlinePadding = 2130968913;
    public static int footerLineHeight = 2130968914;
    public static int footerPadding = 2130968915;
    public static int grabber = 2130968919;
    public static int hasStickyHeaders = 2130968920;
    public static int hint = 2130968930;
    public static int horizontalSpace = 2130968937;
    public static int image_color = 2130968949;
    public static int image_scale_type = 2130968950;
    public static int image_stroke_color = 2130968951;
    public static int inactiveColor = 2130968952;
    public static int inactiveType = 2130968953;
    public static int indicator = 2130968955;
    public static int indicator_color = 2130968956;
    public static int indicator_drawable_selected = 2130968957;
    public static int indicator_drawable_unselected = 2130968958;
    /**
     * indicator_height and indicator_height2 are separate attributes with adjacent IDs, 2130968959
     * and 2130968960. Reading or setting one never touches the other.
     */
    public static int indicator_height = 2130968959;
    public static int indicator_height2 = 2130968960;
    public static int indicator_margin = 2130968961;
    public static int indicator_of_color = 2130968962;
    public static int indicator_width = 2130968963;
    public static int indicator_width2 = 2130968964;
    public static int inittext = 2130968966;
    public static int isDrawingListUnderStickyHeader = 2130968968;
    public static int is_auto_play = 2130968971;
    public static int is_password = 2130968972;
    public static int itemAnimationTimeMVS = 2130968973;
    public static int item_remove_mode = 2130968998;
    public static int linePosition = 2130969067;
    public static int max_drag_scroll_speed = 2130969110;
    public static int mvAnimDuration = 2130969115;
    public static int mvDirection = 2130969116;
    public static int mvGravity = 2130969117;
    public static int mvInterval = 2130969118;
    public static int mvLineCount = 2130969119;
    public static int mvSingleLine = 2130969120;
    public static int mvTextColor = 2130969121;
    public static int mvTextSize = 2130969122;
    public static int needShowBomLine = 2130969127;
    public static int normal_height = 2130969128;
    public static int offColor = 2130969131;
    public static int onColor = 2130969132;
    public static int onetime = 2130969133;
    public static int paddingBottomMVS = 2130969135;
    public static int paddingLeftMVS = 2130969138;
    public static int paddingTopBottomMVS = 2130969140;
    public static int paddingTopMVS = 2130969141;
    public static int prefixruntext = 2130969160;
    public static int pstsDividerColor = 2130969165;
    public static int pstsDividerPadding = 2130969166;
    public static int pstsIndicatorColor = 2130969167;
    public static int pstsIndicatorHeight = 2130969168;
    public static int pstsScrollOffset = 2130969169;
    public static int pstsShouldExpand = 2130969170;
    public static int pstsTabBackground = 2130969171;
    public static int pstsTabHightlightColor = 2130969172;
    public static int pstsTabPaddingLeftRight = 2130969173;
    public static int pstsUnderlineColor = 2130969174;
    public static int pstsUnderlineHeight = 2130969175;
    public static int radius = 2130969179;
    public static int reRepeatDelayTimeMVS = 2130969184;
    public static int remove_animation_duration = 2130969186;
    public static int remove_enabled = 2130969187;
    public static int remove_mode = 2130969188;
    public static int scroll_time = 2130969194;
    public static int selectedBold = 2130969201;
    public static int selectedColor = 2130969202;
    public static int sidebuffer = 2130969214;
    public static int slide_shuffle_speed = 2130969218;
    public static int sort_enabled = 2130969221;
    public static int startDelayTimeMVS = 2130969229;
    public static int strokeWidth = 2130969245;
    public static int suffixruntext = 2130969252;
    /**
     * Attributes that look alike under different prefixes are separate IDs. textSize (2130969314),
     * textSizeMVS, wp_textSize and xTabTextSize each need their own lookup.
     */
    public static int text = 2130969284;
    public static int textColorMVS = 2130969309;
    public static int textSize = 2130969314;
    public static int textSizeMVS = 2130969315;
    public static int timecolor = 2130969326;
    public static int titlePadding = 2130969337;
    public static int title_background = 2130969341;
    public static int title_height = 2130969342;
    public static int title_hightlight_color = 2130969343;
    public static int title_normal_color = 2130969344;
    public static int title_textcolor = 2130969345;
    public static int title_textsize = 2130969346;
    public static int topPadding = 2130969353;
    public static int totaltime = 2130969354;
    public static int track_drag_sort = 2130969358;
    public static int unselectedColor = 2130969360;
    public static int use_default_controller = 2130969363;
    public static int uvv_autoRotation = 2130969364;
    public static int uvv_fitXY = 2130969365;
    public static int uvv_scalable = 2130969366;
    public static int vertivalSpace = 2130969367;
    public static int vpiCirclePageIndicatorStyle = 2130969370;
    public static int vpiIconPageIndicatorStyle = 2130969371;
    public static int vpiLinePageIndicatorStyle = 2130969372;
    public static int vpiTabPageIndicatorStyle = 2130969373;
    public static int vpiTitlePageIndicatorStyle = 2130969374;
    public static int vpiUnderlinePageIndicatorStyle = 2130969375;
    public static int wp_fillColor = 2130969386;
    public static int wp_strokeColor = 2130969387;
    public static int wp_strokeWidth = 2130969388;
    public static int wp_textColor = 2130969389;
    public static int wp_textSize = 2130969390;
    public static int wp_waveColor = 2130969391;
    /**
     * The xTab group fills 29 consecutive entries, 0x330 through 0x34c, with no gaps. That holds
     * only for this group, not for the list as a whole.
     */
    public static int xTabBackgroundColor = 2130969392;
    public static int xTabContentStart = 2130969393;
    public static int xTabDisplayNum = 2130969394;
    public static int xTabDividerColor = 2130969395;
    public static int xTabDividerGravity = 2130969396;
    public static int xTabDividerHeight = 2130969397;
    public static int xTabDividerWidth = 2130969398;
    public static int xTabDividerWidthWidthText = 2130969399;
    public static int xTabGravity = 2130969400;
    public static int xTabIndicatorColor = 2130969401;
    public static int xTabIndicatorHeight = 2130969402;
    public static int xTabIndicatorWidth = 2130969403;
    public static int xTabMaxWidth = 2130969404;
    public static int xTabMinWidth = 2130969405;
    public static int xTabMode = 2130969406;
    public static int xTabPadding = 2130969407;
    public static int xTabPaddingBottom = 2130969408;
    public static int xTabPaddingEnd = 2130969409;
    public static int xTabPaddingStart = 2130969410;
    public static int xTabPaddingTop = 2130969411;
    public static int xTabSelectedBackgroundColor = 2130969412;
    public static int xTabSelectedTextColor = 2130969413;
    public static int xTabSelectedTextSize = 2130969414;
    public static int xTabTextAllCaps = 2130969415;
    public static int xTabTextAppearance = 2130969416;
    public static int xTabTextBold = 2130969417;
    public static int xTabTextColor = 2130969418;
    public static int xTabTextSelectedBold = 2130969419;
    public static int xTabTextSize = 2130969420;
}
