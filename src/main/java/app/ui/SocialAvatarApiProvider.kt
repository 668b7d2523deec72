/*
 * Builds a SocialAvatarCreationApi from a Retrofit builder for ApiBaseUrlProvider.baseUrl and adds
 * the effect service's request interceptor. It wraps the result in SafeSocialAvatarNetworkApiImpl,
 * and each createApi call builds a new client.
 */
package app.ui

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.external.ability.IAbilityService
import com.ss.android.ugc.profile.business.ur.socialavatar.network.SocialAvatarCreationApi

/**
 * Provides [SocialAvatarCreationApi].
 *
 * Uses [SafeSocialAvatarNetworkApiImpl] with createBuilder API.
 */
object SocialAvatarApiProvider {

    /**
     * Resolved once, on the first createApi call.
     */
    private val epBoe by lazy {
        ServiceManager.get().getService(IAbilityService::class.java)
    }

    @JvmStatic
    fun createApi(): SafeSocialAvatarNetworkApiImpl {
        val retrofitFactory = ServiceManager.get().getService(IRetrofitFactory::class.java)
        val baseUrl = ApiBaseUrlProvider.baseUrl

        val builder = retrofitFactory.createBuilder(baseUrl)
        // Added before build, so every request of the created api passes through it.
        builder.addInterceptor(epBoe.effectService().epRequestInterceptor)
        val api = builder
            .build()
            .retrofit
            .create(SocialAvatarCreationApi::class.java)

        return SafeSocialAvatarNetworkApiImpl(api)
    }
}
