/*
 * Decides from the entry point and the brief info of a PGC subscription privilege response whether
 * the sub-only video row is shown.
 */
package app.ui

import webcast.api.pgc_sub.PGCGetSubPrivilegeDetailResponse

object SubOnlyVideoVisibility {

    @JvmStatic
    fun isVisible(
        entryPoint: String?,
        data: PGCGetSubPrivilegeDetailResponse.Data
    ): Boolean {

        val totalCount =
            data.subOnlyVideosBriefInfo?.totalCount ?: 0

        val isDeepLink =
            entryPoint == PrivilegeSource2.SUB_ONLY_VIDEO.source

        val adjustEnabled =
            data.subOnlyVideosBriefInfo?.isSovAdjustmentsEnabledForConsumer == true

        // For example, totalCount 2 with no deep link and no adjustment returns false.
        if (!isDeepLink && totalCount < 3 && !adjustEnabled) {
            return false
        }

        if (adjustEnabled &&
            data.subOnlyVideosBriefInfo?.creatorStatus != 1
        ) return false

        return true
    }
}
