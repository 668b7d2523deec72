/*
 * Forwards compile events to the request; completion and error also post AwS534S0100000_7 on the
 * main thread, with 580 or 581.
 */
package app.ui

import kotlin.jvm.internal.AwS534S0100000_7

class SecondaryCompileCallbacks(
    private val config: PhotoCompileRequest,
    private val component: ComponentF
) : CompileListener3 {

    override fun onCompileDone() {
        config.onCompileDone()
        MainHandlerUtils.runOnMain(AwS534S0100000_7(component, 580))
    }

    override fun onCompileError(codes: Int, value: Int, ignored: Float, message: String?) {
        // A null message becomes an empty string; value and ignored are not passed on.
        config.onCompileError(codes, message ?: "")
        MainHandlerUtils.runOnMain(AwS534S0100000_7(component, 581))
    }

    override fun onCompileProgress(value: Float) {
        config.onCompileProgress(value)
    }
}
