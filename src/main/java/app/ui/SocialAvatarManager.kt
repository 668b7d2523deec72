/*
 * Holds social avatar state for the current user: a Keva repo for the guide-panel flag, task id
 * and saved image; a creation API; and a call that fetches the image upload auth config. The init
 * block builds the API client with the ability service's request interceptor. It then reads the
 * flag and task id and writes them back under keys scoped to the current user id.
 */
package app.ui

import account.AccountService
import android.graphics.Bitmap
import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.socialavatar.network.LegacySocialAvatarCreationApi
import com.ss.android.ugc.aweme.socialavatar.network.socialavatar.AuthKeyResponse
import com.ss.android.ugc.aweme.socialavatar.network.socialavatar.SocialAvatarImageXApi
import com.ss.android.ugc.aweme.socialavatar.network.socialavatar.SocialAvatarXAuthConfig
import java.io.ByteArrayOutputStream

object SocialAvatarManager {
    var retryCount: Int = 0
    var taskId: String = ""
    val kevaLazy: Lazy<Keva> = lazy { Keva.getRepo("social_avatar") }
    val creationApi: CreationApiHolder
    var isAlbumGuidePanel: Boolean

    init {
        val abilityServiceHolder = AbilityServiceHolder()
        val retrofitFactory = ServiceManager.get().getService(IRetrofitFactory::class.java)
        val builder = retrofitFactory.createBuilder(SocialAvatarApiConfig.API_HOST)
        builder.addInterceptor(abilityServiceHolder.abilityServiceLazy.value.effectService().epRequestInterceptor)
        val api = builder.build().retrofit.create(LegacySocialAvatarCreationApi::class.java)
        creationApi = CreationApiHolder(api)
        // The unscoped key wins when it is present; otherwise the user-scoped value is used, or
        // false if neither exists. Example: no unscoped entry and a user-scoped true gives true,
        // which is then stored back under the scoped key.
        isAlbumGuidePanel = getKeva().getBoolean(
            "key_aimoji_album_guide_panel",
            getKeva().getBoolean(this.userScopedKey("key_aimoji_album_guide_panel"), false)
        )
        this.getKeva().storeBoolean(this.userScopedKey("key_aimoji_album_guide_panel"), this.isAlbumGuidePanel)
        taskId = getKeva().getString(this.userScopedKey("key_aimoji_task_id"), "")
        this.getKeva().storeString(this.userScopedKey("key_aimoji_task_id"), this.taskId)
    }

    fun getSocialAvatarCache(): AvatarManagementApi? {
        // Reads the unfinished social avatar flow under a lock on SocialAvatarTaskService.
        synchronized(SocialAvatarTaskService) {
            return SocialAvatarTaskService.unfinishedFlows[SocialAvatarFlowType.SOCIAL_AVATAR]
        }
    }

    fun saveImage(image: Bitmap) {
        val out = ByteArrayOutputStream()
        image.compress(Bitmap.CompressFormat.PNG, 100, out)
        this.getKeva().storeBytes(this.userScopedKey("key_aimoji_image"), out.toByteArray())
    }

    fun getKeva(): Keva {
        return kevaLazy.value
    }

    /**
     * Appends the current user id after an underscore, so for user 42 key_aimoji_task_id becomes
     * key_aimoji_task_id_42.
     */
    fun userScopedKey(base: String): String {
        val curUserId = (AccountProxy.userService() as UserService).curUserId
        return "${base}_${curUserId}"
    }

    suspend fun fetchImageXAuthConfig(): SocialAvatarXAuthConfig {
        try {
            // With LoginCheckSetting on, a logged-out user fails before any network call.
            if (LoginCheckSetting.isEnabled() && !AccountService.loginService.isLogin) {
                throw SocialAvatarAuthException(IllegalStateException("Not Login"))
            }
            val api: SocialAvatarImageXApi = SocialAvatarNetworkHolder().createSocialAvatarApi()
            val response: AuthKeyResponse = api.getImageXAuthKey()
            return response.socialAvatarXAuthConfig
                ?: throw RuntimeException("Social Avatar X Auth Config is null")
        } catch (e: Exception) {
            val failureMessage = "getImageXAuthKey SocialAvatar onFailure: ${e.message ?: ""}"
            throw SocialAvatarAuthException(e)
        }
    }

}
