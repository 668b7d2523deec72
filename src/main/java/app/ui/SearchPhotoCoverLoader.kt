/*
 * Listens to image monitor callbacks for a photo cover and updates the view holder. onImageMetrics
 * marks the cover as loaded, notifies the holder and, for successful logged loads, records metrics
 * through the search service. It then calls PhotoLayoutMonitor.logLayoutMonitor and stores the
 * returned key in holder.requestKey, which deduplicates the next report. onImageLoaded prefetches
 * the no-watermark display image for the first position when a flag bit or the cover config allows
 * it.
 */
package app.ui

import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.PhotoModeImageUrlModel
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.search.ISearchService
import org.json.JSONObject

class SearchPhotoCoverLoader(
    val aweme: Aweme?,
    val requestLog: Boolean,
    val skipLegendGuide: Boolean,
    val rawAdjustPosition: Int,
    val coverUrl: PhotoModeImageUrlModel,
    val holder: PhotoModeImageViewHolder,
    val lynxPrefetchScene: String?,
    val scaleType: ImageScaleType,
    val capturedCoverUrl: UrlModel?
) : ImageMonitorListener {

    override fun onImageMetrics(info: JSONObject) {
        val success = info.optBoolean("isSuccess")
        if (success) {
            coverUrl.coverLoadSuccess = true
            // Only a logged load at position 0 notifies the holder callback with its cover index.
            if (requestLog && rawAdjustPosition == 0) {
                holder.callback?.let { it.onCoverLoaded(holder.coverIndex) }
            }
        }
        // This is set on every callback, whether or not the load succeeded, and is true only when
        // "from" equals 0.
        holder.hasLoadedImage = info.optInt("from") == 0
        holder.onStatusChange?.invoke("coverload")

        // The metrics recording runs only when the setting mode is not 1, logging is requested and
        // the load succeeded.
        var firstImageOnly = SearchCoverMetricsSetting.mode.value == 1
        if (!firstImageOnly && requestLog && success) {
            try {
                val size = holder.getViewSize()
                val w = size.component1()
                val h = size.component2()
                // isInRange needs LoopLevel enabled and a measured view with positive width and
                // height.
                val isInRange = LoopLevel.isEnabled() && w > 0 && h > 0
                // A missing service or recorder makes the call a no-op through safe calls. Any
                // exception is caught, so it never escapes the listener.
                val service = pluggableSpi(ISearchService::class.java)
                val result = service?.getJsonEventRecorder(lynxPrefetchScene)?.recordEvent(
                    info, aweme?.aid, holder.searchId, rawAdjustPosition, isInRange
                )
                val res = Result.success(result)
            } catch (e: Throwable) {
                val res = Result.failure(e)
            }
        }

        if (requestLog && success) {
            try {
                val size = holder.getViewSize()
                val w = size.component1()
                val h = size.component2()
                // The previous key comes from holder.requestKey. Only a non-null return replaces
                // it, so skipped calls keep the last reported layout.
                val updated = PhotoLayoutMonitor.logLayoutMonitor(
                    aid = aweme?.aid,
                    searchId = holder.searchId,
                    enterFrom = lynxPrefetchScene,
                    adjustPosition = rawAdjustPosition,
                    scaleType = scaleType,
                    imageUrlModel = capturedCoverUrl,
                    viewWidth = w,
                    viewHeight = h,
                    searchConfig = holder.searchConfig,
                    backgroundColor = holder.backgroundColor,
                    lastReportedPhotoKey = holder.requestKey
                )
                if (updated != null) {
                    holder.requestKey = updated
                }
                val res = Result.success(Unit)
            } catch (e: Throwable) {
                val res = Result.failure(e)
            }
        }
    }

    override fun onImageLoaded(success: Boolean, message: String?, info: JSONObject) {
        // Bit 0x10 of the flags enables the prefetch regardless of the cover config
        val shouldPrefetch = if ((SearchEnvSetting.getFlags() and 0x10) == 16) {
            true
        } else if (SearchConfigs.photoCoverConfig.value.enable) {
            SearchConfigs.photoCoverConfig.value.preloadAfterFirstImageLoad &&
                PhotoModeUrlResolver.isPhotoModeAweme(aweme)
        } else {
            false
        }
        if (!shouldPrefetch) return

        // The prefetch is limited to logged, successful loads at position 0 that do not skip the
        // legend guide.
        if (requestLog && !skipLegendGuide && rawAdjustPosition == 0 && success) {
            try {
                // The context and the holder's cache config are applied to the loader before
                // prefetch() runs, and any exception is caught.
                val factory = ImageLoader.load(ImageUrlList(coverUrl.displayImageNoWatermark?.urlList))
                val res = Result.success(
                    factory.apply {
                        context = holder.itemView.context
                        holder.applyCacheConfig(this, lynxPrefetchScene)
                    }.prefetch()
                )
            } catch (e: Throwable) {
                val res = Result.failure(e)
            }
        }
    }
}
