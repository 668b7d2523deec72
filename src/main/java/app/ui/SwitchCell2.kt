/*
 * Switch item unit that stores each switch change as a copied CaptionState3 with isOn updated.
 */
package app.ui

class SwitchCell2(val item: CaptionState3?) : BaseItemUnit<BaseItem2>(), SwitchListener {

    override val currentItem: BaseItem2
        get() = item ?: throw RuntimeException("pls pass item or extends the SwitchUnit")

    override fun onSwitchChanged(isChecked: Boolean?, pos: Boolean?) {
        // A null isChecked is stored as false.
        updateItem { (it as CaptionState3).copy(isOn = isChecked == true) }
    }
}
