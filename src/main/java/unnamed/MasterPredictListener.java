package unnamed;

/**
 * Listener type that MasterPredictingView takes in setMasterPredictListener; no code calls that
 * setter or any member of a listener, so the type has none.
 */
public interface MasterPredictListener {
}
