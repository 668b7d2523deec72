/*
 * Reads the current session's distributionType and maps "guest" to 1. "anchor", any other value,
 * or a missing session gives 0.
 */
package app.ui

/**
 * 房间内角色判断
 */
object RoomRoleResolver {

    /**
     * 获取角色类型
     * 1=连麦嘉宾, 0=其他
     */
    @JvmStatic
    fun getRoleType(): Int {
        // 读取 SourceDetail
        val sourceDetail = EnterParams4.currentSession()?.sourceDetail
        val sourceDetailType = sourceDetail?.distributionType

        return when {
            "guest" == sourceDetailType -> 1
            "anchor" == sourceDetailType -> 0
            else -> 0
        }
    }

}
