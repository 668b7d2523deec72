package app.ui

import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.ur.socialavatar.SocialAvatarResultResponse
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.AFwS190S0000000_14
import kotlinx.coroutines.CoroutineScope

object SocialAvatarPreloadCache {
    val cache = ConcurrentHashMap<String, SocialAvatarPreloadResult>()
    val scope: CoroutineScope = CoroutineScope(SocialAvatarDispatchers.preload)

    fun getCachedResponse(cacheKey: String): SocialAvatarResultResponse? {
        if (cache[cacheKey]?.cachedSuccessfully != true) return null

        val response = cache[cacheKey]?.response
        if (response != null) {
            val expired = response.avatarUrls?.let { hasExpiredUri(it) } == true ||
                response.animationUrls?.let { hasExpiredUri(it) } == true ||
                response.animationGifUrls?.let { hasExpiredUri(it) } == true
            if (!expired) return response
        }
        putResponse(cacheKey, null)
        return null
    }

    fun putResponse(cacheKey: String, response: SocialAvatarResultResponse?) {
        cache[cacheKey] = SocialAvatarPreloadResult(response != null, response)
    }

    private fun hasExpiredUri(urls: List<String>): Boolean {
        return urls.any { urlStr ->
            val uri = UriProtector.parse(urlStr)
            uri != null && uri.isUriExpired(AFwS190S0000000_14.`get$arr$`(676))
        }
    }
}
