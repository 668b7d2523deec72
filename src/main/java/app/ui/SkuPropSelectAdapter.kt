package app.ui

/**
 * Passes image-group callbacks unchanged to the selection lambda and the action handler.
 */
class SkuPropSelectAdapter(
    val onItemChecked: (Int, SkuItem3?) -> Unit,
    val skuSelectCallback: PaymentActionHandler<Int, Int, SkuItem3, Boolean, Unit>,
) : SpecItemListener {
    override fun onCheckedItemChanged(propIndex: Int, item: SkuItem3?) {
        onItemChecked.invoke(propIndex, item)
    }

    override fun onItemStateChanged(propIndex: Int, valueIndex: Int, item: SkuItem3, checked: Boolean) {
        skuSelectCallback.invoke(propIndex, valueIndex, item, checked)
    }
}
