/*
 * On construction, obtains a tab processor from the pluggable ITabProcessManager and starts the
 * compat service. The processor is kept in a companion-level field shared by every instance.
 * onDestroy releases that processor and then asks its tab registry to ensure initialization.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.hometab.base.spi.ITabProcessManager
import com.ss.android.ugc.aweme.main.spi.HomePageTabCompatServiceImpl
import com.ss.android.ugc.aweme.spi.HomePageTabCompatService
import java.util.concurrent.atomic.AtomicBoolean

class TabCompatLifecycle : TabIconCallbackBase {
    val compatService: HomePageTabCompatService =
        HomePageTabCompatServiceImpl.provide()

    init {
        AtomicBoolean(false)
        val manager = pluggableSpi(ITabProcessManager::class.java)
        processor = manager?.createProcessor()
        compatService.start()
    }

    companion object {
        /**
         * Shared across instances: each new instance overwrites it. It is null when the manager is
         * absent or returns null.
         */
        var processor: TabProcessorBase? = null
    }

    override fun onInit() {}

    override fun onDestroy() {
        // Does nothing when no processor was created.
        processor?.let { p ->
            p.release()
            processor?.getTabRegistry()?.ensureInitialized()
        }
    }
}
