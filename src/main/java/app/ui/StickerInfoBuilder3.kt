/*
 * Builds a StickerInfo from the sticker an effect panel currently shows, reading fields from the
 * FaceStickerBean, the panel's animator and its config. It returns null when there is no panel or
 * the sticker is the NONE sentinel. The impression position comes from the panel's last click
 * event, or "1" when there is none.
 */
package app.ui

import app.effect.panel.EffectPanelView
import com.ss.android.ugc.aweme.sticker.StickerInfo
import com.ss.android.ugc.aweme.sticker.model.FaceStickerBean
import com.ss.android.ugc.effectmanager.effect.model.EffectLabel

object StickerInfoBuilder3 {
    /**
     * Effect Panel -> StickerInfo
     */
    @JvmStatic
    fun toStickerInfo(panelView: EffectPanelView?): StickerInfo? {
        // Falls back to a bean built from the animator's effect when the panel has no face
        // sticker. This runs before the null check, so with a null panel the factory receives null
        // and the result is then discarded.
        val sticker: FaceStickerBean =
            panelView?.faceSticker ?: FaceStickerBeanFactory.create(panelView?.animator?.effect)
        if (panelView == null) {
            return null
        }
        if (sticker == FaceStickerBean.NONE) {
            return null
        }
        val clickEvent =
            panelView.animator.panelState.clickEventLiveData.value as ClickStickerEvent?

        // collect FaceStickerBean fields
        // ---------------------------
        val propSource = sticker.propSource
        val effectCategoryKey: String? = sticker.gradeKey
        val recommendId: String? = sticker.recId
        val id: Long = sticker.stickerId

        val source: Int = sticker.source
        val fromSource: Int = sticker.fromSource
        val effectStickerId: String = sticker.resourceID
        val tabKey: String? = sticker.tabKey

        val isMobileEffect = sticker.isMobileEffect
        val metTemplateResourceId = sticker.metTemplateResourceId
        val effectLabel: EffectLabel? = sticker.effectLabel
        val basicEventParam: Map<String, Any>? = sticker.basicEventParam

        val isAMEMobileEffect = sticker.isAMEMobileEffect
        val isMultiCamera = EffectExtraHelper.isMultiCamera(sticker)

        // The stackable flag is always false here, unlike in RecordSegmentList, which copies it
        // from the sticker.
        val info = StickerInfo(
            propSource,
            effectCategoryKey,
            recommendId,
            isMobileEffect,
            false,
            source,
            fromSource,
            id,
            effectStickerId,
            tabKey,
            metTemplateResourceId,
            effectLabel,
            basicEventParam,
            isAMEMobileEffect,
            isMultiCamera
        )
        info.mParentStickerId = sticker.parentId
        info.isCachedProp = sticker.isCachedData
        // Music-beat status is checked on the animator's effect rather than on the bean.
        info.isMusicBeatSticker = EffectFlags.isMusicBeatEffect(panelView.animator.effect)
        info.welfareActivityId =
            EffectExtraHelper.getStringProperty(sticker, "welfare_activity_id")

        // 游戏互动贴纸标记
        info.isGameTypeSticker = EffectFlags.isGameControlBean(sticker)

        // Uses "-1" when the config or its tabId is null.
        val propTabId = panelView.config?.tabId ?: "-1"
        info.propTabId = propTabId
        info.isOriginalSticker = sticker.source == 1
        info.recommendRuleTags = sticker.recommendRuleTags
        info.recommendReason = sticker.recommendReason
        info.isAudioGraphOutput = AudioGraphChecks.hasUseOutputAudioGraph(sticker)
        if (clickEvent == null) {
            info.imprPosition = "1"
        } else {
            info.imprPosition = clickEvent.imprPosition.toString()
        }
        return info
    }
}
