/*
 * Lets the user set how trend charts are drawn: how many issues to show, a preset divide amount,
 * per-number divider flags for four lottery keys, and seven on/off display options. onCreateView
 * loads each value from AppPrefs, falling back to LayoutConfig defaults, and marks the matching
 * views selected. Clicks on this page then update fields such as issueAmount,
 * selectedDivideAmount, divideRanges and isCustomDivide. The save button compares those fields
 * with what was loaded, writes the changes to AppPrefs and the LayoutConfig singleton, sets an OK
 * result with need_update when anything changed, and finishes the activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmebex.core.R;

import java.util.ArrayList;
import java.util.Arrays;

public class TrendSettingFragment extends SpecFragment
        implements android.view.View.OnClickListener {

    public TextView issue30View;
    public TextView issue50View;
    public TextView issue100View;
    public TextView issue200View;
    public TextView issue300View;
    public TextView issue500View;
    public TextView issue1000View;
    public TextView issue1500View;
    public TextView divideView0;
    public TextView divideView1;
    public TextView divideView2;
    public TextView divideView3;
    public RecyclerView customDivideRecyclerView;
    public LinearLayout customDividerLayout;
    public AppPrefs prefs;
    /**
     * The issue count chosen on this page; it stays 0 until selectIssueAmount accepts one of the
     * eight supported counts.
     */
    public int issueAmount;
    /**
     * Issue and divide amounts as read from prefs when the page opened; saving compares against
     * these.
     */
    public int savedIssueAmount;
    public int savedDivideAmount;
    /**
     * The divide amount currently chosen; it starts equal to savedDivideAmount.
     */
    public int selectedDivideAmount;
    // Toggle states as loaded when the page was opened
    public SparseArray initialToggleStates;
    // Toggle states as currently chosen by the user
    public SparseArray toggleStates;
    public String lotteryKey;
    /**
     * Set once a preset divide view is clicked; saving then rewrites the stored divider ranges.
     */
    public boolean isCustomDivide = false;
    /**
     * Filled in onCreateView; each ToggleItem pairs a view id, a pref key and a default value.
     */
    public final ArrayList toggleItems = new ArrayList();
    /**
     * Holds one "0" or "1" flag per number; it stays empty unless the lottery key has a custom
     * divider row.
     */
    public String divideRanges[] = new String[0];

    @Override
    public final android.view.View onCreateView(android.view.LayoutInflater layoutInflater, android.view.ViewGroup viewGroup, android.os.Bundle bundle)
    {
        android.view.View view;
        boolean isBase;
        boolean isDivide;
        view = layoutInflater.inflate(R.layout.fragment_trend_setting, viewGroup, false);
        // isBase shows or hides the xuanhao and datastatistics rows further down, and isDivide
        // shows the divide section. A null lotteryKey matches none of the four keys below.
        isBase = getArguments().getBoolean("isBase");
        isDivide = getArguments().getBoolean("isDivide", false);
        lotteryKey = getArguments().getString("lotteryKey");
        applySpecTitle("\u8D70\u52BF\u56FE\u8BBE\u7F6E", view);
        prefs = AppPrefs.instance;
        issue30View = view .findViewById(R.id.issue30);
        issue50View = view .findViewById(R.id.issue50);
        issue100View = view .findViewById(R.id.issue100);
        issue200View = view .findViewById(R.id.issue200);
        issue300View = view .findViewById(R.id.issue300);
        issue500View = view .findViewById(R.id.issue500);
        issue1000View = view .findViewById(R.id.issue1000);
        issue1500View = view .findViewById(R.id.issue1500);
        if (isDivide)
            view.findViewById(R.id.divideLinear).setVisibility(View.VISIBLE);
        else
            view .findViewById(R.id.divideLinear).setVisibility(View.GONE);
        divideView0 = view .findViewById(R.id.divideView0);
        divideView1 = view .findViewById(R.id.divideView1);
        divideView2 = view .findViewById(R.id.divideView2);
                divideView3 = view .findViewById(R.id.divideView3);
        customDivideRecyclerView = view .findViewById(R.id.customDivideRecyclerView);
        customDividerLayout = view .findViewById(R.id.llCustomDivider);
        customDivideRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // Only these four keys get a custom divider row; the array length is the number of flags
        // for that key: 33, 35, 30 or 80.
        if (isDivide && ("shuangseqiu".equals(lotteryKey) || "daletou".equals(lotteryKey) || "qilecai".equals(lotteryKey) || "jinuo".equals(lotteryKey))) {
            customDividerLayout.setVisibility(View.VISIBLE);
            if("shuangseqiu".equals(lotteryKey)){
                divideRanges = new String[33];
            }else{
                if("daletou".equals(lotteryKey)){
                    divideRanges = new String[35];
                }else{
                    if("qilecai".equals(lotteryKey)){
                        divideRanges = new String[30];
                    }else{
                        if("jinuo".equals(lotteryKey)){
                            divideRanges = new String[80];
                        }
                    }
                }
            }
            // Every flag starts at "0" before any saved value is applied.
            Arrays.fill(divideRanges, "0");
            String _tmp = prefs.getString(lotteryKey + "_divider_ranges");
            if (!TextUtils.isEmpty(_tmp)) {
                String rangesArr[] = _tmp.split(",");
                // A saved string is used only if it splits into exactly the expected count. The
                // save path writes a trailing comma, as in "0,1,0,", which String.split turns into
                // three entries because trailing empty strings are dropped.
                if (rangesArr.length == divideRanges.length) {
                    divideRanges = rangesArr;
                }
            }
            // The adapter is created only on this branch, so getAdapter() stays null when the
            // custom row is hidden.
            customDivideRecyclerView.setAdapter(new ResultAdapter(this, (byte) 2));
        } else
        {
            customDividerLayout.setVisibility(View.GONE);
        }
        prefs.preferences.getInt("seeRewardVideoCount", 0);

        // Each toggle's default comes from a LayoutConfig field whose name differs from the pref
        // key; the save path maps each key back to the same field.
        ToggleItem cf = new ToggleItem(R.id.toggle_miss,"trend_show_miss", LayoutConfig.getInstance().showBadge);
        toggleItems.add(cf);
        toggleItems.add(new ToggleItem(R.id.toggle_chonghao, "trend_show_chonghao", LayoutConfig.getInstance().animated));
        toggleItems.add(new ToggleItem(R.id.toggle_xuanhao, "trend_show_numsbar", LayoutConfig.getInstance().showBorder));
        toggleItems.add(new ToggleItem(R.id.toggle_datastatistics, "trend_show_datastatistics", LayoutConfig.getInstance().showTitle));
        toggleItems.add(new ToggleItem(R.id.toggle_need_scale, "trend__need_scale", LayoutConfig.getInstance().showShadow));
        toggleItems.add(new ToggleItem(R.id.toggle_showN, "trend__showN", LayoutConfig.getInstance().showDivider));
        toggleItems.add(new ToggleItem(R.id.toggle_support_horizontal, "trend_support_horizontal", LayoutConfig.getInstance().showIcon));


        initialToggleStates = new SparseArray();
        // For each toggle, the view's selection is loaded from prefs, its tag is set to its own
        // view id, and that state is recorded in initialToggleStates.
        try {
            int i = 0;
            while (i < toggleItems.size()) {
                ToggleItem item = (ToggleItem) toggleItems.get(i);
                TextView tv = (TextView) view.findViewById(item.viewId);
                tv.setSelected(prefs.preferences.getBoolean(item.key, item.defaultValue));
                tv.setOnClickListener(new ToggleClickListener(this, tv));

                tv.setTag(Integer.valueOf(item.viewId));
                initialToggleStates.put(item.viewId, tv.isSelected());
                i++;
            }
            // toggleStates starts as a copy, so it can change while initialToggleStates keeps the
            // loaded values for comparison.
            toggleStates = initialToggleStates.clone();
        } catch (Exception e) {
            e.printStackTrace(); }
        // The xuanhao and datastatistics rows and their divider lines show only when isBase is
        // true.
        AppUtils.setChildVisibility(view, R.id.layout_xuanhao, isBase ? View.VISIBLE : View.GONE);

        AppUtils.setChildVisibility(view, R.id.layout_datastatistics, isBase ? View.VISIBLE : View.GONE);

        AppUtils.setChildVisibility(view, R.id.line_xuanhao, isBase ? View.VISIBLE : View.GONE);
        AppUtils.setChildVisibility(view, R.id.line_datastatistics, isBase ? View.VISIBLE : View.GONE);
        // The LayoutConfig value is the default when no issue count was saved.
        int defKeepCount = LayoutConfig.getInstance().maxVisibleItems;

        savedIssueAmount = prefs.preferences.getInt("trend_issue_amount", defKeepCount);
        // A saved count outside the eight supported values leaves every issue view unselected and
        // issueAmount at 0.
        selectIssueAmount(savedIssueAmount);
        savedDivideAmount = prefs.preferences.getInt("trend_divide_amount", 0);
        boolean hasCustom = false;
        // A saved custom divider, meaning any flag "1", takes precedence, and the preset divide
        // views are then left unselected.
        if (divideRanges != null && divideRanges.length > 0) {
            for (int index = 0; index < divideRanges.length; index++) {
                if ("1".equals(divideRanges[index])) {
                    hasCustom = true;
                }
            }
        }
        if (!hasCustom)
        {
            // Passing false keeps the flags that were just loaded.
            selectDivide(savedDivideAmount, false);
        }
        // Set in both branches, so saving sees no divide change unless a divide view is clicked.
        selectedDivideAmount = savedDivideAmount;

        AppUtils.setTextView(view .findViewById(R.id.set_btn), "\u4FDD\u5B58");

        // 0 is View.VISIBLE.
        AppUtils.setChildVisibility(view, R.id.set_btn, 0);

        view .findViewById(R.id.set_btn);

        // The save button, the eight issue views and the four divide views all route to onClick;
        // the toggles use their own listeners set above.
        AppUtils.setClickListeners(view, this, new int[] {
                        R.id.set_btn, R.id.issue30, R.id.issue50, R.id.issue100, R.id.issue200, R.id.issue300, R.id.issue500, R.id.issue1000, R.id.issue1500, R.id.divideView0, R.id.divideView1, R.id.divideView2, 
                        R.id.divideView3
                }
        );
        return view;
    }

    /**
     * Selects the divide view whose String tag equals the amount: 5 selects the view tagged "5"
     * and deselects the other three, and an amount with no matching tag leaves all four
     * unselected. Every divide view must have a tag, since getTag() is dereferenced.
     */
    public final void selectDivide(int divideAmount, boolean resetRanges) {
        selectedDivideAmount = divideAmount;
        divideView0.setSelected(divideView0.getTag().equals((new StringBuilder()).append("").append(divideAmount).toString()));
        divideView1.setSelected(divideView1.getTag().equals((new StringBuilder()).append("").append(divideAmount).toString()));
        divideView2.setSelected(divideView2.getTag().equals((new StringBuilder()).append("").append(divideAmount).toString()));
        divideView3.setSelected(divideView3.getTag().equals((new StringBuilder()).append("").append(divideAmount).toString()));
        // With resetRanges, all custom flags go back to "0", so a preset divide and custom flags
        // are not kept together; the adapter is refreshed only if the custom row was built.
        if (resetRanges)
        {
            Arrays.fill(divideRanges, "0");
            if (customDivideRecyclerView.getAdapter() != null)
                customDivideRecyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Clears all eight issue views, then selects the one matching the count. An unsupported count
     * such as 75 returns early, leaving no view selected and issueAmount at its previous value.
     */
    public final void selectIssueAmount(int issueCount) {
        issue30View.setSelected(false);
        issue50View.setSelected(false);
        issue100View.setSelected(false);
        issue200View.setSelected(false);
        issue300View.setSelected(false);
        issue500View.setSelected(false);
        issue1000View.setSelected(false);
                issue1500View.setSelected(false);
                switch(issueCount)
                {
                    case 30:
                        issue30View.setSelected(true);
                        break;

                    case 50:
                        issue50View.setSelected(true);
                        break;

                    case 100:
                        issue100View.setSelected(true);
                        break;

                    case 200:
                        issue200View.setSelected(true);
                        break;

                    case 300:
                        issue300View.setSelected(true);
                        break;

                    case 500:
                        issue500View.setSelected(true);
                        break;

                    case 1000:
                        issue1000View.setSelected(true);
                        break;

                    case 1500:
                        issue1500View.setSelected(true);
                        break;

                    default:
                        return;
                }
        this.issueAmount = issueCount;
    }

    @Override
    public void onClick(View v) {
            // Issue views only record a count; nothing is written until the save button is
            // pressed.
            int id = v.getId();
            if (id == R.id.issue30) {
                selectIssueAmount(30);
            } else if (id == R.id.issue50) {
                selectIssueAmount(50);
            }
            else if (id == R.id.issue100) {
                selectIssueAmount(100);
            }
            else if (id == R.id.issue200){
                selectIssueAmount(200);
            }
            else if (id == R.id.issue300){
                selectIssueAmount(300);
            }
            else if (id == R.id.issue500){
                selectIssueAmount(500);
            }
            else if (id == R.id.issue1000){
                selectIssueAmount(1000);
            }
            else if (id == R.id.issue1500){
                selectIssueAmount(1500);
            }
            else if (id == R.id.set_btn) {
                boolean needRefresh = false;
                // An issueAmount of 0 means no supported count was selected, so nothing is
                // written; a real change also updates maxVisibleItems in LayoutConfig at once.
                if (issueAmount != 0 && issueAmount != savedIssueAmount) {
                    prefs.putInt(issueAmount, "trend_issue_amount");
                    LayoutConfig.getInstance().maxVisibleItems = issueAmount;
                    needRefresh = true;
                }
                // Any difference from the loaded divide amount is saved and triggers a refresh.
                if (selectedDivideAmount != savedDivideAmount) {
                    needRefresh = true;
                    prefs.putInt(selectedDivideAmount, "trend_divide_amount");
                }
                boolean customDivider = false;
                int index = 0;
                // Stops at the first "1"; customDivider records whether any custom flag is set.
                while (index < divideRanges.length) {
                    if ("1".equals(divideRanges[index])) {
                        customDivider = true;
                        break;
                    }
                    index++;
                }

                // isCustomDivide alone triggers a refresh, even if the clicked divide view matched
                // the saved amount.
                boolean customChanged = isCustomDivide;
                if (customChanged)
                {
                    needRefresh = true;
                }

                // Custom flags are joined with a comma after each one, so ["0","1","0"] becomes
                // "0,1,0,", and stored under lotteryKey plus _divider_ranges.
                if (customChanged && customDivider) {
                    String range = "";
                    String ranges[] = divideRanges;
                    int count = ranges.length;
                    int k = 0;
                    for (; k < count; k++) {
                        String slot = ranges[k];
                        StringBuffer stringbuffer = new StringBuffer();
                        stringbuffer.append(range);
                        stringbuffer.append(slot);
                        stringbuffer.append(",");
                        range = stringbuffer.toString();
                    }
                    prefs.putString((new StringBuilder()).append(lotteryKey).append("_divider_ranges").toString(), range);
                }
                else if (customChanged) {
                    prefs.putString((new StringBuilder()).append(lotteryKey).append("_divider_ranges").toString(), "");
                }

                // The two SparseArrays are compared through their string forms; any difference
                // rewrites every toggle, changed or not.
                if (!initialToggleStates.toString().equals(toggleStates.toString())) {
                    for (int i4 = 0; i4 < toggleItems.size(); i4++) {
                        ToggleItem toggle = (ToggleItem) toggleItems.get(i4);
                        AppPrefs appprefs = prefs;
                        String s3 = toggle.key;
                        // Each toggle's view id must be present in toggleStates, since the value
                        // is unboxed to a boolean below.
                        Boolean cur = (Boolean) toggleStates.get(toggle.viewId);
                        appprefs.putBoolean(s3, cur);
                         s3 = toggle.key;
                        boolean value = (Boolean) toggleStates.get(toggle.viewId);
                        // Each pref key is mapped back to the LayoutConfig field that supplied its
                        // default in onCreateView.
                        if (s3.equals("trend_show_miss")) {
                            LayoutConfig.getInstance().showBadge = value;
                        } else if (s3.equals("trend_show_chonghao")) {
                            LayoutConfig.getInstance().animated = value;
                        } else if (s3.equals("trend_show_numsbar")) {
                            LayoutConfig.getInstance().showBorder = value;
                        } else if (s3.equals("trend_show_datastatistics")) {
                            LayoutConfig.getInstance().showTitle = value;
                        } else if (s3.equals("trend__need_scale")) {
                            LayoutConfig.getInstance().showShadow = value;
                        } else if (s3.equals("trend__showN")) {
                            LayoutConfig.getInstance().showDivider = value;
                        } else if (s3.equals("trend_support_horizontal")) {
                            LayoutConfig.getInstance().showIcon = value;
                        }
                    }

                     needRefresh = true;
                }
                if (needRefresh) {
                    // need_update tells the caller to redraw. The activity
                    // finishes whether or not anything changed.
                    Intent intent = new Intent();
                    intent.putExtra("need_update", true);
                    if (getActivity() != null) {
                        getActivity().setResult(Activity.RESULT_OK, intent);
                    }
                }
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
            else {
                // Divide view tags must be decimal strings, since they are parsed with
                // Integer.parseInt; choosing one also clears any custom flags.
                if (id == R.id.divideView0 || id == R.id.divideView1 || id == R.id.divideView2 || id == R.id.divideView3) {
                    isCustomDivide = true;
                    int divideAmount = Integer.parseInt((String) v.getTag());
                    selectDivide(divideAmount, true);
                }

            }
       
        return;
    }
}
