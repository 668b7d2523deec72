/*
 * Shows the screenshot search card. showFloatingView sets the cropped thumbnail on the cover,
 * makes the view visible, may unfold the button, logs a show event, wires the click to
 * DismissAndSearchClickListener and schedules auto-dismiss. A per-account show count in
 * uidShowCountKeva, compared with showCountLimit, decides whether the button unfolds.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.click3.TrackingClickListener
import clickwrapper.ClickListenerWrapper
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.feed.model.isPhotoMode

class ScreenShotSearchFloatingView : ConstraintLayout {
    /**
     * The show counter is keyed per account by appending the current uid to a fixed prefix.
     */
    private val uidKey = LazyFactory2.of {
        "screen_shot_search_show_count_" + AccountUidProvider.currentUid()
    }
    var screenShotAwemeInfo: ScreenShotAwemeInfo? = null
    /**
     * This value is read once, when the view is constructed.
     */
    val autoDismissTime: Long = (AutoDismissTimeHolder.autoDismissTime.value as Number).toLong()

    val autoDismissRunnable: Runnable = AutoDismissRunnable2()

    var screenShotSearchImageButton: ScanEntryCard? = null
    var tips: Popup2? = null

    var screenPadding: Int = ViewUtils.dpToPx(16).toInt()
    var actionItemsPadding: Int = ViewUtils.dpToPx(6).toInt()

    var items: List<ScreenShotSearchFloatingViewClickableItem>? = null
    var viewFinished = false

    var imagePath: String = ""

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    fun showFloatingView(
        activity: HostActivity,
        bitmap: Bitmap,
        screenShotAwemeInfo: ScreenShotAwemeInfo,
        bitmap2: Bitmap
    ) {
        // If the card or its cover image is not set, the method returns without showing anything.
        val imageButton = screenShotSearchImageButton ?: return
        val imageView = imageButton.coverImage ?: return

        imageView.setImageDrawable(BitmapDrawable(resources, bitmap))
        ViewUtils.showView(this@ScreenShotSearchFloatingView)

        // 未配置上限或展示次数未达上限时，延迟展开按钮
        if ((LazyHolder91.showCountLimit.value as Number).toInt() < 0 ||
            (LazyHolder91.showCountLimit.value as Number).toInt() >
            ScreenShotFloatingManager.uidShowCountKeva.getInt(uidKeyString, 0)
        ) {
            // The button unfolds when the limit is negative (none configured) or above the stored
            // count; for example, with limit 3, a count of 2 unfolds and a count of 3 does not.
            // The 500 ms delay lets the view appear first.
            HandlerHook.viewPostDelay(
                this,
                Runnable { imageButton.unfold() },
                500L
            )
        }

        val params =
            EventParams7().apply {
                putString("enter_from", screenShotAwemeInfo.enterFrom)

                putString("enter_group_id", screenShotAwemeInfo.getAweme?.aid)

                val aweme = screenShotAwemeInfo.getAweme
                putString("visual_search_pre_tos_key", screenShotAwemeInfo.getPreTosKey)
                // is_photo is "1" or "0" depending on photo mode, or an empty string when the info
                // holds no aweme.
                putString("is_photo", if (aweme != null) {
                    if (aweme.isPhotoMode()) {
                        "1"
                    } else {
                        "0"
                    }
                } else {
                    ""
                })
            }
        EventTracker43.trackEventAll("screen_shot_visual_floating_show", params.params)

        val originClickListener = DismissAndSearchClickListener(
            screenShotAwemeInfo,
            this@ScreenShotSearchFloatingView,
            activity,
            bitmap2
        )
        // The feature flag decides whether ClickListenerWrapper sits between the tracking listener
        // and the dismiss-and-search listener.
        val wrappedClickListener: View.OnClickListener =
            if (FeatureFlags134.CLICK_WRAPPER_ENABLED) ClickListenerWrapper(originClickListener) else originClickListener
        val trackingClickListener = TrackingClickListener(wrappedClickListener)
        if (ViewInjectEnv.instance.isOffline()) {
            ViewInjector.injectViewListener(imageButton)
        }

        imageButton.setOnClickListener(trackingClickListener)

        // The pending runnable is removed first, so repeated calls restart a single auto-dismiss
        // timer instead of queuing several.
        MainThreadUtils.mainHandler.removeCallbacks(autoDismissRunnable)
        ViewUtils5.scheduleDelayed(
            autoDismissTime,
            MainThreadUtils.mainHandler,
            autoDismissRunnable
        )
    }

    /**
     * Reads the stored count and writes it back plus one, starting from 0 when the key is absent.
     */
    fun incrementUidShowCount() {
        val keva = ScreenShotFloatingManager.uidShowCountKeva
        keva.storeInt(uidKeyString, keva.getInt(uidKeyString, 0) + 1)
    }

    /**
     * Stores the limit plus one (for example, 4 for a limit of 3), so the unfold check fails while
     * the limit is non-negative.
     */
    fun initUidShowCount() {
        ScreenShotFloatingManager.uidShowCountKeva.storeInt(
            uidKeyString,
            (LazyHolder91.showCountLimit.value as Number).toInt() + 1
        )
    }

    private val uidKeyString: String
        get() = uidKey.value as String

    override fun onTouchEvent(
        event: MotionEvent
    ): Boolean {

        // 0 is View.VISIBLE, so every touch on the shown view records a cancel dismiss reason
        // before normal handling.
        if (getVisibility() == 0) {

            ScreenShotFloatingManager.recordDismissReason("dismiss_reason_cancel")
        }

        return super.onTouchEvent(
            event
        )
    }
}
