package app.ui

/**
 * 社交头像基础配置
 */
data class SocialAvatarBaseConfig(
    /** 自动绑定头像背景，默认是true */
    val autoBindAvatarBg: Boolean = true,
    /** 头像模式 */
    val avatarMode: BorderStyle = BorderStyle.OUTLINE_BORDER,
    /** 头像加载回调 */
    val avatarLoadImageCallback: AvatarLoadCallback? = null,
    /** 视频加载回调 */
    val videoLoadImageCallback: AvatarVideoCallback? = null,

    /** 是否降级，默认是true */
    val needDowngrade: Boolean = true,
    val animSocialAvatarConfig: AnimSocialAvatarConfig? = null
)
