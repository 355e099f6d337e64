/*
 * Shows a screen that leads the user to WeChat. onCreateView binds the open-WeChat text and
 * registers the fragment as its click listener, so it must run before any click. If WeChat is
 * installed, a tap copies the bundled qx_code.jpg asset into the gallery, opens WeChat and
 * finishes the host activity. Otherwise a toast reports that WeChat cannot be opened.
 */
package unnamed;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelmebex.core.R$id;
import com.pelmebex.core.R$layout;
import com.pelmebex.core.R$string;
import com.pelmebex.core.util.SysInfo;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.io.InputStream;

import mango.common.a.HostActivity;

public class FeedbackLeadFragment extends SpecFragment implements View.OnClickListener {

    public TextView openWeixinView;


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is inflated detached; the container only supplies layout parameters.
        View rootView = inflater.inflate(R$layout.fragment_feedback_lead,
                container, false);
        openWeixinView = (TextView) rootView.findViewById(R$id.tv_feedback_open_weixin);
        ((HostActivity) getActivity()).showTitleBar();
        ((HostActivity) getActivity()).setTitleText("关注流程");
        openWeixinView.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R$id.tv_feedback_open_weixin) {
            // The WeChat SDK reports installation through an API object built with the app id; the
            // false argument turns off signature checking.
            if (WXAPIFactory.createWXAPI(getContext(), SysInfo.WEXIN_APP_ID,
                    false).isWXAppInstalled()) {
                AssetManager assetManager = getContext().getResources().getAssets();
                // bmp stays null if the asset cannot be opened, and that null is still passed on
                // to the gallery save.
                Bitmap bmp = null;
                try {
                    InputStream ims = assetManager.open("qx_code.jpg");
                    //  将inputstream 转换成 bitmap
                    bmp = BitmapFactory.decodeStream(ims);
                    ims.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                BitmapUtils.saveImageToGallery(getContext(), bmp, "qx_code.jpg");
                AppUtils.openWeixin(getContext());
                getActivity().finish();
            } else {
                AppUtils.showToastSafe(ResourceUtils.getString(R$string.no_open_weixin), getContext());
            }
        }
    }


}
