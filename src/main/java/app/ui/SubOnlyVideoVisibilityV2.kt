/*
 * Applies the same show-or-hide rules as SubOnlyVideoVisibility to GetSubPrivilegeDetailResponse,
 * comparing against PrivilegeSource.
 */
package app.ui

import webcast.api.sub.GetSubPrivilegeDetailResponse

object SubOnlyVideoVisibilityV2 {

    @JvmStatic
    fun isVisible(
        entryPoint: String?,
        data: GetSubPrivilegeDetailResponse.Data
    ): Boolean {

        val totalCount =
            data.subOnlyVideosBriefInfo?.totalCount ?: 0

        val isDeepLink =
            entryPoint == PrivilegeSource.SUB_ONLY_VIDEO.source

        val adjustEnabled =
            data.subOnlyVideosBriefInfo?.isSovAdjustmentsEnabledForConsumer == true

        if (!isDeepLink && totalCount < 3 && !adjustEnabled) {
            return false
        }

        // With adjustment on, any creatorStatus other than 1 hides the row, even for the deep
        // link.
        if (adjustEnabled &&
            data.subOnlyVideosBriefInfo?.creatorStatus != 1
        ) return false

        return true
    }
}
