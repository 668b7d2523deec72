/*
 * Starts a team-pair battle when an IM user-list message carries battle content whose invite type
 * is on the whitelist in settings. The linked co-hosts are checked against the battle's teams, and
 * the teammate for roomId is looked up. A failure at either step calls failureHandler. The linked
 * users are then put in the matched order, either at once when they already match or through
 * refreshUsers with a BattleStartListener. Only then is the request built and sent, or cached for
 * onStart while the widget is not ready.
 */
package app.ui

import com.bytedance.android.live.liveinteract.match.model.BattleQuickStartRequest
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchTeamPairConfigSetting

class TeamPairBattleQuickStartOrchestrator(
    val coHostChecker: TeamPairValidator,
    val failureHandler: MatchFailureCallback,
    val matchedUserResolver: TeamUserMapper,
    val quickStartSender: MatchEventRegistry,
    stateListener: LinkBattleListener,
    widgetLoadedListener: MatchWidgetLoadedListener,
    val widgetUnloadedListener: MatchWidgetUnloadedListener
) : CohostSessionController {
    /**
     * Holds the latest request so that onStart can send it once the widget is ready.
     */
    var pendingRequest: BattleQuickStartRequest? = null
    var hasPendingRequest = false
    var isWidgetReady = false

    init {
        // Three listeners are registered on the sender at construction, and stop releases it.
        quickStartSender.addListener(stateListener)
        quickStartSender.addListener(widgetLoadedListener)
        quickStartSender.addListener(widgetUnloadedListener)
    }

    override fun stop() {
        quickStartSender.release()
    }

    override fun onStart() {
        Logger26.i(
            "TeamPairBattleQuickStartOrchestrator",
            "Match widget is ready. hasPendingReq=$hasPendingRequest"
        )
        isWidgetReady = true
        // Without a pending request, the widget is only marked ready. Otherwise the flag is
        // cleared before sending, so a repeated onStart does not resend the request.
        if (!hasPendingRequest) return

        hasPendingRequest = false
        val request = pendingRequest
        if (request == null) {
            Logger26.e("TeamPairBattleQuickStartOrchestrator", "Has pending request but the cached request is null")
            return
        }
        Logger26.i("TeamPairBattleQuickStartOrchestrator", "Start to send quick start request to backend")
        quickStartSender.send(request, {
            Logger26.i("TeamPairBattleQuickStartOrchestrator", "Quick start request succeeded")
        }, {
            Logger26.e("TeamPairBattleQuickStartOrchestrator", "Quick start request failed")
        })
    }

    override fun orchestrateBattleStart(
        roomId: Long,
        linkSession: LinkSession,
        userListChangedMessage: UserListChangedMessage
    ) {
        // Non-IM messages and invalid or missing battle content return silently, without calling
        // failureHandler.
        if (userListChangedMessage.source != "im") return
        if (!BattleContentParser.isValidBattleContent(userListChangedMessage)) return
        val battleContent = BattleContentParser.parseBattleContent(userListChangedMessage) ?: return

        val inviteType: Int = battleContent.inviteType
        val inviteTypeWhiteList = LiveMatchTeamPairConfigSetting.getValue().inviteTypeWhiteList
        Logger26.d(
            "TeamPairBattleQuickStartOrchestrator",
            "inviteType=$inviteType, whiteList=$inviteTypeWhiteList"
        )
        // For example, with a whitelist of [3, 4], invite type 5 is rejected.
        if (!inviteTypeWhiteList.contains(inviteType)) {
            Logger26.e("TeamPairBattleQuickStartOrchestrator", "inviteType is not team pair battle")
            return
        }

        val coHosts = linkSession.getLinkedUsers()
        val teamUsers = battleContent.teamMember
        // The team members must match the current linked co-hosts. A mismatch logs both lists and
        // reports a failure.
        if (!coHostChecker.isValidTeamPair(coHosts, teamUsers)) {
            Logger26.e("TeamPairBattleQuickStartOrchestrator", "Given players are not matched with the current co-host users")
            Logger26.d(
                "TeamPairBattleQuickStartOrchestrator",
                "Co-host users: ${coHosts.joinToString { it.id.toString() }}"
            )
            Logger26.d(
                "TeamPairBattleQuickStartOrchestrator",
                "Teams: ${teamUsers.joinToString { it.userList.joinToString { team -> team.u.id.toString() } }}"
            )
            failureHandler.onFailure()
            return
        }

        // Not finding a teammate for this room also counts as a failure.
        val teammateId = coHostChecker.findTeammateId(roomId, teamUsers)
        if (teammateId == null) {
            Logger26.e("TeamPairBattleQuickStartOrchestrator", "Cannot find the teammate")
            failureHandler.onFailure()
            return
        }

        val matchedUsers = matchedUserResolver.resolveMatchedUsers(coHosts, roomId, teammateId)
        // Runs once the linked users are in the matched order
        val onCompleted = {
            val request = BattleQuickStartRequest()
            request.channelId = battleContent.groupChannelId
            request.battleId = battleContent.battleId
            pendingRequest = request
            if (isWidgetReady) {
                // The request is built only here, after ordering, from the battleContent captured
                // by the closure. Only the channel and battle IDs are set.
                hasPendingRequest = false
                quickStartSender.send(request, {
                    Logger26.i("TeamPairBattleQuickStartOrchestrator", "Quick start request succeeded")
                }, {
                    Logger26.e("TeamPairBattleQuickStartOrchestrator", "Quick start request failed")
                })
            } else {
                hasPendingRequest = true
            }
        }
        // The check uses list equality. When the linked users already match the resolved order, no
        // refresh is needed and the send step runs at once.
        if (coHosts == matchedUsers) {
            onCompleted()
            return
        }

        val statistics = linkSession.getLinkStatistics()
        // Passes a new list built from the matched users. BattleStartListener runs onCompleted
        // when positions are updated.
        statistics.refreshUsers(ArrayList(matchedUsers), BattleStartListener(onCompleted))
    }
}
