package unnamed;

/** Key under which the prediction hit screens find their data source in ComponentRegistry. */
public interface HitFeature {
}
