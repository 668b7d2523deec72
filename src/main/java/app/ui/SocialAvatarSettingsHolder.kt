package app.ui

import com.ss.android.ugc.aweme.im.sticker.api.socialavatar.SocialAvatarSettingsConfig
import kotlin.jvm.internal.AFwS184S0000000_10

/** Default social avatar settings. */
object SocialAvatarSettingsHolder {

    @JvmField
    val lazyValue = lazy(AFwS184S0000000_10.`get$arr$`(25))

    @JvmField
    val settings = SocialAvatarSettingsConfig(
        3600000,       // 1小时
        1000,          // 1秒
        86400000,      // 24小时
        "https://cdn.example/obj/im-resource/social-avatar-bighero.png",
        "https://cdn.example/obj/im-resource/soclai-avatar-small-light.png",
        "https://cdn.example/obj/im-resource/soclai-avatar-small-dark.png",
        "https://cdn.example/obj/im-resource/social-avatar-story-3.png",
        "hi",
        "lol",
        "shocked",
        "https://cdn.example/obj/im-resource/social-avatar-icon.png",
        "https://cdn.example/obj/im-resource/sa_hero_image.png"
    )
}
