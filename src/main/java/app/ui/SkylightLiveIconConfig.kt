/*
 * Live icon state; guest connection, live flag and room/anchor ids stay mutable after
 * construction.
 */
package app.ui

data class SkylightLiveIconConfig(
    val highRelationValueConfig: HighRelationValueConfig? = null,
    var guestConnection: Boolean = false,
    var isLive: Boolean = false,
    var roomId: Long? = null,
    var anchorId: Long? = null,
    val roomRank: Int = 0
)
