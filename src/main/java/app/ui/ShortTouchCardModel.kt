/*
 * Holds one short-touch business item and builds its views. init creates either a big card view
 * opened by the browser service or a native preview card. prepare then loads the preview card's
 * image or Lottie content and may preload the big card, and createView wraps the model in an
 * animation controller. resourceLoadStrategy decides whether the big card loads in prepare (value
 * 1) or in the controller's start. The views and load subscriptions stay owned here until unbind
 * releases and clears them, while buildReportJson flattens business and config into a JSON string.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import Y.ActionConsumer5
import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.live.browser.IBrowserService
import com.bytedance.android.livesdk.chatroom.model.ShortTouchBusiness
import com.bytedance.android.livesdk.chatroom.model.ShortTouchConfig
import com.bytedance.android.livesdk.livesetting.shorttouch.LiveShortTouchAnimateSetting
import com.bytedance.android.livesdk.shorttouch.model.`ShortTouchModel$initSmallCardView$1`
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.mt.protector.impl.UriProtector
import java.util.Collections
import kotlin.jvm.internal.AwS579S0100000_17
import kotlin.jvm.internal.AwS646S0100000_17
import org.json.JSONObject

/**
 * 短按浮窗卡片的核心类 (Model)。
 * 负责初始化卡片视图 (大卡/原生卡片)、处理加载成功/失败逻辑、生成卡片数据。
 * 继承自 [ShortTouchBase]。
 *
 * @property business 业务数据
 * @property config 卡片配置
 * @property context 上下文
 * @property lifecycle 生命周期
 * @property room 直播间信息
 */
