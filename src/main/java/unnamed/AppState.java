package unnamed;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.tauth.Tencent;

/**
 * State of the share flow that outlives one share dialog: the QQ and WeChat SDK handles (made on
 * first use), the listener that takes QQ share results, and whether a share was started and its
 * result is still to come.
 */
public final class AppState {
    public static final AppState instance = new AppState();
    /** Set when a share leaves the app; the screen that opened it clears it on return. */
    public static boolean shareStarted;

    /** Takes the results of QQ and Qzone shares: toast and share event. */
    public final MultiTypeCallback shareListener = new MultiTypeCallback((byte) 0);
    public Tencent tencent;
    public IWXAPI wxApi;
}
