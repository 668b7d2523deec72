package app.ui

import com.ss.android.ugc.aweme.avatar.AvatarComponentView
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.ur.socialavatar.SocialAvatarAccess
import kotlin.jvm.internal.AFwS204S0000000_25
import kotlin.jvm.internal.AwS552S0100000_25

class SocialAvatarHelper2(val view: AvatarComponentView) {
    val presenterLazy = LazyFactory.lazy(AwS552S0100000_25(this, 1671))
    val imageExecutorLazy = LazyFactory.lazy(AwS552S0100000_25(this, 1672))
    val extraLazy = LazyFactory.lazy(AwS552S0100000_25(this, 1670))
    val configProvider = LazyFactory.lazy(AwS552S0100000_25(this, 1669))
    val socialAvatarAccess = LazyFactory.lazy(AFwS204S0000000_25.`get$arr$`(662))

    init {
        if ((socialAvatarAccess.value as SocialAvatarAccess?)?.isEnabled() == true) {
            getPresenter().avatarLoader = getImageExecutor()
        }
    }

    fun getPresenter()
            = presenterLazy.value as AvatarViewHolder6
    fun getImageExecutor()
            = imageExecutorLazy.value as SocialAvatarImageExecutor

    fun shouldUseSocialAvatar(user: User?): Boolean {
        if ((socialAvatarAccess.value as SocialAvatarAccess?)?.isEnabled() == true) {
            if ((configProvider.value as AvatarConfigData).socialAvatarBaseConfig == null) {
                return false
            }
            if ((configProvider.value as AvatarConfigData).socialAvatarBaseConfig?.needDowngrade == false) {
                return true
            }
            if (user != null && (user is User)) {
                if (CurrentUserChecker.isCurrentUser(user.uid)
                    && (socialAvatarAccess.value as SocialAvatarAccess?)?.isSelfEnabled() != true) {
                    return false
                }
                return if (AuthorChecker.isAuthor(user)) {
                    user.socialAvatarWithoutBackground != null
                } else {
                    false
                }
            }
            return false
        }
        return false
    }
}
