package unnamed;

/**
 * Mutable pair of a result fragment and the api its requests go through.
 */
public final class ResultHolder {
    public LotteryResultFragment first;
    public MasterApi second;
}
