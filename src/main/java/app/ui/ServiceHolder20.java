/*
 * Keeps a coroutine context and an optional callback holder; getService returns the storage
 * service from that holder, or null while none is set.
 */
package app.ui;

/** Storage service collector. */
public final class ServiceHolder20 {
  public CallbackHolder4 callbackHolder;
  public final CoroutineContextHolder context;

  public ServiceHolder20(CoroutineContextHolderImpl coroutineContextHolder) {
    this.context = coroutineContextHolder;
  }

  public final StorageKevaService getService() {
    CallbackHolder4 callbackHolder4 = this.callbackHolder;
    if (callbackHolder4 != null) {
      return callbackHolder4.service;
    }
    return null;
  }
}
