/*
 * Shows one lottery draw's details: the drawn numbers, sales and pool amounts, prize tiers, an
 * optional trend table, a draw video, and where winning tickets were sold. onCreateView binds the
 * views, starts loading through the presenter, and sends two network requests. The draw detail is
 * handled in onSuccess under id 0. The win-location info, requested only for shuangseqiu and
 * fucai3d, is handled in onSuccess or onError under id 101. respond handles id 17 with trend rows
 * and id 18 with a video URL. The win-location reply is cached under requestUrl, so onError can
 * redraw it from that cache when the request fails.
 */
package com.pelmebex.common.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.pelmebex.common.lotteryopen.lotteryconfig.LotteryConfig;
import com.pelmebex.common.lotteryopen.lotteryresult.LotteryResult;
import com.pelmebex.common.lotteryopen.lotteryresult.RedOnlyLotteryResult;
import com.pelmebex.common.model.FirstPrizeWinner;
import com.pelmebex.common.model.WinWhereFucai3d;
import com.pelmebex.common.trend.TrendUtil;
import com.pelmebex.common.widget.UniversalMediaController;
import com.pelmebex.common.widget.UniversalVideoView;
import com.pelmebex.core.R;
import com.pelmebex.core.view.CommonDialog;
import com.pelmebex.core.view.LotteryResultView2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import mango.common.a.HostActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActionCallback;
import unnamed.WheelRunnable;
import unnamed.ApiManager;
import unnamed.ApiRequest;
import unnamed.AppUtils;
import unnamed.LotteryResultDetailCallback;
import unnamed.CacheUtils;
import unnamed.JsBridgeCallback;
import unnamed.LogUtil;
import unnamed.LotteryCache;
import unnamed.LotteryDetailOpener;
import unnamed.PrizeLevel;
import unnamed.JsonReplyParsers;
import unnamed.LotteryTypes;
import unnamed.MasterApi;
import unnamed.ResourceUtils;
import unnamed.RequestCallback;
import unnamed.ResultDetailClickListener;
import unnamed.SpecFragment;
import unnamed.StringHelper;
import unnamed.TimeFormatUtils;
import unnamed.UrlBuilder;
import unnamed.VideoCompletionListener;
import unnamed.WinLotteryClickListener;
import unnamed.WinResultClickListener;
import unnamed.WinNumbersClickListener;

/*
 * 开奖详情页面
 *
 */
public class LotteryResultDetailFragment extends SpecFragment implements RequestCallback, JsBridgeCallback, ActionCallback {
    
   
    public Dialog dialog;
    /**
     * Created in onCreateView, which points its fragment field back here before any load. The
     * presenter is also the video completion listener set in setupVideoPlayer.
     */
    public LotteryResultDetailCallback presenter;
    /**
     * May be set before the view is created. onCreateView then renders it at once and loads by its
     * config code and issue. onSuccess with id 0 replaces it with each non-null result.
     */
    public LotteryResult lotteryResult;
    public LinearLayout numberContainer;//开奖号码数据container
    public LinearLayout dataContainer;//走势数据container
    public UniversalVideoView videoView;//开奖视频播放器
    public UniversalMediaController mediaController;
    public TextView   openPoolText;
    public TextView   sellMoneyText;
    public TextView   trendSeeMoreView;
    public TextView   watchVideoText;
    public ImageView  closeButton,preButton,nextButton;
    public FrameLayout videoContainer;
    public Button actionButton;
    public Button secondActionButton;
    /**
     * Cache key for the win-location reply, built in onCreateView from a fixed path plus
     * lotteryCode and issue. onSuccess writes under this key and onError reads from the same key.
     */
    public String requestUrl;
    public String lotteryCode;
    public String issueNumber;
    public View rootView;
    /**
     * Written by onVisibilityChanged and read by isTitleBarVisible to decide whether to leave
     * fullscreen.
     */
    public boolean isFullscreen;
    /**
     * Prize tier names paired with their reply keys. Filled only for shuangseqiu and passed to the
     * win-location parser.
     */
    public final ArrayList<PrizeLevel> prizeItems = new ArrayList<>();

