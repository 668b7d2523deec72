/*
 * Receives render and error callbacks for a Spark popup and forwards the outcome to the page's
 * lifecycle holder, with load info read from the presenter. A successful render is shown only when
 * the presenter is ready; a detailed error is shown regardless, with success false and the reason;
 * the plain error path only logs and tracks the failure.
 */
package app.ui

import com.ss.android.ugc.aweme.slash.component.popup.spark.SparkPopupModel

class SparkPopupCallback(
    private val presenter: SparkPopupPresenter,
    private val host: SlashPageHost,
    private val model: SparkPopupModel
) : KitLinkedNode() {

    override fun onRender(view: KitView) {
        SlashComponentRegistry.getInstance().log { "spark load success" }
        if (presenter.ready) {
            // startRealtime and endRealtime are the values the presenter recorded while setting up
            // the Spark context.
            host.getLifecycleHolder()?.show(
                view, true,
                "success",
                model,
                PopupLoadInfo(
                    channel = presenter.channel,
                    bundle = presenter.bundle,
                    isGeckoChannel = presenter.isGeckoChannel,
                    url = model.getUrl(),
                    startRealtime = presenter.startRealtime,
                    endRealtime = presenter.endRealtime
                )
            )
        }
    }

    override fun onLoadError(view: KitView?, message: String?) {
        SlashComponentRegistry.getInstance().log { "spark load error" }
        MonitorUtils.track(this.presenter) { it.onPopupError() }
    }

    override fun onLoadErrorDetail(
        view: KitView?,
        message: String?,
        reason: String?
    ) {
        // The plain error handling runs first, so a detailed error is logged and tracked before it
        // is shown.
        onLoadError(view, message)

        host.getLifecycleHolder()?.show(
            view,
            false,
            reason,
            model,
            PopupLoadInfo(
                channel = presenter.channel,
                bundle = presenter.bundle,
                isGeckoChannel = presenter.isGeckoChannel,
                url = model.getUrl(),
                startRealtime = presenter.startRealtime,
                endRealtime = presenter.endRealtime
            )
        )
    }
}
