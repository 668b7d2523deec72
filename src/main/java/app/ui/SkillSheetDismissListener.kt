/*
 * On sheet dismissal, notifies the bottom input assem that the skill sheet closed, and for
 * non-image panels also the sub-mode bar ability, then reports a mode switch event unless the
 * dismiss reason is DismissReasonNone.
 */
package app.ui

import android.content.DialogInterface
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.tako.botpage.bottombox.BottomInputAssem
import com.ss.android.ugc.aweme.tako.botpage.submodebar.TakoSubModeBarAbility

/**
 * 技能面板消失监听 — DialogInterface.OnDismissListener
 *
 * 面板关闭时通知底部输入框，并上报埋点。
 *
 * @param bottomInputAssem 底部 assem 实例
 * @param pageType    面板类型（如 "image_shortcuts"）
 */
class SkillSheetDismissListener(
    val bottomInputAssem: BottomInputAssem,
    val pageType: String?,
) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface) {
        // 通知底部输入框面板关闭
        if (pageType == "image_shortcuts") {
            val pageId: String = TuxSheet._pnsPageId
            // For image shortcuts the input is notified only when the dismiss reason is
            // DismissReasonImage.
            if (DialogUtils.getDismissCallback(dialog) == DismissReasonImage) {
                bottomInputAssem.onSkillSheetDismissed()
                bottomInputAssem.onImageShortcutsSheetDismissed()
            }
        } else {
            // The sub-mode bar ability is looked up in the assem's scope; if it resolves to null,
            // only the assem is notified.
            val subModeBarAbility = AbilityResolver.getAbility(
                AbilityResolver.getScope(bottomInputAssem),
                TakoSubModeBarAbility::class.java,
                null,
            )
            subModeBarAbility?.onSkillSheetDismissed()
            bottomInputAssem.onSkillSheetDismissed()
        }

        // 关闭原因不是 DismissReasonNone 时上报埋点
        val pageId: String = TuxSheet._pnsPageId
        if (DialogUtils.getDismissCallback(dialog) != DismissReasonNone) {
            // Entry, method and process values come from the assem's common params; absent keys
            // give null.
            val enterFrom = bottomInputAssem.getCommonParams()["enter_from"] as String?
            val enterMethod = bottomInputAssem.getCommonParams()["enter_method"] as String?
            val processId = bottomInputAssem.getCommonParams()["process_id"] as String?
            val clickType = if (DialogUtils.getDismissCallback(dialog) == DismissReasonSwipe) "click_close" else "swipe_down"
            // Reports the ai_image convert_style mode switched off, with the base mode type.
            TakoEventReporter.reportModeSwitchClick(
                enterFrom, enterMethod, processId, "off", "ai_image",
                "convert_style", clickType, modeType = "base",
            )
        }
    }
}
