package unnamed;

/**
 * The prediction settings reply a Retrofit call reads (MultiTypeHandler's response converter): it
 * must be a JSON object; the converter then reads the body with the call's own adapter.
 */
public final class PredictionConfig {
}
