/*
 * Loads the mention list, keeps the entries that can be cameos and opens the invite DM card for
 * item on the component's scene context. It returns with no card when the mention list is
 * unavailable or there is no scene context. Every return path closes the trace section opened at
 * the start.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.quality.mob.business.AIGCCameoDisplayInfo
import com.ss.android.ugc.aweme.creative.model.aigc.AIGCSocialModel
import com.ss.android.ugc.aweme.creative.model.common.MentionDataItem
import com.ss.android.ugc.aweme.theater.service.IAITheaterCreationLauncher

/*
 * 拉取可作为 Cameo 的 @ 列表，并为 [item] 展示邀请私信卡片。
 */
suspend fun showInviteDmCard(
    component0: CameoControlComponent,
    item: MentionDataItem,
    triggerType: CameoTrigger?,
    checkedCameoNum: Int?,
) {
    Trace.beginSection("AITheaterCameoControlComponent@4a33.showInviteDMCard\$1")
    val mentionService = AigcServices.getMentionService()
    val loaded = mentionService?.loadMentionList()
    val list0: List<MentionDataItem>? = loaded?.filterTo(java.util.ArrayList()) {
        MentionDataItemUtils.isCameoEligible(it)
    }
    val creativeInfo = component0.enterParams6.creativeInfo
    val creativeModel = component0.enterParams6.creativeModel
    // Only a null list stops here, which happens when the service is missing or the load returns
    // null. An empty filtered list still goes on.
    if (list0 == null) {
        Trace.endSection("AITheaterCameoControlComponent@4a33.showInviteDMCard\$1")
        return
    }
    val socialModel = AIGCSocialModel(list0, listOf(item))
    // Copies the context's entrance info, taking shootWay from the enter params and setting the
    // source to "create_video".
    val entranceInfo =
        component0.aiTheaterModel3.contextModel.aigcEntranceInfo.copy(
            shootWay = component0.enterParams6.entranceInfo?.shootWay,
            entranceSource = "create_video",
        )
    val enterParams =
        IAITheaterCreationLauncher.EnterParams(
            creativeInfo,
            creativeModel,
            null,
            socialModel,
            entranceInfo,
        )
    // Nulls get defaults: a null uid becomes an empty string, a null relation becomes "unknown",
    // and the trigger and count become UPON_INPUT and 1.
    var cameoDisplayInfo =
        AIGCCameoDisplayInfo(
            cameoUid = item.uid ?: "",
            cameoRelationType = item.relationType ?: "unknown",
            triggerType = triggerType ?: CameoTrigger.UPON_INPUT,
            checkedCameoNum = checkedCameoNum ?: 1,
        )
    val sceneContext = component0.host.sceneContext
    if (sceneContext == null) {
        Trace.endSection("AITheaterCameoControlComponent@4a33.showInviteDMCard\$1")
        return
    }
    CameoInviteHelper.showDmCard(
        clazz = sceneContext,
        enterParams = enterParams,
        cameoDisplayInfo = cameoDisplayInfo,
        function = { Unit },
    )
    Trace.endSection("AITheaterCameoControlComponent@4a33.showInviteDMCard\$1")
}
