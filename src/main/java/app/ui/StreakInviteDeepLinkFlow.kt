/*
 * Starts the streak invite flow for a deep link by passing the host, invite id, source and shared
 * flow type to StreakScopeHolder's holder, inside a trace section.
 */
package app.ui

/**
 * 邀请追火深链流程
 */
class StreakInviteDeepLinkFlow(
    private val host: HostActivity,
    private val inviteId: String,
    private val source: String
) {
    suspend fun execute() {
        TraceLogger.begin("StreakInviteFlowRouter@4643.flowStreakInviteOnDeepLink\$1")
        StreakScopeHolder.holder.enter(host, inviteId, source, StreakScopeHolder.flowType)
        TraceLogger.end("StreakInviteFlowRouter@4643.flowStreakInviteOnDeepLink\$1")
    }
}
