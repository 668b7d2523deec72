/*
 * Picks which image URL a story aweme should show and works out how to lay it out on screen.
 * getStoryImage sends type-46 awemes to the clear-image index taken from the decoded social blob,
 * and sends the rest to the first photo. getClearStoryImage and getRevealStoryImage also take
 * their index from that blob, and every path ends in getDisplayUrl, which chooses a bitrate
 * variant. buildPhotoDisplayParams turns the image and screen sizes into a scale type, corner
 * radius, size and offset, and tracks a monitor event on each call.
 */
package app.ui

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.PhotoModeImageUrlModel
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

object StoryPhotoUtils {
    /**
     * 获取 story 图片的展示地址
     */
    fun getStoryImage(aweme: Aweme?): UrlModel? {
        // A null aweme yields null here, and so null from getDisplayUrl; the type-46 branch
        // returns from the method directly with the clear image.
        val imageUrlModel = when {
            aweme == null -> null
            StoryFeedHelper.isType46Aweme(aweme) -> return getClearStoryImage(aweme)
            else -> aweme.photoModeImageInfo?.imageList?.let { ListUtils17.firstItem(it) }
        }

        return getDisplayUrl(imageUrlModel)
    }

    fun getDisplayUrl(imageUrlModel: PhotoModeImageUrlModel?): UrlModel? {
        return if (imageUrlModel != null) {
            // Uses the bitrate image whose name equals the configured key; if the list is null, no
            // name matches, or the match has no image, it falls back to the no-watermark display
            // image.
            imageUrlModel.bitrateImages?.find { it.name == StoryPhotoConfigs.bitrateKey.value }?.image ?: imageUrlModel.displayImageNoWatermark
        } else {
            null
        }
    }

    fun getRevealStoryImage(aweme: Aweme): UrlModel? {
        val blob = SocialBlobDecoder.decodeSocialModel(aweme).socialBlob
        // Index 1 is used when any link from the social blob down to the blurred image info is
        // missing.
        val index = blob?.reveal_story_blob?.blurred_image_info?.index ?: 1 // 默认1
        val imageUrlModel: PhotoModeImageUrlModel? = aweme.photoModeImageInfo
            ?.imageList?.let { imageUrlModels ->
                ListUtils17.getItem(index, imageUrlModels)
            }

        return if (imageUrlModel != null) {
            getDisplayUrl(imageUrlModel)
        } else {
            null
        }
    }

    fun getClearStoryImage(aweme: Aweme): UrlModel? {
        // Same lookup as the reveal image, but on the clear image info and defaulting to index 0.
        val index = SocialBlobDecoder.decodeSocialModel(aweme)
            .socialBlob?.reveal_story_blob?.clear_image_info?.index ?: 0 // 默认0
        val imageUrlModel: PhotoModeImageUrlModel? = aweme.photoModeImageInfo
            ?.imageList?.let { imageUrlModels ->
                ListUtils17.getItem(index, imageUrlModels)
            }

        return if (imageUrlModel != null) {
            getDisplayUrl(imageUrlModel)
        } else {
            null
        }
    }

    fun isTikTokStoryAweme(aweme: Aweme?): Boolean {
        aweme ?: return false
        return aweme.isTikTokStory && aweme.awemeType == 152
    }

    fun isStoryLikeAweme(aweme: Aweme?): Boolean {
        aweme ?: return false
        return aweme.isTikTokStory &&
                (aweme.awemeType == 152 || aweme.awemeType == 180 || aweme.awemeType == 46)
    }

    /**
     * 确保路径以 file:// 开头，http/https 地址保持不变
     */
    fun toFileUrl(path: String?): String {
        return when {
            path == null -> ""
            path.startsWith("file://") || path.startsWith("http://") || path.startsWith("https://") -> {
                path
            }
            else -> "file://$path"
        }
    }

    fun isSameBatch(current: Aweme?, next: Aweme?): Boolean {
        if (current == null) {
            return false
        }

        // True only when both are type-152 TikTok stories sharing a non-empty batchId; a null next
        // fails the type check.
        return isTikTokStoryAweme(current) && isTikTokStoryAweme(next) && !next?.batchId.isNullOrEmpty()
                && current.batchId == next?.batchId

    }

    fun isSameBatchById(currentId: String?, nextId: String?): Boolean {
        // If the service is not available, both lookups are null and the result is false.
        return isSameBatch(
            pluggableSpi(IAwemeService::class.java)?.getAwemeById(currentId),
            pluggableSpi(IAwemeService::class.java)?.getAwemeById(nextId)
        )
    }

