/*
 * Sends the result detail page's API requests and routes the replies back. Requests 17 and 18 both
 * name this object as callback. onSuccess and onError pass the request id and result to the
 * fragment, and do nothing while fragment is null.
 */
package unnamed;

import android.media.MediaPlayer;

import com.pelmebex.common.fragment.LotteryResultDetailFragment;

public class LotteryResultDetailCallback implements RequestCallback, MediaPlayer.OnCompletionListener {
    public LotteryResultDetailFragment fragment;

    public final void requestPreviousDraws(String cid, String previousIssue) {
        // The query string is joined as given: key carries cid and issue carries previousIssue.
        String url = UrlBuilder.build(new String[]{"v6/lotterynums/previousdraws?key=" + cid + "&issue=" + previousIssue});
        ApiRequest request = new ApiRequest();
        request.requestCode = 17;
        request.url = url;
        request.callback = this;
        RequestSender.send(request);
    }

    /**
     * Loads what the detail page shows beside the draw itself: the rows of the draws before this
     * issue (request 17).
     */
    public final void load(String code, String issue) {
        requestPreviousDraws(code, issue);
    }

    public final void requestLiveVideo(String previousCid, String typeId) {
        UrlBuilder instance = UrlBuilder.instance;
        String[] paths = {"/v6/live/livevideo?lottery=%s&issue=%s"};
        instance.getClass();
        String build = UrlBuilder.build(paths);
        ApiRequest request = new ApiRequest();
        request.requestCode = 18;
        // The path template is built first; String.format then fills its two %s slots in order,
        // previousCid as lottery and typeId as issue.
        request.url = String.format(build, previousCid, typeId);
        request.callback = this;
        RequestSender.send(request);
    }

    /**
     * The draw video has played to its end: a full-screen player gives the page back.
     */
    @Override
    public final void onCompletion(MediaPlayer player) {
        LotteryResultDetailFragment detailFragment = this.fragment;
        if (detailFragment != null && detailFragment.isFullscreen) {
            detailFragment.videoView.setFullscreen(false);
        }
    }

    @Override
    public final boolean onError(int id, Object result, Object extras) {
        LotteryResultDetailFragment detailFragment = this.fragment;
        if (detailFragment == null) {
            return false;
        }
        detailFragment.handleError(id, result, extras);
        // Errors are forwarded to handleError, but false is returned either way.
        return false;
    }

    @Override
    public final void onSuccess(int id, Object result, Object extras) {
        LotteryResultDetailFragment detailFragment = this.fragment;
        if (detailFragment == null) {
            return;
        }
        detailFragment.respond(id, result);
    }
}
