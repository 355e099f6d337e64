/*
 * Maps named attributes to positions in int arrays of ids. Each int[] lists one group's ids in
 * ascending order, and each int field named Group_attr holds the position of its id in that
 * group's array, so Group[Group_attr] yields the id. In every group here the indices run without
 * gaps from 0 to one less than the array length, so an index and its array must change together.
 * The arrays and indices have the shape that Android's Context.obtainStyledAttributes and
 * TypedArray accessors take, where an index picks the matching slot of the result.
 */
package com.pelmebex.core;

/**
 * Every member is static and none is final, so other classes do not fold these values in as
 * compile-time constants. Code that assigns to a field or to an array slot changes what every
 * later lookup returns.
 */
public final class R$styleable {
    /**
     * Indices count from 0 in the order of the table below. AVLoadingIndicatorView_indicator = 0
     * reads the first id, 2130772347, and AVLoadingIndicatorView_indicator_of_color = 1 reads the
     * second, 2130772354.
     */
    public static int AVLoadingIndicatorView_indicator = 0;
    public static int AVLoadingIndicatorView_indicator_of_color = 1;
    public static int[] AVLoadingIndicatorView = {2130772347, 2130772354};
    public static int AutoNewLineViewGroup_horizontalSpace = 0;
    public static int AutoNewLineViewGroup_vertivalSpace = 1;
    /**
     * Indices 0 and 1 read 2130772329 and 2130772759, and the spelling vertivalSpace must be used
     * as it stands wherever the field is referenced.
     */
    public static int[] AutoNewLineViewGroup = {2130772329, 2130772759};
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
     * Thirteen ids cover indices 0 through 12: Banner_delay_time = 0 reads 2130772211 and
     * Banner_title_textsize = 12 reads the last, 2130772738. An index of 13 or more would throw
     * ArrayIndexOutOfBoundsException on direct array access.
     */
    public static int[] Banner = {2130772211, 2130772342, 2130772349, 2130772350, 2130772352, 2130772353, 2130772356, 2130772363, 2130772586, 2130772733, 2130772734, 2130772737, 2130772738};
    public static int CircleFlowIndicator_activeColor = 0;
    public static int CircleFlowIndicator_activeRadius = 1;
    public static int CircleFlowIndicator_activeType = 2;
    public static int CircleFlowIndicator_centered = 3;
    public static int CircleFlowIndicator_circleSeparation = 4;
    public static int CircleFlowIndicator_fadeOut = 5;
    public static int CircleFlowIndicator_inactiveColor = 6;
    public static int CircleFlowIndicator_inactiveType = 7;
    public static int CircleFlowIndicator_radius = 8;
    /**
     * Nine ids with gaps between them, so no offset gives the index: CircleFlowIndicator_centered
     * = 3 reads 2130772090 and CircleFlowIndicator_radius = 8 reads 2130772571.
     */
    public static int[] CircleFlowIndicator = {2130772002, 2130772003, 2130772004, 2130772090, 2130772120, 2130772279, 2130772344, 2130772345, 2130772571};
    public static int CircleImageView_circle_border_color = 0;
    public static int CircleImageView_circle_border_width = 1;
    public static int CircleImageView_circle_fill_color = 2;
    public static int CircleImageView_circle_inside_border_color = 3;
    public static int CircleImageView_circle_inside_border_width = 4;
    /**
     * Five consecutive ids, so CircleImageView_circle_inside_border_width = 4 reads 2130772121 + 4
     * = 2130772125.
     */
    public static int[] CircleImageView = {2130772121, 2130772122, 2130772123, 2130772124, 2130772125};
    public static int CountTimeView_finishtext = 0;
    public static int CountTimeView_inittext = 1;
    public static int CountTimeView_onetime = 2;
    public static int CountTimeView_prefixruntext = 3;
    public static int CountTimeView_suffixruntext = 4;
    public static int CountTimeView_timecolor = 5;
    public static int CountTimeView_totaltime = 6;
    /**
     * Seven ids: CountTimeView_onetime = 2 reads 2130772525 and CountTimeView_totaltime = 6 reads
     * 2130772746.
     */
    public static int[] CountTimeView = {2130772285, 2130772358, 2130772525, 2130772552, 2130772644, 2130772718, 2130772746};
    public static int CropImageView_cropBorderColor = 0;
    public static int CropImageView_cropBorderWidth = 1;
    public static int CropImageView_cropFocusHeight = 2;
    public static int CropImageView_cropFocusWidth = 3;
    public static int CropImageView_cropMaskColor = 4;
    public static int CropImageView_cropStyle = 5;
    /**
     * Six consecutive ids from 2130772199, e.g. CropImageView_cropStyle = 5 reads 2130772204.
     */
    public static int[] CropImageView = {2130772199, 2130772200, 2130772201, 2130772202, 2130772203, 2130772204};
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
    /**
     * Eighteen ids cover indices 0 through 17: DragSortListView_float_alpha = 8 reads 2130772288
     * and DragSortListView_use_default_controller = 17 reads 2130772755.
     */
    public static int[] DragSortListView = {2130772126, 2130772140, 2130772220, 2130772221, 2130772222, 2130772223, 2130772236, 2130772287, 2130772288, 2130772289, 2130772390, 2130772502, 2130772578, 2130772579, 2130772610, 2130772613, 2130772750, 2130772755};
    public static int IMGColorRadio_image_color = 0;
    public static int IMGColorRadio_image_stroke_color = 1;
    /**
     * IMGColorRadio_image_color = 0 reads 2130772341 and IMGColorRadio_image_stroke_color = 1
     * reads 2130772343.
     */
    public static int[] IMGColorRadio = {2130772341, 2130772343};
    public static int MarqueeViewAttr_mvAnimDuration = 0;
    public static int MarqueeViewAttr_mvDirection = 1;
    public static int MarqueeViewAttr_mvGravity = 2;
    public static int MarqueeViewAttr_mvInterval = 3;
    public static int MarqueeViewAttr_mvLineCount = 4;
    public static int MarqueeViewAttr_mvSingleLine = 5;
    public static int MarqueeViewAttr_mvTextColor = 6;
    public static int MarqueeViewAttr_mvTextSize = 7;
    /**
     * Eight consecutive ids, so MarqueeViewAttr_mvTextSize = 7 reads 2130772507 + 7 = 2130772514.
     */
    public static int[] MarqueeViewAttr = {2130772507, 2130772508, 2130772509, 2130772510, 2130772511, 2130772512, 2130772513, 2130772514};
    public static int MarqueeViewStyle_itemAnimationTimeMVS = 0;
    public static int MarqueeViewStyle_paddingBottomMVS = 1;
    public static int MarqueeViewStyle_paddingLeftMVS = 2;
    public static int MarqueeViewStyle_paddingTopBottomMVS = 3;
    public static int MarqueeViewStyle_paddingTopMVS = 4;
    public static int MarqueeViewStyle_reRepeatDelayTimeMVS = 5;
    public static int MarqueeViewStyle_startDelayTimeMVS = 6;
    public static int MarqueeViewStyle_textColorMVS = 7;
    public static int MarqueeViewStyle_textSizeMVS = 8;
    /**
     * Nine ids with gaps between them: MarqueeViewStyle_paddingTopMVS = 4 reads 2130772533 and
     * MarqueeViewStyle_textSizeMVS = 8 reads 2130772707.
     */
    public static int[] MarqueeViewStyle = {2130772365, 2130772527, 2130772530, 2130772532, 2130772533, 2130772576, 2130772621, 2130772701, 2130772707};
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
    /**
     * Eleven consecutive ids from 2130772557, so PagerSlidingTabStrip_pstsUnderlineHeight = 10
     * reads 2130772567.
     */
    public static int[] PagerSlidingTabStrip = {2130772557, 2130772558, 2130772559, 2130772560, 2130772561, 2130772562, 2130772563, 2130772564, 2130772565, 2130772566, 2130772567};
    public static int PagerTabIndicator_bottom_line_color = 0;
    public static int PagerTabIndicator_bottom_line_height = 1;
    public static int PagerTabIndicator_indicator_color = 2;
    public static int PagerTabIndicator_indicator_height = 3;
    public static int PagerTabIndicator_indicator_width = 4;
    public static int PagerTabIndicator_needShowBomLine = 5;
    public static int PagerTabIndicator_title_hightlight_color = 6;
    public static int PagerTabIndicator_title_normal_color = 7;
    /**
     * Eight ids: PagerTabIndicator_indicator_color = 2 reads 2130772348 and
     * PagerTabIndicator_title_normal_color = 7 reads 2130772736.
     */
    public static int[] PagerTabIndicator = {2130772057, 2130772058, 2130772348, 2130772351, 2130772355, 2130772519, 2130772735, 2130772736};
    public static int ResizeImageView_aspectRation = 0;
    /**
     * A single id, so ResizeImageView_aspectRation = 0 is the only valid index.
     */
    public static int[] ResizeImageView = {2130772017};
    /**
     * Index 0 reads the array's first id, 16842879.
     */
    public static int StickyListHeadersListView_android_scrollbarStyle = 0;
    /**
     * Index 17 reads 2130772312 and index 18 reads 2130772360, the two ids after the seventeen
     * android_ entries.
     */
    public static int StickyListHeadersListView_hasStickyHeaders = 17;
    public static int StickyListHeadersListView_isDrawingListUnderStickyHeader = 18;
    /**
     * From here the fields are not declared in index order, so their place in the source says
     * nothing about their place in the array. Each index from 0 through 18 still appears exactly
     * once: android_padding = 1 reads 16842965 and android_clipToPadding = 7 reads 16842987.
     */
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
     * Nineteen ids in ascending order, where StickyListHeadersListView_android_requiresFadingEdge
     * = 16 reads 16843685, the last entry before the two ids at 17 and 18.
     */
    public static int[] StickyListHeadersListView = {16842879, 16842965, 16842966, 16842967, 16842968, 16842969, 16842976, 16842987, 16843003, 16843004, 16843006, 16843009, 16843049, 16843050, 16843051, 16843302, 16843685, 2130772312, 2130772360};
    public static int TextDeleteView_android_inputType = 0;
    public static int TextDeleteView_hint = 1;
    public static int TextDeleteView_is_password = 2;
    public static int TextDeleteView_text = 3;
    public static int TextDeleteView_textSize = 4;
    /**
     * Index 0 holds the smaller id 16843296, and indices 1 through 4 hold 2130772322, 2130772364,
     * 2130772676 and 2130772706, so TextDeleteView_textSize = 4 reads 2130772706.
     */
    public static int[] TextDeleteView = {16843296, 2130772322, 2130772364, 2130772676, 2130772706};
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
    /**
     * Fifteen ids, where the three android_ fields take indices 0 through 2 (16842901, 16842904,
     * 16842964). The rest start at TitlePageIndicator_clipPadding = 3, which reads 2130772127, and
     * end at TitlePageIndicator_topPadding = 14, which reads 2130772745.
     */
    public static int[] TitlePageIndicator = {16842901, 16842904, 16842964, 2130772127, 2130772302, 2130772303, 2130772304, 2130772305, 2130772306, 2130772307, 2130772459, 2130772593, 2130772594, 2130772729, 2130772745};
    public static int ToggleButton_offColor = 0;
    public static int ToggleButton_onColor = 1;
    /**
     * ToggleButton_offColor = 0 reads 2130772523 and ToggleButton_onColor = 1 reads 2130772524.
     */
    public static int[] ToggleButton = {2130772523, 2130772524};
    public static int TouchListView_dragndrop_background = 0;
    public static int TouchListView_expanded_height = 1;
    public static int TouchListView_grabber = 2;
    public static int TouchListView_normal_height = 3;
    public static int TouchListView_remove_mode = 4;
    /**
     * Five ids: TouchListView_grabber = 2 reads 2130772311 and TouchListView_remove_mode = 4 reads
     * 2130772580.
     */
    public static int[] TouchListView = {2130772224, 2130772269, 2130772311, 2130772520, 2130772580};
    public static int UniversalMediaController_uvv_scalable = 0;
    /**
     * One id, 2130772758, read by UniversalMediaController_uvv_scalable = 0.
     */
    public static int[] UniversalMediaController = {2130772758};
    public static int UniversalVideoView_uvv_autoRotation = 0;
    public static int UniversalVideoView_uvv_fitXY = 1;
    /**
     * Two consecutive ids: UniversalVideoView_uvv_autoRotation = 0 reads 2130772756 and
     * UniversalVideoView_uvv_fitXY = 1 reads 2130772757.
     */
    public static int[] UniversalVideoView = {2130772756, 2130772757};
    public static int ViewFlow_sidebuffer = 0;
    /**
     * One id, 2130772606, read by ViewFlow_sidebuffer = 0.
     */
    public static int[] ViewFlow = {2130772606};
    public static int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 0;
    public static int ViewPagerIndicator_vpiIconPageIndicatorStyle = 1;
    public static int ViewPagerIndicator_vpiLinePageIndicatorStyle = 2;
    public static int ViewPagerIndicator_vpiTabPageIndicatorStyle = 3;
    public static int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 4;
    public static int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle = 5;
    /**
     * Six consecutive ids from 2130772762, so ViewPagerIndicator_vpiUnderlinePageIndicatorStyle =
     * 5 reads 2130772767.
     */
    public static int[] ViewPagerIndicator = {2130772762, 2130772763, 2130772764, 2130772765, 2130772766, 2130772767};
    public static int WaveProgressBar_wp_fillColor = 0;
    public static int WaveProgressBar_wp_strokeColor = 1;
    public static int WaveProgressBar_wp_strokeWidth = 2;
    public static int WaveProgressBar_wp_textColor = 3;
    public static int WaveProgressBar_wp_textSize = 4;
    public static int WaveProgressBar_wp_waveColor = 5;
    /**
     * Six consecutive ids from 2130772778, so WaveProgressBar_wp_waveColor = 5 reads 2130772783.
     */
    public static int[] WaveProgressBar = {2130772778, 2130772779, 2130772780, 2130772781, 2130772782, 2130772783};
    /**
     * XTabLayout_xTabBackgroundColor = 0 reads 2130772784 and XTabLayout_xTabMode = 14 reads
     * 2130772798.
     */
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
     * 2130772784, e.g. XTabLayout_xTabTextSize = 28 reads 2130772812, but that only holds while
     * the ids stay consecutive.
     */
    public static int[] XTabLayout = {2130772784, 2130772785, 2130772786, 2130772787, 2130772788, 2130772789, 2130772790, 2130772791, 2130772792, 2130772793, 2130772794, 2130772795, 2130772796, 2130772797, 2130772798, 2130772799, 2130772800, 2130772801, 2130772802, 2130772803, 2130772804, 2130772805, 2130772806, 2130772807, 2130772808, 2130772809, 2130772810, 2130772811, 2130772812};

    /**
     * The private constructor keeps instances from being made, so the class is reached only
     * through its static fields.
     */
    private R$styleable() {
    }
}
