/*
 * On a tab switch, runs the main page fragment's background handler on the IO dispatcher, but only
 * when the casting service reports a connection. Matching begin and end trace markers surround the
 * work.
 */
package app.ui

import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.main.MainPageFragment
import kotlinx.coroutines.withContext

/** 切换 tab 后，已连接时切到 IO 调度器继续处理。 */
suspend fun tabSwitchedCoroutine(mainPageFragment: MainPageFragment, fragment: Fragment) {
    TraceLogger.begin("MainPageFragment@c096.onTabSwitched\$1")

    val isConnected = CastingServiceProxy.isConnected()
    if (isConnected) {
        withContext(IoDispatcher.dispatcher) {
            mainPageFragment.onTabSwitchedInBackground(fragment)
        }
    }

    TraceLogger.end("MainPageFragment@c096.onTabSwitched\$1")
}
