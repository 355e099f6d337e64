/*
 * Shows lottery draw results filtered to the lottery codes saved under the "_station_helper_pf_"
 * preference, in the saved order. onCreate starts a latest-numbers request with this activity as
 * the callback. onSuccess, or onResume working from a cached response when the saved codes
 * changed, turns per-region results into adapter rows with toLotteryItems and stores them in the
 * static LotteryCache maps. filterSelectedItems then picks and orders the rows shown, and the
 * skipRefresh flag keeps the first onResume from rebuilding while the request is still in flight.
 * Selection state goes back to preferences in onPause, onResume and onDestroy.
 */
package com.pelmebex.kotlin.ui.activity;

import kotlin.collections.CollectionsKt;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelmebex.common.lotteryopen.LotteryItem;
import com.pelmebex.common.lotteryopen.SectionItem;
import com.pelmebex.common.lotteryopen.lotteryconfig.LotteryConfig;
import com.pelmebex.common.lotteryopen.lotteryresult.LotteryResult;
import com.pelmebex.common.lotteryopen.lotteryresult.RedOnlyLotteryResult;
import com.pelmebex.common.widget.SSQTitleAlphaLinearLayout;
import com.pelmebex.common.widget.XRecyclerListWithLoadingView;
import com.pelmebex.common.widget.xrecyclerview.XRecyclerView;
import com.pelmebex.core.R$drawable;
import com.pelmebex.core.R$id;
import com.pelmebex.core.R$layout;
import com.pelmebex.core.R$string;
import com.pelmebex.core.base.ActivityBase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import unnamed.AppPrefs;
import unnamed.CacheUtils;
import unnamed.CollectionUtils;
import unnamed.IndexRange;
import com.google.gson.Gson;
import unnamed.LotteryCache;
import unnamed.LotteryCodecHolder;
import unnamed.JsonReplyParsers;
import unnamed.MasterApi;
import unnamed.ClickListener;
import unnamed.ErrorHelper;
import unnamed.ProvinceGroup;
import unnamed.SearchItemProvider;
import unnamed.RequestCallback;
import unnamed.ShareLotteryAdapter;
import unnamed.ShareLotteryListener;
import unnamed.StringHelper;
import unnamed.TitledList;
import unnamed.TypedArrayList;
import unnamed.UrlBuilder;
import unnamed.ParserHolder;
import unnamed.ViewUtils2;

/**
 * As the RequestCallback, onSuccess and onError receive the outcome of the getLatestLotteryNums
 * request started in onCreate.
 */
public final class ShareLotteryActivity extends ActivityBase implements RequestCallback {
    public static final int NONE;
    /**
     * Set in onCreate only after both required views are found; every later use throws an
     * uninitialized-property exception if it is still null.
     */
    public LotteryCodecHolder binding;
    /**
     * Taken from the loading view and possibly null, so each setup call in onCreate checks it
     * first.
     */
    public XRecyclerView recyclerView;
    public ShareLotteryAdapter adapter;
    /**
     * True from the end of onCreate until the first onResume, which then skips its cache rebuild.
     */
    public boolean skipRefresh;
    /**
     * Four TitledList buckets in fixed order; their titles are matched against the keys of the
     * parsed result maps, and the "shoucang" bucket is never copied into
     * LotteryCache.itemsByCategory.
     */
    public final TypedArrayList tabs;
    /**
     * Rebuilt from the preference on each filterSelectedItems call; onDestroy writes it back.
     */
    public final ArrayList selectedStations;
    /**
     * Handed to the adapter in onCreate and afterwards only cleared and refilled in place, never
     * replaced.
     */
    public final ArrayList displayItems;
    /**
     * Raw preference value read by the last filterSelectedItems call, before the default list is
     * substituted; it stays "" until that first call.
     */
    public String lastStations;

    static {
        NONE = 0;
    }

