/*
 * An event for a received takeout push, carrying optional POI and order-tracking fields.
 */
package app.ui

import com.ss.android.ugc.governance.eventbus.IEvent

data class TakeoutPushReceivedEvent(
    val poiId: String? = null,
    val orderTrackUrl: String? = null,
    val ttoclid: String? = null,
    val partnerName: String? = null,
) : IEvent {

    /**
     * apply returns this event, so a post call can be chained.
     */
    override fun post() = apply { EventBus2.post(this) }

    override fun postSticky() = apply { EventBus2.postSticky(this) }
}
