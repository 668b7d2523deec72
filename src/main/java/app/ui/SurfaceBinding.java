/*
 * Ties a surface-available listener to one surface with its extra data and a GL surface created
 * per binding; attached starts false.
 */
package app.ui;

import com.ss.ttlivestreamer.core.buffer.SurfaceWithExtData;
import com.ss.ttlivestreamer.core.opengl.GLSurface;

public final class SurfaceBinding {
  public final SurfaceAvailableListener owner;
  public final GLSurface glSurface;
  public final SurfaceWithExtData surfaceData;
  public boolean attached;

  public SurfaceBinding(SurfaceAvailableListener owner, SurfaceWithExtData surfaceData) {
    this.owner = owner;
    glSurface = new GLSurface();
    this.surfaceData = surfaceData;
  }
}
