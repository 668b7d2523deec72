/*
 * Opens a streak Lynx popup for one conversation and gathers everything the front end needs into
 * one init JSON. openPanel looks up the panel URL by type, tracks the open attempt and forces the
 * URL authority to lynxview_popup. It then decides whether the pet entry view should show: single
 * chats and other conversations use different rules, and the cross-app API can veto afterwards.
 * Next it routes the alternate pet panel and builds the init JSON from StreakLynxDataUtils output,
 * contact names and avatars, and streak fields. Finally it launches a LynxViewFactory with a
 * SparkContext carrying that JSON and the lazily built error listener, stores timing info under a
 * fresh session id and tracks the result.
 */
package app.ui

import android.content.Context
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.im.common.model.BaseContact
import com.ss.android.ugc.aweme.im.streak.api.StreakData
import com.ss.android.ugc.aweme.im.streak.api.pet.StreakPetData
import com.ss.android.ugc.aweme.im.streak.impl.utils.StreakLynxDataUtils
import org.json.JSONObject
import java.util.UUID

/**
 * Navigate to streak Lynx panel.
 */
class StreakLynxPanelOpener(
    val panelType: StreakPanelType,
    val conversationId: String,
    val streakData: StreakData,
    val petData: StreakPetData?,
    val traceId: String,
    val enterFrom: StreakEnterType,
    val extras: Map<String, String>?,
    val source: String,
) : RouteResult {
    /**
     * Built on first access of lazyConfig.value in openPanel, so one listener instance is shared
     * by every open from this opener. Schema-open and template-load failures are tracked as failed
     * panel results; first screen does nothing.
     */
    val lazyConfig = lazy {
        object : AbstractErrorListener() {
            override fun onSchemaOpenFail(status: Int) {
                StreakPanelTracker.trackPanelResultWithFailure(
                    "schema_open",
                    status.toString(),
                    false
                )
            }

            override fun onTemplateLoadFail(url: String, errMsg: String) {
                StreakPanelTracker.trackPanelResultWithFailure("template_load", errMsg, false)
            }

            override fun onFirstScreen() {
            }
        }
    }
    var panelOpened = false

    override suspend fun openPanel(context: Context) {
        logTrace("open panel to FE Start Open", conversationId = conversationId)
        val startRouterTime = System.currentTimeMillis()
        val lynxSessionId = UUID.randomUUID().toString()
        // The lookup is keyed by panelType.value. A missing or empty URL stops before any routing
        // and is tracked with status 0 and an error message.
        val url = StreakPanelUrlConfig.panelUrls[panelType.value]
        if (url.isNullOrEmpty()) {
            InlineMsgLogger.logError("StreakLynxPanel, panel url is null")
            StreakPanelTracker.trackPanelOpen(
                conversationId = conversationId,
                status = 0,
                enterFrom = enterFrom.value,
                panelType = panelType.value,
                success = false,
                errorMessage = "panel url is null"
            )
            return
        }
        // Status 1 only means a URL was found; the launch outcome is tracked separately at the
        // end.
        StreakPanelTracker.trackPanelOpen(
            conversationId = conversationId,
            status = 1,
            enterFrom = enterFrom.value,
            panelType = panelType.value
        )
        val urI = UriProtector.parse(url)
        // Any other authority is rewritten, for example lynxview becomes lynxview_popup while path
        // and query stay the same. If building yields null, the original url is used.
        val finalUrl = if (urI.authority != "lynxview_popup") {
            urI.buildUpon()
                ?.authority("lynxview_popup")
                ?.build()
                ?.toString() ?: url
        } else {
            url
        }
        logTrace("Navigate to prepare showstreak entry", conversationId = conversationId)
        // Only ACTIVE and SECONDARY_ACTIVE from getStreakStatus(false) count as finished
        // activation.
        val isActivateFinished = listOf(StreakStatus.ACTIVE, StreakStatus.SECONDARY_ACTIVE)
            .contains(streakData.getStreakStatus(false))

        var shouldShowEntryView: Boolean
        // In single chats all four conditions must hold: experiment gate on, pet ready, pet not
        // already active and streak active. For example, experiment on, pet ready, null petData
        // and status ACTIVE show the entry.
        if (conversationId.streakConvType == ConversationType.SINGLE_CHAT) {
            // The peer uid is resolved only for user peers; other peer types pass an empty string
            // to the router.
            val aid =
                if (conversationId.imConversationType == PeerType.USER) ConversationIdHelper.getPeerUid(conversationId)
                    .toString() else ""
            val expUse = PetExperimentGate.isEnabled()
            val petConfigIsEnable = StreakPetRepo.getService().isPetReady(conversationId)
            // Null petData counts as not active.
            val petDataIsNotActive =
                !(petData != null && petData.status == StreakPetStatus.StreakPetStatus_Active.value)
            shouldShowEntryView = expUse && petConfigIsEnable && petDataIsNotActive && isActivateFinished
            // A milestone panel that will show the entry also accepts the pet invite with source
            // milestone before routing.
            if (panelType == StreakPanelType.MILESTONE && shouldShowEntryView) {
                StreakPetRepo.getService().acceptPetInvite(conversationId, "milestone")
            }
            StreakPanelRouter.routeAlternatePetPanel(
                aid,
                panelType,
                conversationId,
                enterFrom.value
            )
        } else {
            val petDataIsNotActive =
                !(petData != null && petData.status == StreakPetStatus.StreakPetStatus_Active.value)
            // Outside single chats, isPetActive replaces the experiment and readiness checks, and
            // no peer id is given to the router.
            shouldShowEntryView =
                if (petDataIsNotActive) StreakPetRepo.getService().isPetActive(conversationId) && isActivateFinished else false
            if (panelType == StreakPanelType.MILESTONE && shouldShowEntryView) {
                StreakPetRepo.getService().acceptPetInvite(conversationId, "milestone")
            }
            StreakPanelRouter.routeAlternatePetPanel(
                null,
                panelType,
                conversationId,
                enterFrom.value
            )
        }
        logTrace("Navigate to data prepare", conversationId = conversationId)
        val panelInitProtocol = JSONObject()
        // Without the cross-app feature API the entry view is never shown.
        val crossAppApi = CrossAppFeatureDiffProvider.getApi()
        if (crossAppApi != null) {
            shouldShowEntryView = shouldShowEntryView && crossAppApi.isStreakPetSupported()
        } else {
            shouldShowEntryView = false
        }

        // Built after the cross-app veto, so the final shouldShowEntryView is what reaches the
        // front end; convType and reqType stay null.
        val jsonData = StreakLynxDataUtils.buildStreakLynxDataWithIntegers(
            conversationId = conversationId,
            streakData = streakData,
            petData = petData,
            enterFrom = enterFrom,
            traceId = traceId,
            lynxSessionId = lynxSessionId,
            convType = null,
            reqType = null,
            shouldShowEntryView = shouldShowEntryView,
            source = source
        )
        panelInitProtocol.put("client_data", jsonData)

        // Group chats skip the peer and avatar fields and get only the common fields below.
        if (streakData.convType != ConversationType.GROUP_CHAT) {
            val peerUid: String?
            val peerContact: BaseContact?
            if (conversationId.imConversationType == PeerType.USER) {
                peerUid = ConversationIdHelper.getPeerUid(conversationId).toString()
                peerContact = ContactApiProvider.getApi().getContactRepository().getContact(peerUid, null)
            } else {
                peerUid = null
                peerContact = null
            }
            // The holder is cast to CurrentUserService; a null current user id becomes an empty
            // string for the self-contact lookup.
            val selfUid = (UserServiceProvider.holder.get() as CurrentUserService).curUserId ?: ""
            val contactRepository = ContactApiProvider.getApi().getContactRepository()
            val selfAvatar: UrlModel? = contactRepository.getContact(selfUid, null)?.avatarThumb
            panelInitProtocol.put("peer_uid", peerUid ?: "")
            panelInitProtocol.put("peer_nickname", peerContact?.displayName ?: "")
            // Only the first avatar URL is sent. It is null when the list is empty or no contact
            // was found.
            panelInitProtocol.put("avatar_self", selfAvatar?.urlList?.getOrNull(0))
            panelInitProtocol.put("avatar_other", peerContact?.avatarThumb?.urlList?.getOrNull(0))
        }
        panelInitProtocol.put("conversation_id", conversationId)
        panelInitProtocol.put("streak_status", streakData.getStreakStatus(false).ordinal)
        panelInitProtocol.put("streak_days", streakData.streak)
        panelInitProtocol.put("enter_from", enterFrom.value)
        panelInitProtocol.put("remain_restore_count", streakData.remainRestoreCnt)
        // Extras are written last, so an extras key such as streak_days overwrites the value set
        // above.
        extras?.forEach { (key, value) ->
            panelInitProtocol.put(key, value)
        }
        val initDataString = JsonUtils.toJsonString(panelInitProtocol)
        logTrace("Navigate to data prepare finish", conversationId = conversationId)
        val sparkContext = SparkContext().apply {
            initData = initDataString
        }
        // The final URL and the lazily built error listener are handed to the SparkContext after
        // initData is set and before launch.
        sparkContext.LJJLIIIJL(finalUrl)
        sparkContext.LJJJJLL(lazyConfig.value)
        // Guidance panels report zero streak days. Restore, milestone and guidance map to fixed
        // mode names; any other type reports its own value.
        var streakDays = streakData.streak
        val trackStreakDays =
            when (panelType) {
                StreakPanelType.RESTORE -> "restore"
                StreakPanelType.MILESTONE -> "milestone"
                StreakPanelType.GUIDANCE -> {
                    streakDays = 0
                    "guidance"
                }
                else -> panelType.value
            }
        logTrace("Navigate to fe panel", conversationId = conversationId)
        LynxViewFactory(context, sparkContext).launch()
        logTrace("open panel Finish", conversationId = conversationId)
        val endRouterTime = System.currentTimeMillis()
        // Keyed by the same random session id passed in the client data, so this timing entry can
        // be matched to the Lynx session.
        LynxPanelManager.lynxDebugInfoMap[lynxSessionId] =
            LynxPanelDebugInfo(
                conversationId = conversationId,
                panelMode = panelType.value,
                openStartTime = startRouterTime,
                openEndTime = endRouterTime,
                traceId = traceId
            )
        // panelOpened is reported as true once launch returns. Schema and template failures are
        // reported separately by the error listener.
        StreakPanelTracker.trackPanelResult(
            conversationId = conversationId,
            streakDays = streakDays,
            panelOpened = true,
            panelMode = trackStreakDays,
            enterFrom = enterFrom,
        )
    }
}
