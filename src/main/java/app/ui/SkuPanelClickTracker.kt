/*
 * Turns clicks in the SKU spec selector into view model updates and tracking events, with every
 * value read from the SkuWidget's view model. A changed selection forwards the prop value ids with
 * selectable set to false, and a failed uncheck stores its value as selectedIndex. A value click
 * first updates the shared skuPanelState: it sets the image source and records the clicked group.
 * Only then does it log tiktokec_button_click and, if the clicked sale prop group can be found,
 * tiktokec_module_click.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.ecommerce.base.pdp.module.sku.v2.ImageSelectData
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.widget.SkuWidget

/**
 * Handles the actions of the SKU spec selector and reports value clicks.
 */
class SkuPanelClickTracker(val widget: SkuWidget) : SpecActionListener {

    /**
     * The selected prop values changed; passes them on to the view model.
     */
    override fun onPropsChanged(propValueIds: Array<String>) {
        widget.getViewModel().setSkuSelectable(false, propValueIds)
    }

    /**
     * A spec value could not be unchecked; stores its value in the view model.
     */
    override fun onSpecUnchecked(data: SpecUncheckedData) {
        widget.getViewModel().selectedIndex = data.uncheckedValue
    }

    /**
     * A spec value was checked (selected=true) or unchecked (selected=false).
     *
     * Updates the clicked image source and the clicked spec group ids of the panel state, then
     * reports `tiktokec_button_click` and, when the sale prop at [index] exists,
     * `tiktokec_module_click`.
     */
    override fun onSkuValueClicked(
        index: Int,
        valueIndex: Int,
        valueItem: SkuValueItem,
        selected: Boolean,
    ) {
        // Both branches build the same ImageSelectData except for the last argument, which is
        // valueIndex when selected and -1 when not; a null skuPanelState skips the update.
        if (selected) {
            // SKU selection → keep the image picker aligned to the clicked value.
            widget.getViewModel().skuPanelState?.clickImageSource =
                ImageSelectData(
                    valueItem.imageList,
                    ImageSelectFrom.SKU_ENTRANCE,
                    SkuImageType.SKU,
                    valueIndex,
                )
        } else {
            // Unselect → reset the image picker to none (index -1).
            widget.getViewModel().skuPanelState?.clickImageSource =
                ImageSelectData(valueItem.imageList, ImageSelectFrom.SKU_ENTRANCE, SkuImageType.SKU, -1)
        }

        // Track the clicked spec group id once.
        widget.getViewModel().skuPanelState?.let { state ->
            var groupIds: ArrayList<Int> = state.clickSpecGroupIds ?: ArrayList()
            // The membership check keeps each group index at most once, so clicking group 0 and
            // then group 2 twice leaves [0, 2].
            if (!groupIds.contains(index)) {
                groupIds.add(index)
            }
            // The list must be written back, because when the state had no list the new ArrayList
            // exists only in this block.
            state.clickSpecGroupIds = groupIds
        }

        // tiktokec_button_click — sku_select.
        val selectedSku = widget.getViewModel().selectedSku
        val skuSelected = selected
        // Ranks are one-based, so index 0 with valueIndex 2 reports pdp_sku_attr_rank 1 and
        // pdp_sku_value_rank 3.
        val specRank = index + 1
        val valueRank = valueIndex + 1

        val countMap = widget.getViewModel().countMap
        val stringMap = widget.getViewModel().stringMap
        // The percentage is looked up by the clicked value's id; a missing or blank entry leaves
        // positive_review_tag_percentage out of this event.
        val tagPositivePercentage = stringMap?.get(valueItem.valueId)
        val packStruct = widget.getViewModel().packStruct
        val categoryId = packStruct?.baseInfo?.categoryId
        val enterParams = widget.getViewModel().enterParams
        val pageType = if (enterParams != null && enterParams.clickFrom == 17) "cut_price" else null

        // Each event starts from a copy of the base params, so the keys set below leave
        // AddCartTracker.baseParams unchanged.
        val params = LinkedHashMap<String, Any?>(AddCartTracker.baseParams)
        params["button_name"] = "sku_select"
        params["module_name"] = "sku"
        params["button_type"] = "select_attr"
        selectedSku?.skuId?.takeIf { it.isNotBlank() }?.let { params["sku_id"] = it }
        // Entries from buildSkuParams are put after sku_id, so any key they share with the keys
        // set above replaces the earlier value.
        params.putAll(AddCartTracker.buildSkuParams(selectedSku))
        specRank.let { params["pdp_sku_attr_rank"] = it }
        params["pdp_sku_value_rank"] = valueRank
        params["select_type"] = if (skuSelected) "select" else "cancel"
        // - sale_prop_status is 1 when isSoldOut is set, otherwise 0.
        // - price_value uses priceFloat when available, otherwise the raw price value.
        // - discount_percentage uses the value or 0 when absent.
        params["sale_prop_status"] = if (valueItem.isSoldOut) 1 else 0
        // is_price_value_shown depends only on priceValue, and priceFloat decides which number is
        // sent; for example, with priceValue set and priceFloat null the raw priceValue is sent.
        if (valueItem.priceValue != null) {
            params["is_price_value_shown"] = 1
            val priceFloat = valueItem.priceFloat
            if (priceFloat != null) {
                params["price_value"] = priceFloat
            } else {
                params["price_value"] = valueItem.priceValue
            }
        } else {
            params["is_price_value_shown"] = 0
        }
        params["discount_percentage"] = valueItem.discountPercentage ?: 0
        // A null countMap does not count as empty and is passed to buildTagCount; only a non-null
        // empty map sends the literal "{}".
        val tagCountEmpty = countMap?.isEmpty() == true
        params["sku_tag_cnt"] = if (tagCountEmpty) "{}" else AddCartTracker.buildTagCount(countMap)
        params["is_image_sku"] = if (valueItem.hasImage()) 1 else 0
        // A tag without a name is reported as "hot", and a value with no tag omits sku_tag_name.
        valueItem.tag?.let { params["sku_tag_name"] = it.tagName ?: "hot" }
        tagPositivePercentage?.takeIf { it.isNotBlank() }
            ?.let { params["positive_review_tag_percentage"] = it }
        // if_low_stock is 1 only when a SKU is selected and its warning text is non-blank.
        val lowStockAvailable = selectedSku != null &&
            !selectedSku.lowStockWarning.isNullOrBlank()
        params["if_low_stock"] = if (lowStockAvailable) 1 else 0
        selectedSku?.stockNum?.let { params["stock_num"] = it }
        categoryId?.takeIf { it.isNotBlank() }?.let { params["first_category_id"] = it }
        pageType?.let { params["page_type"] = it }

        // The button event is logged even when the module event below is skipped.
        EventLogger.logEvent("tiktokec_button_click", params)

        // tiktokec_module_click — emitted only when saleProps[index] exists.
        val module = widget.getViewModel().packStruct
        val selectedDefaults = widget.getViewModel().skuDefaultValues
        val imageCount = valueItem.imageCount
        val moduleCountMap = widget.getViewModel().countMap
        // Unlike the button event, which reads stringMap, the module event takes the percentage
        // from valueItem.
        val moduleTagPositivePercentage = valueItem.positiveReviewTagPercentage
        val baseInfo = widget.getViewModel().packStruct?.baseInfo
        val moduleCategoryId = baseInfo?.categoryId

        if (module != null && module.saleProps != null) {
            val specProp = ListProtector.get(module.saleProps!!, index)
            // If ListProtector.get gives null for this index, the method ends with only the button
            // event logged.
            if (specProp != null) {
                val moduleParams = LinkedHashMap<String, Any?>(AddCartTracker.baseParams)
                moduleParams["page_name"] = "sku"
                moduleParams["module_name"] = "sku"
                moduleParams["sub_module_name"] = if (module.isSkcPack) "skc" else "sku"
                moduleParams["pdp_sku_attr_rank"] = specRank
                // is_single_sku is 1 only when the group has exactly one value; a null value list
                // gives 0 here and a sku_value_cnt of 0.
                moduleParams["is_single_sku"] =
                    if (specProp.salePropValueList?.size == 1) 1 else 0
                moduleParams["sku_value_cnt"] = specProp.salePropValueList?.size ?: 0
                // The result is 1 when any default id matches a value id in this group, so
                // defaults [a, b] with group values [b, c] give 1; no match, or a null list, gives
                // -1.
                moduleParams["sku_default_type"] =
                    if (selectedDefaults?.any { defaultValueId ->
                            specProp.salePropValueList?.any { it.propValueId == defaultValueId } == true
                        } == true) 1 else -1
                moduleParams["sku_tag_cnt"] =
                    if (moduleCountMap?.isEmpty() == true) "{}" else
                        AddCartTracker.buildTagCount(moduleCountMap)
                // sku_attr_cnt counts all sale prop groups, while sku_value_cnt counts only the
                // values of the clicked group.
                moduleParams["sku_attr_cnt"] = module.saleProps?.size ?: 0
                moduleTagPositivePercentage?.takeIf { it.isNotBlank() }
                    ?.let { moduleParams["positive_review_tag_percentage"] = it }
                // A null imageCount counts as 0, which also sets module_show_type to sku_text.
                val moduleImageCount = imageCount ?: 0
                moduleParams["sku_module_image_cnt"] = moduleImageCount
                moduleParams["module_show_type"] =
                    if (moduleImageCount > 0) "sku_image" else "sku_text"
                moduleCategoryId?.takeIf { it.isNotBlank() }
                    ?.let { moduleParams["first_category_id"] = it }
                moduleParams["if_large_picture"] = 1
                EventLogger.logEvent("tiktokec_module_click", moduleParams)
            }
        }
    }
}
