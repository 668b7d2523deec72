/*
 * Collects the AI reply manager's switchStateFlow into a StateCollector bound to the fragment with
 * index 29, suspending until the flow completes or is cancelled.
 */
package app.ui

import Y.StateCollector
import com.bytedance.android.live.aireply.IAIReplyAnchorManagerService
import com.bytedance.android.livesdk.broadcast.aireply.LiveAIReplySettingFragment

class SwitchStateCollector(private val fragment: LiveAIReplySettingFragment) {

    suspend fun invokeSuspend() {
        IAIReplyAnchorManagerService.Companion.getInstance()
                .switchStateFlow
                .collect(StateCollector(fragment, index = 29))
    }
}
