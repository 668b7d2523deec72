/*
 * Collects the AI reply manager's switchLoading flow into a StateCollector bound to the fragment
 * with index 30, suspending until the flow completes or is cancelled.
 */
package app.ui

import Y.StateCollector
import com.bytedance.android.live.aireply.IAIReplyAnchorManagerService
import com.bytedance.android.livesdk.broadcast.aireply.LiveAIReplySettingFragment

class SwitchLoadingCollector(private val fragment: LiveAIReplySettingFragment) {

    suspend fun invokeSuspend() {
        IAIReplyAnchorManagerService.Companion.getInstance()
                .switchLoading
                .collect(StateCollector(fragment, index = 30))
    }
}
