/*
 * Starts the Tako keyboard button's lazy shadow load in the given scope when shadow loading is
 * enabled. In mode two or three it first waits for the async init.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.middlepage.takoentrance.ui.TakoKeyboardCustomButtonAssem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * [TakoKeyboardCustomButtonAssem.lazyLoadShadow]$1
 */
internal class TakoKeyboardLazyLoadShadowCoroutine(
    private val assem: TakoKeyboardCustomButtonAssem,
) {
    suspend fun run(coroutineScope: CoroutineScope) {
        TraceLogger.begin("TakoKeyboardCustomButtonAssem@7e7.lazyLoadShadow\$1")
        // Suspends until the async init completes jobScope.
        if (TakoSearchEntranceConfig.isModeTwoOrThree()) assem.jobScope.await()
        if (ShadowLoadConfig.isEnabled()) {
            // Launch does not wait for the child job, so the end trace is logged before the shadow
            // load finishes.
            coroutineScope
                .launch(assem.viewModel().launchContext) {
                    LazyLoadShadowCoroutine(assem).run()
                }
        }
        TraceLogger.end("TakoKeyboardCustomButtonAssem@7e7.lazyLoadShadow\$1")
    }
}
