/*
 * Fills a RecyclerView of compact recommended-product cards from a feed list. onCreateViewHolder
 * builds a RecommendProductCompactViewHolder with the adapter's SeaRecommendStyle and detaches its
 * view if it already has a parent. onBindViewHolder then copies image, seller data, prices, sales
 * and rating from each feed's product into the card, sets a click handler, and logs show and
 * exposure events. The view model's checkedIds list records which product ids have been tracked,
 * so each id is logged once for as long as that list lives. The feeds property must hold data
 * before binding, since every bind indexes into it.
 */
package app.ui

import android.text.SpannableStringBuilder
import android.text.style.StrikethroughSpan
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ecommerce.clicks.ProductTrackClickHandler
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.Feed
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel
import com.ss.android.ugc.tiktok.lite.R
import seastyle.SeaRecommendStyle

/**
 * The view model provides checkedIds and the parameter holder for tracking; the style goes to each
 * created holder; events are dispatched under dialogData and logged by trackHelper.
 */
class SeaPdpRecommendAdapter(
    val viewModel: SeaPdpViewModel,
    val style: SeaRecommendStyle,
    val dialogData: TrackNode,
    val trackHelper: SeaPdpRecommendTracker
) : BaseRecyclerAdapter() {

    /**
     * Empty by default, which makes getItemCount 0 until a list is assigned.
     */
    var feeds: List<Feed> = arrayListOf()

    override fun getItemCount(): Int {
        return feeds.size
    }

    /**
     * Returns without changes if the list is empty or the feed lookup gives null. A feed without a
     * product skips all view filling but still gets a click handler and reaches the tracking check
     * with a null key.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Assumes the holder came from this adapter's onCreateViewHolder; another holder class
        // makes the cast throw.
        val viewHolder = holder as RecommendProductCompactViewHolder
        if (itemCount >= 1) {
            // Wraps the position into the list's range, e.g. position 10 with 4 feeds reads index
            // 2. The check above keeps itemCount from being zero here.
            val feed = ListProtector.get(feeds, position % itemCount)
            if (feed != null) {
                val product = feed.product
                if (product != null) {
                    val itemView = viewHolder.itemView as RecommendProductCompactView
                    val cardStyle = viewHolder.style
                    itemView.product = product
                    itemView.style = cardStyle
                    // The card shows only the first product image; with no images, null is handed
                    // to the loader.
                    val image = product.images?.getOrNull(0)
                    val request = ImageLoader.loadImage(image)
                    request.actualScaleType = ImageScaleType.CENTER_CROP
                    request.placeholderRes = R.drawable.b5r
                    request.placeholderScaleType = ImageScaleType.CENTER
                    request.callerTag("PdpRecommendVH")
                    itemView.context
                    request.transform = cardStyle.imageTransform()
                    request.target = itemView.recommendProductImageFromXml
                    PdpImageLoader.display(request)
                    // The image view becomes a square sized by the holder's style, the same style
                    // that provides the image transform.
                    ViewUtils.resize(itemView.recommendProductImageFromXml, cardStyle.imageSize(), cardStyle.imageSize())

                    // The avatar visibility is set on both branches, resetting recycled cards.
                    // When an icon exists, its dark or light variant is chosen by
                    // ViewUtils.isDarkMode and loaded with circular rounding.
                    val shopIcon = product.seller?.shopIcon
                    if (shopIcon != null) {
                        UiHelpers.setVisibility(0, itemView.recommendProductSellerAvatarFromXml)
                        val iconRequest = ImageLoader.loadIcon(
                            if (ViewUtils.isDarkMode(itemView.context, null)) shopIcon.iconDark else shopIcon.icon
                        )
                        iconRequest.callerTag("PdpRecommendVH")
                        val roundingOptions = RoundingOptions()
                        roundingOptions.asCircle = true
                        iconRequest.transform = RoundingTransform(roundingOptions)
                        iconRequest.target = itemView.recommendProductSellerAvatarFromXml
                        UiHelpers.loadInto(iconRequest)
                    } else {
                        UiHelpers.setVisibility(8, itemView.recommendProductSellerAvatarFromXml)
                    }

                    // A present name sets both the container and the name view visible and writes
                    // the text. A missing name changes only the container, leaving the name view's
                    // previous text in place.
                    val name = product.seller?.name
                    if (name != null) {
                        UiHelpers.setVisibility(0, itemView.recommendProductSellerContainerFromXml)
                        UiHelpers.setVisibility(0, itemView.recommendProductSellerNameFromXml)
                        itemView.recommendProductSellerNameFromXml.setText(name)
                    } else {
                        UiHelpers.setVisibility(8, itemView.recommendProductSellerContainerFromXml)
                    }

                    val price = product.price
                    if (price != null) {
                        // The span covers the min price but not the appended space: "12.00"
                        // becomes "12.00 " with the price-font span over 0 to 5. If setSpan
                        // throws, the error is ignored and the unstyled text is still shown.
                        val builder = SpannableStringBuilder()
                        val minPrice = price.minPrice
                        if (minPrice != null) {
                            builder.append(StringBuilderCache.release(StringBuilderCache.acquire().append(minPrice).append(' ')))
                            val priceSpan = PriceTextSpan(cardStyle.priceFont(), false)
                            val length = minPrice.length
                            try {
                                builder.setSpan(priceSpan, 0, length, 33)
                            } catch (e: Throwable) {
                            }
                        }
                        itemView.recommendProductPriceFromXml.setText(builder)
                        // The whole max price is struck through; if it is null, the view gets
                        // empty text. When the price object itself is null, neither price view is
                        // updated.
                        val originBuilder = SpannableStringBuilder()
                        val maxPrice = price.maxPrice
                        if (maxPrice != null) {
                            originBuilder.append(maxPrice)
                            val span = StrikethroughSpan()
                            val length = maxPrice.length
                            try {
                                originBuilder.setSpan(span, 0, length, 17)
                            } catch (e: Throwable) {
                            }
                        }
                        itemView.recommendProductOriginPriceFromXml.setText(originBuilder)
                    }

                    val extraInfoView = itemView.recommendProductExtraInfoFromXml
                    // the sales text comes from the first selling point of type 4
                    extraInfoView.setSales(product.sellingPoints?.firstOrNull { it.type == 4 }?.text)
                    extraInfoView.setRating(product.productRating)
                }
                // Every non-null feed gets a click handler, including one whose product is null,
                // which gives a null key.
                val key = feed.product?.id
                UiHelpers.setOnClick(ProductTrackClickHandler(feed, this, viewHolder, key, position, 0), viewHolder.itemView)
                // each product is tracked only once per view model
                if (key != null && !(viewModel.checkedIds as ArrayList<String>).contains(key)) {
                    (viewModel.checkedIds as ArrayList<String>).add(key)
                    // The id goes into checkedIds before the events are sent, so later binds of
                    // the same product skip both. Both events carry the bound position and share
                    // the dialogData node.
                    val bcmParams = viewModel.bcmParamsHolder.buildParams(BcmLocation("c6734.d24100", position))
                    TrackDispatcher.track(dialogData, ProductShowEvent()) {
                        trackHelper.logProductShow(feed, position, bcmParams)
                    }
                    TrackDispatcher.track(dialogData, ProductExposureEvent()) {
                        trackHelper.logProductExposure(feed, position)
                    }
                } else if (viewModel.pdpTracker != null) {
                    return
                }
            }
        }
    }

    /**
     * Every viewType yields a compact holder. Its item view is tagged with parent data and is
     * detached if something already attached it.
     */
    override fun onCreateViewHolder(
        parentGroup: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val onCreateViewHolder: RecyclerView.ViewHolder = RecommendProductCompactViewHolder(parentGroup, style)
        // Kept in a separate try block so an error from ParentTagHelper does not stop the
        // hash-code tag or the detach logic below.
        try {
            val itemView: View? = onCreateViewHolder.itemView
            if (itemView != null) {
                itemView.setTag(R.id.ec2, ParentTagHelper.tagFor(parentGroup))
            }
        } catch (e: Throwable) {
        }
        onCreateViewHolder.itemView.setTag(R.id.xrv, parentGroup.hashCode())
        // detach item views that are still attached to a parent
        try {
            // A newly created holder whose item view has a parent makes RecyclerView throw, so the
            // view is logged and removed from that parent. Both the setting's default and a failed
            // settings read leave catchCrash true, so only an explicit false from the setting
            // skips this.
            if (onCreateViewHolder.itemView.parent != null) {
                var catchCrash = true
                try {
                    SettingsManager.LIZLLL()
                    catchCrash = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                }
                if (catchCrash) {
                    CrashLogger.log(
                        StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(RecommendProductCompactViewHolder::class.java.name).append(" parent ")
                            .append(parentGroup.javaClass.name).append(" viewType ").append(viewType).toString()
                    )
                    val parent = onCreateViewHolder.itemView.parent as ViewGroup?
                    if (parent != null) {
                        UiHelpers.removeFromParent(onCreateViewHolder.itemView, parent)
                    }
                }
            }
        } catch (e: Exception) {
            // Exceptions from the logging or detach step go to both reporters, and the holder is
            // returned regardless.
            ExceptionMonitor.report(e)
            CrashReporter.report(e)
        }
        // A shared static field keeps the class name of the holder most recently created; each
        // call overwrites it.
        LastViewHolder.className = RecommendProductCompactViewHolder::class.java.name
        return onCreateViewHolder
    }
}
