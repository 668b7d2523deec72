/*
 * Sends image URLs to the social avatar TNS API in a single batch request and returns that call's
 * result. Each call creates a new holder, looks up the ability service and builds a fresh Retrofit
 * client whose requests pass through the effect service's interceptor.
 */
package app.ui

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.external.ability.IAbilityService
import com.ss.android.ugc.aweme.socialavatar.network.socialavatar.BatchTnsRequest
import com.ss.android.ugc.aweme.socialavatar.network.socialavatar.SocialAvatarTnsApi

/**
 * Batch TNS 安全检测
 *
 * @param urls 待检测的图片地址列表
 */
internal suspend fun getSocialAvatarBatchTnsCheck(
    urls: List<String>
) = run {
    val abilityService = AbilityServiceHolder().abilityService
    val socialAvatarTnsApi = ServiceManager.get()
        .getService(IRetrofitFactory::class.java)
        .createBuilder(StickerUrls.baseUrl)
        .addInterceptor((abilityService.value as IAbilityService).effectService().epRequestInterceptor)
        .build()
        .retrofit
        .create(SocialAvatarTnsApi::class.java)

    socialAvatarTnsApi.batchModerateImage(
        request = BatchTnsRequest(
            imageBoxUrls = urls
        )
    )
}
