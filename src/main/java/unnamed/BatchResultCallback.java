package unnamed;

import java.util.ArrayList;

/**
 * Callback of the v6/lotterynums/batch request: hands the parsed draws to a ResultListener.
 */
public final class BatchResultCallback implements RequestCallback {
    public final ResultListener listener;

    public BatchResultCallback(ResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(int id, Object result, Object extras) {
        listener.onResults((ArrayList) result);
    }

    @Override
    public boolean onError(int id, Object result, Object extras) {
        return false;
    }
}
