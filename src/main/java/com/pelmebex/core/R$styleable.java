package com.pelmebex.core;

/**
 * Attribute tables for custom views. Each int[] lists attribute resource ids to pass to
 * obtainStyledAttributes. Each int field named Table_attr is the index of that attribute in its
 * own table, so read it only from the TypedArray returned for that same table. The fields are not
 * final, so they are read at run time and cannot serve as switch case labels.
 */
public final class R$styleable {
    /**
     * Indices count from 0 in the order of the table below. AVLoadingIndicatorView_indicator = 0
     * reads the first id, 2130968955, and AVLoadingIndicatorView_indicator_of_color = 1 reads the
     * second, 2130968962.
     */
    public static int AVLoadingIndicatorView_indicator = 0;
    public static int AVLoadingIndicatorView_indicator_of_color = 1;
    /**
     * Every table is sorted by ascending id. Inserting an attribute in the middle shifts the index
     * of every attribute after it, so the index fields and the array must always change together.
     */
    public static int[] AVLoadingIndicatorView = {2130968955, 2130968962};
    public static int AutoNewLineViewGroup_horizontalSpace = 0;
    public static int AutoNewLineViewGroup_vertivalSpace = 1;
    public static int[] AutoNewLineViewGroup = {2130968937, 2130969367};
    public static int Banner_delay_time = 0;
    public static int Banner_image_scale_type = 1;
    public static int Banner_indicator_drawable_selected = 2;
    public static int Banner_indicator_drawable_unselected = 3;
    public static int Banner_indicator_height2 = 4;
    public static int Banner_indicator_margin = 5;
    public static int Banner_indicator_width2 = 6;
    public static int Banner_is_auto_play = 7;
    public static int Banner_scroll_time = 8;
    public static int Banner_title_background = 9;
    public static int Banner_title_height = 10;
    public static int Banner_title_textcolor = 11;
    public static int Banner_title_textsize = 12;
    /**
     * Thirteen ids cover indices 0 through 12, so Banner_title_textsize = 12 is the last slot. An
     * index at or past the table length selects no attribute in the TypedArray.
     */
    public static int[] Banner = {2130968819, 2130968950, 2130968957, 2130968958, 2130968960, 2130968961, 2130968964, 2130968971, 2130969194, 2130969341, 2130969342, 2130969345, 2130969346};
    public static int CircleFlowIndicator_activeColor = 0;
    public static int CircleFlowIndicator_activeRadius = 1;
    public static int CircleFlowIndicator_activeType = 2;
    public static int CircleFlowIndicator_centered = 3;
    public static int CircleFlowIndicator_circleSeparation = 4;
    public static int CircleFlowIndicator_fadeOut = 5;
    public static int CircleFlowIndicator_inactiveColor = 6;
    public static int CircleFlowIndicator_inactiveType = 7;
    public static int CircleFlowIndicator_radius = 8;
    public static int[] CircleFlowIndicator = {2130968610, 2130968611, 2130968612, 2130968698, 2130968728, 2130968887, 2130968952, 2130968953, 2130969179};
    public static int CircleImageView_circle_border_color = 0;
    public static int CircleImageView_circle_border_width = 1;
    public static int CircleImageView_circle_fill_color = 2;
    public static int CircleImageView_circle_inside_border_color = 3;
    public static int CircleImageView_circle_inside_border_width = 4;
    public static int[] CircleImageView = {2130968729, 2130968730, 2130968731, 2130968732, 2130968733};
    public static int CountTimeView_finishtext = 0;
    public static int CountTimeView_inittext = 1;
    public static int CountTimeView_onetime = 2;
    public static int CountTimeView_prefixruntext = 3;
    public static int CountTimeView_suffixruntext = 4;
    public static int CountTimeView_timecolor = 5;
    public static int CountTimeView_totaltime = 6;
    public static int[] CountTimeView = {2130968893, 2130968966, 2130969133, 2130969160, 2130969252, 2130969326, 2130969354};
    public static int CropImageView_cropBorderColor = 0;
    public static int CropImageView_cropBorderWidth = 1;
    public static int CropImageView_cropFocusHeight = 2;
    public static int CropImageView_cropFocusWidth = 3;
    public static int CropImageView_cropMaskColor = 4;
    public static int CropImageView_cropStyle = 5;
    public static int[] CropImageView = {2130968807, 2130968808, 2130968809, 2130968810, 2130968811, 2130968812};
    public static int DragSortListView_click_remove_id = 0;
    public static int DragSortListView_collapsed_height = 1;
    public static int DragSortListView_drag_enabled = 2;
    public static int DragSortListView_drag_handle_id = 3;
    public static int DragSortListView_drag_scroll_start = 4;
    public static int DragSortListView_drag_start_mode = 5;
    public static int DragSortListView_drop_animation_duration = 6;
    public static int DragSortListView_fling_handle_id = 7;
    public static int DragSortListView_float_alpha = 8;
    public static int DragSortListView_float_background_color = 9;
    public static int DragSortListView_item_remove_mode = 10;
    public static int DragSortListView_max_drag_scroll_speed = 11;
    public static int DragSortListView_remove_animation_duration = 12;
    public static int DragSortListView_remove_enabled = 13;
    public static int DragSortListView_slide_shuffle_speed = 14;
    public static int DragSortListView_sort_enabled = 15;
    public static int DragSortListView_track_drag_sort = 16;
    public static int DragSortListView_use_default_controller = 17;
    public static int[] DragSortListView = {2130968734, 2130968748, 2130968828, 2130968829, 2130968830, 2130968831, 2130968844, 2130968895, 2130968896, 2130968897, 2130968998, 2130969110, 2130969186, 2130969187, 2130969218, 2130969221, 2130969358, 2130969363};
    public static int IMGColorRadio_image_color = 0;
    public static int IMGColorRadio_image_stroke_color = 1;
    public static int[] IMGColorRadio = {2130968949, 2130968951};
    public static int MarqueeViewAttr_mvAnimDuration = 0;
    public static int MarqueeViewAttr_mvDirection = 1;
    public static int MarqueeViewAttr_mvGravity = 2;
    public static int MarqueeViewAttr_mvInterval = 3;
    public static int MarqueeViewAttr_mvLineCount = 4;
    public static int MarqueeViewAttr_mvSingleLine = 5;
    public static int MarqueeViewAttr_mvTextColor = 6;
    public static int MarqueeViewAttr_mvTextSize = 7;
    public static int[] MarqueeViewAttr = {2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122};
    public static int MarqueeViewStyle_itemAnimationTimeMVS = 0;
    public static int MarqueeViewStyle_paddingBottomMVS = 1;
    public static int MarqueeViewStyle_paddingLeftMVS = 2;
    public static int MarqueeViewStyle_paddingTopBottomMVS = 3;
    public static int MarqueeViewStyle_paddingTopMVS = 4;
    public static int MarqueeViewStyle_reRepeatDelayTimeMVS = 5;
    public static int MarqueeViewStyle_startDelayTimeMVS = 6;
    public static int MarqueeViewStyle_textColorMVS = 7;
    public static int MarqueeViewStyle_textSizeMVS = 8;
    public static int[] MarqueeViewStyle = {2130968973, 2130969135, 2130969138, 2130969140, 2130969141, 2130969184, 2130969229, 2130969309, 2130969315};
    public static int PagerSlidingTabStrip_pstsDividerColor = 0;
    public static int PagerSlidingTabStrip_pstsDividerPadding = 1;
    public static int PagerSlidingTabStrip_pstsIndicatorColor = 2;
    public static int PagerSlidingTabStrip_pstsIndicatorHeight = 3;
    public static int PagerSlidingTabStrip_pstsScrollOffset = 4;
    public static int PagerSlidingTabStrip_pstsShouldExpand = 5;
    public static int PagerSlidingTabStrip_pstsTabBackground = 6;
    public static int PagerSlidingTabStrip_pstsTabHightlightColor = 7;
    public static int PagerSlidingTabStrip_pstsTabPaddingLeftRight = 8;
    public static int PagerSlidingTabStrip_pstsUnderlineColor = 9;
    public static int PagerSlidingTabStrip_pstsUnderlineHeight = 10;
    public static int[] PagerSlidingTabStrip = {2130969165, 2130969166, 2130969167, 2130969168, 2130969169, 2130969170, 2130969171, 2130969172, 2130969173, 2130969174, 2130969175};
    public static int PagerTabIndicator_bottom_line_color = 0;
    public static int PagerTabIndicator_bottom_line_height = 1;
    public static int PagerTabIndicator_indicator_color = 2;
    public static int PagerTabIndicator_indicator_height = 3;
    public static int PagerTabIndicator_indicator_width = 4;
    public static int PagerTabIndicator_needShowBomLine = 5;
    public static int PagerTabIndicator_title_hightlight_color = 6;
    public static int PagerTabIndicator_title_normal_color = 7;
    public static int[] PagerTabIndicator = {2130968665, 2130968666, 2130968956, 2130968959, 2130968963, 2130969127, 2130969343, 2130969344};
    public static int ResizeImageView_aspectRation = 0;
    public static int[] ResizeImageView = {2130968625};
    /**
     * Here the index fields are declared out of table order, but their values still follow it. The
     * android_ attributes take indices 0 to 16 because their ids are smaller than this view's own
     * ids, and the table is sorted by id.
     */
    public static int StickyListHeadersListView_android_scrollbarStyle = 0;
    /**
     * Index 17 reads 2130968920 and index 18 reads 2130968968, the two ids after the seventeen
     * android_ entries.
     */
    public static int StickyListHeadersListView_hasStickyHeaders = 17;
    public static int StickyListHeadersListView_isDrawingListUnderStickyHeader = 18;
    public static int StickyListHeadersListView_android_padding = 1;
    public static int StickyListHeadersListView_android_paddingLeft = 2;
    public static int StickyListHeadersListView_android_paddingTop = 3;
    public static int StickyListHeadersListView_android_paddingRight = 4;
    public static int StickyListHeadersListView_android_paddingBottom = 5;
    public static int StickyListHeadersListView_android_cacheColorHint = 11;
    public static int StickyListHeadersListView_android_dividerHeight = 13;
    public static int StickyListHeadersListView_android_drawSelectorOnTop = 9;
    public static int StickyListHeadersListView_android_fadingEdgeLength = 6;
    public static int StickyListHeadersListView_android_choiceMode = 14;
    public static int StickyListHeadersListView_android_requiresFadingEdge = 16;
    public static int StickyListHeadersListView_android_fastScrollEnabled = 15;
    public static int StickyListHeadersListView_android_divider = 12;
    public static int StickyListHeadersListView_android_scrollingCache = 10;
    public static int StickyListHeadersListView_android_listSelector = 8;
    public static int StickyListHeadersListView_android_clipToPadding = 7;
    /**
     * Nineteen entries: seventeen android_ ids first, then the two ids for this view's own
     * attributes.
     */
    public static int[] StickyListHeadersListView = {16842879, 16842965, 16842966, 16842967, 16842968, 16842969, 16842976, 16842987, 16843003, 16843004, 16843006, 16843009, 16843049, 16843050, 16843051, 16843302, 16843685, 2130968920, 2130968968};
    /**
     * The single android_ attribute sorts first for the same reason, so hint through textSize sit
     * at indices 1 to 4.
     */
    public static int TextDeleteView_android_inputType = 0;
    public static int TextDeleteView_hint = 1;
    public static int TextDeleteView_is_password = 2;
    public static int TextDeleteView_text = 3;
    public static int TextDeleteView_textSize = 4;
    public static int[] TextDeleteView = {16843296, 2130968930, 2130968972, 2130969284, 2130969314};
    /**
     * The three android_ attributes occupy indices 0 to 2, and the view's own attributes start at
     * index 3.
     */
    public static int TitlePageIndicator_android_textSize = 0;
    public static int TitlePageIndicator_android_textColor = 1;
    public static int TitlePageIndicator_android_background = 2;
    public static int TitlePageIndicator_clipPadding = 3;
    public static int TitlePageIndicator_footerColor = 4;
    public static int TitlePageIndicator_footerIndicatorHeight = 5;
    public static int TitlePageIndicator_footerIndicatorStyle = 6;
    public static int TitlePageIndicator_footerIndicatorUnderlinePadding = 7;
    public static int TitlePageIndicator_footerLineHeight = 8;
    public static int TitlePageIndicator_footerPadding = 9;
    public static int TitlePageIndicator_linePosition = 10;
    public static int TitlePageIndicator_selectedBold = 11;
    public static int TitlePageIndicator_selectedColor = 12;
    public static int TitlePageIndicator_titlePadding = 13;
    public static int TitlePageIndicator_topPadding = 14;
    public static int[] TitlePageIndicator = {16842901, 16842904, 16842964, 2130968735, 2130968910, 2130968911, 2130968912, 2130968913, 2130968914, 2130968915, 2130969067, 2130969201, 2130969202, 2130969337, 2130969353};
    public static int ToggleButton_offColor = 0;
    public static int ToggleButton_onColor = 1;
    public static int[] ToggleButton = {2130969131, 2130969132};
    public static int TouchListView_dragndrop_background = 0;
    public static int TouchListView_expanded_height = 1;
    public static int TouchListView_grabber = 2;
    public static int TouchListView_normal_height = 3;
    public static int TouchListView_remove_mode = 4;
    public static int[] TouchListView = {2130968832, 2130968877, 2130968919, 2130969128, 2130969188};
    public static int UniversalMediaController_uvv_scalable = 0;
    public static int[] UniversalMediaController = {2130969366};
    public static int UniversalVideoView_uvv_autoRotation = 0;
    public static int UniversalVideoView_uvv_fitXY = 1;
    public static int[] UniversalVideoView = {2130969364, 2130969365};
    public static int ViewFlow_sidebuffer = 0;
    public static int[] ViewFlow = {2130969214};
    public static int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 0;
    public static int ViewPagerIndicator_vpiIconPageIndicatorStyle = 1;
    public static int ViewPagerIndicator_vpiLinePageIndicatorStyle = 2;
    public static int ViewPagerIndicator_vpiTabPageIndicatorStyle = 3;
    public static int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 4;
    public static int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle = 5;
    public static int[] ViewPagerIndicator = {2130969370, 2130969371, 2130969372, 2130969373, 2130969374, 2130969375};
    public static int WaveProgressBar_wp_fillColor = 0;
    public static int WaveProgressBar_wp_strokeColor = 1;
    public static int WaveProgressBar_wp_strokeWidth = 2;
    public static int WaveProgressBar_wp_textColor = 3;
    public static int WaveProgressBar_wp_textSize = 4;
    public static int WaveProgressBar_wp_waveColor = 5;
    public static int[] WaveProgressBar = {2130969386, 2130969387, 2130969388, 2130969389, 2130969390, 2130969391};
    public static int XTabLayout_xTabBackgroundColor = 0;
    public static int XTabLayout_xTabContentStart = 1;
    public static int XTabLayout_xTabDisplayNum = 2;
    public static int XTabLayout_xTabDividerColor = 3;
    public static int XTabLayout_xTabDividerGravity = 4;
    public static int XTabLayout_xTabDividerHeight = 5;
    public static int XTabLayout_xTabDividerWidth = 6;
    public static int XTabLayout_xTabDividerWidthWidthText = 7;
    public static int XTabLayout_xTabGravity = 8;
    public static int XTabLayout_xTabIndicatorColor = 9;
    public static int XTabLayout_xTabIndicatorHeight = 10;
    public static int XTabLayout_xTabIndicatorWidth = 11;
    public static int XTabLayout_xTabMaxWidth = 12;
    public static int XTabLayout_xTabMinWidth = 13;
    public static int XTabLayout_xTabMode = 14;
    public static int XTabLayout_xTabPadding = 15;
    public static int XTabLayout_xTabPaddingBottom = 16;
    public static int XTabLayout_xTabPaddingEnd = 17;
    public static int XTabLayout_xTabPaddingStart = 18;
    public static int XTabLayout_xTabPaddingTop = 19;
    public static int XTabLayout_xTabSelectedBackgroundColor = 20;
    public static int XTabLayout_xTabSelectedTextColor = 21;
    public static int XTabLayout_xTabSelectedTextSize = 22;
    public static int XTabLayout_xTabTextAllCaps = 23;
    public static int XTabLayout_xTabTextAppearance = 24;
    public static int XTabLayout_xTabTextBold = 25;
    public static int XTabLayout_xTabTextColor = 26;
    public static int XTabLayout_xTabTextSelectedBold = 27;
    public static int XTabLayout_xTabTextSize = 28;
    /**
     * Twenty-nine consecutive ids cover indices 0 through 28. Here the index equals the id minus
     * 2130969392, e.g. XTabLayout_xTabTextSize = 28 reads 2130969420, but that only holds while
     * the ids stay consecutive.
     */
    public static int[] XTabLayout = {2130969392, 2130969393, 2130969394, 2130969395, 2130969396, 2130969397, 2130969398, 2130969399, 2130969400, 2130969401, 2130969402, 2130969403, 2130969404, 2130969405, 2130969406, 2130969407, 2130969408, 2130969409, 2130969410, 2130969411, 2130969412, 2130969413, 2130969414, 2130969415, 2130969416, 2130969417, 2130969418, 2130969419, 2130969420};

    /**
     * The class holds only static fields and is never instantiated.
     */
    private R$styleable() {
    }
}
