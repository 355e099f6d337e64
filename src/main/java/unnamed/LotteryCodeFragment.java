/*
 * Fragment that shows a QR code for one co-purchase entry. onCreate makes a CoPurchaseManager
 * presenter whose host is this fragment, and reads the entry id and title from the arguments.
 * onCreateView binds four views into an ObjectHolder. onViewCreated fills in the title and pay
 * button and, if an id exists, sends request code 96 with the presenter as callback. respond then
 * handles that reply: it reads a uuid and a Base64 data-URI image from the reply's data object and
 * shows the decoded bitmap, or a toast when any step yields nothing.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.BaseBundle;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pelmebex.core.R;
import com.pelmebex.core.base.ActivityBase;

import org.json.JSONObject;

public final class LotteryCodeFragment extends SpecFragment implements JsBridgeCallback {
    /**
     * Set in onCreateView and cleared in onDestroyView. respond checks it for null, so a reply
     * that arrives after the view is gone is dropped.
     */
    public ObjectHolder binding;

    public String coId;

    /**
     * Holds the last decoded QR image; it is overwritten with null when decoding fails.
     */
    public Bitmap qrBitmap;

    public CoPurchaseManager presenter;

    public String title;

    /**
     * Taken from the reply's data object; it is an empty string when the key is absent.
     */
    public String uuid;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        CoPurchaseManager coPurchaseManager = new CoPurchaseManager();
        this.presenter = coPurchaseManager;
        coPurchaseManager.host = this;
        BaseBundle arguments = this.getArguments();
        // The getClass call forces a NullPointerException here if the fragment was created without
        // an arguments bundle.
        arguments.getClass();
        this.coId = arguments.getString("id");
        BaseBundle arguments2 = this.getArguments();
        arguments2.getClass();
        this.title = arguments2.getString("title");
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The layout is inflated without attaching it to the parent, because the framework adds
        // the returned view itself.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.fragment_get_buy_lottery_code, viewGroup, false);
        int i = R.id.codeContainer;
        // Each lookup first stores its id in i, so when a view is missing the exception below
        // names exactly that view's resource.
        LinearLayout linearLayout = (LinearLayout) ViewUtils2.findViewByIdRecursive(root, i);
        if (linearLayout != null) {
            i = R.id.codeImage;
            ImageView imageView = (ImageView) ViewUtils2.findViewByIdRecursive(root, i);
            if (imageView != null) {
                i = R.id.goPay;
                TextView textView = (TextView) ViewUtils2.findViewByIdRecursive(root, i);
                if (textView != null) {
                    i = R.id.titleTextView;
                    TextView textView2 = (TextView) ViewUtils2.findViewByIdRecursive(root, i);
                    if (textView2 != null) {
                        // The root is cast to ScrollView, so the layout's root element must be
                        // one.
                        this.binding = new ObjectHolder((ScrollView) root, linearLayout, imageView, textView, textView2);
                        return root;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding is what lets respond detect that the view no longer exists.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        view.getClass();
        super.onViewCreated(view, bundle);
        ((ActivityBase) getActivity()).showTitleBar();
        ((ActivityBase) getActivity()).setTitleText("合买大厅");
        this.binding.getClass();
        ((TextView) this.binding.tertiary).setOnClickListener(new ClickListener(this, (byte) 0));
        this.binding.getClass();
        ((TextView) this.binding.extra).setText(this.title);
        CoPurchaseManager coPurchaseManager = this.presenter;
        // The request goes out only when both the presenter and the id exist; otherwise the image
        // view stays empty.
        if (coPurchaseManager != null) {
            String coId = this.coId;
            if (coId != null) {
                UrlBuilder urlBuilder = UrlBuilder.instance;
                // For an id of "42", this yields the path
                // v6/co_purchasing/createpreqrcode?co_pur_id=42, which build then turns into the
                // full URL.
                String path = "v6/co_purchasing/createpreqrcode?co_pur_id=".concat(coId);
                urlBuilder.getClass();
                String url = UrlBuilder.build(new String[]{path});
                ApiRequest request = new ApiRequest();
                // 96 is the code that respond matches on. The presenter, not this fragment, is
                // registered as the callback.
                request.requestCode = 96;
                request.authType = 1;
                request.url = url;
                request.callback = coPurchaseManager;
                MasterApi.instance.makeRequest(request);
            }
        }
    }

    @Override
    public final void respond(int requestCode, Object result) {
        // Replies with any other request code are ignored.
        if (96 == requestCode) {
            if (this.binding == null) {
                return;
            }
            if (result == null) {
                AppUtils.showToastSafe("获取二维码失败，请稍后再试！", getContext());
                return;
            }
            JSONObject data = ((JSONObject) result).optJSONObject("data");
            if (data == null) {
                AppUtils.showToastSafe("获取二维码失败，请稍后再试！", getContext());
                return;
            }
            this.uuid = data.optString("uuid", "");
            CoPurchaseManager presenter = this.presenter;
            // The bitmap stays null if the presenter is gone, so that case also ends in the
            // failure toast.
            Bitmap bitmap = null;
            if (presenter != null) {
                String image = data.optString("image", "");
                image.getClass();
                try {
                    // The image is a data URI; the Base64 payload follows the comma.
                    byte[] bytes = Base64.decode((String) kotlin.text.StringsKt.split(image, new String[]{","}, false, 0).get(1), 0);
                    bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            this.qrBitmap = bitmap;
            if (bitmap == null) {
                AppUtils.showToastSafe("获取二维码失败，请稍后再试！", getContext());
                return;
            }
            ObjectHolder binding2 = this.binding;
            binding2.getClass();
            ((ImageView) binding2.secondary).setImageBitmap(this.qrBitmap);
        }
    }

    @Override
    public final Context getContext() {
        // The context is null-checked so callers such as the toasts always get a non-null Context.
        // The call throws if the fragment is detached.
        Context x = super.getContext();
        x.getClass();
        return x;
    }
}
