package unnamed;

/**
 * Plain mutable holder; both fields stay null until assigned.
 */
public class StateHolder3 {
    public ExpertPredictionDetailFragment primary;
    public PredictionDetailData secondary;
}
