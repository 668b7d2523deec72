/*
 * Restores or generates the one icon slot of an effect, always under the female type.
 * resolveDraftIcons picks an IconData from the draft, with a settings switch governing AIGC
 * drafts, and passes it through applySingleIcon to publishIcon. publishIcon generates a random
 * icon when none is found and publishes with the saved image when the effect must be reapplied.
 * Otherwise it opens an existing file for editing, or resets the slot to the add state when the
 * file is missing.
 */
package app.ui

import android.net.Uri
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.effectcreator.models.CKEDraftIconInfo
import com.ss.android.ugc.aweme.prop.mobileefffect.EditImage
import com.ss.android.ugc.aweme.prop.mobileefffect.EditImageEffectImgCreatorData
import com.ss.android.ugc.aweme.prop.mobileefffect.EffectEditVM
import java.util.Collections

/**
 * Task responsible for single icon synchronization.
 * 单图标同步逻辑处理类。
 */
class SingleIconSyncTask : BaseIconTask() {
    /**
     * Creates a single icon item.
     */
    override fun createIconItems(): MutableList<EffectIconItem?> {
        // Collections.singletonList returns a fixed-size list, so adding or removing items throws.
        // The one slot uses the female type with needApplyEffect true.
        return Collections.singletonList<EffectIconItem?>(
            EffectIconItem(
                EffectIconType.EFFECT_ICON_FEMALE, EffectIconState.ADD, null, true
            )
        )
    }

    /**
     * Resolves the single icon from draft info.
     */
    override fun resolveDraftIcons() {
        // Nothing is published without effect data.
        val moduleSafeEffectData = this.effectData ?: return
        val draftInfo = moduleSafeEffectData.draftInfo
        var iconInfo: CKEDraftIconInfo? = null
        var isAigC = false

        if (draftInfo != null) {
            iconInfo = draftInfo.iconInfo
            isAigC = draftInfo.isAigcEffect
        }

        // The switch defaults to on. When neither AIGC branch returns, the origin path check below
        // is skipped, and the draft goes straight to the per-slot or legacy data.
        if (isAigC && iconInfo != null) {
            // AB开关控制是否走新流程（恢复AIGC道具icon修复）
            val useNewFix = SettingsManager.getInstance()
                .getBooleanValue("ame_draft_icon_restore_fix", true)

            // With the switch off, the origin path is used even when empty, and the effect is
            // never reapplied.
            if (!useNewFix) {
                // AB关闭，走老逻辑兜底
                applySingleIcon(
                    IconData(
                        iconInfo.originIconPath,
                        false,
                        EditImageEffectImgCreatorData(
                            null, false, null, EffectIconType.EFFECT_ICON_FEMALE, 0
                        )
                    )
                )
                return
            }

            // AB开启：是系统生成的图标，取originIconPath做展示用图（不应用特效）
            if (iconInfo.primaryIconData.isAutoGenIcon && StringParser.isNotEmpty(iconInfo.originIconPath)) {
                applySingleIcon(
                    IconData(
                        iconInfo.originIconPath,
                        false,
                        EditImageEffectImgCreatorData(
                            null, false, null, EffectIconType.EFFECT_ICON_FEMALE, 0
                        )
                    )
                )
                return
            }
        }

        // Non-AIGC drafts, and AIGC drafts without icon info, use the draft's origin path. The
        // effect is reapplied only when the draft is not AIGC, so an AIGC draft here is only
        // opened for editing.
        if ((!isAigC || iconInfo == null) && draftInfo != null && StringParser.isNotEmpty(draftInfo.originIconPath)) {
            applySingleIcon(
                IconData(
                    draftInfo.originIconPath, !isAigC,
                    EditImageEffectImgCreatorData(
                        null, false, null, EffectIconType.EFFECT_ICON_FEMALE, 0
                    )
                )
            )
            return
        }

        var singleIcon: IconData? = null
        if (moduleSafeEffectData != null && iconInfo != null && (iconInfo.primaryIconData.iconPath.length != 0 || iconInfo.secondaryIconData.iconPath.length != 0)
            && iconInfo.primaryIconData.iconPath.length > 0 && !iconInfo.primaryIconData.isAutoGenIcon) {
            val path =
                if (moduleSafeEffectData.draftInfo == null) "" else resolveIconPath(
                    moduleSafeEffectData.draftInfo!!,
                    true
                )
            singleIcon = IconData(
                path ?: "", false,
                EffectIconFactory.toImageCreatorData(iconInfo.primaryIconData, EffectIconType.EFFECT_ICON_FEMALE)
            )
        } else if (moduleSafeEffectData != null && draftInfo != null) {
            val iconPath = draftInfo.iconPath
            val isAutoGen = draftInfo.isAutoGenIcon == AutoGenIconType.GEN_ICON_AUTO.draftFiled
            if (iconPath.length != 0 && !isAutoGen) {
                val hasApplied = draftInfo.isIconEffectApplied == IconEffectApplyState.HAS_APPLIED_EFFECT.state
                val fullPath = if (moduleSafeEffectData.draftInfo != null) {
                    resolveIconAssetPath(
                        moduleSafeEffectData.draftInfo!!
                    )
                } else ""
                singleIcon = IconData(
                    fullPath ?: "", false,
                    EditImageEffectImgCreatorData(
                        draftInfo.iconAssetId,
                        hasApplied,
                        IconSelectType.fromValue(draftInfo.iconSelectTypeValue),
                        EffectIconType.EFFECT_ICON_FEMALE,
                        if (moduleSafeEffectData.draftInfo != null) moduleSafeEffectData.draftInfo!!.iconEdit else EffectImgCreatorMode.NO_EDIT.value
                    )
                )
            }
        }

        // A null icon here makes publishIcon generate a random one.
        applySingleIcon(singleIcon)
    }

