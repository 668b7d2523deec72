/*
 * Handles one bridge call for subscription in-app purchases by dispatching on the numeric action.
 * Action 1 registers a session listener for the target user, 2 builds a PlanChangeResponse and
 * submits an order, 3 fetches the recover-subscription entrance, 5 triggers an in-app message for
 * a scene, and 4 runs a suspend handler on the main thread. Every branch except 5 reports back
 * through the bridge CompletionBlock, either directly or through callback objects that also hold
 * this method. The instance keeps subscribeType, logParams and an iapId-to-offerId map across
 * calls, and the companion holds product details shared by all instances.
 */
package app.ui

import com.bytedance.android.livesdk.comp.api.subscription.ISubscribeService
import com.bytedance.android.livesdk.subscribe.model.SubscriptionProductDetailWithTemplateInfo
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SubscriptionIapMethod : IapSubscriptionMethod() {
    val tag = "IapForSubscriptionV2Method"
    /**
     * Overwritten at the start of every handle call, so it always reflects the latest request; an
     * absent value becomes an empty string.
     */
    var subscribeType: String = ""
    /**
     * Actions 2 and 3 replace this with the request's track info converted by
     * ViewUtils.stringifyValues, or with an empty map when there is no track info.
     */
    var logParams: MutableMap<String, String> = mutableMapOf()
    /**
     * Filled by action 1; a missing iapId or offerId is stored as an empty string, and a repeated
     * iapId overwrites the earlier offer.
     */
    val offerIdsByIapId: HashMap<String, String> = HashMap()
    /**
     * Resolved only on first access and then cached, including a null result, which turns the
     * dependent safe calls into no-ops.
     */
    val tplPageHolder: Lazy<Any?> = lazy { SubscribeServiceLocator.templatePage() }
    val sessionHolder: Lazy<ISubscribeSession?> = lazy { SubscribeServiceLocator.session() }

    override fun handle(
        params: SubscriptionIapParams,
        callback: CompletionBlock<IapSubscriptionResult>,
        xBridgePlatformType: BridgeContext,
    ) {
        // Fetched once up front: action 1 prefers its owner's secUid, and actions 2 and 3 put its
        // id into event params.
        val room = DataChannelGlobal.LLILLJJLI.cd0(RoomKey::class.java) as Room?
        subscribeType = params.subscribeType ?: ""
        val action = params.action
        if (action != null && action.toInt() == 1) {
            // The room owner's secUid takes priority over params.toUid; with neither, the call
            // fails with code -1 before anything is stored.
            val toUid = room?.owner?.secUid ?: params.toUid ?: ""
            if (toUid.isEmpty()) {
                LiveSdkLogger.warn(tag, "JSB room is null")
                BridgeCallbacks.fail(callback, -1, "jsb to uid is null.")
                return
            }
            val iapId = params.iapId ?: ""
            val offerId = params.offerId ?: ""
            offerIdsByIapId[iapId] = offerId
            val resultCallback = SubscriptionResultCallback(this, callback)
            val context = IBridgeSdkContext?.getContext()
            val type = SubscriptionType.NORMAL_SUBSCRIPTION
            // Only an exact value of 1 enables the cache; null or any other number leaves it
            // false.
            val allowCache = params.allowCache != null && params.allowCache!!.toInt() == 1
            val scene = params.scene?.toInt() ?: 0
            val fromType = resolveSubType(params.fromId)
            val sessionInfo = SubscribeSessionParams(toUid, allowCache, scene, fromType, 0L, 0L, true, type, context = context, resultCallback = resultCallback)
            val sessionAdapter = sessionHolder.value
            // If the session adapter or its session is null, nothing is registered and the bridge
            // callback is not called here.
            sessionAdapter?.session?.setListener(sessionInfo)
            return
        }
        if (action != null && action.toInt() == 2) {
            // The click event is logged only when a template page is available; its type depends
            // on subscribeType being exactly "auto_sub".
            if (tplPageHolder.value != null) {
                val autoSub = subscribeType == "auto_sub"
                val clickEvent = LiveEventLog.create("livesdk_subscription_tpl_page_sub_click")
                clickEvent.addParam(SubscribeLogger.typeOf(autoSub), "type")
                clickEvent.addParam(System.currentTimeMillis(), "time_stamp_milli")
                clickEvent.send()
            }
            val trackPairs = HashMap<String, Any?>()
            logParams = params.trackInfo?.let { ViewUtils.stringifyValues(it).toMutableMap() } ?: mutableMapOf()
            val orderSourceValue = params.orderSource
            // A missing or non-numeric order_source falls back to 1; for example "3" gives 3 and
            // "abc" gives 1.
            val orderSourceInt = if (orderSourceValue != null) orderSourceValue.toIntOrNull() ?: 1 else 1
            trackPairs["order_source"] = orderSourceInt
            val packageId = params.packageId ?: ""
            // The literal string "null" is treated as absent and sent as an empty package_id.
            trackPairs["package_id"] = if (packageId != "null") packageId else ""
            trackPairs["extra_log_pb"] = params.extraLogPb?.let { GsonProtectorUtils.toJson(DefaultGsonProvider.gson, it) } ?: ""
            // The room is looked up again here, and room_id is added to the track pairs only when
            // the id is non-null.
            val roomId = (DataChannelGlobal.LLILLJJLI.cd0(RoomKey::class.java) as Room?)?.id
            if (roomId != null) {
                trackPairs["room_id"] = roomId
            }
            // show_entrance is used only when the track info holds a String under that key; any
            // other type gives an empty string.
            val entrance = params.trackInfo?.get("show_entrance") as? String ?: ""
            val eventParams = HashMap<String, Any?>()
            eventParams["type"] = SubscribeLogger.typeOf(subscribeType == "auto_sub")
            eventParams["order_id"] = ""
            eventParams["source"] = "normal_sub"
            eventParams["show_entrance"] = entrance
            eventParams["room_id"] = room?.id ?: ""
            val precheckUid = params.toUid ?: ""
            // The account precheck runs before any order. A mismatch blocks the order only when an
            // offer token is present. In that case a dialog is shown if a fragment manager is
            // found, and the call fails with -801 either way.
            val complaintReason = SubscriptionApi.getService(ISubscribeService::class.java).Fd()
                .precheckAccount(precheckUid, params.packageId ?: "", false)
            if (ViewUtils.notEmpty(params.offerToken) &&
                (complaintReason == ComplaintReason.INCORRECT_GP_ACCOUNT ||
                        complaintReason == ComplaintReason.INCORRECT_TIKTOK_OR_GP_ACCOUNT)
            ) {
                val fragmentManager = FragmentUtils.findFragmentManager(IBridgeSdkContext?.getContext(), false)
                if (fragmentManager != null) {
                    SubscriptionApi.getService(ISubscribeService::class.java).Fd()
                    AccountIncorrectDialog.show(fragmentManager, params.anchorName ?: "", complaintReason)
                }
                callback.onFailure(-801, "", XModelFactory.createModel(IapSubscriptionResult::class.java, null))
                return
            }
            // Flattens every cached product list into its non-null template infos. The info whose
            // iapId matches the request supplies the single offer label, and the whole list feeds
            // the batch labels. A null productDetailsByKey passes null to both calls.
            val templateInfos = productDetailsByKey?.values?.flatten()?.mapNotNull { it.templateInfo }
            val templateInfo = templateInfos?.firstOrNull { it.iapId == params.iapId }
            OfferDiscountHelper.applyOfferLabel(templateInfo?.offerInfo)
            OfferDiscountHelper.applyOfferLabels(templateInfos)
            // The helper's discount values are copied into logParams only after both apply calls
            // have processed the offers.
            logParams["auto_discount_1m"] = OfferDiscountHelper.discount1m
            logParams["auto_discount_package_quantity_1m"] = OfferDiscountHelper.discountPackage1m
            val activity = IBridgeSdkContext?.getActivity()
            val requestPackageId = if (packageId != "null") packageId else ""
            val needOpenOnboarding = params.needOpenOnboarding ?: false
            val autoSubscribe = subscribeType == "auto_sub"
            val toUid = params.toUid ?: ""
            // True only for the exact fromId "sub_change_price_email", which resolveSubType also
            // maps to "price_change".
            val priceChangeEmail = params.fromId == "sub_change_price_email"
            // This is the same map object, not a copy; a later handle call assigns a new map to
            // the field, so this request keeps its own.
            val logParamsSnapshot = logParams
            val subscribeType = subscribeType
            val fromType = resolveSubType(params.fromId)
            val iapId = params.iapId ?: ""
            val requestArgs = PlanChangeResponse(
                WeakReference(activity),
                requestPackageId,
                needOpenOnboarding,
                autoSubscribe,
                toUid,
                priceChangeEmail,
                subscribeType,
                iapId,
                fromType,
                logParamsSnapshot,
            )
            requestArgs.showEntrance = entrance
            // Optional numeric fields that are absent default to 0.
            requestArgs.contractIntent = params.createContractIntent?.toInt() ?: 0
            requestArgs.subCircle = params.subCircle?.toInt() ?: 0
            requestArgs.eventParams = eventParams
            requestArgs.productId = params.productId ?: ""
            requestArgs.skuName = params.skuName ?: ""
            // extraParams receives the order_source, package_id, extra_log_pb and room_id map,
            // while eventParams holds the type, source and entrance values.
            requestArgs.extraParams = trackPairs
            requestArgs.offerId = params.offerId ?: ""
            requestArgs.offerToken = params.offerToken ?: ""
            requestArgs.resultCallback = IapCallback(this, callback, packageId)
            val sessionAdapter = sessionHolder.value
            // A null session adapter or session means no order is submitted and the bridge
            // callback is not called here.
            sessionAdapter?.session?.submitOrder(requestArgs)
            return
        }
        if (action != null && action.toInt() == 3) {
            logParams = params.trackInfo?.let { ViewUtils.stringifyValues(it).toMutableMap() } ?: mutableMapOf()
            val trackPairs = HashMap<String, Any?>()
            trackPairs["type"] = SubscribeLogger.typeOf(subscribeType == "auto_sub")
            trackPairs["order_id"] = ""
            trackPairs["source"] = "recover_sub"
            val entrance = params.trackInfo?.get("show_entrance") as? String ?: ""
            trackPairs["show_entrance"] = entrance
            trackPairs["room_id"] = room?.id ?: ""
            val context = IBridgeSdkContext?.getActivity()
            val toUid = params.toUid ?: ""
            val scene = params.scene?.toInt() ?: 0
            // Recovery uses a fixed "recover_sub" source, no cache, UNKNOWN type and an empty
            // callback; the result returns through the IapCallbackSimple passed to fetchEntrance.
            val sessionInfo = SubscribeSessionParams(toUid, false, scene, "recover_sub", 0L, 0L, false, SubscriptionType.UNKNOWN, trackInfo = logParams, context = context, resultCallback = EmptySubscribeCallback())
            val iapSubscriptionCallback = IapCallbackSimple(this, callback)
            val sessionAdapter = sessionHolder.value
            sessionAdapter?.dataLoader?.fetchEntrance(sessionInfo, iapSubscriptionCallback)
            return
        }
        if (action != null && action.toInt() == 5) {
            val sceneValue = params.scene
            // A missing scene ends the call without invoking the callback.
            if (sceneValue == null) return
            val scene = sceneValue.toInt()
            // A scene number that matches no SubscribeSceneType also returns without any action.
            val sceneType = SubscribeSceneType.values().firstOrNull { it.value == scene }
            if (sceneType != null) {
                SubscriptionApi.getService(ISubscribeService::class.java).fh()
                val activity = IBridgeSdkContext?.getActivity()
                SubscribeSceneHelper.triggerInAppMessage(activity, sceneType)
                return
            }
            return
        }
        if (action != null && action.toInt() == 4) {
            // A new scope on the main dispatcher runs the suspend handler, passing this method and
            // the bridge callback.
            CoroutineScope(Dispatchers.Main).launch {
                SubscriptionIapSuspendHandler.handle(this@SubscriptionIapMethod, callback)
            }
        }
    }

    companion object {
        @JvmField
        var productDetailsByKey: Map<String, List<SubscriptionProductDetailWithTemplateInfo>>? = null

        @JvmStatic
        fun resolveSubType(value: String?): String {
            return when (value) {
                "sub_change_price_email" -> "price_change"
                "", "normal_sub" -> "normal_sub"
                else -> "unknown_jsb"
            }
        }
    }
}
