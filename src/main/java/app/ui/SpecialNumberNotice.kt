/*
 * Avatar-with-count notice that also writes notification_cnt to its JSON.
 */
package app.ui

import org.json.JSONObject

/** 头像带数字 */
class SpecialNumberNotice<T>(
    private val notificationCount: Int,
    private val avatar: T,
    private val comparator: (T, T) -> Boolean
) : NoticeBase(NoticeType.SPECIAL_NUMBER) {

    override fun writeTo(json: JSONObject) {
        super.writeTo(json)
        json.put("notification_cnt", notificationCount)
    }

    override fun isDifferent(jd: NoticeBase): Boolean {
        val jz = jd as? SpecialNumberNotice<*> ?: return true
        // A notice is unchanged only when this count is at least the other's and the avatars
        // match. For example, 3 against 5 is different, while 5 against 3 with equal avatars is
        // not.
        return !(notificationCount >= jz.notificationCount && comparator(avatar, jz.avatar as T))
    }
}
