/*
 * Shows the user's lottery notes in a list with pull-to-refresh and load-more. onCreateView binds
 * the recycler view, adapter, loading listener and buttons. Each onResume then reloads from page 1
 * through loadNotes, which posts a paged request whose reply goes to a BoundSource carrying the
 * refresh flag. loadNotes uses recyclerView, so it must not run before onCreateView.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelmebex.common.widget.CommonViewStatusLayout;
import com.pelmebex.common.widget.XRecyclerListWithLoadingView;
import com.pelmebex.common.widget.xrecyclerview.XRecyclerView;
import com.pelmebex.core.R;

import java.util.ArrayList;

public class LotteryDiaryFragment extends SpecFragment implements View.OnClickListener {
    public final ArrayList cachedNotes = new ArrayList();
    public ResultAdapter adapter;
    /**
     * Page number sent with each request; it starts at 1, and this class only ever resets it to 1,
     * on refresh.
     */
    public int pageIndex = 1;
    public ArrayList noteList;
    public CommonViewStatusLayout emptyStatusLayout = null;
    public final Object lock = new Object();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public XRecyclerListWithLoadingView diaryList;
    public XRecyclerView recyclerView;

    /**
     * On refresh it rewinds to page 1 and clears the no-more flag, so load-more works again after
     * an earlier end of list. Otherwise it fetches whatever page pageIndex holds.
     */
    public final void loadNotes(boolean refresh) {
        if (refresh) {
            this.pageIndex = 1;
            this.recyclerView.setNoMore(false);
        }

        MasterApi api = MasterApi.instance;
        BoundSource callback = new BoundSource(this, refresh, (byte) 3);
        String url = UrlBuilder.build(new String[]{"/v6/lottery_note/record"});
        ApiRequest request = new ApiRequest();
        // Sent as the single param page, for example page=1 right after a refresh.
        request.params = AppUtils.mapOf(new String[]{"page", String.valueOf(this.pageIndex)});
        request.requestCode = 0;
        request.url = url;
        request.authType = 0;
        request.callback = callback;
        api.makeRequest(request);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lottery_diary, container, false);
        this.diaryList = view.findViewById(R.id.diary_list);
        this.recyclerView = this.diaryList.getRecyclerViewWithTips().getRecyclerView();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.getContext());
        this.recyclerView.setLayoutManager(linearLayoutManager);

        this.recyclerView.setPullRefreshEnabled(true);
        this.recyclerView.setLoadingMoreEnabled(true);
        this.recyclerView.setLoadingListener(new LotteryNoteListener(this));

        this.emptyStatusLayout = view.findViewById(R.id.list_empty_des);
        this.noteList = new ArrayList();
        this.adapter = new ResultAdapter(this, (byte) 0);
        this.recyclerView.setAdapter(this.adapter);

        view.findViewById(R.id.btnAddLotteryNote).setOnClickListener(this);
        view.findViewById(R.id.btnAddHistoryLotteryNote).setOnClickListener(this);
        view.findViewById(R.id.ivQuestion).setOnClickListener(new HelpClickListener(this));
        view.findViewById(R.id.backBtn).setOnClickListener(new CloseClickListener(this));

        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reloads from the first page each time the fragment resumes, including the first display.
        loadNotes(true);
    }

    /**
     * The add-note button opens the lottery type picker. The history button posts a WheelRunnable
     * to the main handler, so it runs on a later main-loop turn rather than inside this click.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnAddLotteryNote) {
            LotteryDialogs.showLotteryTypePicker(this.getActivity(), new LotteryNoteListener(this));
        } else if (view.getId() == R.id.btnAddHistoryLotteryNote) {
            WheelRunnable task = new WheelRunnable(this, (byte) 22);
            this.mainHandler.post(task);
        }

    }
}
