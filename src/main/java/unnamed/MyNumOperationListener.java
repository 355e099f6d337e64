package unnamed;

import android.os.Bundle;
import android.view.View;

import com.pelmebex.core.R$id;

import java.util.ArrayList;

import mango.common.a.FragmentSpec;
import mango.common.a.HostActivity;

/**
 * Action handler for a saved-number row, dispatching on the clicked view's id.
 */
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
            // Every field is reset and then title, content, category and extra are copied from the
            // row, so the new record carries none of the row's id, remark or memo. The timestamp
            // is the current time and hits starts at 1.
            TicketRecord record = new TicketRecord(0);
            record.code = -1;
            record.title = "";
            record.content = "";
            record.tag = "";
            record.category = 1;
            record.hits = 0;
            record.state = 0;
            record.extra = "";
            record.timestamp = "";
            record.multiplier = 1;
            record.note = "";
            record.remark = "";
            record.memo = "";
            record.selected = false;
            record.title = ticketRecord.title;
            record.content = ticketRecord.content;
            record.category = ticketRecord.category;
            record.extra = ticketRecord.extra;
            record.timestamp = "" + System.currentTimeMillis();
            record.hits = 1;
            // An existing matching record only shows a toast, and nothing is inserted or reloaded.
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
            ArrayList records = new ArrayList();
            records.add(ticketRecord);
            LotteryDialogs.submitLotteryNote(myNumsListFragment.getActivity(), false, myNumsListFragment.selectedCategory.code, ticketRecord.content, records);
            return;
        }
        if (id == R$id.btn_dna) {
            // Plus signs become commas and spaces are removed. For example, "01,02+03" becomes
            // "01,02,03".
            String nums = ticketRecord.extra.trim().replace("+", ",").replaceAll(" ", "");
            String lotteryCode = myNumsListFragment.selectedCategory.code;
            LotteryWebUrls.openDnaPage(myNumsListFragment.getActivity(), lotteryCode, nums);
            return;
        }
        if (id == R$id.btn_copy) {
            String text = myNumsListFragment.numberAdapter.buildTicketText(ticketRecord);
            // The copied text is also passed to the share call.
            AppUtils.copyToClipboard(myNumsListFragment.getActivity(), text);
            AppUtils.showToastSafe("复制成功", myNumsListFragment.getActivity());
            ShareUtils.INSTANCE.shareTextToWeChat(myNumsListFragment.getActivity(), text);
            return;
        }
        if (id == R$id.btn_delete) {
            myNumsListFragment.dbManager.deleteRecord(ticketRecord);
            myNumsListFragment.reloadNumbers();
            return;
        }
        if (id == R$id.tv_compile_number) {
            FragmentSpec fragmentSpec = new FragmentSpec(SelectionNumberFragment.class.getName(), null);
            fragmentSpec.putString("lottery_key", ticketRecord.title);
            fragmentSpec.putString("mode", "item");
            fragmentSpec.putString("nums ", ticketRecord.extra);
            // putInt takes the value first and the key second.
            fragmentSpec.putInt(ticketRecord.category, "nums_type");
            fragmentSpec.putString("flag", "mynums");
            fragmentSpec.putSerializable("numbers", ticketRecord);
            // For "jinuo", category up to 20 gives style 2 and above gives 3. Otherwise category
            // is raised to at least 1 and then incremented, so 0 and 1 give 2 and 5 gives 6.
            if ("jinuo".equals(myNumsListFragment.selectedCategory.code)) {
                if (ticketRecord.category <= 20) {
                    fragmentSpec.putInt(2, "style");
                } else {
                    fragmentSpec.putInt(3, "style");
                }
            } else {
                fragmentSpec.putInt(Math.max(1, ticketRecord.category) + 1, "style");
            }
            HostActivity.startFragmentSpecForResult(myNumsListFragment.getActivity(), 1, fragmentSpec);
            return;
        }
        if (id == R$id.tv_shrink) {
            // The first pending game whose name matches supplies the issue format. With no match
            // it stays "".
            ArrayList pendingGames = GameConfig.INSTANCE.getPendingGames();
            int index = 0;
            while (true) {
                if (index < pendingGames.size()) {
                    if (((SelectionNums) pendingGames.get(index)).name.equals(ticketRecord.title)) {
                        issueFormat = ((SelectionNums) pendingGames.get(index)).issue;
                        break;
                    }
                    index++;
                } else {
                    break;
                }
            }
            Bundle bundle = new Bundle();
            bundle.putString("lottery_key", ticketRecord.title);
            bundle.putInt("nums_type", ticketRecord.category);
            bundle.putString("nums ", ticketRecord.extra);
            // content is passed under the "issue" key.
            bundle.putString("issue", ticketRecord.content);
            bundle.putString("issue_format", issueFormat);
            HostActivity.startFragmentClass(myNumsListFragment.getActivity(), LotteryFilterFragment.class, bundle);
            return;
        }
        if (id == R$id.tv_look_trend) {
            // The row is stored and loading is shown before the request starts. The callback is
            // wrapped twice, mode 9 inside mode 8.
            myNumsListFragment.currentNumber = ticketRecord;
            LotteryTrendPresenter lotteryTrendPresenter = myNumsListFragment.controller;
            String lotteryKey = ticketRecord.title;
            lotteryTrendPresenter.fragment.getPageHelper().showLoading(lotteryTrendPresenter.fragment.getActivity());
            MultiModeCallback callback = new MultiModeCallback(lotteryTrendPresenter, (byte) 9);
            MasterApi.instance.getLotteryTrend(10, new MultiModeCallback(callback, (byte) 8), lotteryKey, true);
        }
    }
}
