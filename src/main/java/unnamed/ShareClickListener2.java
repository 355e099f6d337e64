package unnamed;

import android.content.Context;
import android.view.View;

public final class ShareClickListener2 implements View.OnClickListener {
    public final ShareItem mId;

    public ShareClickListener2(ShareItem id) {
        mId = id;
    }

    @Override
    public void onClick(View v) {
        // The context comes from the clicked view, so the listener holds none of its own.
        ShopConfigUtil.requestShopData(v.getContext(), mId.detail, mId.count,
                "haomaku");
    }
}
