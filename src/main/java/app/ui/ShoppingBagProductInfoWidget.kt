/*
 * Keeps a LinearLayout filled with shopping-bag product cards, ending with a "more" card when
 * totalCount exceeds what is shown. updateColumnCount turns the available width into columnCount
 * and calls refreshProducts when the child count no longer matches. refreshProducts reuses
 * children by index, binds images, prices and click listeners, and moves surplus children into
 * recycledViews for later poll calls. bindItemView switches a card between product and more
 * layouts, and the title view's visibility is what later refreshes read to tell which layout a
 * reused child holds. productData must be set before refreshProducts does anything.
 */
package app.ui

import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.widget.RadiusLayout
import com.ss.android.ugc.tiktok.lite.R
import java.util.LinkedList

/**
 * Renders a row of product cards inside the shopping-bag panel, followed by a "more" card
 * when not every product fits.
 *
 * Card views that drop out of the row are kept in a pool and reused on the next refresh.
 *
 * @param container The parent [LinearLayout] that product cards are added to and removed from.
 */
class ShoppingBagProductInfoWidget(val container: LinearLayout) :
    FadeableTaggedView<LinearLayout, UsShoppingBagProductInfo>(container, "shopping_bag_product_info") {

    val lazyTextColor = lazy {
        val attr = R.attr.b
        val typedValue = TypedValue()
        container.context.theme.resolveAttribute(attr, typedValue, true)
        typedValue.data
    }
    /**
     * Cleared and refilled on each refresh with the ids of the product cards shown, in display
     * order.
     */
    val lazyProductIds = lazy { mutableListOf<String>() }
    var productData: UsShoppingBagProductInfo? = null
    /**
     * Width used by the last column calculation; passing the same width again returns early.
     */
    var lastAvailableWidth = 0
    var displayConfig: ProductCardConfig = ProductCardStyle()

    /**
     * Sets the styling configuration for product cards (dimensions, spacing, colors, visibility
     * of price/title) and rebuilds the card background from it.
     */
    fun setDisplayConfig(config: ProductCardStyle) {
        // Cards already bound keep the background they copied earlier; the new one reaches a card
        // only when bindItemView runs on it again.
        displayConfig = config
        background = DrawableSpec().apply { attrRes = displayConfig.backgroundAttr() }.build(container.context)
    }

    var columnCount = 2 // Default fallback

    /**
     * Calculates how many product columns fit in the available width. Triggers a refresh if the
     * column count changes.
     */
    fun updateColumnCount(availableWidth: Int) {
        if (availableWidth <= 0 || availableWidth == lastAvailableWidth) return
        lastAvailableWidth = availableWidth
        // Count how many cards (with their spacing) fit into the available width
        var productNumber = 1
        // Example: width 100, leadingSpace 10, itemSpacing 8 and availableWidth 300 give required
        // 110, then 218, then 326. The loop ends with productNumber 3 and columnCount 2, since
        // 10+100+8+100 fits and a third card does not.
        var required = displayConfig.width + displayConfig.leadingSpace()
        while (required <= availableWidth) {
            required += displayConfig.width + displayConfig.itemSpacing()
            productNumber++
        }
        // productNumber always overshoots by one, so a first card that does not fit yields 0
        // columns.
        columnCount = (productNumber - 1).coerceAtLeast(0)
        // childCount includes any more card, so an unchanged count skips the refresh.
        if (container.childCount != columnCount) {
            refreshProducts()
        }
    }

    /**
     * refreshProducts adds removed views at the tail and poll takes from the head, so reuse is
     * first in, first out.
     */
    val recycledViews = lazy { LinkedList<View>() }

    val lazyPriceBackground = lazy {
        DrawableSpec().apply {
            attrRes = R.attr.ak
        }.build(container.context)
    }

    /**
     * Template drawable; bindItemView gives each card its own copy with an alpha from
     * displayConfig.
     */
    var background: Drawable = DrawableSpec().apply { attrRes = R.attr.dr }.build(container.context)

    fun createProductView(): View {
        // Inflated with the container as parent but not attached, so layoutParams exist and can be
        // sized to displayConfig before addView.
        val v: View = LayoutInflater.from(container.context).inflate(R.layout.byz, container, false)
        v.layoutParams?.let { params ->
            params.width = displayConfig.width
            params.height = displayConfig.height
            v.layoutParams = params
        }
        if (v is RadiusLayout) {
            v.setRadius(displayConfig.cornerRadius())
        }
        return v
    }

    fun refreshProducts() {
        productData?.also { info ->
            lazyProductIds.value.clear()
            // Determine how many products to show if full
            val maxLimitProduct = if (info.totalCount > columnCount) {
                // When more products exist than columns, one column is held back for the more
                // card, with 0 as the floor.
                var limit = columnCount - 1
                if (limit < 0) limit = 0
                limit
            } else {
                // Not full: show all available products
                info.totalCount
            }
            val actualVisibleItems = info.products.size

            // Cap by actual list size
            var actualLimit = if (maxLimitProduct > actualVisibleItems) actualVisibleItems else maxLimitProduct

            // Example: columnCount 3, totalCount 10 and 5 listed products give two product cards,
            // then a more card reading +8 in the third slot. With totalCount 5, columnCount 5 and
            // only 3 listed, the cap gives 3 and a more card still shows +2.
            info.products.subList(0, actualLimit).forEachIndexed { index, product ->
                lazyProductIds.value.add(product.productId)
                var cardView = container.getChildAt(index)
                if (cardView != null) {
                    val title = cardView.findViewById<View>(R.id.g9b)
                    // A visible title marks a child bound as a more card, so only such children
                    // are rebound to the product layout; children already in product form keep
                    // their binding.
                    if (title != null && title.visibility == View.VISIBLE) {
                        bindItemView(cardView, false, index > 0)
                    }
                } else {
                    cardView = recycledViews.value.poll() ?: createProductView()
                    bindItemView(cardView, false, index > 0)
                    container.addView(cardView)
                }

                // The listener is replaced on every refresh so it captures the current product and
                // index.
                cardView.setOnClickListener(ProductCardClickListener(info, product, index))

                cardView.findViewById<SmartImageView>(R.id.g98).also { ivProductImage ->
                    val size =
                        (PopCardSizeCalculator.imageSize(productData?.imageSizeLevel ?: 0))
                    // Image size comes from the image size level, defaulting to 0, and the URL is
                    // resized to a square of that size.
                    val request = ImageLoader11.load(
                        ImageLogger.resizeUrl(product.imageUrl(), size, size,
                            productData?.imageScene ?: ImageScene.LIVE_SHOPPING_BAG_LIST_CARD_PRODUCTS)
                    )
                    request.placeholder = DrawableSpec().apply {
                        attrRes = R.attr.bp
                    }.build(ivProductImage.context)
                    request.imageView = ivProductImage
                    request.display()
                }

                if (displayConfig.showPrice()) {
                    val priceText = cardView.findViewById<TextView>(R.id.g9a)
                    val promotionPrice = product.promotionInfo?.productPrice?.minPrice
                    val priceString = promotionPrice?.priceHideInfo?.displayText
                    val mode = product.promotionInfo?.productPrice?.minPrice?.priceDisplayMode

                    if (priceText != null) {
                        // Mode 1 with non-empty hidden-price text shows PriceHideText. Otherwise
                        // the formatted sale price is used, and with no price info the text
                        // becomes null.
                        priceText.text = if (mode == 1 && StringChecks.isNotNullOrEmpty(priceString)) {
                            val spanned = PriceHideText(priceString)
                            // Shrink the font step by step until the price fits on one line
                            val fontSizes = mutableListOf(62, 72, 82, 92)
                            // Sizes are tried in the order 62, 72, 82, 92, stopping at the first
                            // whose layout, at card width minus 4dp, takes one line; if none does,
                            // 92 stays applied.
                            var fontSize = fontSizes.removeFirst()
                            while (true) {
                                spanned.applyFont(fontSize)
                                if (TextLayoutHelper.buildLayout(priceText, spanned, TypefaceHelper(),
                                        displayConfig.width - DimenUtils.dp(4), null, true).lineCount <= 1) {
                                    break
                                }
                                fontSize = fontSizes.removeFirstOrNull() ?: break
                            }
                            spanned
                        } else {
                            val priceLabel = product.promotionInfo?.productPrice?.minPrice
                            if (priceLabel != null) {
                                val symbolFirst = if (priceLabel.symbolPosition == 0) 1 else 0
                                val priceSpan = PriceTextBuilder()
                                priceSpan.setPrice(
                                    symbolFirst,
                                    priceLabel.salePriceFormat.orEmpty(),
                                    priceLabel.currencySymbol.orEmpty(),
                                    ""
                                )
                                priceSpan.colorAttr = R.attr.e5
                                // Shrink the font step by step until the price fits on one line
                                val fontSizes = mutableListOf(62, 72, 82, 92)
                                var fontSize = fontSizes.removeFirst()
                                while (true) {
                                    // The symbol font stays at 92 while only the price font varies
                                    // across tries.
                                    priceSpan.symbolFont = 92
                                    priceSpan.priceFont = fontSize
                                    if (TextLayoutHelper.buildLayout(priceText, priceSpan.build(container.context),
                                            TypefaceHelper(), displayConfig.width - DimenUtils.dp(4), null, true)
                                            .lineCount <= 1) {
                                        break
                                    }
                                    fontSize = fontSizes.removeFirstOrNull() ?: break
                                }
                                // Reapplied after the loop so the built span uses the size the
                                // loop settled on.
                                priceSpan.symbolFont = 92
                                priceSpan.priceFont = fontSize
                                priceSpan.build(container.context)
                            } else null
                        }
                    }
                }
            }

            // The more card goes in the slot after the products, only when a column is left and
            // totalCount exceeds the cards shown.
            if (actualLimit < columnCount && actualLimit < info.totalCount) {
                var cardView = container.getChildAt(actualLimit)
                if (cardView != null) {
                    val text = cardView.findViewById<View>(R.id.g9b)
                    // A missing or hidden title means the child holds the product layout, so it is
                    // rebound in more-card form.
                    if (text == null || text.visibility != View.VISIBLE) {
                        bindItemView(cardView, true, true)
                    }
                } else {
                    cardView = recycledViews.value.poll() ?: createProductView()

                    bindItemView(cardView, true, true)

                    container.addView(cardView)
                }
                cardView.setOnClickListener(PopCardClickListener(info, 23, 42))

                cardView.findViewById<TuxTextView>(R.id.g9b)?.apply {
                    setTextColorRes(displayConfig.titleColor)
                    text = if (displayConfig.showMoreText()) {
                        container.resources.getString(R.string.hl5)
                    } else {
                        // This is the remaining count: totalCount 10 with 2 cards gives +8, or 8+
                        // in right-to-left layouts.
                        if (RtlUtils.isRtl()) "${info.totalCount - actualLimit}+"
                        else "+${info.totalCount - actualLimit}"
                    }
                }
                // Counts the more card so the trim below keeps it.
                actualLimit++
            }

            // Move views beyond the shown cards into the recycle pool
            while (container.childCount > actualLimit) {
                val child = container.getChildAt(actualLimit)
                child?.let {
                    recycledViews.value.add(it)
                    container.removeView(it)
                }
            }
        }
    }

    /**
     * showExtra selects the more-card layout, which shows the title and hides the image and price;
     * otherwise the title is hidden and the image shown. showSnapshotContainer only picks the
     * start margin.
     */
    fun bindItemView(view: View, showExtra: Boolean, showSnapshotContainer: Boolean) {
        if (showExtra) {
            view.findViewById<TuxTextView>(R.id.g9b)?.also { text ->
                text.setTuxFont(displayConfig.titleFont())
                if (displayConfig.showMoreText()) {
                    // With showMoreText the title may wrap to 3 lines and shrink to 12; otherwise
                    // it keeps one line, with -1 passed as the minimum text size.
                    text.maxLines = 3
                    text.setMinTextSize(12f)
                } else {
                    text.maxLines = 1
                    text.setMinTextSize(-1f)
                }
                text.isVisible = true
            }
            // The shared background is copied and mutated so the alpha set here does not change
            // other cards; without a constant state the shared drawable itself is altered.
            view.findViewById<View>(R.id.g9_)?.also { text ->
                val elevationDrawable = (background.constantState?.newDrawable()?.mutate() ?: background)
                    .apply { alpha = displayConfig.moreBackgroundAlpha() }
                text.background = elevationDrawable
                text.isVisible = true
            }
            view.findViewById<View>(R.id.g98)?.isVisible = false
            view.findViewById<View>(R.id.g9a)?.isVisible = false
        } else {
            view.findViewById<View>(R.id.g9b)?.isVisible = false
            view.findViewById<View>(R.id.g98)?.isVisible = true
            view.findViewById<View>(R.id.g9_)?.also { text ->
                val elevationDrawable = (background.constantState?.newDrawable()?.mutate() ?: background)
                    .apply { alpha = displayConfig.productBackgroundAlpha() }
                text.background = elevationDrawable
                text.isVisible = true
            }
            view.findViewById<TuxTextView>(R.id.g9a).also { text ->
                if (displayConfig.showPrice()) {
                    text.background = lazyPriceBackground.value
                    text.isVisible = true
                } else {
                    text.isVisible = false
                }
            }
        }

        if (showSnapshotContainer) {
            DimenUtils.setMarginStart(displayConfig.itemSpacing(), view)
        } else {
            DimenUtils.setMarginStart(DimenUtils.dp(0), view)
        }
    }
}
