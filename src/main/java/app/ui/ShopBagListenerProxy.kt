/*
 * Forwards shop bag lifecycle and UI callbacks to one presenter, chosen once at construction from
 * the region service. ShopBagPrerenderTask is picked for the US; SeaLiveAbilityPresenter is picked
 * when the service reports isEnabled(true); DefaultShopBagList is used otherwise. Six callbacks
 * are forwarded: create, destroy, permission change, prepareToShow, click and icon loaded. The
 * other eight callbacks do nothing here.
 */
package app.ui

import android.os.Bundle
import com.bytedance.android.live.slot.IIconSlot
import com.ss.android.ugc.aweme.ecommercelive.common.infra.region.IEcommerceRegionService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import java.lang.ref.WeakReference

class ShopBagListenerProxy(
    roomId: Long,
    reportParams: ShopBagEventParams,
    fragmentRef: WeakReference<BagStepHost>,
) : ShopBagListener {

    /**
     * Declared nullable, but the init block always assigns one of the three presenters.
     */
    private var livePresenter: DefaultShopBagList?

    init {
        val regionService = pluggableSpi(IEcommerceRegionService::class.java)
        // Branch order matters: a service that is both US and enabled gets the prerender task.
        livePresenter = when {
            regionService != null && regionService.isUS() ->
                ShopBagPrerenderTask(roomId, reportParams, fragmentRef)
            // The service is looked up again here; if it is absent, the default presenter is used.
            pluggableSpi(IEcommerceRegionService::class.java)?.isEnabled(true) == true ->
                SeaLiveAbilityPresenter(roomId, reportParams, fragmentRef)
            else ->
                DefaultShopBagList(reportParams, fragmentRef)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        livePresenter?.onCreate(savedInstanceState)
    }

    override fun onAudiencePermissionChanged(permission: Boolean) {
        // Only stores the flag on the presenter; the presenter decides what to do with it.
        livePresenter?.audiencePermission = permission
    }

    /**
     * These lifecycle events are not passed on to the presenter.
     */
    override fun onStart() {}
    override fun onResume() {}
    override fun onStop() {}
    override fun onPause() {}

    override fun onDestroy() {
        livePresenter?.onDestroy()
    }

    override fun onDispose() {}

    override fun prepareToShow(params: Map<String, Any?>, callback: ShowCallback) {
        livePresenter?.prepareToShow(params, callback)
    }

    override fun onClick(eventType: Long, logStr: String, logArgs: Map<String, Any?>, origin: String) {
        livePresenter?.onClick(eventType, logStr, logArgs, origin)
    }

    /**
     * Product count, exposure and slot creation events are ignored by this proxy.
     */
    override fun onProductNumChange(num: Int) {}
    override fun onExposure(callbackStr: String) {}
    override fun onSlotCreated(viewModel: IIconSlot.SlotViewModel, slotParam: SlotContext) {}

    override fun onShopBagIconDrawableLoaded() {
        livePresenter?.onShopBagIconDrawableLoaded()
    }
}
