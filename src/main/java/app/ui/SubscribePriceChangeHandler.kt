/*
 * Handles a route to the subscription price-change notification, which canHandle recognises by its
 * exact path. handle reads the anchor, prices, dates, plan and order ids from the URI query and
 * builds a price-change confirm request. It then fills a subscribe URL builder with room, anchor
 * and logging parameters and assembles the notification data, whose agree and not-now actions
 * capture those values. Finally it prepares the subscribe service, creates the dialog and logs a
 * sheet-show event. The agree action gets the dialogRef box before the dialog exists, and the box
 * is filled only once the dialog has been created.
 */
package app.ui

import android.content.Context
import android.net.Uri
import com.bytedance.android.livesdk.comp.api.subscription.ISubscribeService
import com.bytedance.android.livesdk.comp.api.subscription.status.ISubscriptionStatusService
import com.bytedance.android.livesdk.livesetting.watchlive.LiveSubscribeLynxUrl
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter as getQueryParameter
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import java.net.URLDecoder
import webcast.api.sub.SubPriceChangeConfirmRequest

/**
 * SubscribePriceChangeHandler
 * 
 * 订阅价格变更处理器，处理订阅价格变化的通知。
 * 
 * 功能：
 * - 解析价格变更参数
 * - 显示价格变更弹窗
 * - 上报弹窗曝光事件
 */
class SubscribePriceChangeHandler : BaseRouteHandler2() {

    /**
     * 订阅状态服务
     */
    val subscriptionStatusService: ISubscriptionStatusService by lazy(SubStatusProviderB())

