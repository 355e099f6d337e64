package unnamed;

public interface AnimationEngine {
    /**
     * Implementations receive a ResultLoadingListener through this single call.
     */
    void register(ResultLoadingListener listener);
}
