/*
 * Suspending routine that shows the watch-reason subtitle inside trace begin and end marks. It
 * waits the configured delay only on the first show, then caches the reason and records it as a
 * CTA reason. Next it sets the view's alpha to 1 and state to SHOWING, waits the configured
 * duration, sets alpha to 0 and state to DONE, and marks the room's watch reason as shown.
 */
package app.ui

import com.bytedance.android.livesdk.livesetting.watchlive.LiveWatchReasonConfigSetting
import com.bytedance.tux.input.TuxTextView

suspend fun SubTitleHelper.startShowSubTitle(isFirst: Boolean, value: PreviewLiveContextData?, subTitleView: TuxTextView,) {
    TraceLogger.begin("PreviewSubTitleHelper@e317.startShowSubTitle\$1")
    val config  = LiveWatchReasonConfigSetting.config()
    if (isFirst) {
        DelayHelper.delay(config.subTitleDelay)
    }
    WatchReasonCache.saveReason(watchReasonItem?.content?.key, value?.room?.id, true)
    // When reasonId is null, the string passed is "null".
    FypWatchReasonHelper.putCtaReason(value, "cta", (watchReasonItem?.reasonId).toString())
    value?.ctaWatchReasonItem = watchReasonItem
    value?.ctaShowFailReason = null
    subTitleView.updateAlpha(1.0f)
    state = SubTitleState.SHOWING
    DelayHelper.delay(config.subTitleDuration)
    subTitleView.updateAlpha(0.0f)
    state = SubTitleState.DONE
    value?.room?.fypWatchReason?.isShowed = true
    TraceLogger.end("PreviewSubTitleHelper@e317.startShowSubTitle\$1")
}
