package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelmebex.common.model.CommonFilterConditionEntry;
import com.pelmebex.common.model.FilterConditionEntry;
import com.pelmebex.core.R;
import com.pelmebex.core.view.SoftKeyBoardLinearLayout;
import com.pelmebex.core.database.LotteryFilterDbManager;

import java.util.ArrayList;

/**
 * Adds or edits one saved group of filter conditions (常用缩水条件). The argument "data" is a
 * CommonFilterConditionEntry: its filterKey is the lottery key, and an edited group brings its name
 * and conditions. Saving writes one lottery_filter row per condition, all with one createtime.
 */
public class FilterFragment extends SpecFragment implements View.OnClickListener, AdapterView.OnItemClickListener {
    /** Set by SavedGroupSubtypeAdapter when a type is opened with no condition yet: keep is preset. */
    public static boolean saveDisabled;
    /** The state of the exclude button in the open dialog: enabled means keep. */
    public static boolean enabledFlag;

    public Context context;
    public String lotteryKey;
    public CommonFilterConditionEntry editingCondition;
    public final ArrayList<FilterBean.TypeBean> typeBeans = new ArrayList<>();
    public FilterBean.TypeBean currentTab;
    public ArrayList<FilterBean.TypeBean.SubtypeBean> subtypes = new ArrayList<>();
    public ArrayList<FilterConditionEntry> conditionItems = new ArrayList<>();
    /** The rows of the edited group as stored, deleted when the group is saved again or removed. */
    public ArrayList<FilterConditionEntry> originalItems;
    public boolean matchSelected = true;
    public boolean hasWideItems;
    public boolean isNewFilter;
    public LotteryFilterDbManager storage;
    public TextView titleView;
    public EditText nameInput;
    /** The same name field; the page's SoftKeyBoardLinearLayout clears its focus when the keyboard closes. */
    public EditText inputView;
    public GridView optionContainer;
    public FilterGridAdapter typeAdapter;
    public SavedGroupConditionAdapter conditionAdapter;
    public Dialog dialog;
    public ListView dialogList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        storage = new LotteryFilterDbManager(context);
        editingCondition = getArguments() == null ? null : (CommonFilterConditionEntry) getArguments().getParcelable("data");
        if (editingCondition == null) {
            editingCondition = new CommonFilterConditionEntry();
        }
        lotteryKey = editingCondition.filterKey;
        View view = inflater.inflate(R.layout.addconditionfragment_layout, container, false);
        titleView = (TextView) view.findViewById(R.id.page_header_title);
        titleView.setText("新增缩水条件");
        nameInput = (EditText) view.findViewById(R.id.et_condition_name);
        inputView = nameInput;
        ((SoftKeyBoardLinearLayout) view).setInputWindowListener(new TypedDelegate(this, (byte) 2));
        typeBeans.addAll(LotteryFilterFragment.loadTypes(context, lotteryKey));
        optionContainer = (GridView) view.findViewById(R.id.gride_indicator_filter);
        typeAdapter = new FilterGridAdapter(this);
        optionContainer.setAdapter(typeAdapter);
        optionContainer.setOnItemClickListener(this);
        ListView conditionList = (ListView) view.findViewById(R.id.listview_condition_filter);
        conditionAdapter = new SavedGroupConditionAdapter();
        conditionAdapter.context = context;
        conditionAdapter.presenter = this;
        conditionAdapter.conditions = conditionItems;
        conditionList.setAdapter(conditionAdapter);
        conditionList.setOnItemClickListener(new ConditionItemClickListener(this));
        view.findViewById(R.id.tv_save_btn).setOnClickListener(this);
        // An edited group is loaded once the view is laid out; that also shows the delete button.
        if (editingCondition.conditions != null && editingCondition.conditions.size() > 0) {
            view.post(new TaggedRunnable(view.findViewById(R.id.set_btn), this, (byte) 3));
        }
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        selectOption(position);
    }

    /** The position of the filter type with this key, or 0 when none has it. */
    public final int indexOfOption(String key) {
        for (int i = 0; i < typeBeans.size(); i++) {
            if (typeBeans.get(i).key.equals(key)) {
                return i;
            }
        }
        return 0;
    }

    /** Opens the option dialog of the type at index. */
    public final void selectOption(int index) {
        if (index < 0 || index >= typeBeans.size()) {
            return;
        }
        currentTab = typeBeans.get(index);
        subtypes = currentTab.subtype;
        saveDisabled = false;
        enabledFlag = false;
        for (FilterConditionEntry entry : conditionItems) {
            if (currentTab.name.equals(entry.filterName)) {
                enabledFlag = entry.isExclude == 1;
            }
        }
        dialog = new Dialog(context, R.style.common_dialog);
        dialog.setContentView(R.layout.dialog_filter);
        ((TextView) dialog.findViewById(R.id.tv_title)).setText(currentTab.name);
        TextView readme = (TextView) dialog.findViewById(R.id.tv_content);
        readme.setText(currentTab.readme);
        dialogList = (ListView) dialog.findViewById(R.id.listview);
        dialogList.setAdapter(new SavedGroupSubtypeAdapter(this));
        dialog.findViewById(R.id.btn_clear).setOnClickListener(new ListViewClearListener(dialogList));
        dialog.findViewById(R.id.btn_ok).setOnClickListener(this);
        dialog.show();
    }

    /** A type opened without a condition starts on keep. */
    public final void refreshState() {
        enabledFlag = saveDisabled;
    }

    /** The keep/exclude switch changed: a condition already chosen for the open type follows it. */
    public final void applyFilter() {
        if (currentTab == null) {
            return;
        }
        for (FilterConditionEntry entry : conditionItems) {
            if (currentTab.name.equals(entry.filterName)) {
                entry.isExclude = enabledFlag ? 1 : 0;
            }
        }
        refreshViews();
    }

    public final void refreshViews() {
        conditionAdapter.conditions = conditionItems;
        conditionAdapter.notifyDataSetChanged();
        typeAdapter.notifyDataSetChanged();
    }

    /** Reads the options left disabled (chosen) in the dialog's grids, in view or not, into the open type's condition. */
    public final void confirmDialog() {
        FilterConditionEntry entry = new FilterConditionEntry();
        entry.filterName = currentTab.name;
        entry.filterKey = currentTab.key;
        entry.lotteryKey = lotteryKey;
        entry.isExclude = enabledFlag ? 1 : 0;
        entry.filterConditions = new ArrayList();
        ArrayList<FilterIndicatorAdapter> grids = ((SavedGroupSubtypeAdapter) dialogList.getAdapter()).grids;
        for (int row = 0; row < grids.size(); row++) {
            FilterIndicatorAdapter grid = grids.get(row);
            ArrayList<String> data = new ArrayList<>();
            for (int i = 0; i < grid.getCount(); i++) {
                TextView option = (TextView) grid.getView(i, null, dialogList).findViewById(R.id.text);
                if (!option.isEnabled()) {
                    data.add(option.getText().toString());
                }
            }
            if (!data.isEmpty()) {
                FilterBean.TypeBean.SubtypeBean subtype = subtypes.get(row);
                FilterConditionEntry.FilterConditionContent content = new FilterConditionEntry.FilterConditionContent();
                content.name = subtype.name;
                content.key = subtype.key;
                content.data = data;
                entry.filterConditions.add(content);
            }
        }
        int index = -1;
        for (int i = 0; i < conditionItems.size(); i++) {
            if (conditionItems.get(i).filterName.equals(entry.filterName)) {
                index = i;
            }
        }
        if (index >= 0) {
            conditionItems.remove(index);
        }
        if (!entry.filterConditions.isEmpty()) {
            conditionItems.add(index >= 0 ? index : conditionItems.size(), entry);
        }
        refreshViews();
        dialog.dismiss();
    }

    /** Stores the group under the typed name; an edited group replaces its old rows. */
    public final void saveConditions() {
        String name = nameInput.getText().toString().trim();
        if (name.length() == 0) {
            AppUtils.showToastSafe("请输入条件名称", context);
            return;
        }
        if (conditionItems.isEmpty()) {
            AppUtils.showToastSafe("请选择缩水条件", context);
            return;
        }
        storage.deleteEntries(originalItems);
        long createTime = System.currentTimeMillis();
        for (FilterConditionEntry entry : conditionItems) {
            entry.saveTitle = name;
            entry.createTime = createTime;
            entry.lotteryKey = lotteryKey;
            storage.insertEntry(entry);
        }
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_ok) {
            confirmDialog();
        } else if (id == R.id.tv_save_btn) {
            saveConditions();
        } else if (id == R.id.set_btn) {
            Dialog deleteDialog = new Dialog(context, R.style.common_dialog);
            deleteDialog.setContentView(R.layout.dialog_filter_condition_delete);
            DialogButtonListener listener = new DialogButtonListener(new DeleteClickListener(this), deleteDialog);
            deleteDialog.findViewById(R.id.btn_delete).setOnClickListener(listener);
            deleteDialog.findViewById(R.id.btn_cancel).setOnClickListener(listener);
            deleteDialog.show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        storage.database.close();
    }
}
