package unnamed;

/**
 * Listener for a tapped topic label of a TopicsBlock.
 */
public interface TopicSelectedListener {
}
