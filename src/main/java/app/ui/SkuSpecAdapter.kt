/*
 * Binds SKU value items into card views, sizing each card's spec text by its position and
 * rebuilding the name, tag, benefit text and cover image only when the holder's key differs from
 * the item's id. Selection state and click listeners are reapplied on every bind through the panel
 * handler, and the bind listener is then called for every position, even when the item view is not
 * an IconHolder5. Holder creation tags the new view with parent data and, if that view already has
 * a parent, may detach it depending on a settings flag.
 */
package app.ui

import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SalePropTag
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image
import com.ss.android.ugc.tiktok.lite.R
import kotlin.text.a0
import app.ecommerce.clicks.AjS161S0201000_18
import app.ecommerce.clicks.AjS181S0101000_18

/**
 * Adapter for SKU specifications section.
 */
class SkuSpecAdapter(
    val defaultTextHeight: Int,
    val edgeTextHeight: Int,
    panelHandler: SkuPanelHandler?,
    val holderStyle: Int,
    val edgeEnabled: Boolean,
    val specIndex: Int,
    val primaryMaxLines: Int,
    val primaryTextHeight: Int,
    val benefitTextHeight: Int,
    val textMaxWidth: Int,
    val defaultMaxLines: Int,
    val alternateMaxLines: Int
) : ListAdapterBase3<SkuValueItem, ProductCardViewHolder2>(CardDiffCallback()) {

    val actionHandler: IconListener? = panelHandler

    var specBindListener: SpecBindListener? = null

    /**
     * Even positions report type 1 and odd ones type 0, so position 4 gives 1; creation uses the
     * type only in its log message.
     */
    override fun getItemViewType(position: Int) = if (position % 2 == 0) 1 else 0

    override fun onBindViewHolder(holder: ProductCardViewHolder2, position: Int) {
        val item = getItemAt(position)

        // Defaults hold unless the position rule below swaps one of them.
        var textHeight = defaultTextHeight
        var lines = defaultMaxLines
        // Edge items take the edge text height, all others the alternate line limit
        if (SkuGridUtils.isEdgeItem(position, edgeEnabled)) {
            textHeight = edgeTextHeight
        } else {
            lines = alternateMaxLines
        }

        val itemHolder = holder.itemView as? IconHolder5
        if (itemHolder != null) {
            // The item at specIndex gets the primary line limit and text height, and the
            // position-derived height goes to the text container instead of the text view.
            if (position != specIndex) {
                itemHolder.setSpecTextMaxLines(lines)
                itemHolder.setSpecTextViewHeight(textHeight)
            } else {
                itemHolder.setSpecTextMaxLines(primaryMaxLines)
                itemHolder.setSpecTextContainerHeight(textHeight)
                itemHolder.setSpecTextViewHeight(primaryTextHeight)
                itemHolder.setBenefitTextViewHeight(benefitTextHeight)
            }

            // Width, state and listeners are set on every bind, so they stay current even when the
            // content block below is skipped.
            itemHolder.setTextMaxWidth(textMaxWidth)
            itemHolder.bindState(item.selected, item.available)

            // Listeners are rebuilt each time so the captured position matches the current bind;
            // with no handler, none are set here.
            actionHandler?.let { handler ->
                setClickListener(AjS181S0101000_18(handler, position, 1), itemHolder)
                val iconView: TuxIconView = itemHolder.iconView
                setClickListener(AjS161S0201000_18(handler, itemHolder, position, 0), iconView)
            }

            // The key skips reloading text, tag and image when a recycled holder already shows
            // this id; an item with the same id as the previous one keeps the old content.
            if (holder.key != item.id) {
                holder.key = item.id

                val image: Image? = item.image
                val text = item.name
                val tag: SalePropTag? = item.tag

                itemHolder.specTextView.text = text
                val oldTagView: TuxTextView? = itemHolder.tagView
                // The previous tag view is always removed before a new one may be added, so no tag
                // carries over from another item.
                RemoveViewCausedNPEChecker.recordViewRemovedPoint(itemHolder, oldTagView)
                itemHolder.removeView(oldTagView)
                itemHolder.tagView = null

                // A fresh tag view is created only when the item has a tag, so tagView stays null
                // otherwise and styling is skipped.
                if (tag != null && itemHolder.tagView == null) {
                    itemHolder.tagView = itemHolder.createTagView()
                    itemHolder.addView(itemHolder.tagView)
                }

                itemHolder.tagView?.let {
                    HotSellingTagHelper.applyTag(itemHolder.context, it, tag, itemHolder.paddingTop, itemHolder.paddingRight)
                }

                // Benefit text shows only when the tag has a description; otherwise the view is
                // set to GONE.
                if (tag?.description != null) {
                    setViewVisibility(View.VISIBLE, itemHolder.benefitTextView)
                    val builder: SpannableStringBuilder? =
                        RichTextViews.buildRichText(itemHolder.benefitTextView, tag.description, "sku_spec_benefit_text")
                    itemHolder.benefitTextView.text = builder?.let { a0.LJLI(it) }
                    itemHolder.benefitTextView.textAlignment = View.TEXT_ALIGNMENT_CENTER
                } else {
                    setViewVisibility(View.GONE, itemHolder.benefitTextView)
                }

                // The tracking payload carries the page name, position and thumbnail model to the
                // image request listener.
                val trackModel = CellPayload()
                trackModel.pageName = "sku_detail"
                trackModel.setPosition(position)
                trackModel.setImageModel(image?.toThumbFirstImageUrlModel())

                val photoOptions = FrescoOptions()
                // Only the two top corners are rounded by 8 dp; the bottom corners stay square.
                photoOptions.cornerRadius = CornerRadius(DpConverter2.dpToPx(8), DpConverter2.dpToPx(8), 0f, 0f)
                photoOptions.placeholderColor = ThemeColorResolver.resolveColor(R.attr.mt, itemHolder.context)
                val imageOptions = CircleOptions2(photoOptions)
                // The scene is recorded only for a non-null image, but the load below runs either
                // way.
                if (image != null) {
                    ImageSceneReporter.setScene(image, null, ImageScene.PDP_SKU_PANEL_SKU_SPEC_COVER)
                }
                ImageLoader11.load(image).also {
                    it.imageOptions = imageOptions
                    it.scaleType = ImageScaleType.CENTER_CROP
                    it.targetView = itemHolder.imageView
                    it.display(ImageRequestListener5(trackModel, 3))
                }
            }
        }

        specBindListener?.onBind(holder.itemView, position, item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductCardViewHolder2 {
        return ProductCardViewHolder2(parent.context, holderStyle).also {
            // A failure while reading the parent tag is ignored and the holder is still created.
            try {
                it.itemView?.setTag(R.id.ec2, ViewTagHelper.getParentTag(parent))
            } catch (e: Throwable) {
            }
            it.itemView.setTag(R.id.xrv, parent.hashCode())
            try {
                // A newly created view that already has a parent is detached here, because adding
                // a view that still has a parent throws.
                if (it.itemView.parent != null) {
                    // The flag defaults to true, so it stays true when reading the setting throws.
                    var shouldHook = true
                    try {
                        SettingsManager.LIZLLL()
                        shouldHook = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true)
                    } catch (e: Exception) {
                    }
                    if (shouldHook) {
                        ErrorReporter22.log("onCreateViewHolder getParent() != null crash hook, holder ${ProductCardViewHolder2::class.java.name} parent ${parent.javaClass.name} viewType $viewType")
                        (it.itemView.parent as ViewGroup?)?.let { parentView ->
                            removeChildView(it.itemView, parentView)
                        }
                    }
                }
            } catch (e: Exception) {
                // Any failure in the detach path goes to both reporters, and the holder is still
                // returned.
                ExceptionReporter2.report(e)
                ErrorReporter5.report(e)
            }
            // This runs after every creation, whether or not the detach path ran.
            CrashContext.lastHolderClassName = ProductCardViewHolder2::class.java.name
        }
    }
}
