/*
 * Tracks compile liveness by recording the last encoder write and the last frame info event, and
 * starts a one-shot timer at construction when the timeout is positive. Frame info of type 4176 is
 * published outward as a VESDK compile error. The timer's subscriber is built with this watchdog,
 * and cancelTimer disposes the timer.
 */
package app.ui;

import X._0spW;

import Y.CallbackDispatcher8;

import java.nio.ByteBuffer;
import java.util.concurrent.TimeUnit;

public final class SynthesisWatchdog implements EncodeBufferCallback, BufferWriter, FrameInfoListener {
   public final TaskCallback3 listener;
   public final int timeoutMs;
   /**
    * Null when no timer was started or after cancelTimer has run.
    */
   public Disposable8 timeoutDisposable;
   public long lastWriteTime;
   public long lastFrameTime;

   public SynthesisWatchdog(TaskCallback3 listener, int timeoutMs) {
      this.listener = listener;
      this.timeoutMs = timeoutMs;
      // A positive timeout starts a one-shot timer
      if (timeoutMs > 0) {
         // The timer emits once after timeoutMs milliseconds and is observed on the IO scheduler.
         Observable4 timer = Observable4.timer(timeoutMs, TimeUnit.MILLISECONDS).observeOn(IoScheduler2.getInstance());
         DirectExecutor3 executor = DirectExecutor3.INSTANCE;
         this.timeoutDisposable = (Disposable8) timer.subscribeOn(new _0spW(executor)).subscribe(new CallbackDispatcher8(this, 55));
      }

      // Both timestamps start at construction, so a watchdog that has seen no events still has a
      // reference time.
      this.lastWriteTime = System.currentTimeMillis();
      this.lastFrameTime = System.currentTimeMillis();
   }

   @Override
   public final void onFrameInfo(int type, int ext, float value, String message) {
      this.lastFrameTime = System.currentTimeMillis();
      if (type == 4176) {
         TaskError error = new TaskError(TaskType10.COMPILE, ErrorCategory4.VESDK, "");
         this.listener.publish(error, PublishScope.OUTER);
      }

   }

   @Override
   public final void writeBuffer(ByteBuffer buffer, long offset, int size, boolean isFinished) {
      this.lastWriteTime = System.currentTimeMillis();
   }

   @Override
   public final void onEncodeBuffer(byte[] data, long offset, int size, boolean isFinished) {
      this.lastWriteTime = System.currentTimeMillis();
   }

   public final void cancelTimer() {
      Disposable8 disposable = this.timeoutDisposable;
      boolean disposed;
      // A missing or already disposed timer needs no work. Otherwise it is disposed and the field
      // is cleared, so repeated calls are harmless.
      if (disposable == null) {
         disposed = true;
      } else {
         disposed = disposable.isDisposed();
      }

      if (!disposed) {
         disposable = this.timeoutDisposable;
         if (disposable != null) {
            disposable.dispose();
         }

         this.timeoutDisposable = null;
      }

   }
}
