package unnamed;

import android.content.DialogInterface;

/** A closed share sheet no longer waits for a WeChat reply: its pending reply listener is dropped. */
public final class ShareDialogDismissListener implements DialogInterface.OnDismissListener {
    public final byte type;

    public ShareDialogDismissListener(byte type) {
        this.type = type;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        LotteryCache.wxRespListener = null;
    }
}
