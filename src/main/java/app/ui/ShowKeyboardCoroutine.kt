/*
 * Collects the guide controller's keyboard events into a collector bound to the input component
 * and the focus flag. Nothing happens when the service, controller or event stream is absent.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tools.IAiChatFeatureService

internal class ShowKeyboardCoroutine(
    private val inputComponent: AiChatInputComponent,
    private val focused: Boolean,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(scope: Any?): Unit = TraceX.trace("AiChatInputFeatureComponent@26d0.showKeyBoard${'$'}1") {
        PluggableServiceUtil.let { }
        pluggableSpi(IAiChatFeatureService::class.java)?.getGuideController()
            ?.keyboardEvents()?.collect(
                KeyboardStateCollector(inputComponent, focused)
            ) ?: Unit
    }
}
