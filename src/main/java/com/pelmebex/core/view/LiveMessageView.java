/*
 * Renders one live-feed message as a RelativeLayout row. setupView inflates the layout once and
 * caches its child views, then bindMessage fills them from a LiveMsg: send status, author header,
 * location, text, pictures, prediction and finally the award area through setAwardView. The public
 * type field must be set before binding; value 1 switches to a layout with a follow button,
 * unlimited text lines and shifted icons. state is copied from the message type during binding and
 * later drives setAwardView. Tapped pictures open in a shared ImageWatcher through the
 * PictureClickCallback methods, and the outer code wires header, report and attend taps through
 * the listener setters.
 */
package com.pelmebex.core.view;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pelmebex.common.live.LiveMsg;
import com.pelmebex.common.widget.imagewatcher.ImageWatcher;
import com.pelmebex.common.widget.imagewatcher.MessagePicturesLayout;
import com.pelmebex.core.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.ImageData;
import unnamed.LiveMessageNoOpClickListener;
import unnamed.FailedMessageDeleteListener;
import unnamed.FailedMessageRetryListener;
import unnamed.LiveMessageListAdapter;
import unnamed.ResourceUtils;
import unnamed.AppUtils;
import unnamed.ImageSourceFactory;
import unnamed.ImageWatcherHelper;
import unnamed.MultiTypeCallback2;
import unnamed.TimeFormatUtils;
import unnamed.Transform;
import unnamed.SingleImageClickListener;
import unnamed.UpgradeClickListener;
import unnamed.PictureClickCallback;
import unnamed.MoneyConverter;

public class LiveMessageView  extends RelativeLayout implements Transform, PictureClickCallback {
    public TextView deviceInfoView;
    public TextView positionView;
    public HeadPortraitView headPortrait;
    public TextView attendButton;
    public TextView levelView;
    public CollapsibleTextView contentView;

    public ImageView lotteryIcon;
    public ImageView rightIcon;
    public ImageView noRightIcon;
    public LinearLayout awardGradeLayout;
    public LinearLayout issueGroupLayout;
    public TextView issueView;
    public TextView awardRmbView;
    public TextView playingMethodView;
    public TextView countView;
    public TextView adminView;
    public TextView topTagView;
    public ImageView reportButton;
    public TextView timeView;

    public TextView userNameView;
    public LinearLayout movableLayout;
    public LivePredictionLayout predictionLayout;
    public MessagePicturesLayout picturesLayout = null;
    public ImageGridView imageGridView = null;

    public ImageView singleImage;
    public TextView ignoreTypeView;
    public RelativeLayout awardLayout;
    public MoneyGridView moneyGrid;
    public LinearLayout errorLayout;
    public TextView errorText;
    public TextView errorEditView;
    public TextView errorDeleteView;
    public LinearLayout errorButtonGroup;
    public TextView sendTipView;


    public LiveMessageListAdapter mediaHelper;
    /**
     * Read by bindMessage, setAwardView and setFollowText, so setType has to be called before
     * bindMessage for the value to affect the row; 0 keeps the default arrangement.
     */
    public int type = 0;
    /**
     * Holds the last bound message's type; bindMessage assigns it before calling setAwardView,
     * whose switch uses it instead of the message field.
     */
    public int state;
    public static final int DEFAULT_STATE = 0;

    public LiveMessageView(Context context) {
        this(context, null);
    }

