/*
 * Waits 100 ms, then posts a delete event for the given feed item on this unit holder's page, with
 * the dispersion default-drop reason.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import kotlinx.coroutines.delay

suspend fun SpecialCardUnitHolder.deleteCard(feed: Aweme) {
    MethodTracer.begin("SpecialCardUnitHolder@6c2.deleteCard$2")
    delay(100)
    EventBus2.post(DeleteAwemeEvent(this.params.pageKey, "FUNCTION_FROM_DEFAULT", "dispersion_client_default_drop", feed))
    MethodTracer.end("SpecialCardUnitHolder@6c2.deleteCard$2")
}
