/*
 * Forwards a school-post report to the ISchoolPostMob service when one is available and returns
 * extra unchanged.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.ur.school.mob.ISchoolPostMob

fun reportSchoolPost(
    aweme: Aweme?,
    extra: Any,
    enterFrom: String?,
    enterMethod: String?,
): Any {
    pluggableSpi(ISchoolPostMob::class.java)?.reportSchoolPost(aweme, extra, enterFrom, enterMethod)
    return extra
}
