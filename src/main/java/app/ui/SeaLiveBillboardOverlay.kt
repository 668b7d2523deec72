/*
 * A FrameLayout that hosts one rendered billboard card in an inflated container. It also shows an
 * empty placeholder depending on the room scene and keeps parents from stealing touches that start
 * on the billboard. showBillboard either renders a fresh template or updates the existing card
 * through viewTracker, always on the main thread, and reports on-screen or failure events. Work is
 * launched in a SupervisorJob scope on IO. The scope is cancelled on detach, where the card is
 * also destroyed and cleared, and it is recreated on the next attach.
 */
package app.ui

import android.content.Context
import android.graphics.Rect
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.ss.android.ugc.aweme.ecommercelive.common.biz.sea.ability.ISeaLiveContextAbility
import com.ss.android.ugc.aweme.ecommercelive.common.biz.sea.billboard.model.SeaLiveBillboard
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * @Description: billboard展示组件。
 */

class SeaLiveBillboardOverlay(context: Context) : FrameLayout(context) {

    /**
     * Both are looked up in init after inflation and stay null if the layout lacks those ids.
     */
    private val containerView: ViewGroup?
    private val emptyView: View?

    //此处记录当前显示的billboard数据。
    var showTime: Long = 0
    var currentBillboards: List<SeaLiveBillboard>? = null
    var currentDaInfo: Map<String, Any>? = null

    private var loaded = false
    private var viewTracker: SeaLynxCard? = null
    /**
     * True from an ACTION_DOWN inside the container until the next ACTION_UP or ACTION_CANCEL.
     */
    private var isHandledByMove = false
    private var contextAbility: ISeaLiveContextAbility? = null
    /**
     * SupervisorJob keeps one failed child from cancelling the others. UI work is switched to
     * Dispatchers.Main per launch.
     */
    private var scope: CoroutineScope =
        CoroutineScope(SupervisorJob() + Dispatchers.IO)

    init {
        val themedContext = ContextThemeWrapper(context, R.style.aax)
        // The inflater is cloned with the themed context so the inflated views pick up that theme.
        LayoutInflater.from(context).cloneInContext(themedContext).inflate(R.layout.bxp, this)
        containerView = findViewById(R.id.bq6)
        emptyView = findViewById(R.id.bqb)
        this.id = R.id.bq7
    }

    fun addChildView(view: View?) {
        // Adds the view only when it is non-null and its parent is not already containerView. If
        // containerView is null, the check passes but the safe call below does nothing.
        if (view != null && containerView?.takeIf { view.parent == it } == null) {
            containerView?.addView(
                view,
                LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            )
        }
    }

    fun removeCardView() {
        // Any exception thrown during removal is swallowed.
        runCatching {
            containerView?.removeViewSafe(viewTracker?.view)
        }
    }

