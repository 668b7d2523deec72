/*
 * When the dialog list's scroll state changes, emits ReadyEffectState to the view model's action
 * flow between trace begin and end.
 */
package app.ui

/**
 * Lambda from SearchStickerDialogView@2b0d.initListener$1$onScrollStateChanged$1
 */
internal suspend fun SearchStickerScrollLambda(
    searchstickerdialogview: EffectDataChannelHolder
) {
    TraceLogger.begin("SearchStickerDialogView@2b0d.initListener\$1\$onScrollStateChanged\$1")

    searchstickerdialogview.viewModel.actionFlow.emit(ReadyEffectState)

    TraceLogger.end("SearchStickerDialogView@2b0d.initListener\$1\$onScrollStateChanged\$1")
}
