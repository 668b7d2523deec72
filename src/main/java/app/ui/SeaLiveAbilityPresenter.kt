/*
 * Adds live-room abilities to the shop bag presenter. prepareToShow takes an
 * ISeaLiveContextAbility from the preview controller's scope and registers this presenter on its
 * event center, and onDestroy unregisters it. That ability is the state the other methods share:
 * until it is set, reportEvent does nothing and requestLivePin returns a failure pair.
 * requestLivePin turns the pin handler's callback into a suspend call, while
 * onShopBagIconDrawableLoaded starts a cache job only when a click-driven tracking chain carries a
 * cache key.
 */
package app.ui

import android.content.Context
import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.live.scope.LiveFragmentScope
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.ecommercelive.common.biz.sea.ability.ISeaLiveContextAbility
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.live.ILiveOuterService
import java.lang.ref.WeakReference
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject

class SeaLiveAbilityPresenter(slotWidgetId: Long, paramStore: ParamStore, widgetRef: WeakReference<ECAudienceShopBagIconWidget>) : ShopBagPresenter(paramStore, widgetRef), SeaLiveAbilityListener {
    /**
     * Replaced on each prepareToShow that gets past the Lynx check, and becomes null if the scope
     * gives no ability.
     */
    var contextAbility: ISeaLiveContextAbility? = null


    override fun buildUrl(rawUrl: String, addCommonQuery: Boolean): String {
        // The flag goes after any existing query parameters; addCommonQuery is not read in either
        // branch.
        if (!shouldUseClientRequest()) {
            return rawUrl
        }
        val builder = UriProtector.parse(rawUrl).buildUpon()
        builder.appendQueryParameter("use_client_request", "1")
        return builder.build().toString()
    }

    override fun reportEvent(roomId: String, eventName: String?, label: String?, params: Map<String, Any>?) {
        val listener = contextAbility ?: return
        var finalRoomId = roomId
        // An empty room id falls back to room_id from the ability's room info, and a non-String
        // value there leaves it empty.
        if (finalRoomId.isEmpty()) {
            val param = listener.roomInfo.readParam("room_id", BridgeMethodInfo.NATIVE, MapUtils.emptyMap())
            finalRoomId = if (param is String) param else ""
        }
        val eventParams = params ?: MapUtils.emptyMap<String, Any>()
        EventDispatcher.shouldRegister(SeaLiveEvent(finalRoomId, eventName, label, eventParams))
    }

    override suspend fun requestLivePin(): Any? {
        // A missing ability gives a Pair result, while the failures below resume the continuation
        // with exceptions instead.
        val ability = contextAbility ?: return Pair(false, "ability is null")
        return suspendCancellableCoroutine { continuation ->
            val roomId = ability.roomInfo.readParam("room_id", BridgeMethodInfo.NATIVE, MapUtils.emptyMap()) as? String ?: ""
            val authorId = ability.roomInfo.readParam("author_id", BridgeMethodInfo.NATIVE, MapUtils.emptyMap()) as? String ?: ""
            // Only the exact string "0" sets notFollowing, so a missing or non-String status
            // leaves it false.
            val notFollowing = (ability.roomInfo.readParam("follow_status", BridgeMethodInfo.NATIVE, MapUtils.emptyMap()) as? String) == "0"
            val context = ability.hostFragment?.context
            val pinHandler = pluggableSpi(ILiveOuterService::class.java)?.getLivePinHandler()
            if (context == null) {
                continuation.resumeWith(Result.failure(Exception("context is null")))
            } else if (pinHandler == null) {
                continuation.resumeWith(Result.failure(Exception("service is null")))
            } else {
                // shared with the callback so the continuation is resumed only once
                val resumed = ResumeFlag()
                try {
                    val requestParams = JSONObject()
                    requestParams.put("room_id", roomId)
                    requestParams.put("user_id", authorId)
                    requestParams.put("from_label", "live_pin")
                    pinHandler.handle(context, requestParams, LivePinCallback(resumed, notFollowing, continuation, authorId))
                } catch (e: Exception) {
                    // The shared flag is checked and set before resuming, because a cancellable
                    // continuation can be resumed only once.
                    if (!resumed.element) {
                        resumed.element = true
                        continuation.resumeWith(Result.failure(e))
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the register call in prepareToShow, and does nothing when no ability was set.
        contextAbility?.eventCenter?.service?.unregister(SeaLiveAbilityListener::class.java, this)
    }

    override fun onShopBagIconDrawableLoaded() {
        super.onShopBagIconDrawableLoaded()
        // Each guard below returns early: flag off, widget gone, action type not click, fewer than
        // two chain items, empty cache key, or no room.
        if (!(SeaLiveFlags.enabledFlag.value as Boolean)) return
        val context = widgetRef.get()?.context ?: return
        if (params?.getParam("action_type") != "click") {
            return
        }
        val rootSpan = BtmNode()
        rootSpan.bizKey = ""
        rootSpan.extra = BagParamsMerger.merge(context)
        // The cache key is read from the chain's second item, which is why at least two items are
        // required.
        val chain = BtmSDK.getBcmChainByBtmModel(rootSpan, 20, false)
        if (chain.chainItems.size < 2) return
        val nearestSpan = ListProtector.get(chain.chainItems, 1)
        val cacheKey = nearestSpan.extra?.params?.optString("qcpx_cache_key")
        val roomId = room?.id
        if (!TextChecks.isNotEmpty(cacheKey) || roomId == null) return
        // The job runs on the default pool inside coroutineScope and gets the key, room id, this
        // presenter and the context.
        CoroutineLauncher.lifeCycleBoundLaunch(coroutineScope, DispatcherHolder.defaultPool, block = QcpxCacheSuspend(cacheKey, roomId, this, context))
    }

    override fun prepareToShow(data: Map<String, Any>, callback: ShowCallback) {
        super.prepareToShow(data, callback)
        // When Lynx is off, contextAbility keeps whatever value it had before.
        if (!SeaLiveLynxFlag.isLynxEnabled()) return
        val obj = data["param_sea_live_di_provider"] as? EcPreviewController
        val ecInfo = obj?.ecInfo
        // If the data entry is not an EcPreviewController, or ecInfo, the scope or the ability is
        // missing, contextAbility ends up null and no registration happens.
        val abilityContainer = ecInfo?.let {
            ScopeChecker.resolveScope(it, LiveFragmentScope::class.java)
        }
        val ability = abilityContainer?.getAbility(ISeaLiveContextAbility::class.java)
        contextAbility = ability as? ISeaLiveContextAbility
        val listener2 = contextAbility ?: return
        // Registered under the listener interface so the event center can call back into this
        // presenter until onDestroy removes it.
        listener2.eventCenter?.service?.register(SeaLiveAbilityListener::class.java, this)
    }
}
