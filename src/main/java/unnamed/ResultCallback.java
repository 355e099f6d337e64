/*
 * Receives a response, a subscription handle, an error, or completion.
 */
package unnamed;

public interface ResultCallback {
  void onSuccess2(Object  response);
  void onSubscribe(Disposable2 disposable);
  void onError(Throwable error);
  void onComplete();
}
