package unnamed;

/** Key under which the prediction filter screens find their data source in ComponentRegistry. */
public interface PredictionFeature {
}
