/*
 * Builds a search-result app ad card. At construction, the component's raw data is converted into
 * a SearchAdAppAdsCardModel. bindView then inflates the layout and fills in the icon, name,
 * category, rating, review count, size and button text from that model. Visibility is set in two
 * passes, and the second pass, which is keyed on a rating above 3, decides what finally shows.
 * reportOtherShow adds an othershow event, carrying refer and component type, on top of the base
 * report.
 */
package app.ui

import Y.ACListenerS135S0100000_16
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentAppearModel
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentModel
import com.ss.android.ugc.aweme.component.searchcomponent.appadscard.SearchAdAppAdsCardModel
import com.ss.android.ugc.tiktok.lite.R
import org.json.JSONException

class SearchAppAdsCardComponent(
    componentModel: AnoleComponentModel,
    host: AnoleAdModel,
    componentContext: ComponentContext2,
    anchorView: Context,
    searchDelegate: ComponentListener
) : AnoleComponentBase2(componentModel, host, componentContext, anchorView) {

    private val jsonConverter by LazyFactory2.create { GsonHelper2() }

    private val rootView by LazyFactory2.create { findViewById<ViewGroup>(R.id.tux_ai_ic_bridge) }

    private val iconView by LazyFactory2.create { findViewById<SmartImageView>(R.id.squircle_cover) }

    private val appNameView by LazyFactory2.create { findViewById<TextView>(R.id.tux_ai_body_question_1_image) }

    private val categoryView by LazyFactory2.create { findViewById<TuxTextView>(R.id.tux_ai_body_question_1) }

    private val ratingLayout by LazyFactory2.create { findViewById<View>(R.id.spinner) }

    private val ratingBar by LazyFactory2.create { findViewById<RatingBarStyled>(R.id.video_ad_cta_view_stub) }

    private val ratingText by LazyFactory2.create { findViewById<TextView>(R.id.tv_title_1) }

    private val reviewCountView by LazyFactory2.create { findViewById<TextView>(R.id.tv_start) }

    private val sizeView by LazyFactory2.create { findViewById<TuxTextView>(R.id.tux_ai_body_question_1_text) }

    private val downloadButton by LazyFactory2.create { findViewById<TextView>(R.id.view) }

    /**
     * Null when conversion fails; every read in bindView goes through safe calls, so a null model
     * binds empty text and hidden optional rows instead of throwing.
     */
    private var model: SearchAdAppAdsCardModel? = null

    init {
        // Round-trips the component data through JSON to map it onto the card model; any
        // Throwable, such as a shape mismatch, leaves model null.
        this.model = try {
            jsonConverter.fromJson(
                jsonConverter.toJson(componentModel.data),
                SearchAdAppAdsCardModel::class.java
            )
        } catch (ignore: Throwable) {
            null
        }
    }

    override fun isPersistent(): Boolean = false

    /**
     * Always reports ready, with no accompanying detail.
     */
    override fun isReady(): Result7 = Result7(true, null)

    @Throws(JSONException::class)
    override fun reportOtherShow(model: AnoleComponentAppearModel) {
        super.reportOtherShow(model)
        // Falls back to the tag "result_ad" and the refer "app_card" when the component supplies
        // none.
        val event = AdEventFactory2.create(componentModel.tag ?: "result_ad", "othershow", host.adInfo)
        event.addParam(componentModel.refer ?: "app_card", "refer")
        event.putParam(componentModel.type, "component_type")
        event.send()
    }

    override fun bindView(anchorView: ViewGroup, bindInfo: ComponentBindInfo) {
        super.bindView(anchorView, bindInfo)
        // The card layout is inflated here, after the base bind and before any of the lazily
        // declared views are first touched below.
        itemView = ViewInflater.inflate(context, R.layout.mz, parent, false)

        rootView?.setTopMargin(8.dpToPx())

        val iconUrl = model?.appInfo?.iconUrl
        // The icon is requested and given its 6dp top margin only for a non-empty URL; otherwise
        // the icon view is left as inflated.
        if (!iconUrl.isNullOrEmpty()) {
            val request = ImageRequests.load(iconUrl)
            request.context = context
            request.loadTag("anole_search_app_ads_card_image")
            request.targetView = iconView
            submitImageRequest(request)
            iconView?.setTopMargin(6.dpToPx())
        }

        val appName = model?.appInfo?.appName
        val category = model?.appInfo?.categoryLabel
        appNameView?.text = appName
        // 0 and 8 are the Android View.VISIBLE and View.GONE values; the category shows only when
        // it is non-null and non-empty.
        if (category != null && StringUtils9.isNotEmpty(category)) {
            categoryView?.text = category
            categoryView?.setTuxTextVisibility(0)
        } else {
            categoryView?.setTuxTextVisibility(8)
        }

        val rating = model?.appInfo?.rating
        if (rating != null) {
            ratingBar?.setValue(rating)
            // The rating is rendered as its plain float text, so 4.5f shows "4.5", and the review
            // count string is wrapped in parentheses.
            ratingText?.text = "$rating"
            reviewCountView?.text = "(${model?.appInfo?.totalRatingsReviewsNumStr})"
            ratingBar?.setRatingBarVisibility(0)
            ratingLayout?.let { applyVisibility(0, it) }
        } else {
            ratingLayout?.let { applyVisibility(8, it) }
            ratingBar?.setRatingBarVisibility(8)
        }

        val size = model?.appInfo?.size
        if (StringUtils9.isNotEmpty(size)) {
            sizeView?.text = size
            // In this first pass the size stays only when there is no rating; with any rating
            // present the size view is hidden.
            if (model?.appInfo?.rating == null) {
                sizeView?.text = size
            } else {
                sizeView?.setTuxTextVisibility(8)
            }
        } else {
            sizeView?.setTuxTextVisibility(8)
        }

        downloadButton?.text = model?.buttonText
        downloadButton?.setTopMargin(200.dpToPx())

        // The whole card root receives the click listener, throttled through clickInterval.
        rootView?.clickInterval(ACListenerS135S0100000_16(this, 139))

        // The second pass recomputes visibility from these three flags and overrides the first.
        // For example, with rating 2.5f the first pass showed the rating row, but here it is
        // hidden and the size shows instead if one is present.
        val hasCategory = StringUtils9.isNotEmpty(category)
        val hasHighRating = rating != null && rating > 3f
        val hasSize = StringUtils9.isNotEmpty(size)

        when {
            hasCategory -> categoryView?.setTuxTextVisibility(0)
            else -> categoryView?.setTuxTextVisibility(8)
        }

        if (hasHighRating) {
            ratingLayout?.let { applyVisibility(0, it) }
            ratingBar?.setRatingBarVisibility(0)
            sizeView?.setTuxTextVisibility(8)
        } else {
            ratingLayout?.let { applyVisibility(8, it) }
            ratingBar?.setRatingBarVisibility(8)
            if (hasSize) {
                sizeView?.setTuxTextVisibility(0)
            } else {
                sizeView?.setTuxTextVisibility(8)
                // Reached only with no high rating and no size. The name then gets two lines and
                // the method returns; every other path ends by limiting the name to one line.
                if (!hasHighRating && !hasSize) {
                    appNameView?.maxLines = 2
                    return
                }
            }
        }
        appNameView?.maxLines = 1
    }
}
