/*
 * Sends ClearRequestEvent on the dialog's view model channel if both the view model and the
 * channel are non-null, inside a trace section.
 */
package app.ui

import com.bytedance.android.live.effect.singleselector.SingleVoiceEffectSelectorDialog

suspend fun singleVoiceInitDataFetchCoroutine(dialog: SingleVoiceEffectSelectorDialog) {
    TraceSection.begin("SingleVoiceEffectSelectorDialog@b852.initData$2")
    dialog.viewModel?.channel?.send(ClearRequestEvent)
    TraceSection.end("SingleVoiceEffectSelectorDialog@b852.initData$2")
}
