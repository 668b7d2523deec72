/*
 * Hosts a Spark-rendered touchpoint popup in an Android dialog and reacts to the events its page
 * sends back. Construction derives the page URL, the jump link and the showByClient choice from
 * the DynamicDialog, and registers for five referral_popup_* events. It also builds the content
 * layout and starts loading the Spark view, all before the dialog is shown. Showing goes through
 * tryShow, which checks the SparkService first, while onJsEvent routes page events to the config
 * callback, to handleConfirm's link opening and to dismiss. dismiss removes the event
 * registrations once and closes only a showing dialog, and trackDialogEvents records the
 * link-opening events that handleConfirm triggers.
 */
package app.ui

import android.app.Activity
import android.os.Bundle
import android.widget.FrameLayout
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.touchpoint.api.model.DynamicDialog
import com.ss.android.ugc.incentive.crossplatform.headless.PrefetchUtils
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.UUID
import java.util.concurrent.Callable

/**
 * The three superclass flags come from the configured size. Width -1 and height -1 give true,
 * false, false; width 300 and height -1 give false, true, false.
 */
class SparkPopupDialog2(tag: String, activity: Activity, config: PopupConfig5, autoShow: Boolean, delayedDismiss: Boolean) : SparkBaseDialog(activity, config.size.width <= 0 && config.size.height <= 0, config.size.width > 0, config.size.height > 0), GiftEventListener2 {
    public var dismissPending: Boolean = false
    /**
     * Set once the page reports referral_popup_show; nothing in this class resets it.
     */
    public var popupShown: Boolean = false
    public var pendingFlag: Boolean = false
    public val activity: Activity = activity
    public val config: PopupConfig5 = config
    /**
     * In the referral_popup_show handler this decides whether the popup calls tryShow itself or
     * only reports onLoaded; that handler ignores it when showByClient is true.
     */
    public var autoShow: Boolean = autoShow
    /**
     * When true, dismiss unbinds the Spark context from the registry even if ConfigGate is off;
     * the three-argument constructor sets it to false.
     */
    public val delayedDismiss: Boolean = delayedDismiss
    /**
     * Guards dismiss so that the five unregistrations happen at most once; dismiss sets it to
     * false after doing them.
     */
    public var eventsRegistered: Boolean = true
    /**
     * Declared above the init block so it is already set when init reads it, because Kotlin runs
     * property initializers and init blocks in textual order.
     */
    public val dialog: DynamicDialog = config.dialog
    public val popupUrl: String
    public val jumpLink: String
    public val showByClient: Boolean
    public var sparkView: SparkView? = null

    constructor(tag: String, activity: Activity, config: PopupConfig5) : this(tag, activity, config, true, false)

    init {
        // For jsSource "s?x=1", LJFF "a b" and LIZ 5, popupUrl becomes
        // "s?x=1&data=a+b&touchpointId=5&jump_by_client=1"; a null LJFF gives an empty data value.
        // The one-argument URLEncoder.encode uses the platform default charset.
        val urlBuilder = StringUtils4.newBuilder().append(dialog.jsSource).append("&data=")
        val data = dialog.LJFF
        popupUrl = StringUtils4.finish(
            urlBuilder.append(URLEncoder.encode(data ?: "")).append("&touchpointId=")
                .append(dialog.LIZ).append("&jump_by_client=1")
        )

        // The jump link comes from the first button whose action type is 0
        var link = ""
        val buttons = dialog.buttons
        if (buttons != null) {
            val button = buttons.firstOrNull { it.action?.actionType == 0 }
            val buttonLink = button?.action?.link
            if (buttonLink != null) {
                link = buttonLink
            }
        }
        // Decoding as UTF-8 turns percent escapes back into characters and '+' into spaces. With
        // no matching button the link stays empty.
        jumpLink = URLDecoder.decode(link, "UTF-8")

        // showByClient starts as true and becomes false only when extra holds
        // performance_optimization_exp with a value other than show_by_client. A missing extra or
        // a missing key keeps it true.
        var byClient = true
        val extra = dialog.extra
        if (extra != null) {
            val value = extra["performance_optimization_exp"]
            if (value != null) {
                byClient = value == "show_by_client"
            }
        }
        showByClient = byClient

        // Each registration gets a fresh random UUID string, while unregistration in dismiss
        // passes only the event name and this listener.
        EventBus13.register("referral_popup_show", this, UUID.randomUUID().toString())
        EventBus13.register("referral_popup_closed", this, UUID.randomUUID().toString())
        EventBus13.register("referral_popup_present_page", this, UUID.randomUUID().toString())
        EventBus13.register("referral_popup_click", this, UUID.randomUUID().toString())
        EventBus13.register("referral_popup_resource_load_failed", this, UUID.randomUUID().toString())

        // A non-modal config uses PassThroughFrameLayout here; further down it also gets window
        // flags and a window size equal to the configured popup size.
        val layout: FrameLayout = if (config.nonModal) {
            PassThroughFrameLayout(activity)
        } else {
            FrameLayout(activity)
        }
        val params = FrameLayout.LayoutParams(config.size.width, config.size.height, 17)
        LayoutParamsHelper.setFrameLayoutParams(layout, params)
        setContentView(layout)
        // Back presses and outside taps cannot close the dialog, so it closes only through
        // dismiss, reached from page events, handleConfirm or other callers of this public method.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        if (config.nonModal) {
            // 32 = FLAG_NOT_TOUCH_MODAL: touches outside the popup reach the window behind it
            window?.setFlags(32, 32)
            window?.setLayout(config.size.width, config.size.height)
        }

