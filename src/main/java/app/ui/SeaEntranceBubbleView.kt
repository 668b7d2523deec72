/*
 * Inflates a card-styled entrance bubble and binds it to data from SeaPdpViewModel, following the
 * same flow as EntranceBubbleView but with its own layout and view model. A null bubble hides the
 * card. Only bubbleType 1 gets a background, icon, rich title and click handler, and other types
 * are hidden and reported. A visible card also gets an exposure callback. buildTrackParams runs on
 * each click and exposure and collects page fields, the network type and parsed daInfo. enter_from
 * comes from getPageSourceType.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.common.model.Icon
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.EntranceBubble
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel
import com.ss.android.ugc.aweme.ecommerce.dependency.network.NetworkUtilDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.network.INetworkUtilDependencyService
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image
import com.ss.android.ugc.tiktok.lite.R

class SeaEntranceBubbleView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : CardView(ThemedContext(context, R.style.x4), attrs, 0) {

    /**
     * This second ThemedContext uses the same style passed to CardView. Inflation, the
     * background's theme attributes and the Wi-Fi check all resolve against it.
     */
    val themedContext = ThemedContext(context, R.style.x4)

    init {
        // This has to stay above the findViewById properties, because Kotlin initializes members
        // in declaration order. Before inflation, those lookups would find no children.
        inflate(themedContext, R.layout.awa, this)
    }

    val bubbleContainer = findViewById<LinearLayout>(R.id.jkd)
    val iconImage = findViewById<SmartImageView>(R.id.li7)
    val titleText = findViewById<TuxTextView>(R.id.zrf)

    /**
     * A new drawable is built on every read, with an 8dp corner radius, a 1dp stroke, and fill and
     * stroke colors taken from theme attributes.
     */
    private val backgroundDrawable: Drawable
        get() = GradientDrawableBuilder().apply {
            colorAttr = R.attr.a0n
            cornerRadius = 8.dpToPx()
            strokeColorRes = R.attr.zc
            strokeWidth = 1.dpToPx().pixel
        }.build(themedContext)

    fun bind(bubble: EntranceBubble?, viewModel: SeaPdpViewModel) {
        if (bubble == null) {
            hideView(this)
            return
        }

        changeVisibility(visibility = View.VISIBLE, this)

        // Type 1 is the only rendered type. Any other value hides the card and reports the
        // bubble's string form.
        when (bubble.bubbleType) {
            1 -> {
                changeVisibility(visibility = View.VISIBLE, bubbleContainer)
                bubbleContainer.background = backgroundDrawable
                val icon: Icon? = bubble.icon
                val image: Image? = icon?.icon
                val view = iconImage
                val scaleType = ImageScaleType.CENTER_CROP
                val request = ImageLoader.request(image)
                // Request the view's own size when its layout params fix one
                val layoutParams = view.layoutParams
                val height = layoutParams.height
                // The size is forwarded only when both layout dimensions are positive pixel
                // values. Negative constants such as WRAP_CONTENT leave the request unsized.
                if (height > 0) {
                    val width = layoutParams.width
                    if (width > 0) {
                        request.width = width
                        request.height = height
                    }
                }
                request.diskCacheEnabled = true
                request.enableAnimation = true
                request.scaleType = scaleType
                request.target = view
                request.display(ImageLoadCallback(null, null, 2))
                buildRichText(titleText, bubble.title, "pdp_entrance_bubble", null)
                setClickListener({
                    // The jump URL opens with the tapped view's context, and the click event is
                    // then sent with track params built at tap time.
                    bubble.jumpUrl.startPage(it.getContext(), null)
                    viewModel.clickWidgetEvent(buildTrackParams(bubble, viewModel) as Map<String, Any?>)
                }, this)
            }

            else -> {
                hideView(this)
                report("gec_pdp_live_playback_widget unknown bubbleType $bubble")
            }
        }

        // The visibility check separates the two branches: type 1 leaves the card VISIBLE, while
        // an unknown type has already hidden it, so no exposure is bound.
        if (getVisibility() == View.VISIBLE) {
            ViewEventBinder.bindExposure(view = this, params = ExposureParams()) {
                viewModel.viewWidgetEvent(buildTrackParams(bubble, viewModel) as Map<String, Any?>)
            }
        }
    }

    /**
     * Fields are written in sequence and daInfo is merged last, so any daInfo key that matches an
     * earlier one, such as module_name, replaces it.
     */
    fun buildTrackParams(bubble: EntranceBubble, viewModel: SeaPdpViewModel): Map<String, Any?> {
        val map = mutableMapOf<String, Any?>()
        map["enter_from"] = viewModel.getPageSourceType()
        map["page_name"] = "product_detail"
        // A missing enterParam or trackParams still puts these two keys in the map, with null
        // values.
        map["previous_page"] = viewModel.enterParam?.trackParams?.get("previous_page")
        map["source_page_type"] = viewModel.enterParam?.trackParams?.get("source_page_type")
        val service: IECommerceHostService?
        if (MonsterPluginSwitch.isEnabled()) {
            ECommerceServiceManager.ensureInit()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            service = NetworkUtilDependencyService.createINetworkUtilDependencyServicebyMonsterPlugin(false)
            ServiceLoadMonitor.record(
                elapsedRealtime,
                1,
                INetworkUtilDependencyService::class.java.name,
                service?.javaClass?.name,
                service != null
            )
        } else {
            ECommerceServiceManager.ensureInit()
            service = ECommerceServiceManager.serviceProvider.getService(INetworkUtilDependencyService::class.java)
        }
        // network_type is 1 when the themed context is on Wi-Fi and 0 otherwise.
        map["network_type"] = if ((service as INetworkUtilDependencyService).isWifi(themedContext)) 1 else 0
        map["module_name"] = "entrance_bubble"
        // Any exception while parsing daInfo is swallowed here, so the map is returned without the
        // daInfo entries.
        runCatching {
            bubble.extraInfo?.daInfo?.let {
                it.parseMap()?.let { daInfo ->
                    map.putAll(daInfo)
                }
            }
        }
        return map
    }
}
