/*
 * Shows the user's saved lottery numbers for one game, read from the local "mynums" table. They
 * appear as a long-term section and then one section per issue, with an edit mode for selecting,
 * deleting and copying rows, and a sliding panel of game tabs. onCreateView settles the game code,
 * builds the adapter, calls loadIssueResults and fills the tabs. loadIssueResults prunes opened
 * issues and requests draw numbers for issues still unopened. reloadNumbers rebuilds displayItems
 * from the database; it runs from onStart only after the per-key flag is set. Until then a loading
 * dialog covers RevertDbTask. The fragment and its LotteryTrendPresenter share openIssues,
 * issueNumberMap and lastResultNumbers by reference, so writes made through the controller land in
 * the fragment's own collections.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmebex.common.DoubleBallApplication;
import com.pelmebex.common.lotteryopen.LotteryItem;
import com.pelmebex.common.lotteryopen.lotteryconfig.LotteryConfig;
import com.pelmebex.common.lotteryopen.lotteryresult.LotteryResult;
import com.pelmebex.common.trend.TrendUtil;
import com.pelmebex.core.R;
import com.pelmebex.core.database.MyNumsDbManager;
import com.pelmebex.core.view.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class LotteryInfoFragment extends SpecFragment implements View.OnClickListener
{
    /**
     * Maps issue to open numbers for opened issues. It is filled in reloadNumbers and copied into
     * the adapter's numCache.
     */
    public final HashMap issueNumberMap = new HashMap();
    /**
     * Holds the issues for which no saved record is opened yet (sum(isopen) == 0). The same list
     * instance is handed to the controller as its results.
     */
    public final ArrayList openIssues = new ArrayList();
    public MyNumsDbManager dbManager;
    /**
     * Toggled only by the operation button in onClick and copied into the adapter each time, so
     * both must agree.
     */
    public boolean editMode = false;
    public final ArrayList displayItems = new ArrayList();
    public LotteryTrendPresenter controller;
    public MyNumsAdapter numberAdapter;
    public RecyclerView numberRecycler;
    public TextView emptyView;
    public TextView operationView;
    public LinearLayout bottomSelectionBar;
    public Button deleteButton;
    public Button copyButton;
    public Button buyButton;
    public LinearLayout headerTitleLayout;
    public ImageView selectAllCheckbox;
    public ImageView categoryArrow;
    /**
     * Null when no game could be resolved; reloadNumbers then returns at once and onCreateView
     * shows the empty view.
     */
    public TrendUtil.LotteryGame selectedCategory;
    public String lotteryKey;
    /**
     * True when the fragment was opened with a fixed game; the title then cannot open the category
     * panel.
     */
    public boolean hasLotteryKey;
    public RelativeLayout categoryOverlay;
    public HorizontalScrollView categoryScrollView;
    public LinearLayout categoryContainer;
    /**
     * Mirrors the select-all checkbox; reset to false in clearSelection and on creation.
     */
    public Boolean allSelected = false;
    /**
     * Latest draw numbers from LotteryCache, set in loadIssueResults and handed to the controller
     * as codes in reloadNumbers.
     */
    public String[] lastResultNumbers;
    public final MultiModeCallback selectionListener = new MultiModeCallback(this, (byte) 7);
    public TicketRecord currentNumber;
    public View rootView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.list_mynums2, container, false);
        dbManager = new MyNumsDbManager(getContext());
        // getArguments() must return a bundle here or this line throws. A missing "lottery_key"
        // leaves lotteryKey null, which lets the game be picked from saved data below.
        Bundle args = getArguments();
        lotteryKey = args.getString("lottery_key");
        hasLotteryKey = !TextUtils.isEmpty(lotteryKey);

        headerTitleLayout = rootView.findViewById(R.id.page_header_title_layout);
        emptyView = rootView.findViewById(R.id.mynums_list_empty);
        operationView = rootView.findViewById(R.id.operation);
        bottomSelectionBar = rootView.findViewById(R.id.bottom_selection);
        deleteButton = rootView.findViewById(R.id.selection_delete);
        copyButton = rootView.findViewById(R.id.selection_copy);
        buyButton = rootView.findViewById(R.id.selection_buy);
        emptyView.setMovementMethod(LinkMovementMethod.getInstance());

        // The empty-state text holds two red link phrases, each given its own click listener. The
        // style fields are set again after each link phrase is appended, once per phrase.
        // LinkMovementMethod, set just above, is what lets a TextView pass clicks to spans in its
        // text.
        TipTextBuilder tipBuilder = new TipTextBuilder("亲，您还未添加号码\n您可以在");
        tipBuilder.append("号码推荐");
        tipBuilder.clickable = true;
        tipBuilder.color = Color.RED;
        tipBuilder.clickAction = new LinkClickListener(this);
        tipBuilder.append("和");
        tipBuilder.append("选号");
        tipBuilder.clickable = true;
        tipBuilder.color = Color.RED;
        tipBuilder.clickAction = new LotteryLinkSpan(this);
        tipBuilder.append("里添加需要保存的号码");
        tipBuilder.build();
        emptyView.setText(tipBuilder.text);

        // The buy button appears only when a show config exists for these arguments and has a
        // non-empty title, which becomes the button label; otherwise it is GONE.
        ShareItem buyShare = ShopConfigUtil.findShowConfig(4, "numberLibrary");
        if (buyShare != null && !TextUtils.isEmpty(buyShare.title)) {
            buyButton.setText(buyShare.title);
            buyButton.setVisibility(View.VISIBLE);
            buyButton.setOnClickListener(new HaomakuShopClickListener(buyShare));
        } else {
            buyButton.setVisibility(View.GONE);
        }

        selectAllCheckbox = rootView.findViewById(R.id.checkbox);
        categoryOverlay = rootView.findViewById(R.id.category_overlay);
        categoryScrollView = rootView.findViewById(R.id.scrollView_lottery_type);
        categoryContainer = rootView.findViewById(R.id.lottery_type_container);
        categoryArrow = rootView.findViewById(R.id.img_category);
        numberRecycler = rootView.findViewById(R.id.mynums_list);
        numberRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // One listener serves all six ids; onClick tells them apart by view id.
        AppUtils.setClickListeners(rootView, this, R.id.selection_delete, R.id.selection_selectAll, R.id.selection_copy,
                R.id.operation, R.id.page_header_title_layout, R.id.category_overlay);

        // The controller keeps a back-reference to this fragment. Its lotteryCode starts as the
        // argument key and is only replaced below when that is null.
        controller = new LotteryTrendPresenter();
        controller.fragment = this;
        controller.trendData = new MyNumsDbManager(DoubleBallApplication.instance);
        LotteryTrendPresenter controller = this.controller;
        controller.lotteryCode = lotteryKey;

        // all lottery keys that have saved numbers
        SQLiteDatabase db = new MyNumsDbManager(DoubleBallApplication.instance).mDBConn;
        ArrayList dimensions = null;
        // dimensions stays null only if rawQuery returns null; an empty table gives an empty list,
        // and neither case changes the code.
        Cursor cursor = db.rawQuery("select lotterykey from mynums group by lotterykey", null);
        if (cursor != null) {
            dimensions = new ArrayList();
            while (cursor.moveToNext()) {
                dimensions.add(cursor.getString(cursor.getColumnIndex("lotterykey")));
            }
            cursor.close();
        }
        AppPrefs prefs = AppPrefs.INSTANCE;
        // Without an argument key, the last viewed key from prefs wins if it still has saved
        // numbers; otherwise the first grouped key is used. Example: prefs holding "K3" with
        // database keys ["K1","K2"] picks "K1".
        if (dimensions != null && dimensions.size() > 0 && controller.lotteryCode == null) {
            String lastKey = prefs.preferences.getString("_vct_last_mynums_lotterykey", "");
            if (!TextUtils.isEmpty(lastKey) && dimensions.contains(lastKey)) {
                controller.lotteryCode = lastKey;
            } else {
                controller.lotteryCode = (String) dimensions.get(0);
            }
        }

        // category may be null. Everything below treats null as no game: the operation button is
        // hidden, the empty view is shown and no tabs are built.
        TrendUtil.LotteryGame category = TrendUtil.createGame(TrendUtil.findLotteryType(controller.lotteryCode));
        // owner is this fragment, because controller.fragment was set to this above. The local
        // lotteryKey shadows the field and holds the resolved code rather than the argument.
        LotteryInfoFragment owner = controller.fragment;
        String lotteryKey = controller.lotteryCode;
        owner.selectedCategory = category;
        owner.numberAdapter = new MyNumsAdapter(owner.getActivity(), owner.displayItems, lotteryKey,
                owner.selectionListener);
        owner.numberAdapter.editMode = owner.editMode;
        owner.numberRecycler.setAdapter(owner.numberAdapter);

        AppUtils.setVisibility(owner.operationView, category == null ? View.GONE : View.VISIBLE);
        // A fixed argument key disables the title and hides the arrow. With no game the list is
        // replaced by the empty view. Only in the remaining case can the title open the category
        // panel.
        if (owner.hasLotteryKey) {
            owner.headerTitleLayout.setEnabled(false);
            owner.categoryArrow.setVisibility(View.GONE);
        } else if (category == null) {
            owner.emptyView.setVisibility(View.VISIBLE);
            owner.numberRecycler.setVisibility(View.GONE);
            owner.operationView.setVisibility(View.GONE);
            owner.categoryArrow.setVisibility(View.GONE);
            owner.headerTitleLayout.setEnabled(false);
        } else {
            owner.headerTitleLayout.setEnabled(true);
            owner.categoryArrow.setVisibility(View.VISIBLE);
        }

        View mynumsHeader = owner.rootView;
        String title;
        if (category == null) {
            title = "号码库";
        } else {
            title = "号码库-" + category.displayName;
        }
        owner.applySpecTitle(title, mynumsHeader);
        // Runs after selectedCategory is set at the line above. If the game is null, its pruning
        // step fails inside its own try and only prints a stack trace.
        owner.loadIssueResults(lotteryKey);
        // The resolved code is stored as the last viewed key. If it has no saved numbers, its tab
        // is added first. Then one tab follows per database key; with no database keys there is
        // only the resolved key's tab.
        if (category != null) {
            String resolvedKey = category.code;
            prefs.putString("_vct_last_mynums_lotterykey", resolvedKey);
            if (dimensions != null && dimensions.size() > 0) {
                if (!dimensions.contains(resolvedKey)) {
                    owner.categoryContainer.addView(owner.createCategoryView(resolvedKey));
                }
                Iterator it = dimensions.iterator();
                while (it.hasNext()) {
                    String key = (String) it.next();
                    owner.categoryContainer.addView(owner.createCategoryView(key));
                }
            } else {
                owner.categoryContainer.addView(owner.createCategoryView(resolvedKey));
            }
        }

        owner.allSelected = false;
        // The flag is keyed by the argument key, not the resolved code. With no argument, the
        // string concatenation makes the name "revert_db_comment_null". While the flag is unset, a
        // loading dialog is shown and RevertDbTask runs on a background executor with this
        // fragment and the dialog.
        if (!prefs.preferences.getBoolean("revert_db_comment_" + this.lotteryKey, false)) {
            FragmentActivity dialogActivity = getActivity();
            LoadingDialog loadingDialog = new LoadingDialog(dialogActivity, R.style.load_dialog_style);
            String loadingText = "号码库数据加载中...";
            if (TextUtils.isEmpty(loadingText)) {
                loadingDialog.setDescription(8, "");
            } else {
                loadingDialog.setDescription(0, loadingText);
            }
            loadingDialog.show();
            ConsumerAction.sharedInstance.createExecutor().execute(new RevertDbTask(this, loadingDialog));
        }
        return rootView;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Each time the page shows, the list is rebuilt once the flag for this key is set (before
        // that, RevertDbTask rebuilds it when done).
        if (AppPrefs.INSTANCE.preferences.getBoolean("revert_db_comment_" + lotteryKey, false)) {
            // The list is rebuilt on every start once the flag is set, so numbers saved on other
            // screens show up on return.
            reloadNumbers();
        }
    }


    /**
     * Returns true when it handled the call, either by leaving edit mode through the same path as
     * tapping the operation button, or by closing a visible category overlay. In edit mode with an
     * empty list it does nothing and returns false, even if the overlay is open.
     */
    @Override
    public final boolean isTitleBarVisible() {
        if (editMode) {
            if (numberAdapter != null && displayItems.size() > 0) {
                onClick(operationView);
                return true;
            }
        } else if (categoryOverlay != null && categoryOverlay.getVisibility() == 0) {
            onClick(categoryOverlay);
            return true;
        }
        return false;
    }

    /**
     * Copy, buy and delete are enabled when at least one selected record is not a draw row.
     */
    public final void updateActionButtons() {
        // The loop stops at the first match. If only draw rows (drawRow 1) are selected, enabled
        // stays false and every action button is disabled.
        Iterator it = displayItems.iterator();
        boolean enabled = false;
        Object item;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            item = it.next();
            if (item instanceof TicketRecord) {
                TicketRecord ticket = (TicketRecord) item;
                if (ticket.drawRow != 1 && ticket.selected) {
                    enabled = true;
                    break;
                }
            }
        }
        buyButton.setEnabled(enabled);
        buyButton.setSelected(enabled);
        copyButton.setEnabled(enabled);
        copyButton.setSelected(enabled);
        deleteButton.setSelected(enabled);
        deleteButton.setEnabled(enabled);
        deleteButton.setEnabled(enabled);
    }

    /**
     * The inflated layout's root is itself the TextView, hence the cast. If the display name
     * lookup throws, the error is printed and the tab keeps the layout's default text.
     */
    public final TextView createCategoryView(String key) {
        View tab = LayoutInflater.from(getContext()).inflate(R.layout.item_lottery_category_layout, categoryContainer,
                false);
        TextView tabText = (TextView) tab;
        try {
            tabText.setText(TrendUtil.getDisplayName(key));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only the tab whose key equals the current game's code starts selected.
        if (selectedCategory != null && selectedCategory.code.equals(key)) {
            tabText.setSelected(true);
        }
        tabText.setOnClickListener(new LotteryKeyClickListener(this, tabText, key));
        return tabText;
    }

    /**
     * Rebuilds displayItems from scratch for selectedCategory. It first prunes old issues, then
     * loads and sorts records into sections, and finally syncs the adapter cache and view
     * visibility.
     */
    public final void reloadNumbers() {
        if (selectedCategory == null) {
            return;
        }
        displayItems.clear();
        LotteryTrendPresenter controller = this.controller;
        TrendUtil.LotteryGame game = selectedCategory;
        // These fields point at the fragment's own collections, so controller.cache.put below
        // writes into issueNumberMap.
        controller.results = openIssues;
        controller.game = game;
        controller.codes = lastResultNumbers;
        controller.cache = issueNumberMap;
        MyNumsDbManager manager = new MyNumsDbManager(DoubleBallApplication.instance);
        String key = game.code;

        // issues beyond the newest 100 are removed, long-term numbers are kept
        ArrayList oldIssues = new ArrayList();
        SQLiteDatabase db = manager.mDBConn;
        // Issues are grouped and sorted in descending order as strings, and every distinct issue
        // after the first 100 is collected for deletion. Example: 130 distinct issues gives 30
        // collected.
        Cursor cursor = db.rawQuery("select issue from mynums where lotterykey= ? group by issue order by issue DESC",
                new String[]{key});
        if (cursor == null) {
            oldIssues = null;
        } else {
            int count = 0;
            while (cursor.moveToNext()) {
                if (++count > 100) {
                    try {
                        oldIssues.add(cursor.getString(cursor.getColumnIndex("issue")));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            cursor.close();
        }
        if (oldIssues != null && oldIssues.size() > 0) {
            Iterator it = oldIssues.iterator();
            while (it.hasNext()) {
                String[] whereArgs = {(String) it.next(), key};
                try {
                    // Rows with islong = 1 survive this delete, so long-term numbers outlive the
                    // 100-issue window.
                    db.delete("mynums", " issue=? and lotterykey=? and islong != 1", whereArgs);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        ArrayList records = manager.queryRecords(key);
        if (records != null && records.size() > 0) {
            // Records with an empty issue are dropped. The i-- makes the next pass read the
            // element that shifted into the removed slot.
            for (int i = 0; i < records.size(); i++) {
                if (TextUtils.isEmpty(((TicketRecord) records.get(i)).issue)) {
                    records.remove(i);
                    i--;
                }
            }
        }
        ArrayList items = new ArrayList();
        ArrayList longTermRecords = new ArrayList();
        ArrayList normalRecords = new ArrayList();
        for (TicketRecord record : (ArrayList<TicketRecord>) records) {
            if (record.longTerm == 1) {
                longTermRecords.add(record);
                continue;
            }
            normalRecords.add(record);
        }
        // The long-term section is a title, then a result row only when codes holds exactly two
        // parts (their values go into issue and numbers), then the records. Prizes are worked out
        // over these records, and controller.lock is appended as the section's last item.
        if (longTermRecords.size() > 0) {
            items.add(new SectionTitle("我的守号"));
            String[] numbers = controller.codes;
            if (numbers != null && numbers.length == 2) {
                String mainNumbers = numbers[0];
                String extraNumbers = numbers[1];
                ResultNumbersItem resultItem = new ResultNumbersItem();
                resultItem.issue = mainNumbers;
                resultItem.numbers = extraNumbers;
                items.add(resultItem);
            }
            for (TicketRecord record : (ArrayList<TicketRecord>) longTermRecords) {
                items.add(record);
            }
            controller.calculatePrizes(longTermRecords, items);
            items.add(controller.lock);
        }
        if (normalRecords.size() > 0) {
            items.add(new SectionTitle("我的选号"));
        }
        // records are grouped by issue, each group gets a header
        ArrayList unopenedRecords = new ArrayList();
        String lastIssue = "";
        for (int i = 0; i < normalRecords.size(); i++) {
            TicketRecord record = (TicketRecord) normalRecords.get(i);
            // A header is added whenever the issue differs from the previous record's, so records
            // of one issue that are not adjacent would get separate headers.
            if (!lastIssue.equals(record.issue)) {
                lastIssue = record.issue;
                String lotteryName = TrendUtil.getDisplayName(controller.game.code);
                String issue = record.issue;
                // count is 1 when the issue is not in controller.results, i.e. not among the
                // issues with no opened record, and 0 when it is. Example: an issue listed in
                // openIssues gets 0.
                int openState = !controller.results.contains(lastIssue) ? 1 : 0;
                FilterOption header = new FilterOption();
                header.selected = false;
                header.name = lotteryName;
                header.extra = issue;
                header.count = openState;
                header.value = record.lotteryKey;
                items.add(header);
                // Only the first record of each group is checked; if it is a draw row, its open
                // numbers are cached under the issue for the adapter.
                if (record.drawRow == 1) {
                    controller.cache.put(record.issue, record.openNumbers);
                }
            }
            items.add(record);
            if (record.drawRow == 0) {
                unopenedRecords.add(record);
            }
            // Prizes are computed when a group ends, meaning this is the last record or the next
            // record has a different issue.
            if (i == normalRecords.size() - 1) {
                controller.calculatePrizes(unopenedRecords, items);
            } else if (!record.issue.equals(((TicketRecord) normalRecords.get(i + 1)).issue)) {
                controller.calculatePrizes(unopenedRecords, items);
            }
        }

        LotteryInfoFragment mapOwner = controller.fragment;
        HashMap numberMap = controller.cache;
        // The adapter's numCache is cleared and refilled with the contents of issueNumberMap, so
        // the adapter's map object is not replaced.
        HashMap cacheMap = mapOwner.numberAdapter.numCache;
        cacheMap.clear();
        cacheMap.putAll(numberMap);
        mapOwner.numberAdapter.notifyDataSetChanged();

        LotteryInfoFragment owner = controller.fragment;
        ArrayList ownerItems = owner.displayItems;
        ownerItems.addAll(items);
        // The values 8 and 0 are View.GONE and View.VISIBLE. An empty list hides the recycler, the
        // operation button and the bottom bar; otherwise the bar follows editMode.
        if (ownerItems.size() == 0) {
            AppUtils.setVisibility(owner.numberRecycler, 8);
            AppUtils.setVisibility(owner.emptyView, 0);
            AppUtils.setVisibility(owner.operationView, 8);
            AppUtils.setVisibility(owner.bottomSelectionBar, 8);
        } else {
            AppUtils.setVisibility(owner.emptyView, 8);
            AppUtils.setVisibility(owner.numberRecycler, 0);
            AppUtils.setVisibility(owner.operationView, 0);
            if (owner.editMode) {
                AppUtils.setVisibility(owner.bottomSelectionBar, 0);
            } else {
                AppUtils.setVisibility(owner.bottomSelectionBar, 8);
            }
        }
        if (ownerItems.size() <= 0) {
            owner.bottomSelectionBar.setVisibility(View.GONE);
            owner.operationView.setVisibility(View.GONE);
        }
        owner.updateActionButtons();
        owner.numberAdapter.notifyDataSetChanged();
    }

    /**
     * Only starts the exit animation; this method itself does not change categoryOverlay's
     * visibility. setFillAfter keeps the view at the animation's end position.
     */
    public final void hideCategoryPanel() {
        Animation exitAnim = (TranslateAnimation) AnimationUtils.loadAnimation(getContext(),
                R.anim.mynums_category_exit_anim);
        exitAnim.setFillAfter(true);
        exitAnim.setAnimationListener(new AnimationEndListener(this, (byte) 2));
        categoryScrollView.startAnimation(exitAnim);
    }

    public final void loadIssueResults(String key) {
        // Both shared collections are cleared first, so results from a previous game never mix
        // with the new one.
        issueNumberMap.clear();
        ArrayList openIssues = this.openIssues;
        openIssues.clear();
        TrendUtil.LotteryGame game = selectedCategory;
        MyNumsDbManager manager = new MyNumsDbManager(DoubleBallApplication.instance);
        int index = 0;
        // drop opened issues whose only record is already opened
        try {
            String code = game.code;
            // sum(isopen)==1 picks issues with exactly one opened row. Such an issue is deleted
            // only when it has a single record and that record is a draw row. Example: an issue
            // holding a draw row plus two user records is kept.
            ArrayList openedIssues = manager.queryIssues(" lotterykey = '" + code + "' group by issue having sum(isopen)==1");
            if (openedIssues != null) {
                for (int i = 0; i < openedIssues.size(); i++) {
                    String issue = (String) openedIssues.get(i);
                    ArrayList records = manager.queryByIssue(code, issue);
                    if (records != null && records.size() == 1 && ((TicketRecord) records.get(0)).drawRow == 1) {
                        try {
                            // islong != 1 keeps long-term rows even inside a deleted issue.
                            manager.mDBConn.delete("mynums", " issue=? and lotterykey=? and islong != 1",
                                    new String[]{issue, code});
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        LotteryTrendPresenter controller = this.controller;
        TrendUtil.LotteryGame selectedGame = selectedCategory;
        controller.results = openIssues;
        ResultListener listener = new ResultListener(controller);
        if (selectedGame != null) {
            // Issues whose rows sum to zero opened are the ones still awaiting numbers; they fill
            // openIssues, which the controller reads as results.
            ArrayList openIssuesList = new MyNumsDbManager(DoubleBallApplication.instance)
                    .queryIssues(" lotterykey = '" + selectedGame.code + "' group by issue having sum(isopen)==0");
            if (openIssuesList != null) {
                openIssues.addAll(openIssuesList);
                if (openIssues.size() > 0) {
                    // The issues are joined with commas and no trailing comma, e.g. ["101","102"]
                    // becomes "101,102".
                    StringBuilder issuesStr = new StringBuilder();
                    for (int i = 0; i < openIssues.size(); i++) {
                        issuesStr.append((String) openIssues.get(i))
                                .append(i < openIssues.size() - 1 ? "," : "");
                    }
                    MasterApi apiManager = MasterApi.instance;
                    BatchResultCallback callback = new BatchResultCallback(listener);
                    // The config is looked up by the method's key argument, not by
                    // selectedGame.code. A missing config sends an empty key parameter.
                    LotteryConfig config = (LotteryConfig) LotteryCache.configs.get(key);
                    String[] paths = {new StringBuilder("v6/lotterynums/batch?key=")
                            .append(config != null ? config.code : "")
                            .append("&issues=").append(issuesStr.toString()).toString()};
                    String url = UrlBuilder.build(paths);
                    ApiRequest request = new ApiRequest();
                    request.isPost = false;
                    request.url = url;
                    request.callback = callback;
                    request.parser = new LotteryParser(config, url, (byte) 2);
                    // The batch response goes to BatchResultCallback, which wraps a ResultListener
                    // for the controller.
                    apiManager.makeRequest(request);
                }
            }
        }
        // Latest draw numbers are taken from LotteryCache only when the network is available.
        if (AppUtils.isNetworkAvailable()) {
            LotteryTrendPresenter controller2 = this.controller;
            TrendUtil.LotteryGame latestGame = this.selectedCategory;
            HashMap lotteryItems = LotteryCache.entries;
            if (lotteryItems != null && latestGame != null) {
                LotteryItem item = (LotteryItem) lotteryItems.get(latestGame.code);
                if (item != null) {
                    LotteryResult result = item.firstResult;
                    if (result != null) {
                        String[] nums = LotteryTrendPresenter.resultToStrings(result);
                        controller2.codes = nums;
                        LotteryInfoFragment owner = controller2.fragment;
                        owner.lastResultNumbers = nums;
                        MyNumsAdapter adapter = owner.numberAdapter;
                        // The adapter gets its own copy of the numbers, while controller.codes and
                        // lastResultNumbers share one array.
                        adapter.extraNums = new String[nums.length];
                        for (; index < nums.length; index++) {
                            adapter.extraNums[index] = nums[index];
                        }
                    }
                }
            }
        }
    }

    /**
     * Draw rows are never selected. Issue headers follow the flag.
     */
    public final void setAllSelected(boolean selected) {
        // Sets the flag and every eligible row, but leaves the views alone; callers refresh the
        // buttons and adapter themselves.
        allSelected = selected;
        for (Object item : displayItems) {
            if (item instanceof TicketRecord) {
                TicketRecord record = (TicketRecord) item;
                if (record.drawRow != 1) {
                    record.selected = selected;
                }
            } else if (item instanceof FilterOption) {
                ((FilterOption) item).selected = selected;
            }
        }
    }

    /**
     * Resets the flag, the checkbox and every row, then refreshes the action buttons and the list.
     */
    public final void clearSelection() {
        allSelected = false;
        selectAllCheckbox.setSelected(false);
        setAllSelected(allSelected);
        updateActionButtons();
        numberAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View clicked) {
        int id = clicked.getId();
        if (id == R.id.operation) {
            // While the category overlay is visible, tapping the operation button only closes the
            // panel and leaves edit mode unchanged.
            if (categoryOverlay.getVisibility() == 0) {
                hideCategoryPanel();
            } else {
                hideCategoryPanel();
                // Entering or leaving edit mode always clears the selection, so selections never
                // carry over between modes.
                boolean newEditMode = !editMode;
                editMode = newEditMode;
                numberAdapter.editMode = newEditMode;
                operationView.setText(editMode ? "完成" : "操作");
                bottomSelectionBar.setVisibility(editMode ? View.VISIBLE : View.GONE);
                selectAllCheckbox.setSelected(false);
                clearSelection();
            }
        } else if (id == R.id.selection_selectAll) {
            allSelected = !allSelected;
            selectAllCheckbox.setSelected(allSelected);
            setAllSelected(allSelected);
            updateActionButtons();
            numberAdapter.notifyDataSetChanged();
        } else if (id == R.id.selection_delete) {
            // Only selected rows with drawRow 0 are collected. The dialog shows their count, e.g.
            // 3 gives "确认要删除这3注号码吗?". The confirm button runs DeleteMyNumsListener through
            // DialogDismissClickListener; cancel only closes the dialog.
            final LotteryTrendPresenter controller = this.controller;
            ArrayList toDelete = new ArrayList();
            for (Object item : displayItems) {
                if (item instanceof TicketRecord) {
                    TicketRecord record = (TicketRecord) item;
                    if (record.selected && record.drawRow == 0) {
                        toDelete.add(record);
                    }
                }
            }
            LotteryInfoFragment owner = controller.fragment;
            Context context = owner.getContext();
            int count = toDelete.size();
            DeleteMyNumsListener deleteHandler = new DeleteMyNumsListener(owner, toDelete);

            Dialog dialog = new Dialog(context, R.style.common_dialog);
            dialog.setContentView(R.layout.dialog_mynums_delete);
            DialogDismissClickListener confirmListener = new DialogDismissClickListener(deleteHandler, dialog);

            ((TextView) dialog.findViewById(R.id.content))
                    .setText("确认要删除这" + count + "注号码吗?");
            dialog.findViewById(R.id.btn_delete)
                    .setOnClickListener(confirmListener);
            dialog.findViewById(R.id.btn_cancel)
                    .setOnClickListener(new DialogCancelListener(dialog));
            dialog.show();
        } else if (id == R.id.page_header_title_layout) {
            // The title toggles the panel. Opening it makes the overlay visible, points the arrow
            // up and slides the tabs in.
            if (categoryOverlay.getVisibility() == 0) {
                hideCategoryPanel();
            } else {
                categoryOverlay.setVisibility(View.VISIBLE);
                categoryArrow.setImageResource(R.drawable.icon_arrow_up);
                Animation enterAnim = (TranslateAnimation) AnimationUtils.loadAnimation(getContext(),
                        R.anim.mynums_category_enter_anim);
                enterAnim.setFillAfter(true);
                categoryScrollView.startAnimation(enterAnim);
            }
        } else if (id == R.id.category_overlay) {
            hideCategoryPanel();
        } else if (id == R.id.selection_copy) {
            // The selected text is copied to the clipboard, a toast is shown, a second build of
            // the same text goes to the share helper, and then the selection is cleared.
            String text = numberAdapter.buildSelectedText();
            AppUtils.copyToClipboard(getContext(), text);
            AppUtils.showToastSafe("复制成功", getContext());
            ShareUtils.INSTANCE.shareTextToWeChat(getContext(), numberAdapter.buildSelectedText());
            clearSelection();
        }
    }


}
