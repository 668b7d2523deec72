/*
 * Tells whether a room's partnership info marks it as a partnership or promoting room.
 */
package app.ui

import com.bytedance.android.livesdkapi.depend.model.live.Room

object RoomPartnershipChecker {

    /**
     * 是否为合作直播或推广直播
     */
    fun isPartnershipRoom(room: Room?): Boolean {
        // A null room, null partnershipInfo or flag not exactly true gives false.
        if (room == null) {
            return false
        }
        if (room.partnershipInfo?.partnershipRoom == true) {
            return true
        }
        if (room.partnershipInfo?.promotingRoom == true) {
            return true
        }
        return false
    }
}
