/*
 * Fills a stay-time event from the feed context before returning it. Null context fields become
 * empty strings and the source type is fixed to chat. sharedFeed comes from the component's lazy
 * JSON payload, and the ad filter then fills in further parameters.
 */
package app.ui

import com.ss.android.ugc.aweme.vibefeed.feed.component.VibeStayTimeComponent
import org.json.JSONObject

class SharedFeedEventDecorator(
    private val feedContext: FeedParam2,
    private val stayTimeComponent: VibeStayTimeComponent
) : FrameTransformer {
    override fun transform(event: StayTimeEvent2): StayTimeEvent2 {
        event.previousPage = feedContext.previousPage ?: ""
        event.uid = feedContext.uid ?: ""
        event.feedsAwemeId = feedContext.feedsAwemeId ?: ""
        event.setSourceType("chat")
        // Any other eventType leaves sharedFeed as it was. A null payload gives an empty id or
        // value, and so does a missing key, because optString returns an empty string.
        when {
            feedContext.eventType == "shared_feed" -> {
                event.sharedFeed = VibeFeedStoreFactory.getLocalStore()
                    .getSharedFeed((stayTimeComponent.lazyPayload.value as JSONObject?)?.optString("conversation_id") ?: "")
            }

            feedContext.eventType == "shared_feed_like_history" -> {
                event.sharedFeed =
                    (stayTimeComponent.lazyPayload.value as JSONObject?)?.optString("feed_id") ?: ""
            }
        }
        AdFilter3.instance.fillEventParams(event, feedContext)
        return event
    }
}
