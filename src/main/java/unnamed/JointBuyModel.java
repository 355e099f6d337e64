package unnamed;

/** Key under which the co-purchase screens find their data source in ComponentRegistry. */
public interface JointBuyModel {
}
