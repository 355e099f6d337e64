package unnamed;

/**
 * Told by CustomLinearLayoutForKeys when its size changes (the soft keyboard opening or closing); the layout reads the listener's EditView.
 */
public interface OnSizeChangedListener {
}