    /**
     * [imageSize] 图片尺寸
     * [clipType] 为 3 时为沉浸式
     */
    fun buildPhotoDisplayParams(
        context: Context,
        imageSize: ImageSize,
        clipType: Int,
        backgroundImageView: View?,
        fragment: Fragment?,
    ): ImageLayout2 {
        val isImmersiveMode = clipType == 3
        // Heights below 1 are treated as 1 to avoid dividing by zero, so a 1080x0 image gets ratio
        // 1080.
        val imageRatio = 1f * imageSize.width / if (imageSize.height < 1) {
            1
        } else {
            imageSize.height
        }
        val screenWidth = ScreenUtils3.getScreenWidth(context)
        val screenHeight = ScreenUtils3.getScreenHeight(context)
        val screenRatio = 1f * screenWidth / if (screenHeight < 1) 1 else {
            screenHeight
        }
        val storyLayoutConfigEntity = AppConfigHolder5.instance.getSettings().storyLayout

        // 宽高比不超过 0.575 的图片使用 CENTER_CROP
        val scaleType =
            when {
                // The config flag forces FIT_CENTER; otherwise a 1080x1920 image (ratio 0.5625)
                // gets CENTER_CROP and a square one gets FIT_CENTER.
                storyLayoutConfigEntity.isFitCenterEnabled -> ImageScaleType.FIT_CENTER
                imageRatio <= 0.575f -> ImageScaleType.CENTER_CROP
                else -> ImageScaleType.FIT_CENTER
            }
        var imageOffset = 0f
        // -1 leaves a dimension unset; both stay -1 outside immersive mode or when either image
        // side is not positive.
        var imageWidth = -1
        var imageHeight = -1
        val imageRadius = if (isImmersiveMode) {
            DpConverter2.dpToPx(28)
        } else {
            0f
        }
        if (isImmersiveMode) {
            if (imageSize.width > 0 && imageSize.height > 0) {
                // On a 1080x2400 screen (ratio 0.45), a 1080x1080 image fills the width with
                // height 1080, while a 720x1920 image (0.375) fills the height with width
                // 2400*720/1920 = 900; the integer division truncates.
                if (imageRatio > screenRatio) {
                    // 图片比较宽,按照屏幕宽度缩放
                    imageHeight = screenWidth * imageSize.height / imageSize.width
                } else {
                    imageWidth = screenHeight * imageSize.width / imageSize.height
                }
            }

            // 沉浸式下 FIT_CENTER 时整体往下偏移
            if (scaleType == ImageScaleType.FIT_CENTER) {
                // This is the vertical space left once the image is fitted to the screen width: a
                // square image on 1080x2400 leaves 1320, giving an offset of 528.
                val panelExpectHeight = (screenHeight - screenWidth / imageRatio)
                imageOffset = panelExpectHeight * 0.4f
            }
        }

        // The first failing check decides the code, so a null view reports -1 even if the sizes
        // are also invalid.
        val monitorResult = when {
            backgroundImageView == null -> -1
            backgroundImageView.measuredWidth <= 0 -> -2
            backgroundImageView.measuredHeight <= 0 -> -3
            imageSize.width <= 0 -> -4
            imageSize.height <= 0 -> -5
            screenWidth <= 0 -> -6
            screenHeight <= 0 -> -7
            else -> 0
        }

        // The event is tracked on every call, whatever the monitor result.
        EventParams7().apply {
            putInt(monitorResult, "story_photo_monitor_result")
            putFloat(imageRatio, "story_photo_ratio")
            putFloat(
                backgroundImageView?.let { 1f * it.measuredWidth / if (it.measuredHeight < 1) 1 else it.measuredHeight } ?: -1f,
                "story_photo_container_ratio"
            )
            putFloat(
                1f * screenWidth / if(screenHeight < 1) 1 else screenHeight,
                "story_photo_screen_ratio"
            )
            putBoolean("is_story_immersive_feed", StoryServiceDelegate.storyServices.getStoryCameraHelper().isImmersiveFeed(fragment))
        }.also {
            trackEventAll("story_photo_monitor_event", it.params)
        }

        // The float offset is truncated toward zero when converted to Int.
        return ImageLayout2(
            scaleType,
            imageRadius,
            imageWidth,
            imageHeight,
            imageOffset.toInt()
        )
    }

}
