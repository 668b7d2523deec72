/*
 * Records the show event for a search ad video and keeps a per-aweme track state in the playback
 * controller, so a later call can tell whether the show was already logged. trackShow first binds
 * the logger to the aweme and its log extra, then either calls trackResultPageShow or logs through
 * the live logger. trackResultPageShow reads the state, logs an other-show or a full show, and
 * then marks the aweme HAS_TRACKED_IN_RESULT_PAGE. clearAwemeState sets the state back to
 * NOT_TRACK.
 */
package app.ui

import com.bytedance.ies.ugc.aweme.commercialize.search.setting.CommerceSearchAdConfigSetting
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.search.IFeedSharePlayInfoHelperProvider

class SearchAdEventTracker {

    /**
     * Fixed to false, so when the lite setting is off trackShow always takes the live-logger
     * branch.
     */
    val oldTrackEnabled = lazy { false }
    /**
     * Read once at construction; when null, getTrackState yields null, which is not NOT_TRACK, and
     * every setTrackState is skipped.
     */
    val playbackController = PlaybackRegistry.instance.getController()
    val logHolder = lazy { LogProvider.createLogger() }

    fun getLogger(): AbsLogicHolder {
        return logHolder.value
    }

    fun clearAwemeState(aweme: Aweme?) {
        StringBuilderPool.release(
            StringBuilderPool.acquire()
                .append("clearState aweme=${aweme?.desc}")
        )

        aweme ?: return
        // After this reset, the next trackResultPageShow for this aweme logs a full SHOW again
        // instead of the other-show event.
        playbackController?.getTrackStateHolder()?.setTrackState(aweme, TrackState.NOT_TRACK)
    }

    fun trackShow(aweme: Aweme?, enterMethod: String?, logExtra: ActionCallback11?) {
        aweme ?: return

        // The context has to be set before routing, since trackResultPageShow and
        // SearchAdViews.trackEvent log through this same holder.
        getLogger().withContext(aweme, SearchAdHelper.getLogExtra(aweme))

        if (SearchAdPreloadSettingProvider.getSettings().enableLiteShowEventLogger) {
            // 仅看lite埋点
            trackResultPageShow(aweme, enterMethod, logExtra)
        } else {
            if (oldTrackEnabled.value) {
                trackResultPageShow(aweme, enterMethod, logExtra)
            } else {
                val ownerLog =
                    ServiceManager.get().getService(IFeedSharePlayInfoHelperProvider::class.java).getHelper()
                val liveLogger = LiveManager.instance.getLiveLogger()
                val liveLogHolder = LiveManager.instance.getLiveLogHolder()
                // ready works as a one-shot flag: one other-show clears it, so later shows fall
                // through to logShow until ready is set to true again.
                if (ownerLog.ready && liveLogHolder.shouldLogOtherShow(aweme)) {
                    StringBuilderPool.release(
                        StringBuilderPool.acquire()
                            .append("Old track EVENT_RESULT_PAGE_VIDEO_OTHERSHOW aweme=${aweme.desc}")
                    )

                    liveLogger.logOtherShow(aweme.awemeRawAd, false, false)
                    ownerLog.ready = false
                } else {
                    liveLogger
                        .logShow(aweme.awemeRawAd, enterMethod, AdLiveUtils.getRoomId(aweme))
                    StringBuilderPool.release(
                        StringBuilderPool.acquire()
                            .append("Old track EVENT_SHOW aweme=${aweme.desc}")
                    )
                }
            }
        }

        // Runs for every non-null aweme, whichever branch logged; the raw ad is captured now and
        // recorded later on the main scheduler.
        if (AdTrackSwitch.isEnabled()) {
            val awemeRawAd = aweme.awemeRawAd
            MainScheduler.get().post(
                Runnable {
                    AdShowRecorder.record(awemeRawAd)
                }
            )
        }
    }

    fun trackResultPageShow(aweme: Aweme, enterMethod: String?, logExtra: ActionCallback11?) {
        val preTrack =
            playbackController?.getTrackStateHolder()?.getTrackState(aweme)

        // An aweme whose show is already tracked only gets the result-page other-show event
        val considerTrack = preTrack != TrackState.NOT_TRACK &&
            (
                CommerceSearchAdConfigSetting.getConfig().enableDedupShowAndOmsdk ||
                    aweme.awemeRawAd?.searchAdInfo?.searchDeliveryType == 3
                )

        // Example: preTrack HAS_TRACKED_IN_RESULT_PAGE and searchDeliveryType 3 give true, so only
        // the other-show is logged and the early return leaves the state unchanged.
        if (considerTrack) {
            getLogger().logAd(SearchAdEvents.RESULT_PAGE_VIDEO_OTHERSHOW)
            StringBuilderPool.release(
                StringBuilderPool.acquire()
                    .append("track EVENT_RESULT_PAGE_VIDEO_OTHERSHOW aweme=${aweme.desc}")
            )
            return
        }

        val showEvent = SearchAdEvents.SHOW
        val eventKey = showEvent.keyPair.second
        // When app measurement covers SHOW for this aweme, nothing is sent through SearchAdViews
        // and only the track state below changes.
        if (MeasurementConfig.isAppMeasurementEnabled() &&
            SearchAdMeasurementHelper.measuredEvents.contains(showEvent) &&
            SearchAdMeasurementHelper.getAppMeasurementProvider().shouldMeasure(aweme, eventKey.toString())
        ) {
            AppSettings.get().isDebug
        } else {
            // The open-bind-extra builder is picked only when web or SDK measurement is on and the
            // provider measures this aweme; otherwise the plain builder is used.
            val paramsBuilder =
                if (!MeasurementConfig.isWebMeasurementEnabled() && !MeasurementConfig.isSdkMeasurementEnabled() ||
                    !SearchAdMeasurementHelper.getAppMeasurementProvider().shouldMeasure(aweme, eventKey.toString())
                ) {
                    AppSettings.get().isDebug
                    SearchAdReportParamsBuilder::setupMeasurementParams
                } else {
                    AppSettings.get().isDebug
                    SearchAdReportParamsBuilder::setupMeasurementParamsOpenBindExtra
                }
            SearchAdViews.trackEvent(
                getLogger(),
                aweme,
                enterMethod,
                logExtra,
                paramsBuilder
            )
        }

        playbackController?.getTrackStateHolder()
            ?.setTrackState(aweme, TrackState.HAS_TRACKED_IN_RESULT_PAGE)

        aweme.desc
    }
}
