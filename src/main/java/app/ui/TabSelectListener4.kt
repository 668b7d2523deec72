/*
 * When its bottom tab is selected, resets the host's recording screen: it rechecks publishing with
 * a video-mode ratio, sets the shoot mode, reactivates the current record component, clears effect
 * state, refreshes the draft preview, closes a showing permission prompt and reconfigures the
 * duration switch. Tab changes do nothing, and unselection just returns true.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.component.ShortVideoComponent

class TabSelectListener4(val host: StoryShootTab) : TabListener {

    override fun onTabChanged(
        desired: Any?,
        desired2: Any?,
        controller: ShippingNoteController
    ) {
        // no-op
    }

    override fun onTabSelected(item: BottomTabItem, event: TabSelectionEvent): Boolean {
        val publishStateView = host.publishStateView
        if (publishStateView != null) {
            // The ratio is resolved for video mode with 9:16 as the input; the payload is passed
            // on only when it is a String, otherwise as null.
            val aspectRatio = AspectRatioUtils4.resolveRatio(RecordMode2.VIDEO_MODE, AspectRatio3.RATIO_9_16, false)
            val sessionValue = event.extra?.payload
            publishStateView.checkCanPublish(aspectRatio, sessionValue as? String, event.source, RecordParams.TAB_CHANGED)
        }

        // Shoot mode depends on whether the story was opened from the social camera entrance.
        val shortVideoContext = host.shortVideoContext
        if (host.shortVideoContext.creativeModel.storyModel.isSocialCameraEntrance) {
            shortVideoContext.shootMode = 23
        } else {
            shortVideoContext.shootMode = 20
        }

        val recordAdapterApi = host.recordPageComponents.getRecordAdapterApi()
        // A holder may have no current object; the nullable cast allows that and ?. skips the
        // step.
        val shortVideoComponent = recordAdapterApi.getCurrent() as ShortVideoComponent?
        shortVideoComponent?.setActive(true)

        val effectState = host.recordPageComponents.getEffectState()
        val effectStat = effectState.getCurrent() as CameraViewModel?
        effectStat?.updateState(false, null, null)

        val previewState = host.recordPageComponents.getPreviewState()
        val previewStat = previewState.getCurrent() as RecordDraftApi?
        previewStat?.refresh()

        val permissionComp = host.permissionComponent
        if (permissionComp != null) {
            val permResult = permissionComp.getShowingState()
            // Only an explicit true dismisses; a null state or false leaves the prompt alone.
            if (permResult != null && permResult.getCurrent() == true) {
                host.permissionComponent?.dismiss()
            }
        }

        val selected = event.selected
        val switchEvent = SwitchDurationEvent(true)
        // The duration switch is enabled exactly when the event marks the tab as selected.
        switchEvent.enabled = selected
        switchEvent.durationType = 2
        host.bottomTabApi.configSwitchDuration(switchEvent)

        return true
    }

    override fun onTabUnselected(item: BottomTabItem, event: TabSelectionEvent): Boolean {
        return true
    }
}
