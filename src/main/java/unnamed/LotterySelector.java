package unnamed;

import com.pelmebex.common.lotteryopen.lotteryconfig.LotteryConfig;

import java.util.ArrayList;

/**
 * The recent draws of one game for the number-picking screens, shared by them: load fetches
 * v6/lotterynums/recentlist for the game, and every listener then gets dispatch(4) to redraw its
 * history rows from results. release drops the listeners when a screen goes away.
 */
public final class LotterySelector implements RequestCallback {
    public static final int RESULTS_LOADED = 4;
    private static LotterySelector instance;

    public String gameCode;
    public ArrayList results;
    public final ArrayList<ArgEventHandler> listeners = new ArrayList<>();

    public static synchronized LotterySelector getInstance() {
        if (instance == null) {
            instance = new LotterySelector();
        }
        return instance;
    }

    public void addListener(ArgEventHandler listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void load(String code) {
        gameCode = code;
        MasterApi.instance.getRecentLotteryList(0, this, (LotteryConfig) LotteryCache.configs.get(code));
    }

    public boolean hasResults() {
        return results != null && !results.isEmpty();
    }

    public void release() {
        listeners.clear();
    }

    @Override
    public void onSuccess(int id, Object result, Object extras) {
        results = (ArrayList) result;
        for (ArgEventHandler listener : new ArrayList<>(listeners)) {
            listener.dispatch(RESULTS_LOADED, results);
        }
    }

    @Override
    public boolean onError(int id, Object result, Object extras) {
        return false;
    }
}
