/*
 * Reports a package page event to the host service and builds a package page sheet. createSheet
 * fills the caller's params with tracking fields and starts the sheet hidden. It then writes the
 * complaint reason into the sheet's UI state and reads that reason back to decide visibility.
 */
package app.ui

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.ui.SubPackagePageSheet

object SubPackagePageHelper {
    /**
     * Sends nothing when no host service is available. The event carries the object's hash code. A
     * missing state or page info gives an empty entrance and link id 1000.
     */
    fun reportPackage(obj: Any, state: PackagePageUiState?) {
        val service = HostServiceProvider.getService()
        if (service != null) {
            val hashCode = obj.hashCode()
            val linkId: Int
            val showEntrance: String
            if (state == null) {
                showEntrance = ""
                linkId = 1000
            } else {
                val pageInfo = state.pageInfo
                linkId = if (pageInfo != null) pageInfo.getLinkId() else 1000
                showEntrance = pageInfo?.showEntrance ?: ""
            }
            service.onNamedEvent("Package", HostEvent(showEntrance, hashCode, linkId))
        }
    }

    fun createSheet(
        detail: PackageDetail = PackageDetail(),
        params: MutableMap<String, Any?> = LinkedHashMap(),
        complaintReason: ComplaintReason? = null
    ): SubPackagePageSheet {
        val sheet = SubPackagePageSheet()
        sheet.detail = detail
        sheet.openTime = System.currentTimeMillis()
        sheet.params = params
        params.put("show_entrance", detail.showEntrance)
        val groupId = detail.groupId
        if (groupId != null) {
            params.put("group_id", groupId)
        }
        if (!params.containsKey("room_id")) {
            params.put("room_id", detail.roomId)
        }
        // Hidden until the visibility check at the end sets the final value.
        sheet.visible = false
        sheet.complaintReason = complaintReason
        SubscriptionSceneUtils.resolvePageType(detail.pageType)
        val state = sheet.getUiState()
        // The reason is stored only when the sheet has a UI state with a status; otherwise the
        // visibility check below sees a null reason.
        if (state != null) {
            val status = state.status
            if (status != null) {
                status.reason = complaintReason ?: PgcSubscriptionCache.resolveSpecialScene(detail.secUid, detail.packageId, true)
            }
        }
        // Only in a live room, outside another user's homepage, does visibility depend on the resolved reason.
        val visible = if (detail.isInLiveRoom == true && detail.showEntrance != "others_homepage") {
            var reason: ComplaintReason? = null
            val currentState = sheet.getUiState()
            if (currentState != null) {
                val currentStatus = currentState.status
                if (currentStatus != null) {
                    reason = currentStatus.reason
                }
            }
            SubscriptionSceneUtils.isAccountVisible(reason)
        } else true
        sheet.visible = visible
        return sheet
    }
}
