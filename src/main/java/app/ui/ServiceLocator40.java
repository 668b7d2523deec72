/*
 * Service contract with one getter; HOLDER exposes the holder of the lazy lookup.
 */
package app.ui;

public interface ServiceLocator40 {
  ServiceLocatorHolder HOLDER = ServiceLocatorHolder.INSTANCE;

  public DebugTaskType getService();
}
