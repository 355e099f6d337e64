package unnamed;

/**
 * Told by SoftKeyBoardLinearLayout when the soft keyboard closes; the layout clears the input's focus.
 */
public interface InputWindowListener {
}
