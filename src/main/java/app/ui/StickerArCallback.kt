/*
 * Feeds the results of one processing run into an upload-picture AR presenter and its tracker.
 * onStart resets the tracker. onProgress stamps the first frame, then filters frames for 5000 ms
 * of uptime; after that it stops processing and passes positive-index frames straight through.
 * onComplete and onError both end the run, and onError also reports tracker data and re-arms the
 * first-frame flag.
 */
package app.ui

import android.os.SystemClock
import android.text.TextUtils
import com.ss.android.ugc.aweme.sticker.types.ar.uploadpicsticker.UploadPicStickerARPresenter

/**
 * AR 回调。
 *
 */
class StickerArCallback(
    private val presenter: UploadPicStickerARPresenter,
    private val startTime: PickerTrackingData
) : ArtistCallback {

    /**
     * 开始。
     */
    override fun onStart() {
        presenter.getTracker().reset()
    }

    /**
     * 完成。
     *
     * @param trackers 结果列表。
     */
    override fun onComplete(trackers: List<String>) {
        // A non-empty list replaces the presenter's stored results and is handed on; an empty list
        // marks the run finished with no results.
        when {
            trackers.isNotEmpty() -> {
                with(presenter) {
                    getTracker().resultTime = System.currentTimeMillis()
                    resultList.clear()
                    resultList.addAll(trackers)
                    handleResults(trackers)
                }
            }
            else -> {
                with(presenter) {
                    isFinished = true
                    resultListener?.onFinish()
                    finishProcessing()
                    getTracker().reset()
                }
            }
        }
    }

    /**
     * 处理。
     *
     * @param frame 帧。
     */
    override fun onProgress(frame: StickerMediaItem) {
        if (presenter.isFirstFrame) {
            // startTime is a holder supplied by the caller. Its element takes uptime, which
            // wall-clock changes do not affect, while the tracker records wall-clock time.
            startTime.element = SystemClock.uptimeMillis()
            presenter.getTracker().firstFrameTime = System.currentTimeMillis()
            presenter.isFirstFrame = false
        }

        // Example: a frame 3200 ms after the first is filtered, one at 5100 ms stops processing.
        // In the window, in-range frames of another effect are dropped, out-of-range positive
        // indexes are queued, and index 0 or below is dropped.
        if (SystemClock.uptimeMillis() - startTime.element < 5000L) {
            when {
                frame.index in presenter.minIndex..presenter.maxIndex -> {
                    val effectId = presenter.currentEffect?.getEffectId().orEmpty()
                    // An empty frame effect id never matches, even when the current effect id is
                    // also empty.
                    if (!TextUtils.isEmpty(frame.effectId) && frame.effectId == effectId) {
                        presenter.resultListener?.onItem(frame)
                    }
                }
                frame.index > 0 -> {
                    presenter.pendingItems.add(frame)
                }
            }
        } else {
            presenter.stopProcessing()
            if (frame.index > 0) {
                presenter.resultListener?.onItem(frame)
            }
        }
    }

    /**
     * 错误。
     */
    override fun onError() {
        presenter.stopProcessing()
        val trackingTime = presenter.getTracker()
        trackingTime.apply {
            // Falls back to -1 when no result listener is set.
            itemCount = presenter.resultListener?.getItemCount() ?: -1
            endTime = System.currentTimeMillis()
            if (trackingTime.shouldReport()) {
                presenter.reporter?.report(buildParams())
            }
            // The tracker is reset whether or not a report was sent. isFirstFrame goes back to
            // true so the next run stamps a new start time, which onComplete does not do.
            reset()
        }
        presenter.run {
            isFirstFrame = true
            isFinished = true
            resultListener?.onFinish()
            finishProcessing()
        }
    }
}
