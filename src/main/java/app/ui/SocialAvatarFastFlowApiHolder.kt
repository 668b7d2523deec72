/*
 * Singleton whose lazyApi is built by createSocialAvatarFastFlowApi on first access and reused
 * afterward.
 */
package app.ui

import com.ss.android.ugc.aweme.socialavatar.mixstudio.datasource.SocialAvatarFastFlowApi

public object SocialAvatarFastFlowApiHolder {
    public final val lazyApi: SocialAvatarFastFlowApi by lazy {
        createSocialAvatarFastFlowApi()
    }
}