    /**
     * 处理路由
     * @param context 应用上下文
     * @param routeRequest 路由请求
     * @param extras 额外参数
     * @return true 表示已处理
     */
    override fun handle(
        context: Context,
        routeRequest: RouteRequest,
        extras: Map<String, String>?
    ): Boolean { 
        // The base handler runs first, and its return value is ignored. The outcome is decided
        // only by the code below.
        super.handle(context, routeRequest, extras)
        
        // A request without a URI returns false, so the route counts as not handled and nothing is
        // shown.
        val uri = routeRequest.uri ?: return false
        val secAnchorId = getQueryParameter(uri, "sec_anchor_id") ?: ""
        val roomIdStr = getQueryParameter(uri, "room_id")
        val showEntranceStr = getQueryParameter(uri, "show_entrance") ?: ""
        // Only the exact value "1" counts as a first entrance. A missing parameter or any other
        // value gives false.
        val isFirstEntrance = getQueryParameter(uri, "is_first_entrance") == "1"
        val subscribeState = getQueryParameter(uri, "subscribe_state")
        val profileUri = getQueryParameter(uri, "profile_uri")?.let { 
            // Four values (profile_uri, nickname, new_price and old_price) are passed through
            // URLDecoder with UTF-8 after being read. This turns "%2E" into "." and "+" into a
            // space, so "4%2E99" becomes "4.99".
            URLDecoder.decode(it, "UTF-8") 
        } ?: ""
        val nickname = getQueryParameter(uri, "nickname")?.let { 
            URLDecoder.decode(it, "UTF-8") 
        } ?: ""
        val plan = getQueryParameter(uri, "plan") ?: ""
        val newPlanPrice = getQueryParameter(uri, "new_price")?.let { 
            URLDecoder.decode(it, "UTF-8") 
        } ?: ""
        val oldPlanPrice = getQueryParameter(uri, "old_price")?.let { 
            URLDecoder.decode(it, "UTF-8") 
        } ?: ""
        val renewalDate = getQueryParameter(uri, "expire_date") ?: ""
        val nextRenewCountdown = getQueryParameter(uri, "no_confirm_cancel_contract_date") ?: ""
        val orderId = getQueryParameter(uri, "order_id") ?: ""
        val contractId = getQueryParameter(uri, "contract_id") ?: ""
        val fromId = getQueryParameter(uri, "from_id") ?: ""
        
        // The month falls back to 0 both when the parameter is missing and when parsing throws.
        // For example, "12" gives 12 and "abc" gives 0.
        val subscribeMonth = try {
            getQueryParameter(uri, "subscribe_month")?.let { 
                CastIntegerProtector.parseInt(it) 
            } ?: 0
        } catch (e: Exception) {
            0
        }
        
        val logParam = getQueryParameter(uri, "log_param") ?: ""
        val extraLogPb = getQueryParameter(uri, "extra_log_pb") ?: ""
        
        // 构建价格变更确认请求
        val request = SubPriceChangeConfirmRequest().apply {
            // source is always set to 1. The anchor, first-entrance flag, order and contract ids
            // come straight from the query.
            this.secAnchorId = secAnchorId
            this.isFirstEntrance = isFirstEntrance
            this.source = 1
            this.orderId = orderId
            this.contractId = contractId
        }
        
        // 构建订阅URL
        val urlBuilder = UrlBuilder3(LiveSubscribeLynxUrl.getValue().user_subscribe_template)
        // The current room is read from the global data channel under the RoomSetting key and cast
        // to Room. It may be null, and every use below handles that case.
        val roomSetting = DataChannelGlobal.instance.queryValue(RoomSetting::class.java) as Room?
        
        urlBuilder.appendParam("from_id", fromId)
        // room_id is taken in this order: the query value, then the current room's id, then "0"
        // when neither exists.
        urlBuilder.appendParam("room_id", roomIdStr ?: if (roomSetting != null) {
            roomSetting.id.toString()
        } else {
            "0"
        })
        // appendLongParam and appendIntParam take the value first and the key second, unlike
        // appendParam. The anchor id is 0 when there is no room.
        urlBuilder.appendLongParam(
            if (roomSetting != null) roomSetting.ownerUserId else 0L,
            "log_anchor_id"
        )
        urlBuilder.appendParam(
            "subscribe_state",
            subscribeState ?: subscriptionStatusService.getSubscriptionInfo(roomSetting).subscribeState
        )
        // The same secAnchorId value is written under both anchor_id and sec_anchor_id.
        urlBuilder.appendParam("anchor_id", secAnchorId)
        urlBuilder.appendParam("sec_anchor_id", secAnchorId)
        urlBuilder.appendParam("need_high_state_page", "false")
        urlBuilder.appendParam("privilege_show_type", "vertical")
        urlBuilder.appendParam("privilege_page", "main_page")
        urlBuilder.appendIntParam(1, "use_spark")
        urlBuilder.appendIntParam(1, "user_present")
        urlBuilder.appendIntParam(1, "is_native")
        urlBuilder.appendParam("request_id", EnterParams4.requestId())
        urlBuilder.appendParam("video_id", EnterParams4.videoId())
        urlBuilder.appendParam("show_entrance", showEntranceStr)
        urlBuilder.appendParam("from_sub_enter", "price_change")
        urlBuilder.appendParam("previous_page", "price_change")
        urlBuilder.appendParam("extra_log_pb", extraLogPb)
        
        // This empty box is handed to the agree action before the dialog exists. It is filled when
        // createPriceChangeDialog returns, so the action can reach the dialog only after that
        // point.
        val dialogRef = ValueBox<Any?>()
        
        // 构建价格变更通知数据
        val notificationData = PriceChangeNotificationData(
            isAutoSubscribe = false,
            headUrlStr = profileUri,
            name = nickname,
            showFollowEntrance = plan,
            newPlanPrice = newPlanPrice,
            oldPlanPrice = oldPlanPrice,
            renewalDate = renewalDate,
            nextRenewCountdown = nextRenewCountdown,
            titleBtnClickDelegate = PriceSheetAgreeAction(
                showEntranceStr,
                oldPlanPrice,
                newPlanPrice,
                subscribeMonth,
                renewalDate,
                uri,
                context,
                secAnchorId,
                fromId,
                subscribeState,
                roomIdStr,
                roomSetting,
                logParam,
                extraLogPb,
                nickname,
                this,
                dialogRef
            ),
            contentBtnClickDelegate = PriceSheetNotNowAction(
                showEntranceStr,
                oldPlanPrice,
                newPlanPrice,
                subscribeMonth,
                renewalDate
            ),
            autoSubscribe = 1
        )
        
        // The subscribe service is prepared before the dialog is created.
        val subscribeService = ServiceLocator26.getService<ISubscribeService>(ISubscribeService::class.java)
        subscribeService.prepare()
        
        // 创建价格变更对话框
        dialogRef.element = SubscribeUtils2.createPriceChangeDialog(
            context,
            notificationData,
            request,
            showEntranceStr
        )
        
        // 上报事件
        val eventLog = LiveEventFactory.createEvent("livesdk_subscription_change_price_sheet_show")
        // putValue takes the value first and the key second. The fixed show_type and
        // subscribe_type values sit alongside the prices, month and renewal date parsed above.
        eventLog.setChannelGlobals()
        eventLog.putValue(showEntranceStr, "show_entrance")
        eventLog.putValue("notify_and_consent", "show_type")
        eventLog.putValue(notificationData.oldPlanPrice, "old_price")
        eventLog.putValue(notificationData.newPlanPrice, "new_price")
        eventLog.putValue(subscribeMonth, "subscribe_month")
        eventLog.putValue("auto_sub", "subscribe_type")
        eventLog.putValue(renewalDate, "renewal_time")
        eventLog.eventLogger()
        
        // Once a URI is present, handle always reports the route as handled after the dialog is
        // created and the event is logged.
        return true
    }

    /**
     * 获取参数规格列表
     * @return 参数规格列表
     */
    override fun getParamSpecs(): List<SchemaParam> {
        // sec_anchor_id is declared COMPULSORY and seven other parameters are declared IMPORTANT.
        // Values that handle also reads, such as room_id, plan, order_id and contract_id, are not
        // listed.
        return ListUtils16.asList(
            SchemaParam("sec_anchor_id", ParamRequirement.COMPULSORY),
            SchemaParam("profile_uri", ParamRequirement.IMPORTANT),
            SchemaParam("nickname", ParamRequirement.IMPORTANT),
            SchemaParam("old_price", ParamRequirement.IMPORTANT),
            SchemaParam("new_price", ParamRequirement.IMPORTANT),
            SchemaParam("expire_date", ParamRequirement.IMPORTANT),
            SchemaParam("no_confirm_cancel_contract_date", ParamRequirement.IMPORTANT),
            SchemaParam("subscribe_month", ParamRequirement.IMPORTANT)
        )
    }

    /**
     * 判断是否能处理该URI
     * @param uri 要处理的URI
     * @return true 表示能处理
     */
    override fun canHandle(uri: Uri): Boolean {
        // Only the URI path is compared, and it must match exactly. Scheme, host and query play no
        // part.
        return uri.path == "/pgc_sub_unique_sku_notification"
    }
}
