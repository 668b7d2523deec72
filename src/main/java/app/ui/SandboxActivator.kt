package app.ui

import Y.ActivationRunnable
import android.os.Looper

object SandboxActivator {
    const val FLAG_NONE = 0

    /**
     * Does nothing unless DebugFlags12 is enabled.
     */
    fun activateOnMainLooper(bootMode: BootMode, source: String) {
        if (!DebugFlags12.isEnabled()) {
            return
        }
        // Off the main thread the activation runs inline on the calling thread.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            SandboxInitializer.activateSandbox(bootMode)
        } else {
            // On the main thread the activation is moved to a background executor
            ExecutorHolder11.executor().execute(ActivationRunnable(bootMode, source, 237))
        }
    }
}
