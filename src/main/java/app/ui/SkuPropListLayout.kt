/*
 * Builds one vertical row for each sale property of a product and keeps the current value
 * selection in one array that all rows share. bindSkuProps first removes any earlier rows. It then
 * turns each usable property value into a SkuItem3, taking its price, discount and stock from the
 * sku that the selection would reach with that value. Each property becomes either an image
 * variant group or a flow layout. Because every row's listener writes into the same selection
 * array, a choice in one row changes the sku reported through checkedChangeListener. The first row
 * whose selection slot is blank gets a runnable posted after it is added.
 */
package app.ui

import Y.ARunnableS8S0301000_18
import android.content.Context
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.children
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkcInfo
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuInfo
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.strategy.SeaSkuPanelFragment
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.vm.SeaSkuPanelViewModel
import com.ss.android.ugc.tiktok.lite.R

class SkuPropListLayout(context: Context) : LinearLayoutCompat(context) {

    /**
     * Receives the matched sku after each selection change, and the raw check events. The row
     * lambdas read this property when an event fires, so a listener set after binding still gets
     * later events.
     */
    var checkedChangeListener: SpecActionListener? = null

    /**
     * Rows are appended in property order on each bind; removeAllViews does not change this list.
     */
    val itemViews = ArrayList<ViewGroup>()

