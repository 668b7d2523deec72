/*
 * Wraps an Android Surface in a native GLSurface so GL output can be made current and presented.
 * The constructor creates the GLSurface at 0x0, makes it current and swaps once; resize later
 * recreates it at the real size. Every operation checks the released flag and does nothing once it
 * is set. Width and height stay 0 until resize, and MixRenderRunnable treats that as no output
 * yet.
 */
package app.ui;

import android.view.Surface;

import com.ss.ttlivestreamer.core.engine.NativeObject;
import com.ss.ttlivestreamer.core.opengl.GLSurface;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SurfaceRenderTarget implements RenderTarget {
   public int width;
   public int height;
   /**
    * Checked by makeCurrent, swapBuffers and resize. It is atomic so a value set on another thread
    * is seen.
    */
   public final AtomicBoolean released = new AtomicBoolean(false);
   public final Surface surface;
   public GLSurface glSurface;

   @Override
   public final void makeCurrent() {
      if (!this.released.get()) {
         GLSurface current = this.glSurface;
         if (current != null) {
            current.nativeMakeCurrent();
         }

      }
   }

   @Override
   public final void swapBuffers() {
      if (!this.released.get()) {
         GLSurface current = this.glSurface;
         if (current != null) {
            current.nativeSwapBuffers();
         }

      }
   }

   public SurfaceRenderTarget(Surface surface) {
      this.surface = surface;
      this.glSurface = new GLSurface();
      this.glSurface.nativeSurfaceCreate(0, 0, surface);
      this.glSurface.nativeMakeCurrent();
      GLSurface created = this.glSurface;
      if (created != null) {
         created.nativeSwapBuffers();
      }

   }

   /**
    * The old native surface is destroyed and released before the new one is created, so each
    * Surface has only one GLSurface at a time. The new surface is made current before the size
    * change is reported, and it is left current on return.
    */
   public final void resize(int width, int height) {
      if (!this.released.get()) {
         this.width = width;
         this.height = height;
         GLSurface oldSurface = this.glSurface;
         if (oldSurface != null) {
            oldSurface.surfaceDestroy();
         }

         NativeObject nativeObject = this.glSurface;
         if (nativeObject != null) {
            nativeObject.release();
         }

         this.glSurface = new GLSurface();
         this.glSurface.nativeSurfaceCreate(width, height, this.surface);
         GLSurface newSurface = this.glSurface;
         if (newSurface != null) {
            newSurface.nativeMakeCurrent();
         }

         GLSurface changedSurface = this.glSurface;
         if (changedSurface != null) {
            changedSurface.nativeSurfaceChanged(width, height, 0);
         }

      }
   }
}
