/*
 * Handles the action buttons on one saved number row, branching on the clicked view's id. The host
 * callback's target fragment supplies the database manager, the selected lottery category, the
 * adapter and the trend presenter. Each branch either changes the stored records and reloads the
 * list, or opens another screen, a share or a network request for the row. A click on any other id
 * does nothing.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.pelmebex.core.R$id;

import java.util.ArrayList;

import mango.common.a.FragmentSpec;
import mango.common.a.HostActivity;

public final class MyNumOperationListener implements View.OnClickListener {
    public final MultiModeCallback host;
    public final TicketRecord item;

    public MyNumOperationListener(MultiModeCallback callback, TicketRecord ticketRecord) {
        this.host = callback;
        this.item = ticketRecord;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // host.delegate must be a LotteryInfoFragment or the cast throws.
        LotteryInfoFragment myNumsListFragment = (LotteryInfoFragment) this.host.target;
        TicketRecord ticketRecord = this.item;
        int id = view.getId();
        int i = R$id.btn_shouhao;
        String issueFormat = "";
        if (id == i) {
            // Every field is reset and then lotteryKey, issue, playType and numbers are copied from the
            // row, so the new record carries none of the row's id, date or openNumbers. The timestamp
            // is the current time and longTerm is 1.
            TicketRecord record = new TicketRecord(0);
            record.id = -1;
            record.lotteryKey = "";
            record.issue = "";
            record.filters = "";
            record.playType = 1;
            record.longTerm = 0;
            record.drawRow = 0;
            record.numbers = "";
            record.timestamp = "";
            record.multiplier = 1;
            record.hits = "";
            record.date = "";
            record.openNumbers = "";
            record.selected = false;
            record.lotteryKey = ticketRecord.lotteryKey;
            record.issue = ticketRecord.issue;
            record.playType = ticketRecord.playType;
            record.numbers = ticketRecord.numbers;
            record.timestamp = "" + System.currentTimeMillis();
            record.longTerm = 1;
            // The duplicate check comes before the insert. A matching record gets a toast that the
            // number is already kept, and nothing is written. Otherwise the record is inserted, a
            // success toast is shown and the list reloaded.
            if (myNumsListFragment.dbManager.recordExists(record)) {
                AppUtils.showToastSafe("该号码已守号", myNumsListFragment.getActivity());
                return;
            }
            myNumsListFragment.dbManager.insertRecord(record);
            AppUtils.showToastSafe("添加守号成功", myNumsListFragment.getActivity());
            myNumsListFragment.reloadNumbers();
            return;
        }
        if (id == R$id.btnSaveLotteryNote) {
            // The single row is wrapped in a list for the note dialog, along with the selected
            // category's code and the row's issue.
            ArrayList records = new ArrayList();
            records.add(ticketRecord);
            LotteryDialogs.submitLotteryNote(myNumsListFragment.getActivity(), false, myNumsListFragment.selectedCategory.code, ticketRecord.issue, records);
            return;
        }
        if (id == R$id.btn_dna) {
            // Trims, turns "+" into "," and drops spaces, so "01,02 + 03" becomes "01,02,03".
            String nums = ticketRecord.numbers.trim().replace("+", ",").replaceAll(" ", "");
            String lotteryCode = myNumsListFragment.selectedCategory.code;
            LotteryWebUrls.openDnaPage(myNumsListFragment.getActivity(), lotteryCode, nums);
            return;
        }
        if (id == R$id.btn_copy) {
            // The same text is copied to the clipboard, confirmed with a toast, and then passed to
            // the WeChat share.
            String text = myNumsListFragment.numberAdapter.buildTicketText(ticketRecord);
            AppUtils.copyToClipboard(myNumsListFragment.getActivity(), text);
            AppUtils.showToastSafe("复制成功", myNumsListFragment.getActivity());
            ShareUtils.INSTANCE.shareTextToWeChat(myNumsListFragment.getActivity(), text);
            return;
        }
        if (id == R$id.btn_delete) {
            // Deletes the row's record and then reloads, so the list matches the database.
            myNumsListFragment.dbManager.deleteRecord(ticketRecord);
            myNumsListFragment.reloadNumbers();
            return;
        }
        if (id == R$id.tv_compile_number) {
            FragmentSpec fragmentSpec = new FragmentSpec(SelectionNumberFragment.class.getName(), null);
            fragmentSpec.putString("lottery_key", ticketRecord.lotteryKey);
            fragmentSpec.putString("mode", "item");
            // The key "nums " carries a trailing space, as in the filter branch below, so a reader
            // must use that exact key.
            fragmentSpec.putString("nums ", ticketRecord.numbers);
            fragmentSpec.putInt(ticketRecord.playType, "nums_type");
            fragmentSpec.putString("flag", "mynums");
            // The row also goes in whole as a Serializable, beside its separate fields.
            fragmentSpec.putSerializable("numbers", ticketRecord);
            // For "jinuo", a play type up to 20 gives style 2 and above gives 3. Otherwise the play type
            // is raised to at least 1 and then incremented, so 0 and 1 give 2 and 5 gives 6.
            if ("jinuo".equals(myNumsListFragment.selectedCategory.code)) {
                if (ticketRecord.playType <= 20) {
                    fragmentSpec.putInt(2, "style");
                } else {
                    fragmentSpec.putInt(3, "style");
                }
            } else {
                fragmentSpec.putInt(Math.max(1, ticketRecord.playType) + 1, "style");
            }
            // Started for a result, which comes back under request code 1.
            HostActivity.startFragmentSpecForResult(myNumsListFragment.getActivity(), 1, fragmentSpec);
            return;
        }
        if (id == R$id.tv_shrink) {
            // A linear search finds the first pending game whose name equals the row's lotteryKey.
            // Its issue becomes issue_format, and with no match issue_format stays empty.
            ArrayList pendingGames = GameConfig.INSTANCE.getPendingGames();
            int index = 0;
            while (true) {
                if (index < pendingGames.size()) {
                    if (((SelectionNums) pendingGames.get(index)).name.equals(ticketRecord.lotteryKey)) {
                        issueFormat = ((SelectionNums) pendingGames.get(index)).issue;
                        break;
                    }
                    index++;
                } else {
                    break;
                }
            }
            Bundle bundle = new Bundle();
            bundle.putString("lottery_key", ticketRecord.lotteryKey);
            bundle.putInt("nums_type", ticketRecord.playType);
            bundle.putString("nums ", ticketRecord.numbers);
            bundle.putString("issue", ticketRecord.issue);
            bundle.putString("issue_format", issueFormat);
            HostActivity.startFragmentClass(myNumsListFragment.getActivity(), LotteryFilterFragment.class, bundle);
            return;
        }
        if (id == R$id.tv_look_trend) {
            // The row is stored as currentNumber before the loading screen and the request start.
            myNumsListFragment.currentNumber = ticketRecord;
            LotteryTrendPresenter lotteryTrendPresenter = myNumsListFragment.controller;
            String lotteryKey = ticketRecord.lotteryKey;
            lotteryTrendPresenter.fragment.getPageHelper().showLoading(lotteryTrendPresenter.fragment.getActivity());
            // The presenter is wrapped in a mode-9 callback, which is wrapped again in a mode-8
            // callback for the trend request, sent with the arguments 10 and true.
            MultiModeCallback callback = new MultiModeCallback(lotteryTrendPresenter, (byte) 9);
            MasterApi.instance.getLotteryTrend(10, new MultiModeCallback(callback, (byte) 8), lotteryKey, true);
        }
    }
}
