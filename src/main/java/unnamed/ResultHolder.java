package unnamed;

/**
 * Mutable pair of a result fragment and its draw result.
 */
public final class ResultHolder {
    public LotteryResultFragment first;
    public DrawResult second;
}
