package unnamed;

import com.pelmebex.common.DoubleBallApplication;
import com.pelmebex.common.lotteryopen.lotteryresult.LotteryResult;
import com.pelmebex.core.database.MyNumsDbManager;

import java.util.ArrayList;

/**
 * Draws fetched for the issues that had no opened row: each becomes an opened row (isopen 1) of
 * the shown game in mynums, its numbers in nums and other, and the list is then rebuilt.
 */
public final class ResultListener {
    public final LotteryTrendPresenter controller;

    public ResultListener(LotteryTrendPresenter controller) {
        this.controller = controller;
    }

    public void onResults(ArrayList results) {
        if (results == null || controller.game == null) {
            return;
        }
        MyNumsDbManager manager = new MyNumsDbManager(DoubleBallApplication.instance);
        for (Object item : results) {
            String[] issueAndBalls = LotteryTrendPresenter.resultToStrings((LotteryResult) item);
            if (issueAndBalls == null || issueAndBalls[1].length() == 0) {
                continue;
            }
            TicketRecord opened = new TicketRecord(0, controller.game.code, issueAndBalls[0], issueAndBalls[1]);
            opened.drawRow = 1;
            opened.openNumbers = issueAndBalls[1];
            manager.insertRecord(opened);
        }
        controller.fragment.reloadNumbers();
    }
}
