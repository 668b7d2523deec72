/*
 * Reacts to UI state updates by adjusting the skylight view model: data blocks, the opened flag,
 * render and guide stage markers, the current cover's palette, and panel visibility while sliding.
 * Several branches cast getState() to SkylightPanel, so the view model's state must be that type.
 */
package app.ui

import com.ss.android.ugc.aweme.minidrama.common.component.topfeed.skylight.BaseSeriesSkyLightVM

internal class SkylightStateListener(private val vm: BaseSeriesSkyLightVM<*>) : StateListener {
    override fun onState(newState: UiState) {
        when (newState) {
            is SkylightState -> {
                vm.updateBlocks(newState.skylightBlocks)
                // The dataReady stage event is sent only while PlaybackTiming is disabled and a
                // service is available.
                if (!PlaybackTiming.enabled) {
                    val seriesService = MiniDramaServiceLocator.getService()
                    seriesService?.onEventV3(
                        "skylight_stage_event",
                        LinkedHashMap<String, String>().apply {
                            put("stage", "dataReady")
                            put("pageHide", 0.toString())
                        }
                    )
                }
            }
            is FlagState22 -> {
                // The flag counts as open only when it is checked and the panel state already says
                // open; a null flagState gives false.
                val isOpen = newState.isChecked && (vm.getState() as SkylightPanel).flagState?.isOpen == true
                vm.setState { copy(skylightOpened = isOpen) }
                // Opening when no skylight data is present yet starts observing that data.
                if (!vm.skylightFlags.hasSkylight && isOpen) {
                    vm.observeSkylightData()
                }
            }
            is EmptyUiState -> {
                vm.skylightFlags.firstFrameRendered = true
                vm.reportStage("OnRenderFirstFrame")
            }
            is EmptyUiState2 -> {
                vm.skylightFlags.guideFinished = true
                vm.reportStage("GuideStageFinished")
            }
            is AwemePositionState -> {
                vm.isFirstPosition = newState.position == 0
                vm.coverUrl.set(newState.aweme?.video?.cover)
                // The captured cover lets the task skip the palette update if a newer cover
                // replaced it before the task ran.
                val coverUrl = vm.coverUrl.get()
                val task = Runnable {
                    if (coverUrl != vm.coverUrl.get()) {
                        return@Runnable
                    }
                    vm.updateColorPalette(coverUrl)
                }
                val message = "runWhenSkylightOpened() called. Is skylight open? " +
                    ((vm.getState() as SkylightPanel).flagState?.isOpen == true)
                // Run now if the skylight is already open, otherwise queue until it opens.
                if ((vm.getState() as SkylightPanel).flagState?.isOpen == true) {
                    task.run()
                    return
                }
                vm.skylightOpenedTasks.add(task)
            }
            is FlagState3 -> {
                // isEnabled marks sliding, and the panel is shown only when not sliding.
                vm.sliding = newState.isEnabled
                val visible = !vm.sliding
                val state = vm.getState() as SkylightPanel
                val action = PanelUpdateAction(state, visible, newState.animated, vm)
                if (!visible) {
                    // Hiding is always applied.
                    action.invoke()
                } else {
                    // Showing is applied only when no skylight is present and neither the panel is
                    // open nor the bubble is shown; it then reports the view-more capsule as
                    // shown.
                    if (!vm.skylightFlags.hasSkylight) {
                        if (state.flagState?.isOpen == true || state.bubbleState?.isShow == true) {
                            return
                        }
                        action.invoke()
                        vm.onViewMoreCapsuleShown()
                        SkylightEventReporter.reportViewMoreCapsuleShow()
                    }
                }
            }
        }
    }
}
