/*
 * Handles taps on the gift-sub send button, debounced by 300 ms through its base class. A tap is
 * checked in order: a disabled button only explains the limit, a send in progress is ignored, and
 * unaccepted terms show a toast and may shake a view. Otherwise the buttons are locked and the
 * gift is sent either as one batch request or as a GiftSubRequest built from the selected package.
 * A send event is then logged.
 */
package app.ui

import android.animation.ObjectAnimator
import android.view.View
import com.bytedance.android.livesdk.comp.api.subscription.api.SubscribeApi
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.giftsubv2.view.assem.BottomActionAssem
import com.bytedance.android.livesdk.livesetting.subscription.LiveGiftSubTermsCheckboxSetting
import com.ss.android.ugc.tiktok.lite.R
import java.lang.ref.WeakReference
import org.json.JSONArray
import webcast.api.sub.SubGiftBatchSendRequest

class SendClickListener(val assem: BottomActionAssem) : DebouncedClickListener(300L) {

    override fun onSendClick(v: View?) {
        v ?: return

        // 仅在 sendButton 处于 disabled 状态时才做上限校验
        val sendButtonEnabled = assem.sendButton?.isEnabled ?: true
        if (!sendButtonEnabled) {
            val state = assem.viewModel.sendState
            // RANDOM is blocked when matching templates exist but none is displayable, and a null
            // list is not blocked. SPECIFIC is blocked when no count remains, and any other or
            // null category is blocked.
            val isDisabled = when {
                state?.category == SubGiftMode.RANDOM ->
                    assem.viewModel.matchingTemplates?.any { it.shouldDisplay } == false
                state?.category == SubGiftMode.SPECIFIC ->
                    assem.viewModel.sendState?.remainingCount == 0
                else -> true
            }
            if (isDisabled) {
                ToastUtils.show(R.string.xeb)
                assem.viewModel.tracker.also { t ->
                    LiveEventFactory.createEvent("livesdk_subscription_gift_sub_beyond_max_limited_quantity")
                        .apply(t::fillEntranceParams)
                        .send()
                }
            }
            // A disabled button never sends, whether or not the limit toast was shown.
            return
        }

        val subState = assem.subState

        if (subState?.sending == true) {
            return
        }

        // 未勾选条款时提示用户
        if (subState?.termsAccepted.isNotTrue()) {
            ToastUtils.showText(ResourceUtils4.getStringResource(R.string.o4a))
            // 检查是否需要播放抖动动画
            if (LiveGiftSubTermsCheckboxSetting.value == LiveGiftSubTermsCheckboxSetting.SHAKE) {
                // 8 dp is converted to pixels and truncated to whole pixels, e.g. 21.0 at a
                // density of 2.625.
                val offset = ResourceUtils4.dip2Px(8f).toInt().toFloat()
                // The keyframes swing the view left and right twice around its start over 200 ms,
                // and the animator is kept on the assem.
                assem.shakeAnimator = ObjectAnimator.ofFloat(
                    assem.shakeTarget, "translationX", 0f, -offset, offset, -offset, offset, 0f
                ).setDuration(200L)
                assem.shakeAnimator?.let { AnimatorUtils.start(it) }
            }
            // 无论是否抖动都直接返回,不发送请求
            return
        }

        // The sending flag and unclickable buttons are set before any request goes out, so repeat
        // taps stop at the sending guard.
        assem.subState?.sending = true
        assem.sendButton?.isLoading = true
        assem.secondaryButton?.isClickable = false
        assem.sendButton?.isClickable = false
        if (subState?.batchMode.isTrue) {
            // 批量模式：直接发送批量赠送请求
            val viewModel = assem.viewModel
            val onSuccess = BatchSendSuccessHandler(assem)
            val onFail = BatchSendFailHandler(assem)
            val request = SubGiftBatchSendRequest()
            val receiverIds = ArrayList<String>()
            // Receiver uids are sent as strings, and with no selection the list is empty. Missing
            // anchor or package ids become empty strings.
            viewModel.sendState?.selectedUsers?.keys?.let { uids ->
                receiverIds.addAll(uids.map { it.toString() })
            }
            request.receiverUidList = receiverIds
            request.secAnchorId = viewModel.sendState?.secAnchorId ?: ""
            request.packageId = viewModel.sendState?.selectedPackage?.id ?: ""
            // The batch call is wrapped for monitoring under the batch_send path, with the
            // response status code as its result. It is then scheduled and routed to the success
            // or fail handler.
            RequestMonitor.monitor(
                LiveApiClient.get().createApi(SubscribeApi::class.java).batchSendSubGift(request),
                MonitorScene.GENERAL,
                "SubGiftSendVM",
                "sub/gift/batch_send",
                NetworkEnv.current(),
                { response -> response.statusCode }
            ).compose(SchedulerTransformer())
                .subscribe(SuccessConsumer(onSuccess), ErrorConsumer(onFail))
        } else {
            val category = subState?.category
            val subInfo = when {
                category == SubGiftMode.RANDOM -> subState?.randomSubInfo
                else -> subState?.packageStore?.packageInfoMap
                    ?.get(subState?.selectedPackage?.id ?: "")
                    ?.let { countMap -> subState?.selectedUsers?.size?.toLong()?.let { countMap[it] } }
            }
            if (subInfo != null) {
                val selectedUser = when {
                    // Specific mode sends the selected uids as a JSON array string, and random
                    // mode sends an empty string.
                    category != SubGiftMode.RANDOM -> JSONArray(subState?.selectedUsers?.keys).toString()
                    else -> ""
                }
                val params = RequestParams().apply {
                    put("receiver_ids_str", selectedUser)
                    put("package_id", subState?.selectedPackage?.id ?: "")
                    put("extra_log_pb", subState?.extraLogPb)
                }.params
                if (MapUtils.isNotEmpty(params)) EventLogger.d(MapUtils.copyToMap(params))
                val request = GiftSubRequest(
                    context = WeakReference(assem.context.unwrapContext()),
                    subInfo = subInfo,
                    params = params,
                    callback = ContractResultHandler(assem)
                ).apply {
                    sendId = assem.viewModel.sendState?.secAnchorId ?: ""
                    sendStatus = assem.viewModel.sendState?.sendStatus ?: ""
                }
                assem.viewModel.sessionLazy.value.sendRequest(request)
            } else {
                // When no sub info matches, the cached selection is cleared and the selected count
                // is reset to -1.
                SubGiftSelectionCache.selectionMap.clear()
                SubGiftSelectionCache.selectionList.clear()
                assem.setSelectedCount(-1, false)
            }
        }
        // The send event is logged on every path past the guards, including the batch path and the
        // no-match reset.
        assem.viewModel.tracker.also { t ->
            val isRandomGiftMode = t.state?.category == SubGiftMode.RANDOM
            val sendNum =
                if (isRandomGiftMode) t.state?.randomSubInfo?.quota else t.state?.selectedUsers?.size
            val picTime = t.state?.lastSelectTime ?: 0L
            val selectedCount = t.state?.selectedUsers?.size ?: 0
            val subQuota = t.state?.selectedPackage?.subQuota ?: 0
            LiveEventFactory.createEvent("livesdk_subscription_gift_sub_detail_page_send")
                .apply(t::fillEntranceParams)
                .apply(t::fillQuotaParams)
                .apply(t::fillUserParams)
                .apply {
                    putValue(sendNum, "send_quantity")
                    putValue(if (isRandomGiftMode) "random" else "specific", "send_object")
                    putValue(if (t.state?.termsAccepted.isTrue) 1 else 0, "is_check_term")
                    // Used quota is the smaller of the package quota and the selected users, e.g.
                    // quota 5 with 3 users logs 3.
                    putIntValue(
                        if (subQuota < selectedCount) subQuota else selectedCount,
                        "used_sub_quota",
                        QuotaLogCallback(t)
                    )
                    putValue(
                        if (t.state?.initialMode == SubGiftMode.SPECIFIC) "specific" else "random",
                        "init_send_object"
                    )
                    putValue(t.state?.predictedSendObject, "predicted_send_object")
                    putValue(t.state?.cepRule1Matched, "cep_rule_1_matched")
                    putValue(t.state?.cepRule2Matched, "cep_rule_2_matched")
                    putValue(t.state?.cepRule3Matched, "cep_rule_3_matched")
                    putValue(t.state?.cepRule4Matched, "cep_rule_4_matched")
                    // The duration is the milliseconds since the last user selection, or 0 when no
                    // selection time was recorded.
                    putFloat(
                        if (picTime != 0L) (System.currentTimeMillis() - picTime).toFloat() else 0f,
                        "select_user_duration"
                    )
                }
                .send()
            isLastSendRandomMode.value = isRandomGiftMode
            // The reset makes the next send measure from a new selection.
            t.state?.lastSelectTime = 0
        }
    }
}
