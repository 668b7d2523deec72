/*
 * Pairs a success flag with a cached response that may be absent.
 */
package app.ui

import com.ss.android.ugc.ur.socialavatar.SocialAvatarResultResponse

data class SocialAvatarPreloadResult(
    val cachedSuccessfully: Boolean = false,
    val response: SocialAvatarResultResponse? = null
)