    public ShareLotteryActivity() {
        super();
        TypedArrayList tabList = new TypedArrayList((byte) 14, 4);
        TitledList favorites = new TitledList();
        favorites.title = "shoucang";
        tabList.add(favorites);
        TitledList national = new TitledList();
        national.title = "quanguo";
        tabList.add(national);
        TitledList province = new TitledList();
        province.title = "difang";
        tabList.add(province);
        TitledList highFrequency = new TitledList();
        highFrequency.title = "gaopin";
        tabList.add(highFrequency);
        tabs = tabList;
        selectedStations = new ArrayList<>();
        this.displayItems = new ArrayList<>();
        lastStations = "";
    }

    /**
     * Flattens province groups into one adapter list: a SectionItem header per titled group, then
     * one LotteryItem per result. A null list gives an empty result. Each item is also registered
     * in LotteryCache.entries.
     */
    public static ArrayList toLotteryItems(ArrayList groups) {
        ArrayList items = new ArrayList<>();
        if (groups != null) {
            int size = groups.size();
            for (int i = 0; i < size; i++) {
                ProvinceGroup group = (ProvinceGroup) groups.get(i);
                if (!TextUtils.isEmpty(group.title)) {
                    SectionItem section = new SectionItem();
                    section.title = group.title;
                    // The section's index field carries a drawable resource id, the locate icon.
                    section.index = R$drawable.icon_locate;
                    items.add(section);
                }
                Iterator iterator = group.results.iterator();
                while (iterator.hasNext()) {
                    LotteryResult result = (LotteryResult) iterator.next();
                    LotteryItem item = new LotteryItem();
                    RedOnlyLotteryResult redOnlyResult;
                    // Only "fucai3d" results with non-empty extra text get a second, red-only
                    // result built from the comma-separated extra numbers; every other result gets
                    // null.
                    if ("fucai3d".equals(result.config.code) && !TextUtils.isEmpty(result.extra)) {
                        redOnlyResult = new RedOnlyLotteryResult();
                        String numbers = result.extra;
                        // split on commas
                        Pattern pattern = Pattern.compile(",");
                        Matcher matcher = pattern.matcher(numbers);
                        List parts;
                        // With no comma the whole string becomes the single part, so "5" gives
                        // ["5"].
                        if (!matcher.find()) {
                            parts = CollectionsKt.listOf(numbers.toString());
                        } else {
                            ArrayList found = new ArrayList<>(10);
                            int start = 0;
                            do {
                                found.add(numbers.subSequence(start, matcher.start()).toString());
                                start = matcher.end();
                            } while (matcher.find());
                            found.add(numbers.subSequence(start, numbers.length()).toString());
                            parts = found;
                        }
                        // drop trailing empty parts
                        Collection trimmed;
                        trim: {
                            if (!parts.isEmpty()) {
                                // Scans backward for the last non-empty part and keeps everything
                                // up to it, so "1,2,3,," yields ["1","2","3"], while inner empties
                                // as in "1,,3" stay. If every part is empty the result is an empty
                                // list.
                                ListIterator partIterator = parts.listIterator(parts.size());
                                while (partIterator.hasPrevious()) {
                                    if (((String) partIterator.previous()).length() != 0) {
                                        trimmed = CollectionsKt.take(parts, partIterator.nextIndex() + 1);
                                        break trim;
                                    }
                                }
                            }
                            trimmed = CollectionsKt.emptyList();
                        }
                        redOnlyResult.redBalls = (String[]) trimmed.toArray(new String[0]);
                    } else {
                        redOnlyResult = null;
                    }
                    item.secondResult = redOnlyResult;
                    String code = result.config.code;
                    ParserHolder holder = new ParserHolder();
                    SearchItemProvider parser = new SearchItemProvider();
                    holder.value = parser;
                    // Rows are looked up by lottery code through a fresh SearchItemProvider for
                    // each item.
                    item.results = parser.getItemsByKey(code);
                    item.firstResult = result;
                    items.add(item);
                    // Entries are keyed by code, so a later result with the same code replaces an
                    // earlier one in this map, though both rows stay in the returned list.
                    HashMap itemsByCode = LotteryCache.entries;
                    if (itemsByCode != null) {
                        itemsByCode.put(code, item);
                    }
                }
            }
        }
        return items;
    }

