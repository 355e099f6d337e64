/*
 * Shows one page of a prediction ranking as a paged list, narrowed by a charge filter and a
 * publish filter whose choices persist per lottery, prediction and rank type. onCreateView reads
 * the query from the arguments and restores the stored filter indexes. requestData and refreshData
 * then call MasterApi.getRankList with the chosen filter values, the last loaded rank as a cursor
 * and a page size of 20. Replies arrive in onSuccess or onError, which parse rows into dataList,
 * advance lastRank and switch between the list, its footer tips and the status layout. Header
 * buttons finish the activity, drop down a filter popup or open an introduction page.
 */
package unnamed;

import androidx.recyclerview.widget.DividerItemDecoration;
import kotlin.collections.CollectionsKt;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelmebex.common.widget.CommonViewStatusLayout;
import com.pelmebex.common.widget.XRecyclerViewWithTips;
import com.pelmebex.common.widget.xrecyclerview.XRecyclerView;
import com.pelmebex.core.R;
import com.pelmebex.core.domain.UserInfo;
import com.pelmebex.core.util.SysInfo;
import com.pelmebex.rank.PredictioPopup;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class FilteredRankDetailFragment extends SpecFragment
    implements android.view.View.OnClickListener, RequestCallback
{

    public FilteredRankDetailFragment()
    {
        // Each filter list starts with entry 0 selected, matching the default chargeIndex and
        // publishIndex of 0. The stored indexes read in onCreateView are checked against these
        // sizes, 3 for charge and 2 for publish.
        chargeOptions = new TypedArrayList((byte)10);
        chargeOptions.add(0, new OptionItem(0, "all", "\u6536\u8D39+\u514D\u8D39", true));
        chargeOptions.add(1, new OptionItem(1, "paid", "\u6536\u8D39", false));
        chargeOptions.add(2, new OptionItem(2, "free", "\u514D\u8D39", false));
        publishOptions = new TypedArrayList((byte)11);
        publishOptions.add(0, new PublishOption(0, 0, "\u672A\u53D1\u53F7+\u5DF2\u53D1\u53F7", true));
        publishOptions.add(1, new PublishOption(1, 1, "\u5DF2\u53D1\u53F7", false));
        // Rows asked for per request, sent together with lastRank on each getRankList call.
        pageSize = 20;
        dataList = new ArrayList();
        // updateLoadState does nothing while this is false, and it is false after construction and
        // after each refreshData.
        loading = false;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        View view = layoutinflater.inflate(R.layout.predictionrankgrid_detail_layout, viewgroup, false);
        // getArguments() must be non-null. These four keys set what the list shows and, with the
        // package name, the preference key suffix.
        lotteryKey = getArguments().getString("lottery_key");
        predictId = getArguments().getInt("predict_id");
        rankType = getArguments().getInt("rank_type");
        subTitle = getArguments().getString("sub_title");
        // Combines rank type, package name, lottery key and prediction id, so each such
        // combination keeps its own stored filter choices under the "charge" and "publish"
        // prefixes.
        prefSuffix = StringHelper.appendIntAndString(rankType, (new StringBuilder()).append(SysInfo.packageName).append(lotteryKey).append(predictId).toString(), "PREDICTIONRANKGRIDDETAILFRAGMENT");
        int i = CacheStore.getInt(getActivity(), (new StringBuilder("charge")).append(prefSuffix).toString());
        int j = CacheStore.getInt(getActivity(), (new StringBuilder("publish")).append(prefSuffix).toString());
        // Only indexes from 1 to size-1 are taken; a stored 0, a negative or a too large value
        // keeps the default 0. Example: a stored charge index of 2 selects the third option, while
        // 3 is ignored because there are only three.
        if (i > 0 && i < chargeOptions.size())
        {
            chargeIndex = i;
        }
        if (j > 0 && j < publishOptions.size())
        {
            publishIndex = j;
        }
        // Marks the chosen entries selected and writes both indexes back before the adapters and
        // popups below read the lists.
        syncOptionSelection();
        // Rank types 0 and 1 each get their own header title; any other type keeps the layout's
        // title.
        if (rankType == 0)
        {
            AppUtils.setTextById(R.id.page_header_title, "\u5F53\u524D\u6392\u884C", view);
        } else
        if (rankType == 1)
        {
            AppUtils.setTextById(R.id.page_header_title, "\u5F53\u524D\u6700\u5927\u8FDE\u4E2D", view);
        }
        AppUtils.setClickListeners(view, this, R.id.back_btn, R.id.ll_predetail_charge, R.id.ll_predetail_pub, R.id.introduction);
        AppUtils.setTextById(R.id.page_header_title_dou_sub, subTitle, view);
        chargeText = (TextView)view.findViewById(R.id.charge_text);
        // The header shows the option's value field, while requestData sends its label field.
        chargeText.setText(((OptionItem)chargeOptions.get(chargeIndex)).value);
        publishText = (TextView)view.findViewById(R.id.publish_text);
        publishText.setText(((PublishOption)publishOptions.get(publishIndex)).label);
        recyclerWithTips = (XRecyclerViewWithTips)view.findViewById(R.id.xrecycle_list);
        statusLayout = (CommonViewStatusLayout)view.findViewById(R.id.empty_view);
        recyclerView = recyclerWithTips.getRecyclerView();
        adapter = new RankDetailAdapter(this, getActivity(), dataList);
        // 1 is DividerItemDecoration.VERTICAL, which draws a divider between stacked rows.
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // Pull-to-refresh and load-more events go through RefreshListener with this fragment.
        recyclerView.setLoadingListener(new RefreshListener(this));
        // Each popup is given its option adapter here, byte 0 for charge and 1 for publish.
        // onClick later drops the popup down under the pressed header item.
        chargePopup = new PredictioPopup(getActivity());
        chargeOptionAdapter = new OptionAdapter(this, getActivity(), chargeOptions, (byte)0);
        chargePopup.show(chargeOptionAdapter);
        publishPopup = new PredictioPopup(getActivity());
        publishOptionAdapter = new OptionAdapter(this, getActivity(), publishOptions, (byte)1);
        publishPopup.show(publishOptionAdapter);
        // When lastRank is still 0, as on first creation, this fetches the first page and the
        // status layout shows its loading state.
        requestData();
        return view;
    }

    @Override
    public final void onDestroyView()
    {
        super.onDestroyView();
    }

    public final void requestData()
    {
        // The full-screen loading state appears only for the first page (lastRank 0) while loading
        // is false; later pages skip it.
        if (lastRank == 0 && !loading)
        {
            statusLayout.showLoading();
        }
        MasterApi masterapi = MasterApi.instance;
        String s = lotteryKey;
        int i = rankType;
        int j = predictId;
        String chargeLabel = ((OptionItem)chargeOptions.get(chargeIndex)).label;
        int publishedOnly;
        // The publish filter is sent as 1 when the selected option has publishedOnly set, and as 0
        // otherwise.
        if (((PublishOption)publishOptions.get(publishIndex)).publishedOnly)
        {
            publishedOnly = 1;
        } else
        {
            publishedOnly = 0;
        }
        // lastRank acts as the page cursor; onSuccess moves it to the rank of the last row
        // received.
        masterapi.getRankList(this, s, i, j, chargeLabel, publishedOnly, lastRank, pageSize);
    }

    public final void refreshData()
    {
        // Resetting the cursor makes onSuccess clear dataList before adding the reply, so the list
        // is replaced rather than extended.
        lastRank = 0;
        // Re-applies the current indexes to the selected flags and stores them, so each refresh
        // persists the filters it uses.
        syncOptionSelection();
        loading = false;
        // lastRank is always 0 at this point, so only the started state decides.
        if (lastRank == 0 && getLifecycle().getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED))
        {
            // Uses the fragment's own showLoading, and only once the lifecycle is at least
            // STARTED.
            showLoading();
        }
        MasterApi masterapi = MasterApi.instance;
        String s = lotteryKey;
        int i = rankType;
        int j = predictId;
        String chargeLabel = ((OptionItem)chargeOptions.get(chargeIndex)).label;
        int publishedOnly;
        if (((PublishOption)publishOptions.get(publishIndex)).publishedOnly)
        {
            publishedOnly = 1;
        } else
        {
            publishedOnly = 0;
        }
        masterapi.getRankList(this, s, i, j, chargeLabel, publishedOnly, lastRank, pageSize);
    }

    public final void syncOptionSelection()
    {
        // Clears every flag and then sets only the one at the index, so each list ends with
        // exactly one selected entry. An index outside the list makes get throw.
        for (int i = 0; i < chargeOptions.size(); i++)
        {
            ((OptionItem)chargeOptions.get(i)).selected = false;
        }

        ((OptionItem)chargeOptions.get(chargeIndex)).selected = true;
        FragmentActivity activity = getActivity();
        int j = chargeIndex;
        String s = (new StringBuilder("charge")).append(prefSuffix).toString();
        // saveInt takes the value before the key, while onCreateView's getInt takes only the key.
        CacheStore.saveInt(activity, j, s);
        for (int k = 0; k < publishOptions.size(); k++)
        {
            ((PublishOption)publishOptions.get(k)).selected = false;
        }

        ((PublishOption)publishOptions.get(publishIndex)).selected = true;
        activity = getActivity();
        int l = publishIndex;
        String s1 = (new StringBuilder("publish")).append(prefSuffix).toString();
        CacheStore.saveInt(activity, l, s1);
    }

    public final void updateEmptyView(boolean flag)
    {
        // flag is true after a successful reply and false after an error. Only an empty dataList
        // swaps the list for the status layout; when rows exist the list stays visible, even after
        // a failed load-more.
        if (dataList.size() <= 0)
        {
            recyclerWithTips.setVisibility(View.GONE);
            statusLayout.setVisibility(View.VISIBLE);
            CommonViewStatusLayout commonviewstatuslayout = statusLayout;
            if (flag)
            {
                // A successful but empty reply shows the status layout's error text with an empty
                // string.
                commonviewstatuslayout.showErrorText("");
            } else
            {
                // After a failure with nothing shown, tapping the status layout retries through
                // RefreshListener. With a network it shows the loading indicator; without one it
                // shows its content view.
                commonviewstatuslayout.setOnClickToRetry(new RefreshListener(this));
                if (AppUtils.isNetworkAvailable())
                {
                    statusLayout.setLoadingVisible(true);
                } else
                {
                    statusLayout.showContent();
                }
            }
            return;
        } else
        {
            recyclerWithTips.setVisibility(View.VISIBLE);
            statusLayout.setVisibility(View.GONE);
            return;
        }
    }

    public final void updateLoadState(boolean flag)
    {
        // Acts only while loading is true. It then ends the refresh indicator and picks a tip:
        // NONE after success, SERVER_ERROR after a failure with a network, WIFI_ERROR after a
        // failure without one.
        if (loading)
        {
            recyclerView.refreshComplete();
            if (flag)
            {
                recyclerWithTips.showTip(LoadState.NONE, "");
                return;
            }
            if (AppUtils.isNetworkAvailable())
            {
                recyclerWithTips.showTip(LoadState.SERVER_ERROR, "");
                return;
            } else
            {
                recyclerWithTips.showTip(LoadState.WIFI_ERROR, "");
                return;
            }
        } else
        {
            return;
        }
    }

    @Override
    public void onClick(View view)
    {
        int i = view.getId();
        if (i == R.id.back_btn)
        {
            getActivity().finish();
            return;
        }
        if (i == R.id.ll_predetail_charge)
        {
            chargePopup.popup.showAsDropDown(view);
            return;
        }
        if (i == R.id.ll_predetail_pub)
        {
            publishPopup.popup.showAsDropDown(view);
            return;
        }
        if (i == R.id.introduction)
        {
            String path;
            // Rank type 0 opens the current-rank page; every other type, not only 1, opens the
            // max-continuous-hit page.
            if (rankType == 0)
            {
                path = "/html/rank_nowrank";
            } else
            {
                path = "/html/rank_maxcontinuehit";
            }
            AppUtils.openWebFragment(getActivity(), path);
        }
    }

    @Override
    public final boolean onError(int id, Object result, Object extras)
    {
        // Stops both the load-more and refresh indicators before updating the tip and empty view
        // with false, then leaves the return value to SpecFragment.
        dismissLoading();
        recyclerView.loadMoreComplete();
        recyclerView.refreshComplete();
        updateLoadState(false);
        updateEmptyView(false);
        return super.onError(id, result, extras);
    }

    @Override
    public final void onSuccess(int id, Object result, Object extras)
    {
        recyclerView.refreshComplete();
        // A reply for lastRank 0 is a first page, so earlier rows are dropped; later pages are
        // appended.
        if (lastRank == 0)
        {
            dataList.clear();
        }
        JSONObject jsonobject = (JSONObject)result;
        ArrayList arraylist = new ArrayList();
        // A missing or non-array data field yields no rows, which is handled below as the end of
        // the list.
        JSONArray jsonarray = jsonobject.optJSONArray("data");
        if (jsonarray != null)
        {
            for (int j = 0; j < jsonarray.length(); j++)
            {
                JSONObject item = jsonarray.optJSONObject(j);
                ProfileCard profilecard = new ProfileCard();
                // Each row maps max_m, n_in_m, rank, rank_change and review_count into the card.
                // rank goes to level, which becomes the paging cursor.
                profilecard.title = item.optString("max_m");
                profilecard.subtitle = item.optString("n_in_m");
                profilecard.level = item.optInt("rank");
                profilecard.score = item.optInt("rank_change");
                profilecard.avatarUrl = item.optString("review_count");
                item.optString("views", "");
                item.optString("orders", "");
                profilecard.user = UserInfo.parse(item.optJSONObject("user"));
                arraylist.add(profilecard);
            }

        }
        dataList.addAll(arraylist);
        // Example: a page whose last row has rank 40 sets lastRank to 40, and the next getRankList
        // call sends 40. An empty page keeps lastRank and stops further loading with
        // setNoMore(true).
        if (arraylist.size() > 0)
        {
            lastRank = ((ProfileCard)CollectionsKt.last(arraylist)).level;
            recyclerView.loadMoreComplete();
        } else
        {
            recyclerView.setNoMore(true);
        }
        // After a non-empty page this gives the same cursor as above. After an empty first page
        // dataList is empty, so lastRank stays 0 and the next request again asks for the first
        // page.
        if (dataList.size() > 0)
        {
            lastRank = ((ProfileCard)CollectionsKt.last(dataList)).level;
        }
        // true marks success for both view updates. The adapter learns of the new rows before the
        // loading overlay is dismissed.
        updateLoadState(true);
        updateEmptyView(true);
        adapter.notifyDataSetChanged();
        dismissLoading();
    }

    public RankDetailAdapter adapter;
    public TextView chargeText;
    public PredictioPopup chargePopup;
    public OptionAdapter chargeOptionAdapter;
    public final TypedArrayList chargeOptions;
    /**
     * Index into chargeOptions, restored from preferences in onCreateView and written back by
     * syncOptionSelection.
     */
    public int chargeIndex;
    public final ArrayList dataList;
    public boolean loading;
    /**
     * Rank of the last loaded row. 0 means no page has loaded yet, so it also serves as the
     * first-page flag in requestData and onSuccess.
     */
    public int lastRank;
    public String lotteryKey;
    public final byte pageSize;
    public int predictId;
    public String prefSuffix;
    public TextView publishText;
    public PredictioPopup publishPopup;
    public OptionAdapter publishOptionAdapter;
    public final TypedArrayList publishOptions;
    /**
     * Index into publishOptions, restored and persisted the same way as chargeIndex.
     */
    public int publishIndex;
    public XRecyclerViewWithTips recyclerWithTips;
    public XRecyclerView recyclerView;
    public int rankType;
    public CommonViewStatusLayout statusLayout;
    public String subTitle;
}
