package unnamed;

/**
 * A list's loading listener: onCancel refreshes from the start, onConfirm loads the next page.
 */
public interface Bridge extends LoadingListener {
}