    /**
     * Reloads selectedStations from the preference and returns the cached LotteryItems whose code
     * is selected, ordered by where that code sits in the preference. For example, saved
     * "daletou,shuangseqiu" with cached "quanguo" rows [shuangseqiu, daletou] returns [daletou
     * row, shuangseqiu row].
     */
    public final ArrayList filterSelectedItems() {
        ArrayList selected = this.selectedStations;
        selected.clear();

        AppPrefs settings = AppPrefs.INSTANCE;
        String savedStations = settings.preferences.getString("_station_helper_pf_", "");
        // lastStations keeps the raw stored value, so it stays empty on first use even though the
        // default list is written below.
        lastStations = savedStations;
        if (TextUtils.isEmpty(savedStations)) {
            // An empty preference is replaced by a fixed list of eight codes, which is also
            // persisted.
            savedStations = "shuangseqiu,daletou,fucai3d,fucai3dshijihao,qilecai,pailie3,pailie5,n7xingcai";
            settings.putString("_station_helper_pf_", "shuangseqiu,daletou,fucai3d,fucai3dshijihao,qilecai,pailie3,pailie5,n7xingcai");
        }
        // split on commas
        Pattern pattern = Pattern.compile(",");
        Matcher matcher = pattern.matcher(savedStations);
        List stationParts;
        if (!matcher.find()) {
            stationParts = CollectionsKt.listOf(savedStations.toString());
        } else {
            ArrayList found = new ArrayList<>(10);
            int start = 0;
            do {
                found.add(savedStations.subSequence(start, matcher.start()).toString());
                start = matcher.end();
            } while (matcher.find());
            found.add(savedStations.subSequence(start, savedStations.length()).toString());
            stationParts = found;
        }
        // drop trailing empty parts
        Collection trimmed;
        trim: {
            if (!stationParts.isEmpty()) {
                ListIterator partIterator = stationParts.listIterator(stationParts.size());
                while (partIterator.hasPrevious()) {
                    if (((String) partIterator.previous()).length() != 0) {
                        trimmed = CollectionsKt.take(stationParts, partIterator.nextIndex() + 1);
                        break trim;
                    }
                }
            }
            trimmed = CollectionsKt.emptyList();
        }

        String[] stationCodes = (String[]) trimmed.toArray(new String[0]);
        // Codes are appended in saved order, and duplicates in the preference are kept.
        selected.addAll(Arrays.asList(Arrays.copyOf(stationCodes, stationCodes.length)));

        // Only these three category keys are read, and a missing key is skipped; matches are
        // gathered in the order "quanguo", "difang", "gaopin".
        HashMap cache = LotteryCache.itemsByCategory;
        Iterable nationalList = (ArrayList) cache.get("quanguo");
        Iterable provinceList = (ArrayList) cache.get("difang");
        Iterable highFrequencyList = (ArrayList) cache.get("gaopin");

        ArrayList filteredCategories = new ArrayList<>();

        if (nationalList != null) {
            ArrayList matches = new ArrayList<>();
            for (Object element : nationalList) {
                // Entries that are not LotteryItems, such as SectionItem headers, are dropped. An
                // item with no result or config gets a null code, which never matches because
                // every selected code is a split string.
                if (element instanceof LotteryItem) {
                    LotteryResult firstResult = ((LotteryItem) element).firstResult;
                    LotteryConfig config;
                    String code;
                    if (firstResult != null && (config = firstResult.config) != null) {
                        code = config.code;
                    } else {
                        code = null;
                    }
                    if (CollectionsKt.contains(selected, code)) {
                        matches.add(element);
                    }
                }
            }
            for (Object element : matches) {
                filteredCategories.add(element);
            }
        }

        if (provinceList != null) {
            ArrayList matches = new ArrayList<>();
            for (Object element : provinceList) {
                if (element instanceof LotteryItem) {
                    LotteryResult firstResult = ((LotteryItem) element).firstResult;
                    LotteryConfig config;
                    String code;
                    if (firstResult != null && (config = firstResult.config) != null) {
                        code = config.code;
                    } else {
                        code = null;
                    }
                    if (CollectionsKt.contains(selected, code)) {
                        matches.add(element);
                    }
                }
            }
            for (Object element : matches) {
                filteredCategories.add(element);
            }
        }

        if (highFrequencyList != null) {
            ArrayList matches = new ArrayList<>();
            for (Object element : highFrequencyList) {
                if (element instanceof LotteryItem) {
                    LotteryResult firstResult = ((LotteryItem) element).firstResult;
                    LotteryConfig config;
                    String code;
                    if (firstResult != null && (config = firstResult.config) != null) {
                        code = config.code;
                    } else {
                        code = null;
                    }
                    if (CollectionsKt.contains(selected, code)) {
                        matches.add(element);
                    }
                }
            }
            for (Object element : matches) {
                filteredCategories.add(element);
            }
        }

        // order the matching items by the saved station order
        ArrayList orderedItems = new ArrayList<>();
        // For each code in saved order, every filtered item with that code is appended in its
        // filtered order. An item is added once per occurrence of its code in the selection, so a
        // code saved twice shows its items twice; this takes one pass over the filtered list per
        // selected code.
        Iterator iterator = selected.iterator();
        while (iterator.hasNext()) {
            String station = (String) iterator.next();
            // Indices run from 0 up to but not including the filtered list's size.
            kotlin.ranges.IntRange range = kotlin.ranges.RangesKt.until(0, filteredCategories.size());
            ArrayList matchingIndices = new ArrayList<>();
            Iterator indexIterator = range.iterator();
            while (true) {
                kotlin.collections.IntIterator rangeIterator = (kotlin.collections.IntIterator) indexIterator;
                if (!rangeIterator.hasNext()) {
                    break;
                }
                Object index = rangeIterator.next();
                int position = ((Number) index).intValue();
                if (filteredCategories.get(position) instanceof LotteryItem) {
                    Object element = filteredCategories.get(position);
                    LotteryResult firstResult = ((LotteryItem) element).firstResult;
                    LotteryConfig config;
                    String code;
                    if (firstResult != null && (config = firstResult.config) != null) {
                        code = config.code;
                    } else {
                        code = null;
                    }
                    if (station.equals(code)) {
                        matchingIndices.add(index);
                    }
                }
            }
            for (Number number : (ArrayList<Number>) matchingIndices) {
                orderedItems.add(filteredCategories.get(number.intValue()));
            }
        }

        return orderedItems;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = this.getLayoutInflater().inflate(R$layout.share_lottery_activity, null, false);
        // viewId holds the id being looked up, so the failure message names whichever view was not
        // found.
        int viewId = R$id.goNext;
        SSQTitleAlphaLinearLayout titleLayout = (SSQTitleAlphaLinearLayout) ViewUtils2.findViewByIdRecursive(rootView, viewId);
        if (titleLayout != null) {
            viewId = R$id.xLoadingView;
            XRecyclerListWithLoadingView listView =
                    (XRecyclerListWithLoadingView) ViewUtils2.findViewByIdRecursive(rootView, viewId);
            if (listView != null) {
                LinearLayout root;
                this.binding = new LotteryCodecHolder(root = (LinearLayout) rootView, titleLayout, listView);
                this.setContentView(root);
                this.showTitleBar();
                this.setTitleText(this.getString(R$string.choose_lottery_type));
                this.showRightText(this.getString(R$string.add_more));
                // The adapter gets displayItems itself; later refreshes change this list's
                // contents.
                this.adapter = new ShareLotteryAdapter(this, this.displayItems);
                LotteryCodecHolder binding = this.binding;
                if (binding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                XRecyclerView list = ((XRecyclerListWithLoadingView) binding.loadingView).getRecyclerViewWithTips()
                        .getRecyclerView();
                this.recyclerView = list;
                if (list != null) {
                    list.setLayoutManager(new LinearLayoutManager(this));
                }

                XRecyclerView view = this.recyclerView;
                if (view != null) {
                    view.setPullRefreshEnabled(false);
                }

                view = this.recyclerView;
                if (view != null) {
                    view.setLoadingMoreEnabled(false);
                }

                view = this.recyclerView;
                if (view != null) {
                    view.setNoMore(true);
                }

                view = this.recyclerView;
                if (view != null) {
                    view.setHomeStyle(false);
                }

                view = this.recyclerView;
                if (view != null) {
                    view.setRefreshProgressStyle(-1);
                }

                view = this.recyclerView;
                if (view != null) {
                    view.setAdapter(this.adapter);
                }

                binding = this.binding;
                if (binding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                ((SSQTitleAlphaLinearLayout) binding.goNext).setOnClickListener(new ClickListener(this, (byte) 5));
                this.resultHandler = new ShareLotteryListener(this);
                // The response arrives in onSuccess or onError.
                MasterApi.instance.getLatestLotteryNums(this, LotteryCache.configs);
                // Set after the request starts, so the onResume that follows onCreate skips the
                // cache rebuild.
                this.skipRefresh = true;
                return;
            }
        }

        ErrorHelper.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Nothing is written when the saved station list was never read on this screen.
        if (TextUtils.isEmpty(this.lastStations) && this.selectedStations.isEmpty()) {
            return;
        }
        Iterator iterator = this.selectedStations.iterator();
        String result = "";
        while (iterator.hasNext()) {
            result = StringHelper.concat3(result, (String) iterator.next(), ",");
        }

        // The final character is dropped only when the text contains a comma, so a trailing
        // separator as in "a,b," becomes "a,b"; text with no comma is stored as is.
        String s = result.contains(",") && result.length() > 0 ?
                kotlin.text.StringsKt.dropLast(result, 1) : result;
        AppPrefs.INSTANCE.putString("_station_helper_pf_", s);
    }

    @Override
    public final boolean onError(int funId, Object errorCode, Object errorMsg) {
        LotteryCodecHolder binding = this.binding;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((XRecyclerListWithLoadingView) binding.loadingView).getStatusLayout().getViewStatusManager()
                .showError(errorCode, new ShareLotteryListener(this));
        return false;
    }


    @Override
    public final void onPause() {
        super.onPause();
        ShareLotteryAdapter shareAdapter = this.adapter;
        if (shareAdapter != null && !shareAdapter.rebuildSelectionCache()) {
            String json = new Gson().toJson(shareAdapter.cachedSelections);
            AppPrefs.INSTANCE.putString("share_lottery_cache", json);
        }
    }

    @Override
    public final void onResume() {
        try {
            super.onResume();
            AppPrefs settings = AppPrefs.INSTANCE;
            String newStations = settings.preferences.getString("_station_helper_pf_", "");

            // rebuild from the cached response when the station selection changed
            if ((!ViewUtils2.equalsNullSafe(this.lastStations, newStations) || TextUtils.isEmpty(newStations)
                    || TextUtils.isEmpty(this.lastStations)) && !this.skipRefresh) {
                String[] paths = {"v6/lotterynums/latest/all"};
                String cache = CacheUtils.readCache(this, UrlBuilder.build(paths));
                // With no cached text the caches are not cleared, so the list below is built from
                // whatever LotteryCache.itemsByCategory already holds.
                if (!TextUtils.isEmpty(cache)) {
                    LotteryCache.entries.clear();
                    LotteryCache.itemsByCategory.clear();
                    // new JSONObject throws a checked JSONException on malformed text; the
                    // surrounding catch rethrows it unchanged.
                    HashMap map = JsonReplyParsers.parseRegionLotteries(new JSONObject(cache), LotteryCache.configs);

                    Iterator iterator = this.tabs.iterator();
                    while (iterator.hasNext()) {
                        TitledList category = (TitledList) iterator.next();
                        String title = category.title;
                        // A tab keeps its previous items when the map has no entry for its title,
                        // and those old items are still stored for tabs other than "shoucang".
                        if (map.get(title) != null) {
                            category.items = toLotteryItems((ArrayList) map.get(title));
                        }
                        if (!title.equals("shoucang")) {
                            LotteryCache.itemsByCategory.put(title, category.items);
                        }
                    }
                }

                HashMap itemsByCategory = LotteryCache.itemsByCategory;
                // Whether the "quanguo" key exists decides between the filtered list and the
                // no-data state.
                if (itemsByCategory != null && itemsByCategory.get("quanguo") != null) {
                    ArrayList displayItems = this.displayItems;
                    if (displayItems != null) {
                        displayItems.clear();
                    }
                    if (displayItems != null) {
                        // filterSelectedItems also updates lastStations, so the next onResume
                        // compares against the value read here.
                        displayItems.addAll(this.filterSelectedItems());
                    }

                    ShareLotteryAdapter adapter = this.adapter;
                    if (adapter != null) {
                        adapter.loadSelectionCache();
                    }
                    LotteryCodecHolder binding = this.binding;
                    if (binding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((XRecyclerListWithLoadingView) binding.loadingView).showRecyclerList();
                } else {
                    LotteryCodecHolder binding = this.binding;
                    if (binding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((XRecyclerListWithLoadingView) binding.loadingView).getStatusLayout().getViewStatusManager().showNoData("");
                }

                ShareLotteryAdapter adapter = this.adapter;
                if (adapter != null && !adapter.rebuildSelectionCache()) {
                    settings.putString("share_lottery_cache", new Gson().toJson(adapter.cachedSelections));
                }
            }

            // Cleared on every resume, so only the first resume after onCreate is skipped.
            this.skipRefresh = false;
        } catch (Throwable thrown) {
            // sneakyThrow lets any Throwable, checked ones included, leave onResume without a
            // throws clause.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onSuccess(int funId, Object response, Object object) {
        dismissLoading();
        LotteryCache.entries.clear();
        LotteryCache.itemsByCategory.clear();
        HashMap result = LotteryCache.resultsByCategory;

        Iterator iterator = this.tabs.iterator();
        while (iterator.hasNext()) {
            TitledList category = (TitledList) iterator.next();
            String region = category.title;
            ArrayList lotterys = (ArrayList) result.get(region);
            if (lotterys != null) {
                category.items = toLotteryItems(lotterys);
            }
            if (!region.equals("shoucang")) {
                LotteryCache.itemsByCategory.put(region, category.items);
            }
        }

        HashMap itemsByCategory = LotteryCache.itemsByCategory;
        if (itemsByCategory != null && itemsByCategory.get("quanguo") != null) {
            ArrayList displayItems = this.displayItems;
            if (displayItems != null) {
                displayItems.clear();
            }
            if (displayItems != null) {
                displayItems.addAll(this.filterSelectedItems());
            }

            ShareLotteryAdapter adapter = this.adapter;
            if (adapter != null) {
                adapter.loadSelectionCache();
            }

            LotteryCodecHolder binding = this.binding;
            if (binding == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((XRecyclerListWithLoadingView) binding.loadingView).showRecyclerList();
            return;
        }

        LotteryCodecHolder binding = this.binding;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((XRecyclerListWithLoadingView) binding.loadingView).getStatusLayout().getViewStatusManager().showNoData("");
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as is; the
        // RuntimeException return type lets callers write throw sneakyThrow(...) to end the
        // method.
        throw (T) thrown;
    }
}
