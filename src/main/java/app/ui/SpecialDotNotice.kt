/*
 * Avatar-with-dot notice that counts as different unless the other is the same kind and the
 * comparator reports equal values.
 */
package app.ui

/** 头像带红点 */
class SpecialDotNotice<T>(
    private val value: T,
    private val comparator: (T, T) -> Boolean
) : NoticeBase(NoticeType.SPECIAL) {

    override fun isDifferent(jd: NoticeBase): Boolean {
        val jy = jd as? SpecialDotNotice<*> ?: return true
        return !comparator(value, jy.value as T)
    }
}
