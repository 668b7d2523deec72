/*
 * Slot widget that feeds script-display messages from the live room into a ScriptCardView.
 * Messages are accepted only when their timestamp is newer than the card's last one. An enabled
 * message with a title and script shows the card, sets its text and wires its toggles, while a
 * disabled one hides it. prepareToShow collects room and anchor parameters for events and decides
 * whether the slot appears, and onDestroy logs the final stay time if the card is still on screen.
 */
package app.ui

import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.live.slot.AbsSlotWidget
import com.bytedance.android.livesdk.model.message.OECDisplayScriptInfoMessage
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.reflect.TypeToken
import com.google.gson.s
import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.common.data.OecInitData
import com.ss.ugc.live.sdk.message.data.IMessage
import kotlin.math.hypot

@Suppress("UNCHECKED_CAST")
class ScriptSlotWidget : AbsSlotWidget() {
    /**
     * onMessage ignores every message while this is null.
     */
    var scriptCard: ScriptCardView? = null
    var room: Room? = null
    val eventHelper = EventParamsHelper()

    override fun getSlotName(): String {
        return "ec_shop"
    }

    override fun getSlotLayer(): Any {
        return LabelViewSlot(this)
    }

    override fun needNewViewHolder(): Boolean {
        return true
    }

    override fun getSlotType(): Enum<*> {
        return SlotType.SLOT_LIVE_BROADCAST_SCRIPT
    }

    override fun getMessageType(): List<Int> {
        return LiveMessageCenter.getMessageTypes(3)
    }

    /**
     * Only logs; the card is not hidden and its listener is not notified.
     */
    override fun onDestroy() {
        scriptCard?.takeIf { it.visibility == View.VISIBLE }?.let {
            val eventParams = it.eventParamsMap
            eventParams["module_show_type"] = "expand"
            eventParams["stay_time"] = System.currentTimeMillis() - it.showStartTime
            eventParams["quit_type"] = "off_live"
            JsonEventParams.logEvent("tiktokec_module_staytime", eventParams)
        }
    }

    override fun onMessage(iMessage: IMessage) {
        val card = scriptCard ?: return
        val message = iMessage as? OECDisplayScriptInfoMessage ?: return
        // Equal timestamps count as old: with lastTimestamp 100, a message at 100 is dropped and
        // one at 101 is accepted.
        if (message.timestamp <= card.lastTimestamp) {
            EcLiveLogger.log("version is old")
            EcTracker.trackEvent(LiveShareStep.TIMESTAMP_EXPIRED, card.authorId, message.productId)
            return
        }

        card.lastTimestamp = message.timestamp

        // Built from the helper's parameters, then fixed page and module keys, then the message's
        // own map, which is added last and so can overwrite any earlier key.
        val eventParams =
            card.eventParamsHelper.toMap().apply {
                put("page_name", "live")
                put("module_name", "on_screen_script")
                put("product_id", message.productId)
                putAll(message.daInfoMap)
            }
        card.eventParamsMap = eventParams

        if (message.enabled) {
            // An enabled message without a script or title is dropped after the timestamp update,
            // so an older message can no longer replace it.
            if (message.script.isNullOrEmpty() || message.title.isNullOrEmpty()) {
                EcLiveLogger.log("content is empty, not process")
                EcTracker.trackEvent(
                    LiveShareStep.CONTENT_EMPTY,
                    card.authorId,
                    message.productId
                )
                return
            }

            card.show()
            card.visibilityListener.onVisibilityChanged(true)

            // Only the first show after creation or after hide starts the stay timer and emits the
            // show event; later messages while visible keep the running timer.
            if (card.isFirstShow) {
                card.isFirstShow = false
                card.showStartTime = System.currentTimeMillis()
                eventParams["module_show_type"] = "expand"
                EcTracker.trackModuleEvent(eventParams, true)
            }

            // 日志埋点
            EcTracker.trackEvent(LiveShareStep.SHOW, card.authorId, message.productId)

            card.titleView?.text = message.title
            // Handlers are set again on every enabled message and read card.eventParamsMap when
            // clicked, so they use the latest message's parameters.
            card.titleView?.throttledClick {
                card.toggleExpanded(card.eventParamsMap)
            }
            card.gradientView?.throttledClick {
                card.toggleExpanded(card.eventParamsMap)
            }
            card.contentView?.text = message.script
            // Returning true consumes every touch event on the content view, and only a down/up
            // pair closer than the touch slop counts as a tap. Example: a down at (10, 10) and an
            // up at (13, 14) are 5 px apart, which toggles when the slop is 8.
            card.contentView?.setOnTouchListener { _, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        card.touchDownX = event.x
                        card.touchDownY = event.y
                        if (card.touchSlop == 0) {
                            card.touchSlop = ViewConfiguration.get(card.context).scaledTouchSlop
                        }
                    }

                    MotionEvent.ACTION_UP -> {
                        val upX = event.x
                        val upY = event.y
                        // a tap without movement toggles the card
                        if (hypot(upX - card.touchDownX, upY - card.touchDownY) < card.touchSlop) {
                            card.toggleExpanded(card.eventParamsMap)
                        }
                    }
                }
                true
            }

