/*
 * Resolves a short link over the network and reports exactly one outcome through setRequest: an
 * HTTP error, a service error, or the resolved link. Only a resolved link is written to
 * ShortLinkCache2, and only when the cache is enabled and noCache is false.
 */
package app.ui

import kotlinx.datetime.Clock
import kotlinx.serialization.json.Json

suspend fun Short2LongRequestCoroutine(
    shortLinkNetworkRequest: ShortLinkNetworkRequest,
    setRequest: (ShortLinkRequest) -> Unit,
    currentShortLink: String,
    noCache: Boolean = false,
) {
    // Track request start time
    val requestStartTime = Clock.System.now().toEpochMilliseconds()
    val response = ShortLinkNetworkClient.execute(shortLinkNetworkRequest)
    // Only the network call is timed, and every outcome reports this time.
    val requestTime = Clock.System.now().toEpochMilliseconds() - requestStartTime
    if (response.statusCode != 200) {
        // Report error
        setRequest(ShortLinkRequest(
            currentShortLink,
            requestTime,
            false,
            response.error?.message ?: "http code ${response.statusCode}",
            response.statusCode,
            false
        ))
        return
    }
    // A missing or undecodable body falls back to ShortToLongResponse(), whose statusCode -1 takes
    // the error branch below with "default error".
    val data = response.body?.text?.let {
        runCatching { Json { ignoreUnknownKeys = true }.decodeFromString<ShortToLongResponse>(it) }.getOrNull()
    } ?: ShortToLongResponse()
    // Process the response data
    val longLink = if (data.statusCode != 0L) {
        setRequest(ShortLinkRequest(
            currentShortLink,
            requestTime,
            false,
            data.statusMsg,
            data.statusCode.toInt(),
            false
        ))
        return
    } else {
        data.landingUrl
    }
    if (ShortLinkCache2.enabled && !noCache) {
        ShortLinkCache2.saveLink(
            ShortLinkCache2.maxItems,
            currentShortLink,
            ShortLinkCache2.ttlSeconds,
            longLink
        )
    }
    // Report the resolved link
    setRequest(ShortLinkRequest(
        data.landingUrl,
        requestTime,
        false,
        "",
        0,
        true
    ))
}
