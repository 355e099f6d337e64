/*
 * Serves as one callback object for many screens. The kind byte chosen at construction picks, in
 * most callback methods, which branch runs and what type target is cast to. Network results arrive
 * through onSuccess and onError, RxJava values through accept, and paging, tab and animation
 * events through the remaining methods. Several branches reach through target into a ResultHolder,
 * TaggedRef, ServiceHolder or DelegateHolder to find the fragment or activity they update. A
 * target of the wrong type for its kind fails with ClassCastException at the cast.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.google.android.material.tabs.TabLayout;
import com.pelmebex.activity.WebViewJsBridgeActivity;
import com.pelmebex.common.fragment.video.VideoActivity;
import com.pelmebex.core.R;
import com.pelmebex.core.base.ActivityBase;
import com.pelmebex.core.domain.User;
import com.pelmebex.core.util.SysInfo;
import com.pelmebex.core.view.TabedViewPager;
import com.pelmebex.doubleball.MainActivity;
import com.pelmebex.experimentalprediction.SpecialistActivity;
import com.pelmebex.login.UserManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;

import io.reactivex.functions.Consumer;

import mango.common.a.HostActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ResultLoadingListener extends ViewPager.SimpleOnPageChangeListener implements RequestCallback, Bridge, Consumer, IntCallback, OnLoadMoreListener, AnimationEngine {
    /**
     * Branch selector; a value with no case of its own in a method falls to that method's default
     * branch, so target must also suit that branch.
     */
    public final byte kind;
    /**
     * Object the chosen branch acts on; its required type depends on both kind and the method
     * being called.
     */
    public final Object target;

    private final void clearState() {
    }

    /**
     * Fixes kind at 12 and stores the array as target; the first argument is not used.
     */
    public ResultLoadingListener(ResultLoadingListener resultLoadingListener, FlaggedArray flaggedArray) {
        this.kind = (byte) 12;
        this.target = flaggedArray;
    }

    private final void release() {
    }

    /**
     * Scrolls the XTabLayout target horizontally to the animator's current value, so the
     * argument's target must be an AnimatorHolder whose animator produces Integer values.
     */
    @Override
    public void onScroll(ResultLoadingListener resultLoadingListener) {
        ((XTabLayout) this.target).scrollTo(((Integer) ((AnimatorHolder) resultLoadingListener.target).animator.getAnimatedValue()).intValue(), 0);
    }

    /**
     * The value's type depends on kind: a String for kind 3, a Bitmap for kind 17, and a JsCommand
     * for kind 19 and the default branch.
     */
    @Override
    public void accept(Object value) {
        switch (this.kind) {
            case 3:
                // Only the message "sign" reloads the specialist's user info by its userId; any
                // other string is ignored.
                if ("sign".equals((String) value)) {
                    SpecialistActivity specialistActivity = (SpecialistActivity) this.target;
                    int i = SpecialistActivity.DEFAULT_INDEX;
                    UserManager.getInstance().loadUserInfoById(0, specialistActivity, specialistActivity.userId);
                    return;
                }
                return;
            case 17:
                Bitmap bitmap = (Bitmap) value;
                WxAttentionFragment wxAttentionFragment = (WxAttentionFragment) this.target;
                // A null bitmap counts as a failed download. A successful save shows the mask and
                // a timed top toast, calls AppUtils.openWeixin and finishes the host activity. A
                // save that returns false changes nothing.
                try {
                    if (bitmap != null) {
                        if (BitmapUtils.saveImageToGallery(wxAttentionFragment.getContext(), bitmap, "qx_code.jpg")) {
                            wxAttentionFragment.mask.setVisibility(View.VISIBLE);
                            String string = wxAttentionFragment.getResources().getString(R.string.toast_attention_saoma);
                            AppUtils.showTimedTopToast(wxAttentionFragment.getContext(), wxAttentionFragment.alertTime, string);
                            AppUtils.openWeixin(wxAttentionFragment.getContext());
                            wxAttentionFragment.getActivity().finish();
                            return;
                        }
                        return;
                    }
                    wxAttentionFragment.mask.setVisibility(View.GONE);
                    AppUtils.showToastSafe("下载图片失败", wxAttentionFragment.getContext());
                    return;
                } catch (Exception e) {
                    wxAttentionFragment.mask.setVisibility(View.GONE);
                    AppUtils.showToastSafe("获取图片失败", wxAttentionFragment.getContext());
                    return;
                }
            case 19:
                // Bridge commands for a standalone web-view activity; the default branch repeats
                // this logic for a web-view fragment.
                JsCommand activityEvent = (JsCommand) value;
                WebViewJsBridgeActivity webViewJsBridgeActivity = (WebViewJsBridgeActivity) this.target;
                try {
                    String command = activityEvent.key;
                    // login_success is handled by every listener whoever sent it, but all other
                    // commands run only when the command's context is this activity, so other open
                    // web views ignore them.
                    if ("login_success".equals(command)) {
                        AppUtils.showToastSafe("登录成功", webViewJsBridgeActivity);
                        return;
                    }
                    if (activityEvent.context == webViewJsBridgeActivity) {
                        if ("intercept_webview_back".equals(command)) {
                            // Clears backEnabled and hides the back button;
                            // unintercept_webview_back below reverses both.
                            webViewJsBridgeActivity.backEnabled = false;
                            webViewJsBridgeActivity.backButton.setVisibility(View.GONE);
                            return;
                        }
                        if ("unintercept_webview_back".equals(command)) {
                            webViewJsBridgeActivity.backEnabled = true;
                            webViewJsBridgeActivity.backButton.setVisibility(View.VISIBLE);
                            return;
                        }
                        if ("refresh_webview".equals(command)) {
                            webViewJsBridgeActivity.webView.reload();
                            return;
                        }
                        if ("close_webview".equals(command)) {
                            webViewJsBridgeActivity.finish();
                            return;
                        }
                        if ("check_package_install".equals(command)) {
                            // Each reply is built as JSON, turned into a quoted JavaScript string
                            // by JSONObject.quote, and passed to a named page function through a
                            // javascript: URL loaded in the web view.
                            JSONObject reply = new JSONObject();
                            reply.put("cmd", command);
                            // The value must be a Boolean here; otherwise the cast throws and the
                            // catch below logs it.
                            reply.put("installed", ((Boolean) activityEvent.value).booleanValue());
                            webViewJsBridgeActivity.webView.loadUrl("javascript:on_check_package_result(" + JSONObject.quote(reply.toString()) + ")");
                            return;
                        }
                        if ("get_imei_or_oaid".equals(command)) {
                            JSONObject reply = new JSONObject();
                            reply.put("cmd", command);
                            reply.put("imeiOrOaid", (String) activityEvent.value);
                            webViewJsBridgeActivity.webView.loadUrl("javascript:on_imei_or_oaid_result(" + JSONObject.quote(reply.toString()) + ")");
                            return;
                        }
                        // These commands share the on_client_invoke callback; the reply always
                        // carries cmd and gains extra fields depending on the command.
                        if ("get_user_info".equals(command) || "get_app_info".equals(command) || command.startsWith("reward_video")) {
                            JSONObject reply = new JSONObject();
                            reply.put("cmd", command);
                            User user = UserManager.getInstance().getUser();
                            // With no logged-in user, get_user_info replies with cmd alone,
                            // because neither later branch matches that command.
                            if (user != null && "get_user_info".equals(command)) {
                                reply.put("user_id", user.id);
                                reply.put("sid", user.sessionId);
                            } else if ("get_app_info".equals(command)) {
                                String deviceId = SysInfo.deviceId;
                                try {
                                    // The device id is URL-encoded as UTF-8; if encoding throws,
                                    // the raw id is kept.
                                    deviceId = URLEncoder.encode(deviceId, "utf-8");
                                } catch (UnsupportedEncodingException e) {
                                }
                                reply.put("device_id", deviceId);
                                reply.put("version_name", SysInfo.clientVersionName);
                                reply.put("version_code", SysInfo.clientVersionCode);
                                reply.put("android_version", SysInfo.androidVersionNumber);
                                reply.put("channel", SysInfo.channel);
                            } else if (command.startsWith("reward_video")) {
                                reply.put("ad-position-name", activityEvent.value.toString());
                            }
                            webViewJsBridgeActivity.webView.loadUrl("javascript:on_client_invoke(" + JSONObject.quote(reply.toString()) + ")");
                        }
                    }
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            default:
                // Same command handling as kind 19, with three differences: the sender check
                // compares against the fragment's context, back-button visibility changes only
                // when showBackButton is set, and close_webview does nothing when hosted in
                // MainActivity but otherwise casts the context to Activity and finishes it.
                JsCommand fragmentEvent = (JsCommand) value;
                JsBridgeWebViewFragment webViewFragment = (JsBridgeWebViewFragment) this.target;
                try {
                    String command = fragmentEvent.key;
                    if ("login_success".equals(command)) {
                        AppUtils.showToastSafe("登录成功", webViewFragment.getContext());
                        return;
                    }
                    if (fragmentEvent.context == webViewFragment.getContext()) {
                        if ("intercept_webview_back".equals(command)) {
                            webViewFragment.canGoBackInWebView = false;
                            if (webViewFragment.showBackButton) {
                                webViewFragment.backButton.setVisibility(View.GONE);
                                return;
                            }
                            return;
                        }
                        if ("unintercept_webview_back".equals(command)) {
                            webViewFragment.canGoBackInWebView = true;
                            if (webViewFragment.showBackButton) {
                                webViewFragment.backButton.setVisibility(View.VISIBLE);
                                return;
                            }
                            return;
                        }
                        if ("refresh_webview".equals(command)) {
                            webViewFragment.webView.reload();
                            return;
                        }
                        if ("close_webview".equals(command)) {
                            if (webViewFragment.getContext() instanceof MainActivity) {
                                return;
                            }
                            ((Activity) webViewFragment.getContext()).finish();
                            return;
                        } else if ("check_package_install".equals(command)) {
                            JSONObject reply = new JSONObject();
                            reply.put("cmd", command);
                            reply.put("installed", ((Boolean) fragmentEvent.value).booleanValue());
                            webViewFragment.webView.loadUrl("javascript:on_check_package_result(" + JSONObject.quote(reply.toString()) + ")");
                            return;
                        } else if ("get_imei_or_oaid".equals(command)) {
                            JSONObject reply = new JSONObject();
                            reply.put("cmd", command);
                            reply.put("imeiOrOaid", (String) fragmentEvent.value);
                            webViewFragment.webView.loadUrl("javascript:on_imei_or_oaid_result(" + JSONObject.quote(reply.toString()) + ")");
                            return;
                        } else if ("get_user_info".equals(command) || "get_app_info".equals(command) || command.startsWith("reward_video")) {
                            JSONObject reply = new JSONObject();
                            reply.put("cmd", command);
                            User user = UserManager.getInstance().getUser();
                            if (user != null && "get_user_info".equals(command)) {
                                reply.put("user_id", user.id);
                                reply.put("sid", user.sessionId);
                            } else if ("get_app_info".equals(command)) {
                                String deviceId = SysInfo.deviceId;
                                try {
                                    deviceId = URLEncoder.encode(deviceId, "utf-8");
                                } catch (UnsupportedEncodingException e) {
                                }
                                reply.put("device_id", deviceId);
                                reply.put("version_name", SysInfo.clientVersionName);
                                reply.put("version_code", SysInfo.clientVersionCode);
                                reply.put("android_version", SysInfo.androidVersionNumber);
                                reply.put("channel", SysInfo.channel);
                            } else if (command.startsWith("reward_video")) {
                                reply.put("ad-position-name", fragmentEvent.value.toString());
                            }
                            webViewFragment.webView.loadUrl("javascript:on_client_invoke(" + JSONObject.quote(reply.toString()) + ")");
                        }
                    }
                    return;
                } catch (Exception e3) {
                    e3.printStackTrace();
                    return;
                }
        }
    }

    @Override
    public void onLoadMore() {
        switch (this.kind) {
            case 7:
                ((TrendFragment) this.target).loadTrendData();
                return;
            default:
                UserListAdapter userListAdapter = (UserListAdapter) this.target;
                userListAdapter.maxId = "";
                userListAdapter.recyclerViewWithTips.hideLoading();
                userListAdapter.requestUsers(false);
                return;
        }
    }

    @Override
    public void onPageSelected(int i) {
        // Kind 25 follows HostActivity's pager: the swiped-to page becomes the selected one.
        if (this.kind == 25) {
            ((HostActivity) this.target).selectPage(i, false);
            return;
        }
        ((TabedViewPager) this.target).viewPager.setCurrentItem(i);
    }

    // Kind 5: a tab click on TabedViewPager's indicator shows that page.
    @Override
    public void onResult(int i) {
        onPageSelected(i);
    }

    @Override
    public void onConfirm() {
        switch (this.kind) {
            case 2:
                return;
            default:
                ((WithdrawFragment) this.target).adapter.loadNextPage();
                return;
        }
    }

    @Override
    public void onCancel() {
        switch (this.kind) {
            case 2:
                LotteryResultFragment lotteryResultFragment = (LotteryResultFragment) this.target;
                lotteryResultFragment.loading = true;
                lotteryResultFragment.refreshData();
                return;
            default:
                return;
        }
    }

    @Override
    public boolean onError(int id, Object result, Object extras) {
        switch (this.kind) {
            case 0:
                LotteryResultFragment lotteryResultFragment = ((ResultHolder) ((ResultLoadingListener) this.target).target).first;
                return false;
            case 8:
                return false;
            case 10:
                // Kind 10 hands the error to the fragment's own onError.
                UserDescriptionFragment userDescriptionFragment = (UserDescriptionFragment) this.target;
                userDescriptionFragment.onError(id, result, extras);
                return false;
            case 14:
                // Kinds 14 and 16 pass the error to the activity, dismiss its loading state and
                // show a video-fetch-failure toast; kind 15 does the same without the toast.
                ActivityBase activityBase = ((TaggedRef) this.target).target.activity;
                activityBase.onError(id, result, extras);
                activityBase.dismissLoading();
                AppUtils.showToastSafe("视频获取失败", activityBase);
                return false;
            case 15:
                ActivityBase activity = ((ServiceHolder) this.target).delegate.activity;
                activity.onError(id, result, extras);
                activity.dismissLoading();
                return false;
            case 16:
                ActivityBase activity2 = ((ServiceHolder) this.target).delegate.activity;
                activity2.onError(id, result, extras);
                activity2.dismissLoading();
                AppUtils.showToastSafe("视频获取失败", activity2);
                return false;
            default:
                AppUtils.showToastSafe("未退出,请稍后重试", ((JsBridge) this.target).context);
                return true;
        }
    }

    @Override
    public void onSuccess(int id, Object result, Object extras) throws JSONException {
        switch (this.kind) {
            case 0:
                if (result != null) {
                    JSONObject response = (JSONObject) result;
                    ArrayList configs = new ArrayList();
                    JSONArray items = response.optJSONArray("data");
                    int length = items.length();
                    // One SocialConfig is built per item in data, with title as the tab text and
                    // type as summary, and it is kept only when its tags list contains that type.
                    for (int i = 0; i < length; i++) {
                        SocialConfig socialConfig = new SocialConfig();
                        JSONObject item = (JSONObject) items.get(i);
                        String title = item.optString("title");
                        String type = item.optString("type");
                        if (item.has("video")) {
                            item.optString("video");
                        }
                        int modelId = item.optInt("idmodel");
                        socialConfig.title = title;
                        String.valueOf(modelId);
                        socialConfig.summary = type;
                        if (socialConfig.tags.contains(type)) {
                            configs.add(socialConfig);
                        }
                    }
                    // The target is another ResultLoadingListener whose own target holds the
                    // fragment; with no fragment, the parsed list is dropped.
                    ResultHolder resultHolder = (ResultHolder) ((ResultLoadingListener) this.target).target;
                    LotteryResultFragment lotteryResultFragment = resultHolder.first;
                    if (lotteryResultFragment != null) {
                        ArrayList tabConfigs = new ArrayList();
                        Iterator it = configs.iterator();
                        while (it.hasNext()) {
                            SocialConfig config = (SocialConfig) it.next();
                            // Social topics are not shown as tabs
                            if (config == null || TextUtils.isEmpty(config.summary) || !("social".equals(config.summary) || "socialmodel".equals(config.summary))) {
                                tabConfigs.add(config);
                            }
                        }
                        int size = tabConfigs.size();
                        // The tab bar and its container are made visible only when at least one
                        // config survives the filter; otherwise their visibility is left
                        // unchanged.
                        if (size != 0) {
                            lotteryResultFragment.tabLayout.setVisibility(View.VISIBLE);
                            lotteryResultFragment.tabLayoutView.setVisibility(View.VISIBLE);
                            // Tab backgrounds cycle through these four colors by index: tabs 0 to
                            // 3 get one each, and tab 4 starts over at orange.
                            int[] tabColors = {lotteryResultFragment.getResources().getColor(R.color.orange), lotteryResultFragment.getResources().getColor(R.color.color_69b5f4), lotteryResultFragment.getResources().getColor(R.color.color_9c87e0), lotteryResultFragment.getResources().getColor(R.color.color_78d4c3)};
                            for (int i = 0; i < size; i++) {
                                SocialConfig config = (SocialConfig) tabConfigs.get(i);
                                TabLayout.Tab tab = lotteryResultFragment.tabLayout.newTab();
                                TextView tabView = (TextView) LayoutInflater.from(lotteryResultFragment.getContext()).inflate(R.layout.user_topic_view, (ViewGroup) null, false);
                                ViewGroup.LayoutParams layoutParams = lotteryResultFragment.layoutParams;
                                // The layout params, 130dp wide and full height, are created once,
                                // cached on the fragment and shared by every tab.
                                if (layoutParams == null) {
                                    layoutParams = new ViewGroup.LayoutParams(lotteryResultFragment.getResources().getDimensionPixelSize(R.dimen.dimens_130_dp), ViewGroup.LayoutParams.MATCH_PARENT);
                                    lotteryResultFragment.layoutParams = layoutParams;
                                }
                                tabView.setLayoutParams(layoutParams);
                                GradientDrawable gradientDrawable = new GradientDrawable();
                                gradientDrawable.setCornerRadius(10.0f);
                                gradientDrawable.setColor(tabColors[i % 4]);
                                tabView.setBackgroundDrawable(gradientDrawable);
                                tabView.setText(config.title);
                                tabView.setTag(Integer.valueOf(i));
                                tabView.setOnClickListener(new TopicTabNoOpClickListener());
                                tab.setCustomView(tabView);
                                TabLayout tabLayout = lotteryResultFragment.tabLayout;
                                // Only the first tab added to an empty layout is selected.
                                tabLayout.addTab(tab, tabLayout.getTabCount() == 0);
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 8:
                // Stores the chosen string in the owner's state through the DelegateHolder's
                // SelectionHelper.
                String selection = (String) result;
                DelegateHolder delegateHolder = (DelegateHolder) this.target;
                SelectionHelper selectionHelper = delegateHolder.delegate;
                selectionHelper.owner.state.result = selection;
                return;
            case 10:
                // Hides loading, confirms with a long toast, and returns the trimmed description
                // under "desc" with RESULT_OK before finishing the activity.
                UserDescriptionFragment userDescriptionFragment2 = (UserDescriptionFragment) this.target;
                userDescriptionFragment2.hideLoading();
                AppUtils.showLongToastSafe(userDescriptionFragment2.getActivity(), "更新成功");
                Intent intent = new Intent();
                intent.putExtra("desc", userDescriptionFragment2.descriptionEdit.getText().toString().trim());
                userDescriptionFragment2.getActivity().setResult(Activity.RESULT_OK, intent);
                userDescriptionFragment2.getActivity().finish();
                return;
            case 14:
                JSONObject listResponse = (JSONObject) result;
                // Here status is expected as the String "0"; kind 15 instead reads it as Integer
                // 0.
                if ("0".equals((String) listResponse.get("status"))) {
                    ArrayList videos = new ArrayList();
                    JSONArray jSONArray = listResponse.getJSONArray("data");
                    if (jSONArray != null && jSONArray.length() != 0) {
                        for (int i = 0; i < jSONArray.length(); i++) {
                            // Each entry maps issue to name and url to key; id and open_time are
                            // read and unboxed but not kept, so they must still be Integer values.
                            FilterItem filterItem = new FilterItem();
                            JSONObject item = jSONArray.getJSONObject(i);
                            ((Integer) item.get("id")).intValue();
                            ((Integer) item.get("open_time")).intValue();
                            String issue = (String) item.get("issue");
                            String lottery = (String) item.get("lottery");
                            String url = (String) item.get("url");
                            filterItem.name = issue;
                            filterItem.key = url;
                            videos.add(filterItem);
                        }
                    }
                    TaggedRef taggedRef = (TaggedRef) this.target;
                    VideoLiveLoader videoLiveLoader = taggedRef.target;
                    // A page with fewer items than the count stored in the TaggedRef's kind field
                    // ends paging: with a count of 10, a page of 7 items sets no-more.
                    if (videos.size() < taggedRef.kind) {
                        videoLiveLoader.activity.recyclerView.setNoMore(true);
                    }
                    // The loader's items are replaced by this page before being added to the
                    // activity's list.
                    videoLiveLoader.items.clear();
                    videoLiveLoader.items.addAll(videos);
                    VideoActivity activity = videoLiveLoader.activity;
                    VideoActivity videoActivity = activity.selfRef;
                    activity.dismissLoading();
                    activity.recyclerView.loadMoreComplete();
                    // If dataList's first row, such as the placeholder added by the countdown
                    // response, has the same issue name as the first new item, dataList is cleared
                    // first so that issue is not listed twice.
                    if (videoLiveLoader.items.size() != 0 && ((FilterItem) activity.dataList.get(0)).name.equals(((FilterItem) videoLiveLoader.items.get(0)).name)) {
                        activity.dataList.clear();
                    }
                    activity.dataList.addAll(videoLiveLoader.items);
                    activity.adapter.notifyDataSetChanged();
                    String wantedIssue = activity.issue;
                    // A pending issue in activity.issue is matched by name; the matching row is
                    // selected and the player reset before playback starts.
                    if (wantedIssue != null && !wantedIssue.equals("")) {
                        for (int i = 0; i < activity.dataList.size(); i++) {
                            FilterItem filterItem2 = (FilterItem) activity.dataList.get(i);
                            if (activity.issue.equals(filterItem2.name)) {
                                activity.adapter.selectedPosition = i;
                                activity.videoView.resetPlayer();
                                // Only row 0 checks its state: with no url the no-video layout is
                                // shown, a live row loads the live stream by lottery code and
                                // issue, and otherwise it plays like any other row.
                                if (i == 0) {
                                    if (TextUtils.isEmpty(filterItem2.key)) {
                                        activity.videoLayout.setVisibility(View.GONE);
                                        activity.noVideoLayout.setVisibility(View.VISIBLE);
                                    } else if (filterItem2.selected) {
                                        activity.presenter.loadLiveVideo(activity.lotteryCode, filterItem2.name);
                                    } else {
                                        activity.presenter.play(filterItem2, videoActivity);
                                    }
                                } else {
                                    activity.presenter.play(filterItem2, videoActivity);
                                }
                                // Clearing issue makes later loads skip this selection step.
                                activity.issue = "";
                            }
                        }
                        return;
                    }
                    return;
                }
                return;
            case 15:
                JSONObject countdownResponse = (JSONObject) result;
                // Status must be Integer 0 here. The countdown is in seconds: 30 becomes 30000 ms
                // in remainingMillis, and handler message 0 fires after one second; zero or less
                // loads the live video at once.
                if (((Integer) countdownResponse.get("status")).intValue() == 0) {
                    FilterItem filterItem3 = new FilterItem();
                    int countDown = ((Integer) countdownResponse.get("opentime_count_down")).intValue();
                    String videoIssue = (String) countdownResponse.get("video_issue");
                    filterItem3.name = videoIssue;
                    VideoLiveLoader videoLiveLoader2 = ((ServiceHolder) this.target).delegate;
                    if (countDown > 0) {
                        videoLiveLoader2.remainingMillis = countDown * 1000;
                        videoLiveLoader2.lotteryName = videoIssue;
                        videoLiveLoader2.handler.sendEmptyMessageDelayed(0, 1000L);
                    } else {
                        videoLiveLoader2.loadLiveVideo(videoLiveLoader2.issueNumber, videoIssue);
                    }
                    VideoActivity activity2 = videoLiveLoader2.activity;
                    // The issue is appended as a placeholder row before the video list page is
                    // requested; kind 14 later compares dataList's first row against the first
                    // loaded item.
                    activity2.dataList.add(filterItem3);
                    activity2.presenter.loadLiveVideos(activity2.pageNo, activity2.pageSize, activity2.lotteryCode);
                    return;
                }
                return;
            case 16:
                JSONObject liveResponse = (JSONObject) result;
                if ("0".equals((String) liveResponse.get("status"))) {
                    JSONObject data = liveResponse.getJSONObject("data");
                    // The live flag, when present, goes into selected, which kind 14 checks for
                    // row 0; the new item replaces row 0 of dataList and plays at once.
                    if (data != null) {
                        FilterItem filterItem4 = new FilterItem();
                        if (data.has("live")) {
                            filterItem4.selected = data.getBoolean("live");
                        }
                        String issue = data.getString("issue");
                        filterItem4.key = data.getString("url");
                        filterItem4.name = issue;
                        VideoActivity activity3 = ((ServiceHolder) this.target).delegate.activity;
                        activity3.dismissLoading();
                        activity3.dataList.set(0, filterItem4);
                        activity3.presenter.play(filterItem4, activity3.selfRef);
                        return;
                    }
                    return;
                }
                return;
            default:
                // Only request id 1 is handled: a logout-success toast is shown and the context is
                // finished as an Activity, with the exception logged if it is not one.
                Context context = ((JsBridge) this.target).context;
                if (id == 1) {
                    AppUtils.showToastSafe("已成功退出当前账户", context);
                    try {
                        ((Activity) context).finish();
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                } else {
                    return;
                }
        }
    }

    /**
     * Stores the target with its kind; the caller must pair them so that every cast in the
     * selected branches succeeds.
     */
    public ResultLoadingListener(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }
}