            // For collapsable scripts the icon toggles the card and, when a lifecycle owner is
            // found, contentView follows expandedState.
            if (message.collapsable) {
                card.toggleIcon?.show()
                card.toggleIcon?.throttledClick {
                    card.toggleExpanded(card.eventParamsMap)
                }
                val lifecycleOwner: LifecycleOwner? = LifecycleOwnerUtil.findLifecycleOwner(card.context)
                lifecycleOwner?.let {
                    card.expandedState.observe(lifecycleOwner) { isExpanded ->
                        if (isExpanded) {
                            card.contentView?.show()
                        } else {
                            card.contentView?.gone()
                        }
                    }
                }
            } else {
                // Scripts that are not collapsable get no icon, but tapping the title, gradient or
                // content still toggles the card.
                card.toggleIcon?.gone()
            }

        } else {
            EcTracker.trackEvent(LiveShareStep.DISABLED, card.authorId, message.productId)
            // hide logs stay time only if the card is visible, then notifies the listener.
            card.hide(card.eventParamsMap)
        }
    }

    override fun prepareToShow(hashMap: Map<String, Any>, showCallback: ShowCallback) {
        room = hashMap["param_room"] as? Room
        // The slot is shown only when commercePermission equals 1 and the hidden flag is not true;
        // a missing flag counts as not hidden.
        val isLeftSlidingWindowShowOec = room?.commerceStruct?.commercePermission == 1
        val isHiddenEcWidget = hashMap["param_is_hidden_ec_widget"] as? Boolean
        val oecInitDataString = room?.commerceStruct?.oecInitDataString
        try {
            val gson = GsonProvider.getDefaultGson()
            val typeConfig = GsonTypeConfig.getConfig()
            val parsedData: Any? = GsonProtectorUtils.fromJson(
                gson,
                oecInitDataString,
                if (typeConfig != null && typeConfig.useClassType) {
                    OecInitData::class.java
                } else {
                    object : TypeToken<OecInitData>() {}.type
                }
            )
            val oecInitData = parsedData as? OecInitData
        } catch (e: s) {
        }
        val roomId = room?.idStr
        // A missing current user ID becomes an empty anchor_id.
        val anchorId = ServiceManager.get().getService<IUserService>(IUserService::class.java).currentUserID ?: ""
        eventHelper.putParam("live_status", "during_live", false)
        eventHelper.putParam("anchor_id", anchorId, false)
        eventHelper.putParam("EVENT_ORIGIN_FEATURE", "TEMAI", false)
        eventHelper.putParam("room_id", roomId, false)
        showCallback.show(isLeftSlidingWindowShowOec && isHiddenEcWidget != true)
    }
}
