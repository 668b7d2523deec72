package app.ui

import com.ss.android.ugc.aweme.log.AdWebEventLogger
import kotlin.jvm.internal.AFwS192S0000000_16

class SessionEventListener(
    private val sessionContext: SessionContext,
    private val tracker: AdWebTracker
) : IAdobeSessionListener2 {

    val lazyValue = lazy(AFwS192S0000000_16.`get$arr$`(405))

    override fun onSessionEvent(event: String, isStart: Boolean) {
        when (event) {
            "gaSession" -> {
                AdWebEventLogger(tracker.session3)
                    .logAd(GaSessionCategory.CATEGORY, tracker.session3.awemeRawAd)
            }

            "adobeSession" -> {
                AdWebEventLogger(tracker.session3)
                    .logAd(AdobeSessionCategory.CATEGORY, tracker.session3.awemeRawAd)
            }
        }
        if (isStart) {
            when (event) {
                "gaSession" -> {
                    AdWebEventLogger(tracker.session3)
                        .logAd(GaSessionEndCategory.CATEGORY, tracker.session3.awemeRawAd)
                }

                "adobeSession" -> {
                    AdWebEventLogger(tracker.session3)
                        .logAd(AdobeSessionEndCategory.CATEGORY, tracker.session3.awemeRawAd)
                }
            }
        }
    }

    override fun onVisibilityChanged(visibility: Long) {}

    override fun onLogsFlushed(visibility: Long?, i: Int, list: List<*>?) {
        AdWebEventLogger(tracker.session3)
            .logAd(VisitEventCategory.CATEGORY, tracker.session3.awemeRawAd)
    }

}
