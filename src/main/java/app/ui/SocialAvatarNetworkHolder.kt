package app.ui

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.external.ability.IAbilityService
import com.ss.android.ugc.aweme.socialavatar.network.socialavatar.SocialAvatarImageXApi
import kotlin.jvm.internal.AFwS184S0000000_10

class SocialAvatarNetworkHolder {
    val abilityServiceLazy = LazyFactory2.createLazy(AFwS184S0000000_10.`get$arr$`(534))

    fun createSocialAvatarApi(): SocialAvatarImageXApi {
        val retrofitFactory = ServiceManager.get().getService(IRetrofitFactory::class.java)
        val imageXUrl = StickerUrls.imageXUrl
        val createBuilder = retrofitFactory.createBuilder(imageXUrl)
        createBuilder.addInterceptor((abilityServiceLazy.getValue() as IAbilityService).effectService().getEpRequestInterceptor())
        return createBuilder.build().retrofit.create(SocialAvatarImageXApi::class.java)
    }
}
