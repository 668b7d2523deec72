/*
 * Extension helpers on the communication service for registering a subscriber under a tag and
 * event name, and for closing several events at once.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.communication.ISeaPdpCommunicationService

fun ISeaPdpCommunicationService.subscribe(
    tag: Any?,
    eventName: String?,
    subscriber: Function2<Map<String, Any?>, SeaPdpCommunicationContext, SeaPdpActionResult?>
) {
    // The subscriber receives the request map and context, and may return an action result or
    // null.
    this.requestWithFallback(tag, eventName, subscriber)
}

fun ISeaPdpCommunicationService.closeCommunications(tag: Any?, eventNameList: List<String>) {
    // Each name is closed in list order with the same tag; an empty list does nothing.
    for (eventName in eventNameList) {
        this.onCommunicationClose(tag, eventName)
    }
}
