/*
 * Refresh callback that calls showCopyWechatDialog on a fragment's CoPurchaseManager. The dialog
 * text is a fixed label followed by the TextHolder value, with an ActionClickListener5 built from
 * the same holder and fragment.
 */
package unnamed;

public final class WeChatServiceAction implements Refreshable {
    public final byte mode;
    public final SpecFragment fragment;
    public final TextHolder info;

    public WeChatServiceAction(SpecFragment specFragment, TextHolder textHolder, byte mode) {
        this.mode = mode;
        this.fragment = specFragment;
        this.info = textHolder;
    }

    @Override
    public final void refresh() {
        byte mode = this.mode;
        TextHolder chatServiceWXInfo = this.info;
        SpecFragment fragment = this.fragment;
        switch (mode) {
            case 0:
                // Mode 0 expects a LotteryHistoryFragment and any other mode a
                // LotteryDetailFragment, so a mismatched fragment makes the cast throw.
                LotteryHistoryFragment historyFragment = (LotteryHistoryFragment) fragment;
                CoPurchaseManager presenter = historyFragment.presenter;
                // No dialog is shown while the presenter is null.
                if (presenter != null) {
                    presenter.showCopyWechatDialog("客服微信：" + chatServiceWXInfo.value, new ActionClickListener5(chatServiceWXInfo, historyFragment, (byte) 0));
                }
                break;
            default:
                final LotteryDetailFragment lotteryDetailFragment = (LotteryDetailFragment) fragment;
                final CoPurchaseManager coPurchaseManager = lotteryDetailFragment.presenter;
                if (coPurchaseManager != null) {
                    // Built with the two-argument constructor, unlike the mode-0 listener, which
                    // also takes a mode byte.
                    coPurchaseManager.showCopyWechatDialog("客服微信：" + chatServiceWXInfo.value, new ActionClickListener5(lotteryDetailFragment, chatServiceWXInfo));
                    return;
                }
                return;
        }
    }
}
