/*
 * Coroutine body that reads the current campus info and registers an observer under key, passing
 * that info as its starting value; with no service both calls are skipped.
 */
package app.ui

import com.ss.android.ugc.ur.school.service.UserCampusService

class SchoolFlowOpenLambda(
    private val service: UserCampusService?,
    private val key: String
) : suspend () -> Unit {
    override suspend fun invoke() {
        TraceLogger.begin("SchoolFlowRouter@5051.open\$1\$1")
        val campusInfo = service?.getCurrentCampusInfo()
        service?.observeCampusInfo(key, campusInfo, CampusInfoCallback.INTO_ALL)
        TraceLogger.end("SchoolFlowRouter@5051.open\$1\$1")
    }
}
