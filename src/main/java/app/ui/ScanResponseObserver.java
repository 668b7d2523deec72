/*
 * Delivers the outcome of a single-result scan request to a callback host, so the host always
 * receives a ScanCommonResponse. Success passes the emitted value through; an error is replaced by
 * a new response built from an empty string and null, and the Throwable itself is dropped. Variant
 * 0 casts host to ScanResultCallback, variant 1 to ScanResultCallbackAlt, and other variants
 * ignore every call.
 */
package app.ui;

import com.ss.android.ugc.aweme.openauthorize.entity.ScanCommonResponse;

public class ScanResponseObserver implements ScanObserver {
  public final int variant;
  public Object host;

  public ScanResponseObserver(Object host, int variant) {
    this.variant = variant;
    this.host = host;
  }

  /**
   * Nothing is kept from the subscription, so this observer offers no way to cancel the request.
   */
  public static final void onSubscribe$0(ScanResponseObserver observer, Disposable d) {
  
  }

  public static final void onError$0(ScanResponseObserver observer, Throwable e) {
    ScanCommonResponse response = new ScanCommonResponse("", null);
    ((ScanResultCallback) observer.host).onResult(response);
  }

  public static final void onSuccess$0(ScanResponseObserver observer, Object result) {
    // A result of any other type throws ClassCastException before the host is called.
    ScanCommonResponse response = (ScanCommonResponse) result;
    ((ScanResultCallback) observer.host).onResult(response);
  }

  public static final void onSubscribe$1(ScanResponseObserver observer, Disposable d) {
  
  }

  public static final void onError$1(ScanResponseObserver observer, Throwable e) {
    ScanCommonResponse response = new ScanCommonResponse("", null);
    ((ScanResultCallbackAlt) observer.host).onResult(response);
  }

  public static final void onSuccess$1(ScanResponseObserver observer, Object result) {
    ScanCommonResponse response = (ScanCommonResponse) result;
    ((ScanResultCallbackAlt) observer.host).onResult(response);
  }

  @Override
  public final void onSubscribe(Disposable d) {
    switch (variant) {
    case 0:
      onSubscribe$0(this, d);
      break;
    case 1:
      onSubscribe$1(this, d);
      break;
    default:
      break;
    }
  }

  @Override
  public final void onError(Throwable e) {
    switch (variant) {
    case 0:
      onError$0(this, e);
      break;
    case 1:
      onError$1(this, e);
      break;
    default:
      break;
    }
  }

  @Override
  public final void onSuccess(Object response) {
    switch (variant) {
    case 0:
      onSuccess$0(this, response);
      break;
    case 1:
      onSuccess$1(this, response);
      break;
    default:
      break;
    }
  }
}
