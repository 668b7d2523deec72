/*
 * Works like the feed player measurement, but it gets its player on demand from
 * SearchPlayerProvider, and that player may be null. Keys come from
 * SearchAdMeasurementHandler.findMeasurementKey, which takes a nullable aweme. Notifications reach
 * observers on mainHandler's thread: directly when already there, otherwise by posting. With no
 * player, position queries return -10003 instead of reading the player. release does nothing, so
 * observers stay registered.
 */
package app.ui

import android.os.Looper
import com.ss.android.ugc.aweme.commercialize.ams.di.MeasurementDependencyModules
import com.ss.android.ugc.aweme.feed.model.Aweme

class SearchPlayerMeasurement(
    private val searchPlayerSourceDelegate: SearchPlayerProvider,
    private val measIdResolver: SearchAdMeasurementHandler
) : BaseMeasurement<Aweme>(null), SearchPlayerEvents {
    /**
     * Reading the delegate's providerId here triggers its lazy session-id lookup at construction.
     */
    override val providerId: String = ScopeUtil.createScopedId(
        searchPlayerSourceDelegate,
        "${searchPlayerSourceDelegate.providerId}/${SearchPlayerMeasurement::class.java.simpleName}"
    )
    override val eventType: String = searchPlayerSourceDelegate.eventType

    companion object {
        const val defaultCode = 0
    }

    fun setPlayer() {
        searchPlayerSourceDelegate.playerEvents = this
    }

    override fun release() {

    }

    override val playerSourceId: String
        get() = searchPlayerSourceDelegate.getPlayer()?.sourceId ?: "undefined"

    override val position: Long
        get() = searchPlayerSourceDelegate.getPlayer()?.currentPosition ?: -10003L

    override val isPlaying: Boolean
        get() = searchPlayerSourceDelegate.getPlayer()?.isPlaying ?: false

    override fun getPlayedPosition(playerKey: String): Long {
        // With no player, the position fallback below is skipped.
        val player = searchPlayerSourceDelegate.getPlayer() ?: return -10003L

        val result = player.getPlayedPosition(playerKey)

        var position = result
        AdDispatcher.logError(this, null) { "result:$result, key:$playerKey" }
        if (position <= 0L) {
            // Fall back to the current position when the key belongs to the source now playing
            val (playedSid, playedPosition) = playerSourceId to this.position
            AdDispatcher.logError(this, null) { "playedSid:$playedSid, playedPosition:$playedPosition" }
            if (playedSid == playerKey) {
                position = playedPosition
            }
        }
        return position
    }

    fun notifyPlayStop(playerKey: String?) {
        // Also called by notifyAdClicked.
        playerKey ?: return
        val debug = MeasurementDependencyModules.instance.settings.isDebug

        if (Looper.myLooper() == mainHandler.looper) {
            observers.values.forEach { observer -> observer.onPlayStop(eventType, playerKey) }
        } else {
            mainHandler.post {
                observers.values.forEach { observer -> observer.onPlayStop(eventType, playerKey) }
            }
        }
    }

    override fun notifyVideoEnd(playerKey: String?) {
        playerKey ?: return
        if (Looper.myLooper() == mainHandler.looper) {
            observers.values.forEach { observer -> observer.onVideoEnd(eventType, playerKey) }
        } else {
            mainHandler.post {
                observers.values.forEach { observer -> observer.onVideoEnd(eventType, playerKey) }
            }
        }
    }

    override fun notifyAdShown(aweme: Aweme?, trigger: Map<String, Any>) {
        // A null aweme is passed to the resolver as is, and a null key drops the event.
        val key = measIdResolver.findMeasurementKey(aweme)
        if (key != null) {
            val debug = MeasurementDependencyModules.instance.settings.isDebug

            if (Looper.myLooper() == mainHandler.looper) {
                observers.values.forEach { observer -> observer.onAdShown(key, eventType, trigger) }
            } else {
                mainHandler.post {
                    observers.values.forEach { observer -> observer.onAdShown(key, eventType, trigger) }
                }
            }
        }
    }

    override fun notifyAdClicked(aweme: Aweme?, clickCtx: Map<String, Any>) {
        if (Looper.myLooper() == mainHandler.looper) {
            // A null aweme makes the aid null, so no stop is sent, but the click is still resolved
            // below.
            notifyPlayStop(aweme?.aid)
        } else {
            mainHandler.post { notifyPlayStop(aweme?.aid) }
        }

        val key = measIdResolver.findMeasurementKey(aweme)
        if (key != null) {
            val debug = MeasurementDependencyModules.instance.settings.isDebug

            if (Looper.myLooper() == mainHandler.looper) {
                observers.values.forEach { observer -> observer.onAdClicked(key, eventType, clickCtx) }
            } else {
                mainHandler.post {
                    observers.values.forEach { observer -> observer.onAdClicked(key, eventType, clickCtx) }
                }
            }
        }
    }
}
