/*
 * Remembers which session each scene last reported an enter for, so that enter events are
 * dispatched once per session. reportSessionEnter compares the current AppLog session id with a
 * per-scene-type field and dispatches only on a change. sessionMap plays the same role for string
 * scene names in MetaEventHandler. currentSessionId is the last id that SessionResetListener acted
 * on.
 */
package app.ui

import com.bytedance.applog.AppLog
import java.util.concurrent.ConcurrentHashMap

object SessionIdCache {
    /**
     * Maps a scene name to the session id under which its ENTER code was last dispatched.
     */
    val sessionMap = ConcurrentHashMap<String, String>()

    var sessionFlag = false

    /**
     * Written by SessionResetListener; a matching id means the per-session reset has already run.
     */
    @Volatile
    var currentSessionId: String? = null

    @Volatile
    var icSessionId: String? = null

    @Volatile
    var vodSessionId: String? = null

    @Volatile
    var feedSessionId: String? = null

    @Volatile
    var feed5vvSessionId: String? = null

    @Volatile
    var liveSessionId: String? = null
    /**
     * A missing session id becomes an empty string, which still differs from the initial null, so
     * the first call for each scene type dispatches. For example, two VOD calls under session s1
     * dispatch once. Scene types without a field are ignored.
     */
    fun reportSessionEnter(sceneType: SceneType) {
        val currentId =  AppLog.getSessionId()?:""
        when (sceneType) {
            SceneType.IC -> if (icSessionId != currentId) {
                icSessionId = currentId
                EventDispatcher.dispatch(
                    EventPayload(
                        sceneType, StabilityType.ENTER, currentId
                    )
                )
            }

            SceneType.VOD -> if (vodSessionId != currentId) {
                vodSessionId = currentId
                EventDispatcher.dispatch(
                    EventPayload(
                        sceneType, StabilityType.ENTER, currentId
                    )
                )
            }

            SceneType.FEED_FORYOU -> if (feedSessionId != currentId) {
                feedSessionId = currentId
                EventDispatcher.dispatch(
                    EventPayload(
                        sceneType, StabilityType.ENTER, currentId
                    )
                )
            }

            SceneType.FEED_FORYOU_5VV -> if (feed5vvSessionId != currentId) {
                feed5vvSessionId = currentId
                EventDispatcher.dispatch(
                    EventPayload(
                        sceneType, StabilityType.ENTER, currentId
                    )
                )
            }

            SceneType.LIVE -> if (liveSessionId != currentId) {
                liveSessionId = currentId
                EventDispatcher.dispatch(
                    EventPayload(
                        sceneType, StabilityType.ENTER, currentId
                    )
                )
            }

            else -> {}
        }
    }
}
