package unnamed;

import com.pelmebex.common.live.LiveMsg;
import com.pelmebex.common.live.LivePosition;

import org.json.JSONObject;

/**
 * A post with a location is published once the server's timestamp has come back: the timestamp
 * goes along with the position. A failure is handled as a failed publish.
 */
public final class TimestampCallback implements ResultCallback2 {
    public final PostDraft draft;
    public final LiveMsg message;
    public final String images;

    public TimestampCallback(PostDraft draft, LiveMsg message, String images) {
        this.draft = draft;
        this.message = message;
        this.images = images;
    }

    @Override
    public void onSuccess(int id, Object result, Object extras) {
        String timestamp = ((JSONObject) result).optString("timestamp");
        LiveMsg msg = message;
        LivePosition position = msg.position;
        MasterApi.instance.publishPost(msg.hashCode(), draft, msg.content, msg.extra1, images,
                String.valueOf(position.longitude), String.valueOf(position.latitude), position.landmark,
                timestamp, "" + msg.type, msg.extra2, msg.keyName, msg.lotteryKey);
    }

    @Override
    public boolean onError(int id, Object result, Object extras) {
        return draft.onError(id, result, extras);
    }
}
