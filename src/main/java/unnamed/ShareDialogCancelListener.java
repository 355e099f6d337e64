package unnamed;

import android.content.DialogInterface;

/** A share sheet cancelled before any target was picked: no WeChat reply is awaited any more. */
public final class ShareDialogCancelListener implements DialogInterface.OnCancelListener {
    public final byte type;

    public ShareDialogCancelListener(byte type) {
        this.type = type;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        LotteryCache.wxRespListener = null;
    }
}
