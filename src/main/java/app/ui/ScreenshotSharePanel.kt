/*
 * A screenshot share panel built on MoreSharePanel with a top bar and a single tab when flat. It
 * sizes its sheet from the screen height, keeps the footer hidden, and shows the top container
 * after the first layout pass. onCreate marks ScreenshotShareManager.isShowing, registers the
 * layout listener and reports show_screenshot_more_panel. dismiss clears the flag and removes the
 * same listener.
 */
package app.ui

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import android.widget.TextView
import androidx.core.view.isVisible
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import com.ss.android.ugc.aweme.im.message.content.BaseContent
import com.ss.android.ugc.aweme.sharer.model.SharePackage
import com.ss.android.ugc.tiktok.lite.R

/**
 * 截屏分享面板，用于用户分享截屏。
 */
class ScreenshotSharePanel(
    private val activity: Activity,
    content: BaseContent?,
    shareEventCallback: ShareEventCallback2,
    sendButtonCallbacks: SendButtonCallbacks,
    private val sharePackage3: SharePackage,
    private val params: Map<String, String>,
    private val otherParams: Map<String, String?>,
    private val contacts: Set<IMContact>,
    showFooter: Boolean,
    enableHeader: Boolean
) : MoreSharePanel(
    activity,
    contacts,
    shareResultCallback = shareEventCallback,
    sharePackage = sharePackage3,
    content = content,
    params = params,
    otherParams = otherParams,
    isWeeklyRankTab = false,
    showFooter = showFooter,
    showHeader = enableHeader,
    sendButtonCallbacks = sendButtonCallbacks,
    showSingleTabWhenFlat = true,
    showTopBar = true
) {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun getPageTag(): String {
        return "screenshot_share_panel"
    }

    /**
     * Makes the listener act once: the first global layout shows topContainer, and later layouts
     * return early.
     */
    private var showFlag = false
    /**
     * Lazy, so the instance added in onCreate is the same one removed in dismiss.
     */
    private val layoutListener: OnGlobalLayoutListener by lazy {

        OnGlobalLayoutListener {
            if (showFlag) return@OnGlobalLayoutListener
            topContainer?.isVisible = true
            showFlag = true
        }
    }

    override fun updateSheetHeight() {
        // For example, a screen height of 800 gives 584 before dpToPx converts it. If the
        // container or its layout params are null, nothing changes.
        bottomSheetContainer?.layoutParams?.apply {
            height =
                (getScreenHeight(context) * 0.73f).dpToPx()
        }
    }

    override fun setFooterVisible(visible: Boolean) {
        // Whatever value visible has, the footer, if present, is set to GONE.
        footerView?.let { ViewVisibilityHelper.setVisibility(View.GONE, it) }
    }

    override fun dismiss() {
        // Removal uses the same observer, listener and InstrumentationHack pair that onCreate
        // registered.
        super.dismiss()
        ScreenshotShareManager.isShowing = false
        topContainer?.viewTreeObserver?.apply {
            removeOnGlobalLayoutListener(layoutListener)
            InstrumentationHack.unregisterObserver(
                this,
                layoutListener,
                OnGlobalLayoutListener::class.java
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScreenshotShareManager.isShowing = true
        topContainer?.viewTreeObserver?.apply {
            this.addOnGlobalLayoutListener(layoutListener)
            InstrumentationHack.registerObserver(
                this,
                layoutListener,
                OnGlobalLayoutListener::class.java
            )
        }

        val title = findViewById<TextView>(R.id.title)
        title?.text = context.getString(R.string.sb3)
        // A missing enter_from is reported as "other_page", while enter_dm depends on the raw
        // extra value.
        val enterFrom = sharePackage3.extras.getString("enter_from")
        ServiceLocator15.instance.getEventService()
        val eventParams = EventParamMap<String, String>()
        eventParams.put("enter_from", enterFrom ?: "other_page")
        if (enterFrom == "video_detail_page") {
            eventParams.put("enter_dm", "video_detail_page")
        }
        ImEventTrackerApi.onEventV3("show_screenshot_more_panel", eventParams)
    }
}
