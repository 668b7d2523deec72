/*
 * Carries everything bindData needs for one sticker: the image and its type, optional texts, which
 * optional controls to show, up to two button configs, and a suspend loader that is used when
 * textUnderImage is null.
 */
package app.ui

import com.ss.android.ugc.aweme.base.model.UrlModel

data class StickerDetailUIData(
    val stickerUrl: UrlModel, // 贴纸图片url
    val isAnimated: Boolean, // 是否动态贴纸
    val titleText: String?, // 标题文本
    val authorName: String? = null, // 创作者名称
    val showReportButton: Boolean, // 是否展示举报按钮
    val showWatchVideoText: Boolean = false, // 是否展示“观看视频”按钮
    val textUnderImage: String? = null, // 图片下方文本
    val firstButtonConfig: ButtonConfig? = null, // 第一个按钮配置
    val secondButtonConfig: ButtonConfig? = null, // 第二个按钮配置
    val loadTextUnderImageTask: (suspend () -> String)? = null, // 加载图片下方文本
    val isCommentSceneUI: Boolean = false
)
