/*
 * Maps each custom view's XML attributes to positions: every int[] lists the attribute ids that
 * one view reads together, and every constant named Array_attribute is the index of one attribute
 * inside the array of that name. A view passes an array to Context.obtainStyledAttributes and then
 * reads each value from the returned TypedArray with the matching index constant. The two halves
 * must therefore stay in step: an index names a slot, not an attribute.
 */
package cn.cyrenia.ckj10800619;

/**
 * Holds nothing but public static fields, so it is used only by name as a lookup table and carries
 * no instance state.
 */
public final class R$styleable {
    /**
     * Indices into DayPickerView: 18 constants covering 0 through 17 with none repeated, matching
     * the 18 ids in that array. For example, DayPickerView_calendarHeight is 12, so its value
     * comes from slot 12 of the TypedArray built from DayPickerView. The constants are sorted by
     * name, not by index, so declaration order says nothing about array order.
     */
    public static final int DayPickerView_calendarHeight = 12;
    public static final int DayPickerView_colorCurrentDay = 0;
    public static final int DayPickerView_colorDayName = 6;
    public static final int DayPickerView_colorMonthName = 5;
    public static final int DayPickerView_colorNormalDay = 4;
    public static final int DayPickerView_colorPreviousDay = 3;
    public static final int DayPickerView_colorSelectedDayBackground = 1;
    public static final int DayPickerView_colorSelectedDayText = 2;
    public static final int DayPickerView_currentDaySelected = 14;
    public static final int DayPickerView_drawRoundRect = 15;
    public static final int DayPickerView_enablePreviousDay = 13;
    public static final int DayPickerView_firstMonth = 16;
    public static final int DayPickerView_headerMonthHeight = 10;
    public static final int DayPickerView_lastMonth = 17;
    public static final int DayPickerView_selectedDayRadius = 11;
    public static final int DayPickerView_textSizeDay = 7;
    public static final int DayPickerView_textSizeDayName = 9;
    public static final int DayPickerView_textSizeMonth = 8;
    /**
     * Indices into DropDownMenu, 0 through 9 for its 10 ids; DropDownMenu_ddunderlineColor at 0
     * names the first id of that array.
     */
    public static final int DropDownMenu_dddividerColor = 1;
    public static final int DropDownMenu_ddmaskColor = 5;
    public static final int DropDownMenu_ddmenuBackgroundColor = 4;
    public static final int DropDownMenu_ddmenuMenuHeightPercent = 9;
    public static final int DropDownMenu_ddmenuSelectedIcon = 7;
    public static final int DropDownMenu_ddmenuTextSize = 6;
    public static final int DropDownMenu_ddmenuUnselectedIcon = 8;
    public static final int DropDownMenu_ddtextSelectedColor = 2;
    public static final int DropDownMenu_ddtextUnselectedColor = 3;
    public static final int DropDownMenu_ddunderlineColor = 0;
    /**
     * FlowLayout has two slots: width_space reads index 0 and height_space reads index 1.
     */
    public static final int FlowLayout_height_space = 1;
    public static final int FlowLayout_width_space = 0;
    /**
     * Indices into LoopView, the largest table, with 36 constants covering 0 through 35. The plain
     * entries take 0 through 7 and the npv_ entries take 8 through 35, all in one array, so a view
     * reads both groups from the same TypedArray. LoopView_npv_AlternativeHint at 35 is the last
     * slot.
     */
    public static final int LoopView_centerTextColor = 3;
    public static final int LoopView_drawItemCount = 6;
    public static final int LoopView_initPosition = 5;
    public static final int LoopView_lineColor = 1;
    public static final int LoopView_lineSpacingMultiplier = 7;
    public static final int LoopView_npv_AlternativeHint = 35;
    public static final int LoopView_npv_AlternativeTextArrayWithMeasureHint = 33;
    public static final int LoopView_npv_AlternativeTextArrayWithoutMeasureHint = 34;
    public static final int LoopView_npv_DividerColor = 10;
    public static final int LoopView_npv_DividerHeight = 13;
    public static final int LoopView_npv_DividerMarginLeft = 11;
    public static final int LoopView_npv_DividerMarginRight = 12;
    public static final int LoopView_npv_EmptyItemHint = 26;
    public static final int LoopView_npv_HintText = 25;
    public static final int LoopView_npv_ItemPaddingHorizontal = 29;
    public static final int LoopView_npv_ItemPaddingVertical = 30;
    public static final int LoopView_npv_MarginEndOfHint = 28;
    public static final int LoopView_npv_MarginStartOfHint = 27;
    public static final int LoopView_npv_MaxValue = 22;
    public static final int LoopView_npv_MinValue = 21;
    public static final int LoopView_npv_RespondChangeInMainThread = 31;
    public static final int LoopView_npv_RespondChangeOnDetached = 24;
    public static final int LoopView_npv_ShowCount = 8;
    public static final int LoopView_npv_ShowDivider = 9;
    public static final int LoopView_npv_TextArray = 20;
    public static final int LoopView_npv_TextColorHint = 16;
    public static final int LoopView_npv_TextColorNormal = 14;
    public static final int LoopView_npv_TextColorSelected = 15;
    public static final int LoopView_npv_TextEllipsize = 32;
    public static final int LoopView_npv_TextSizeHint = 19;
    public static final int LoopView_npv_TextSizeNormal = 17;
    public static final int LoopView_npv_TextSizeSelected = 18;
    public static final int LoopView_npv_WrapSelectorWheel = 23;
    public static final int LoopView_textSize = 4;
    public static final int LoopView_topBottomTextColor = 2;
    public static final int LoopView_view_gravity = 0;
    /**
     * Indices into MZBannerView, 0 through 7 for its 8 ids.
     */
    public static final int MZBannerView_canLoop = 1;
    public static final int MZBannerView_indicatorAlign = 6;
    public static final int MZBannerView_indicatorPaddingBottom = 5;
    public static final int MZBannerView_indicatorPaddingLeft = 2;
    public static final int MZBannerView_indicatorPaddingRight = 3;
    public static final int MZBannerView_indicatorPaddingTop = 4;
    public static final int MZBannerView_middle_page_cover = 7;
    public static final int MZBannerView_open_mz_mode = 0;
    /**
     * Indices into PagerSlidingTabStrip, 0 through 10 for its 11 ids.
     */
    public static final int PagerSlidingTabStrip_pstsDividerColor = 2;
    public static final int PagerSlidingTabStrip_pstsDividerPadding = 5;
    public static final int PagerSlidingTabStrip_pstsIndicatorColor = 0;
    public static final int PagerSlidingTabStrip_pstsIndicatorHeight = 3;
    public static final int PagerSlidingTabStrip_pstsScrollOffset = 7;
    public static final int PagerSlidingTabStrip_pstsShouldExpand = 9;
    public static final int PagerSlidingTabStrip_pstsTabBackground = 8;
    public static final int PagerSlidingTabStrip_pstsTabPaddingLeftRight = 6;
    public static final int PagerSlidingTabStrip_pstsTextAllCaps = 10;
    public static final int PagerSlidingTabStrip_pstsUnderlineColor = 1;
    public static final int PagerSlidingTabStrip_pstsUnderlineHeight = 4;
    /**
     * Indices into RatingBar, 0 through 8 for its 9 ids; RatingBar_starImageSize at 0 comes first.
     */
    public static final int RatingBar_clickable = 6;
    public static final int RatingBar_starCount = 2;
    public static final int RatingBar_starEmpty = 3;
    public static final int RatingBar_starFill = 4;
    public static final int RatingBar_starHalf = 5;
    public static final int RatingBar_starImageSize = 0;
    public static final int RatingBar_starPadding = 1;
    public static final int RatingBar_starStep = 7;
    public static final int RatingBar_stepSize = 8;
    /**
     * SlideMode, StickHeaderLayout and swipelistviewstyle each hold a single id, so their only
     * index constant is 0.
     */
    public static final int SlideMode_mode = 0;
    /**
     * StaggeredGridView has 3 ids: drawSelectorOnTop reads slot 0, numColumns slot 1 and
     * itemMargin slot 2.
     */
    public static final int StaggeredGridView_drawSelectorOnTop = 0;
    public static final int StaggeredGridView_itemMargin = 2;
    public static final int StaggeredGridView_numColumns = 1;
    public static final int StickHeaderLayout_scrollViewId = 0;
    /**
     * Indices into VerificationCodeView, 0 through 8 for its 9 ids.
     */
    public static final int VerificationCodeView_icv_et_bg_focus = 5;
    public static final int VerificationCodeView_icv_et_bg_normal = 6;
    public static final int VerificationCodeView_icv_et_divider_drawable = 2;
    public static final int VerificationCodeView_icv_et_number = 0;
    public static final int VerificationCodeView_icv_et_pwd = 7;
    public static final int VerificationCodeView_icv_et_pwd_radius = 8;
    public static final int VerificationCodeView_icv_et_text_color = 3;
    public static final int VerificationCodeView_icv_et_text_size = 4;
    public static final int VerificationCodeView_icv_et_width = 1;
    /**
     * mybtn has 3 slots, with text, textColor and txSize at 0, 1 and 2.
     */
    public static final int mybtn_text = 0;
    public static final int mybtn_textColor = 1;
    public static final int mybtn_txSize = 2;
    /**
     * round_textview has 2 slots: the colour at 0 and the corner size at 1.
     */
    public static final int round_textview_round_tv_color = 0;
    public static final int round_textview_round_tv_corner_size = 1;
    public static final int swipelistviewstyle_right_width = 0;
    /**
     * Attribute id arrays, one per view. The index constants above refer to the position of an id
     * in its array, so reordering an array without renumbering its constants would make each
     * constant read a different attribute. Each array's length equals the count of its index
     * constants; for example, DayPickerView has 18 entries for indices 0 to 17.
     */
    public static final int[] DayPickerView = {2130772034, 2130772035, 2130772036, 2130772037, 2130772038, 2130772039, 2130772040, 2130772041, 2130772042, 2130772043, 2130772044, 2130772045, 2130772046, 2130772047, 2130772048, 2130772049, 2130772050, 2130772051};
    public static final int[] DropDownMenu = {2130771988, 2130771989, 2130771990, 2130771991, 2130771992, 2130771993, 2130771994, 2130771995, 2130771996, 2130771997};
    public static final int[] FlowLayout = {2130771968, 2130771969};
    /**
     * These 36 ids line up one to one with the 36 LoopView_ index constants, the plain ones first
     * and the npv_ ones after.
     */
    public static final int[] LoopView = {2130771998, 2130771999, 2130772000, 2130772001, 2130772002, 2130772003, 2130772004, 2130772005, 2130772006, 2130772007, 2130772008, 2130772009, 2130772010, 2130772011, 2130772012, 2130772013, 2130772014, 2130772015, 2130772016, 2130772017, 2130772018, 2130772019, 2130772020, 2130772021, 2130772022, 2130772023, 2130772024, 2130772025, 2130772026, 2130772027, 2130772028, 2130772029, 2130772030, 2130772031, 2130772032, 2130772033};
    public static final int[] MZBannerView = {2130771980, 2130771981, 2130771982, 2130771983, 2130771984, 2130771985, 2130771986, 2130771987};
    public static final int[] PagerSlidingTabStrip = {2130772062, 2130772063, 2130772064, 2130772065, 2130772066, 2130772067, 2130772068, 2130772069, 2130772070, 2130772071, 2130772072};
    public static final int[] RatingBar = {2130772052, 2130772053, 2130772054, 2130772055, 2130772056, 2130772057, 2130772058, 2130772059, 2130772060};
    public static final int[] SlideMode = {2130771978};
    public static final int[] StaggeredGridView = {2130771973, 2130771974, 2130771975};
    public static final int[] StickHeaderLayout = {2130772061};
    public static final int[] VerificationCodeView = {2130772073, 2130772074, 2130772075, 2130772076, 2130772077, 2130772078, 2130772079, 2130772080, 2130772081};
    public static final int[] mybtn = {2130771970, 2130771971, 2130771972};
    public static final int[] round_textview = {2130771976, 2130771977};
    public static final int[] swipelistviewstyle = {2130771979};
}
