/*
 * Handles taps around a shop's WeChat ID (item.shopWeixin) on a LotteryDetailFragment. Kind 0
 * builds a new listener of kind 5 and kind 2 one of kind 4, and hands it to the presenter's copy
 * dialog together with the ID. A tap inside that dialog then comes back to this class, and it acts
 * only when the tapped view is btn_ok.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.pelmebex.core.R;

/**
 * kind picks the action: 0 and 2 open a dialog, 1 and 3 copy item.shopWeixin, and other values act on
 * the OK button.
 */
public final class CopyClickListener implements View.OnClickListener {

    public final byte kind;
    public final BuyItemInfo item;
    public final LotteryDetailFragment fragment;

    /**
     * Both constructors fill the same three fields; only the order of the parameters differs.
     */
    public CopyClickListener(BuyItemInfo buyItemInfo, LotteryDetailFragment lotteryDetailFragment, byte b) {
        this.kind = b;
        this.item = buyItemInfo;
        this.fragment = lotteryDetailFragment;
    }

    public final void onClick(View v) {
        String weixin;
        switch (this.kind) {
            case 0:
                // While the fragment has no presenter, no dialog is shown.
                if (fragment.presenter != null) {
                    fragment.presenter.showCopyWechatDialog(("店主微信：" + item.shopWeixin), new CopyClickListener(fragment, item, (byte) 5));
                }
                break;
            case 1:
                try {
                    // A null or empty ID is skipped, so nothing is copied and no "copied" toast
                    // appears; any exception is printed and not rethrown.
                    if (!TextUtils.isEmpty(item.shopWeixin)) {
                        weixin = item.shopWeixin;
                        AppUtils.copyToClipboard(fragment.getContext(), weixin);
                        AppUtils.showToastSafe("复制成功", fragment.getContext());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                if (fragment.presenter != null) {
                    fragment.presenter.showCopyWechatDialog(("店主微信：" + item.shopWeixin), new CopyClickListener(fragment, item, (byte) 4));
                }
                break;
            case 3:
                // Unlike kind 1, this path copies without checking for an empty ID and without
                // catching exceptions.
                weixin = item.shopWeixin;
                AppUtils.copyToClipboard(fragment.getContext(), weixin);
                AppUtils.showToastSafe("复制成功", fragment.getContext());
                break;
            case 4:
                if (v.getId() == R.id.btn_ok) {
                    // A null or empty ID is replaced by "" before it reaches copyAndOpenWeixin, so
                    // that method never receives null from here.
                    AppUtils.copyAndOpenWeixin(fragment.getContext(),
                            !TextUtils.isEmpty(item.shopWeixin)
                                    ? item.shopWeixin
                                    : "");
                    AppUtils.showToastSafe("微信号已经复制到剪切板", fragment.getContext());
                }
                break;
            default:
                if (v.getId() == R.id.btn_ok) {
                    AppUtils.copyAndOpenWeixin(fragment.getContext(),
                            !TextUtils.isEmpty(item.shopWeixin)
                                    ? item.shopWeixin
                                    : "");
                    AppUtils.showToastSafe("微信号已经复制到剪切板", fragment.getContext());
                }
                break;
        }
    }

    public CopyClickListener(LotteryDetailFragment lotteryDetailFragment, BuyItemInfo buyItemInfo, byte b) {
        this.kind = b;
        this.fragment = lotteryDetailFragment;
        this.item = buyItemInfo;
    }
}
