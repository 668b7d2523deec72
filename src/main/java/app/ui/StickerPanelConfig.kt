/*
 * Bundles the settings a sticker panel is built from: the sticker sources it lists, colors and
 * drawables for the panel and its tabs, chat context, sizes and paddings, entry values for
 * tracking, and feature toggles. It only stores data, and callers can derive variants with the
 * data class copy().
 */
package app.ui

import android.graphics.drawable.Drawable
import com.bytedance.assem.arch.view.UISlotAssem
import com.ss.android.ugc.aweme.emoji.common.sysemoji.ImSysEmojiModel

/**
 * Only panelList, panelBackgroundColorRes, tabBackgroundColorRes and vmKey have no defaults, so
 * every construction must pass them. The nullable size, padding and toast-text fields default to
 * null. Data class equality covers all fields, including the Drawables and the listener lambda.
 */
data class StickerPanelConfig(
    val panelList: List<StickerSource>,
    val panelBackgroundColorRes: Int,
    val tabBackgroundColorRes: Int,
    val tabBackgroundDrawable: Drawable? = null,
    val tabSelectedNewDesign: Drawable? = null,
    val vmKey: String,
    val showIconTab: Boolean = true,
    val showFixedTabEntrance: Boolean = true,
    val enterFrom: String = "chat",
    val enterMethod: String = "click",
    val storyId: Long? = null,
    val panelHandleAssem: AssemHost<out UISlotAssem>? = null,
    val trackPanelShowEvent: Boolean = false,
    val enterUseStickerSetEvent: UseStickerSetEvent? = null,
    val allowedStickerTypes: List<Int>? = null,
    val chatCommonData: ChatCommonHierarchyData? = null,
    val conversationId: String? = null,
    val conversationType: Int? = null,
    val showAiMojiBannerCell: Boolean = true, // 是否显示ai表情banner
    val showSimpleToastInSearchPanel: Boolean = false,
    val showMixStudioEntrance: PanelSessionPolicy = StickerEmptyImpl.defaultPolicy,
    val stickerPanelTabHeight: Int? = null,
    val stickerTitleTopPadding: Int? = null,
    val stickerTitleBottomPadding: Int? = null,
    val tabIconMargin: Int? = null,
    val stickerStorePanelHeight: Int? = null,
    val stickerReportPanelHeight: Int? = null,
    val stickerAddFavCustomToastText: Int? = null,
    val stickerRemoveFavCustomToastText: Int? = null,
    val stickerItemCornerRadius: Float? = null,
    val stickerTabLocationOpt: Boolean = false,
    val panelMode: PanelLoadMode = PanelLoadMode.DEFAULT,
    val enableRecentEmoji: Boolean = true,
    val defaultEmojiList: List<ImSysEmojiModel>? = null,
    val searchScene: String? = null,
    val panelLoadFailListener: ((String) -> Unit)? = null,
) : MarkerInterfaceA
