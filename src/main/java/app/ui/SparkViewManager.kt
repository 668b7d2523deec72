/*
 * Creates a hybrid container view for a match effect URL and passes newer effect lists to the
 * shared presenter. prepareSparkView fills the presenter's monitor, opens the container once, and
 * attaches a draw listener that receives a draw flag, the view, this manager and the shared error
 * holder. The view stays in sparkView until a caller clears it. updateEffectInfos replaces the
 * presenter's effect infos only when the incoming list version is higher.
 */
package app.ui

import android.content.Context
import android.view.ViewTreeObserver
import com.bytedance.android.live.browser.IHybridContainerService
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleEffectInfos
import com.ss.android.ugc.tiktok.lite.R

class SparkViewManager(
    val url: String,
    val presenter: LiveMatchEffectFEPresenter
) {
    var sparkView: SparkView? = null
    fun updateEffectInfos(effectInfos: BattleEffectInfos?) {
        // With no stored infos the baseline is -1000, so version 0 is accepted. An equal version,
        // such as 5 against a stored 5, is rejected and only logged.
        if (effectInfos != null && effectInfos.effectListVersion > (presenter.effectInfos?.effectListVersion ?: -1000L)) {
            presenter.effectInfos = effectInfos
            presenter.updateEffectInfoToFE()
        } else {
            Logger26.warn("LiveMatchEffectFEPresenter", "updateEffectInfos return, isEffectStarted:${presenter.isEffectStarted} version:${effectInfos?.effectListVersion} this:${presenter}")
        }
    }

    fun prepareSparkView(
        effectId: Long,
        context: Context,
        triggerMode: String,
        isPreload: Boolean
    ) {
        // Makes preparation idempotent: repeat calls are ignored until sparkView is set back to
        // null.
        if (sparkView != null) {
            Logger26.warn("SparkViewManager", "prepareSparkView return for effectView is not null.")
            return
        }

        Logger26.debug("SparkViewManager", "prepareSparkView triggerMode:$triggerMode")
        presenter.sparkMonitor.apply {
            this.effectId = effectId.toString()
            this.isPreload = isPreload
            this.startTime = System.currentTimeMillis()
            this.triggerMode = triggerMode
            this.markPrepareStart()
            this.trackEvent("effect_view_create_start")
        }
        // This mutable holder is shared by the load-failure callback and the draw listener, and it
        // starts empty.
        val errorMessage = ValueBox<String>()
        errorMessage.element = ""
        sparkView = ServiceLocator12.getService(IHybridContainerService::class.java).openContainer(
            context, url, null, true
        ) { iContainer, iComponent ->
            Logger26.warn("SparkViewManager", "getHybridContainerService Component  onLoadFailed: ${errorMessage.element}")
        }
        sparkView?.let { view ->
            view.id = R.id.tux_menu_divider_around_header_depth_primary
            val isDraw = BooleanHolder()
            val drawListener = SparkDrawListener(isDraw, view, this@SparkViewManager, errorMessage)
            // Without a tree observer, no draw listener is added or registered, and the view stays
            // in sparkView unobserved.
            val onDrawListener = view.viewTreeObserver ?: return@let
            onDrawListener.addOnDrawListener(drawListener)
            val owner = onDrawListener
            val observer = drawListener
            val viewTreeObserver = owner
            ViewTreeObserverRegistry.registerObserver(viewTreeObserver, observer, ViewTreeObserver.OnDrawListener::class.java)
        }
    }
}
