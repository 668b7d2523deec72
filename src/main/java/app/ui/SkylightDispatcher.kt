/*
 * Sends a UI state to every registered listener, either inline on the caller's thread or posted to
 * a main-looper handler. The copy-on-write list lets a listener add or remove listeners during a
 * dispatch without disturbing the iteration already in progress.
 */
package app.ui

import android.os.Looper
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import java.util.concurrent.CopyOnWriteArrayList

class SkylightDispatcher : SeriesActionListener {
    val listeners = CopyOnWriteArrayList<StateListener11>()
    val handler = BPEAHandler(Looper.getMainLooper())

    override fun onAdd(listener: StateListener11) {
        runCatching { listeners.add(listener) }
    }

    override fun onRemove(listener: StateListener11) {
        runCatching { listeners.remove(listener) }
    }

    override fun dispatchState(state: UiState5, post: Boolean) {
        val runnable = { listeners.forEach { it.onState(state) } }
        // post 为 true 时投递到主线程 Handler 再分发
        if (post) {
            ViewUtils5.postRunnable(handler) { runnable.invoke() }
        } else {
            runnable.invoke()
        }
    }
}
