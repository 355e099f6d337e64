/*
 * Shows one master's predictions for one lottery. startPredictionDetail packs the arguments into a
 * FragmentSpec, and onCreateView reads the same keys back. onCreateView then builds the category
 * tabs, requests recent predictions and, for a signed-in user, the favourite status, and records
 * the master in the recent-preview database. Every reply comes back through onSuccess, which
 * switches on the request id. Id 1 fills the header and builds the pager once, 3 opens the numbers
 * page or a purchase screen whose result returns through onActivityResult, and 4 and 5 update the
 * favourite icon. Static helpers colour predicted numbers in a row of number views.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.pelmebex.common.trend.TrendUtil;
import com.pelmebex.core.R;
import com.pelmebex.core.database.RecentPreviewDbManager;
import com.pelmebex.core.domain.User;
import com.pelmebex.core.util.SysInfo;
import com.pelmebex.core.view.HeadPortraitView;
import com.pelmebex.core.view.WrapLinearLayout;
import com.pelmebex.login.LoginActivity;
import com.pelmebex.login.UserManager;
import com.pelmebex.rank.dom.RelationEntry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

import mango.common.a.FragmentSpec;
import mango.common.a.HostActivity;

public class MasterPredictionFragment extends SpecFragment implements View.OnClickListener,
        RequestCallback {

    /**
     * Created in registerDBMaster; its connection is closed in onDestroy.
     */
    public RecentPreviewDbManager recentPreviewDbManager;
    public String lotteryKey;
    public String masterId;
    /**
     * Starts empty; a request-1 reply replaces it, and it then feeds toasts, the purchase
     * parameters and the numbers page.
     */
    public String issue;
    public String category;
    public String userViews;
    public String userIconUrl;
    public String userName;
    public String tags;
    public int vtag;
    public View rootView;
    public ViewPager pager;
    /**
     * Read only by sharePrediction, which takes the title of the second entry as the issue.
     */
    public ArrayList<OrderDetail> issueItems;
    public boolean userFree;
    public boolean userReady;
    /**
     * Guards the pager setup in onSuccess, so later request-1 replies reuse the existing adapter.
     */
    public boolean pagerInitialized = false;
    public final ArrayList lotteryItems = new ArrayList<>();

    public UserManager userManager;
    public FavoriteRequest favoriteRequest;

    {
        // Defaults that apply until onCreateView overwrites them from the arguments.
        issue = "";
        userFree = true;
        userReady = false;
        vtag = 0;
    }

    /**
     * Always sends an empty issue and a false ready flag, so the real values for both arrive later
     * in a request-1 reply.
     */
    public static final void startPredictionDetail(Context hostContext, String lotteryKey, String masterId, boolean isFree, String userName,
                                                   String userViews, String userIconUrl, String category, String tags, int vtag) {
        FragmentSpec fs = new FragmentSpec(MasterPredictionFragment.class.getName(), null);
        fs.putString("__k_pdf_0112__", lotteryKey);
        fs.putString("__k_pdf_issue__", "");
        fs.putString("__k_mui_0112__", masterId);
        fs.putString("__k_user_name__", userName);
        fs.putBoolean("__k_user_free__", isFree);
        fs.putBoolean("__k_user_ready__", false);
        fs.putString("__k_user_icon_url__", userIconUrl);
        fs.putString("__k_user_views__", userViews);
        fs.putString("__k_usi_id__", category);
        fs.putString("TAGS", tags);
        // This putInt takes the value first and the key second, the reverse of the putString calls
        // above.
        fs.putInt(vtag, "VTAG");
        HostActivity.startFragmentSpec(hostContext, fs);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_prediction_detail2, container, false);
        final Bundle sa = getArguments();
        // Without a lottery key there is nothing to show, so the host activity is finished and no
        // view is returned.
        if (sa != null && sa.getString("__k_pdf_0112__") != null) {
            lotteryKey = sa.getString("__k_pdf_0112__");
            AnalyticsUtil.logEvent("predict_detail_open", "lottery", String.valueOf(lotteryKey));
            String displayName = TrendUtil.getDisplayName(lotteryKey);
            String spec_title = displayName + " - " + "大师预测详情";

            applySpecTitle(spec_title, rootView);
            // Bundle.getString returns null for a missing key rather than throwing, so these
            // fallbacks apply only if reading the bundle throws.
            try {
                issue = sa.getString("__k_pdf_issue__");
            } catch (Exception e) {
                issue = "";
            }
            masterId = sa.getString("__k_mui_0112__");
            try {
                userViews = sa.getString("__k_user_views__");
            } catch (Exception e) {
                userViews = "0";
            }
            try {
                userIconUrl = sa.getString("__k_user_icon_url__");
            } catch (Exception e) {
                userIconUrl = "";
            }
            try {
                userName = sa.getString("__k_user_name__");
            } catch (Exception e) {
                userName = "";
            }
            userFree = sa.getBoolean("__k_user_free__", true);
            userReady = sa.getBoolean("__k_user_ready__", false);
            category = sa.getString("__k_usi_id__");
            try {
                tags = sa.getString("TAGS");
            } catch (Exception e) {
                tags = "";
            }
            // Defaults to 0; together with userFree false, this makes onSuccess show the paid
            // badge.
            vtag = getArguments().getInt("VTAG", 0);

            // Without a category, fall back to the first item of the first group
            if (category.equals("")) {
                Iterator iterator = LotteryCategoryUtil.getSortedGroups(lotteryKey).iterator();
                if (iterator.hasNext()) {
                    NamedEntry group = (NamedEntry) iterator.next();
                    // The category becomes the sortKey of the first group's first item, so that
                    // item's tab is highlighted by scrollToCurrentItem.
                    category = ((NamedSortableItem) LotteryCategoryUtil.getSortedItemsByCategory(lotteryKey, group.name).get(0)).sortKey;
                }
            }

            AppUtils.setClickListeners(rootView, this, R.id.view_nums_btn);
            AppUtils.setClickListeners(rootView, this, R.id.iv_wechat);
            AppUtils.setClickListeners(rootView, this, R.id.iv_qq);
            AppUtils.setClickListeners(rootView, this, R.id.iv_circle_friend);

            // Loads the cache when this lottery has no entry; the cast on the next line relies on
            // the load adding it.
            if (LotteryCache.categoryMap.get(lotteryKey) == null) {
                LotteryCache.loadCache(getActivity());
            }
            HashMap itemsByKey = ((LotteryCategoryUtil) LotteryCache.categoryMap.get(lotteryKey)).itemsByKey;
            // The fragment itself is the callback, so the reply arrives in onSuccess.
            MasterApi.instance.getRecentPredictions(0, lotteryKey, masterId, category, this);

            userManager = UserManager.getInstance();
            // Status is only asked for a signed-in user. It is sent with id 4, matching the
            // onSuccess case that reads a RelationEntry.
            if (userManager.getUser() != null) {
                favoriteRequest = new FavoriteRequest(userManager);
                favoriteRequest.loadStatus(4, this, masterId);
            }
            AppUtils.setClickListeners(rootView, this, R.id.favs);

            // Runs after category is resolved, because the tab order and the highlight both depend
            // on it.
            scrollToCurrentItem(category);
            registerDBMaster();
            return rootView;
        }
        getActivity().finish();
        return null;
    }

    /**
     * Upserts this master into the recent-preview database. The name falls back to a placeholder
     * when empty, masterId is parsed into the index, the lottery key goes in url and the current
     * time in milliseconds goes in code. Integer.parseInt throws NumberFormatException when
     * masterId is null or not numeric.
     */
    private void registerDBMaster() {
        recentPreviewDbManager = new RecentPreviewDbManager(getActivity());
        DataBean databean = new DataBean();
        databean.name = TextUtils.isEmpty(userName) ? "(无名大神)" : userName;
        databean.index = Integer.parseInt(masterId);
        databean.url = lotteryKey;
        databean.code = String.valueOf(System.currentTimeMillis());
        databean.icon = userIconUrl;
        recentPreviewDbManager.upsert(databean);

    }

    @Override
    public final void onDestroy() {
        // The null check covers the early-finish path of onCreateView, where registerDBMaster
        // never ran.
        super.onDestroy();
        if (recentPreviewDbManager != null) {
            recentPreviewDbManager.mDBConn.close();
        }
    }

    /**
     * Request 0 is the purchase screen started in onSuccess case 3. On RESULT_OK the numbers
     * page opens with the same fields.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 0:
                // Any other result code leaves the fragment as it is.
                if (resultCode != Activity.RESULT_OK)break;
                PredictionDetailFragment.startPredictionDetail(PredictionNumbersFragment.class,getActivity(), lotteryKey, issue, masterId, userFree, userReady,
                        userName, userViews+"", userIconUrl, category, tags);
                break;
        }
    }

    /**
     * Builds a share title from the issue and a share URL carrying lotteryKey and masterId, then
     * shares to the platform named in LotteryTypes.pendingTag. onClick sets that tag just before
     * calling here. Nothing is shared when the key or the master id is empty.
     */
    public final void sharePrediction() {
        String issue = "";
        // Only size() > 1 decides here, since index 1 needs at least two entries; otherwise the
        // issue stays empty in the title.
        if (issueItems != null && issueItems.size() != 0 && issueItems.size() > 1)
            issue = issueItems.get(1).title;
        String title = TrendUtil.getDisplayName(lotteryKey) + "第" + issue + "期号大师预测";
        if (!TextUtils.isEmpty(lotteryKey) && !TextUtils.isEmpty(masterId)) {
            String url = UrlBuilder.instance.build(
                    String.format(Locale.CHINA, "v8/share/prediction?lottery_key=%s&master_id=%s&max_id=0&is_hit=0&packageName="+ SysInfo.packageName,lotteryKey,masterId));
            String subTitle = "3000位真实专家实时预测，命中率超高。";
            ShareContent shareContent = new ShareContent(title, subTitle, url);
            LotteryDialogs.shareToPlatform(getActivity(), shareContent, LotteryTypes.pendingTag);
        }

    }

    /**
     * Resets every tab to black text with no background. It expects each child to be a
     * LinearLayout whose first child is a TextView, the shape scrollToCurrentItem builds.
     */
    public final void resetTabColors(LinearLayout hori_scroll) {
        for (int i = 0; i < hori_scroll.getChildCount(); i++) {
            LinearLayout wtf = (LinearLayout) hori_scroll.getChildAt(i);
            TextView tx = (TextView) wtf.getChildAt(0);
            tx.setTextColor(getResources().getColor(R.color.black1));
            wtf.setBackgroundDrawable(null);
        }
    }

    /**
     * Colours the view at position when numbers[position] equals any predicted number: blue when
     * lotteryId is one of lotteryIds, red otherwise. Example: numbers {"03","07"}, position 1 and
     * predictions {"07"} mark child 1. If lotteryId is listed, the method returns after the blue
     * pass, so the red pass never runs.
     */
    public static void highlightNumbers(Context hostContext, WrapLinearLayout ll, int lotteryId, String[] numbers, int position, String[] predictionNums, int... lotteryIds) {
        for (int id : lotteryIds) {
            if (lotteryId == id) {
                for (String predicted : predictionNums) {
                    if (numbers[position].equals(predicted)) {
                        ((TextView) ll.getChildAt(position)).setTextColor(hostContext.getResources().getColor(R.color.blue1));
                        ((TextView) ll.getChildAt(position)).setBackgroundResource(R.drawable.bg_predict_blue);
                    }
                }
                return;
            }
        }
        for (String predicted : predictionNums) {
            if (numbers[position].equals(predicted)) {
                ((TextView) ll.getChildAt(position)).setTextColor(hostContext.getResources().getColor(R.color.red1));
                ((TextView) ll.getChildAt(position)).setBackgroundResource(R.drawable.bg_predict_red);
            }
        }
    }


    /**
     * For a listed lotteryId, finds up to three predicted numbers, one for each of the first three
     * characters of the comma-stripped prediction string, that also appear in the matching
     * '*'-separated section of rangeString. It then highlights position only inside that slot's
     * band. It needs at least three lotteryIds and three sections. Example: "1,2,3" gives S "123"
     * and range "1*2*3". "1" sits at index 0 and is in section 0, so NP31="1" and S="#23". Then
     * NP32 becomes "2" and NP33 becomes "3".
     */
    public static void highlightSplitNumbers(Context hostContext, WrapLinearLayout ll, int lotteryId, String predictionNumsString, String rangeString, String[] nums, int position, String[] predictionNums, int... lotteryIds) {
        for (int id : lotteryIds) {
            if (lotteryId == id) {
                String S;
                S = predictionNumsString;
                S = S.replace(",", "");
                String[] NP3 = rangeString.split("\\*");

                String NP31 = "", NP32 = "", NP33 = "";
                for (int k = 0; k < predictionNums.length; k++) {
                    // Each claimed number is replaced by "#", so a repeated digit cannot claim the
                    // same index twice. The index checks treat each predicted entry as one
                    // character wide.
                    if (S.indexOf(predictionNums[k]) == 0 && NP3[0].contains(predictionNums[k])) {
                        NP31 = predictionNums[k];
                        S = S.replaceFirst(NP31, "#");
                    } else if (S.indexOf(predictionNums[k], 1) == 1 && NP3[1].contains(predictionNums[k])) {
                        NP32 = predictionNums[k];
                        S = S.replaceFirst(NP32, "#");
                    } else if (S.indexOf(predictionNums[k], 2) == 2 && NP3[2].contains(predictionNums[k])) {
                        NP33 = predictionNums[k];
                        S = S.replaceFirst(NP33, "#");
                    }

                }

                // First-slot bands: positions 0–2 for lotteryIds[0], 0–3 for lotteryIds[1], and
                // 0–4 for lotteryIds[2].
                if (lotteryId == lotteryIds[0] && position >= 0 && position <= 2 || lotteryId == lotteryIds[1]
                        && position >= 0 && position <= 3 || lotteryId == lotteryIds[2] && position >= 0 && position <= 4) {
                    if (nums[position].equals(NP31)) {
                        ((TextView) ll.getChildAt(position)).setTextColor(hostContext.getResources().getColor(R.color.red1));
                        ((TextView) ll.getChildAt(position)).setBackgroundResource(R.drawable.bg_predict_red);
                    }
                }

                // Second-slot bands: positions 4–6, 5–8 and 6–10 for the three ids, in the same
                // order.
                if (lotteryId == lotteryIds[0] && position >= 4 && position <= 6 || lotteryId == lotteryIds[1]
                        && position >= 5 && position <= 8 || lotteryId == lotteryIds[2] && position >= 6 && position <= 10) {
                    if (nums[position].equals(NP32)) {
                        ((TextView) ll.getChildAt(position)).setTextColor(hostContext.getResources().getColor(R.color.red1));
                        ((TextView) ll.getChildAt(position)).setBackgroundResource(R.drawable.bg_predict_red);
                    }
                }

                // Third-slot bands: positions 8–11, 10–14 and 11–16 for the three ids.
                if (lotteryId == lotteryIds[0] && position >= 8 && position <= 11 || lotteryId == lotteryIds[1]
                        && position >= 10 && position <= 14 || lotteryId == lotteryIds[2] && position >= 11 && position <= 16) {
                    if (nums[position].equals(NP33)) {
                        ((TextView) ll.getChildAt(position)).setTextColor(hostContext.getResources().getColor(R.color.red1));
                        ((TextView) ll.getChildAt(position)).setBackgroundResource(R.drawable.bg_predict_red);
                    }
                }
                return;
            }
        }
        // Lotteries not in lotteryIds get a plain red match against every predicted number, as in
        // highlightNumbers.
        for (String predicted : predictionNums) {
            if (nums[position].equals(predicted)) {
                ((TextView) ll.getChildAt(position)).setTextColor(hostContext.getResources().getColor(R.color.red1));
                ((TextView) ll.getChildAt(position)).setBackgroundResource(R.drawable.bg_predict_red);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.view_nums_btn) {
            // A signed-out user is sent to login and the click stops there.
            if (User.getCurrentUser() == null) {
                LoginActivity.startLoginWithSpec(getActivity(),null);
                return;
            }
            // When the master has uploaded numbers, the issue prediction is fetched behind a
            // loading indicator. Otherwise a toast names the master and the issue.
            if (userReady) {
                showLoading();
                HashMap categoryMap = LotteryCache.categoryMap;
                if (categoryMap.get(lotteryKey) == null) {
                    LotteryCache.loadCache(getActivity());
                }

                MasterApi.instance.getIssuePrediction(this, ((LotteryCategoryUtil) categoryMap.get(lotteryKey)).itemsByKey,
                        lotteryKey, masterId, issue);
                return;
            }
            String msg = "【" + userName + "】" + "未上传 " + issue + " 期号码，请稍后再查看。";
            AppUtils.showToastSafe(msg, getActivity());
            return;
        }
        // The FavoriteRequest is created here if onCreateView skipped it because no user was
        // signed in then. The toggle uses id 5, whose reply sets the icon.
        if (id == R.id.favs) {
            if(userManager.getUser() != null){
                FavoriteRequest temp = favoriteRequest;
                if(temp == null){
                    temp = new FavoriteRequest(userManager);
                    this.favoriteRequest = temp;
                }
                temp.toggle(5,this ,masterId);
                showLoading();
                return;
            }
            // Reached only when userManager has no user.
            if(User.getCurrentUser() == null){
                LoginActivity.startLoginWithSpec(getActivity(),null);
                return;
            }
        } else {
            // Each share icon sets pendingTag first, because sharePrediction reads it to pick the
            // platform.
            if (v.getId() == R.id.iv_circle_friend) {
                LotteryTypes.pendingTag = "circle_friend";
                sharePrediction();
                return;
            }
            if (v.getId() == R.id.iv_wechat) {
                LotteryTypes.pendingTag = "wechat";
                sharePrediction();
                return;
            }
            if (v.getId() == R.id.iv_qq) {
                LotteryTypes.pendingTag = "qq";
                sharePrediction();
            }
        }
    }

    @Override
    public final void onSuccess(int requestId,Object result,Object extras) {
        // Every reply hides the loading indicator before it is handled.
        dismissLoading();
        ImageView fav = (ImageView) rootView.findViewById(R.id.favs);
        switch (requestId) {
            case 5:
                // A toggle reply carries an Integer: 1 means now favourited, and any other value
                // means the favourite was removed.
                switch (((Integer) result).intValue()) {
                    case 1:
                        fav.setImageResource(com.pelmebex.core.R.drawable.icon_shoucang);
                        AppUtils.showToastSafe("专家收藏成功!", getContext());
                    break;
                    default:
                        fav.setImageResource(com.pelmebex.core.R.drawable.fav);
                        AppUtils.showToastSafe("取消专家收藏成功！", getContext());
                        break;
                }
                return;
            case 4:
                RelationEntry re = (RelationEntry)result;
                // A status reply: hasFav 1 shows the filled icon, and anything else shows the
                // empty one.
                if(re.hasFav == 1){
                    fav.setImageResource(com.pelmebex.core.R.drawable.icon_shoucang);
                }else{
                    fav.setImageResource(com.pelmebex.core.R.drawable.fav);
                }
                return;
            case 3:
                FlagList flaglist = (FlagList) result;
                dismissLoading();
                // Enabled opens the numbers page straight away. Otherwise a purchase screen starts
                // for result with request code 0, and its parameter map carries the master,
                // lottery, issue, category and business "rank".
                if (flaglist.enabled) {
                    PredictionDetailFragment.startPredictionDetail(PredictionNumbersFragment.class,getActivity(), lotteryKey, issue, masterId, userFree, userReady,
                            userName, userViews +"", userIconUrl, category, tags);
                }else {
                    String msg = "查看【" + userName + "】 第" + issue + " 期全部11个类别的预测号码。";
                    HashMap params = new HashMap<String,Object>();
                    params.put("master_id",masterId);
                    params.put("lottery_key",lotteryKey);
                    params.put("issue", issue);
                    params.put("category", category);
                    params.put("business", "rank");
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "查看预测号码");
                    bundle.putString("des", msg);
                    bundle.putSerializable("data",params);
                    HostActivity.startFragmentClassForResult(getActivity(),0, PreSingleBuyFragment.class,bundle);

                }
                return;
            // Only id 1 falls through to the page-state handling below; ids other than 1, 3, 4 and
            // 5 end here.
            case 1:
                break;
            default:
                return;

        }
        // Only case 1 reaches here, so result must be a PageState.
        PageState ps = (PageState) result;
    ItemState ps1 = ps.adapter;

    // The reply's flags and label replace the argument values, so later clicks and purchase
    // parameters use them.
    userReady = ps1.expanded;

    userFree = ps1.selected;

    issue = ps1.label;

    String tips;
    // The button text changes only when nothing is uploaded; otherwise the layout's own text
    // stays.
    if (!userReady) {
        tips = "未上传预测号码";
        AppUtils.setTextById(R.id.view_nums_btn, tips, rootView);
    }

        HeadPortraitView headPortrait = (HeadPortraitView) rootView.findViewById(R.id.icon);

        headPortrait.loadPortrait(userIconUrl);


        ImageView paid = (ImageView) rootView.findViewById(R.id.icon_paid);

        // The paid badge shows only for a non-free master whose vtag is 0.
        paid.setVisibility(!userFree && vtag == 0 ? View.VISIBLE : View.GONE);
        AppUtils.setTextView(rootView.findViewById(R.id.username), TextUtils.isEmpty(userName) ? "(无名大神)" : userName);

        // Only three lottery keys get a label; any other key leaves the label empty.
        String displayName = "";
        if (lotteryKey.equals("shuangseqiu")) {
            displayName = "双色球";
        } else if (lotteryKey.equals("daletou")) {
            displayName = "大乐透";
        } else if (lotteryKey.equals("fucai3d")) {
            displayName = "福彩3d";
        }
        AppUtils.setTextView(rootView.findViewById(R.id.cate), displayName);
    // Built only once. orderedItems uses the same selected-first order as the tabs and supplies
    // only the page count.
    if(!pagerInitialized) {
        ArrayList sortedGroups = LotteryCategoryUtil.getSortedGroups(lotteryKey);
        ArrayList orderedItems = LotteryCategoryUtil.orderWithSelectedFirst(category, lotteryKey, sortedGroups);
        ScrollPageAdapter adapter = new ScrollPageAdapter(MasterPredictionFragment.this, orderedItems.size());
        pager = (ViewPager) rootView.findViewById(R.id.pager);
        pager.setAdapter(adapter);
        pager.setVisibility(View.VISIBLE);
        pager.addOnPageChangeListener(adapter);

        // Keeps up to 20 pages on each side of the current page alive instead of recreating them
        // while swiping.
        pager.setOffscreenPageLimit(20);
        pagerInitialized = true;
    }
    dismissLoading();
}

