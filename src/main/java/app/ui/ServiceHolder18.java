/*
 * Lazy holder for ServiceImpl, built from a Context by ServiceFactory8.INSTANCE.
 */
package app.ui;

import android.content.Context;

public final class ServiceHolder18 extends LazySingleton<ServiceImpl, Context> {
  public ServiceHolder18() {
    super(ServiceFactory8.INSTANCE);
  }
}