class ShortTouchCardModel(
    val business: ShortTouchBusiness,
    val config: ShortTouchConfig,
    val context: Context,
    val lifecycle: Lifecycle,
    interactViewLoader: InteractViewLoader,
    val room: Room,
    function0: AwS646S0100000_17
) : ShortTouchBase(function0) {

    // 大卡片视图 (由浏览器服务根据 url 创建)
    var bigCardView: BaseCardView? = null
    
    // 原生卡片视图
    var smallCardView: PreviewCardView? = null
    val logTag: String = "ShortTouchModel"
    val cardVersion = 3

    /**
     * Runs once at construction; the card, bigCardView and smallCardView set here are what
     * getRequestKey, getView and prepare read later.
     */
    init {
        // 1. 初始化 card
        config.smallCardInfo?.containerSchema?.let {
            card = `ShortTouchModel$initSmallCardView$1`(this, it)
        }

        // 2. 判断是否初始化大卡
        val bigCardInfo = config.bigCardInfo
        // True when resourceType is 2, whether or not url is set; when url is null nothing is
        // created for it, so neither view exists and getView returns null.
        val isBigImageCard = if (bigCardInfo?.url != null) {
            val openInfo = bigCardInfo.url
            if (bigCardInfo.resourceType == 2) {
                val uri = UriProtector.parse(openInfo)
                // Marks the stored item for this cache key with loadState 1 before the view is
                // opened; a missing item is skipped.
                val baseItem = ShortTouchItemStore.findItem(getCacheKey())
                if (baseItem != null) {
                    baseItem.loadState = 1
                }
                val lynxView = ServiceLocator26.getService(
                    IBrowserService::class.java).openUri(uri, null, context)
                // The opened view is fixed at a 70 dp square.
                val params = ViewGroup.LayoutParams(
                    MagicBrush2.dpToPx(70.0f).toInt(),
                    MagicBrush2.dpToPx(70.0f).toInt()
                )

                ViewAttachTracker.track(lynxView)
                lynxView.layoutParams = params
                lynxView.setLoadCallback(LynxLoadRetryFallbackListener(this, lynxView))
                bigCardView = lynxView
                true
            } else {
                // Always false here, since this branch is only reached when resourceType is not 2.
                bigCardInfo.resourceType == 2
            }
        } else {
            bigCardInfo?.resourceType == 2
        }

        // 3. 否则初始化原生卡片
        if (!isBigImageCard) {
            // Built in every other case, including a null bigCardInfo, which is passed on as is.
            smallCardView = PreviewCardView(
                bigCardInfo, business.templateData?.bigCardLottieImgUrl, context)
        }
    }



    /**
     * 构建卡片数据 JSON 字符串。
     *
     * @return JSON 字符串
     */
    fun buildReportJson(): String {
        // static_data and dynamic_data are turned into strings before being put, so the result
        // holds JSON text inside string fields; a null value leaves its key out, since org.json
        // put removes the mapping for null.
        val jSONObject = JSONObject().apply {
            put("short_touch_name", business.subBusinessType)
            val templateData = business.templateData
            put("business_id", templateData?.businessId)
            val jSONObject2 = JSONObject().apply {
                put("img_url", config.smallCardInfo?.imgUrl)
                put("background_color", "")
                put("enter_animate_lottie_url", config.smallCardInfo?.enterAnimateLottieUrl)
                put("enter_img_url", config.smallCardInfo?.enterImgUrl)
                put("end_animate_lottie_url", config.smallCardInfo?.endAnimateLottieUrl)
                put("end_img_url", config.smallCardInfo?.endImgUrl)
                put("short_touch_type", config.shortTouchType)
                put("dynamic_url", config.dynamicUrl)
                put("resource_url", config.resourceUrl)
                put("log_data", config.smallCardInfo?.logData?.let {
                    // A Gson failure makes this field an empty string instead of failing the whole
                    // report; the same pattern covers click_config and extra.
                    try { OutreachGsonHolder.GSON.toJson(it) } catch (e: Throwable) { "" }
                })
                put("resource_load_strategy", config.resourceLoadStrategy)
                put("click_config", config.smallCardInfo?.clickConfig?.let {
                    try { OutreachGsonHolder.GSON.toJson(it) } catch (e: Throwable) { "" }
                })
                put("render_config", config.smallCardInfo?.renderConfig)
                put("extra", config.smallCardInfo?.extra?.let {
                    try { OutreachGsonHolder.GSON.toJson(it) } catch (e: Throwable) { "" }
                })
                put("time_diff", Clock.timeDiff)
            }
            put("static_data", ViewUtils5.toJsonString(jSONObject2))
            val jSONObject3 = JSONObject().apply {
                put("count", templateData?.businessCount)
                put("has_interacted", templateData?.hasInteracted)
                put("send_user_id", templateData?.sendUserId)
                put("end_time", templateData?.endTime)
                put("extra_from_client", "")
                put("business_data", business.customPayload)
                put("log_params", templateData?.logParams)
            }
            put("dynamic_data", ViewUtils5.toJsonString(jSONObject3))
            put("live_short_touch_animax", LiveShortTouchAnimateSetting.value())
        }
        return ViewUtils5.toJsonString(jSONObject)
    }


    /**
     * Falls back to 0 when templateData or its endTime is null.
     */
    override fun getShowTime(): Long {
        return business.templateData?.endTime ?: 0
    }

    override fun getName(): String = business.subBusinessType

    override fun getPriority(): Int {
        // Priority comes from the small card's containerType, 0 when it is absent.
        return config.smallCardInfo?.containerType ?: 0
    }

    override fun getView(): View? {
        // bigCardView wins over smallCardView; a preview card yields its inner view, which prepare
        // replaces for content type 0 or 1.
        val cardView = bigCardView ?: smallCardView ?: return null
        return if (cardView is BaseCardView) cardView else (cardView as PreviewCardView).view
    }

    override fun getRequestKey(): String {
        // Empty when init created no card because containerSchema was null.
        return card?.getCardKey() ?: ""
    }

    override fun getBusinessType(): String {
        return business.businessType
    }

    override fun getExtra(): String = config.smallCardInfo?.containerSchema ?: ""

    override fun needsPreload(): Boolean = true

    override fun prepare() {
        // Captured before any loading starts and handed to the ready callback.
        val startTime = System.currentTimeMillis()
        smallCardView.let { view ->
            if (view != null) {
                val reportReady = TimingReportLambda(this, startTime)
                val onError = AwS579S0100000_17(this, 572)
                // 根据内容类型创建承载视图：0 为图片，1 为动画
                when (view.bigCardInfo?.contentType) {
                    0 -> view.view = CardImageView(view.context)
                    1 -> {
                        val lottieView = CardLottieView(view.context)
                        ViewUtils5.applyLayoutParams(
                            lottieView,
                            LinearLayout.LayoutParams(Dimens.dpToPx(72), Dimens.dpToPx(72))
                        )
                        view.view = lottieView
                    }
                }
                // The fetch is added to the card's disposables so unbind and onNormal can dispose
                // it.
                view.lottieImgUrl?.let { url ->
                    val model = ImageModel()
                    model.setUrls(Collections.singletonList(url))
                    val disposable = ImageFetcher.fetch(model)
                        .subscribe(ActionConsumer5(view, 138), ErrorConsumers.DEFAULT)
                    view.disposables.add(disposable)
                }
                // 按资源类型加载：0 为 url 图片，1 为 Gecko 资源
                val info = view.bigCardInfo
                if (info != null) {
                    // resourceType 2 never reaches here, because init skips the preview card for
                    // it; values other than 0 and 1 load nothing.
                    when (info.resourceType) {
                        0 -> {
                            val url = info.url
                            // Without a url or a context nothing loads and neither callback fires.
                            if (url != null && view.context != null) {
                                val builder = ImageRequests.newBuilder().setUrl(url)
                                // Autoplay and fade-in are off and the image is center-cropped
                                // into the view chosen above.
                                builder.autoPlayAnimation = false
                                builder.fadeInEnabled = false
                                builder.listener = ShortTouchImageCallback(reportReady, view, onError)
                                builder.scaleType = ImageView.ScaleType.CENTER_CROP
                                builder.into(view.view)
                            }
                        }
                        1 -> {
                            val gecko = info.gecko
                            val contentType = info.contentType
                            // channel, file and context are all required; a contentType other than
                            // 0 or 1 loads nothing.
                            if (gecko != null && gecko.channel != null && gecko.file != null && view.context != null) {
                                if (contentType == 0) {
                                    GeckoResourceLoader.loadImage(
                                        view.view, gecko.channel, gecko.file,
                                        ImageView.ScaleType.CENTER_CROP,
                                        ShortTouchGeckoImageCallback(reportReady, view, onError)
                                    )
                                } else if (contentType == 1) {
                                    // Makes sure view.view is a CardLottieView so the cast in the
                                    // next call holds.
                                    if (view.view !is CardLottieView) {
                                        val lottieView = CardLottieView(view.context)
                                        ViewUtils5.applyLayoutParams(
                                            lottieView,
                                            LinearLayout.LayoutParams(Dimens.dpToPx(72), Dimens.dpToPx(72))
                                        )
                                        view.view = lottieView
                                    }
                                    GeckoResourceLoader.loadLottie(
                                        view.view as CardLottieView, gecko.channel, gecko.file, false,
                                        ShortTouchGeckoFinishCallback(reportReady, view, onError)
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // With strategy 1 the big card loads here, and the controller's start skips loading in
        // that case, so it is loaded once either way.
        if (config.resourceLoadStrategy == 1) {
            bigCardView?.loadCard(null)
        }
        // card exists only when init found a containerSchema.
        card?.preload()
    }

    override fun createView(root: ViewGroup, isFirst: Boolean): AnimationHandle2 {
        // Each call builds a new controller, which creates its animator at once.
        return ShortTouchAnimationController(this, root, isFirst)
    }


    override fun onStart() {
    }

    /**
     * 释放大卡视图与原生卡片资源，并清空引用。
     */
    override fun unbind() {
        // After super.unbind, both views release their resources and the references are cleared,
        // so getView returns null afterwards.
        super.unbind()
        bigCardView?.onRelease()
        smallCardView?.let {
            // Disposes pending fetch subscriptions, then empties the container.
            it.disposables.dispose()
            it.disposables.clear()
        }
        smallCardView = null
        bigCardView = null
    }

    /**
     * Releases the same resources as unbind but keeps both references, so getView can still return
     * the views.
     */
    override fun onNormal() {
        bigCardView?.onRelease()
        smallCardView?.let {
            it.disposables.dispose()
            it.disposables.clear()
        }
    }
}
