/*
 * Holds the fetched sub-only live response and the selected VIP choice, each defaulting to null.
 */
package app.ui

import webcast.api.sub.GetSubOnlyLiveInfoResponse

data class SubOnlyLiveSettingState2(
    val vipData: GetSubOnlyLiveInfoResponse? = null,
    val vipChoice: ModelState2? = null,
) : ViewState {
    override fun toString(): String = "SubOnlyLiveSettingState(vipData=$vipData, vipChoice=$vipChoice)"
}
