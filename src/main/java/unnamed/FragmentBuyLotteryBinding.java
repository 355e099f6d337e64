/*
 * Six Object fields serve two roles here. As a view binding, inflate builds the buy-lottery
 * layout, checks that every required view exists and wraps them, and the two view constructors
 * fill the fields from views passed in. When built with the no-arg constructor, the same fields
 * hold arrays of AppCompat drawable ids instead. getTintList checks single ids first and then
 * scans those arrays with containsId. createButtonTint and applyTint are static helpers for
 * state-based button tints and for colour filters.
 */
package unnamed;

import android.util.Log;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.DrawableUtils;
import androidx.appcompat.widget.ResourceManagerInternal;
import androidx.appcompat.widget.ThemeUtils;
import androidx.core.graphics.ColorUtils;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.R;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelmebex.common.widget.XRecyclerListWithLoadingView;

/**
 * Holds either the views of a page layout or, when created with the no-arg constructor,
 * the drawable id groups used by {@link #getTintList(Context, int)}.
 */
public final class FragmentBuyLotteryBinding {
    // The state sets of AppCompat's ThemeUtils, which keeps its own package-private.
    static final int[] DISABLED_STATE_SET = {-android.R.attr.state_enabled};
    static final int[] FOCUSED_STATE_SET = {android.R.attr.state_focused};
    static final int[] PRESSED_STATE_SET = {android.R.attr.state_pressed};
    static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};
    /**
     * A ColorStateList uses the first entry whose state set matches, and an empty set matches
     * every state, so this set must always come last.
     */
    static final int[] EMPTY_STATE_SET = new int[0];

    /**
     * The fields are typed Object so that one class can hold either views or int[] id groups,
     * depending on which constructor ran.
     */
    public final Object rootView;

    public final Object listWithLoadingView;

    public final Object messageInfoIcon;

    public final Object pageHeaderBackButton;

    public final Object pageHeaderTitle;

    public final Object rightContainer;

    public static FragmentBuyLotteryBinding inflate(
            LayoutInflater inflater, ViewGroup parent) {
        // attachToParent is false, so the parent only supplies layout params and the caller is
        // responsible for adding the root.
        View root = inflater.inflate(com.pelmebex.core.R.layout.fragment_buy_lottery, parent,
                false);
        int id = com.pelmebex.core.R.id.listWithLoadingView;
        XRecyclerListWithLoadingView listWithLoadingView = (XRecyclerListWithLoadingView) ViewUtils2.findViewByIdRecursive(root, id);
        RelativeLayout rightContainer, pageHeaderTitle1;
        TextView pageHeaderTitle;
        ImageView messageInfoIcon, pageHeaderBackButton;

        // Each required view is looked up in turn, and the chain stops at the first one that is
        // missing. Because id is overwritten just before each lookup, it always holds the id that
        // failed.
        if (listWithLoadingView != null) {
            {
                id = com.pelmebex.core.R.id.messageInfoIcon;
                messageInfoIcon = (ImageView) ViewUtils2.findViewByIdRecursive(root, id);
                if (messageInfoIcon != null) {
                    {
                        id = com.pelmebex.core.R.id.page_header_back_btn;
                        pageHeaderBackButton = (ImageView) ViewUtils2.findViewByIdRecursive(root, id);
                        if (pageHeaderBackButton != null) {
                            {
                                id = com.pelmebex.core.R.id.page_header_root;
                                pageHeaderTitle1 = (RelativeLayout) ViewUtils2.findViewByIdRecursive(root, id);
                                if (pageHeaderTitle1 != null) {
                                    {
                                        id = com.pelmebex.core.R.id.page_header_title;
                                        pageHeaderTitle = (TextView) ViewUtils2.findViewByIdRecursive(root, id);
                                        if (pageHeaderTitle != null) {
                                            {
                                                id = com.pelmebex.core.R.id.rightContainer;
                                                rightContainer = (RelativeLayout) ViewUtils2.findViewByIdRecursive(root, id);
                                                if (rightContainer != null) {
                                                    {
                                                        id = com.pelmebex.core.R.id.right_icon;
                                                        // page_header_root and right_icon must exist for the
                                                        // binding to succeed, but neither is kept in a
                                                        // field.
                                                        TextView rightIcon = (TextView) ViewUtils2.findViewByIdRecursive(root, id);
                                                        if (rightIcon != null) {
                                                            // The layout's root must be a LinearLayout, because
                                                            // the cast here fails for any other root type.
                                                            return new FragmentBuyLotteryBinding(
                                                                    (LinearLayout) root, listWithLoadingView, messageInfoIcon, pageHeaderBackButton,
                                                                    pageHeaderTitle, rightContainer);
                                                        }
                                                    }

                                                }
                                            }
                                        }

                                    }
                                }

                            }
                        }

                    }
                }

            }

        }

        // For example, if messageInfoIcon is absent, id still holds R.id.messageInfoIcon, so the
        // log names that entry and inflate returns null.
        Log.e("FragmentBuyLotteryBinding", "Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        return null;
    }


    /**
     * Applies a color filter with the given mode. A null mode falls back to
     * PorterDuff.Mode.SRC_IN.
     */
    public static void applyTint(
            Drawable drawable,
            int color, PorterDuff.Mode mode) {
        // Mutating first keeps the filter off other drawables that share the same constant state.
        // When mutation is not allowed, the original drawable is filtered directly.
        final Drawable wrapped = DrawableUtils.canSafelyMutateDrawable(drawable) ? drawable.mutate() : drawable;
        wrapped.setColorFilter(ResourceManagerInternal.getPorterDuffColorFilter(
                color, mode == null ? PorterDuff.Mode.SRC_IN : mode));
    }

    /**
     * Maps an AppCompat drawable id to its tint list and returns null for ids it does not
     * recognise. The group branches cast fields to int[], so they only work on an instance created
     * by the no-arg constructor.
     */
    public ColorStateList getTintList(Context context, int drawableId) {
        if (drawableId == R.drawable.abc_edit_text_material) {
            return AppCompatResources.getColorStateList(context, R.color.abc_tint_edittext);
        } else if (drawableId == R.drawable.abc_switch_track_mtrl_alpha) {
            return AppCompatResources.getColorStateList(context, R.color.abc_tint_switch_track);
        } else if (drawableId == R.drawable.abc_switch_thumb_material) {
            // There are three entries: disabled, checked, and then the default. The default uses
            // the empty set and goes last so that it cannot hide the other two.
            int[][] states = new int[3][];
            int[] colors = new int[3];
            ColorStateList defaultThemeTint = ThemeUtils.getThemeAttrColorStateList(context,
                    R.attr.colorSwitchThumbNormal);
            // When colorSwitchThumbNormal is itself stateful, its own disabled and default colours
            // are reused. Otherwise the disabled colour is derived from the plain attribute
            // colour.
            if (defaultThemeTint != null && defaultThemeTint.isStateful()) {
                // If colorSwitchThumbNormal is a valid ColorStateList, extract the default and
                // disabled colors from it
                // Disabled state
                states[0] = DISABLED_STATE_SET;
                // The 0 is returned if the theme's list has no entry matching the disabled state.
                colors[0] = defaultThemeTint
                        .getColorForState(states[0], 0);

                // Checked state
                states[1] = CHECKED_STATE_SET;
                colors[1] = ThemeUtils.getThemeAttrColor(context,
                        R.attr.colorControlActivated);

                // Default enabled state
                states[2] = EMPTY_STATE_SET;
                colors[2] = defaultThemeTint
                        .getDefaultColor();
            } else {
                final int colorThumb = ThemeUtils.getDisabledThemeAttrColor(context,
                        R.attr.colorSwitchThumbNormal);

                // Disabled state
                states[0] = DISABLED_STATE_SET;
                colors[0] = colorThumb;

                // Checked state
                states[1] = CHECKED_STATE_SET;
                colors[1] = ThemeUtils.getThemeAttrColor(context,
                        R.attr.colorControlActivated);

                // Default enabled state
                states[2] = EMPTY_STATE_SET;
                colors[2] = ThemeUtils.getThemeAttrColor(context,
                        R.attr.colorSwitchThumbNormal);
            }
            return new ColorStateList(states, colors);
        } else if (drawableId == R.drawable.abc_btn_default_mtrl_shape) {
            // The three button drawables differ only in their base colour: the normal button
            // colour, transparent, or the accent colour.
            return createButtonTint(context,
                    ThemeUtils.getThemeAttrColor(context, R.attr.colorButtonNormal));
        } else if (drawableId == R.drawable.abc_btn_borderless_material) {
            // With a transparent base the idle button shows nothing, and pressed or focused states
            // show only the highlight.
            return createButtonTint(context, Color.TRANSPARENT);
        } else if (drawableId == R.drawable.abc_btn_colored_material) {
            return createButtonTint(context,
                    ThemeUtils.getThemeAttrColor(context, R.attr.colorAccent));
        } else if (drawableId == R.drawable.abc_spinner_mtrl_am_alpha
                || drawableId == R.drawable.abc_spinner_textfield_background_material) {
            return AppCompatResources.getColorStateList(context, R.color.abc_tint_spinner);
        } else if (containsId((int[]) pageHeaderTitle, drawableId)) {
            return ThemeUtils.getThemeAttrColorStateList(context,
                    R.attr.colorControlNormal);
        } else if (containsId((int[]) pageHeaderBackButton, drawableId)) {
            // pageHeaderBackButton holds the tab-indicator and search-field group.
            return AppCompatResources.getColorStateList(context, R.color.abc_tint_default);
        } else if (containsId((int[]) rightContainer, drawableId)) {
            // rightContainer holds the check-box and radio-button group.
            return AppCompatResources.getColorStateList(context, R.color.abc_tint_btn_checkable);
        } else if (drawableId == R.drawable.abc_seekbar_thumb_material) {
            return AppCompatResources.getColorStateList(context, R.color.abc_tint_seek_thumb);
        }
        return null;
    }

    /**
     * Builds four entries, ordered disabled, pressed, focused, then default. For example, a
     * highlight of 0x80000000 composited over a base of 0xFFFFFFFF gives 0xFF7F7F7F for the
     * pressed and focused states, while the base itself stays the default.
     */
    public static ColorStateList createButtonTint(Context context, int baseColor) {
        final int colorControlHighlight = ThemeUtils.getThemeAttrColor(context,
                R.attr.colorControlHighlight);
        final int[][] states = new int[4][];
        final int[] colors = new int[states.length];
        int i = 0;

        // Disabled state
        states[i] = DISABLED_STATE_SET;
        // The disabled colour always comes from colorButtonNormal, whatever baseColor was passed
        // in.
        colors[i] = ThemeUtils.getDisabledThemeAttrColor(context,
                R.attr.colorButtonNormal);
        i++;

        // Pressed state
        states[i] = PRESSED_STATE_SET;
        colors[i] = ColorUtils.compositeColors(colorControlHighlight, baseColor);
        i++;

        // Focused state
        states[i] = FOCUSED_STATE_SET;
        colors[i] = ColorUtils.compositeColors(colorControlHighlight, baseColor);
        i++;

        // Default enabled state
        states[i] = EMPTY_STATE_SET;
        colors[i] = baseColor;
        // i ends at 4, which matches the array length, so no entry is left null.
        i++;

        return new ColorStateList(states, colors);

    }


    /**
     * A linear scan. An empty array gives false, and a null array throws NullPointerException.
     */
    public static boolean containsId(int[] array, int value) {
        for (int id : array) {
            if (id == value) {
                return true;
            }
        }
        return false;
    }

    /**
     * Used by inflate, and stores each view in the field with the same name.
     */
    public FragmentBuyLotteryBinding(LinearLayout rootView,
                                     XRecyclerListWithLoadingView listWithLoadingView,
                                     ImageView messageInfoIcon, ImageView pageHeaderBackButton,
                                     TextView pageHeaderTitle, RelativeLayout rightContainer) {
        this.rootView = rootView;
        this.listWithLoadingView = listWithLoadingView;
        this.messageInfoIcon = messageInfoIcon;
        this.pageHeaderBackButton = pageHeaderBackButton;
        this.pageHeaderTitle = pageHeaderTitle;
        this.rightContainer = rightContainer;
    }

    /**
     * Stores views across different field names: rootView gets the pageHeaderBackButton TextView,
     * pageHeaderBackButton the ViewPager, rightContainer the TabLayout, and listWithLoadingView
     * the pageHeaderSubTitle. The rootView parameter is not stored.
     */
    public FragmentBuyLotteryBinding(RelativeLayout rootView,
                                     ImageView messageInfoIcon, TextView pageHeaderTitle,
                                     TextView pageHeaderBackButton, ViewPager rightContainer,
                                     TabLayout listWithLoadingView, TextView pageHeaderSubTitle) {
        this.messageInfoIcon = messageInfoIcon;
        this.pageHeaderTitle = pageHeaderTitle;
        this.rootView = pageHeaderBackButton;
        this.pageHeaderBackButton = rightContainer;
        this.rightContainer = listWithLoadingView;
        this.listWithLoadingView = pageHeaderSubTitle;
    }


    /**
     * Fills every field with drawable-id arrays. Of these, getTintList reads only pageHeaderTitle,
     * pageHeaderBackButton and rightContainer.
     */
    public FragmentBuyLotteryBinding() {
        messageInfoIcon = new int[]{
                R.drawable.abc_textfield_search_default_mtrl_alpha,
                R.drawable.abc_textfield_default_mtrl_alpha,
                R.drawable.abc_ab_share_pack_mtrl_alpha
        };

        pageHeaderTitle = new int[]{
                R.drawable.abc_ic_commit_search_api_mtrl_alpha,
                R.drawable.abc_seekbar_tick_mark_material,
                R.drawable.abc_ic_menu_share_mtrl_alpha,
                R.drawable.abc_ic_menu_copy_mtrl_am_alpha,
                R.drawable.abc_ic_menu_cut_mtrl_alpha,
                R.drawable.abc_ic_menu_selectall_mtrl_alpha,
                R.drawable.abc_ic_menu_paste_mtrl_am_alpha
        };

        rootView = new int[]{
                R.drawable.abc_textfield_activated_mtrl_alpha,
                R.drawable.abc_textfield_search_activated_mtrl_alpha,
                R.drawable.abc_cab_background_top_mtrl_alpha,
                R.drawable.abc_text_cursor_material,
                R.drawable.abc_text_select_handle_left_mtrl,
                R.drawable.abc_text_select_handle_middle_mtrl,
                R.drawable.abc_text_select_handle_right_mtrl
        };

        listWithLoadingView = new int[]{
                R.drawable.abc_popup_background_mtrl_mult,
                R.drawable.abc_cab_background_internal_bg,
                R.drawable.abc_menu_hardkey_panel_mtrl_mult
        };

        pageHeaderBackButton = new int[]{
                R.drawable.abc_tab_indicator_material,
                R.drawable.abc_textfield_search_material
        };

        rightContainer = new int[]{
                R.drawable.abc_btn_check_material,
                R.drawable.abc_btn_radio_material,
                R.drawable.abc_btn_check_material_anim,
                R.drawable.abc_btn_radio_material_anim
        };
    }
}
