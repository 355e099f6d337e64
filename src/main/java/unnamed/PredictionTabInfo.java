package unnamed;

/** One tab of the prediction page (PredictionActivity): its title. */
public final class PredictionTabInfo {
    public String name;
}
