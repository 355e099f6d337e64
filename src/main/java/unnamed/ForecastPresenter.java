package unnamed;

/**
 * Presenter of the current-forecast page (CurrentForecastFragment): the page it reports to, the
 * previous-prediction model it requires before a request, and its task holder.
 */
public final class ForecastPresenter {
    public CurrentForecastFragment view;
    public PreviousPredictModel model;
    public PresenterTasks tasks;
}
