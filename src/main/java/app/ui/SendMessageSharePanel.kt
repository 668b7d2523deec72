/*
 * A send-message share panel built on MoreSharePanel. On creation it reports
 * show_send_message_panel with the caller's params. When enableLayoutListener is true it also
 * anchors the sheet to the bottom and registers a one-shot global layout listener, which dismiss
 * removes; when false, both steps are skipped.
 */
package app.ui

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import android.widget.FrameLayout
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import com.ss.android.ugc.aweme.sharer.model.SharePackage

class SendMessageSharePanel(
    private val activity: Activity,
    contactSet: ContactSet,
    shareCallback2: ShareResultCallback2,
    sp: SharePackage,
    onItemClickInterceptor: Boolean,
    private val enableLayoutListener: Boolean,
    private val params: Map<String, String>
) : MoreSharePanel(
    activity,
    contactSet,
    false,
    shareCallback2,
    false,
    sp,
    null,
    null,
    null,
    null,
    null,
    null,
    onItemClickInterceptor,
    true,
    false,
    true,
    true,
    true,
    false,
    false
) {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    private val contacts: Set<IMContact> = contactSet
    /**
     * Flipped to true on the first global layout, after which the listener returns immediately.
     */
    private var hasLayoutListener = false
    private val pendingParams: Map<String, String>? = null
    private val extraParams: Map<String, String>? = null
    /**
     * Lazy, so the same instance is both added in onCreate and removed in dismiss.
     */
    private val layoutListener: OnGlobalLayoutListener by lazy {
        OnGlobalLayoutListener {
            if (hasLayoutListener) return@OnGlobalLayoutListener
            hasLayoutListener = true
        }
    }

    override fun updateSheetHeight() {
        super.updateSheetHeight()

        // When the listener is disabled, the parent's sizing is left unchanged.
        if (!enableLayoutListener) return

        this.bottomSheetContainer.updateLayoutParamsSafely<FrameLayout.LayoutParams> {
            gravity = Gravity.BOTTOM
        }
    }

    /**
     * 关闭面板时同时把布局监听去除
     */
    override fun dismiss() {
        super.dismiss()
        // Mirrors onCreate, which registers nothing when enableLayoutListener is false.
        if (!enableLayoutListener) return
        topContainer?.viewTreeObserver?.apply {
            removeOnGlobalLayoutListener(layoutListener)
            InstrumentationHack.unregisterObserver(this, layoutListener, OnGlobalLayoutListener::class.java)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ServiceLocator15.instance.getEventService()
        val builder = EventMapBuilder<String, String>()
        // The event carries exactly the keys the caller passed in params.
        builder.putAll(params)
        ImEventTrackerApi.onEventV3("show_send_message_panel", builder.build())

        // 如果不需要添加布局监听，则 return
        if (!enableLayoutListener) return
        topContainer?.viewTreeObserver?.apply {
            this.addOnGlobalLayoutListener(layoutListener)
            InstrumentationHack.registerObserver(this, layoutListener, OnGlobalLayoutListener::class.java)
        }
    }
}
