/*
 * Builds and shows the app's modal dialogs for lottery flows, and drives sharing to QQ and WeChat.
 * Each dialog method inflates a layout into a Dialog styled common_dialog, wires its buttons to
 * small listener objects that carry the dialog and the caller's callbacks, then shows it; only
 * bindPhoneDialog is kept between calls. Shares go through shareToPlatform or shareToWeChat, which
 * call requestShareReward once a share is launched. submitLotteryNote turns tickets into JSON,
 * sums a count from a rule handler chosen per play type, and posts both while a loading dialog is
 * shown.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmebex.common.trend.TrendUtil;
import com.pelmebex.core.R;
import com.pelmebex.core.domain.User;
import com.pelmebex.core.util.ItemConfig;
import com.pelmebex.core.util.SysInfo;
import com.pelmebex.core.view.CommonDialog;
import com.pelmebex.core.view.LoadingDialog;
import com.pelmebex.doubleball.MainActivity;
import com.pelmebex.login.UserManager;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LotteryDialogs {
    /**
     * Static so the reminder survives between calls; showBindPhoneReminder compares its owner
     * activity to decide whether it can be reused or must be rebuilt.
     */
    public static AlertDialog bindPhoneDialog;

    /**
     * Sets up the number-action buttons of an already inflated dialog by where it was opened from.
     * A config entry counts only when it exists and has a non-empty title. Code 2 swaps the copy
     * button for a titled send button, code 3 toggles the buy button, and any other code leaves
     * all three buttons as the layout defines them.
     */
    public static void setupNumberActions(final FragmentActivity activity, int fromCode, final MyNumsAdapter adapter, final TicketRecord record, final Dialog dialog) {
        final ShareItem normalConfig = ShopConfigUtil.findShowConfig(fromCode, "numberLibrary");
        TextView sendButton = dialog.findViewById(R.id.btn_copy_number_send_keeper);
        View copyButton = dialog.findViewById(R.id.btn_copy);
        TextView sendOnlyButton = dialog.findViewById(R.id.btn_buy);
        // For code 2 the send and copy buttons are mutually exclusive: with a titled config only
        // send is visible, without one only copy is.
        if (fromCode == 2) {
            if (normalConfig != null && !TextUtils.isEmpty(normalConfig.title)) {
                sendButton.setVisibility(View.VISIBLE);
                sendButton.setText(normalConfig.title);
                copyButton.setVisibility(View.GONE);
                sendButton.setOnClickListener(new CopyNumberClickListener(dialog, adapter, record, activity, normalConfig));
            } else {
                sendButton.setVisibility(View.GONE);
                copyButton.setVisibility(View.VISIBLE);
            }
        } else if (fromCode == 3) {
            // For code 3 only the buy button is touched; sendButton and copyButton keep their
            // layout visibility.
            if (normalConfig != null && !TextUtils.isEmpty(normalConfig.title)) {
                sendOnlyButton.setVisibility(View.VISIBLE);
                sendOnlyButton.setText(normalConfig.title);
                sendOnlyButton.setOnClickListener(new SendNumberClickListener(dialog, activity, normalConfig));
            } else {
                sendOnlyButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Both OK and cancel are wired to the same ForwardAndDismissListener instance, which is built
     * from the caller's listener and this dialog.
     */
    public static void showGotoLoginDialog(Context context, View.OnClickListener listener) {
        Dialog gotoLoginDialog = new Dialog(context, R.style.common_dialog);
        gotoLoginDialog.setContentView(R.layout.dialog_goto_login);
        View.OnClickListener dialogOnClick = new ForwardAndDismissListener(listener, gotoLoginDialog);
        gotoLoginDialog.findViewById(R.id.btn_ok).setOnClickListener(dialogOnClick);
        gotoLoginDialog.findViewById(R.id.btn_cancel).setOnClickListener(dialogOnClick);
        gotoLoginDialog.show();
    }

    /**
     * Dispatches on platName: "qq", "wechat" or "circle_friend"; any other name only clears
     * pendingTag. content.platform is set before dispatch because requestShareReward puts it into
     * the reward URL.
     */
    public static void shareToPlatform(Context context, ShareContent content, String platName) {
        ShareUtils shareUtils = ShareUtils.INSTANCE;
        Application application = (Application) context.getApplicationContext();
        if ("qq".equals(platName)) {
            content.platform = "QQ";
            if (AppUtils.isQqInstalled(context)) {
                // With no QQ app id the static shareToQq path is used; otherwise the instance
                // shareToQQ is called with the context cast to Activity, so a non-Activity context
                // fails on this path.
                if (TextUtils.isEmpty(SysInfo.QQ_APP_ID)) {
                    HashMap shareCache = LotteryCache.cache;
                    ShareUtils.shareToQq(context, content);
                } else {
                    shareUtils.shareToQQ((Activity) context, content);
                }
                // The reward request is sent right after the share is launched, not after a share
                // result arrives, and it is skipped when QQ is not installed.
                requestShareReward(content);
            } else {
                AppUtils.showToastSafe("无法打开qq,请先安装qq.", context);
            }
        } else if ("wechat".equals(platName)) {
            content.platform = "WeiXin";
            shareToWeChat("weixin", context, content, null);
        } else if ("circle_friend".equals(platName)) {
            content.platform = "WeiXinTimeLine";
            shareToWeChat("wxtimeline", context, content, null);
        }
        // Runs on every path, including when QQ is missing or platName matches nothing.
        LotteryTypes.pendingTag = "";
    }

    /**
     * Shows a two-grid lottery picker: national lotteries in three columns, local ones in two.
     * config.type 13 gets a short local list of nine entries; any other type gets the full list of
     * twenty-six. One ResourceHelper built from config, the activity and the dialog is the owner
     * of both adapters, so a tap in either grid goes to the same handler.
     */
    public static void showLotteryTypeSelector(Activity activity, ItemConfig config) {
        ArrayList<ItemConfig> nationalLottery = new ArrayList<>();
        nationalLottery.add(new ItemConfig(1, 0, 0, "双色球", "shuangseqiu", true));
        nationalLottery.add(new ItemConfig(2, 0, 0, "大乐透", "daletou", true));
        nationalLottery.add(new ItemConfig(27, 0, 0, "快乐8", "jinuo", true));
        nationalLottery.add(new ItemConfig(3, 0, 0, "福彩3D", "fucai3d", true));
        nationalLottery.add(new ItemConfig(4, 0, 0, "排列3", "pailie3", true));
        nationalLottery.add(new ItemConfig(5, 0, 0, "排列5", "pailie5", true));
        nationalLottery.add(new ItemConfig(6, 0, 0, "七星彩", "qixingcai", true));
        nationalLottery.add(new ItemConfig(7, 0, 0, "七乐彩", "qilecai", true));

        ArrayList<ItemConfig> localLottery = new ArrayList<>();
        // The first ItemConfig argument repeats between the national and local lists (1 to 7 occur
        // in both), so it does not identify an entry on its own; the key strings do differ. In
        // this short list, entry 7 also comes before entry 6.
        if (13 == config.type) {
            localLottery.add(new ItemConfig(1, 0, 0, "华东福彩15选5", "huadong_fucai15x5", true));
            localLottery.add(new ItemConfig(5, 0, 0, "福建体彩22选5", "fujian_ticai22x5", true));
            localLottery.add(new ItemConfig(7, 0, 0, "河北燕赵风采好运彩2", "hebei_yanzhaofengcaihaoyuncai2", true));
            localLottery.add(new ItemConfig(6, 0, 0, "河北燕赵风采好运彩3", "hebei_yanzhaofengcaihaoyuncai3", true));
            localLottery.add(new ItemConfig(8, 0, 0, "河北燕赵风采20选5", "hebei_yanzhaofengcai20x5", true));
            localLottery.add(new ItemConfig(12, 0, 0, "黑龙江福彩22选5", "heilongjiang_fucai22x5", true));
            localLottery.add(new ItemConfig(15, 0, 0, "河南中原风采22选5", "henan_zhongyuanfengcai22x5", true));
            localLottery.add(new ItemConfig(21, 0, 0, "上海福彩天天彩选4", "shanghai_fucaitiantiancaixuan4", true));
            localLottery.add(new ItemConfig(24, 0, 0, "新疆风采18选7", "xinjiang_xinjiangfengcai18x7", true));
        } else {
            localLottery.add(new ItemConfig(1, 0, 0, "华东福彩15选5", "huadong_fucai15x5", true));
            localLottery.add(new ItemConfig(2, 0, 0, "福彩东方6+1", "huadong_dongfang6jia1", true));
            localLottery.add(new ItemConfig(3, 0, 0, "福建体彩31选7", "fujian_ticai31x7", true));
            localLottery.add(new ItemConfig(4, 0, 0, "福建36选7", "fujian_fujian36x7", true));
            localLottery.add(new ItemConfig(5, 0, 0, "福建体彩22选5", "fujian_ticai22x5", true));
            localLottery.add(new ItemConfig(6, 0, 0, "河北燕赵风采好运彩3", "hebei_yanzhaofengcaihaoyuncai3", true));
            localLottery.add(new ItemConfig(7, 0, 0, "河北燕赵风采好运彩2", "hebei_yanzhaofengcaihaoyuncai2", true));
            localLottery.add(new ItemConfig(8, 0, 0, "河北燕赵风采20选5", "hebei_yanzhaofengcai20x5", true));
            localLottery.add(new ItemConfig(9, 0, 0, "河北燕赵风采排列5", "hebei_yanzhaofengcaipailie5", true));
            localLottery.add(new ItemConfig(10, 0, 0, "河北燕赵风采排列7", "hebei_yanzhaofengcaipailie7", true));
            localLottery.add(new ItemConfig(11, 0, 0, "黑龙江福彩36选7", "heilongjiang_fucai36x7", true));
            localLottery.add(new ItemConfig(12, 0, 0, "黑龙江福彩22选5", "heilongjiang_fucai22x5", true));
            localLottery.add(new ItemConfig(13, 0, 0, "黑龙江体彩6+1", "heilongjiang_ticai6jia1", true));
            localLottery.add(new ItemConfig(14, 0, 0, "黑龙江福彩P62", "heilongjiang_fucaip62", true));
            localLottery.add(new ItemConfig(15, 0, 0, "河南中原风采22选5", "henan_zhongyuanfengcai22x5", true));
            localLottery.add(new ItemConfig(16, 0, 0, "广东福彩26选5", "guangdong_fucai26x5", true));
            localLottery.add(new ItemConfig(17, 0, 0, "深圳风采", "shenzhen_shenzhenfengcai", true));
            localLottery.add(new ItemConfig(18, 0, 0, "广东福彩36选7", "guangdong_fucai36x7", true));
            localLottery.add(new ItemConfig(19, 0, 0, "江苏体彩7位数", "jiangsu_ticai7weishu", true));
            localLottery.add(new ItemConfig(20, 0, 0, "辽宁福彩35选7", "liaoning_fucai35x7", true));
            localLottery.add(new ItemConfig(21, 0, 0, "上海福彩天天彩选4", "shanghai_fucaitiantiancaixuan4", true));
            localLottery.add(new ItemConfig(22, 0, 0, "新疆风采35选7", "xinjiang_xinjiangfengcai35x7", true));
            localLottery.add(new ItemConfig(23, 0, 0, "新疆风采25选7", "xinjiang_xinjiangfengcai25x7", true));
            localLottery.add(new ItemConfig(24, 0, 0, "新疆风采18选7", "xinjiang_xinjiangfengcai18x7", true));
            localLottery.add(new ItemConfig(25, 0, 0, "浙江体彩6+1", "zhejiang_ticai6jia1", true));
            localLottery.add(new ItemConfig(26, 0, 0, "浙江体彩20选5", "zhejiang_ticai20x5", true));
        }
        // The dialog is built after both lists are complete, because each adapter takes its list
        // at construction.
        Dialog caizhongDialog = new Dialog(activity, R.style.common_dialog);
        caizhongDialog.setContentView(R.layout.dialog_select_caizhong_layout);
        RecyclerView nationalGrid = caizhongDialog.findViewById(R.id.rv_nation);
        RecyclerView localGrid = caizhongDialog.findViewById(R.id.rv_local);

        nationalGrid.setLayoutManager(new GridLayoutManager(activity, 3));
        nationalGrid.addItemDecoration(new GridSpacingItemDecoration(3));
        SelectableListAdapter nationalLotteryAdapter = new SelectableListAdapter(activity, nationalLottery, (byte) 0);
        nationalGrid.setAdapter(nationalLotteryAdapter);

        localGrid.setLayoutManager(new GridLayoutManager(activity, 2));
        localGrid.addItemDecoration(new GridSpacingItemDecoration(2));
        SelectableListAdapter localLotteryAdapter = new SelectableListAdapter(activity, localLottery, (byte) 0);
        localGrid.setAdapter(localLotteryAdapter);

        // OnClick Listener
        localLotteryAdapter.owner = nationalLotteryAdapter.owner = new ResourceHelper(config, activity, caizhongDialog, (byte) 4);
        caizhongDialog.findViewById(R.id.iv_close).setOnClickListener(new CaizhongDialogCloseListener(caizhongDialog));

        caizhongDialog.show();
    }

    /**
     * Same layout and grids as showLotteryTypeSelector, but with a fixed list of ten local
     * lotteries, a MultiTypeHandler tied to sourceView as the shared owner, and a plain dismiss
     * listener on the close icon.
     */
    public static void showLotteryTypePicker(FragmentActivity activity, AttributeSource sourceView) {
        ArrayList<ItemConfig> nationalLottery = new ArrayList<>();
        nationalLottery.add(new ItemConfig(1, 0, 0, "双色球", "shuangseqiu", true));
        nationalLottery.add(new ItemConfig(2, 0, 0, "大乐透", "daletou", true));
        nationalLottery.add(new ItemConfig(27, 0, 0, "快乐8", "jinuo", true));
        nationalLottery.add(new ItemConfig(3, 0, 0, "福彩3D", "fucai3d", true));
        nationalLottery.add(new ItemConfig(4, 0, 0, "排列3", "pailie3", true));
        nationalLottery.add(new ItemConfig(5, 0, 0, "排列5", "pailie5", true));
        nationalLottery.add(new ItemConfig(6, 0, 0, "七星彩", "qixingcai", true));
        nationalLottery.add(new ItemConfig(7, 0, 0, "七乐彩", "qilecai", true));

        ArrayList<ItemConfig> localLottery = new ArrayList<>();
        localLottery.add(new ItemConfig(1, 0, 0, "华东福彩15选5", "huadong_fucai15x5", true));
        localLottery.add(new ItemConfig(6, 0, 0, "河北燕赵风采好运彩3", "hebei_yanzhaofengcaihaoyuncai3", true));
        localLottery.add(new ItemConfig(7, 0, 0, "河北燕赵风采好运彩2", "hebei_yanzhaofengcaihaoyuncai2", true));
        localLottery.add(new ItemConfig(8, 0, 0, "河北燕赵风采20选5", "hebei_yanzhaofengcai20x5", true));
        localLottery.add(new ItemConfig(12, 0, 0, "黑龙江福彩22选5", "heilongjiang_fucai22x5", true));
        localLottery.add(new ItemConfig(15, 0, 0, "河南中原风采22选5", "henan_zhongyuanfengcai22x5", true));
        localLottery.add(new ItemConfig(16, 0, 0, "广东福彩26选5", "guangdong_fucai26x5", true));
        localLottery.add(new ItemConfig(21, 0, 0, "上海福彩天天彩选4", "shanghai_fucaitiantiancaixuan4", true));
        localLottery.add(new ItemConfig(24, 0, 0, "新疆风采18选7", "xinjiang_xinjiangfengcai18x7", true));
        localLottery.add(new ItemConfig(26, 0, 0, "浙江体彩20选5", "zhejiang_ticai20x5", true));

        Dialog caizhongDialog = new Dialog(activity, R.style.common_dialog);
        caizhongDialog.setContentView(R.layout.dialog_select_caizhong_layout);
        RecyclerView nationalGrid = caizhongDialog.findViewById(R.id.rv_nation);
        RecyclerView localGrid = caizhongDialog.findViewById(R.id.rv_local);

        nationalGrid.setLayoutManager(new GridLayoutManager(activity, 3));
        nationalGrid.addItemDecoration(new GridSpacingItemDecoration(3));
        SelectableListAdapter nationalLotteryAdapter = new SelectableListAdapter(activity, nationalLottery, (byte) 0);
        nationalGrid.setAdapter(nationalLotteryAdapter);

        localGrid.setLayoutManager(new GridLayoutManager(activity, 2));
        localGrid.addItemDecoration(new GridSpacingItemDecoration(2));
        SelectableListAdapter localLotteryAdapter = new SelectableListAdapter(activity, localLottery, (byte) 0);
        localGrid.setAdapter(localLotteryAdapter);

        // OnClick Listener
        localLotteryAdapter.owner = nationalLotteryAdapter.owner = new MultiTypeHandler(sourceView, caizhongDialog, (byte) 17);
        caizhongDialog.findViewById(R.id.iv_close).setOnClickListener(new DismissDialogListener(caizhongDialog));

        caizhongDialog.show();
    }

    /**
     * Dispatches the "article_share" event on every call, then stops when articleId is 0, so
     * shares that are not articles only raise the event. For example, articleId 42 shared to the
     * timeline builds "v7/information/shareplus?article_id=42&platform=WeiXinTimeLine" and sends
     * it as a GET; neither value is URL-encoded.
     */
    public static void requestShareReward(ShareContent content) {
        TypedDelegate.getInstance().dispatch("article_share");
        int articleId = content.articleId;
        if (articleId == 0) {
            return;
        }
        String url = UrlBuilder.instance.build("v7/information/shareplus?article_id=" + articleId + "&platform=" + content.platform);
        ApiRequest request = new ApiRequest();
        request.url = url;
        request.isPost = false;
        request.callback = new MultiTypeCallback2((byte) 10);
        MasterApi.instance.makeRequest(request);
    }

    /**
     * shareToPlatform calls this with "weixin" or "wxtimeline" and a null dialog; share dialogs
     * can pass their own dialog to have it dismissed after a launch. The install check builds a
     * WXAPI with SysInfo.WEXIN_APP_ID even when that id is empty.
     */
    public static void shareToWeChat(String platName, Context context, ShareContent content, Dialog shareDialog) {
        ShareUtils shareUtils = ShareUtils.INSTANCE;
        if (WXAPIFactory.createWXAPI(context, SysInfo.WEXIN_APP_ID, false).isWXAppInstalled()) {//检查app是否安装
            // Without an app id the share goes to an explicit WeChat activity. For "weixin" the
            // last argument is 1 when imagePath is non-empty and 0 otherwise; any other platName
            // goes to the timeline activity with 1.
            if (TextUtils.isEmpty(SysInfo.WEXIN_APP_ID)) {
                if ("weixin".equals(platName)) {
                    ShareUtils.shareToWeChatTarget(context, "com.tencent.mm.ui.tools.ShareImgUI", content, !TextUtils.isEmpty(content.imagePath) ? 1 : 0);
                } else {
                    ShareUtils.shareToWeChatTarget(context, "com.tencent.mm.ui.tools.ShareToTimeLineUI", content, 1);
                }
            } else {
                // With an app id, a response listener is stored in LotteryCache before the SDK
                // share starts, so the share result has a handler to reach.
                LotteryCache.wxRespListener = new MultiTypeHandler2((byte) 21);
                shareUtils.shareToWeChat(context, content, platName);
            }
            // The dialog is dismissed and the reward requested only when WeChat is installed;
            // otherwise the dialog stays open and only a toast appears.
            if (null != shareDialog) {
                shareDialog.dismiss();
            }
            requestShareReward(content);
        } else {
            AppUtils.showToastSafe("无法打开微信,请先安装微信.", context);
        }
    }

    /**
     * Shows the reminder only to a logged-in user whose profile is missing or whose phone is null
     * or empty; with no user nothing happens.
     */
    public static void showBindPhoneReminder(MainActivity activity) {
        User user = UserManager.getInstance().getUser();
        if (user != null && (user.getUserProfile() == null || user.getUserProfile().phone == null || user.getUserProfile().phone.isEmpty())) {
            // The dialog is built against the activity passed in and held statically; it is rebuilt
            // for a new activity, and otherwise only re-shown if hidden.
            if (null == bindPhoneDialog || bindPhoneDialog.getOwnerActivity() != activity) {
                // Builder.show() both creates and displays the dialog. The owner activity is
                // recorded right after, so the next call can tell whether this instance belongs to
                // the same activity.
                bindPhoneDialog = new AlertDialog.Builder(activity)
                        .setTitle("绑定手机号")
                        .setMessage("微信/QQ登录即将关闭，请及时绑定手机号以避免账号丢失。")
                        .setPositiveButton("确定", new AlertButtonDismissListener((byte) 2))
                        .setNegativeButton("稍后", new AlertButtonDismissListener((byte) 1))
                        .show();
                bindPhoneDialog.setOwnerActivity(activity);
            } else if (!bindPhoneDialog.isShowing()) {
                bindPhoneDialog.show();
            }
        }
    }

    /**
     * When no third-party SDK is registered and ShareUtils.shareContent returns true, the share is
     * handled without this dialog and stateChange.onDismiss is called at once with null, so the
     * listener must accept a null dialog. Otherwise a bottom sheet is shown and stateChange is
     * reached through the dismiss wrapper.
     */
    public static void showShareDialog(FragmentActivity fragmentActivity, ShareContent shareContent, String shareTitle, DialogInterface.OnDismissListener stateChange) {
        boolean havingRegistered = SysInfo.isThirdPartySdkRegistered();
        if (!havingRegistered && ShareUtils.shareContent(fragmentActivity, shareContent)) {
            stateChange.onDismiss(null);
            return;
        }
        final Dialog shareDialog = new Dialog(fragmentActivity, R.style.common_dialog);
        shareDialog.setContentView(R.layout.dialog_share2);

        // The window is bottom-aligned, full width, wrap-content height and has zero decor
        // padding, so the sheet spans the screen edge to edge.
        Window window = shareDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.share_dialog_anim);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);

        // The holder and the click listener share the same content and dialog. Unlike
        // showSimpleShareDialog, the clickable ids here include btn_close.
        final CodecHolder holder = new CodecHolder(shareContent, shareDialog, fragmentActivity);
        final View.OnClickListener clickListener = new ShareDialogClickListener(
                shareContent, fragmentActivity, holder, shareDialog);
        shareDialog.setOnDismissListener(new DismissListener3(stateChange, (byte) 1));
        shareDialog.setOnCancelListener(new DismissCancelListener((byte) 2));

        View content = shareDialog.findViewById(R.id.root);
        AppUtils.setClickListeners(content, clickListener,
                R.id.share_qq, R.id.share_qzone, R.id.share_weixin,
                R.id.share_weixin_timeline, R.id.share_weibo, R.id.btn_close);

        AppUtils.setTextView(shareDialog.findViewById(R.id.title), shareTitle);

        shareDialog.show();
    }

    /**
     * Each button gets its own ForwardAndDismissListener, pairing its handler with this dialog.
     */
    public static void showGotoLotteryNoteDialog(Context context, View.OnClickListener saveNumLibraryHandler, View.OnClickListener saveToLotteryNoteHandler) {
        Dialog gotoLotteryNoteDialog = new Dialog(context, R.style.common_dialog);
        gotoLotteryNoteDialog.setContentView(R.layout.goto_lottery_note_and_numlibrary_dialog);

        gotoLotteryNoteDialog.findViewById(R.id.btnSaveNumLibrary).setOnClickListener(new ForwardAndDismissListener(saveNumLibraryHandler, gotoLotteryNoteDialog));
        gotoLotteryNoteDialog.findViewById(R.id.btnSaveLotteryNote).setOnClickListener(new ForwardAndDismissListener(saveToLotteryNoteHandler, gotoLotteryNoteDialog));

        gotoLotteryNoteDialog.show();
    }

    /**
     * OK and cancel share one ClearFilterDialogListener built from the caller's handler and the
     * dialog.
     */
    public static void showClearFilterDialog(Context context, View.OnClickListener handler) {
        Dialog clearFilterDialog = new Dialog(context, R.style.common_dialog);
        clearFilterDialog.setContentView(R.layout.dialog_clear_filtercondition);
        ClearFilterDialogListener clearFilterDialogListener = new ClearFilterDialogListener(handler, clearFilterDialog);
        clearFilterDialog.findViewById(R.id.btn_ok).setOnClickListener(clearFilterDialogListener);
        clearFilterDialog.findViewById(R.id.btn_cancel).setOnClickListener(clearFilterDialogListener);

        clearFilterDialog.show();
    }

    /**
     * Cancel gets only the dialog; OK also gets the context and lotteryCode.
     */
    public static void showGotoNumberLibraryDialog(Context context, String lotteryCode) {
        Dialog gotoNumberLibraryDialog = new Dialog(context, R.style.common_dialog);
        gotoNumberLibraryDialog.setContentView(R.layout.goto_number_library_center_dialog);
        gotoNumberLibraryDialog.findViewById(R.id.btn_cancel).setOnClickListener(new NumberLibraryCancelListener(gotoNumberLibraryDialog));
        gotoNumberLibraryDialog.findViewById(R.id.btn_ok).setOnClickListener(new OpenLotteryClickListener(context, lotteryCode, gotoNumberLibraryDialog));

        gotoNumberLibraryDialog.show();
    }

    /**
     * titleView and contentsMain are each checked for null before their text is set, so the dialog
     * still shows with only its buttons if either is absent.
     */
    public static void showLogoutDialog(Context context, RequestCallback handler) {
        CommonDialog commonDialog = new CommonDialog(context, R.style.common_dialog);
        if (null != commonDialog.titleView) {
            commonDialog.titleView.setText("退出账户");
        }
        if (null != commonDialog.contentsMain) {
            commonDialog.contentsMain.setText("确定要退出当前账户吗?");
            commonDialog.contentsMain.setVisibility(View.VISIBLE);
        }
        commonDialog.setCancelButton("取消", 0, new DismissClickListener(commonDialog));
        commonDialog.setOkButton("确定", new LogoutClickListener(handler, commonDialog));
        commonDialog.show();

    }

    /**
     * Works in two passes over tickets: the first builds a JSON array of {nums, numstype} objects,
     * and the second sums a count through a rule handler chosen per ticket. Both results are then
     * posted with the lottery code and issue while a loading dialog is shown.
     */
    public static void submitLotteryNote(Context context, boolean finishWhenPositiveClick, String code, String issue, ArrayList<TicketRecord> tickets) {
        int index = 0;

        JSONArray nums = new JSONArray();
        if (tickets.size() > 0) {
            // A JSONException ends the loop early; objects already added stay in nums and are
            // still sent.
            try {
                for (TicketRecord item : tickets) {
                    JSONObject object = new JSONObject();
                    object.put("nums", item.numbers);
                    object.put("numstype", item.playType);
                    nums.put(object);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // For example, three tickets whose handlers return 1, 6 and 2 give a count of 9.
        int count = 0;
        if (tickets.size() > 0) {
            NumsRuleHolder numsWrapper = new NumsRuleHolder();
            for (index = 0; index < tickets.size(); index++) {
                TicketRecord ticket = tickets.get(index);
                int category = ticket.playType;
                String extra = ticket.numbers;
                // a ticket without numbers makes the whole count zero
                if (TextUtils.isEmpty(extra)) {
                    // Counts from tickets before this one are dropped and later tickets are
                    // skipped, but the request is still sent with count 0.
                    count = 0;
                    break;
                }
                // The numbers string is split on each "+", so a string with one plus yields two
                // parts and one without a plus yields one.
                String[] numberDetail = extra.split("\\+");
                if ("jinuo".equals(code)) { // 快乐8
                    // For "jinuo", types above 20 use the back strategy with type minus 20, types
                    // 11 to 20 use the front strategy with type minus 10, and lower types are
                    // passed unchanged. For example, 23 gives back 3, 15 gives front 5, and 8
                    // gives front 8.
                    if (category > 20) {
                        numsWrapper.ruleHandler = new JinuoBackStrategy(category - 20);
                    } else {
                        numsWrapper.ruleHandler = new JinuoFrontStrategy(category > 10 ? category - 10 : category);
                    }
                } else if (category != 1 || !TrendUtil.isLegacyCode(code)) {
                    if (category == 0 || category == 1 || category == 4) {
                        numsWrapper.ruleHandler = new NumsRenderer();
                    } else if (category == 2) {
                        numsWrapper.ruleHandler = new NumsBetHandler();
                    } else if (category == 3) {
                        numsWrapper.ruleHandler = new GroupSixStrategy();
                    }
                } else {
                    numsWrapper.ruleHandler = new GroupedNumsRenderer();
                }
                List<SelectionNums.TypeBean> types = null;
                // The game whose name equals code supplies the types list; if none matches, types
                // stays null and typeBean reaches indexOf as null.
                List<SelectionNums> games = GameConfig.INSTANCE.getPendingGames();
                for (int i = 0; i < games.size(); i++) {
                    if (games.get(i).name.equals(code)) {
                        types = games.get(i).type;
                        break;
                    }
                }
                SelectionNums.TypeBean typeBean = null;
                if (null != types) {
                    // Styles are one-based: category 0 matches style "1", category 3 matches style
                    // "4".
                    String style = String.valueOf(category+1);
                    for (SelectionNums.TypeBean type : types) {
                        if (type.style.equals(style)) {
                            typeBean = type;
                            break;
                        }
                    }
                }
                count += numsWrapper.ruleHandler.indexOf(numberDetail, typeBean, code);
            }
        }
        // The loading dialog is shown before the request and is passed to SaveCallback along with
        // the finish flag and context.
        final LoadingDialog loadingDialog = new LoadingDialog(context, R.style.load_dialog_style);
        loadingDialog.show();
        MasterApi api = MasterApi.instance;
        SaveCallback callback = new SaveCallback(loadingDialog, finishWhenPositiveClick, context);
        String url = UrlBuilder.instance.build("/v6/lottery_note/record");
        // mapOf reads the array as alternating key and value. past_byp and limit_byp are fixed at
        // "true", number carries the JSON text, and the body is the URL-encoded form turned into
        // bytes with the platform default charset.
        HashMap params = AppUtils.mapOf(new String[]{
                "lottery", code,
                "issue", issue,
                "past_byp", String.valueOf(true),
                "limit_byp", String.valueOf(true),
                "number", nums.toString(),
                "count", String.valueOf(count)});
        ApiRequest request = new ApiRequest();
        request.requestCode = 0;
        request.url = url;
        request.isPost = true;
        request.body = AppUtils.toUrlEncodedString(params).getBytes();
        request.callback = callback;
        api.makeRequest(request);
    }

    /**
     * Like showShareDialog but with the dialog_share layout, no close button among the clickable
     * ids, and no caller notification. When ShareUtils handles the share directly, it returns
     * without showing anything.
     */
    public static void showSimpleShareDialog(Context context, ShareContent shareContent) {
        boolean havingRegistered = SysInfo.isThirdPartySdkRegistered();
        if (!havingRegistered && ShareUtils.shareContent(context, shareContent)) {
            return;
        }
        final Dialog shareDialog = new Dialog(context, R.style.common_dialog);
        shareDialog.setContentView(R.layout.dialog_share);

        // Only the QQ id is checked: the qzone button is hidden when the QQ_APP_ID meta-data is
        // empty.
        String qqAppID = AppUtils.getMetaDataString(context, "QQ_APP_ID", "");
        String weixinAppID = AppUtils.getMetaDataString(context, "WEIXIN_APP_ID", "");
        if (TextUtils.isEmpty(qqAppID)) {
            FrameLayout mDialog_share_qzone = shareDialog.findViewById(R.id.share_qzone);
            mDialog_share_qzone.setVisibility(View.GONE);
        }

        final CodecHolder holder = new CodecHolder(shareContent, shareDialog, context);
        final View.OnClickListener clickListener = new ShareClickListener(
                shareContent, context, holder, shareDialog);
        shareDialog.setOnDismissListener(new ShareDismissListener((byte) 1));
        shareDialog.setOnCancelListener(new DismissCancelListener((byte) 1));

        View content = shareDialog.findViewById(R.id.root);
        AppUtils.setClickListeners(content, clickListener,
                R.id.share_qq, R.id.share_qzone, R.id.share_weixin,
                R.id.share_weixin_timeline, R.id.share_weibo);

        // The subtitle is shown as HTML only when subTitleStr is non-empty, and an empty title
        // falls back to "分享".
        String title = "";
        String subTitleStr = "";
        TextView subTitle = shareDialog.findViewById(R.id.subtitle);
        if (TextUtils.isEmpty(subTitleStr)) {
            subTitle.setVisibility(View.GONE);
        } else {
            subTitle.setText(Html.fromHtml(subTitleStr));
            subTitle.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(title)) {
            title = "分享";
        }
        AppUtils.setTextView(shareDialog.findViewById(R.id.title), title);

        shareDialog.show();
    }
}
