/*
 * Search screen for masters. onCreateView sets up three lists (search results, search history and
 * hot masters), loads the user's comma-joined history from CacheStore and requests the hot list
 * with request code 2. submitSearch stores the keyword in history, resets page to 0 and calls
 * searchMaster with this fragment as callback. onSuccess fills the results for code 1 and the hot
 * list for code 2, and updateViewVisibility switches between the hot, empty and results views.
 * Tapping history_tv deletes the stored history and hides the history views.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelmebex.common.widget.xrecyclerview.XRecyclerView;
import com.pelmebex.core.R$drawable;
import com.pelmebex.core.R$id;
import com.pelmebex.core.R$layout;
import com.pelmebex.login.UserManager;
import com.pelmebex.rank.User;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchFragment extends SpecFragment implements View.OnClickListener, RequestCallback {
    public TextView historyClearView;
    public SearchHistoryAdapter historyAdapter;
    public XRecyclerView historyList;
    /**
     * History keywords in stored order, oldest first; submitSearch keeps it to at most 20 entries.
     */
    public ArrayList historyItems;
    /**
     * Comma-joined form of historyItems with a trailing comma, saved under the user id followed by
     * "searchHistory".
     */
    public String historyText;
    /**
     * Given to the history adapter as its listener; the results list gets a separate TickListener
     * instance.
     */
    public final TickListener loadingListener;
    public String lastKeyword;
    public SearchHistoryAdapter hotAdapter;
    public LinearLayout emptyLayout;
    public MyListAdapter resultsAdapter;
    public NestedScrollView hotScrollView;
    public XRecyclerView hotList;
    public ArrayList hotItems;
    public EditText searchInput;
    public ArrayList searchResults;
    public View headerLayout;
    public View rootView;
    public XRecyclerView searchResultsList;
    /**
     * Results page; while it is 0, onSuccess replaces the results instead of appending.
     * submitSearch sets it back to 0.
     */
    public int page = 0;

    public SearchFragment() {
        this.loadingListener = new TickListener(this);
    }

    /**
     * Appends each item and then a comma, so ["a","b"] gives "a,b," and an empty list gives "".
     * Every item must be a String or the cast throws.
     */
    public static String joinWithComma(ArrayList arrayList) {
        String currentString = "";
        for (int index = 0; index < arrayList.size(); ++index) {
            currentString = ("" + currentString + (String) arrayList.get(index) + ",");
        }
        return currentString;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        this.rootView = inflater.inflate(R$layout.fragment_search, container, false);
        AppUtils.setClickListeners(this.rootView, this, R$id.search);
        this.hotItems = new ArrayList();
        this.historyItems = new ArrayList();
        this.searchResults = new ArrayList();
        View view = this.rootView;

        this.headerLayout = view.findViewById(R$id.header_layout);
        this.searchResultsList = (XRecyclerView) view.findViewById(R$id.search_results_list);
        XRecyclerView xRecyclerView = this.searchResultsList;

        xRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        XRecyclerView xRecyclerView2 = this.searchResultsList;
        xRecyclerView2.setPullRefreshEnabled(false);
        xRecyclerView2.setLoadingMoreEnabled(true);
        xRecyclerView2.setLoadingMoreProgressStyle(-1);
        xRecyclerView2.setHomeStyle(true);
        MyListAdapter p = new MyListAdapter(getActivity(), this.searchResults);
        this.resultsAdapter = p;
        this.searchResultsList.setAdapter(p);
        XRecyclerView resultsList = this.searchResultsList;
        resultsList.setLoadingListener(new TickListener(this));
        this.hotScrollView = (NestedScrollView) view.findViewById(R$id.scroll_hot);
        this.emptyLayout = (LinearLayout) view.findViewById(R$id.ll_empty);
        this.historyClearView = (TextView) view.findViewById(R$id.history_tv);
        this.historyClearView.setOnClickListener(this);
        XRecyclerView xRecyclerView5 = this.historyList = (XRecyclerView) view.findViewById(R$id.history_list);
        xRecyclerView5.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.historyList.addItemDecoration(new DividerDecoration((Context) getActivity(), R$drawable.recycler_divider));
        this.historyList.setLoadingMoreEnabled(false);
        this.historyList.setPullRefreshEnabled(false);
        this.historyList.setHomeStyle(true);
        this.historyList.setNestedScrollingEnabled(false);
        SearchHistoryAdapter hisAdp = new SearchHistoryAdapter(getActivity(), this.historyItems, (byte) 0);
        // The adapter fields are set again here after construction; the history adapter also gets
        // loadingListener, which the hot adapter below does not.
        hisAdp.items = historyItems;
        hisAdp.context = getActivity();
        hisAdp.listener = loadingListener;
        this.historyAdapter = hisAdp;
        this.historyList.setAdapter(this.historyAdapter);
        XRecyclerView xRecyclerView8 = this.hotList = (XRecyclerView) view.findViewById(R$id.hot_list);
        xRecyclerView8.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        XRecyclerView xRecyclerView9 = this.hotList;
        // The spacing is set to the number of header views the hot list has at this point.
        SpacingItemDecoration spacingItemDecoration = new SpacingItemDecoration((byte) 0);
        int i = this.hotList.getmHeaderViews().size();
        spacingItemDecoration.spacing = i;
        xRecyclerView9.addItemDecoration(spacingItemDecoration);
        this.hotList.setLoadingMoreEnabled(false);
        this.hotList.setPullRefreshEnabled(false);
        this.hotList.setHomeStyle(true);
        this.hotList.setNestedScrollingEnabled(false);
        SearchHistoryAdapter hotList2 = new SearchHistoryAdapter(getActivity(), this.hotItems, (byte) 0);
        hotList2.items = hotItems;
        hotList2.context = getActivity();
        this.hotAdapter = hotList2;
        this.hotList.setAdapter(this.hotAdapter);
        this.searchInput = (EditText) view.findViewById(R$id.content_input);
        TextView textView = (TextView) view.findViewById(R$id.search);
        this.searchInput.requestFocus();
        // Type 8 brings the hot view back whenever the input becomes empty.
        this.searchInput.addTextChangedListener(new TextWatcherDispatcher(this, (byte) 8));
        this.searchInput.setOnEditorActionListener(new EditorActionHandler(this, (byte) 0));

        // This key must match the one submitSearch saves under, so each user keeps a separate
        // history.
        String s = CacheStore.getString(getActivity(), UserManager.getInstance().getUser().id + "searchHistory");
        this.historyText = s;
        if (!TextUtils.isEmpty(s)) {
            // split drops the trailing empty piece that joinWithComma leaves, so "a,b," yields two
            // items, not three.
            String[] strs = this.historyText.split(",");
            for (int i2 = 0; i2 < strs.length; ++i2) {
                this.historyItems.add(strs[i2]);
            }
        }
        int n = this.historyItems.size();
        XRecyclerView xRecyclerView11 = this.historyList;
        TextView textView2;
        // History views show only when at least one saved keyword was loaded.
        if (n > 0) {
            xRecyclerView11.setVisibility(View.VISIBLE);
            textView2 = this.historyClearView;
            textView2.setVisibility(View.VISIBLE);
        } else {
            xRecyclerView11.setVisibility(View.GONE);
            textView2 = this.historyClearView;
            textView2.setVisibility(View.GONE);
        }
        // The loading indicator stays up until onSuccess or onError dismisses it.
        this.showLoading();
        MasterApi apiClient = MasterApi.instance;
        String[] strArray = {"/v6/rank/masterhot"};
        String apiurl2 = UrlBuilder.build(strArray);
        ApiRequest reqPrm = new ApiRequest();
        // Code 2 sends this response to the hot-list branch of onSuccess.
        reqPrm.requestCode = 2;
        reqPrm.url = apiurl2;
        reqPrm.cacheable = false;
        reqPrm.callback = this;
        apiClient.makeRequest(reqPrm);
        return this.rootView;
    }

    @Override
    public final void onSuccess(int n, Object object, Object object2) {
        this.dismissLoading();
        if (n == 1) {
            ArrayList masters = new ArrayList();
            try {
                JSONObject jSONObject = (JSONObject) object;
                JSONArray jSONArray = jSONObject.getJSONArray("data");
                for (int j = 0; j < jSONArray.length(); ++j) {
                    // ConfigInfo fields hold other data here: description holds the icon, type the
                    // id, width the view count and height the favourite count, and a missing
                    // number becomes 0. A JSON error stops parsing but keeps the entries read
                    // before it.
                    ConfigInfo configInfo = new ConfigInfo();
                    JSONObject jsonobject = jSONArray.getJSONObject(j);
                    configInfo.description = jsonobject.optString("master_icon");
                    configInfo.name = jsonobject.optString("master_name");
                    configInfo.type = jsonobject.optInt("master_id", 0);
                    configInfo.width = jsonobject.optInt("views", 0);
                    configInfo.height = jsonobject.optInt("favs", 0);
                    masters.add(configInfo);
                }
            } catch (JSONException jSONException) {
                jSONException.printStackTrace();
            }
            // Page 0 replaces the results; later pages append to them.
            if (this.page == 0) {
                this.searchResults.clear();
            }
            this.searchResults.addAll(masters);
            ArrayList arrayList4 = this.searchResults;
            if (arrayList4.size() > 0) {
                this.resultsAdapter.notifyDataSetChanged();
                // A page of 20 or more ends loading. A shorter page marks the end only once the total
                // reaches 8. For example, 15 new items making 35 in all mark the end, while 5 new
                // items making 5 in all only end loading.
                if (masters.size() < 20) {
                    if (this.searchResults.size() < 8) {
                        this.searchResultsList.loadMoreComplete();
                    } else {
                        this.searchResultsList.setNoMore(true);
                    }
                } else {
                    this.searchResultsList.loadMoreComplete();
                }
                this.updateViewVisibility(false, false, true);
            } else {
                // An empty total shows the empty layout and hides both the hot view and the
                // results.
                updateViewVisibility(false, true, false);
            }
        }
        else if (n == 2) {
            // The hot list is replaced as a whole, and on a JSON error it keeps only the entries
            // parsed before the error.
            ArrayList arrayList3 = this.hotItems;
            arrayList3.clear();
            ArrayList arrayList4 = this.hotItems;

            ArrayList hotMasters = new ArrayList();
            try {
                JSONObject jSONObject2 = (JSONObject) object;
                JSONArray jSONArray2 = jSONObject2.getJSONArray("data");
                for (int k = 0; k < jSONArray2.length(); k++) {
                    User user = new User();
                    JSONObject master = jSONArray2.getJSONObject(k);
                    user.icon = master.optString("master_icon");
                    user.name = master.optString("master_name");
                    user.id = master.optString("master_id");
                    hotMasters.add(user);
                }
            } catch (JSONException jSONException) {
                jSONException.printStackTrace();
            }
            arrayList4.addAll(hotMasters);
            this.hotAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final boolean onError(int n, Object msg, Object extras) {
        // Loading is dismissed before the shared error handling runs.
        this.dismissLoading();
        return super.onError(n, msg, extras);
    }

    /**
     * Blank or whitespace-only input shows a toast and sends nothing. A keyword already in history
     * is neither added again nor moved. A new one is appended, the oldest entry is dropped once
     * there are 20, and the rejoined list is saved and shown.
     */
    public final void submitSearch() {
        this.headerLayout.setFocusable(true);
        this.headerLayout.setFocusableInTouchMode(true);
        String keyword = this.searchInput.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            AppUtils.showToastSafe("请输入您要搜索的专家关键字！", getContext());
            return;
        }
        int index = 0;
        while (true) {
            int historyCount = this.historyItems.size();
            if (index >= historyCount) {
                this.historyText = this.historyText + keyword + ",";
                // Keeps at most 20 entries, dropping the oldest.
                if (this.historyItems.size() >= 20) {
                    this.historyItems.remove(0);
                }
                this.historyItems.add(keyword);
                // historyText is rebuilt from the list, so the append above never reaches storage.
                this.historyText = SearchFragment.joinWithComma(this.historyItems);
                String userId = UserManager.getInstance().getUser().id;
                CacheStore.saveString(getActivity(), ("" + userId + "searchHistory"), this.historyText);
                this.historyAdapter.notifyDataSetChanged();
                break;
            } else {
                if (keyword.equals(this.historyItems.get(index))) {
                    break;
                } else {
                    ++index;
                }
            }
        }
        this.page = 0;
        this.lastKeyword = keyword;

        MasterApi apiClient = MasterApi.instance;
        int n = 0;
        // searchMaster gets this fragment as its callback, so its reply comes back through
        // onSuccess or onError.
        apiClient.searchMaster(n, this, keyword);
        this.showLoading();
    }

    /**
     * showHot shows the hot view and, when there is history, the history views. showEmpty shows the empty
     * layout and showResults the results. History views are never hidden here.
     */
    public final void updateViewVisibility(boolean showHot, boolean showEmpty, boolean showResults) {
        // The hot view follows showHot alone, while the history views are only turned on here,
        // never off.
        NestedScrollView view = this.hotScrollView;
        if (showHot) {
            view.setVisibility(View.VISIBLE);
            if (this.historyItems.size() > 0) {
                this.historyClearView.setVisibility(View.VISIBLE);
                this.historyList.setVisibility(View.VISIBLE);
                this.historyAdapter.notifyDataSetChanged();
            }
        } else {
            view.setVisibility(View.GONE);
        }
        LinearLayout linearLayout = this.emptyLayout;
        if (showEmpty) {
            linearLayout.setVisibility(View.VISIBLE);
        } else {
            linearLayout.setVisibility(View.GONE);
        }
        XRecyclerView xRecyclerView = this.searchResultsList;
        if (showResults){
            xRecyclerView.setVisibility(View.VISIBLE);
        } else {
            xRecyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // The search button submits. history_tv clears the saved history for the current user.
        int viewId = v.getId();
        if (viewId == R$id.search) {
            this.submitSearch();
            return;
        }
        if (viewId == R$id.history_tv) {
            FragmentActivity activity = getActivity();
            String historyKey = ("" + UserManager.getInstance().getUser().id + "searchHistory");
            // The key removed here is the same user-id key that onCreateView reads and
            // submitSearch saves.
            SharedPreferences sharedPreferences = activity.getSharedPreferences("cache", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.remove(historyKey);
            edit.apply();
            edit.commit();
            // historyText is not reset because submitSearch rebuilds it from historyItems before
            // saving.
            this.historyItems.clear();
            this.historyList.setVisibility(View.GONE);
            this.historyClearView.setVisibility(View.GONE);
        }
    }
}
