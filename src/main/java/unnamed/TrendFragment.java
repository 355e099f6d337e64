/*
 * Fragment that shows a lottery trend chart with a number list, plus a picture editor for doodle,
 * mosaic, text stickers and clipping. onCreate builds the SelectionHelper presenter and its
 * TrendRepository state. It also copies chart options from shared preferences into the
 * LayoutConfig singleton and reads the lottery key, trend group, title and issue data from the
 * arguments. onCreateView wires every view, shows the loading state and calls loadTrendData, which
 * requests the trend group through MasterApi and, for most lotteries, the next issue. A screen-dim
 * wake lock is held from onStart to onStop. The settings page is opened for result with code 100,
 * and a result flagged need_update reapplies orientation and reloads.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelmebex.common.DoubleBallApplication;
import com.pelmebex.common.trend.TrendUtil;
import com.pelmebex.common.trendv2.TrendView;
import com.pelmebex.common.trendv2.extra.TrendRockerView;
import com.pelmebex.common.widget.CommonViewStatusLayout;
import com.pelmebex.common.widget.xrecyclerview.XRecyclerView;
import com.pelmebex.core.R$color;
import com.pelmebex.core.R$drawable;
import com.pelmebex.core.R$id;
import com.pelmebex.core.R$layout;
import com.pelmebex.core.R$string;
import com.pelmebex.core.util.SysInfo;

import java.util.ArrayList;

import mango.common.a.FragmentSpec;
import mango.common.a.HostActivity;

import me.kareluo.imaging.view.IMGColorGroup;
import me.kareluo.imaging.view.IMGStickerTextView;
import me.kareluo.imaging.view.IMGView;

/**
 * The fragment itself is the listener for view clicks, text from the text dialog (addText), pen
 * color changes, and dialog show and dismiss events.
 */
public class TrendFragment extends SpecFragment implements View.OnClickListener, ImageTextListener, RadioGroup.OnCheckedChangeListener, DialogInterface.OnShowListener, DialogInterface.OnDismissListener {

    public LinearLayout trend2Layout;
    public TextView numTextView;
    public RelativeLayout numberLayout;
    public XRecyclerView recyclerView;
    /**
     * Created in onCreate and handed to the TrendView, the number adapter (its selected list) and
     * each request in loadTrendData.
     */
    public SelectionHelper presenter;
    public TrendView trendView;
    public View rootView;
    public String lotteryKey;
    public String trendType;
    public String name;
    public View headerLayout;
    public TextView set_btn;
    /**
     * refreshVisibility treats a null value as no chart data, and the settings button reads its
     * highlighted flag only when it is not null.
     */
    public ChartLayoutCalculator trendInfo;
    public CommonViewStatusLayout emptyView;
    public TextView tvTicketTrend, tvFindLottery;
    /**
     * Holds one element, the list passed as the "data" argument; it is passed to a new CodecHolder
     * on every load.
     */
    public ArrayList issueData;
    public NumsTrendAdapter adapter;
    /**
     * Stays null when onCreateView ran without a host activity; onStart and onStop then skip it.
     */
    public PowerManager.WakeLock wakeLock;
    /** The page's trend state (its presenter's header): the coming issue. */
    public TrendRepository state;

    /**
     * Editor controls: vsOp shows child 1 while the mode is CLIP and child 0 otherwise, vsOpSub
     * holds the doodle (0) and mosaic (1) sub panels, and opSubLayout hides when no sub panel
     * applies.
     */
    public ViewSwitcher vsOp;
    public ViewSwitcher vsOpSub;
    public RadioGroup rgModes;
    public IMGView imgv;
    public IMGColorGroup cgColors;
    public View opSubLayout;

