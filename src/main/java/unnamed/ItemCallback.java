package unnamed;

/**
 * Callback that receives one int value; ByteDispatcher implements it.
 */
public interface ItemCallback {
    void dispatch(int value);
}
