/*
 * Handles the forecast request's outcome for the presenter's view: both paths first dismiss the
 * loading indicator; success stores the bean in the CurrentForecastHolder singleton and then binds
 * it, and failure forwards the error to the view and shows a toast.
 */
package unnamed;

import com.pelmebex.common.model.CurrentForecastBean;

public final class ForecastResponseHandler implements ForecastCallback {
    public final ForecastPresenter presenter;

    public ForecastResponseHandler(final ForecastPresenter previousPredictPresenter) {
        presenter = previousPredictPresenter;
    }

    @Override
    public void onForecast(final CurrentForecastBean currentForecastBean) {
        final CurrentForecastFragment curForecastFragment = presenter.view;
        curForecastFragment.dismissLoading();
        // Cached in the shared holder before the fragment binds it.
        CurrentForecastHolder.getInstance().forecast = currentForecastBean;
        curForecastFragment.bindForecast(currentForecastBean);
    }

    @Override
    public void onError(final int requestType, final Object errorType, final Object t) {
        final CurrentForecastFragment curForecastFragment = presenter.view;
        curForecastFragment.dismissLoading();
        curForecastFragment.onError(requestType, errorType, t);
        AppUtils.showToastSafe("获取当期数据失败",curForecastFragment.getContext());

    }
}
