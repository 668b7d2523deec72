/*
 * Provides a smoke-animation configuration for link-mic matches. It uses priority 12, always
 * reports ready, keeps the smoke flag off, takes its start time from armiesMessageSeriousInterval
 * and its duration from hammerSeriousInterval.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multimatch.matchitem.component.smokeanim.ISmokeAnimationAbility
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchLowEndOptimizationSettings
import com.ss.android.ugc.tiktok.lite.R

class StandardLinkMicPolicy : SmokeAnimationConfig {

    override fun getPriority() = 12

    override fun isReady(): Boolean {
        return true
    }

    override fun isSmokeEnabled() = false

    override fun getStartTime() = LiveMatchLowEndOptimizationSettings.armiesMessageSeriousInterval

    override fun getDuration() = LiveMatchLowEndOptimizationSettings.hammerSeriousInterval

    override fun reportEvent(view: AvatarView?, event: String, sceneType: String?) {
        // Comparing against the R.id.y5g tag means only a changed sceneType is stored and passed
        // to ImageLoader9.bind. Repeat calls with the same value do nothing.
        val lastTime = view?.getTag(R.id.y5g)
        if (lastTime == sceneType) {
            return //已设置过相同的值则不再处理
        }
        view?.setTag(R.id.y5g, sceneType)
        ImageLoader9.bind(view, event, sceneType)
    }

    override fun updateSmokeAnimation(
        iNode: SearchTreeEntry?,
        isSeriousSmoke: Boolean,
        isGuest: Boolean
    ) {
        // A null node plays nothing, and a node without ISmokeAnimationAbility yields null so the
        // safe call skips playback. isSeriousSmoke only chooses which play method runs.
        if (iNode == null) return
        if (isSeriousSmoke) {
            AbilityRegistry.getAbility(iNode, ISmokeAnimationAbility::class.java, null)?.playSeriousSmoke(isGuest)
        } else {
            AbilityRegistry.getAbility(iNode, ISmokeAnimationAbility::class.java, null)?.playNormalSmoke(isGuest)
        }
    }
}
