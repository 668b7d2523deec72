/*
 * Logs ad page, play and broadcast events through the shared AdWebEventLogger. Each event gets a
 * param block built from this tracker and two string params. Every instance fixes its own random
 * id and start time at construction. A static helper logs the UTM attach event without needing an
 * instance.
 */
package app.ui

import com.ss.android.ugc.aweme.log.AdWebEventLogger
import java.util.UUID
import kotlin.jvm.internal.AwS35S2100000_16

class SessionTracker : AdClickHandler2 {
    /**
     * Random for each instance, so separate trackers practically never share an id.
     */
    val sessionId: String = UUID.randomUUID().toString()
    /**
     * Wall-clock milliseconds at the moment of construction.
     */
    val startTs: Long = System.currentTimeMillis()

    /**
     * Logs two events in order, page then play, both with the same code, groupId and params.
     */
    fun logPageAndPlay(code: String, groupId: String, param1: String, param2: String) {
        AdWebEventLogger.getLogger()
            .logAd(
                PageEventCategory.CATEGORY,
                code,
                groupId,
                null,
                AwS35S2100000_16(this, param1, param2, 9)
            )
        AdWebEventLogger.getLogger()
            .logAd(
                PlayEventCategory.CATEGORY,
                code,
                groupId,
                null,
                AwS35S2100000_16(this, param1, param2, 10)
            )
    }

    /**
     * category goes in the slot that logPageAndPlay uses for code, and code goes where it passes
     * groupId.
     */
    override fun logBroadcastEvent(category: String, code: String, param1: String, param2: String) {
        AdWebEventLogger.getLogger()
            .logAd(
                BroadcastLogKey.CATEGORY,
                category,
                code,
                null,
                AwS35S2100000_16(this, param1, param2, 11)
            )
    }

    companion object {
        @JvmStatic
        fun logSessionEvent(
            code: String,
            status: Int,
            groupId: String,
            param1: String?,
            param2: Int?,
            param3: String,
            param4: String,
            param5: String
        ) {
            // param1 and param2 may be null and are passed on unchanged. The block receives the
            // arguments in a different order from the one this method declares.
            AdWebEventLogger.getLogger().logAd(
                AttachUtmEvents.CATEGORY, code,
                groupId, null,
                AttachUtmParamsBlock(status, param5, param1, param3, param2, param4)
            )
        }
    }
}