        // The SparkContext gets popupUrl and the callback before the view is built from it.
        // Binding the context to this dialog runs inside SafeGuardRunner.callSafely, and dismiss
        // may later undo it with unbind.
        val callback = DialogSparkCallback(this, 1)
        val sparkContext = SparkContext()
        sparkContext.LJJLIIIJL(popupUrl)
        sparkContext.LJJJJL(callback)
        SafeGuardRunner.callSafely { SparkContextRegistry.bind(sparkContext, this) }
        val view = SparkViewBuilder(activity, sparkContext).build(false)
        LayoutParamsHelper.setSparkViewLayoutParams(view, params)
        sparkView = view
        layout.addView(view, FrameLayout.LayoutParams(config.size.width, config.size.height, 17))
        // Loading starts here in the constructor, so the page can report referral_popup_show
        // before, or without, any call to show.
        sparkView?.load()
    }

    /**
     * Returns false and reports onError only when no SparkService is cached or the service refuses
     * this dialog's LIZ. Otherwise it returns true and calls onLoaded. That includes the case
     * where the activity is finishing or the dialog is already showing, when nothing is shown or
     * reported.
     */
    public fun tryShow(): Boolean {
        val service = IncentiveManager.getCachedTask(4) as SparkService?
        if (service != null && service.canOpen(this.dialog.LIZ)) {
            if (!this.activity.isFinishing && !this.isShowing) {
                // show() goes through the API call interceptor, which may suppress it
                val token = ActionToken("dzBzEgAjS8/YVFkiQFyQafke3hNgW94d+J46/XhLOdnuYZRbOuTHUyBsfKw8", null)
                val interceptor = ApiCallInterceptor()
                val args = arrayOf<Any?>()
                val info = InvokeInfo(false, "()V", token)
                if (interceptor.preInvoke(300000, "com/bytedance/touchpoint/ui/popup/ResizableDialog", "show", this, args, "void", info).intercepted) {
                    interceptor.postInvoke(300000, "com/bytedance/touchpoint/ui/popup/ResizableDialog", "show", null, args, this, info, false)
                } else {
                    show()
                    interceptor.postInvoke(300000, "com/bytedance/touchpoint/ui/popup/ResizableDialog", "show", null, args, this, info, true)
                }
                // onShow and both show reports run whether show() was called or suppressed by the
                // interceptor, and the PopupShowReporter call is submitted to TaskExecutor9.
                this.config.callback?.onShow()
                TaskExecutor9.submit(Callable {
                    PopupShowReporter.reportShow(popupUrl, dialog.LIZ)
                    true
                })
                ReportUtils3.report(this.jumpLink, "dialog")
            }

            this.config.callback?.onLoaded()
            return true
        } else {
            this.config.callback?.onError("can not show after load finish")
            return false
        }
    }

    public override fun dismiss() {
        // The listeners are removed on the first dismiss(), shown or not. Only a showing dialog
        // does the rest, so repeated dismiss() calls are no-ops.
        if (eventsRegistered) {
            EventBus13.unregister("referral_popup_show", this)
            EventBus13.unregister("referral_popup_closed", this)
            EventBus13.unregister("referral_popup_present_page", this)
            EventBus13.unregister("referral_popup_click", this)
            EventBus13.unregister("referral_popup_resource_load_failed", this)
            eventsRegistered = false
        }
        if (this.isShowing) {

            // Unbinding from SparkContextRegistry happens only when delayedDismiss is set or
            // ConfigGate is enabled; otherwise the binding made in init stays in place.
            if (this.delayedDismiss || ConfigGate.isEnabled()) {
                SafeGuardRunner.callSafely { SparkContextRegistry.unbind(this) }
            }

            // The config callback receives onDismiss before the superclass dismisses the window.
            this.config.callback?.onDismiss()
            super.dismiss()
        }

    }

    public override fun onJsEvent(event: Js2NativeEvent) {
        try {
            // With filtering on, an event is handled only if its touchpointId string equals
            // LIZ.toString(). An event without data yields null and is dropped; one without the
            // key yields an empty string, which matches only an empty LIZ string.
            if (this.config.filterByTouchpoint) {
                val data = event.data
                val touchpointId = if (data != null)
                    JsonUtils19.getString(data, "touchpointId", "")
                else
                    null
                if (touchpointId != this.dialog.LIZ.toString()) {
                    return
                }
            }

            val builder = StringUtils4.newBuilder().append("receive JsEvent: ").append(event.eventName).append(", ")
            val eventData = event.data
            StringUtils4.finish(builder.append(if (eventData != null) JsonUtils19.toJsonString(eventData) else null))
            // Every event that passes the filter is logged through the bridge as lynx_dialog_event
            // with the region and event name; region is null when no host is cached.
            val bridge = IncentiveManager.getTouchPointBridge()
            if (bridge != null) {
                val params: HashMap<String, String?> = LinkedHashMap()
                val host = IncentiveManager.getCachedTask(0) as WatchTaskHost?
                params["region"] = host?.getRegion()
                params["event"] = event.eventName
                bridge.logEvent("lynx_dialog_event", params)
            }

            when (event.eventName) {
                "referral_popup_click" -> {
                    val data = event.data
                    var clickType = ""
                    if (data != null) {
                        val value = JsonUtils19.getString(data, "type", "")
                        if (value != null) {
                            clickType = value
                        }
                    }

                    // Every click goes to onClick and to UserBehaviorReporter. Only the types
                    // confirm and close act on the dialog; any other type is only reported.
                    this.config.callback?.onClick(event.data, clickType)
                    TaskExecutor9.submit(Callable {
                        UserBehaviorReporter.onClick(clickType, dialog.LIZ)
                        true
                    })
                    if (clickType == "confirm") {
                        val callback = this.config.callback
                        // A callback that intercepts confirm takes over and receives this dialog.
                        // handleConfirm then does not run, so dismissing is up to the callback.
                        if (callback != null && callback.shouldInterceptConfirm()) {
                            callback.onConfirm(event.data, this)
                        } else {
                            this.handleConfirm()
                        }
                    } else if (clickType == "close") {
                        this.config.callback?.onClose()
                        this.dismiss()
                        DialogUtils4.closeDialog(this)
                    }
                }

                "referral_popup_resource_load_failed" -> {
                    val callback = this.config.callback
                    if (callback != null) {
                        val data = event.data
                        var errorMessage = ""
                        if (data != null) {
                            val value = JsonUtils19.getString(data, "error_msg", "")
                            if (value != null) {
                                errorMessage = value
                            }
                        }

                        callback.onError(errorMessage)
                    }

                    // A load failure always reaches the callback when one is set, but the dialog
                    // is dismissed only when ConfigGate is enabled.
                    if (ConfigGate.isEnabled()) {
                        this.dismiss()
                        DialogUtils4.closeDialog(this)
                    }
                }

                "referral_popup_closed" -> {
                    val data = event.data
                    var closeType = ""
                    if (data != null) {
                        val value = JsonUtils19.getString(data, "type", "")
                        if (value != null) {
                            closeType = value
                        }
                    }

                    // Only type close triggers onClose, but every referral_popup_closed event
                    // dismisses the dialog.
                    if (closeType == "close") {
                        this.config.callback?.onClose()
                    }

                    this.dismiss()
                    DialogUtils4.closeDialog(this)
                }

                "referral_popup_present_page" -> {
                    val data = event.data
                    var url = ""
                    if (data != null) {
                        val value = JsonUtils19.getString(data, "url", "")
                        if (value != null) {
                            url = value
                        }
                    }

                    // An empty or missing url opens nothing, and the dialog stays open after a
                    // page is opened.
                    if (url.isNotEmpty()) {
                        LinkOpener.openLink(
                            this.context,
                            this.dialog.LIZ,
                            url,
                            "sparkDialog",
                            false,
                            this.dialog.LJ
                        )
                    }
                }

                "referral_popup_show" -> {
                    // When showByClient is true, this handler neither shows the dialog nor reports
                    // loading; it only records popupShown and prefetches.
                    this.popupShown = true
                    if (!this.showByClient) {
                        if (this.autoShow) {
                            this.tryShow()
                        } else {
                            this.config.callback?.onLoaded()
                        }
                    }

                    val data = event.data
                    if (data != null) {
                        // Only String entries of jumpUrls are prefetched and other elements are
                        // skipped; a missing array skips prefetching.
                        val jumpUrls = JsonUtils19.getArray(data, "jumpUrls", null)
                        if (jumpUrls != null) {
                            val items = jumpUrls.toList()
                            if (items != null) {
                                val urls = ArrayList<String>()

                                for (item in items) {
                                    if (item is String) {
                                        urls.add(item)
                                    }
                                }

                                PrefetchUtils.LIZ(urls)
                            }
                        }
                    }
                }
            }

        } catch (e: Exception) {
            // Any exception from handling is logged as lynx_dialog_event, with the exception text
            // in place of the event name, and is not rethrown.
            val bridge = IncentiveManager.getTouchPointBridge()
            if (bridge != null) {
                val params: HashMap<String, String?> = LinkedHashMap()
                val host = IncentiveManager.getCachedTask(0) as WatchTaskHost?
                params["region"] = host?.getRegion()
                params["event"] = e.toString()
                bridge.logEvent("lynx_dialog_event", params)
            }
        }

    }

    /**
     * Opens jumpLink and closes the popup, unless a login is needed first. With needLoginGate set
     * and no logged-in user, the link opens with the login flag true and the dialog stays open.
     * Tracking with loginGate false, dismiss and closeDialog then wait for the completion lambda.
     */
    public fun handleConfirm() {
        if (this.dialog.needLoginGate) {
            if (!TouchPointUtil.isLoggedIn()) {
                LinkOpener.openLink(
                    this.context,
                    this.dialog.LIZ,
                    this.jumpLink,
                    "sparkDialog",
                    true,
                    this.dialog.LJ,
                    {
                        trackDialogEvents(false)
                        dismiss()
                        DialogUtils4.closeDialog(this@SparkPopupDialog2)
                    }
                )
                // This call runs right away, before the completion lambda, so
                // inc_activity_deep_link_end is not recorded until the lambda calls
                // trackDialogEvents(false).
                this.trackDialogEvents(true)
                return
            }
        }

        LinkOpener.openLink(
            this.context,
            this.dialog.LIZ,
            this.jumpLink,
            "sparkDialog",
            false,
            this.dialog.LJ
        )
        // Tracking, dismiss and closeDialog run in this order right after the link opens, the same
        // three steps the login lambda runs.
        this.trackDialogEvents(false)
        this.dismiss()
        DialogUtils4.closeDialog(this)
    }

    /**
     * Records link-opening events, but only for a trackable jumpLink. It stores the host region
     * (empty when no host is cached) and a new DialogState4 on EventTracker37. It then emits
     * retry_dialog tracking, inc_activity_start and inc_activity_deep_link_start, plus
     * inc_activity_deep_link_end only when loginGate is false. On the login path the two calls
     * therefore emit the start and deep-link start events twice and the end event once.
     */
    public fun trackDialogEvents(loginGate: Boolean) {
        if (!EventTracker37.isTrackable(this.jumpLink)) {
            return
        }
        val host = IncentiveManager.getCachedTask(0) as WatchTaskHost?
        val region: String = host?.getRegion() ?: ""
        val state = DialogState4()
        EventTracker37.lastRegion = region
        EventTracker37.dialogState = state
        val link: String = this.jumpLink
        val watchTaskHost = IncentiveManager.getCachedTask(0) as WatchTaskHost?
        EventTracker37.trackRetry(
            link,
            "",
            "retry_dialog",
            watchTaskHost != null && watchTaskHost.getDurationMillis() == 0L,
            false
        )
        EventTracker37.trackEvent(
            "inc_activity_start",
            null,
            LinkedHashMap()
        )
        EventTracker37.trackEvent(
            "inc_activity_deep_link_start",
            null,
            LinkedHashMap()
        )
        if (!loginGate) {
            EventTracker37.trackEvent(
                "inc_activity_deep_link_end",
                null,
                LinkedHashMap()
            )
        }

    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dim amount is applied on creation, after the superclass setup, at 0.8 on Android's 0
        // to 1 scale.
        this.window?.setDimAmount(0.8F)
    }
}
