/*
 * Pairs a detail fragment with its prediction data in two public fields.
 */
package unnamed;

public class ExpertPredictionPresenter {
    public ExpertPredictionDetailFragment primary;
    public PredictionDetailData secondary;
}
