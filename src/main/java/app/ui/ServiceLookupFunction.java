/*
 * Kotlin Function0 that asks ServiceManager for the ServiceLocator40 implementation on each
 * invoke. ServiceLocatorHolder wraps it in a deferred value.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import kotlin.jvm.functions.Function0;

public final class ServiceLookupFunction implements Function0<ServiceLocator40> {

  @Override
  public ServiceLocator40 invoke() {
    return ServiceManager.get().getService(ServiceLocator40.class);
  }
}
