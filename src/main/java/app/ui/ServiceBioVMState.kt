/*
 * Holds the service bio view model state: the load status, cached display info, demo data, page
 * error and the moderator pin card list flag. Every field has an initial default.
 */
package app.ui

import webcast.api.sub.GetSubPrivilegeDetailResponse

data class PcsServiceBioVMState(
    val loadStatus: LoadStatus = LoadStatus.BEFORE_LOAD_START,
    val cache: BioDisplayInfo? = null,
    val demoData: GetSubPrivilegeDetailResponse.Data? = null,
    val pageError: Throwable? = null,
    val moderatorPinCardListShow: Boolean = false
) : State {
    override fun toString(): String {
        return "PcsServiceBioVMState(loadStatus=" + loadStatus + ", cache=" + cache + ", demoData=" + demoData + ", pageError=" + pageError + ", moderatorPinCardListShow=" + moderatorPinCardListShow + ")"
    }
}
