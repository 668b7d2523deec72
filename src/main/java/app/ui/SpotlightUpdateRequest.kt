/*
 * Sends one spotlight update and suspends until it completes. The item list becomes a JSON array
 * of objects with a uri, plus the id only when positive and the pin flag only when set. execute
 * picks the backend by fragment.usePgcVersion: only true takes the service-holder path, while null
 * or false take the SubscribeApi path; both post the array under "spotlight_info" to the same
 * path. The disposable goes into the fragment's disposables, and the coroutine resumes through the
 * consumer or error handler that receive the continuation.
 */
package app.ui

import com.bytedance.android.livesdk.comp.api.subscription.api.SubscribeApi
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.spotlight.SubscriptionSpotlightFragment
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import kotlin.coroutines.suspendCoroutine
import webcast.api.sub.SpotlightResponse
import webcast.api.sub.SpotlightUpdateItem

internal class SpotlightUpdateRequest(
    private val fragment: SubscriptionSpotlightFragment,
    private val list: List<SpotlightUpdateItem>,
) {
    private fun toJsonArray(): JsonArray {
        val jsonArray = JsonArray()
        list.forEach {
            jsonArray.add(
                JsonObject().apply {
                    addProperty("uri", it.uri)
                    val itemId = it.id
                    // Non-positive ids skip the id entry, so items not yet known to the server are
                    // sent with a uri alone.
                    if (itemId > 0) {
                        LJJIFFI(itemId, "id")
                    }
                    val pinned = it.isPinned
                    // A false pin flag is left out rather than sent.
                    if (pinned) {
                        LJJI(pinned, "is_pinned")
                    }
                }
            )
        }
        return jsonArray
    }

    suspend fun execute(): SpotlightResponse.ResponseData {
        return TraceSection.begin("SubscriptionSpotlightFragment@e756.saveItems\$1\$response\$1")
            .let {
                val tempResponse =
                    if (fragment.usePgcVersion == true) {
                        val jsonArray = toJsonArray()
                        // Each step is null-safe, so a missing service or call skips the request
                        // and the disposable.
                        suspendCoroutine<SpotlightResponse.ResponseData> { cont ->
                            SubscriptionServiceHolder.getService()
                                .updateSpotlight(mapOf("spotlight_info" to jsonArray))
                                ?.requestWithMonitor(
                                    RequestType.GENERAL,
                                    fragment.entrance,
                                    "sub/privilege/spotlight/update",
                                    emptyMap(),
                                ) { }
                                ?.subscribeWithMonitor(
                                    SpotlightUpdateV2Consumer(cont),
                                    SpotlightUpdateV2ErrorHandler(cont),
                                )
                                ?.also { fragment.disposables.add(it) }
                        }
                    } else {
                        val jsonArray = toJsonArray()
                        // Same request through the API created by ServiceLocator; here no step is
                        // null-checked.
                        suspendCoroutine<SpotlightResponse.ResponseData> { cont ->
                            val disposable =
                                ServiceLocator.getInstance()
                                    .create(SubscribeApi::class.java)
                                    .updateSpotlight(mapOf("spotlight_info" to jsonArray))
                                    .requestWithMonitor(
                                        RequestType.GENERAL,
                                        fragment.entrance,
                                        "sub/privilege/spotlight/update",
                                        emptyMap(),
                                    ) { }
                                    .subscribeWithMonitor(
                                        SpotlightUpdateConsumer(cont),
                                        SpotlightUpdateErrorHandler(cont),
                                    )
                            // Keeps the subscription in the fragment's disposables.
                            fragment.disposables.add(disposable)
                        }
                    }
                // Ends the trace only after the continuation has resumed with the response.
                TraceSection.end("SubscriptionSpotlightFragment@e756.saveItems\$1\$response\$1")
                tempResponse
            }
    }
}