    fun bindSkuProps(
        skuInfo: SkuInfo?,
        skcInfo: SkcInfo?,
        selectedValueIds: Array<String>?,
        model: SeaSkuPanelViewModel,
        panelCallback: SkuPanelCallback?,
        fragment: SeaSkuPanelFragment,
    ) {
        // When the sku info, its sku list or its sale property list is missing or empty, nothing
        // is rebuilt and the existing rows stay.
        skuInfo ?: return

        val skuList = skuInfo.skuList

        if (skuList.isNullOrEmpty()) return

        val saleProps = skuInfo.salePropList

        if (saleProps.isNullOrEmpty()) return

        // Removes each flow layout's own layout-change listener before the old rows are dropped,
        // so a rebind leaves no listener on removed views.
        if (childCount > 0) {
            children.forEach { view ->
                if (view is SkuFlowLayout) {
                    view.removeOnLayoutChangeListener(view.layoutChangeListener)
                }
            }
            removeAllViews()
        }

        // Index of the first property with a blank selection slot, or -1 until one is found; it
        // limits the posted runnable to a single row.
        var minIndex = -1

        try {
            val sepPropSize = saleProps.size
            // A selection array shorter than the property count is discarded, not padded: with
            // three properties and two ids given, all three slots start blank. A null array also
            // gives all blanks. Every row listener created below writes into this array.
            var checkedValueIds =
                selectedValueIds ?: Array(sepPropSize) {
                    ""
                }
            if (checkedValueIds.size < sepPropSize) {
                checkedValueIds =
                    Array(sepPropSize) {
                        ""
                    }
            }

            saleProps.forEachIndexed { propIndex, saleProp ->

                val skuItems = ArrayList<SkuItem3>()
                // A property with no values gets no row, and its index is skipped.
                if (saleProp.salePropValueList.isNullOrEmpty().not()) {
                    // A non-blank skc property id marks the product as using skc data; only the
                    // property whose id equals it is treated as the skc row.
                    val isOriginPrivate = !skcInfo?.skcPropertyId.isNullOrBlank()
                    val isSkcProp = isOriginPrivate &&
                        saleProp.propId == skcInfo?.skcPropertyId
                    var checkedItem: SkuItem3? = null
                    saleProp.salePropValueList.orEmpty().forEach { prop ->

                        if (prop.propValueId == null || prop.propValue == null) {
                            // Values missing an id or a display text are skipped, so skuItems can
                            // be shorter than the value list.
                            return@forEach
                        }
                        // Image choice: the skc row takes the colour block image of the skc with
                        // the same id and passes true. The first property takes the value's own
                        // image when it has images. Every other value gets no image.
                        val itemInfo = if (isSkcProp) {
                            val result =
                                skcInfo?.skcList?.find { skcItemInfo -> skcItemInfo.skcId == prop.propValueId }
                            SkuItem3(
                                prop.propValueId,
                                prop.propValue,
                                prop.propValueDisplayPrice,
                                result?.colorBlockImage,
                                true,
                                prop.salePropTag,
                            )
                        } else {
                            if (propIndex == 0 && saleProp.hasImage == true) {
                                SkuItem3(
                                    prop.propValueId,
                                    prop.propValue,
                                    prop.propValueDisplayPrice,
                                    prop.image,
                                    false,
                                    prop.salePropTag,
                                )
                            } else {
                                SkuItem3(
                                    prop.propValueId,
                                    prop.propValue,
                                    prop.propValueDisplayPrice,
                                    null,
                                    false,
                                    prop.salePropTag,
                                )
                            }
                        }

                        // Works on a copy so that probing this value leaves the shared selection
                        // unchanged. For example, selection [red, blank] with value M gives [red,
                        // M]; its joined ids pick the sku for price and discount, and its stock
                        // count sets inStock.
                        val currentCheckSkuValueIds = checkedValueIds.clone()
                        currentCheckSkuValueIds[propIndex] = prop.propValueId
                        @Suppress("IfThenToSafeAccess")
                        if (skuList.isNullOrEmpty().not()) {
                            val result = findSkuItem(SkuIdJoiner.joinIds(currentCheckSkuValueIds), skuList)
                            if (result != null) {
                                // Price and discount keep their built values when no sku matches
                                // the combination or the sku has no price; a price that cannot be
                                // parsed becomes null.
                                result.price?.let { skuPrice ->
                                    itemInfo.price = skuPrice.realPrice?.priceVal?.parseFloatOrNull()
                                    itemInfo.discount = skuPrice.discount
                                }
                            }
                        }
                        val skuStock = skuList.countAvailableStock(currentCheckSkuValueIds)

                        itemInfo.inStock = skuStock > 0
                        itemInfo.hasTag = prop.salePropTag != null
                        // The value whose id equals the incoming selection for this property
                        // becomes the row's checked item.
                        if (checkedValueIds[propIndex] == itemInfo.id) {
                            checkedItem = itemInfo
                        }
                        skuItems += itemInfo
                    }

                    // Each item in the row gets the number of the row's selectable items, and all
                    // of the row's tag values joined with commas; for example, tags hot and new
                    // give "hot,new".
                    val actionTypeOfFirstEnabledItem =
                        skuItems.filter { it.isSelectable() }
                            .size
                    val tagValues = skuItems.mapNotNull { it.tagInfo?.tagValue }
                    val tagStr = tagValues.joinToString(",")

                    skuItems.forEach {
                        it.selectableCount = actionTypeOfFirstEnabledItem
                        it.tagText = tagStr
                    }

                    // Records the newly checked value and reports the matching sku.
                    val selectedListener: (Int, SkuItem3?) -> Unit = {
                            selectedPropIndex: Int,
                            item: SkuItem3?,
                        ->
                        checkedValueIds[selectedPropIndex] = item?.id.orEmpty()
                        checkedChangeListener?.onSkuChanged(
                            findSkuItem(SkuIdJoiner.joinIds(checkedValueIds), skuList),
                        )
                    }

                    // Passes raw check events straight to checkedChangeListener and leaves the
                    // selection array unchanged.
                    val actionListener =
                        PaymentActionHandler<Int, Int, SkuItem3, Boolean, Unit> { changedPropIndex, changedValueIndex, item, checked ->
                            checkedChangeListener?.onSpecChecked(
                                changedPropIndex,
                                changedValueIndex,
                                item,
                                checked,
                            )
                        }

                    // Image properties that are not the skc row get a SkuVariantGroupView; all
                    // others, including the skc row, get a SkuFlowLayout.
                    if (saleProp.hasImage == true && !isSkcProp) {
                        val v = SkuVariantGroupView(context)
                        v.setTag(R.id.ec2, fragment)
                        // The checked item is flagged in the item list before bind, so the group
                        // starts with it shown as checked.
                        checkedItem?.let { checked ->
                            v.setCheckedViewInfo(checked)
                            skuItems.find { it.id == checked.id }?.isChecked = true
                        }
                        itemViews += v
                        v.bind(
                            saleProp.propId,
                            propIndex,
                            saleProp.propName,
                            model,
                            true,
                            panelCallback,
                            skuItems,
                            SkuPropSelectAdapter(
                                selectedListener,
                                actionListener,
                            ),
                        )

                        v.layoutParams =
                            LayoutParams(
                                LayoutParams.MATCH_PARENT,
                                LayoutParams.WRAP_CONTENT,
                            ).also {
                                // Only the first property row gets the smaller top margin; later
                                // rows are spaced by itemGap.
                                it.topMargin = if (propIndex == 0) {
                                    firstTopMargin
                                } else {
                                    itemGap
                                }
                                it.bottomMargin = bottomMargin
                            }
                        addView(v)
                        // The runnable is posted so it runs after the view has been added.
                        // minIndex is set even when the name is null, so no later row gets a
                        // runnable.
                        if (minIndex == -1 && checkedValueIds[propIndex] == "") {
                            if (saleProp.propName != null) {
                                v.post(
                                    ARunnableS8S0301000_18(
                                        v,
                                        this@SkuPropListLayout,
                                        saleProp,
                                        propIndex,
                                        1,
                                    ),
                                )
                            }
                            minIndex = propIndex
                        }
                    } else {
                        val v =
                            SkuFlowLayout(context)
                        v.setTag(R.id.ec2, fragment)
                        checkedItem?.let { checked ->
                            v.setCheckedViewInfo(checked)
                        }
                        v.setOnItemCheckedListener(
                            SkuPropCheckAdapter(
                                selectedListener,
                                actionListener,
                            ),
                        )
                        // The view model's prefetching flag is read here and cleared after
                        // populate. The first flow row built while the flag is set gets false as
                        // the second argument; every later flow row gets true.
                        val isOneSale = model.isPrefetching
                        v.populate(
                            saleProp.propId,
                            !isOneSale,
                            isOriginPrivate,
                            saleProp.propName,
                            skuItems,
                            propIndex,
                            model,
                            panelCallback,
                        )
                        model.isPrefetching = false
                        itemViews += v

                        v.layoutParams =
                            LayoutParams(
                                LayoutParams.MATCH_PARENT,
                                LayoutParams.WRAP_CONTENT,
                            ).also {
                                // A flow row gets the first-row top margin only when the feature
                                // flag is on and it is the first property; otherwise it gets
                                // itemGap. Flow rows also get 16dp on both sides.
                                it.topMargin = if (LayoutFeatureFlags.isEnabled() && propIndex == 0) {
                                    firstTopMargin
                                } else {
                                    itemGap
                                }
                                it.bottomMargin = bottomMargin
                                it.leftMargin = 16.dp
                                it.rightMargin = 16.dp
                            }
                        addView(v)
                        // Same single-row rule as for variant groups, with 2 instead of 1 as the
                        // last runnable argument.
                        if (minIndex == -1 && checkedValueIds[propIndex] == "") {
                            if (saleProp.propName != null) {
                                v.post(
                                    ARunnableS8S0301000_18(
                                        v,
                                        this@SkuPropListLayout,
                                        saleProp,
                                        propIndex,
                                        2,
                                    ),
                                )
                            }
                            minIndex = propIndex
                        }
                    }
                }
            }
        } catch (ignore: Exception) {
        }
    }

    /**
     * Converts dp to whole pixels by rounding, the same way the companion values are made.
     */
    private inline val Int.dp: Int
        get() {
            return DpConverter2.dpToPx(this).let {
                DimensionUtils2.roundToPx(it)
            }
        }

    /**
     * Rows stack vertically, and neither children nor padding clip drawing, so row content can
     * draw past its bounds.
     */
    init {
        orientation = LinearLayoutCompat.VERTICAL
        clipChildren = false
        clipToPadding = false
    }

    /**
     * Pixel sizes computed once when the class loads: 16dp between rows, 8dp above the first row
     * and 8dp below every row.
     */
    companion object {
        @JvmField
        val itemGap = DpConverter2.dpToPx(16).let {
            DimensionUtils2.roundToPx(it)
        }

        @JvmField
        val firstTopMargin = DpConverter2.dpToPx(8).let {
            DimensionUtils2.roundToPx(it)
        }

        @JvmField
        val bottomMargin = DpConverter2.dpToPx(8).let {
            DimensionUtils2.roundToPx(it)
        }
    }
}
