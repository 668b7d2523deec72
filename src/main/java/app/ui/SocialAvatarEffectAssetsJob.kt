/*
 * Fetches effect assets for the optional param from the service between a begin and an end trace
 * marker, returning the response untyped; a thrown error skips the end marker.
 */
package app.ui

import com.ss.android.ugc.profile.business.ur.socialavatar.network.SocialAvatarCreationApi

/**
 * SafeSocialAvatarNetworkAPIImpl 中 getSocialAvatarEffectAssets 的请求任务，
 * 请求前后记录 TraceSection。
 */
suspend fun socialAvatarEffectAssetsJob(service: SocialAvatarCreationApi, param: Int?): Any? {
    TraceSection.begin("SafeSocialAvatarNetworkAPIImpl@7c9f.getSocialAvatarEffectAssets\$2")
    val response = service.getSocialAvatarEffectAssets(param)
    TraceSection.end("SafeSocialAvatarNetworkAPIImpl@7c9f.getSocialAvatarEffectAssets\$2")
    return response
}
