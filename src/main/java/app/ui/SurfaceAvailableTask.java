/*
 * Builds a new surface-available listener on each call, wrapping the construction in matching
 * trace begin and end markers.
 */
package app.ui;

import java.util.concurrent.Callable;

public final class SurfaceAvailableTask implements Callable<SurfaceAvailableListener> {
  @Override
  public SurfaceAvailableListener call() {
    TraceLogger.begin("LiveCoreImpl@e164.addSurfaceAvailableListener$1L");
    SurfaceAvailableListener listener = new SurfaceAvailableListener();
    TraceLogger.end("LiveCoreImpl@e164.addSurfaceAvailableListener$1L");
    return listener;
  }
}
