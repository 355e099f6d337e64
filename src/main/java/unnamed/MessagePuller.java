/*
 * Polls one URL on whatever thread runs it, until a message arrives, the server says stop, or
 * errors pile up. Each reply is parsed as JSON, and its "wait" field picks the case. A message
 * whose "mkey" matches the expected key is parsed and posted to the handler as what 1. A stopped
 * loop posts what 2 with the key. handler, tag, context and message must be set, and running set
 * true, before run is called.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Pair;

import com.pelmebex.push.message.PullMessage;
import com.pelmebex.push.message.PushMessageBase;

import org.json.JSONObject;

public final class MessagePuller implements Runnable {
    public Handler handler;
    public String tag;
    public Context context;
    public PullMessage message;

    public Thread thread;
    public boolean running;
    public int errorCount;

    public final void pullLoop() {
        final Handler hh = this.handler;
        final String ll = this.tag;

        final PullMessage mm = this.message;
        final String url = mm.url;
        final String key = mm.expectedKey;

        // Only running controls the loop: an interrupted sleep is swallowed and the loop carries
        // on.
        while (running) {
            try {
                final long time1 = System.currentTimeMillis();
                final String msg = AppUtils.readUrlToString(url);
                final long time2 = System.currentTimeMillis();

                final JSONObject data = new JSONObject(msg);
                final int wait = data.optInt("wait", 0);
                // wait > 0: 按服务器要求等待后再拉取; -1: 停止拉取; 0: 收到消息
                if (wait > 0) {
                    AppLog.log("puller", ll + ": Sleeping " + wait);
                    try {
                        // wait is in seconds, e.g. 30 sleeps 30000 ms before the next fetch.
                        Thread.sleep(wait * 1000);
                    } catch (InterruptedException e) {
                    }
                } else if (wait == -1) {
                    AppLog.log("puller", ll + ": Puller stopping");
                    running = false;
                } else if (wait == 0) {
                    final String mkey = data.optString("mkey");
                    if (key.equals(mkey)) {
                        AppLog.log("puller", ll + ": Got message with key " + mkey);

                        final PushMessageBase pushMsg = PushManager.parseMessage(
                                msg);
                        pushMsg.source = "pull";
                        final Message message = hh.obtainMessage(1,
                                new Pair<>(pushMsg, context));
                        message.sendToTarget();
                    } else {
                        AppLog.log("puller", ll + ": Error, got different message key");
                    }
                    // Returns after any wait-0 reply, matched or not, so the what 2 message is not
                    // sent on this path.
                    return;
                }
            } catch (Throwable e) {
                e.printStackTrace();
                // errorCount is not reset on success here, so the 11th failure over the object's
                // life stops the loop; earlier failures wait 10 s and retry.
                errorCount++;
                if (errorCount > 10) {
                    AppLog.log("puller", ll + ": Too much error, I'm quitting");
                    running = false;
                } else {
                    AppLog.log("puller", ll + ": Error, I'm going to wait 10000");
                    try {
                        Thread.sleep(10 * 1000);
                    } catch (InterruptedException ee) {
                    }
                }
            }
        }
        AppLog.log("puller", ll + ": Puller stopped");
        hh.obtainMessage(2, key).sendToTarget();
    }

    @Override
    public final void run() {
        // Anything thrown out of pullLoop is only printed, so the thread ends quietly.
        try {
            pullLoop();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
