package app.ui

import com.ss.android.ugc.aweme.search.model.ThemeColor
import com.ss.android.ugc.aweme.search.model.ThemeImage

/**
 * 皮肤信息
 * @param theme 皮肤状态
 * @param backgroundColor 背景颜色
 * @param backgroundImage 背景图
 * @param headerMaskColor 透皮颜色
 * @param skinHeight 主题内容区域的高度
 * @param legacySearchSkinInfo 传统混搜皮肤信息
 */
data class SkinInfo(
    val theme: SugThemeMode? = SugThemeMode.ONLINE_AUTO,
    val backgroundColor: ThemeColor? = null,
    val backgroundImage: ThemeImage? = null,
    val headerMaskColor: ThemeColor? = null,
    val skinHeight: (() -> Int)? = null,
    val legacySearchSkinInfo: SearchCallback2? = null
)
