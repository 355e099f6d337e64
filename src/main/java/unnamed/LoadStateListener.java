package unnamed;

public final class LoadStateListener
    implements Callback2, OnLoadMoreListener
{

    @Override
    public void onLoadMore()
    {
        // Full reset: clears paging and shows the loading view before reloading.
        PredictionNoticeFragment2 predictionnoticefragment2 = owner;
        predictionnoticefragment2.refreshing = false;
        predictionnoticefragment2.page = 0;
        predictionnoticefragment2.recyclerView.reset();
        predictionnoticefragment2.statusLayout.showLoading();
        predictionnoticefragment2.loadData();
    }

    @Override
    public void onConfirm()
    {
        PredictionNoticeFragment2 predictionnoticefragment2 = owner;
        // Reloads with page left as it is.
        predictionnoticefragment2.refreshing = false;
        predictionnoticefragment2.loadData();
    }

    @Override
    public void onCancel()
    {
        PredictionNoticeFragment2 predictionnoticefragment2 = owner;
        // Starts again from page 0 with refreshing set and without the full loading view.
        predictionnoticefragment2.refreshing = true;
        predictionnoticefragment2.page = 0;
        predictionnoticefragment2.recyclerView.reset();
        predictionnoticefragment2.loadData();
    }

    public LoadStateListener(PredictionNoticeFragment2 predictionnoticefragment2)
    {
        owner = predictionnoticefragment2;
    }

    public final PredictionNoticeFragment2 owner;
}
