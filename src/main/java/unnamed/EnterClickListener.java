package unnamed;

/**
 * Listener for the enter button of an EditView.
 */
public interface EnterClickListener {
    void onEnter(String text);
}
