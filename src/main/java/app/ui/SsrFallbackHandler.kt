/*
 * Runs on SSR fallback: it notifies the optional debugger, pushes the result's error code to the
 * view as the ssrFallbackMode global prop, and then runs the wrapped callback.
 */
package app.ui

import com.bytedance.lynx.hybrid.ssr.ILynxSSRDebugger
import com.zenlafen.tasm.LynxView
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

/**
 * callback of ssr bundle load failure.
 */
internal class SsrFallbackHandler(
    private val view: LynxView, private val callback: () -> Unit
) : (SsrResult) -> Unit {
    override fun invoke(result: SsrResult) {
        pluggableSpi<ILynxSSRDebugger>()?.onFallback()
        view.updateGlobalProps(mapOf("ssrFallbackMode" to result.ref.code))
        callback()
    }
}
