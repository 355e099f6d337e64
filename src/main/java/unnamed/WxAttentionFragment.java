/*
 * Screen that guides the user to follow a WeChat public account. onCreateView reads the image
 * path, account name, type and alert time from the arguments. It picks mode 1, a scan image, when
 * type is weixin_scan_sub, and mode 2, a search image, otherwise, then sizes the image to the
 * screen. A click on either label first checks that WeChat is installed. Mode 1 then processes the
 * image path on an io thread and reports through ResultLoadingListener. Mode 2 shows a timed
 * message, passes the account name to AppUtils.copyAndOpenWeixin and finishes the activity.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmebex.core.R;
import com.pelmebex.core.util.SysInfo;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class WxAttentionFragment extends SpecFragment implements View.OnClickListener {

    public ImageView qrImage;
    /**
     * 1 selects the scan flow and 2 the search flow; onCreateView sets it from type before any
     * click can read it.
     */
    public byte mode = 1;
    public TextView attentionTop;
    public TextView attentionBottom;
    public String imagePath;
    public String publicSignal;
    public String type;
    public TextView numberText;
    /**
     * Made visible in mode 2 just before the activity finishes.
     */
    public View mask;
    /**
     * Duration handed to the timed top toast in mode 2; it is 0 when the argument is missing.
     */
    public int alertTime;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        View view = inflater.inflate(R.layout.fragment_wxattentionlead_layout, group, false);
        this.mode = 2;
        // getArguments must not be null. A missing string key yields null.
        this.imagePath = getArguments().getString("imagepath");
        this.publicSignal = getArguments().getString("publicsignal");
        this.type = getArguments().getString("type");
        this.alertTime = getArguments().getInt("alert_time");
        // isEmpty also covers null, so a missing type selects mode 2; only the exact value
        // weixin_scan_sub selects mode 1.
        if (!TextUtils.isEmpty(this.type) && this.type.equals("weixin_scan_sub")) {
            this.mode = 1;
        } else {
            this.mode = 2;
        }

        this.qrImage = (ImageView) view.findViewById(R.id.image_lead);
        this.attentionBottom = (TextView) view.findViewById(R.id.tv_attention_bottom);
        this.attentionTop = (TextView) view.findViewById(R.id.tv_attention_top);
        this.numberText = (TextView) view.findViewById(R.id.number);
        this.mask = view.findViewById(R.id.zhezhao);
        this.attentionBottom.setOnClickListener(this);
        this.attentionTop.setOnClickListener(this);
        if (this.mode == 1) {
            this.qrImage.setImageResource(R.drawable.img_wxattention_saoma);
        } else {
            ImageView image = this.qrImage;
            image.setImageResource(R.drawable.img_wxattention_search);
        }

        int currentMode = this.mode;
        ImageView target = this.qrImage;
        // Both sides come from decoding the same drawable just shown, so the view keeps that
        // image's aspect ratio.
        int imageWidth = this.getImageDimension(currentMode, false);
        int imageHeight = this.getImageDimension(currentMode, true);
        ViewGroup.LayoutParams params = target.getLayoutParams();
        // Width is the screen width minus 20dp, and height scales by the bitmap's ratio. A
        // 1000x1500 image on a 1080px screen where 20dp is 60px gives 1020 wide and 1020*1500/1000
        // = 1530 high. Multiplying before dividing keeps precision, and the division truncates.
        params.width = AppUtils.getScreenWidth(this.getActivity()) - AppUtils.dpToPx(this.getActivity(), 20.0F);
        params.height = params.width * imageHeight / imageWidth;
        target.setLayoutParams(params);
        TextView numberText = this.numberText;
        // The fixed label prefix is followed by the account name.
        StringBuilder label = (new StringBuilder()).append("\u5173\u6ce8\u516c\u4f17\u53f7\uff1a");
        String publicSignal = this.publicSignal;
        numberText.setText(label.append(publicSignal).toString());
        // Sets the page title through SpecFragment's applySpecTitle, using the fixed title text
        // and the root view.
        this.applySpecTitle("\u5173\u6ce8\u5fae\u4fe1\u516c\u4f17\u53f7", view);
        return view;
    }

    /**
     * Decodes the full bitmap on every call and reads one side. Mode 1 uses the scan image, any
     * other mode the search image. onCreateView calls it twice, so the resource is decoded twice.
     */
    public final int getImageDimension(int imageMode, boolean wantHeight) {
        Bitmap bitmap;
        if (imageMode == 1) {
            bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.img_wxattention_saoma);
        } else {
            bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.img_wxattention_search);
        }

        int size;
        if (wantHeight) {
            size = bitmap.getHeight();
        } else {
            size = bitmap.getWidth();
        }

        return size;
    }

    public void onClick(View view) {
        // Only the two attention labels react; a click on any other view returns at once.
        if (view.getId() != R.id.tv_attention_bottom && view.getId() != R.id.tv_attention_top) {
            return;
        }

        int currentMode = this.mode;
        if (currentMode == 1) {
            Context context = this.getContext();
            String appId = SysInfo.WEXIN_APP_ID;
            // Both modes require WeChat to be installed; without it, a toast with the
            // no_open_weixin string is shown.
            if (WXAPIFactory.createWXAPI(context, appId, false).isWXAppInstalled()) {
                try {
                    String path = this.imagePath;
                    Observable source = Observable.just(path);
                    // The path is wrapped in a one-item Observable and processed by SubscribeTask
                    // with ActionTypeHandler kind 26 on an io thread. The result is delivered on
                    // SchedulerHolder's scheduler to ResultLoadingListener kind 17.
                    Observable stream = (new SubscribeTask(source, new ActionTypeHandler(this, (byte) 26), (byte) 2))
                            .subscribeOn(Schedulers.io())
                            .observeOn(SchedulerHolder.getScheduler());
                    stream.subscribe(new CallbackObserver(new ResultLoadingListener(this, (byte) 17), CommonUtils.FACTORY));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }

            AppUtils.showToastSafe(ResourceUtils.getString(R.string.no_open_weixin), getContext());
            return;
        }

        Context context = getContext();
        String appId = SysInfo.WEXIN_APP_ID;
        if (WXAPIFactory.createWXAPI(context, appId, false).isWXAppInstalled()) {
            String signal = this.publicSignal;
            StringBuilder prefix = (new StringBuilder()).append("\u5df2\u7ecf\u590d\u5236\u516c\u4f17\u53f7");
            // The message is the prefix, then the account name, then the closing instruction text,
            // joined by StringHelper.appendTwoStrings.
            String message = StringHelper.appendTwoStrings(prefix, signal, ",\u957f\u6309\u641c\u7d22\u6846\uff0c\u76f4\u63a5\u7c98\u8d34\u3001\u641c\u7d22");
            this.mask.setVisibility(View.VISIBLE);
            AppUtils.showTimedTopToast(this.getContext(), this.alertTime, message);
            AppUtils.copyAndOpenWeixin(this.getContext(), this.publicSignal);
            // finish closes the whole host activity, not just this fragment.
            this.getActivity().finish();
            return;
        }

        AppUtils.showToastSafe(ResourceUtils.getString(R.string.no_open_weixin), getContext());
    }
}