    /**
     * Applies and publishes the single icon.
     */
    fun applySingleIcon(icon: IconData?) {
        if (icon == null) {
            publishIcon(null, EffectIconType.EFFECT_ICON_FEMALE)
            return
        }
        publishIcon(icon, EffectIconType.EFFECT_ICON_FEMALE)
    }

    /**
     * Validates single source image.
     */
    override fun validateImages(image: EditImage?, image2: EditImage?): Boolean {
        // Only the first image is checked; the second argument is ignored.
        return image != null && image.url.path != null && StringParser.isNotEmpty(
            image.url.path
        )
    }

    /**
     * Triggers publishing or image editing for a specific icon.
     */
    fun publishIcon(data: IconData?, type: EffectIconType) {
        // Without a context nothing happens.
        val ctx = this.context ?: return
        if (data == null) {
            // Unlike the dual task, state updates here pass needApplyEffect true, and the random
            // effect always uses the generic edit type.
            updateItemState(type, true, true)
            val mobilePublishVM = this.publishVM
            if (mobilePublishVM != null) {
                mobilePublishVM.startPublish(ctx, buildRecorderStrategy(RandomEffect(IconEditType.ICON_EDIT, 2)), type)
            }
            return
        }

        if (data.needApplyEffect) {
            updateItemState(type, true, true)
            val mobilePublishVM2 = this.publishVM
            if (mobilePublishVM2 != null) {
                mobilePublishVM2.startPublish(
                    ctx,
                    buildRecorderStrategy(CustomEffect(data.path, IconEditType.ICON_EDIT)),
                    type
                )
            }
        } else if (LocalFile(data.path).exists()) {
            // An image kept without the effect is opened for editing only when its file still
            // exists.
            val effectEditVM: EffectEditVM? = this.publishVM
            if (effectEditVM != null) {
                effectEditVM.loadEditImage(Uri.fromFile(LocalFile(data.path)), data.metaData)
            }
        } else {
            // If the file is missing, the slot returns to the add state and nothing is published.
            updateItemState(type, false, true)
        }
    }
}
