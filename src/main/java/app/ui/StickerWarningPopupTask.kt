package app.ui

import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService
import com.ss.android.ugc.aweme.feed.model.AwemeBizExtKt
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import kotlin.jvm.internal.AwS32S0001000_22

/**
 * Popup task for the "location" placement. It is only shown for the aweme with [awemeId] when that
 * aweme is neither an ad nor a recommendation big-card fake aweme.
 */
@PopupPlacement("location")
class StickerWarningPopupTask(
    popupSceneContext: PopupContext3,
    private val withPopupLog: Boolean,
    private val onShow: (PopupStateMachine) -> Unit
) : ScenedPopupTask(popupSceneContext) {

    /**
     * Shared by every instance. It has to hold the current aweme before the popup manager calls
     * canShow.
     */
    companion object {
        /** Id of the aweme the popup is checked against. */
        @JvmField
        var awemeId: String = ""
    }

    private val priority = 210

    override fun getPriority(): Int = priority

    /** Hands the popup over to [onShow]. */
    override fun showWithSource(rd: PopupContext, ad: PopupStateMachine) {
        // The caller receives the state machine and is responsible for dismissing it.
        onShow(ad)
    }

    /**
     * Looks up the aweme through [IAwemeService] and rejects missing awemes, ads and recommendation
     * big-card fake awemes before delegating to [super.canShow].
     */
    override fun canShow(): Boolean {
        val aweme = ServiceManager.get().getService(IAwemeService::class.java).getAwemeById(awemeId)
        // A missing aweme or an ad is rejected before the base checks run.
        if (aweme == null || aweme.isAd()) return false
        if (AwemeBizExtKt.isRecBigCardFakeAweme(aweme)) return false
        return super.canShow()
    }

    override fun showPopupFailed(errorCode: Int, message: String) {
        // The latency report is sent only with withPopupLog set. The dispersion event below is
        // logged on every failure.
        if (withPopupLog) {
            LocationLatencyReporter.report(0, "main_framework_reject", errorCode.toString())
        }
        FeedGpsPopupScene.INSTANCE.logEvent("popup_fail_reason_dispersion", AwS32S0001000_22(errorCode, 1))
    }
}
