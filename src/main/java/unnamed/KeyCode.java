package unnamed;

public final class KeyCode {

    public KeyCode(String keyCode, int requestCode) {
        this.name = keyCode;
        // The cast keeps only the low eight bits, so 300 becomes 44.
        this.code = (byte) requestCode;
    }

    public final String name;
    public final byte code;
}
