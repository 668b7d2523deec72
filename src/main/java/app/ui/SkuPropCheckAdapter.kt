/*
 * Passes a flow layout's checked-item and selection events unchanged to the two given callbacks,
 * so SkuPropListLayout can supply lambdas as a SkuSelectListener3.
 */
package app.ui

class SkuPropCheckAdapter(
    val onItemChecked: (Int, SkuItem3?) -> Unit,
    val skuSelectCallback: PaymentActionHandler<Int, Int, SkuItem3, Boolean, Unit>,
) : SkuSelectListener3 {
    override fun onCheckedItemChanged(propIndex: Int, item: SkuItem3?) {
        onItemChecked.invoke(propIndex, item)
    }

    override fun onSkuSelected(propIndex: Int, valueIndex: Int, item: SkuItem3, checked: Boolean) {
        skuSelectCallback.invoke(propIndex, valueIndex, item, checked)
    }
}
