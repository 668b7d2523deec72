/*
 * View state for a sub-space activity list fetch, carrying one-shot response data or a failure.
 */
package app.ui

import webcast.api.sub.SpaceActivityListResponse

data class SubSpaceActivityListVMState(
    val activityListDataFetchSuccess: OneShot<SpaceActivityListResponse.ResponseData>? = null,
    val activityListDataFetchFailed: OneShot<Throwable>? = null
) : ViewState
