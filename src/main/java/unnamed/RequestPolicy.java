package unnamed;

/**
 * The request policy that the Volley loader factory hands to each loader and fetcher
 * (VolleyFutureTask.REQUEST_POLICY): one shared instance, carried along with the queue. The fetcher
 * builds its ByteArrayRequest itself, so nothing is asked of the policy.
 */
public final class RequestPolicy {
}
