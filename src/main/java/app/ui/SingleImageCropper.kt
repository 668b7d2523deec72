/*
 * Holds one image's crop context, views, animation params and listener, and works out layout
 * values when it is constructed: reservedHeight, centerX, and centerY from getAvailableHeight.
 * animator starts null and scale starts at 1.
 */
package app.ui

import android.animation.ValueAnimator
import android.content.Context

import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData

/**
 * 单张图片裁剪器类
 */
class SingleImageCropper(
    val context: Context,
    data: SingleImageData,
    photoModeView: PhotoModeView,
    val animationParams: AnimationParams3,
    val cornerMaskView: CornerMaskCropView,
    callbacks: AnimationEndListener5
) {
    var animator: ValueAnimator? = null

    val photoModeView: PhotoModeHost = photoModeView

    val callbacks: CropListener = callbacks

    val displayMetrics by lazy { context.resources.displayMetrics }

    val reservedHeight: Int =
        ImageSizeHelper.screenHeight + ImageSizeHelper.videoSizeLimit + ImageSizeHelper.bottomPadding

    var scale: Float = 1f
    val centerX: Float = ImageSizeHelper.screenHeight.toFloat() / 2 + ImageSizeHelper.videoSizeLimit
    /**
     * Must stay below reservedHeight, because getAvailableHeight reads it during construction and
     * would see 0 if this line came first. For example, startY 200 and an available height of 1100
     * give 750.
     */
    val centerY: Float = (animationParams.startY + getAvailableHeight() / 2).toFloat()

    /**
     * 获取可用高度
     * 开关开启时以编辑区高度为基准，否则以预留高度为基准，再减去 startY 与 endY
     */
    fun getAvailableHeight(): Int {
        // Both branches subtract startY and endY; only the base height changes between them.
        return if (EditBlockChecks.isEnabled()) {
            EditLayoutUtils.editAreaHeight - animationParams.startY - animationParams.endY
        } else {
            reservedHeight - animationParams.startY - animationParams.endY
        }
    }
}
