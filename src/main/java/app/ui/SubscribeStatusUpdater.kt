/*
 * Applies subscription state changes to a User's subscribe info, fetches subscription user info
 * from the server, and registers listeners for subscribe, resubscribe and plan-change events.
 * updateStatus sends a gift-subscription acceptance that carries subscribe data to an event plus a
 * pending-key record; every other case goes to applyUpdate. applyUpdate compares the old and new
 * state before it changes the User. observeStatus pairs each event class with its matching
 * callback class.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.room.PlanChangeSuccessEvent
import com.bytedance.android.live.room.ResubscribeSuccessEvent
import com.bytedance.android.live.room.SubscribeSuccessEvent
import com.bytedance.android.livesdk.comp.api.subscription.ISubscribeService
import com.bytedance.android.livesdk.comp.api.subscription.api.SubscribeApi
import com.bytedance.android.livesdk.comp.api.subscription.api.SubscribeUserInfoResponse
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal

object SubscribeStatusUpdater : SubscribeStatusProvider {
    override fun reset() {
    }

    override fun updateStatus(
        userModel: User?,
        oldState: SubscriptionState?,
        newState: SubscriptionState,
        trigger: Trigger,
        flush: String
    ): SubscribeUpdateResult {
        // The GIFT_SUB_ACCEPTED branch skips applyUpdate only when newState is
        // SubscribedNotExpired and carries subscribeSuccessData; any other state, or one without
        // that data, takes the same update path as the success triggers.
        return when (trigger) {
            EventType.GIFT_SUB_ACCEPTED -> {
                when (newState) {
                    is SubscribedNotExpired -> {
                        val data = newState.subscribeSuccessData
                        if (data != null) {
                            // A gift subscription is handled as a regular subscribe success; the result arrives later
                            DataChannelGlobal.LLILLJJLI.dG2(SubscribeSuccessEvent::class.java, data)
                            // The secUid is recorded as pending before PENDING is returned; toSet
                            // gives the store a separate copy rather than the mutable pendingKeys
                            // collection.
                            SubscriptionRegistry.pendingKeys.add(data.secUid)
                            SubscriptionRegistry.pendingKeysStore.setValue(SubscriptionRegistry.pendingKeys.toSet())
                            SubscribeUpdateResult.PENDING
                        } else {
                            applyUpdate(userModel, oldState, newState, trigger, flush)
                        }
                    }

                    else -> applyUpdate(userModel, oldState, newState, trigger, flush)
                }
            }

            TriggerSuccess.RESUBSCRIBE_SUCCESS,
            TriggerSuccess.PLAN_CHANGE_SUCCESS,
            TriggerSuccess.SUBSCRIBE_SUCCESS ->
                applyUpdate(
                    userModel = userModel,
                    oldState = oldState,
                    newState = newState,
                    trigger = trigger,
                    flush = flush,
                )
        }
    }

    /**
     * Returns NOT_UPDATING when the states are equal, FAILED when oldState is null, and otherwise
     * changes subscribeInfo in place and returns UPDATED; a null userModel still returns UPDATED,
     * because the null-safe calls just skip the field writes.
     */
    private fun applyUpdate(
        userModel: User?,
        oldState: SubscriptionState?,
        newState: SubscriptionState,
        trigger: Trigger,
        flush: String,
    ): SubscribeUpdateResult {
        // Joins the pieces with no separator, so each piece carries its own spacing;
        // userModel?.secUid.toString() turns a missing user into the text null.
        val info: (List<String>) -> Unit = { msg ->
            message.info("SubscribeStatusUpdater") {
                msg.joinToString("")
            }
        }

        // With a null oldState the safe call gives null, which is not true, so control falls
        // through to the FAILED branch.
        if (oldState?.equals(newState) == true) {
            info(
                listOf("Not updating Anchor ", userModel?.secUid.toString(), " to ", newState.stateName, " by ", trigger.toString(), ", as it is already in this status.")
            )
            return SubscribeUpdateResult.NOT_UPDATING
        }

        if (oldState == null) {
            info(
                listOf("Failed to update Anchor ", userModel?.secUid.toString(), " to ", newState.stateName, " by ", trigger.toString(), ".")
            )
            return SubscribeUpdateResult.FAILED
        }
        info(
            listOf("Updated Anchor ", userModel?.secUid.toString(), " to ", newState.stateName, " by ", trigger.toString(), ".")
        )

        // The three data fields are applied in the order subscribe, resubscribe, plan change, so
        // when several are set, the last one decides status.
        when (newState) {
            GracePeriodState -> {
                userModel?.subscribeInfo?.isSubscribed = false
                userModel?.subscribeInfo?.isInGracePeriod = true
            }
            NotSubscribedState -> {
                userModel?.subscribeInfo?.isSubscribed = false
                userModel?.subscribeInfo?.isInGracePeriod = false
            }
            is SubscribedNotExpired -> {
                newState.subscribeSuccessData?.also { subscribeSuccessData ->
                    userModel?.subscribeInfo?.apply {
                        packageId = subscribeSuccessData.subscribePackageId
                        subscribeBadge = subscribeSuccessData.subscribeBadge
                        // An auto-renewing subscription gives status 2 and any other gives 1; for
                        // example, isAutoRenewSub false gives 1.
                        status = if (subscribeSuccessData.isAutoRenewSub) 2 else 1
                    }
                    userModel?.setSubscribeStatus(true)

                    // The service call and the public-screen refresh run only on the
                    // subscribe-success path, never for resubscribe or plan change.
                    ServiceUtil.getService(ISubscribeService::class.java).S9()
                    PublicScreenHelper.refreshPublicScreen()
                }

                // Resubscribe only forces status to 2; packageId, the badge and setSubscribeStatus
                // are left as they were.
                if (newState.resubscribeSuccessData != null) {
                    userModel?.subscribeInfo?.status = 2
                }

                newState.planChangeSuccessData?.also { planChangeSuccessData ->
                    userModel?.subscribeInfo?.apply {
                        packageId = planChangeSuccessData.subscribePackageId
                        subscribeBadge = planChangeSuccessData.subscribeBadge
                        // This is the same mapping written negated: a PlanChangeSuccessData built
                        // with the default isAutoRenewSub true gives status 2.
                        status = if (!planChangeSuccessData.isAutoRenewSub) 1 else 2
                    }
                    userModel?.setSubscribeStatus(true)
                }
            }
        }

        return SubscribeUpdateResult.UPDATED
    }

    /**
     * Builds the getUserInfo call from the request's four fields and runs it through
     * RequestExecutor with the path string sub/user/info and an empty map supplier; results go to
     * SubscribeUserInfoConsumer wrapping callback, and errors go to SubscribeErrorHandler.
     */
    override fun fetchSubscribeUserInfo(
        request: AnchorSubscribeInfoRequest,
        flush: String,
        callback: (SubscribeUserInfoResponse?) -> Unit
    ) {
        RequestExecutor.request(
            LiveApiClient.get().createService(SubscribeApi::class.java).getUserInfo(request.secAnchorId, request.roomId, request.anchorId, request.requestSource),
            RequestType.GENERAL,
            flush,
            "sub/user/info",
            RequestConfig.get(),
            { emptyMap<String, String>() }
        )
            .compose(IoMainSchedulerTransformer())
            .subscribe(SubscribeUserInfoConsumer(callback), SubscribeErrorHandler.INSTANCE)
    }

    override fun observeStatus(
        secUid: String?,
        scope: Any,
        lifecycleOwner: LifecycleOwner,
        callback: (SubscriptionState, Trigger) -> Unit,
    ) {
        // A null secUid turns on matchAll in all three callbacks, so events for any anchor reach
        // callback; a non-null secUid passes only exact matches.
        val isListenAllEvent = secUid == null
        DataChannelGlobal.LLILLJJLI.XF2(
            scope,
            lifecycleOwner,
            SubscribeSuccessEvent::class.java,
            SubscribeSuccessCallback(secUid, callback, isListenAllEvent)
        )
        DataChannelGlobal.LLILLJJLI.XF2(
            scope,
            lifecycleOwner,
            ResubscribeSuccessEvent::class.java,
            ResubscribeSuccessCallback(secUid, callback, isListenAllEvent)
        )
        DataChannelGlobal.LLILLJJLI.XF2(
            scope,
            lifecycleOwner,
            PlanChangeSuccessEvent::class.java,
            PlanChangeSuccessCallback(secUid, callback, isListenAllEvent)
        )
    }
}
