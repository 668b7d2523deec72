/*
 * Saves the edited item against the banner template's root data, using the earlier item as the
 * second argument. On success it disables the display button and then displays the saved item; on
 * failure it stores the status together with a toast text.
 */
package app.ui

import android.view.ViewGroup
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.TemplateItem
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.viewmodel.TemplateEditBottomAreaViewModel

internal suspend inline fun  showTemplateMultiDisplaySheet(ttr: TemplateEditBottomAreaViewModel, newItem: TemplateItem, item: TemplateItem, container: ViewGroup) {
    TraceLogger.begin("TemplateEditBottomAreaViewModel@a013.showTemplateMultiDisplaySheet\$2")
    val fe = ttr.templateSource.saveTemplate(ttr.bannerTemplate?.currentState()?.rootData, newItem, item)
    if (fe.saveSuccess) {
        ttr.setState {
            copy(displayBtnEnable = false)
        }
        ttr.displayAfterSave(newItem, item, container)
    }
    else {
        // Error code 3 gets a toast asking for 1 to 24 characters, and every other failure code
        // gets a generic save-failed, please-retry toast.
        if (fe.errorCode == 3) {
            ttr.setState { copy(saveTemplateStatus = fe, toastText = "请输入字符数：1 ~ 24") }
        }else {
            ttr.setState { copy(saveTemplateStatus = fe, toastText = "保存失败，请重试") }
        }
    }
    TraceLogger.end("TemplateEditBottomAreaViewModel@a013.showTemplateMultiDisplaySheet\$2")
}
