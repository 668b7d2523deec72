/*
 * Registers a first-frame listener once, then releases the native strategy center and data center
 * on a dedicated loader thread. Release happens on the first frame or after a configured delay,
 * whichever comes first. isQuit makes the release run at most once, and the loader looper is
 * stopped afterwards.
 */
package app.ui

import android.os.HandlerThread
import android.os.Looper
import com.bytedance.bpea.transmit.delegate.BPEAHandler

object StrategyCenterLoader {
  /**
   * Falls back to the main looper if creating or starting the thread throws.
   */
  private val handler =
      try {
        val sHandlerThread = HandlerThread("NativeStrategyCenterLibsLoad")
        sHandlerThread.start()
        BPEAHandler(sHandlerThread.looper)
      } catch (e: Throwable) {
        BPEAHandler(Looper.getMainLooper())
      }
  private var listener: FirstFrameListener3? = null
  @Volatile private var isInitialized: Boolean = false
  @Volatile private var isQuit: Boolean = false
  private val quitTask: Runnable by lazy {
    Runnable { quit() }
  }

  @JvmStatic
  fun initialize(): Unit {
    if (!isInitialized) {
      listener = FirstFrameListener3()
      DataCenterFlags.enabled = true
      DataCenterManager.getInstance().register(listener)
      // When the delay elapses, quitTask is posted, and quit removes any copy still queued.
      Handler_performanceKt.postDelayed((PlayerSettings.strategyCenterDelay.value as Number).toLong(),
          handler, Runnable { handler.post(quitTask) })
      isInitialized = true
    }
  }

  /**
   * Releases the strategy center on the loader thread and stops that thread.
   */
  @Synchronized
  fun quit(): Unit {
    if (isQuit) {
      return
    }
    handler.removeCallbacks(quitTask)
    // Off the loader thread, the release is posted. quitSafely still runs messages that are
    // already due, so the release happens before the looper stops.
    if (handler.looper.thread != Handler_performanceKt.currentThread()) {
      Handler_performanceKt.post(handler, Runnable {
        NativeStrategyCenter.setReleased(true)
        DataCenterManager.getInstance()
        DataCenterManager.release()
      })
    } else {
      NativeStrategyCenter.setReleased(true)
      DataCenterManager.getInstance()
      DataCenterManager.release()
    }
    handler.looper.quitSafely()
    isQuit = true
  }
}
