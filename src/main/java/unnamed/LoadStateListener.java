/*
 * Forwards list and picker events to a RankListPageFragment by setting its refreshing flag, page
 * and list state and then calling loadData. Picking an issue, loading more and canceling all reset
 * the list and restart from page 0, while confirming reloads with the page unchanged. Only
 * canceling sets refreshing to true.
 */
package unnamed;

public final class LoadStateListener
    implements LoadingListener, OnLoadMoreListener, com.bigkoo.pickerview.OptionsPickerView.OnOptionsSelectListener
{

    /**
     * An issue picked in the header's picker: the header shows it and the rank list is asked again
     * from its first page for that issue.
     */
    @Override
    public void onOptionsSelect(int options1, int options2, int options3)
    {
        RankListPageFragment fragment = owner;
        // A null issue list or an index outside it leaves the fragment unchanged.
        if (fragment.issueList == null || options1 < 0 || options1 >= fragment.issueList.size())
        {
            return;
        }
        fragment.selectedIssueIndex = options1;
        fragment.mode = (String) fragment.issueList.get(options1);
        // The header text uses one prefix when periodType is 1 and another for any other value,
        // followed by the issue and a suffix.
        AppUtils.setTextById(com.pelmebex.core.R.id.tv_notice_header_name,
                (fragment.periodType == 1 ? "\u5468\u699c " : "\u6708\u699c ") + fragment.mode + "\u671f", fragment.rootView);
        fragment.refreshing = false;
        fragment.page = 0;
        fragment.recyclerView.reset();
        fragment.loadData();
    }

    @Override
    public void onLoadMore()
    {
        RankListPageFragment predictionnoticefragment2 = owner;
        predictionnoticefragment2.refreshing = false;
        predictionnoticefragment2.page = 0;
        predictionnoticefragment2.recyclerView.reset();
        // Unlike the other paths, this one also puts the status layout into its loading state
        // before calling loadData.
        predictionnoticefragment2.statusLayout.showLoading();
        predictionnoticefragment2.loadData();
    }

    @Override
    public void onConfirm()
    {
        RankListPageFragment predictionnoticefragment2 = owner;
        predictionnoticefragment2.refreshing = false;
        predictionnoticefragment2.loadData();
    }

    @Override
    public void onCancel()
    {
        RankListPageFragment predictionnoticefragment2 = owner;
        predictionnoticefragment2.refreshing = true;
        predictionnoticefragment2.page = 0;
        predictionnoticefragment2.recyclerView.reset();
        predictionnoticefragment2.loadData();
    }

    public LoadStateListener(RankListPageFragment predictionnoticefragment2)
    {
        owner = predictionnoticefragment2;
    }

    public final RankListPageFragment owner;
}
