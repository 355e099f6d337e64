package unnamed;

import com.pelmebex.common.model.CurrentForecastBean;

public final class ForecastResponseHandler implements ForecastCallback {
    public final PreviousPredictPresenter presenter;

    public ForecastResponseHandler(final PreviousPredictPresenter previousPredictPresenter) {
        presenter = previousPredictPresenter;
    }

    @Override
    public void onForecast(final CurrentForecastBean currentForecastBean) {
        final CurrentForecastFragment curForecastFragment = presenter.view;
        curForecastFragment.onBackPressed2();
        CurrentForecastHolder.getInstance().forecast = currentForecastBean;
        curForecastFragment.bindForecast(currentForecastBean);
    }

    @Override
    public void onError(final int requestType, final Object errorType, final Object t) {
        final CurrentForecastFragment curForecastFragment = presenter.view;
        curForecastFragment.onBackPressed2();
        curForecastFragment.onError(requestType, errorType, t);
        ViewUtils.showToastSafe("获取当期数据失败",curForecastFragment.getContext());

    }
}
