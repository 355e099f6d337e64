package unnamed;

/**
 * What a web page's bridge hands its results to (JsBridge.setCallBack); it declares nothing.
 */
public interface JsCallback {
}
