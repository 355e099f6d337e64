/*
 * Lists the filter-condition groups saved for one lottery key, lets the user mark one, and returns
 * it or opens a screen to add another. refreshList reads the lottery_filter table through a lazily
 * created database manager, builds one group per distinct create time, newest first, and hands
 * them to a fresh adapter. It runs when the view is created and again when the add screen, started
 * with request code 0, returns. The join button sends the marked group's conditions back as the
 * activity result, first through a confirmation dialog when the arguments ask for one.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.pelmebex.common.model.CommonFilterConditionEntry;
import com.pelmebex.common.model.FilterConditionEntry;
import com.pelmebex.core.R;
import com.pelmebex.core.database.LotteryFilterDbManager;

import java.util.ArrayList;

import mango.common.a.FragmentSpec;
import mango.common.a.HostActivity;

import org.json.JSONException;

public class SavedFilterGroupsFragment extends SpecFragment implements View.OnClickListener, AdapterView.OnItemClickListener {
    public ListView listView;
    public TextView setButton;
    public View emptyView;
    public View addButton;
    /**
     * Created on the first refreshList and reused afterwards; its database is closed in onDestroy.
     */
    public LotteryFilterDbManager dbManager;
    public FilterConditionAdapter adapter;
    public TextView joinButton;
    public String lotteryKey;
    public FragmentActivity activity;
    /**
     * Read from the arguments; when true, joining goes through a confirmation dialog instead of
     * finishing at once.
     */
    public boolean needShowConfirmDialog;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept for onClick, which passes it to HostActivity when starting the add screen.
        activity = getActivity();
        View view = inflater.inflate(R.layout.fragment_common_filter_condition, container, false);
        // A missing "lottery_key" argument leaves this null, which refreshList then queries as the
        // text "null".
        lotteryKey = getArguments().getString("lottery_key");
        needShowConfirmDialog = getArguments().getBoolean("need_show_conformDialog");
        applySpecTitle("常用缩水条件", view);
        listView = (ListView) view.findViewById(R.id.list);
        listView.setDivider(null);
        listView.setOnItemClickListener(this);
        // Replaces the cleared divider with a light band ten dp high between groups.
        listView.setDivider(new ColorDrawable(Color.parseColor("#f9f9f9")));
        listView.setDividerHeight(AppUtils.dpToPx(getContext(), 10.0F));
        emptyView = view.findViewById(R.id.list_empty_des);
        addButton = view.findViewById(R.id.add_filter_condition);
        setButton = (TextView) view.findViewById(R.id.set_btn);
        // Relabelled as an add action; it and addButton take the same branch in onClick.
        setButton.setText("新增");
        joinButton = (TextView) view.findViewById(R.id.join_filter);
        AppUtils.setVisibility(setButton, View.VISIBLE);
        setButton.setOnClickListener(this);
        addButton.setOnClickListener(this);
        joinButton.setOnClickListener(this);
        // Must come after the views above are found, because refreshList toggles listView,
        // emptyView and joinButton.
        refreshList();
        return view;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Null when refreshList never ran, so there is nothing to close.
        if (dbManager != null) {
            dbManager.database.close();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the add screen uses request code 0; the result code is not checked, so any return
        // from it reloads the list.
        if (requestCode == 0) {
            refreshList();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public final void refreshList() {
        if (dbManager == null) {
            dbManager = new LotteryFilterDbManager(getActivity());
        }
        // A new adapter on each refresh drops any mark the user set before the reload.
        adapter = new FilterConditionAdapter(this, getContext());
        listView.setAdapter(adapter);
        SQLiteDatabase database = dbManager.database;
        // The key is bound as text, so a missing key is compared as "null" like a written literal
        String key = String.valueOf(lotteryKey);
        // Each distinct create time marks one saved group of filter conditions
        Cursor cursor = database.rawQuery("select createtime from lottery_filter where lotterykey = ?"
                + " group by createtime order by createtime desc", new String[]{key});
        ArrayList<Long> createTimes;
        // A null cursor leaves createTimes null, which then takes the empty-list path below.
        if (cursor == null) {
            createTimes = null;
        } else {
            createTimes = new ArrayList<>();
            while (cursor.moveToNext()) {
                createTimes.add(Long.valueOf(cursor.getLong(cursor.getColumnIndex("createtime"))));
            }
            cursor.close();
        }
        ArrayList<CommonFilterConditionEntry> results;
        if (createTimes != null && createTimes.size() != 0) {
            results = new ArrayList<>();
            for (int i = 0; i < createTimes.size(); i++) {
                // One query per group, e.g. rows with create times 200, 200, 100 give the list
                // [200, 100], and the first pass here fetches both rows stamped 200.
                Cursor rowCursor = database.rawQuery("select * from lottery_filter where createtime = ? and lotterykey = ?",
                        new String[]{String.valueOf(createTimes.get(i).longValue()), key});
                CommonFilterConditionEntry entry;
                if (rowCursor == null) {
                    entry = null;
                } else {
                    entry = new CommonFilterConditionEntry();
                    // Each group carries the fragment's lottery key, not the per-row filterkey
                    // that goes onto each condition.
                    entry.filterKey = lotteryKey;
                    ArrayList<FilterConditionEntry> conditions = new ArrayList<>();
                    while (rowCursor.moveToNext()) {
                        FilterConditionEntry condition = new FilterConditionEntry();
                        // The row's _id is stored in beforeShrink.
                        condition.beforeShrink = rowCursor.getInt(rowCursor.getColumnIndex("_id"));
                        condition.filterKey = rowCursor.getString(rowCursor.getColumnIndex("filterkey"));
                        condition.filterName = rowCursor.getString(rowCursor.getColumnIndex("filtername"));
                        condition.createTime = rowCursor.getInt(rowCursor.getColumnIndex("createtime"));
                        condition.isExclude = rowCursor.getInt(rowCursor.getColumnIndex("isexclude"));
                        // Rewritten for each row, so the group title ends as the last row's title.
                        entry.filterName = rowCursor.getString(rowCursor.getColumnIndex("title"));
                        try {
                            // If the JSON fails to parse, the condition is still added, just
                            // without filterConditions.
                            condition.filterConditions = FilterConditionEntry.fromJson(rowCursor.getString(rowCursor.getColumnIndex("content")));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        conditions.add(condition);
                    }
                    entry.conditions = conditions;
                    rowCursor.close();
                }
                // A null cursor adds a null entry here rather than skipping the group.
                results.add(entry);
            }
        } else {
            results = null;
        }
        // With no groups, the list and join button are hidden and the empty description is shown
        // instead.
        if (results != null && results.size() > 0) {
            listView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            joinButton.setVisibility(View.VISIBLE);
        } else {
            listView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            joinButton.setVisibility(View.GONE);
        }
        // When there are no results, the fresh adapter keeps whatever items it was constructed
        // with.
        if (results != null) {
            adapter.items = results;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.join_filter) {
            if (adapter != null) {
                CommonFilterConditionEntry entity = null;
                // The exclude flag serves as the selection mark; the first marked group found is
                // taken.
                for (int i = 0; i < adapter.items.size(); ++i) {
                    CommonFilterConditionEntry item = (CommonFilterConditionEntry) adapter.items.get(i);
                    if (item.exclude) {
                        entity = item;
                        break;
                    }
                }
                // Nothing marked means nothing to return, so the user is told to choose a group.
                if (entity == null) {
                    AppUtils.showToastSafe("请选择缩水条件", getActivity());
                    return;
                }
                if (needShowConfirmDialog) {
                    Context context = getContext();
                    Dialog dialog = new Dialog(context, R.style.common_dialog);
                    dialog.setContentView(R.layout.dialog_add_filtercondition);
                    // The confirm listener keeps the fragment and the chosen group; one
                    // DialogButtonListener serves both buttons and is given the dialog.
                    FilterConfirmClickListener fccl = new FilterConfirmClickListener(
                            this, entity
                    );
                    DialogButtonListener dialogButtonListener = new DialogButtonListener(fccl, dialog);
                    dialog.findViewById(R.id.btn_ok).setOnClickListener(dialogButtonListener);
                    dialog.findViewById(R.id.btn_cancel).setOnClickListener(dialogButtonListener);
                    dialog.show();
                } else {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // The caller receives the group's conditions as a parcelable list under
                    // "data".
                    bundle.putParcelableArrayList("data", entity.conditions);
                    intent.putExtras(bundle);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }
            }
        } else if (id == R.id.set_btn || id == R.id.add_filter_condition) {
            // The add screen gets an empty group carrying only the lottery key.
            CommonFilterConditionEntry entry = new CommonFilterConditionEntry();
            entry.filterKey = lotteryKey;
            Bundle bundle = new Bundle();
            bundle.putParcelable("data", entry);
            FragmentSpec spec = new FragmentSpec(
                    FilterFragment.class.getName(), null
            );
            spec.putExtras(bundle);
            // Request code 0 is what onActivityResult checks before reloading.
            HostActivity.startFragmentSpecForResult(
                    activity, 0, spec
            );
        }
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (adapter != null) {
            ArrayList items = adapter.items;
            if (position >= 0 && position <= items.size() && adapter.items.size() > 0) {
                CommonFilterConditionEntry entry = (CommonFilterConditionEntry) adapter.items.get(position);
                // Read before clearing every flag, so the clicked entry can be toggled from its
                // old state.
                boolean wasSelected = entry.exclude;
                // Only one entry can be selected; clicking the selected one clears it
                for (int i = 0; i < adapter.items.size(); i++) {
                    ((CommonFilterConditionEntry) adapter.items.get(i)).exclude = false;
                }
                entry.exclude = !wasSelected;
            }
            // Runs even when the position check fails, so the list redraws on every click while an
            // adapter exists.
            adapter.notifyDataSetChanged();
        }
    }
}
