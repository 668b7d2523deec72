package app.ui

import com.ss.android.ugc.aweme.im.messagelist.ui.MessageListSubmitListAbilityImpl

// True when at least one registered message event protocol asks to intercept the event.
suspend fun MessageListSubmitListAbilityImpl.shouldIntercept(event: NoDataEvent): Boolean {
    TraceLogger.begin("MessageListSubmitListAbilityImpl@4ce5.setSubmitListFromMessageEvent\$shouldIntercept\$1")
    val stop = BooleanHolder()
    // Uses non-short-circuit or, so every protocol still gets interceptEvent even after an earlier
    // one returns true.
    protocolSource.getProtocols().forEach { p ->
        stop.element = stop.element or p.interceptEvent(event)
    }
    TraceLogger.end("MessageListSubmitListAbilityImpl@4ce5.setSubmitListFromMessageEvent\$shouldIntercept\$1")
    return stop.element
}