    @Override
    public final void onCreate(Bundle b) {
        // The cast below requires the host to be a HostActivity; any other activity throws
        // ClassCastException here.
        super.onCreate(b);
        ((HostActivity) getActivity()).hideTabs();
    }
      

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Drops the presenter's back-reference so the presenter no longer holds this fragment
        // after destruction.
        if(presenter!=null && presenter.fragment!=null) presenter.fragment = null;
    }

       @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_lottery_result_detail,container,false);
        // The presenter must exist and point here before load is called below.
        presenter = new LotteryResultDetailCallback();
        presenter.fragment = this;
        String title = null !=getArguments() ? getArguments().getString("title") :"";
        if(!TextUtils.isEmpty(title)){
            applySpecTitle(title, rootView);
        }
        // Spec extras take priority: the issue comes from key kli11d and the code from klk11c, and
        // both must be non-empty to load. Without extras, a preset lotteryResult with a config
        // supplies the code and issue instead.
        if(spec!=null && spec.extras!=null){
            issueNumber = spec.extras.getString("kli11d");
            lotteryCode = spec.extras.getString("klk11c");
            if(!TextUtils.isEmpty(lotteryCode) && !TextUtils.isEmpty(issueNumber)){
                presenter.load(lotteryCode, issueNumber);
            }
        } else if(lotteryResult!=null && lotteryResult.config!=null){
            presenter.load(lotteryResult.config.code, lotteryResult.issue);
        }
        openPoolText = (TextView) rootView.findViewById(R.id.open_pool_text);
        sellMoneyText = (TextView) rootView.findViewById(R.id.sell_money_text);
        trendSeeMoreView = (TextView) rootView.findViewById(R.id.trend_to_see_more);
        numberContainer=(LinearLayout) rootView.findViewById(R.id.number_container);
        dataContainer  =(LinearLayout)rootView.findViewById(R.id.data_container);
        watchVideoText=(TextView)rootView.findViewById(R.id.tv_look_video);
        // The player views are looked up inside video_container, which respond id 18 shows and
        // hideVideoPlayer hides.
        videoView = (UniversalVideoView) rootView.findViewById(R.id.video_container).findViewById(R.id.videoView);
        mediaController = (UniversalMediaController) rootView.findViewById(R.id.video_container).findViewById(R.id.media_controller);
        videoContainer = (FrameLayout) rootView.findViewById(R.id.video_container).findViewById(R.id.video_layout);
        closeButton = (ImageView) rootView.findViewById(R.id.video_container).findViewById(R.id.close_btn);
        preButton = (ImageView)rootView.findViewById(R.id.pre);
        nextButton = (ImageView)rootView.findViewById(R.id.next);
        // When lotteryResult is still null this returns at once; onSuccess calls it again once a
        // result arrives.
        updateNavButtons();
        LotteryResultView2 resultView=(LotteryResultView2)rootView.findViewById(R.id.lottery_result);
        trendSeeMoreView.setOnClickListener(new LotteryDetailOpener(this));
        // One listener class serves the watch-video text and the close, previous and next buttons,
        // told apart by the byte tag given to each.
        watchVideoText.setOnClickListener(new ResultDetailClickListener(this, (byte) 0));
        closeButton.setOnClickListener(new ResultDetailClickListener(this, (byte) 1));
        preButton.setOnClickListener(new ResultDetailClickListener(this, (byte) 2));
        nextButton.setOnClickListener(new ResultDetailClickListener(this, (byte) 3));
        // The loading indicator is dismissed either in onSuccess with id 0 or in respond with id
        // 18.
        showLoading();
        // A preset result is rendered right away through the same path as a network reply.
        if(lotteryResult !=null){
            onSuccess(0, lotteryResult, null);
        }
        // The issue and code are derived again for the requests below. Without extras the issue
        // comes from issueNumber, which the onSuccess call above sets from a preset result.
        boolean hasExtras = spec!=null && spec.extras!=null;
        String issue = hasExtras ? spec.extras.getString("kli11d") : issueNumber;
        if(hasExtras) lotteryCode=spec.extras.getString("klk11c");
        else if(lotteryResult!=null && lotteryResult.config!=null) lotteryCode = lotteryResult.config.code;
        if(TrendUtil.createGame(TrendUtil.findLotteryType(lotteryCode)) ==null){//找不到不存在走势的彩种
            trendSeeMoreView.setVisibility(View.GONE);
            rootView.findViewById(R.id.to_see_trend_view_line).setVisibility(View.GONE);
        }
        // This second check hides the same link and divider when the looked-up type is not listed
        // in LotteryTypes.allTypes, even if a trend game was created.
        if(!Arrays.asList(LotteryTypes.allTypes).contains(TrendUtil.findLotteryType(lotteryCode))){
            trendSeeMoreView.setVisibility(View.GONE);
            rootView.findViewById(R.id.to_see_trend_view_line).setVisibility(View.GONE);
        }
        // Prize tiers are registered only for shuangseqiu; for any other code prizeItems stays
        // empty.
        if("shuangseqiu".equals(lotteryCode)){
            PrizeLevel item1  = new PrizeLevel("一等奖", "win1");
            prizeItems.add(item1);
            prizeItems.add(new PrizeLevel("二等奖", "win2"));
            prizeItems.add(new PrizeLevel("三等奖", "win3"));
            prizeItems.add(new PrizeLevel("四等奖", "win4"));
            prizeItems.add(new PrizeLevel("五等奖", "win5"));
            prizeItems.add(new PrizeLevel("六等奖", "win6"));
        }
        StringBuilder sb = new StringBuilder();

        // The path is joined straight to code and issue with no separator. Example: code fucai3d
        // and issue 123 give api/v7/provinces/lotteryinfofucai3d123.
        sb.append("api/v7/provinces/lotteryinfo");

        sb.append(lotteryCode).append(issue);
        this.requestUrl = sb.toString();
        // Both requests are sent from this one call, so their replies may arrive in either order.
        requestLotteryResult(issue);
        requestLotteryInfo(issue);
        
          
       
        return rootView;
    }


  
    
    /**
     * Looks up the draw config for lotteryCode in LotteryCache.configs and asks for that issue's
     * detail, with this fragment as callback. Any exception thrown while building or sending the
     * call is printed and not rethrown.
     */
    public final void requestLotteryResult(String issue) {
        try {
            MasterApi.instance.getLotteryDetailByIssue(
                this,
                (LotteryConfig) LotteryCache.configs.get(lotteryCode),
                issue
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Only shuangseqiu and fucai3d have win-location info; other codes return without a request.
     * The POST body is the form-encoded pair issue and key. Request code 101 is the code that the
     * 101 branches of onSuccess and onError handle.
     */
    public final void requestLotteryInfo(String issue) {
        if(!"shuangseqiu".equals(lotteryCode) && !"fucai3d".equals(lotteryCode)){
            return ;
        }
        ApiManager api = MasterApi.instance;
        String url = UrlBuilder.build(new String[]{"v7/provinces/lotteryinfo"});
        HashMap map = AppUtils.mapOf(new String[]{
            "issue", issue,
            "key", lotteryCode
        });
        ApiRequest request = new ApiRequest();
        request.requestCode = 101;
        request.url = url;
        request.isPost = true;
        request.callback = this;
        request.body = AppUtils.toUrlEncodedString(map).getBytes();
        api.makeRequest(request);
    }
    @Override
    public final void onPause(){
        super.onPause();
        // Hiding releases the video and restores portrait; onResume sets the player up again.
        if(mediaController != null)
            hideVideoPlayer();
    }
    @Override
    public final void onResume(){
        super.onResume();
        // The player is wired again on each resume because onPause released the video.
        setupVideoPlayer();
        if(lotteryResult != null)
            mediaController.setTitle(StringHelper.newBuilderWith(lotteryResult.issue, getString(R.string.open_result)).toString());
        // The page header is made visible again in case fullscreen hid it before the pause.
        rootView.findViewById(R.id.page_header_root).setVisibility(View.VISIBLE);
    }

    
    @Override
    public final void handleError(int errorCode, Object errorMsg, Object exception) {
        
       
       
        // Only error code 18 goes on to the base error handling; every other code is dropped here.
        if(18 == errorCode) super.onError(errorCode, errorMsg, exception);
    }

    @Override
    public final void respond(int id, Object data) {
        // Id 17 carries trend rows as data, a JSON array of string arrays whose first row holds
        // the column names. If a JSONException occurs partway, the rows already read are kept and
        // still shown.
        if(17 == id){
            ArrayList<ArrayList<String>> list = new ArrayList<>(4);
            try {
                JSONArray jsonArray = ((JSONObject) data).getJSONArray("data");
                for (int row = 0; row < jsonArray.length(); row++) {
                    ArrayList<String> rowValues = new ArrayList<>(5);
                    JSONArray rowArray = jsonArray.getJSONArray(row);
                    for (int col = 0; col < rowArray.length(); col++) {
                        rowValues.add((String) rowArray.get(col));
                    }
                    list.add(rowValues);
                }
            } catch (JSONException e) {
                LogUtil.error("parse json error !!!!!!!!!!!!!!!!!!!");
            }
            // An empty table hides the numbers container, the trend link and its divider.
            if(list.size() == 0){
                numberContainer.setVisibility(View.GONE);
                trendSeeMoreView.setVisibility(View.GONE);
                rootView.findViewById(R.id.to_see_trend_view_line).setVisibility(View.GONE);
            }else{
                numberContainer.setVisibility(View.VISIBLE);
                trendSeeMoreView.setVisibility(View.VISIBLE);
                // Old rows are cleared so a repeated reply does not stack a second table under the
                // first.
                dataContainer.removeAllViews();
                rootView.findViewById(R.id.to_see_trend_view_line).setVisibility(View.VISIBLE);

                int   rowSize				=list.size();

                // A divider one pixel high with a bottom margin is added above the table rows.
                LinearLayout.LayoutParams params= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,1);
                params.setMargins(15, 0, 15, (int)ResourceUtils.getDimension(R.dimen.dimens_13_dp));
                View line = new View(getActivity());
                line.setLayoutParams(params);
                line.setBackgroundColor(getResources().getColor(R.color.at_color_white_cutting_line_and_selected_color));
                dataContainer.addView(line);
                // a row whose column count differs from the layout stops adding rows
                rows:
                for(int m = 0; m<rowSize; m++){
                   // Each row inflates its own analyse layout, whose fixed number of text children
                   // is compared with the row's column count.
                   LinearLayout layout_data = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.fragment_result_detail_analyse,null,false);
                   for(int n=0;n<list.get(m).size();n++) {
                       if(list.get(m).size()!=layout_data.getChildCount()) break rows;
                       if(m==0){//列名
                           ((TextView)layout_data.getChildAt(n)).setTextColor(getResources().getColor(R.color.color_999999));
                       }
                       ((TextView)layout_data.getChildAt(n)).setText(list.get(m).get(n));
                   }
                   dataContainer.addView(layout_data);
                }
            }

        }
        // Id 18 carries a video reply. A non-empty data.url is played in the inline player; a
        // missing or empty url shows a toast instead.
        if(18 == id){
            dismissLoading();
            JSONObject data2 = (JSONObject)data;
            // Starting from an empty object means a missing data field leads to an empty url and
            // the toast, not an exception.
            JSONObject data3= new JSONObject();
            try{
                data3  = data2.getJSONObject("data");
            }catch (JSONException e) {
                e.printStackTrace();
            }
            String url = data3.optString("url","");
            if(!TextUtils.isEmpty(url)){
                rootView.findViewById(R.id.video_container).setVisibility(View.VISIBLE);
                // The player is wired before the path is set and playback starts.
                setupVideoPlayer();
                videoView.setVideoPath(url);

                mediaController.setTitle(StringHelper.newBuilderWith(lotteryResult !=null ? lotteryResult.issue:"", getString(R.string.open_result)).toString());
                videoView.start();
            }else{
                AppUtils.showToastFromResource(this.getActivity(), R.string.has_no_video_source);
            }
        }
    }








    @Override
    public final void onSuccess(int successCallbackId, Object data, Object param) {
        // Id 0 is the draw detail. The result and issue are stored before the error check, so the
        // nav buttons follow any non-null reply even when its issue is empty.
        if(successCallbackId== 0){
            LotteryResult lotteryResult2 =(LotteryResult)data;
             if(lotteryResult2 !=null){
                 this.lotteryResult =lotteryResult2;
                 issueNumber =lotteryResult2.issue;
                 updateNavButtons();
             }
             dismissLoading();
            // A null result or an empty issue shows an error dialog and stops rendering.
            if(lotteryResult2 ==null|| TextUtils.isEmpty(lotteryResult2.issue)){
                CommonDialog.showDialog(getActivity(), "出错了", "对不起，暂无数据，请稍后再试。", "确定", true, null);
                return;
            }
            // Nothing is drawn when no root view has been inflated.
            if(rootView ==null) return;
            // The watch-video link is shown only for shuangseqiu, fucai3d and codes that TrendUtil
            // reports as qilecai.
            if("shuangseqiu".equals(lotteryResult2.config.code) || "fucai3d".equals(lotteryResult2.config.code) || TrendUtil.isQilecai(lotteryResult2.config.code)){
                this.rootView.findViewById(R.id.tv_look_video).setVisibility(View.VISIBLE);
            }

            ((TextView)this.rootView.findViewById(R.id.issue)).setText(Html.fromHtml("<font color='#2c65ff'>"+ lotteryResult2.issue +"</font>期 " + TimeFormatUtils.formatMonthDay(lotteryResult2.timestamp) + "(" + TimeFormatUtils.getWeekdayName(lotteryResult2.timestamp) + ")开奖"));
            // fucai3d uses its own result block. Any extra string is split on commas into red
            // balls for a second view, so 1,2,3 gives three balls; with no extra, the shiji
            // container is hidden.
            if("fucai3d".equals(lotteryResult2.config.code)){
                AppUtils.setVisibilityAll(View.VISIBLE,rootView.findViewById(R.id.lottery_result_f3d));
                ((LotteryResultView2)rootView.findViewById(R.id.lottery_view)).setLotteryResult(lotteryResult2);
                if(TextUtils.isEmpty(lotteryResult2.extra)){
                    AppUtils.setVisibilityAll(View.GONE,rootView.findViewById(R.id.shiji_container));
                }else{
                    RedOnlyLotteryResult extraLotteryResult=new RedOnlyLotteryResult();
                    extraLotteryResult.redBalls =lotteryResult2.extra.split(",");
                    ((LotteryResultView2)rootView.findViewById(R.id.extra_lottery_view)).setLotteryResult(extraLotteryResult);
                }
            }else{
                AppUtils.setVisibilityAll(View.VISIBLE, rootView.findViewById(R.id.lottery_result));
                ((LotteryResultView2)rootView.findViewById(R.id.lottery_result)).setLotteryResult(lotteryResult2);
            }
            // Amounts are strings. Only the exact text "0" counts as none and leaves the block
            // hidden; any other value, including an empty string, is shown.
            if(!"0".equals(lotteryResult2.amount)){
                rootView.findViewById(R.id.money_container).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.pool_container_line2).setVisibility(View.VISIBLE);
                sellMoneyText.setText(lotteryResult2.amount);
            }

            // The divider between sales and pool appears only when both values are present.
            if(!"0".equals(lotteryResult2.amount) && !"0".equals(lotteryResult2.balance)){
                rootView.findViewById(R.id.pool_container_line).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.pool_container_line2).setVisibility(View.VISIBLE);
            }

            if(!"0".equals(lotteryResult2.balance)){
                rootView.findViewById(R.id.pool_container).setVisibility(View.VISIBLE);
                openPoolText.setText(lotteryResult2.balance);
            }
            LinearLayout winner_detail = (LinearLayout)rootView.findViewById(R.id.winner_detail);
            View layout1 = rootView.findViewById(R.id.no_detail_layout);
            FragmentActivity context 	   = this.getActivity();
            // Rows are cleared first so each result redraws the table from scratch.
            winner_detail.removeAllViews();
            //中奖详情
            if(lotteryResult2.winnerDetails!=null &&lotteryResult2.winnerDetails.size()>0){
                AppUtils.setVisibilityAll(View.VISIBLE, winner_detail);
                winner_detail.addView(createRowLayout(context, "奖级","注数", "金额", false,getResources().getColor(R.color.color_999999)));
                for(int m=0;m<lotteryResult2.winnerDetails.size();m++){
                    LotteryResult.WinnerDetail detail = (LotteryResult.WinnerDetail) lotteryResult2.winnerDetails.get(m);
                    winner_detail.addView(createRowLayout(context, detail.name
                            ,String.valueOf(detail.count),detail.money,m==lotteryResult2.winnerDetails.size()-1,getResources().getColor(R.color.color_222222)));
                }
            }else{
                AppUtils.setVisibilityAll(View.VISIBLE, layout1);
            }
        }else if(101== successCallbackId){
            try {
                // For fucai3d the whole reply is handed on and cached whenever its text is
                // non-empty.
                if("fucai3d".equals(lotteryCode)){
                    if(!TextUtils.isEmpty(data.toString())){
                       showFucai3dWinWhere((JSONObject)data);
                        CacheUtils.writeCache(data.toString(), requestUrl);
                    }
                }else{
                    // Other codes come in one of two shapes. A data array is parsed against
                    // prizeItems and cached only when it yields entries. Otherwise an extra.detail
                    // array of first-prize winners is read; with neither, the entry view is made
                    // invisible.
                    JSONArray jsonArray =((JSONObject)data).optJSONArray("data");
                    if(jsonArray != null && jsonArray.length()>0){
                        ArrayList detailList = JsonReplyParsers.parseWinWhereList((JSONObject) data,prizeItems);
                        showWinWhereList(detailList);
                        int len = detailList.size();
                        if(len > 0){
                            CacheUtils.writeCache(data.toString(), requestUrl);
                        }
                    }else{
                        JSONObject jsonObject=((JSONObject)data).optJSONObject("extra");
                        if(jsonObject !=null){
                            JSONArray windetailArray=jsonObject.optJSONArray("detail");
                            if(windetailArray !=null && windetailArray.length()>0){
                                ArrayList<FirstPrizeWinner>  windetailList=new ArrayList<FirstPrizeWinner>();
                                for(int i=0;i<windetailArray.length();i++){
                                    jsonObject=windetailArray.optJSONObject(i);
                                    FirstPrizeWinner  winner=new FirstPrizeWinner();
                                    winner.province =jsonObject.optString("province");
                                    winner.count =jsonObject.optString("count");
                                    winner.address =jsonObject.optString("address");
                                    winner.money =jsonObject.optString("money");
                                    windetailList.add(winner);
                                }
                               showHeadWinDetail(windetailList);
                            }else{
                                rootView.findViewById(R.id.win_where_lly).setVisibility(View.INVISIBLE);
                            }

                        }else{
                            rootView.findViewById(R.id.win_where_lly).setVisibility(View.INVISIBLE);
                        }

                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the code from spec extras rather than lotteryCode, so spec and its extras must be
     * non-null here. Only shuangseqiu with a non-empty list shows the entry and binds the list to
     * its click listener. In every other case the entry goes invisible but keeps its space.
     */
    public final void showWinWhereList(ArrayList detailList){
        if("shuangseqiu".equals(spec.extras.getString("klk11c")) && detailList.size() > 0){
            AppUtils.setVisibilityAll(View.VISIBLE,rootView.findViewById(R.id.win_where_lly));
            rootView.findViewById(R.id.win_where_lly).setOnClickListener(new WinResultClickListener(this, detailList));
        }else{
            rootView.findViewById(R.id.win_where_lly).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * One entry with a non-zero zu3 switches every row to the zu3 column and the label 组3;
     * otherwise all rows use zu6 and 组6. Example: zu3 values 0 and 4 make both rows read zu3.
     */
    public final void showFucai3dWinWhere(JSONObject data){
        JSONArray jsonArray =data.optJSONArray("data");
        if(jsonArray != null && jsonArray.length()>0){
            JSONArray interArray=data.optJSONArray("data");
            int  len=interArray.length();
            boolean iszunbao3=false;
            for(int i=0;i<len;i++){
                JSONObject jsonObject=interArray.optJSONObject(i);
                if(jsonObject.optLong("zu3") !=0){
                    iszunbao3 =true;
                    break;
                }
            }
            ArrayList<WinWhereFucai3d>  fucai3dList=new ArrayList<WinWhereFucai3d>();
            for(int i=0;i<len;i++){
                JSONObject jsonObject=interArray.optJSONObject(i);
                WinWhereFucai3d   winWhereFucai3d=new WinWhereFucai3d();
                winWhereFucai3d.id =jsonObject.optInt("id");
                winWhereFucai3d.province =jsonObject.optString("province");
                winWhereFucai3d.sale =jsonObject.optLong("sale");
                winWhereFucai3d.dan =jsonObject.optLong("dan");
                winWhereFucai3d.zu =jsonObject.optLong(iszunbao3 ?"zu3":"zu6");
                winWhereFucai3d.zuType = iszunbao3==true?"组3":"组6";
                fucai3dList.add(winWhereFucai3d);
            }
            // A total row named 总计 is appended last, summing sale, dan and the chosen zu column.
            // Example: sales of 100 and 50 give a total sale of 150.
            long sale_total=0,dan_total=0,zu3_total=0;
            for(int j=0;j<fucai3dList.size();j++){
                WinWhereFucai3d    winWhereFucai3d2=fucai3dList.get(j);
                sale_total +=winWhereFucai3d2.sale;
                dan_total +=winWhereFucai3d2.dan;
                zu3_total +=winWhereFucai3d2.zu;
            }
            WinWhereFucai3d    winWhereFucai3d3=new WinWhereFucai3d();
            winWhereFucai3d3.sale =sale_total;
            winWhereFucai3d3.zu =zu3_total;
            winWhereFucai3d3.dan =dan_total;
            winWhereFucai3d3.province ="总计";
            winWhereFucai3d3.zuType = iszunbao3==true?"组3":"组6";
            fucai3dList.add(winWhereFucai3d3);
            if(fucai3dList.size()>0){
                AppUtils.setVisibilityAll(View.VISIBLE,rootView.findViewById(R.id.win_where_lly));
                rootView.findViewById(R.id.win_where_lly).setOnClickListener(new WinLotteryClickListener(this, fucai3dList));
            }else{
                rootView.findViewById(R.id.win_where_lly).setVisibility(View.INVISIBLE);
            }
        }
    }
    /**
     * Uses the same gate as showWinWhereList, but relabels the entry as 头奖明细 and binds the
     * first-prize list to it. The cast requires the entry view to be a TextView.
     */
    public final void showHeadWinDetail(ArrayList<FirstPrizeWinner> windetailList){
        if("shuangseqiu".equals(spec.extras.getString("klk11c")) && windetailList.size() > 0){
            AppUtils.setVisibilityAll(View.VISIBLE,rootView.findViewById(R.id.win_where_lly));
            ((TextView)rootView.findViewById(R.id.win_where_lly)).setText("头奖明细");
            rootView.findViewById(R.id.win_where_lly).setOnClickListener(new WinNumbersClickListener(this, windetailList));
        }else{
            rootView.findViewById(R.id.win_where_lly).setVisibility(View.INVISIBLE);
        }
    }



    /**
     * For id 101, a failure falls back to the reply cached under requestUrl. Any non-empty cache
     * counts as handled and returns true, even when its data array is empty. A missing cache, or a
     * read or parse failure, goes to the base handler.
     */
    @Override
    public final boolean onError(int successCallbackId, Object errorType, Object errorMsg) {
        String  localCache=null ;
        if(successCallbackId == 101){
            try {
                localCache = CacheUtils.readCache(getActivity(), requestUrl);
                if(!TextUtils.isEmpty(localCache)){
                    if("fucai3d".equals(lotteryCode)){
                        JSONObject data =new JSONObject(localCache);
                        showFucai3dWinWhere(data);
                    }else{
                        JSONObject data=new JSONObject(localCache);
                        JSONArray jsonArray =data.optJSONArray("data");
                        if(jsonArray != null && jsonArray.length() > 0){
                            ArrayList detailList = JsonReplyParsers.parseWinWhereList(data,prizeItems);
                            showWinWhereList(detailList);
                            return true;
                        }
                    }
                    return true;
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }else if(successCallbackId == 0){
            if(lotteryResult !=null){
                return true;
            }
        }
        
        return super.onError(successCallbackId, errorType, errorMsg);
    }
    
    /**
     * Builds one table cell with zero width and the given weight, so cells share the row width in
     * proportion to their weights. The three header labels get 15sp text; every other text gets
     * 13sp.
     */
    public static TextView createTextView(Context context, String name, float width, int value2) {
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
      params.setMargins(4, 4, 4, 4);
      params.weight=width;
      TextView textView = new TextView(context);
      textView.setGravity(Gravity.CENTER);
      textView.setTextColor(value2);
      textView.setText(name);
      if("奖级".equals(name) || "注数".equals(name) || "金额".equals(name)){
          textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
      }else{
    	  textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,13);
      }
      textView.setLayoutParams(params);
      textView.setPadding(8, 15, 8, 15);
      params.gravity = Gravity.CENTER;
      return textView;
    }

    /**
     * With t3 null the row has two cells weighted 4 and 8; otherwise it has three cells weighted
     * 4, 3 and 4. Example: the header 奖级, 注数, 金额 gives the middle cell 3 of 11 width units.
     */
    public static LinearLayout createRowLayout(FragmentActivity context, String t1, String t2, String t3, boolean cs, int value){
    	  float widthMid,width3;
    	  if(t3 == null){
    		  widthMid = 8.0F;
    		  width3 = 0.0F;
    	  }else{
    		  widthMid = 3.0F;
    		  width3 = 4.0F;
    	  }
        LinearLayoutWithSameChildrenHeight layout = new LinearLayoutWithSameChildrenHeight(context);
        layout.addView(createTextView(context, t1, 4F,value));
        if(t3 != null){
        	layout.addView(createTextView(context, t2, widthMid,value));
        	layout.addView(createTextView(context, t3, width3, value));
        }else{
        	layout.addView(createTextView(context, t2, widthMid,value));
        }
        return layout;
    }

    public final void setupVideoPlayer(){
        // The player starts in portrait, and hideVideoPlayer
        // restores portrait.
        if(getActivity() != null)
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The controller, layout task and listeners are set again on each call. This fragment
        // receives the video view's callbacks, and the presenter receives its completion.
        videoView.setMediaController(mediaController);
        videoContainer.post(new WheelRunnable(this, (byte) 23));
        videoView.setVideoViewCallback(this);
        videoView.setOnCompletionListener(presenter);
    }

    /**
     * Hides the controls, releases the video and hides its container. The next playback needs
     * setupVideoPlayer again, as respond and onResume call it.
     */
    public final void hideVideoPlayer(){
        mediaController.hide();
        videoView.release(true);
        rootView.findViewById(R.id.video_container).setVisibility(View.GONE);
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * The remark is split on spaces: the first part enables next, the second enables previous.
     * Examples: "a b" enables both and "a" enables only next. " b" splits into an empty part and
     * b, so only previous is enabled. "a " splits into just a, because trailing empty parts are
     * dropped.
     */
    public final void updateNavButtons(){
        if(lotteryResult == null)
            return;
        if(TextUtils.isEmpty(lotteryResult.remark)){
            preButton.setEnabled(false);
            nextButton.setEnabled(false);
            return;
        }
        String remarkParts[] = lotteryResult.remark.split(" ");
        if(remarkParts.length < 2){
            preButton.setEnabled(false);
            if(remarkParts.length > 0 && !TextUtils.isEmpty(remarkParts[0])){
                nextButton.setEnabled(true);
                return;
            } else {
                nextButton.setEnabled(false);
                return;
            }
        }
        if(!TextUtils.isEmpty(remarkParts[1]))
            preButton.setEnabled(true);
        else
            preButton.setEnabled(false);
        if(!TextUtils.isEmpty(remarkParts[0]))
            nextButton.setEnabled(true);
        else
            nextButton.setEnabled(false);
    }

    /**
     * When fullscreen, this leaves fullscreen and returns true; otherwise it returns false and
     * changes nothing.
     */
    @Override
    public final boolean isTitleBarVisible(){
        if(isFullscreen){
            videoView.setFullscreen(false);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Entering fullscreen stretches the video container to match its parent and hides the header
     * and close button. Leaving it wires the player again and, while the view exists, restores the
     * title, close button and header.
     */
    @Override
    public final void onVisibilityChanged(boolean fullscreen){
        isFullscreen = fullscreen;
        if(fullscreen){
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            videoContainer.setLayoutParams(layoutParams);
            rootView.findViewById(R.id.page_header_root).setVisibility(View.GONE);
            closeButton.setVisibility(View.GONE);
            return;
        }
        setupVideoPlayer();
        if(getView() != null){
            mediaController.setTitle(StringHelper.newBuilderWith(lotteryResult != null ? lotteryResult.issue : "", getString(R.string.open_result)).toString());
            closeButton.setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.page_header_root).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onReset(){
        // Each of the two player callbacks is forwarded to the controller's handler as its own
        // message code.
        mediaController.handler.sendEmptyMessage(8);
        return;
    }

    @Override
    public final void onDismiss(){
        mediaController.handler.sendEmptyMessage(7);
    }

    /**
     * A horizontal row that evens out its children's heights after the normal measure pass.
     */
    public static class LinearLayoutWithSameChildrenHeight extends LinearLayout {
        public LinearLayoutWithSameChildrenHeight(Context context) {
          super(context);
        }
        
    
        @Override
        public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
          super.onMeasure(widthMeasureSpec, heightMeasureSpec);
          

          // One pass over the children records the tallest measured height.
          int heightMax = 0;
          int heightMin = -2147483647;
          int count = getChildCount();
          for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            int childHeight = child.getMeasuredHeight();
            heightMax = Math.max(childHeight, heightMax);
            heightMin = Math.min(childHeight, heightMin);
          }
          if(heightMax != heightMin){
            // Every child is re-measured to exactly the
            // tallest child's height and keeps its own measured width. Cells in one row then line
            // up even when one cell's text wraps.
            int measureSpecHeight = MeasureSpec.makeMeasureSpec(heightMax, MeasureSpec.EXACTLY);
            for (int i = 0; i < count; i++) {
              View child = getChildAt(i);
              int measureSpecWidth = MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY);;
              child.measure(measureSpecWidth, measureSpecHeight);
            }
          }
                
        }
    }
}
