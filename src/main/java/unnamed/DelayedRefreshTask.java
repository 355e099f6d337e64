/*
 * Runs the refresh timers of a LotteryLiveFragment. Kind 0 reloads live results and reposts
 * host.delayedTask after 5 s. Any other kind redraws the adapter when shareResults exists and
 * reposts host.postedTask after 1 s.
 */
package unnamed;

public final class DelayedRefreshTask implements Runnable {

    public final LotteryLiveFragment host;

    public final byte kind;

    public DelayedRefreshTask(LotteryLiveFragment host, byte kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public void run() {

        //刷新结果，5s后再次执行
        if (kind == 0) {
            host.loadLiveResult();
            host.handler.postDelayed(host.delayedTask, 5000L);
            return;
        }

        //刷新本地的状态，1s后再次执行
        if (host.shareResults != null) {
            host.adapter.notifyDataSetChanged();
        }

        host.handler.postDelayed(host.postedTask, 1000L);
    }
}
