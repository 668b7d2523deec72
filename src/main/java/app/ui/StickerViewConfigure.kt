/*
 * Holds immutable display settings for the sticker panel, and every field has a default, so
 * callers override only what they need by named arguments or copy.
 */
package app.ui

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.Px

/**
 * AbstractStickerTabs.setCategories reads isTabModeRelatedToTabCount, and when it is true, passes
 * the tab layout and the new category count to TabLayoutHelper.configureTabs on every update;
 * StickerPanelFactory hands stickerListViewConfigure to each StickerRequired it builds.
 */
data class StickerViewConfigure(
    //标签背景 Res Id
    @param:DrawableRes val tabBackgroundDrawableRes: Int = 0,
    //贴纸选择面板背景 Res Id
    @param:DrawableRes val panelBackgroundDrawableRes: Int = 0,
    val reverseCameraConfigure: ReverseCameraConfigure? = null,
    //标签布局顶部边距
    @param:Px val tagLayoutTopMargin: Int = 0,
    //面板高度调整
    @param:Px val stickerViewHeight: Int = 0,
    //收藏夹 tab icon tint 色
    @param:ColorInt val favoriteTintColor: Int = -1,
    val searchEffectType: Int = 0,
    //是否开启道具上锁解锁
    val isLockStickerEnable: Boolean = false,
    val stickerTransitionStartDuration: Long = 490L,
    //标签模式是否随标签数量调整
    val isTabModeRelatedToTabCount : Boolean = true,
    val stickerContentViewConfig: StickerContentViewConfig = StickerContentViewConfig(),
    val stickerListViewConfigure: StickerListViewConfigure = StickerListViewConfigure(),
    //xr相机的配置
    val xrStickerViewConfigueUseByXr: StickerViewConfigueUseByXr = StickerViewConfigueUseByXr(),
    val enableText: Boolean = false,
    val isTextMarquee: Boolean = false,
    val propSearchOptimized : Boolean = false,
    val interceptTouchOutSide: Boolean = false,
)
