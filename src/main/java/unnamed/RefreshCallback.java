package unnamed;

/**
 * The timed tasks of LotteryOpenStatusManager, posted to its handler. `kind` selects the task:
 * 0 asks for the draw detail again (the one-minute refresh before the draw), 1 counts the time to
 * the draw down by one second and shows it, asking for the detail once it runs out, 2 polls the
 * live draw.
 */
public final class RefreshCallback implements Runnable {

    public final LotteryOpenStatusManager manager;
    public final byte kind;

    public RefreshCallback(LotteryOpenStatusManager manager, byte kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public final void run() {
        LotteryOpenStatusManager manager = this.manager;
        switch (kind) {
            case 0:
                MasterApi.instance.getLotteryDetail(0, manager, manager.lotteryKey);
                return;
            case 1:
                manager.timeToNext--;
                if (manager.timeToNext <= 0L) {
                    manager.timeToNext = 0L;
                    manager.handler.removeCallbacksAndMessages(null);
                    MasterApi.instance.getLotteryDetail(0, manager, manager.lotteryKey);
                    return;
                }
                if (manager.fragment != null) {
                    manager.fragment.showLotteryStatus("time_count_down", null, manager.timeToNext);
                }
                manager.handler.postDelayed(this, 1000L);
                return;
            default:
                manager.fetchLive(manager.lotteryKey);
        }
    }
}
