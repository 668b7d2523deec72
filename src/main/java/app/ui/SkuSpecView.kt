/*
 * Custom layout for the SKU specification area. Construction inflates one layout, through a
 * preloader when OspPreloadGate.isVersionOne() holds and a plain inflater otherwise. bindSizeGuide
 * writes a summary of each sale prop's first value and shows a size guide link when the guide
 * targets one of those props. bindSkuSpecs fills a list with one item per sale prop. Set the
 * listener before binding: bindSkuSpecs copies the current listener into each item, and
 * bindSizeGuide notifies it of the bound unit view straight away.
 */
package app.ui

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.combinesku.sku.view.OspSkuItemCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.SkuSelection
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SizeGuide
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SaleProp
import com.ss.android.ugc.tiktok.lite.R

class SkuSpecView : ConstraintLayout {

    var skuSpecListener: SpecClickListener2? = null

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        if (OspPreloadGate.isVersionOne()) {
            OspLayoutPreloader.inflate(context, R.layout.b31, this, true)
        } else {
            getInflater(context).inflate(R.layout.b31, this, true)
        }
    }

    /**
     * Shows the container with 12dp padding at top and bottom, sets the summary text, then either
     * shows the size guide title or hides the unit view.
     */
    fun bindSizeGuide(sizeGuide: SizeGuide?, salePropList: List<SaleProp>) {
        findViewById<View>(R.id.dmn)?.apply {
            showView()
            setPaddingTop(12.dp)
            setPaddingBottom(12.dp)
        }
        val tvUnit = findViewById<TextView>(R.id.y95)
        // Builds "name: value" pairs separated by ", ", with the value highlighted
        val propSizes = SpannableStringBuilder()
        // Skips any prop whose first value or name is empty or missing. Example: A=red, B with no
        // value, C=XL gives "A: red, C: XL", because B's skip adds nothing in the middle.
        salePropList.forEachIndexed { index, saleProp ->
            val propValue = saleProp.salePropValueList?.getOrNull(0)?.propValue ?: ""
            val propName = saleProp.propName
            if (propValue.isNotEmpty() && !propName.isNullOrEmpty()) {
                propSizes.append(saleProp.propName)
                propSizes.append(": ")
                val valueText = SpannableString(propValue)
                val colorSpan = ForegroundColorSpan(ThemeColorUtils.getColor(R.attr.a0u, context))
                // Failures while applying a span are swallowed, so the value is left unstyled and
                // the bind carries on.
                try {
                    valueText.setSpan(colorSpan, 0, valueText.length, 33)
                } catch (e: Throwable) {
                }
                val fontSpan = FontAttrSpan(41, false)
                try {
                    valueText.setSpan(fontSpan, 0, valueText.length, 33)
                } catch (e: Throwable) {
                }
                propSizes.append(valueText)
                // A ", " separator follows each kept entry that is not at the last index.
                if (salePropList.isNotEmpty() && index < salePropList.size - 1) {
                    propSizes.append(", ")
                }
            } else {
                // Drop the trailing separator when the last entry is skipped
                try {
                    // Example: A=red, B=M, C with no value builds "A: red, B: M, ". C is skipped
                    // at the last index, and that removes the final two characters, leaving "A:
                    // red, B: M".
                    if (index == salePropList.size - 1 && propSizes.length > 2) {
                        propSizes.replace(propSizes.length - 2, propSizes.length, "")
                    }
                } catch (e: Exception) {
                }
            }
        }
        findViewById<TextView>(R.id.y94)
            .text =
            propSizes

        // The first prop whose id equals showSalePropId shows the guide title and wires a
        // throttled click to onGuideClick. It then reports the unit view through onGuideBound and
        // returns, which skips the hide below.
        if (sizeGuide != null) {
            salePropList.forEach { saleProp ->
                if (sizeGuide.showSalePropId == saleProp.propId) {
                    tvUnit.showView()
                    tvUnit.text = sizeGuide.skuSizeGuideTitle
                    tvUnit.bindThrottledClick {
                        skuSpecListener?.onGuideClick(sizeGuide)
                    }
                    skuSpecListener?.onGuideBound(tvUnit)
                    return
                }
            }
        }
        // Reached when there is no guide or no prop matches, so a title left from an earlier bind
        // is hidden.
        tvUnit.hideText()
    }

    /**
     * Rebuilds the spec list on each call. It registers the cell type, turns off nested scrolling
     * and item animation, sets the load state, then sets the items.
     */
    fun bindSkuSpecs(
        data: SkuSelection,
        saleProps: Map<Int, SaleProp>,
        skuSelectedList: Array<String?>?,
        skuNow: Map<String, Boolean>?
    ) {
        val vos = arrayListOf<OspSkuItemVo>()
        val rvSpec = findViewById<PowerList>(R.id.qym)
        rvSpec.registerCellTypes(OspSkuItemCell::class.java)
        rvSpec.isNestedScrollingEnabled = false
        rvSpec.itemAnimator = null
        rvSpec.state.loadState = LoadState25.BUFFER

        // One item per map entry, in the map's iteration order. The key becomes the item's first
        // argument, and the prop's id looks up availability in skuNow, giving null when skuNow is
        // null or has no entry for that id.
        saleProps.forEach {
            vos.add(
                OspSkuItemVo(
                    it.key,
                    it.value,
                    skuSelectedList?.asList(),
                    data.skus,
                    data.skcInfo,
                    data.bizType,
                    data.baseInfo?.sizeGuide,
                    skuNow?.get(it.value.propId),
                    skuSpecListener,
                    data.isSingleRow
                )
            )
        }
        rvSpec.state.setItems(vos, null)
    }

    /**
     * Has the same effect as assigning skuSpecListener directly, and only items built by later
     * binds pick it up.
     */
    fun setListener(onSpecListener: SpecClickListener2?) {
        this.skuSpecListener = onSpecListener
    }
}