    fun showBillboard(
        renderType: Int,
        templateType: BillboardTemplateType,
        data: Any?,
        eventData: BillboardEventData?,
        containerType: Int?,
        callback: BillboardRenderCallback?,
    ) {
        // A cancelled scope ends the call with a failure report and onFail instead of launching.
        if (!scope.isActive) {
            reportShowFail(eventData, "scope is not active")
            callback?.onFail("scope is not active")
            return
        }
        //有数据且容器未被隐藏（containerType为3）时渲染模板，否则只更新已有卡片
        if (data != null && (if (containerType == null) renderType > 0 else containerType != 3)) {
            // Built on the calling thread, so serialization errors are already folded into "{}"
            // before the launch.
            val templateJson = addTemplateJson(data, templateType.value)
            scope.launch(Dispatchers.Main) {
                viewTracker?.render(templateJson)
                addChildView(viewTracker?.view)
                reportOnScreen(eventData)
                callback?.onSuccess()
            }
        } else {
            // Updates only an existing card, possibly with null data. With no card, the call
            // succeeds at once without rendering anything.
            if (viewTracker != null) {
                scope.launch(Dispatchers.Main) {
                    viewTracker?.update(data, templateType.value, containerType)
                    callback?.onSuccess()
                }
                return
            }
            callback?.onSuccess()
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        //父view会拦截touch事件，所以在坐标位于billboard时，要求父view不要劫持事件。
        containerView?.let {
            when (ev.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    // Raw coordinates are screen-based, matching the global rect of the container.
                    val rect = Rect()
                    isHandledByMove = it.getGlobalVisibleRect(rect) && rect.contains(
                        ev.rawX.toInt(),
                        ev.rawY.toInt()
                    )
                    if (isHandledByMove) {
                        this.parent?.requestDisallowInterceptTouchEvent(true)
                    }
                }
                MotionEvent.ACTION_MOVE -> {
                    if (isHandledByMove) {
                        // The request is re-asserted on every move while the gesture belongs to
                        // the billboard.
                        this.parent?.requestDisallowInterceptTouchEvent(true)
                    }
                }
                MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                    if (isHandledByMove) {
                        // Released once at the end of the gesture, and the flag is reset for the
                        // next ACTION_DOWN.
                        this.parent?.requestDisallowInterceptTouchEvent(false)
                        isHandledByMove = false
                    }
                }
            }
        }

        // The event is always passed on, so children still receive every touch.
        return super.dispatchTouchEvent(ev)
    }

    fun setContextAbility(abilityContext: ISeaLiveContextAbility?) {
        contextAbility = abilityContext
        if (abilityContext != null) {
            val roomInfo = abilityContext.getRoomInfo()
            // The placeholder shows only when room info exists and its native "scene" param equals
            // 0. A null ability or any other scene hides it.
            if (roomInfo != null && roomInfo.getParam("scene", ParamSource.NATIVE, mapOf()) == 0) {
                emptyView?.showView()
                return
            }
        }
        emptyView?.hideView()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Lets the overlay work again after being detached and reattached, since the old scope
        // stays cancelled.
        if (!scope.isActive) {
            scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        }
    }

    override fun onDetachedFromWindow() {
        // Cancelling first stops launched blocks that have not started yet from touching the card
        // that is destroyed next.
        scope.cancel()
        viewTracker?.onDestroy(true)
        viewTracker = null
        super.onDetachedFromWindow()
    }

    companion object {
        @JvmStatic
        fun addTemplateJson(data: Any?, templateType: Int?): String {
            val defaultTemplate = mapOf("type" to templateType)
            return data?.runCatching {
                mutableMapOf<String, Any?>().apply {
                    if (data is String) {
                        this["data"] = data
                    } else {
                        this["data"] = GsonHolder.toJson(data)
                    }

                    defaultTemplate.filterValues { it != null }.forEach { (k, v) ->
                        put(k, v)
                    }
                }.run {
                    GsonHolder.toJson(this)
                }
            }?.getOrDefault("{}") ?: "{}"
        }

        @JvmStatic
        fun reportShowFail(eventData: BillboardEventData?, e: String?) {
            // Reports nothing without event data; the same rule applies to reportOnScreen.
            eventData ?: return
            BillboardShowReporter.report(
                "billboard_show_fail",
                e,
                containerId = eventData.containerId,
                businessType = eventData.businessType,
                billboardRoomId = eventData.billboardRoomId,
                anchorId = eventData.anchorId,
                billboardId = eventData.billboardId,
                billboardType = eventData.billboardType,
            )
        }

        @JvmStatic
        fun reportOnScreen(eventData: BillboardEventData?) {
            eventData ?: return
            BillboardShowReporter.report(
                "billboard_on_screen",
                containerId = eventData.containerId,
                businessType = eventData.businessType,
                billboardRoomId = eventData.billboardRoomId,
                anchorId = eventData.anchorId,
                billboardId = eventData.billboardId,
                billboardType = eventData.billboardType,
            )
        }

    }
}