/**
 * Adds one tab per item from orderWithSelectedFirst. Each tab shows the item's displayName, is
 * tagged with its sortKey and gets a PredictionTabClickListener holding its index. The tab whose
 * sortKey equals itemKey is highlighted red. Nothing is added when the activity or the tab strip
 * is missing.
 */
private void scrollToCurrentItem(String itemKey) {
    LinearLayout hori_scroll = (LinearLayout)rootView.findViewById(R.id.hori_scroll);
    LayoutInflater inflater = LayoutInflater.from(getContext());
    FragmentActivity hostActivity = getActivity();
    String code = lotteryKey;
    Context hostContext2 = this.getContext();
    if (hostActivity == null || null == hori_scroll)return;
    ArrayList list = LotteryCategoryUtil.getSortedGroups(code);
    LayoutInflater from = LayoutInflater.from(hostActivity);


    int selectedIndex = 0;
    int arrayNum=1;
    ArrayList groups = LotteryCategoryUtil.orderWithSelectedFirst(itemKey, code, list);
    for (int i = 0; i < groups.size(); i++) {
        NamedSortableItem named = (NamedSortableItem) groups.get(i);
        arrayNum = groups.size();

        LinearLayout hscroller = (LinearLayout)from.inflate(R.layout.lotcty_item,hori_scroll,false);

        TextView cate = (TextView) hscroller.findViewById(R.id.cate);
        cate.setText(named.displayName);

        // 30dp of vertical padding, converted to pixels for this activity's density.
        int padding = AppUtils.dpToPx(hostActivity,30.0F);
        cate.setPadding(0, padding, 0, padding);
        cate.setTag(named.sortKey);

        // An empty itemKey highlights no tab, and selectedIndex then stays 0.
        if (!itemKey.equals("")&&named.sortKey.equals(itemKey)){
            cate.setTextColor(hostContext2.getResources().getColor(R.color.red1));
            hscroller.setBackgroundResource(R.drawable.high_light);
            selectedIndex = i;
        }
        HorizontalScrollView hsv = (HorizontalScrollView)hori_scroll.getParent();
        PredictionTabClickListener listener = new PredictionTabClickListener(this,hori_scroll,i);
        hscroller.setOnClickListener(listener);

        hori_scroll.addView(hscroller);

    }

    // Integer division: any index below the item count gives 0, for example 2 / 5 = 0.
    selectedIndex = selectedIndex / arrayNum;

}


}