    /**
     * Runs before any view exists, so the presenter, its state and its panel adapter are ready
     * when onCreateView hands them out.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new SelectionHelper();
        presenter.expanded = true;
        new SpannableStringBuilder();
        new ForegroundColorSpan(DoubleBallApplication.instance.getResources().getColor(R$color.blue2));
        presenter.selected = new ArrayList();
        presenter.owner = this;
        // The presenter header and this fragment's state field point to the same TrendRepository
        // object.
        presenter.header = state = new TrendRepository();
        final SelectionHelper p = presenter;
        // This DelegateHolder is the panelAdapter that loadTrendData gives to both the request
        // listener and its parser.
        p.panelAdapter = new DelegateHolder(presenter);

        final AppPrefs prefs = AppPrefs.settings;
        final LayoutConfig config = LayoutConfig.getInstance();
        // Each stored preference overrides the matching LayoutConfig field; a missing key keeps
        // the value already in the singleton.
        config.maxVisibleItems = prefs.preferences.getInt("trend_issue_amount", config.maxVisibleItems);
        config.showShadow = prefs.preferences.getBoolean("trend__need_scale", config.showShadow);
        config.showDivider = prefs.preferences.getBoolean("trend__showN", config.showDivider);
        config.showIcon = prefs.preferences.getBoolean("trend_support_horizontal", config.showIcon);
        config.showBadge = prefs.preferences.getBoolean("trend_show_miss", config.showBadge);
        config.showTitle = prefs.preferences.getBoolean("trend_show_datastatistics", config.showTitle);
        config.showBorder = prefs.preferences.getBoolean("trend_show_numsbar", config.showBorder);
        config.animated = prefs.preferences.getBoolean("trend_show_chonghao", config.animated);

        // With horizontal support on, the host activity follows the device sensor, so the chart
        // can turn to landscape.
        if (config.showIcon) {
            ((Activity) getActivity()).setRequestedOrientation(/*SCREEN_ORIENTATION_SENSOR*/4);
        }

        final Bundle args = getArguments();
        // Without arguments the key, group, title and issue list all stay null.
        if (args != null) {
            lotteryKey = args.getString("lottery_key");
            trendType = args.getString("trend_group");
            name = args.getString("title");
            issueData = new ArrayList();
            issueData.add((ArrayList) args.getSerializable("data"));
        }
        // Once a day has passed, reset the reward counter and cap the issue amount again
        long def = System.currentTimeMillis() - prefs.preferences.getLong("seeRewardVideoTime", System.currentTimeMillis());
        // The stored time defaults to now, so the first run gives a difference near zero and
        // nothing resets. 86400000 ms is 24 hours, so a stamp 25 hours old resets the reward count
        // and restarts the timer.
        if (def > 86400000L) {
            prefs.putInt(0, "seeRewardVideoCount");
            prefs.putLong("seeRewardVideoTime", System.currentTimeMillis());

            // An issue amount of 1000 or more is cut back to 30 both in preferences and in the
            // live LayoutConfig; a smaller amount is kept.
            if (prefs.preferences.getInt("trend_issue_amount", 30) >= 1000) {
                prefs.putInt(30, "trend_issue_amount");
                LayoutConfig.getInstance().maxVisibleItems = 30;
            }
        }
    }

    /**
     * Builds the page, wires every button, then starts the first load; it relies on the presenter
     * made in onCreate.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((HostActivity) getActivity()).disableGesture();
        TrendRockerView.passThrough = true;

        rootView = inflater.inflate(R$layout.fragment_trend, container, false);
        // A null or empty title argument falls back to the generic trend string.
        String title = TextUtils.isEmpty(name) ? getString(R$string.trend) : name;
        applySpecTitle(title, rootView);
        // String.valueOf logs a null key as "null" instead of failing.
        AnalyticsUtil.logEvent("trend_open", "lottery", String.valueOf(lotteryKey));
        headerLayout = rootView.findViewById(R$id.page_header);
        trendView = rootView.findViewById(R$id.trendview);
        trendView.setTrendPresenter(presenter);
        this.trend2Layout = (LinearLayout) rootView.findViewById(R$id.trend_2ll);
        emptyView = (CommonViewStatusLayout) rootView.findViewById(R$id.empty_view);

        final TextView settingsButton = rootView.findViewById(R$id.set_btn);
        set_btn = settingsButton;
        settingsButton.setBackgroundResource(R$drawable.btn_title_bg);
        settingsButton.setText(R$string.settings);
        settingsButton.setVisibility(View.VISIBLE);
        settingsButton.setOnClickListener(this);

        numTextView = (TextView) rootView.findViewById(R$id.num_txt);
        tvTicketTrend = rootView.findViewById(R$id.tvTicketTrend);
        tvFindLottery = rootView.findViewById(R$id.tvFindLottery);
        bindTrendButton(1, tvTicketTrend);
        bindTrendButton(2, tvFindLottery);
        numTextView.setOnClickListener(new TrendViewToggleListener(this));
        // TrendShareTask takes mode 0 for the save button here and mode 1 for the rocker view
        // below.
        rootView.findViewById(R$id.save_tv).setOnClickListener(new TrendShareTask(this, (byte) 0));

        numberLayout = rootView.findViewById(R$id.numberLayout);
        numberLayout.setOnClickListener(new HideOverlayListener(this));
        rootView.findViewById(R$id.copyAllView).setOnClickListener(new CopyNumbersClickListener(this));

        recyclerView = (XRecyclerView) rootView.findViewById(R$id.xRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setHomeStyle(true);
        imgv = (IMGView) rootView.findViewById(R$id.image_canvas);
        rgModes = (RadioGroup) rootView.findViewById(R$id.rg_modes);
        vsOp = (ViewSwitcher) rootView.findViewById(R$id.vs_op);
        vsOpSub = (ViewSwitcher) rootView.findViewById(R$id.vs_op_sub);
        cgColors = (IMGColorGroup) rootView.findViewById(R$id.cg_colors);
        cgColors.setOnCheckedChangeListener(this);
        opSubLayout = rootView.findViewById(R$id.layout_op_sub);

        // getContext() is cast to Activity, so the host context has to be an Activity.
        Activity activity = (Activity) getContext();
        String key = this.lotteryKey;
        ArrayList items = presenter.selected;
        NumsTrendAdapter numberAdapter = new NumsTrendAdapter(activity, items, (byte) 1);
        numberAdapter.lotteryCode = "";
        numberAdapter.builder = new StringBuilder();
        numberAdapter.spanText = new SpannableStringBuilder();
        int color = DoubleBallApplication.instance.getResources().getColor(R$color.blue2);
        numberAdapter.highlightSpan = new ForegroundColorSpan(color);
        numberAdapter.activity = activity;
        numberAdapter.lotteryCode = key;
        adapter = numberAdapter;
        recyclerView.setAdapter(numberAdapter);
        if (getActivity() != null) {
            // SCREEN_DIM_WAKE_LOCK keeps the screen on but dimmed while held. No
            // lock is made if the fragment has no host activity.
            this.wakeLock = ((PowerManager) this.getActivity().getSystemService("power")).newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "ssq:trend_wak_lock");
        }
        // The rocker view gets the chart view it works on, and a tap on it runs TrendShareTask in
        // mode 1.
        TrendRockerView trendRockerView = (TrendRockerView) rootView.findViewById(R$id.rock_view);
        trendRockerView.trendView = trendView;
        trendRockerView.setOnClickListener(new TrendShareTask(this, (byte) 1));

        // All editor buttons go to onClick, which tells them apart by view id.
        rootView.findViewById(R$id.rb_doodle).setOnClickListener(this);
        rootView.findViewById(R$id.btn_text).setOnClickListener(this);
        rootView.findViewById(R$id.rb_mosaic).setOnClickListener(this);
        rootView.findViewById(R$id.btn_clip).setOnClickListener(this);
        rootView.findViewById(R$id.btn_undo).setOnClickListener(this);
        rootView.findViewById(R$id.add_image).setOnClickListener(this);
        rootView.findViewById(R$id.ib_clip_cancel).setOnClickListener(this);
        rootView.findViewById(R$id.ib_clip_done).setOnClickListener(this);
        rootView.findViewById(R$id.tv_clip_reset).setOnClickListener(this);
        rootView.findViewById(R$id.ib_clip_rotate).setOnClickListener(this);

        // Blank canvas for the drawing tools
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        // At 4 bytes a pixel the 1080 by 1920 canvas takes 8,294,400 bytes; a null result closes
        // the host activity.
        if (bitmap != null) {
            this.imgv.setImageBitmap(bitmap);
        } else {
            getActivity().finish();
        }
        // The loading state is shown before the request goes out. The static pageState is reset to
        // 1 each time the view is created.
        setupTrendViews();
        pageState = 1;
        loadTrendData();
        return rootView;
    }

    @Override
    public final void addText(ImageTextData text) {
        IMGView canvas = this.imgv;
        IMGStickerTextView sticker = new IMGStickerTextView(canvas.getContext());
        sticker.setText(text);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        sticker.setX(canvas.getScrollX());
        sticker.setY(canvas.getScrollY());
        canvas.addView(sticker, params);
        sticker.session.editor = canvas;
        canvas.image.addSticker(sticker);
    }

    public final void switchMode(EffectType iMGMode) {
        // Picking the mode that is already active turns it off, so tapping doodle twice goes
        // DOODLE then NONE.
        if (imgv.getMode() == iMGMode) {
            iMGMode = EffectType.NONE;
        }
        imgv.setMode(iMGMode);
        // The mode is read back from the view and mapped by ordinal. 0 clears the radio group and
        // hides the sub panel, 1 checks doodle with sub panel 0, 2 checks mosaic with sub panel 1,
        // and 3 flips vsOp to its clip child.
        switch (imgv.getMode().ordinal()) {
            case 0:
                this.rgModes.clearCheck();
                setOpSubChild(-1);
                return;
            case 1:
                this.rgModes.check(R$id.rb_doodle);
                setOpSubChild(0);
                return;
            case 2:
                this.rgModes.check(R$id.rb_mosaic);
                setOpSubChild(1);
                return;
            case 3:
                this.vsOp.setDisplayedChild(1);
                return;
            default:
                return;
        }
    }

    /**
     * A negative index hides the sub panel; 0 or 1 picks that switcher child and shows the panel.
     */
    public final void setOpSubChild(int opSubChild) {
        if (opSubChild < 0) {
            this.opSubLayout.setVisibility(View.GONE);
            return;
        }
        this.vsOpSub.setDisplayedChild(opSubChild);
        this.opSubLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The text view shows only if ShopConfigUtil finds a config with a non-empty title for this id
     * under "trendGraph". Otherwise it is hidden and gets no listener.
     */
    public final void bindTrendButton(int id, TextView textView) {
        ShareItem findShowConfig = ShopConfigUtil.findShowConfig(id, "trendGraph");
        if (findShowConfig == null || TextUtils.isEmpty(findShowConfig.title)) {
            textView.setVisibility(View.GONE);
            return;
        }
        textView.setText(findShowConfig.title);
        textView.setVisibility(View.VISIBLE);
        textView.setOnClickListener(new TrendClickListener(this, findShowConfig));
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The screen stays on while the chart is on show, and may dim again once it is left.
        PowerManager.WakeLock wakeLock = this.wakeLock;
        if (wakeLock != null) {
            wakeLock.acquire();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Releasing here pairs with the acquire in onStart, so each start and stop cycle takes the
        // lock once and gives it back once.
        PowerManager.WakeLock wakeLock = this.wakeLock;
        if (wakeLock != null) {
            wakeLock.release();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the settings result (code 100) carrying need_update true has an effect. Orientation
        // is then set again from showIcon, 4 following the sensor and 5 ignoring it, before the
        // reload.
        if (requestCode == 100 && data != null && data.getBooleanExtra("need_update", false)) {
            if (LayoutConfig.getInstance().showIcon) {
                getActivity().setRequestedOrientation(/*SCREEN_ORIENTATION_SENSOR*/4);
            } else {
                getActivity().setRequestedOrientation(/*SCREEN_ORIENTATION_NOSENSOR*/5);
            }
            loadTrendData();
        }
    }

    /**
     * Every call sends new requests and cancels none of the earlier ones, so a reload can overlap
     * a load still in flight.
     */
    public final void loadTrendData() {
        SelectionHelper presenter = this.presenter;
        String[] urlParts = new String[1];
        String lotteryKey = this.lotteryKey;
        String trendType = this.trendType;
        int amount = LayoutConfig.getInstance().maxVisibleItems;
        ArrayList issueData = this.issueData;
        presenter.title = lotteryKey;
        CodecHolder codecHolder = new CodecHolder(presenter, issueData, (byte) 11, false);
        DelegateHolder panelAdapter = presenter.panelAdapter;
        MasterApi client = MasterApi.instance;
        // The listener is given the same key, group and amount the request uses, plus the codec
        // holder that carries the issue data.
        TrendGroupListener listener = new TrendGroupListener(codecHolder, lotteryKey, trendType, amount, panelAdapter);
        // The URL carries lotteryKey, trendGroup and amount as query parameters. The amount comes
        // from LayoutConfig, so a saved trend_issue_amount changes how many issues are asked for.
        urlParts[0] = StringHelper.newBuilderWith5("v6/lottery/trendgroup?lotteryKey=", lotteryKey, "&trendGroup=", trendType, "&amount=").append(String.valueOf(amount))
                .toString();
        String url = UrlBuilder.build(urlParts);
        ApiRequest request = new ApiRequest();
        request.authType = 0;
        request.url = url;
        request.callback = listener;
        request.parser = new MultiTypeHandler(panelAdapter, url, (byte) 6);
        client.makeRequest(request);

        // No next-issue request is made in the n11x5 or shishicai apps or for the BEIJINGKUAI3
        // game code. Every other case asks MasterApi for the next issue into a fresh holder on the
        // presenter.
        if (!"com.pelmebex.n11x5".equals(SysInfo.packageName) && !"com.pelmebex.shishicai".equals(SysInfo.packageName) && !this.lotteryKey.equals(TrendUtil.createGame(LotteryType.BEIJINGKUAI3).code)) {
            DelegateHolder nextIssueHolder = new DelegateHolder(this.presenter);
            client.getNextIssue(1, new ResultLoadingListener(nextIssueHolder, (byte) 8), this.lotteryKey);
        }
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any color pick sets the canvas pen to the checked color, whatever the active mode.
        imgv.setPenColor(cgColors.getCheckColor());
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; an id that matches none of the branches does nothing.
        final int id = v.getId();
        if (id == R$id.set_btn) {
            FragmentActivity activity = getActivity();
            FragmentSpec fragmentSpec = new FragmentSpec(TrendSettingFragment.class.getName(), null);
            // The settings page learns whether this is the 基本走势 page and whether trendInfo is
            // marked highlighted; a null trendInfo counts as false.
            fragmentSpec.putBoolean("isBase", "基本走势".equals(this.name));
            fragmentSpec.putString("lotteryKey", this.lotteryKey);
            fragmentSpec.putBoolean("isDivide", this.trendInfo != null && this.trendInfo.highlighted);
            // Request code 100 is the one onActivityResult checks for.
            HostActivity.startFragmentSpecForResult(activity, 100, fragmentSpec);
        } else if (id == R$id.rb_doodle) {
            switchMode(EffectType.DOODLE);
        } else if (id == R$id.btn_text) {
            // Both text and add_image open the same ImageTextDialog, so this static flag, set
            // before the dialog is built, is what tells them apart.
            TypeUtils.isAddImage = false;
            Dialog mDialog = new ImageTextDialog(this.getActivity(), this);
            mDialog.setOnShowListener(this);
            mDialog.setOnDismissListener(this);
            mDialog.show();
        } else if (id == R$id.rb_mosaic) {
            switchMode(EffectType.MOSAIC);
        } else if (id == R$id.btn_clip) {
            switchMode(EffectType.CLIP);
        } else if (id == R$id.btn_undo) {
            // Undo removes the last doodle or mosaic stroke, depending on the mode, then redraws.
            // An empty list just redraws, and any other mode does nothing.
            EffectType mode2 = this.imgv.getMode();
            if (mode2 == EffectType.DOODLE) {
                IMGView iMGView = this.imgv;
                ArrayList doodles = iMGView.image.doodles;
                if (!doodles.isEmpty()) {
                    doodles.remove(doodles.size() - 1);
                }
                iMGView.invalidate();
            } else if (mode2 == EffectType.MOSAIC) {
                IMGView iMGView2 = this.imgv;
                ArrayList mosaics = iMGView2.image.mosaics;
                if (!mosaics.isEmpty()) {
                    mosaics.remove(mosaics.size() - 1);
                }
                iMGView2.invalidate();
            }
        } else if (id == R$id.add_image) {
            TypeUtils.isAddImage = true;
            Dialog mDialog = new ImageTextDialog(this.getActivity(), this);
            mDialog.setOnShowListener(this);
            mDialog.setOnDismissListener(this);
            mDialog.show();
        } else if (id == R$id.tv_done) {
            // Nothing to do for the done button
        } else if (id == R$id.tv_cancel) {
            getActivity().finish();
        } else if (id == R$id.ib_clip_cancel) {
            IMGView iMGView = this.imgv;
            StickerEditor image = iMGView.image;
            // Restore the clip frame and rotation saved before clipping
            Matrix matrix = image.matrix;
            // The matrix is rebuilt as the current scale followed by a shift to the frame's
            // top-left corner, and the backed-up clip frame is mapped through it.
            matrix.setScale(image.getScale(), image.getScale());
            RectF frame = image.frame;
            matrix.postTranslate(frame.left, frame.top);
            matrix.mapRect(image.clipFrame, image.backupClipFrame);
            image.targetRotate = image.backupClipRotate;
            image.requestToBaseFitting = true;
            iMGView.setMode(iMGView.previousMode);
            // vsOp shows child 1 only if the restored mode is still CLIP, otherwise child 0.
            vsOp.setDisplayedChild(imgv.getMode() == EffectType.CLIP ? 1 : 0);
        } else if (id == R$id.ib_clip_done) {
            IMGView iMGView = this.imgv;
            // The clip is applied at the canvas's current scroll offset. The previous mode then
            // returns and the picture is homed.
            iMGView.image.clip(iMGView.getScrollX(), iMGView.getScrollY());
            iMGView.setMode(iMGView.previousMode);
            iMGView.onHoming();
            vsOp.setDisplayedChild(imgv.getMode() == EffectType.CLIP ? 1 : 0);
        } else if (id == R$id.tv_clip_reset) {
            IMGView iMGView = this.imgv;
            StickerEditor image = iMGView.image;
            float rotate = image.rotate;
            // Only whole turns of the rotation are kept, so 450 becomes 360 and -90 becomes 0,
            // because Java's % keeps the sign of the dividend.
            image.targetRotate = rotate - rotate % 360.0F;
            RectF clipFrame = image.clipFrame;
            // The clip frame goes back to the full image frame, and the clip window is reset to it
            // at the new target rotation.
            clipFrame.set(image.frame);
            image.clipWindow.reset(clipFrame, image.targetRotate);
            iMGView.onHoming();
        } else if (id == R$id.ib_clip_rotate) {
            IMGView iMGView = this.imgv;
            // Rotation is skipped while the picture is homing.
            if (!iMGView.isHoming()) {
                StickerEditor image = iMGView.image;
                // Rotate counter-clockwise by a quarter turn
                float targetRotate = image.targetRotate = Math.round((image.rotate + -90.0F) / 90.0F) * 90;
                image.clipWindow.reset(image.clipFrame, targetRotate);
                iMGView.onHoming();
            }
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape hides the page header and portrait shows it; any other orientation leaves it
        // as it is.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                headerLayout.setVisibility(View.GONE);
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                headerLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Both editor dialogs register this fragment, so the operation bar comes back whenever
        // either one closes.
        vsOp.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // The operation bar is hidden while an editor dialog is on screen.
        vsOp.setVisibility(View.GONE);
    }

    /**
     * Until the trend data arrives the page shows the loading state; refreshVisibility then shows
     * the chart or the failure.
     */
    public final void setupTrendViews() {
        emptyView.setVisibility(View.VISIBLE);
        emptyView.showLoading();
        trend2Layout.setVisibility(View.GONE);
    }

    public final void refreshVisibility(boolean isEnabled) {
        // With isEnabled true and no trendInfo, the empty view stays. If there is network and a
        // host, it shows an empty error text; otherwise it shows content and gets a retry
        // listener.
        if (isEnabled && trendInfo == null) {
            emptyView.setVisibility(View.VISIBLE);
            trend2Layout.setVisibility(View.GONE);
            if (getActivity() != null && AppUtils.isNetworkAvailable()) {
                emptyView.showErrorText("");
            } else {
                emptyView.showContent();
                emptyView.setOnClickToRetry(new ResultLoadingListener(this, (byte) 7));
            }
        } else {
            emptyView.setVisibility(View.GONE);
            trend2Layout.setVisibility(View.VISIBLE);
            // On the chart side, the number bar shows only when the subtitle equals this fixed
            // literal; every other path ends at the hide below.
            if ("\u57fa\u672c\u8d70\u52bf".equals(trendInfo.subtitle)) {
                LayoutConfig instance = LayoutConfig.getInstance();
                boolean showBorder = instance.showBorder;
                AppPrefs appPrefs = AppPrefs.settings;
                // The stored preference is read with the LayoutConfig value as default, so an
                // unset key follows the in-memory setting. The n11x5 and shishicai apps never show
                // the bar.
                if (appPrefs.preferences.getBoolean("trend_show_numsbar", showBorder) && !SysInfo.packageName.equals("com.pelmebex.n11x5") && !SysInfo.packageName.equals("com.pelmebex.shishicai")) {
                    numTextView.setVisibility(View.VISIBLE);
                    return;
                }
            }
            numTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Static, so every instance of the page shares it; onCreateView sets it back to 1.
     */
    public static int pageState = 1;
    public static boolean trendFlag = false;
    public static final String[] lotteryKeys = new String[]{"huadong_fucai15x5", "shuangseqiu", "daletou", "qilecai"};
}
