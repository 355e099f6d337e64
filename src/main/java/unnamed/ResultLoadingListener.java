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

public final class ResultLoadingListener extends ViewPager.SimpleOnPageChangeListener implements ResultCallback2, Bridge, Consumer, IntCallback, OnLoadMoreListener, AnimationEngine {
    public final byte kind;
    public final Object target;

    private final void clearState() {
    }

    public ResultLoadingListener(ResultLoadingListener resultLoadingListener, FlaggedArray flaggedArray) {
        this.kind = (byte) 12;
        this.target = flaggedArray;
    }

    private final void release() {
    }

    @Override
    public void onScroll(ResultLoadingListener resultLoadingListener) {
        ((XTabLayout) this.target).scrollTo(((Integer) ((AnimatorHolder) resultLoadingListener.target).animator.getAnimatedValue()).intValue(), 0);
    }

    @Override
    public void accept(Object obj) {
        switch (this.kind) {
            case 3:
                if ("sign".equals((String) obj)) {
                    SpecialistActivity specialistActivity = (SpecialistActivity) this.target;
                    int i = SpecialistActivity.DEFAULT_INDEX;
                    UserManager.getInstance().loadUserInfoById(0, specialistActivity, specialistActivity.userId);
                    return;
                }
                return;
            case 17:
                Bitmap bitmap = (Bitmap) obj;
                WxAttentionFragment wxAttentionFragment = (WxAttentionFragment) this.target;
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
                ValueHolder3 valueHolder3 = (ValueHolder3) obj;
                WebViewJsBridgeActivity webViewJsBridgeActivity = (WebViewJsBridgeActivity) this.target;
                try {
                    String str = valueHolder3.key;
                    if ("login_success".equals(str)) {
                        AppUtils.showToastSafe("登录成功", webViewJsBridgeActivity);
                        return;
                    }
                    if (valueHolder3.context == webViewJsBridgeActivity) {
                        if ("intercept_webview_back".equals(str)) {
                            webViewJsBridgeActivity.backEnabled = false;
                            webViewJsBridgeActivity.backButton.setVisibility(View.GONE);
                            return;
                        }
                        if ("unintercept_webview_back".equals(str)) {
                            webViewJsBridgeActivity.backEnabled = true;
                            webViewJsBridgeActivity.backButton.setVisibility(View.VISIBLE);
                            return;
                        }
                        if ("refresh_webview".equals(str)) {
                            webViewJsBridgeActivity.webView.reload();
                            return;
                        }
                        if ("close_webview".equals(str)) {
                            webViewJsBridgeActivity.finish();
                            return;
                        }
                        if ("check_package_install".equals(str)) {
                            JSONObject jSONObject = new JSONObject();
                            jSONObject.put("cmd", str);
                            jSONObject.put("installed", ((Boolean) valueHolder3.value).booleanValue());
                            webViewJsBridgeActivity.webView.loadUrl("javascript:on_check_package_result(" + JSONObject.quote(jSONObject.toString()) + ")");
                            return;
                        }
                        if ("get_imei_or_oaid".equals(str)) {
                            JSONObject jSONObject2 = new JSONObject();
                            jSONObject2.put("cmd", str);
                            jSONObject2.put("imeiOrOaid", (String) valueHolder3.value);
                            webViewJsBridgeActivity.webView.loadUrl("javascript:on_imei_or_oaid_result(" + JSONObject.quote(jSONObject2.toString()) + ")");
                            return;
                        }
                        if ("get_user_info".equals(str) || "get_app_info".equals(str) || str.startsWith("reward_video")) {
                            JSONObject jSONObject3 = new JSONObject();
                            jSONObject3.put("cmd", str);
                            User user = UserManager.getInstance().getUser();
                            if (user != null && "get_user_info".equals(str)) {
                                jSONObject3.put("user_id", user.id);
                                jSONObject3.put("sid", user.sessionId);
                            } else if ("get_app_info".equals(str)) {
                                String str2 = SysInfo.deviceId;
                                try {
                                    str2 = URLEncoder.encode(str2, "utf-8");
                                } catch (UnsupportedEncodingException e) {
                                }
                                jSONObject3.put("device_id", str2);
                                jSONObject3.put("version_name", SysInfo.clientVersionName);
                                jSONObject3.put("version_code", SysInfo.clientVersionCode);
                                jSONObject3.put("android_version", SysInfo.androidVersionNumber);
                                jSONObject3.put("channel", SysInfo.channel);
                            } else if (str.startsWith("reward_video")) {
                                jSONObject3.put("ad-position-name", valueHolder3.value.toString());
                            }
                            webViewJsBridgeActivity.webView.loadUrl("javascript:on_client_invoke(" + JSONObject.quote(jSONObject3.toString()) + ")");
                        }
                    }
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            default:
                ValueHolder3 valueHolder32 = (ValueHolder3) obj;
                WebViewFragment2 webViewFragment2 = (WebViewFragment2) this.target;
                try {
                    String str3 = valueHolder32.key;
                    if ("login_success".equals(str3)) {
                        AppUtils.showToastSafe("登录成功", webViewFragment2.getContext());
                        return;
                    }
                    if (valueHolder32.context == webViewFragment2.getContext()) {
                        if ("intercept_webview_back".equals(str3)) {
                            webViewFragment2.canGoBackInWebView = false;
                            if (webViewFragment2.showBackButton) {
                                webViewFragment2.backButton.setVisibility(View.GONE);
                                return;
                            }
                            return;
                        }
                        if ("unintercept_webview_back".equals(str3)) {
                            webViewFragment2.canGoBackInWebView = true;
                            if (webViewFragment2.showBackButton) {
                                webViewFragment2.backButton.setVisibility(View.VISIBLE);
                                return;
                            }
                            return;
                        }
                        if ("refresh_webview".equals(str3)) {
                            webViewFragment2.webView.reload();
                            return;
                        }
                        if ("close_webview".equals(str3)) {
                            if (webViewFragment2.getContext() instanceof MainActivity) {
                                return;
                            }
                            ((Activity) webViewFragment2.getContext()).finish();
                            return;
                        } else if ("check_package_install".equals(str3)) {
                            JSONObject jSONObject4 = new JSONObject();
                            jSONObject4.put("cmd", str3);
                            jSONObject4.put("installed", ((Boolean) valueHolder32.value).booleanValue());
                            webViewFragment2.webView.loadUrl("javascript:on_check_package_result(" + JSONObject.quote(jSONObject4.toString()) + ")");
                            return;
                        } else if ("get_imei_or_oaid".equals(str3)) {
                            JSONObject jSONObject5 = new JSONObject();
                            jSONObject5.put("cmd", str3);
                            jSONObject5.put("imeiOrOaid", (String) valueHolder32.value);
                            webViewFragment2.webView.loadUrl("javascript:on_imei_or_oaid_result(" + JSONObject.quote(jSONObject5.toString()) + ")");
                            return;
                        } else if ("get_user_info".equals(str3) || "get_app_info".equals(str3) || str3.startsWith("reward_video")) {
                            JSONObject jSONObject6 = new JSONObject();
                            jSONObject6.put("cmd", str3);
                            User user2 = UserManager.getInstance().getUser();
                            if (user2 != null && "get_user_info".equals(str3)) {
                                jSONObject6.put("user_id", user2.id);
                                jSONObject6.put("sid", user2.sessionId);
                            } else if ("get_app_info".equals(str3)) {
                                String str4 = SysInfo.deviceId;
                                try {
                                    str4 = URLEncoder.encode(str4, "utf-8");
                                } catch (UnsupportedEncodingException e) {
                                }
                                jSONObject6.put("device_id", str4);
                                jSONObject6.put("version_name", SysInfo.clientVersionName);
                                jSONObject6.put("version_code", SysInfo.clientVersionCode);
                                jSONObject6.put("android_version", SysInfo.androidVersionNumber);
                                jSONObject6.put("channel", SysInfo.channel);
                            } else if (str3.startsWith("reward_video")) {
                                jSONObject6.put("ad-position-name", valueHolder32.value.toString());
                            }
                            webViewFragment2.webView.loadUrl("javascript:on_client_invoke(" + JSONObject.quote(jSONObject6.toString()) + ")");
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
    public boolean onError(int i, Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                LotteryResultFragment lotteryResultFragment = ((ResultHolder) ((ResultLoadingListener) this.target).target).first;
                return false;
            case 8:
                return false;
            case 10:
                UserDescriptionFragment userDescriptionFragment = (UserDescriptionFragment) this.target;
                userDescriptionFragment.onError(i, obj, obj2);
                return false;
            case 14:
                ActivityBase activityBase = ((TaggedRef) this.target).target.activity;
                activityBase.onError(i, obj, obj2);
                activityBase.resetDelegate();
                AppUtils.showToastSafe("视频获取失败", activityBase);
                return false;
            case 15:
                ActivityBase activity = ((ServiceHolder) this.target).delegate.activity;
                activity.onError(i, obj, obj2);
                activity.resetDelegate();
                return false;
            case 16:
                ActivityBase activity2 = ((ServiceHolder) this.target).delegate.activity;
                activity2.onError(i, obj, obj2);
                activity2.resetDelegate();
                AppUtils.showToastSafe("视频获取失败", activity2);
                return false;
            default:
                AppUtils.showToastSafe("未退出,请稍后重试", ((JsBridge) this.target).context);
                return true;
        }
    }

    @Override
    public void onSuccess(int i, Object obj, Object obj2) throws JSONException {
        switch (this.kind) {
            case 0:
                if (obj != null) {
                    JSONObject jSONObject = (JSONObject) obj;
                    ArrayList arrayList = new ArrayList();
                    JSONArray optJSONArray = jSONObject.optJSONArray("data");
                    int length = optJSONArray.length();
                    for (int i2 = 0; i2 < length; i2++) {
                        SocialConfig socialConfig = new SocialConfig();
                        JSONObject jSONObject2 = (JSONObject) optJSONArray.get(i2);
                        String optString = jSONObject2.optString("title");
                        String optString2 = jSONObject2.optString("type");
                        if (jSONObject2.has("video")) {
                            jSONObject2.optString("video");
                        }
                        int optInt = jSONObject2.optInt("idmodel");
                        socialConfig.title = optString;
                        String.valueOf(optInt);
                        socialConfig.summary = optString2;
                        if (socialConfig.tags.contains(optString2)) {
                            arrayList.add(socialConfig);
                        }
                    }
                    ResultHolder resultHolder = (ResultHolder) ((ResultLoadingListener) this.target).target;
                    LotteryResultFragment lotteryResultFragment = resultHolder.first;
                    if (lotteryResultFragment != null) {
                        ArrayList arrayList2 = new ArrayList();
                        Iterator it = arrayList.iterator();
                        while (it.hasNext()) {
                            SocialConfig socialConfig2 = (SocialConfig) it.next();
                            // Social topics are not shown as tabs
                            if (socialConfig2 == null || TextUtils.isEmpty(socialConfig2.summary) || !("social".equals(socialConfig2.summary) || "socialmodel".equals(socialConfig2.summary))) {
                                arrayList2.add(socialConfig2);
                            }
                        }
                        int size = arrayList2.size();
                        if (size != 0) {
                            lotteryResultFragment.tabLayout.setVisibility(View.VISIBLE);
                            lotteryResultFragment.tabLayoutView.setVisibility(View.VISIBLE);
                            int[] iArr = {lotteryResultFragment.getResources().getColor(R.color.orange), lotteryResultFragment.getResources().getColor(R.color.color_69b5f4), lotteryResultFragment.getResources().getColor(R.color.color_9c87e0), lotteryResultFragment.getResources().getColor(R.color.color_78d4c3)};
                            for (int i3 = 0; i3 < size; i3++) {
                                SocialConfig socialConfig3 = (SocialConfig) arrayList2.get(i3);
                                TabLayout.Tab tab = lotteryResultFragment.tabLayout.newTab();
                                TextView inflate = (TextView) LayoutInflater.from(lotteryResultFragment.getContext()).inflate(R.layout.user_topic_view, (ViewGroup) null, false);
                                ViewGroup.LayoutParams layoutParams = lotteryResultFragment.layoutParams;
                                if (layoutParams == null) {
                                    layoutParams = new ViewGroup.LayoutParams(lotteryResultFragment.getResources().getDimensionPixelSize(R.dimen.dimens_130_dp), ViewGroup.LayoutParams.MATCH_PARENT);
                                    lotteryResultFragment.layoutParams = layoutParams;
                                }
                                inflate.setLayoutParams(layoutParams);
                                GradientDrawable gradientDrawable = new GradientDrawable();
                                gradientDrawable.setCornerRadius(10.0f);
                                gradientDrawable.setColor(iArr[i3 % 4]);
                                inflate.setBackgroundDrawable(gradientDrawable);
                                inflate.setText(socialConfig3.title);
                                inflate.setTag(Integer.valueOf(i3));
                                inflate.setOnClickListener(new NoOpClickListener2());
                                tab.setCustomView(inflate);
                                TabLayout tabLayout = lotteryResultFragment.tabLayout;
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
                String str = (String) obj;
                DelegateHolder delegateHolder = (DelegateHolder) this.target;
                SelectionHelper selectionHelper = delegateHolder.delegate;
                selectionHelper.owner.state.result = str;
                return;
            case 10:
                UserDescriptionFragment userDescriptionFragment2 = (UserDescriptionFragment) this.target;
                userDescriptionFragment2.hideLoading();
                AppUtils.showLongToastSafe(userDescriptionFragment2.getActivity(), "更新成功");
                Intent intent = new Intent();
                intent.putExtra("desc", userDescriptionFragment2.descriptionEdit.getText().toString().trim());
                userDescriptionFragment2.getActivity().setResult(Activity.RESULT_OK, intent);
                userDescriptionFragment2.getActivity().finish();
                return;
            case 14:
                JSONObject jSONObject3 = (JSONObject) obj;
                if ("0".equals((String) jSONObject3.get("status"))) {
                    ArrayList arrayList3 = new ArrayList();
                    JSONArray jSONArray = jSONObject3.getJSONArray("data");
                    if (jSONArray != null && jSONArray.length() != 0) {
                        for (int i4 = 0; i4 < jSONArray.length(); i4++) {
                            FilterItem filterItem = new FilterItem();
                            JSONObject jSONObject4 = jSONArray.getJSONObject(i4);
                            ((Integer) jSONObject4.get("id")).intValue();
                            ((Integer) jSONObject4.get("open_time")).intValue();
                            String str2 = (String) jSONObject4.get("issue");
                            String str3 = (String) jSONObject4.get("lottery");
                            String str4 = (String) jSONObject4.get("url");
                            filterItem.name = str2;
                            filterItem.key = str4;
                            arrayList3.add(filterItem);
                        }
                    }
                    TaggedRef taggedRef = (TaggedRef) this.target;
                    VideoLiveLoader videoLiveLoader = taggedRef.target;
                    if (arrayList3.size() < taggedRef.kind) {
                        videoLiveLoader.activity.recyclerView.setNoMore(true);
                    }
                    videoLiveLoader.items.clear();
                    videoLiveLoader.items.addAll(arrayList3);
                    VideoActivity activity = videoLiveLoader.activity;
                    VideoActivity videoActivity = activity.selfRef;
                    activity.resetDelegate();
                    activity.recyclerView.loadMoreComplete();
                    if (videoLiveLoader.items.size() != 0 && ((FilterItem) activity.dataList.get(0)).name.equals(((FilterItem) videoLiveLoader.items.get(0)).name)) {
                        activity.dataList.clear();
                    }
                    activity.dataList.addAll(videoLiveLoader.items);
                    activity.adapter.notifyDataSetChanged();
                    String str5 = activity.issue;
                    if (str5 != null && !str5.equals("")) {
                        for (int i5 = 0; i5 < activity.dataList.size(); i5++) {
                            FilterItem filterItem2 = (FilterItem) activity.dataList.get(i5);
                            if (activity.issue.equals(filterItem2.name)) {
                                activity.adapter.selectedPosition = i5;
                                activity.videoView.resetPlayer();
                                if (i5 == 0) {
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
                                activity.issue = "";
                            }
                        }
                        return;
                    }
                    return;
                }
                return;
            case 15:
                JSONObject jSONObject5 = (JSONObject) obj;
                if (((Integer) jSONObject5.get("status")).intValue() == 0) {
                    FilterItem filterItem3 = new FilterItem();
                    int intValue = ((Integer) jSONObject5.get("opentime_count_down")).intValue();
                    String str6 = (String) jSONObject5.get("video_issue");
                    filterItem3.name = str6;
                    VideoLiveLoader videoLiveLoader2 = ((ServiceHolder) this.target).delegate;
                    if (intValue > 0) {
                        videoLiveLoader2.remainingMillis = intValue * 1000;
                        videoLiveLoader2.lotteryName = str6;
                        videoLiveLoader2.handler.sendEmptyMessageDelayed(0, 1000L);
                    } else {
                        videoLiveLoader2.loadLiveVideo(videoLiveLoader2.issueNumber, str6);
                    }
                    VideoActivity activity2 = videoLiveLoader2.activity;
                    activity2.dataList.add(filterItem3);
                    activity2.presenter.loadLiveVideos(activity2.pageNo, activity2.pageSize, activity2.lotteryCode);
                    return;
                }
                return;
            case 16:
                JSONObject jSONObject6 = (JSONObject) obj;
                if ("0".equals((String) jSONObject6.get("status"))) {
                    JSONObject jSONObject7 = jSONObject6.getJSONObject("data");
                    if (jSONObject7 != null) {
                        FilterItem filterItem4 = new FilterItem();
                        if (jSONObject7.has("live")) {
                            filterItem4.selected = jSONObject7.getBoolean("live");
                        }
                        String string = jSONObject7.getString("issue");
                        filterItem4.key = jSONObject7.getString("url");
                        filterItem4.name = string;
                        VideoActivity activity3 = ((ServiceHolder) this.target).delegate.activity;
                        activity3.resetDelegate();
                        activity3.dataList.set(0, filterItem4);
                        activity3.presenter.play(filterItem4, activity3.selfRef);
                        return;
                    }
                    return;
                }
                return;
            default:
                Context context = ((JsBridge) this.target).context;
                if (i == 1) {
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

    public ResultLoadingListener(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }
}
