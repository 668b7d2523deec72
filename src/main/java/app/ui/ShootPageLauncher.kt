/*
 * When invoked with a context, reports an MV play event tagged "mv_shoot_page" with the stored
 * index, asset, category, action type and the owner's event listener.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.tools.mvtemplate.core.TemplateCategoryData

// Reports the MV template event of the shoot page for the given context
class ShootPageLauncher(
    val index: Int,
    val mixAsset: MixAsset,
    val action: TemplateCategoryData,
    val actionType: Long,
    val owner: TemplateListViewActionImpl
) : LambdaBase(1), Function1<ShortVideoContext, Unit> {
    override fun invoke(shortVideoContext: ShortVideoContext) {
        // A null shared flag counts as false, so this is true only when the flag is set to true.
        val isFromPush = SharedFlagHolder.sharedFlag == true
        MvEventReporter.reportMvPlay(shortVideoContext, "mv_shoot_page", index, mixAsset, action, actionType, isFromPush, owner.eventListener)
    }
}
