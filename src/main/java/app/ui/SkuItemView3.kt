/*
 * Renders one SKU row of an add-on order: init inflates R.layout.b0i, and bindSkuInfo fills the
 * image, logos, subtitle, promotion text, prices, discount, rating and sales volume from a
 * SkuInfoVO, then wires the clicks and the checkbox. The price block sits behind a ViewStub that
 * is inflated only on the first bind, with its compact or regular layout chosen from that first
 * info, so later binds reuse it even if isCompact changes. skuInfo keeps the last bound info for
 * the getters.
 */
package app.ui

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.ecommerce.clicks.PdpClickHandler
import app.ecommerce.clicks.ProductCardClickListener
import app.tasks.SelectTextRunnable
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R
import java.util.Arrays
import java.util.concurrent.CancellationException

class SkuItemView3(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    /**
     * This block must stay above the findViewById vals below, because initializers run in
     * declaration order. Moved after them, the lookups would run before inflation and put null
     * into non-null properties, which throws.
     */
    init {
        CommonUtils.inflate(CommonUtils.getLayoutInflater(context), R.layout.b0i, this, true)
    }

    /**
     * bindSkuInfo and setSkuInfoVO write this field, and both getters return the same object.
     */
    var skuInfo: SkuInfoVO? = null

    var skuContainer: ConstraintLayout? = null

    var productImage: SmartImageView? = null

    var promotionLogos: PromotionLogoView? = null

    var descriptionView: TuxTextView? = null

    var promotionTextView: TuxTextView? = null

    var priceFlowLayout: PriceFlowLayout? = null

    var priceStub: ViewStub? = null

    var realPriceView: TuxTextView? = null

    var originalPriceView: TuxTextView? = null

    var attributeText: TuxTextView? = null

    /**
     * These views are looked up once at construction and are non-null. The nullable vars above are
     * looked up inside bindSkuInfo instead.
     */
    val priceContainer: ConstraintLayout = findViewById(R.id.a9q)

    val ratingIcon: TuxIconView = findViewById(R.id.a9k)

    val ratingScoreText: TuxTextView = findViewById(R.id.a9l)

    val ratingCountLayout: LinearLayout = findViewById(R.id.a9p)

    val salesVolumeText: TuxTextView = findViewById(R.id.a9n)

    val selectText: TuxTextView = findViewById(R.id.a9o)

    var checkBox: SkuCheckBox? = null

    var clickableArea: View? = null

    fun setSkuInfoVO(info: SkuInfoVO?) {
        skuInfo = info
    }

    fun getSkuInfoVO(): SkuInfoVO? {
        return skuInfo
    }

    fun getDisplaySkuInfo(): SkuInfoVO? {
        return skuInfo
    }

    fun bindSkuInfo(
        addonOrder: AddonOrder2,
        info: SkuInfoVO,
        position: Int,
        check: Boolean,
        listener: CardActionListener?
    ) {
        skuInfo = info

        // A ViewStub removes itself when inflated, so a second inflate would fail; the null check
        // limits inflation to the first bind. The price subviews are found inside the inflated
        // PriceFlowLayout.
        if (priceFlowLayout == null) {
            priceStub = findViewById(R.id.a7o)
            // isCompact is nullable, so null counts as regular and gets af2.
            priceStub?.layoutResource = if (info.isCompact == true) R.layout.af3 else R.layout.af2
            priceFlowLayout = priceStub?.inflate() as? PriceFlowLayout
            priceFlowLayout?.setCenterVertical(true)
            realPriceView = priceFlowLayout?.findViewById(R.id.a7q)
            originalPriceView = priceFlowLayout?.findViewById(R.id.a7n)
            attributeText = priceFlowLayout?.findViewById(R.id.a7i)
        }

        // These lookups repeat on every bind, while the price subviews are found only once.
        skuContainer = findViewById(R.id.a7m)
        productImage = findViewById(R.id.a7l)
        promotionLogos = findViewById(R.id.a7s)
        descriptionView = findViewById(R.id.a7r)
        promotionTextView = findViewById(R.id.a7p)
        checkBox = findViewById(R.id.a7f)
        clickableArea = findViewById(R.id.a7g)
        checkBox?.setOnTouchListener(CheckBoxTouchListener.INSTANCE)
        clickableArea?.apply {
            // The clickable area and the whole container get different handlers, and both receive
            // the row position and the addon order.
            CommonUtils.setOnClick(
                PdpClickHandler(listener, this@SkuItemView3, addonOrder, info, position, 4),
                this
            )
        }
        skuContainer?.apply {
            CommonUtils.setOnClick(ProductCardClickListener(listener, position, addonOrder, info, 6), this)
        }

        // When no thumbnail URL model can be built, productImage is left unchanged.
        info.image?.toThumbFirstImageUrlModel()?.let { url ->
            ImageLoader11.load(url).apply {
                priority = ImagePriority.HIGH
                callerTag("product_image_tag")
                target = productImage
                CommonUtils.display(this)
            }
        }

        promotionLogos?.bindLogos(info.title, info.promotionLogos)

        descriptionView?.let {
            it.setTextOrHide(info.subtitle, isSupportMarquee = true)
        }

        // Only the first promotionInfos entry is used. A null list, an empty list or a missing
        // promotionText hides the view.
        promotionTextView?.apply {
            val addonProductPromotionText = info.promotionInfos?.let { infos ->
                CollectionUtils.getOrNull(0, infos)
            }?.promotionText

            if (addonProductPromotionText == null) {
                hideViewQuietly(this)
            } else {
                showView(this)
                text = RichTextBuilder3(this, "addonOrderSingleItemPromotion")
                    .apply {
                        render(addonProductPromotionText)
                    }.content
            }
        }

        realPriceView?.let {
            it.setTextOrHide(info.realPriceText, isSupportMarquee = true)
            it.setTextColorRes(
                resolveStatusAttr(info.skuPrice?.realPrice?.priceTextColor, null)
            )
            it.setTuxFont(
                resolveFontAttr(info.skuPrice?.realPrice?.priceTextFont, 18)
            )
        }

        originalPriceView?.let { view ->
            view.text = info.originalPrice
            // Assigning flags replaces every paint flag, which is why anti-aliasing is turned back
            // on by the next line.
            view.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            view.paint.isAntiAlias = true
            view.setTextColorRes(
                resolveStatusAttr(
                    info.originalPriceColor,
                    11
                )
            )
            view.setTuxFont(resolveFontAttr(info.originalPriceFont, 14))
            info.originalPrice?.let {
                // The price is put into the hsd string where its {price} placeholder stands; a
                // null originalPrice leaves contentDescription unchanged.
                view.contentDescription =
                    view.resources?.getString(R.string.hsd)?.replace("{price}", it, false)
            }
        }

        val discount = info.discount
        // A missing discount or discount view hides the view. Compact rows show the discount as
        // is, and others wrap it, so "20%" becomes "(20%)".
        if (discount == null || attributeText == null) {
            attributeText?.let { hideViewQuietly(it) }
        } else {
            attributeText?.apply siatText@{
                text = if (info.isCompact == true) {
                    discount
                } else {
                    StringBuilderUtils.build(
                        StringBuilderUtils.newBuilder()
                            .append('(')
                            .append(discount)
                            .append(')')
                    )
                }
                showView(this@siatText)
                setTextColorRes(resolveStatusAttr(info.discountColor, 15))
                setTuxFont(resolveFontAttr(info.discountFont, 17))
            }
        }

        val shouldHideRatingScore: () -> Unit = {
            hideViewQuietly(ratingIcon)
            hideViewQuietly(ratingScoreText)
            hideViewQuietly(ratingCountLayout)
        }

        val productRating = info.productRating
        var ratingValue: Float? = null
        // Cases: a rating and a sales volume show the rating views and the count; a rating alone
        // hides the count; sales volume alone shows priceContainer but hides the rating views;
        // neither hides the rating views and leaves priceContainer as it was.
        if (productRating != null || info.salesVolume != null) {
            if (productRating != null) {
                // The formatted rating is only computed; the raw value is what gets shown.
                try {
                    ResultUtils.success(
                        CommonUtils.format("%.1f", Arrays.copyOf(arrayOf<Any?>(productRating), 1))
                    )
                } catch (e: CancellationException) {
                    // Cancellation is rethrown so that it propagates, while any other formatting
                    // failure is ignored.
                    throw e
                } catch (e: Throwable) {
                }
                // Once productRating is non-null this always runs, so the score shows
                // Float.toString, e.g. 4.25 shows as "4.25".
                ratingValue = productRating
            }

            showView(priceContainer)
            if (ratingValue != null) {
                ratingScoreText.text = ratingValue.toString()
                showView(ratingIcon)
                showView(ratingScoreText)
                if (info.salesVolume != null) {
                    showView(ratingCountLayout)
                } else {
                    hideViewQuietly(ratingCountLayout)
                }
            } else {
                shouldHideRatingScore()
            }
        } else {
            shouldHideRatingScore()
        }

        // The sales text is shown or hidden on its own, apart from the rating branch above.
        if (info.salesVolume != null) {
            showView(salesVolumeText)
        } else {
            hideViewQuietly(salesVolumeText)
        }

        // The text is built as sales volume, a space, then the hpe string, e.g. "1.2K " followed
        // by that text.
        val selectContent = StringBuilderUtils.build(
            StringBuilderUtils.newBuilder()
                .append(info.salesVolume)
                .append(' ')
                .append(context.getText(R.string.hpe) as Any)
        )
        selectText.text = selectContent
        // HandlerHook.viewPost passes this view, the built text and the info to SelectTextRunnable
        // rather than running it inside this bind.
        HandlerHook.viewPost(selectText, SelectTextRunnable(this, selectContent, info, 2))

        // The unchecked color comes from theme attribute za, and 0 is used when it does not
        // resolve.
        checkBox?.setCheckBoxUncheckedColor(
            ThemeUtils.resolveColor(R.attr.za, context) ?: 0
        )
        checkBox?.isChecked = check
    }
}