    public LiveMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView(context);
    }


    public void setType(int type) {
        this.type = type;
    }


    /**
     * Inflating with this view as the root attaches the layout's children directly to this
     * RelativeLayout, so each findViewById below finds a child of this row; positionView and the
     * later lookups of R.id.positon refer to the same view.
     */
    private void setupView(Context context) {

        View.inflate(context, R.layout.livemessage_view_layout, this);
        userNameView = findViewById(R.id.name);
        headPortrait = findViewById(R.id.icon);
        contentView = findViewById(R.id.content);
        reportButton = findViewById(R.id.btn_report);
        lotteryIcon = findViewById(R.id.lottery);
        rightIcon = findViewById(R.id.right);
        movableLayout = findViewById(R.id.movable_layout);
        attendButton = findViewById(R.id.btn_attend);
        awardGradeLayout = findViewById(R.id.award_grade);
        issueGroupLayout = findViewById(R.id.issue_group);
        timeView = findViewById(R.id.time);
        playingMethodView = findViewById(R.id.playing_method);
        issueView = findViewById(R.id.issue);
        countView = findViewById(R.id.count);
        awardRmbView = findViewById(R.id.award_rmb);
        predictionLayout = findViewById(R.id.livePrediction_layout);
        deviceInfoView = findViewById(R.id.device_info);
        positionView = findViewById(R.id.positon);
        adminView = findViewById(R.id.admin);
        awardLayout = findViewById(R.id.award_layout);
        singleImage = findViewById(R.id.iv_single);
        errorLayout = findViewById(R.id.ll_error);
        moneyGrid = findViewById(R.id.moneygridview);
        errorButtonGroup = findViewById(R.id.error_btn_group);
        errorText = findViewById(R.id.tv_error);
        errorEditView = findViewById(R.id.tv_error_edit);
        errorDeleteView = findViewById(R.id.tv_error_delete);
        sendTipView = findViewById(R.id.send_tip);
        levelView = findViewById(R.id.level);

        picturesLayout = findViewById(R.id.imgs_layout);
        imageGridView = findViewById(R.id.imgs_layout2);
        topTagView = findViewById(R.id.top_tag);
        ignoreTypeView = findViewById(R.id.ignore_type);
        noRightIcon = findViewById(R.id.no_right);
    }

    public ImageWatcher imageWatcher;

    /**
     * Reuses the watcher in ImageWatcherHelper.current when it belongs to this view's context, so
     * every row in one screen shares a single full-screen viewer. Otherwise it creates a new one,
     * which needs the view's context to be an Activity or the cast throws ClassCastException.
     */
    public final void initImageWatcher() {
        if (ImageWatcherHelper.current != null && ImageWatcherHelper.current.ownerContext == getContext()) {
            imageWatcher = ImageWatcherHelper.current;
            return;
        }
        imageWatcher = ImageWatcherHelper.show((Activity) getContext(), new MultiTypeCallback2((byte) 14));
    }

    /** A thumbnail of the picture grid opens the pictures full screen, starting at the one tapped. */
    @Override
    public void onThumbPictureClick(ImageView clicked, SparseArray<ImageView> thumbnails, List<String> urls) {
        // imageWatcher is only assigned here, so this call must come first or the next line would
        // dereference null.
        initImageWatcher();
        imageWatcher.show(clicked, thumbnails, urls);
    }

    /** A long press on a picture shown full screen saves it. */
    @Override
    public void onPictureLongPress(ImageView view, String url, int position) {
        AppUtils.saveWithLoadingDialog(getContext(), url);
    }

    public final void bindMessage(final LiveMsg message) {


        // Types 0 to 4 are the ones this view can draw; any other type gets a tappable upgrade
        // prompt instead. The visibility is reset on every bind because a row can be reused for
        // another message.
        state = message.type;
        if (state == 0 || state == 1 || state == 2 || state == 3
                || state == 4)
            ignoreTypeView.setVisibility(View.GONE);
        else {
            ignoreTypeView.setVisibility(View.VISIBLE);
            ignoreTypeView.setText(Html.fromHtml("由于当前版本较低,无法查看<br><font color=\"#2c65ff\"><u>点击此处升级，立即查看</u></font>"));
            ignoreTypeView.setOnClickListener(new UpgradeClickListener(LiveMessageView.this));
        }

        // A failed send shows the error text from extra3 plus its buttons. Tapping the error area
        // retries, and the delete button removes the message.
        if(message.sendFailed){
            sendTipView.setVisibility(GONE);
            errorLayout.setVisibility(VISIBLE);
            errorButtonGroup.setVisibility(VISIBLE);
            errorText.setText(message.extra3);
            // Priorities 101 and 104 offer edit and delete, 102 and 103 offer delete only. Any
            // other priority leaves both buttons as the previous bind left them.
            switch (message.priority){
                case 101:
                case 104:
                    errorEditView.setVisibility(VISIBLE);
                    errorDeleteView.setVisibility(VISIBLE);
                    break;
                case 102:
                case 103:
                    errorEditView.setVisibility(GONE);
                    errorDeleteView.setVisibility(VISIBLE);
                    break;
            }
            errorEditView.setOnClickListener(new LiveMessageNoOpClickListener(this, message));
            errorDeleteView.setOnClickListener(new FailedMessageDeleteListener(this));

            errorLayout.setOnClickListener(new FailedMessageRetryListener(this, message));
        } else {
            errorLayout.setVisibility(GONE);
            if(message.sending){
                sendTipView.setVisibility(VISIBLE);
            } else {
                sendTipView.setVisibility(GONE);
            }

            errorButtonGroup.setVisibility(View.GONE);
        }
        // The type 1 arrangement sets a 4dp left margin on the movable block, swaps the report
        // button for the follow button and lifts the line limit on the text.
        if (type == 1) {
            // Converts 4dp to pixels for the current screen density; at density 2.0 that is 8
            // pixels.
            int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
            RelativeLayout.LayoutParams mParam = (RelativeLayout.LayoutParams) movableLayout.getLayoutParams();
            mParam.leftMargin = margin;
            attendButton.setVisibility(View.VISIBLE);
            reportButton.setVisibility(View.GONE);
            contentView.setMaxLines(Integer.MAX_VALUE);
        }
        if (message.user != null) {
            headPortrait.setVisibility(View.VISIBLE);
            headPortrait.loadPortrait(message.user.icon);
            AppUtils.setTextView(userNameView, message.user.name);
        } else {
            headPortrait.setVisibility(View.INVISIBLE);
            userNameView.setText("");
        }
        // The level badge needs a user and is only for non-VIP messages, while VIP messages show
        // the admin label instead, so at most one of the two is visible.
        if(message.user!=null&&!message.isVip) {
            levelView.setVisibility(VISIBLE);
            levelView.setText(String.format(Locale.CHINA, "LV %d", message.user.userLevel));
        }else{
            levelView.setVisibility(GONE);
        }
        adminView.setVisibility(message.isVip ? VISIBLE : GONE);

        if(TextUtils.isEmpty(message.deviceInfo)){
            deviceInfoView.setVisibility(View.GONE);
        }else{
            deviceInfoView.setVisibility(View.VISIBLE);
            deviceInfoView.setText(message.deviceInfo);
        }

        // A missing position or an empty landmark hides the icon and text, and the container is
        // hidden only outside type 1. For type 1 the container is made visible again further down
        // anyway.
        if(message.position==null||TextUtils.isEmpty(message.position.landmark)){
            positionView.setVisibility(View.GONE);
            findViewById(R.id.position_icon).setVisibility(View.GONE);
            findViewById(R.id.positon).setVisibility(View.GONE);
            if (type != 1) {
                findViewById(R.id.position_container).setVisibility(View.GONE);
            }
        }else{
            findViewById(R.id.position_container).setVisibility(View.VISIBLE);
            findViewById(R.id.position_icon).setVisibility(View.VISIBLE);
            findViewById(R.id.positon).setVisibility(View.VISIBLE);
            positionView.setVisibility(View.VISIBLE);
            positionView.setText(message.position.landmark);
        }

        String content = null;
        if (!TextUtils.isEmpty(content)) {

        } else {
            content = message.content;
        }

        // Type 1 sets the whole text and a relative publish time. Other types pass the text to
        // CollapsibleTextView.setFullString.
        if (type == 1) {
            contentView.setText(content);
            findViewById(R.id.position_container).setVisibility(View.VISIBLE);
            AppUtils.setTextView(timeView, TimeFormatUtils.formatRelativeTime(message.publishTime));
        } else {
            // Message types 1 and 2 show the top tag, and eight leading spaces push the first line
            // of text to the right while the tag is visible.
            if (message.type == 1 || message.type == 2) {
                topTagView.setVisibility(View.VISIBLE);
                contentView.setFullString("        " + content);
            } else {
                topTagView.setVisibility(View.GONE);
                contentView.setFullString(content);
            }
        }

        // The picture count picks the widget: none hides all three, one uses singleImage, two or
        // more use picturesLayout. imageGridView is only ever hidden here.
        if (message.imgs.isEmpty()) {
            picturesLayout.setVisibility(View.GONE);
            imageGridView.setVisibility(View.GONE);
            singleImage.setVisibility(View.GONE);
        } else if (message.imgs.size() == 1) {
            picturesLayout.setVisibility(View.GONE);
            imageGridView.setVisibility(View.GONE);
            singleImage.setVisibility(View.VISIBLE);
            ArrayList<String> images = message.imgs;
            boolean isLocalImg = message.clientMessage;
            // A URL ending with the gif string resource loads as an animated GIF, with the source
            // cached on disk. A local client-side image loads from the URI built by
            // ImageSourceFactory. Anything else is wrapped in ImageData for Glide. All three show
            // si_default while loading and on error.
            if (images.get(0).endsWith(ResourceUtils.getString(R.string.gif))) {
                Uri uri = ImageSourceFactory.toUri(getContext(), images.get(0));
                Glide.with(getContext()).load(uri).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .placeholder(R.drawable.si_default).error(R.drawable.si_default).centerCrop().into(singleImage);
            } else if (isLocalImg) {
                Uri uri = ImageSourceFactory.toUri(getContext(), images.get(0));
                Glide.with(getContext()).load(uri).placeholder(R.drawable.si_default).error(R.drawable.si_default).into(singleImage);
            } else {
                ImageData imageData = new ImageData(images.get(0), (byte) 3);
                Glide.with(getContext()).load(imageData).placeholder(R.drawable.si_default).error(R.drawable.si_default).into(singleImage);
            }

            singleImage.setOnClickListener(new SingleImageClickListener(this, images));
        } else {
            singleImage.setVisibility(View.GONE);
            picturesLayout.setVisibility(View.VISIBLE);
            // Registers this view so thumbnail taps and long presses come back through
            // onThumbPictureClick and onPictureLongPress. The same list serves as both full and
            // thumbnail URLs.
            picturesLayout.setCallback(this);
            ArrayList<String> images = message.imgs;
            picturesLayout.urlList = images;
            picturesLayout.thumbList = images;
            picturesLayout.imageCount = images.size();
            // refreshImages is only called once the layout reports isReady; before that the fields
            // above are just stored.
            if (picturesLayout.isReady) {
                picturesLayout.refreshImages();
            }
        }
        // A prediction with a lottery key is drawn by predictionLayout. Without a key the layout
        // is hidden, and an invalid prediction shows the same upgrade prompt as an unsupported
        // message type.
        if (message.prediction != null) {
            if (!TextUtils.isEmpty(message.prediction.lotteryKey)) {
                predictionLayout.setVisibility(View.VISIBLE);
                predictionLayout.setLivePrediction(message.prediction);
            } else {
                predictionLayout.setVisibility(GONE);
                if(message.prediction.isInvalid){
                    ignoreTypeView.setVisibility(View.VISIBLE);
                    ignoreTypeView.setText(Html.fromHtml("由于当前版本较低,无法查看<br><font color=\"#2c65ff\"><u>点击此处升级，立即查看</u></font>"));
                    ignoreTypeView.setOnClickListener(new UpgradeClickListener(LiveMessageView.this));
                }
            }
        } else {
            predictionLayout.setVisibility(View.GONE);
        }

        setAwardView(message);
    }

    /**
     * Both header views get the same listener, and nothing is set if either lookup returned null.
     */
    public void setOnHeaderClickListener(OnClickListener onClickListener) {
        if (headPortrait != null && userNameView != null) {
            headPortrait.setOnClickListener(onClickListener);
            userNameView.setOnClickListener(onClickListener);
        }
    }

    public void setOnReportClickListener(OnClickListener onClickListener) {
        if (reportButton != null) {
            reportButton.setOnClickListener(onClickListener);
        }
    }

    public void setOnAttendClickListener(OnClickListener onClickListener) {
        if (attendButton != null) {
            attendButton.setOnClickListener(onClickListener);
        }
    }

    /**
     * Only the type 1 arrangement has a follow button, so other types ignore the call. Following
     * shows grey text and the selected state; not following shows red text with the compound
     * drawables cleared.
     */
    public void setFollowText(boolean isFollow) {
        if (type == 1) {
            attendButton.setText(isFollow ? "已关注" : " +  关注 ");
            attendButton.setSelected(isFollow);
            if (isFollow) {
                attendButton.setTextColor(getResources().getColor(R.color.color_888888));
            } else {
                attendButton.setTextColor(getResources().getColor(R.color.color_da5454));
                attendButton.setCompoundDrawables(null, null, null, null);
            }
        }
    }

    /**
     * Runs at the end of bindMessage and reads state, which bindMessage has just set from the
     * message type.
     */
    private void setAwardView(LiveMsg message) {
        if (type == 1) {
            // The three icons end up sharing one LayoutParams instance, so the 37dp top margin
            // applies to all of them, and a later change to one icon's params changes the others
            // too.
            RelativeLayout.LayoutParams mParam = (RelativeLayout.LayoutParams) rightIcon.getLayoutParams();
            mParam.topMargin = AppUtils.dpToPx(getContext(), 37.0F);
            rightIcon.setLayoutParams(mParam);
            noRightIcon.setLayoutParams(mParam);
            lotteryIcon.setLayoutParams(mParam);
            lotteryIcon.setVisibility(GONE);
        }
        // State 4 shows only the lottery icon, and type 1 hides it. State 3 shows the award block.
        // Every other state hides the award block and all three icons.
        switch (state) {
            case 4:
                awardLayout.setVisibility(View.GONE);
                lotteryIcon.setVisibility(View.VISIBLE);
                rightIcon.setVisibility(View.GONE);
                noRightIcon.setVisibility(View.GONE);

                if(type == 1){
                    lotteryIcon.setVisibility(View.GONE);
                }
                break;
            case 3:
                awardLayout.setVisibility(View.VISIBLE);
                // isCheck equal to 1 shows the right icon; any other value shows the no-right
                // icon.
                if(message.isCheck == 1){
                    rightIcon.setVisibility(View.VISIBLE);
                    noRightIcon.setVisibility(View.GONE);
                    lotteryIcon.setVisibility(View.GONE);
                } else{
                    rightIcon.setVisibility(View.GONE);
                    noRightIcon.setVisibility(View.VISIBLE);
                    lotteryIcon.setVisibility(View.GONE);
                }

                // The issue and award rows appear only when a winning issue is present; the award
                // count is set together with the issue.
                if (TextUtils.isEmpty(message.winIssue)) {
                    awardGradeLayout.setVisibility(View.GONE);
                    issueGroupLayout.setVisibility(View.GONE);
                } else {
                    awardGradeLayout.setVisibility(View.VISIBLE);
                    issueGroupLayout.setVisibility(View.VISIBLE);
                    issueView.setText(message.winIssue);
                    countView.setText(message.award);

                }

                if (!TextUtils.isEmpty(message.winName))
                    playingMethodView.setText(message.winName);


                // The converter works on whole cents. movePointRight(2) with HALF_UP rounding
                // turns "1.005" into 101. Digits are read from the lowest place upward, and each
                // digit and its unit from MoneyConverter are inserted at the front of the buffer.
                // new BigDecimal throws NumberFormatException if score is not a number.
                if (!TextUtils.isEmpty(message.score)) {
                    // Converts the amount into uppercase Chinese currency text
                    BigDecimal amount = new BigDecimal(message.score);
                    StringBuffer buffer = new StringBuffer();
                    int signum = amount.signum();
                    String round;
                    if (signum != 0) {
                        long number = amount.movePointRight(2).setScale(0, BigDecimal.ROUND_HALF_UP).abs().longValue();
                        long fraction = number % 100L;
                        int unitIndex;
                        int lastWasZero;
                        // With no cents, the cent places are dropped and the loop starts at
                        // unitIndex 2. For example, "100" gives number 10000, then 100, and the
                        // loop emits DIGITS[1] UNITS[4] UNITS[2]; the final step appends the
                        // whole-amount marker.
                        if (fraction <= 0L) {
                            number /= 100L;
                            unitIndex = 2;
                            lastWasZero = 1;
                        } else {
                            unitIndex = 0;
                            lastWasZero = 0;
                        }
                        // Whole tens of cents drop one more place and start at unitIndex 1. For
                        // example, "12.30" gives number 1230, then 123, producing the pairs for 1,
                        // 2 and 3 at unitIndex 3, 2 and 1, with no whole-amount marker.
                        if (fraction > 0L && fraction % 10L <= 0L) {
                            number /= 10L;
                            unitIndex = 1;
                            lastWasZero = 1;
                        }
                        int zeroCount = 0;
                        int digit = 0;
                        // unitIndex below 18 caps how many places are converted, and the update
                        // step moves to the next higher digit and unit.
                        for (; number > 0L && digit < 10 && unitIndex < 18; number /= 10L, unitIndex++) {
                            digit = (int) (number % 10L);
                            if (digit > 0) {
                                // A digit at place 9 or 13 that follows three zeros gets the group
                                // unit at index 6 or 10 inserted first. That unit was skipped
                                // earlier because number % 1000 was 0 when the zero places were
                                // processed.
                                if (unitIndex == 9 && zeroCount >= 3) {
                                    buffer.insert(0, MoneyConverter.UNITS[6]);
                                }
                                if (unitIndex == 13 && zeroCount >= 3) {
                                    buffer.insert(0, MoneyConverter.UNITS[10]);
                                }
                                buffer.insert(0, MoneyConverter.UNITS[unitIndex]);
                                buffer.insert(0, MoneyConverter.DIGITS[digit]);
                                zeroCount = 0;
                                lastWasZero = 0;
                            } else {
                                zeroCount++;
                                // Only the first zero of a run is written, so "12.05" reads 1, 2,
                                // unit 2, one zero digit, 5, unit 0. Further zeros are counted but
                                // not printed.
                                if (lastWasZero == 0) {
                                    buffer.insert(0, MoneyConverter.DIGITS[digit]);
                                }
                                // The unit at index 2 is kept across zeros as long as higher
                                // digits remain. The group units at 6, 10 and 14 appear only if
                                // the current place or one of the next two higher places is
                                // non-zero.
                                if (unitIndex == 2) {
                                    if (number > 0L) {
                                        buffer.insert(0, MoneyConverter.UNITS[unitIndex]);
                                    }
                                } else if ((unitIndex - 2) % 4 == 0 && number % 1000L > 0L) {
                                    buffer.insert(0, MoneyConverter.UNITS[unitIndex]);
                                }
                                lastWasZero = 1;
                            }
                        }
                        // The loop works on the absolute value, so a negative amount only gets its
                        // sign marker prepended here.
                        if (signum == -1) {
                            buffer.insert(0, "负");
                        }
                        if (fraction <= 0L) {
                            buffer.append("整");
                        }
                        round = buffer.toString();
                    } else {
                        round = "零元整";
                    }
                    awardRmbView.setText(round);
                    // The grid receives the raw score text, while awardRmbView gets the converted
                    // words.
                    moneyGrid.setVisibility(View.VISIBLE);
                    moneyGrid.setMoney(message.score);
                } else {
                    awardRmbView.setText("");
                    moneyGrid.setVisibility(View.GONE);
                }
                break;

            default:
                awardLayout.setVisibility(View.GONE);
                rightIcon.setVisibility(View.GONE);
                noRightIcon.setVisibility(View.GONE);
                lotteryIcon.setVisibility(View.GONE);
                break;
        }
    }
}
