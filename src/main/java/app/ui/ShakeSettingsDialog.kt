/*
 * Composes the shake settings alert dialog only while ShakeGlobalService reports enable. A
 * remembered MutableValueHolder starts from the service's isShakeOn value; the dismiss lambda
 * flips it and the dialog body receives it, so both work on one value within this composition
 * slot.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.shake.ShakeGlobalService
import com.ss.android.ugc.tiktok.lite.R

object ShakeSettingsDialog {

    /**
     * Shows the shake settings dialog while the shake service is enabled.
     */
    @JvmStatic
    fun showShakeSettings(composer: UiComposer, changed: Int) {
        val restartComposer = composer.startRestartGroup(-499712879)
        if (changed == 0 && restartComposer.skipping) {
            restartComposer.skipToGroupEnd()
        } else {
            // The enable flag is read from ServiceManager on each run; when it is false, the
            // restart group is closed and the function returns with no dialog.
            if (!ServiceManager.get().getService(ShakeGlobalService::class.java).enable) {
                restartComposer.endRestartGroup()?.block = { nextComposer: UiComposer, _: Int ->
                    showShakeSettings(nextComposer, changed or 1)
                }
                return
            }

            restartComposer.startReplaceGroup(1849434622)
            var rememberedState = restartComposer.rememberedValue()
            val empty = UiComposer.Empty
            // The holder is seeded only on first composition, so later changes to isShakeOn are
            // not copied into it.
            if (rememberedState === empty) {
                rememberedState = StateFactory.create(ServiceManager.get().getService(ShakeGlobalService::class.java).isShakeOn())
                restartComposer.updateRememberedValue(rememberedState)
            }
            val shakeResult = rememberedState as MutableValueHolder<Boolean>
            restartComposer.endGroup(false)

            val title = StringResources.get(R.string.s_1, restartComposer)
            val content = StringResources.get(R.string.s_0, restartComposer)
            restartComposer.startReplaceGroup(5004770)
            var rememberedDismiss = restartComposer.rememberedValue()
            if (rememberedDismiss === empty) {
                // The lambda is not keyed on any input, so one instance lives for the slot; each
                // call inverts the holder, so true becomes false and false becomes true.
                rememberedDismiss = { shakeResult.value = !shakeResult.value }
                restartComposer.updateRememberedValue(rememberedDismiss)
            }
            val onDismiss = rememberedDismiss as () -> Unit
            restartComposer.endGroup(false)

            ComposeUtils.AlertDialog(
                null, title, 0, content, false, false, null, false, null, false,
                null, false, false, null, null, null, null, null,
                onDismiss, null, null, null, null, false,
                ComposableLambdaFactory.create(1349750226, { nextComposer: UiComposer, nextChanged: Int ->
                    ComposeUtils.Body(shakeResult, nextComposer, nextChanged)
                }, restartComposer),
                restartComposer, 0, 100663728, 24576, 16508917
            )
        }
        restartComposer.endRestartGroup()?.block = { nextComposer: UiComposer, _: Int ->
            showShakeSettings(nextComposer, changed or 1)
        }
    }

}
