/*
 * Keeps a number-filter screen's state and sends it as one filter request. onCreateView loads the
 * lottery's filter types from an asset JSON into typeList, typeKeyMap and nameKeyMap, which later
 * give each chosen condition its keys. Tapping a type opens a dialog whose confirm listener edits
 * selectedFilters; a saved group picked on the screen opened with request code 1 replaces entries
 * through onActivityResult. refreshFilterViews must run after each edit, because selectedFilters
 * is the same list the condition adapter shows and the type grid greys out chosen types. The
 * filter button posts buildRequest's JSON, and onSuccess stores the reply in the static lastResult
 * before opening the result fragment.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.pelmebex.common.model.FilterConditionEntry;
import com.pelmebex.common.model.FilterResultEntity;
import com.pelmebex.core.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

import mango.common.a.HostActivity;

/**
 * Number filter (缩水过滤): the user picks filter types from a grid, chooses options per type in a
 * dialog, then sends the picked numbers with the conditions to v6/shrink/filter; the result opens
 * FilterResultFragment. Arguments: lottery_key, nums_type, "nums " (the key ends with a space), issue
 * and issue_format.
 */
public class LotteryFilterFragment extends SpecFragment
        implements View.OnClickListener, AdapterView.OnItemClickListener, RequestCallback {
    /** Keep (true) or exclude (false) for the type open in the dialog; shared by every instance. */
    public static boolean isDanMode = false;
    /** The last filter run, read by FilterResultFragment when it builds its view. */
    public static FilterResultEntity lastResult;

    /**
     * Set only in onCreateView; the dialogs, toasts and navigation below all use it, so they need
     * the view to have been created first.
     */
    public FragmentActivity activity;
    public String lotteryKey;
    public int numsType;
    public String nums;
    public String issue;
    public String issueFormat;
    public final ArrayList<FilterBean.TypeBean> typeList = new ArrayList<>();
    /**
     * Holds at most one entry per filter type name, because both the confirm listener and
     * onActivityResult replace an existing entry of the same name instead of adding a second one.
     */
    public final ArrayList<FilterConditionEntry> selectedFilters = new ArrayList<>();
    /** Filter type name to its key, and option group (subtype) name to its key. */
    public final HashMap<String, String> typeKeyMap = new HashMap<>();
    /**
     * Keyed by option group name across all types, so a group name used by two types keeps the key
     * of the one put last; the confirm listener fills each condition's key from here.
     */
    public final HashMap<String, String> nameKeyMap = new HashMap<>();
    public FilterBean.TypeBean selectedType;
    /**
     * Replaced by showFilterDialog with the opened type's own subtype list; until a dialog opens
     * it is an empty list.
     */
    public ArrayList<FilterBean.TypeBean.SubtypeBean> currentSubtypes = new ArrayList<>();
    public GridView indicatorGrid;
    public ListView conditionList;
    public NumberFilterConditionAdapter conditionAdapter;
    public Dialog dialog;
    /** Set by the confirm listener: whether the confirmed type already had an entry. */
    public boolean isSingleMode;
    /** Whether the type's description is expanded in the open dialog. */
    public boolean isDirty;

    /**
     * The filter types of one lottery from assets/filter_types.json: the entry whose name is the
     * lottery key, else the one named "default". An unreadable file gives an empty list.
     */
    public static ArrayList<FilterBean.TypeBean> loadTypes(Context context, String lotteryKey) {
        ArrayList<FilterBean.TypeBean> types = new ArrayList<>();
        try (InputStream in = context.getAssets().open("filter_types.json")) {
            // The buffer is sized from available(), and the loop ends early at end of stream, so
            // only the bytes actually read are decoded below.
            byte[] bytes = new byte[in.available()];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            JSONArray lotteries = new JSONArray(new String(bytes, 0, read, StandardCharsets.UTF_8));
            JSONObject chosen = null;
            for (int i = 0; i < lotteries.length(); i++) {
                JSONObject lottery = lotteries.getJSONObject(i);
                // An entry named after the lottery key always wins, and the last such entry wins
                // if there are several; "default" is taken only while nothing is chosen yet. For
                // [default, ssq] or [ssq, default] with key ssq, chosen ends as ssq.
                if (lottery.optString("name").equals(lotteryKey) || (chosen == null && "default".equals(lottery.optString("name")))) {
                    chosen = lottery;
                }
            }
            // A chosen entry with no "type" array gives null here, and the loop guard then adds no
            // types.
            JSONArray typeArray = chosen == null ? new JSONArray() : chosen.optJSONArray("type");
            for (int i = 0; typeArray != null && i < typeArray.length(); i++) {
                JSONObject typeJson = typeArray.getJSONObject(i);
                FilterBean.TypeBean type = new FilterBean.TypeBean();
                type.name = typeJson.optString("name");
                type.key = typeJson.optString("key");
                type.readme = typeJson.optString("readme");
                type.subtype = new ArrayList<>();
                JSONArray subArray = typeJson.optJSONArray("subtype");
                for (int j = 0; subArray != null && j < subArray.length(); j++) {
                    JSONObject subJson = subArray.getJSONObject(j);
                    FilterBean.TypeBean.SubtypeBean sub = new FilterBean.TypeBean.SubtypeBean();
                    sub.name = subJson.optString("name");
                    sub.key = subJson.optString("key");
                    sub.column = new ArrayList<>();
                    JSONArray columns = subJson.optJSONArray("column");
                    for (int k = 0; columns != null && k < columns.length(); k++) {
                        sub.column.add(columns.optString(k));
                    }
                    type.subtype.add(sub);
                }
                types.add(type);
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
        return types;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        // Missing arguments act as an empty Bundle, leaving the strings null and numsType 0; nums
        // and issue are later shown or sent as empty strings.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        lotteryKey = args.getString("lottery_key");
        numsType = args.getInt("nums_type");
        nums = args.getString("nums ");
        issue = args.getString("issue");
        issueFormat = args.getString("issue_format");
        View view = inflater.inflate(R.layout.filterfragment_layout, container, false);
        applySpecTitle("缩水过滤", view);
        // Cleared so that recreating the view does not list each type twice; the maps need no
        // clearing, since the same names overwrite their keys.
        typeList.clear();
        typeList.addAll(loadTypes(activity, lotteryKey));
        for (FilterBean.TypeBean type : typeList) {
            typeKeyMap.put(type.name, type.key);
            for (FilterBean.TypeBean.SubtypeBean sub : type.subtype) {
                nameKeyMap.put(sub.name, sub.key);
            }
        }
        ((TextView) view.findViewById(R.id.tv_select_number)).setText(nums == null ? "" : nums);
        indicatorGrid = (GridView) view.findViewById(R.id.gride_indicator_filter);
        indicatorGrid.setAdapter(new NumberFilterTypeAdapter(this));
        indicatorGrid.setOnItemClickListener(this);
        conditionList = (ListView) view.findViewById(R.id.listview_condition_filter);
        conditionAdapter = new NumberFilterConditionAdapter();
        conditionAdapter.listener = this;
        conditionAdapter.context = activity;
        // The adapter gets this very list, not a copy, so changes to selectedFilters appear once
        // notifyDataSetChanged runs.
        conditionAdapter.conditions = selectedFilters;
        conditionList.setAdapter(conditionAdapter);
        conditionList.setOnItemClickListener(new SelectedFilterClickListener(this));
        view.findViewById(R.id.btn_normal_filter).setOnClickListener(this);
        view.findViewById(R.id.btn_clear_filter).setOnClickListener(this);
        view.findViewById(R.id.btn_filter_filter).setOnClickListener(this);
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        showFilterDialog(position);
    }

    /**
     * Opens the option dialog of the type at index: one row per option group, the keep/exclude
     * switch on the last row, the description behind an arrow.
     */
    public final void showFilterDialog(int index) {
        // An index outside typeList opens nothing.
        if (index < 0 || index >= typeList.size()) {
            return;
        }
        selectedType = typeList.get(index);
        currentSubtypes = selectedType.subtype;
        // Starts as keep and switches to exclude only when this type already has an entry with
        // isExclude 1. Because the flag is static, the confirm listener reads the same value when
        // OK is pressed.
        isDanMode = false;
        for (FilterConditionEntry entry : selectedFilters) {
            if (selectedType.name.equals(entry.filterName)) {
                isDanMode = entry.isExclude == 1;
            }
        }
        // Matches the description being hidden at first; the expand toggle flips both.
        isDirty = false;
        dialog = new Dialog(activity, R.style.common_dialog);
        dialog.setContentView(R.layout.dialog_filter);
        ((TextView) dialog.findViewById(R.id.tv_title)).setText(selectedType.name);
        TextView readme = (TextView) dialog.findViewById(R.id.tv_content);
        readme.setText(selectedType.readme);
        readme.setVisibility(View.GONE);
        dialog.findViewById(R.id.ll_filter_desc).setOnClickListener(
                new ExpandToggleListener(this, (ImageView) dialog.findViewById(R.id.iv_arrow), readme));
        ListView listView = (ListView) dialog.findViewById(R.id.listview);
        // The confirm listener reads the grids this adapter keeps, so the OK listener must be
        // given this same listView.
        listView.setAdapter(new DialogTypeAdapter(this));
        dialog.findViewById(R.id.btn_clear).setOnClickListener(new FilterResetClickListener(listView));
        dialog.findViewById(R.id.btn_ok).setOnClickListener(new LotteryFilterConfirmClickListener(this, selectedType, listView));
        dialog.show();
    }

    /** The keep/exclude switch changed: an entry already chosen for the open type follows it. */
    public final void applyDanMode() {
        if (selectedType == null) {
            return;
        }
        // Only a type that already has an entry is changed here; a new entry takes its mode from
        // isDanMode when the dialog is confirmed.
        for (FilterConditionEntry entry : selectedFilters) {
            if (selectedType.name.equals(entry.filterName)) {
                entry.isExclude = isDanMode ? 1 : 0;
            }
        }
        refreshFilterViews();
    }

    /** Redraws the chosen conditions and greys out the types that already have one. */
    public final void refreshFilterViews() {
        conditionAdapter.conditions = selectedFilters;
        conditionAdapter.notifyDataSetChanged();
        // Only the cells the grid currently has as child views are updated, matched by their text
        // against each entry's filterName. A disabled cell marks a chosen type, the same
        // convention the dialog uses for options.
        for (int i = 0; i < indicatorGrid.getChildCount(); i++) {
            TextView text = (TextView) indicatorGrid.getChildAt(i).findViewById(R.id.text);
            boolean chosen = false;
            for (FilterConditionEntry entry : selectedFilters) {
                chosen |= text.getText().toString().equals(entry.filterName);
            }
            text.setEnabled(!chosen);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_normal_filter) {
            Bundle args = new Bundle();
            args.putString("lottery_key", lotteryKey);
            args.putBoolean("need_show_conformDialog", false);
            // Request code 1 is the one onActivityResult accepts, so the saved group chosen there
            // is merged into selectedFilters.
            HostActivity.startFragmentClassForResult(activity, 1, SavedFilterGroupsFragment.class, args);
        } else if (id == R.id.btn_clear_filter) {
            // With nothing chosen, the clear button shows no dialog at all.
            if (selectedFilters.isEmpty()) {
                return;
            }
            Dialog clearDialog = new Dialog(activity, R.style.common_dialog);
            clearDialog.setContentView(R.layout.dialog_clear_filtercondition);
            DialogButtonListener listener = new DialogButtonListener(new ClearListClickListener(this), clearDialog);
            clearDialog.findViewById(R.id.btn_ok).setOnClickListener(listener);
            clearDialog.findViewById(R.id.btn_cancel).setOnClickListener(listener);
            clearDialog.show();
        } else if (id == R.id.btn_filter_filter) {
            // With no condition chosen, only a toast appears and no request is sent.
            if (selectedFilters.isEmpty()) {
                AppUtils.showToastSafe("请选择过滤条件", activity);
                return;
            }
            try {
                // The reply comes back to onSuccess or onError through this fragment as the
                // callback. A JSONException from buildRequest means the request is never sent.
                MasterApi.instance.getShrinkFilter(lotteryKey, this, buildRequest());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /** The body of the filter request: the picked numbers and every chosen condition. */
    public final String buildRequest() throws JSONException {
        JSONObject body = new JSONObject();
        body.put("lottery_key", lotteryKey);
        body.put("nums", nums == null ? "" : nums);
        body.put("nums_type", numsType);
        body.put("issue", issue == null ? "" : issue);
        JSONArray filters = new JSONArray();
        for (FilterConditionEntry entry : selectedFilters) {
            JSONObject filter = new JSONObject();
            // org.json removes a key put with a null value, so an entry whose name was missing
            // from typeKeyMap is sent with no filter_key.
            filter.put("filter_key", entry.filterKey);
            filter.put("filter_name", entry.filterName);
            filter.put("is_exclude", entry.isExclude);
            // toJson's text is parsed back into an array so the conditions nest as JSON instead of
            // as a quoted string; text that is not a JSON array throws here.
            filter.put("conditions", new JSONArray(entry.toJson()));
            filters.put(filter);
        }
        body.put("filters", filters);
        return body.toString();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 1 that carries data is merged; anything else leaves the
        // selection unchanged.
        if (requestCode != 1 || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        ArrayList<FilterConditionEntry> chosen = data.getParcelableArrayListExtra("data");
        if (chosen == null) {
            return;
        }
        // A saved group replaces the entries of the same types and adds the others.
        for (FilterConditionEntry entry : chosen) {
            // Walks backwards so removing an entry does not skip the next one. For [A, B, A] with
            // A incoming, index 2 and then index 0 are removed, leaving [B] before A is appended.
            for (int i = selectedFilters.size() - 1; i >= 0; i--) {
                if (selectedFilters.get(i).filterName.equals(entry.filterName)) {
                    selectedFilters.remove(i);
                }
            }
            // Only lotteryKey is set here; filterKey and the condition keys stay as the entry
            // arrived until the next confirm refreshes every entry.
            entry.lotteryKey = lotteryKey;
            selectedFilters.add(entry);
        }
        refreshFilterViews();
    }

    @Override
    public void onSuccess(int id, Object result, Object extras) {
        // Each success overwrites this shared static value, and the cast expects the API to return
        // a FilterResultEntity.
        lastResult = (FilterResultEntity) result;
        Bundle args = new Bundle();
        args.putString("lottery_key", lotteryKey);
        // A new list is passed, so later adds and removes in this fragment do not change the
        // arguments' list.
        args.putParcelableArrayList("filter_condition", new ArrayList<>(selectedFilters));
        args.putString("issue", issue);
        args.putString("issue_format", issueFormat);
        HostActivity.startFragmentClass(activity, FilterResultFragment.class, args);
    }

    @Override
    public boolean onError(int id, Object result, Object extras) {
        // Every failure shows the same toast, whatever the request id or error.
        AppUtils.showToastSafe("过滤失败，请稍后重试", activity);
        return true;
    }
}
