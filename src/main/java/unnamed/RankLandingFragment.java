/*
 * Hosts a tabbed pager of lottery ranking pages for one chosen lottery, together with a more-menu,
 * a dismissible hover image and a network status layout. onCreateView reads the belong_model
 * argument and reorders the shared LotteryFilterPopup key and name arrays so that lottery comes
 * first. It sets the pager up at once, or later through refreshIfPending when a refresh is
 * flagged. initPager installs the adapter once, guarded by pagerLoaded. Results of request 9
 * decide whether the predict web page opens with the session id, and menu entries route through
 * UserManager.ensureLogin.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.pelmebex.activity.WebViewForPayActivity;
import com.pelmebex.common.widget.CommonViewStatusLayout;
import com.pelmebex.core.R;
import com.pelmebex.core.domain.User;
import com.pelmebex.core.view.CommonDialog;
import com.pelmebex.core.view.PagerSlidingTabStrip;
import com.pelmebex.core.view.PopupMenu;
import com.pelmebex.login.UserManager;

import mango.common.a.FragmentSpec;

import org.json.JSONObject;

public class RankLandingFragment extends SpecFragment implements View.OnClickListener,RequestCallback{
    // Last Page Tab index
    public final String lastIndexKey = "Pager_Last_Index";
    /**
     * Tab header bound to viewPager; its titles come from LotteryFilterPopup.lotteryNames.
     */
    public PagerSlidingTabStrip tabStrip;
    public ViewPager viewPager;
    /**
     * Set once initPager installs the adapter, so later calls to initPager or refreshIfPending do
     * nothing.
     */
    public boolean pagerLoaded = false;
    /**
     * Initial page, read from preferences under lastIndexKey; openPredictPage also uses it to pick
     * the lottery key.
     */
    public int lastIndex = 0;
    public BuyRecordPagerAdapter pagerAdapter;
    public CommonViewStatusLayout statusLayout;
    /**
     * Popup holding the favorites, search and predict entries, all handled in onClick.
     */
    public PopupMenu moreMenu;
    public ImageView hoverImage;
    public View hoverCloseView;
    /**
     * Lottery key from the belong_model argument; an empty value becomes shuangseqiu.
     */
    public String belongModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_rank_landing, container, false);
        lastIndex = AppPrefs.instance.preferences.getInt(lastIndexKey,0);
        tabStrip = (PagerSlidingTabStrip) rootView.findViewById(R.id.PagerTabStrip);
        // Titles are set here from the current arrays and again after those arrays are reordered
        // below.
        tabStrip.setTabTitle(LotteryFilterPopup.lotteryNames);
        belongModel = getArguments().getString("belong_model");

        if (TextUtils.isEmpty(belongModel)) {
            belongModel = "shuangseqiu";
        }
        View setBtn = rootView.findViewById(R.id.set_btn);
        if (setBtn != null) {
            setBtn.setOnClickListener(this);
        }
        hoverImage = (ImageView) rootView.findViewById(R.id.ad_hover);
        hoverCloseView = rootView.findViewById(R.id.ad_hover_close);
        hoverCloseView.setOnClickListener(new HideViewsClickListener(this));
        hoverImage.setImageResource(R.drawable.ic_yuce_hover_ztfx);
        hoverCloseView.setVisibility(View.VISIBLE);
        hoverImage.setOnClickListener(new MultiModeClickListener(this, (byte) 1));

        Context context = getActivity();
        TextView textView = (TextView)rootView.findViewById(R.id.more);
        // The more button's text is drawn with the bundled icon font asset.
        Typeface iconfont = Typeface.createFromAsset(context.getAssets(), "iconfont.ttf");
        textView.setTypeface(iconfont);

        View content = LayoutInflater.from(getActivity()).inflate(R.layout.ranklanding_more_option_layout, null);
        moreMenu = new PopupMenu(content, -2, -2,true);
        // The predict entry is made visible only for shuangseqiu.
        if (belongModel.equals("shuangseqiu")){
            moreMenu.findContentViewById(R.id.goto_predict).setVisibility(View.VISIBLE);
        }
        moreMenu.setOnClickListeners(this, R.id.goto_myfavorite, R.id.goto_search,R.id.goto_predict);
        View moreBtn = rootView.findViewById(R.id.more);
        moreBtn.setOnClickListener(new MoreMenuClickListener(this));

        viewPager = (ViewPager) rootView.findViewById(R.id.pager);
        statusLayout = (CommonViewStatusLayout) rootView.findViewById(R.id.empty_des);
        statusLayout.setOnClickToRetry(new MultiModeCallback(this, (byte) 17));
        pagerLoaded = false;
       // When a pending refresh is flagged, pager setup waits for refreshIfPending.
       pendingRefresh = getArguments().getBoolean("key_is_need_refresh",false);
        if (!pendingRefresh){
            initPager();
        }

        boolean networkAvailable = AppUtils.isNetworkAvailable();
        // When offline, the pager is hidden and the status layout is shown; its retry callback is
        // set above.
        if (!networkAvailable) {
            viewPager.setVisibility(View.GONE);
            statusLayout.setVisibility(View.VISIBLE);
            statusLayout.showContent();
        } else {
            viewPager.setVisibility(View.VISIBLE);
            statusLayout.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(belongModel)){
            // Each branch puts the chosen lottery first and keeps keys and names at matching
            // indexes, because lastIndex indexes the keys while the tabs show the names; daletou,
            // for example, gives keys[0] = daletou. The arrays are static, so the new order stays
            // for other users of LotteryFilterPopup, and an unknown model keeps whatever order is
            // already there.
            if (belongModel.equals("shuangseqiu")){
                LotteryFilterPopup.lotteryKeys = new String[]{
                        "shuangseqiu","daletou","fucai3d","pailie3","qilecai"};
                LotteryFilterPopup.lotteryNames = new String[]{
                        "双色球", "大乐透", "福彩3D", "排列3", "七乐彩"};
            }else if (belongModel.equals("daletou")){
                LotteryFilterPopup.lotteryKeys = new String[]{
                        "daletou","fucai3d","shuangseqiu","pailie3","qilecai"};
                LotteryFilterPopup.lotteryNames = new String[]{
                        "大乐透", "福彩3D", "双色球", "排列3", "七乐彩"};
            }else if (belongModel.equals("fucai3d")){
                LotteryFilterPopup.lotteryKeys = new String[]{
                        "fucai3d","shuangseqiu","daletou","pailie3","qilecai"};
                LotteryFilterPopup.lotteryNames = new String[]{
                        "福彩3D", "双色球", "大乐透", "排列3", "七乐彩"};
            }else if (belongModel.equals("pailie3")){
                LotteryFilterPopup.lotteryKeys = new String[]{
                        "pailie3","shuangseqiu","daletou","fucai3d","qilecai"};
                LotteryFilterPopup.lotteryNames = new String[]{
                        "排列3", "双色球", "大乐透", "福彩3D", "七乐彩"};
            }else if (belongModel.equals("qilecai")){
                LotteryFilterPopup.lotteryKeys = new String[]{
                        "qilecai","pailie3","shuangseqiu","daletou","fucai3d"};
                LotteryFilterPopup.lotteryNames = new String[]{
                        "七乐彩", "排列3", "双色球", "大乐透", "福彩3D"};
            }
            tabStrip.setTabTitle(LotteryFilterPopup.lotteryNames);
        }

        // The tab strip is bound to the pager last, after its titles are final.
        tabStrip.setViewPager(viewPager);
        tabStrip.setOnPageChangeListener(new PageChangeListener(this, (byte) 7));
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the pager's child views and releases the reference along with the view hierarchy.
        viewPager.removeAllViews();
        viewPager = null;
    }

    @Override
    public void refreshIfPending() {
        // Runs the deferred setup only when onCreateView skipped it for a pending refresh and no
        // pager is loaded yet.
        if (pendingRefresh && !pagerLoaded) {
            initPager();
        }
    }

    /**
     * Does nothing when the activity is gone or finishing; the title extra is always empty.
     */
    public void openPredictPage(boolean isLogin) {
        if (getActivity() !=null && !getActivity().isFinishing()){
            Intent intent = new Intent(getActivity(), WebViewForPayActivity.class);
            String mUrl = "";
            String title = "";
            intent.putExtra("title", title);
            if (isLogin){
                // The logged-in URL appends sid only when a current user exists; for example,
                // lastIndex 0 under shuangseqiu yields lottery_key=shuangseqiu.
                mUrl = OnlineSettings.instance.h5Domain + "/api/v7/predict/predictcountindex?lottery_key="
                        + LotteryFilterPopup.lotteryKeys[lastIndex]
                        + (User.getCurrentUser() != null ? "&sid=" + User.getCurrentUser().sessionId : "");
                intent.putExtra("url", mUrl);
            }else {
                mUrl=OnlineSettings.instance.h5Domain+"/api/v7/predict/predictcountindex?lottery_key="
                + LotteryFilterPopup.lotteryKeys[lastIndex];
                intent.putExtra("url",mUrl);
            }
            intent.putExtra("lottery_key",LotteryFilterPopup.lotteryKeys[lastIndex]);
            if (null != getActivity()) {
                getActivity().startActivity(intent);
            }
        }
    }
    /**
     * Installs the adapter once while online; when offline before loading, it only asks the status
     * layout to show its content.
     */
    public void initPager() {
        if (!pagerLoaded && AppUtils.isNetworkAvailable()) {
            pagerAdapter = new BuyRecordPagerAdapter(this, lastIndex);
            // Keeps five pages on either side of the current one retained.
            viewPager.setOffscreenPageLimit(5);
            viewPager.setAdapter(pagerAdapter);
            viewPager.addOnPageChangeListener(pagerAdapter);
            pagerLoaded = true;
            viewPager.setVisibility(View.VISIBLE);
            viewPager.setCurrentItem(lastIndex);
            statusLayout.setVisibility(View.GONE);
            // The tip dialog appears once, because the preference flag is set right after it is
            // shown.
            if (!AppPrefs.instance.preferences.getBoolean("key_ranklist_tip",false)) {
                CommonDialog.showDialog(getActivity(), "重要提示",
                        "1. 专家的预测仅供参考, 预测成绩有起伏，可以先观察几期，谨慎购买，不要盲从。\n\n"
                        + "2. 收费专家的预测号码会在开奖10分钟前提前公布。"
                        , "知道了", false,  null);
                AppPrefs.instance.putBoolean("key_ranklist_tip",true);
            }
        } else if (!pagerLoaded && !AppUtils.isNetworkAvailable()) {
            statusLayout.showContent();
        }
    }

    @Override
    public void onClick(View v) {
        // Search and favorites open fragments through ensureLogin; predict opens the master home
        // web page with two boolean flags set; the back button finishes the activity.
        int id = v.getId();
        if(id == R.id.goto_search){
            FragmentSpec request = new FragmentSpec(SearchFragment.class.getName(), null);
            UserManager.getInstance().ensureLogin(v.getContext(), request);
        } else if (id == R.id.goto_myfavorite) {
            FragmentSpec request = new FragmentSpec(FavouriteSpecialistFragment.class.getName(), null);
            UserManager.getInstance().ensureLogin(v.getContext(), request);
        } else if (id == R.id.goto_predict) {
            FragmentSpec request = ReloadingWebViewFragment.newInstance(MasterApi.getMasterHomeUrl(),
                    "加载中...");
            request.putBoolean("ksenfp_c0032_",true);
            request.putBoolean("KUWTAST_c0032_",true);
            UserManager.getInstance().ensureLogin(getActivity(), request);
        }else if (id == R.id.rank_back_btn) {
            getActivity().finish();
        }
    }

    @Override
    public boolean onError(int requestId, Object error, Object extra) {
        // A failed login-state request (id 9) still opens the predict page, using the logged-in
        // URL variant.
        if (requestId == 9) {
            openPredictPage(true);
            return false;
        }
        return super.onError(requestId, error, extra);
    }

    @Override
    public void onSuccess(int requestId, Object result, Object extra) {
        if (requestId == 9) {
            JSONObject data = ((JSONObject)result).optJSONObject("data");
            // is_login 1 keeps the session; any other value opens the page without sid and logs
            // the user out.
            int isLogin = data.optInt("is_login");
            if (isLogin == 1){//已登录
                openPredictPage(true);
            }else {
                openPredictPage(false);
                User.logOut(getActivity());
            }
        }
    }
}
