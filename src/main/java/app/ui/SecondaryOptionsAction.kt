/*
 * Adds two options to a DialogBuilder6: the first under title is bound to onChanged and the
 * checkbox holder, and the second under secondaryTitle is bound to onSecondary.
 */
package app.ui

import kotlin.jvm.internal.AwS385S0200000_26
import kotlin.jvm.internal.AwS588S0100000_26

class SecondaryOptionsAction(
    private val mode: Int,
    private val title: String,
    private val secondaryMode: Int,
    private val secondaryTitle: String,
    private val onChanged: (Boolean) -> Unit,
    private val holder: CheckBoxHolder,
    private val onSecondary: () -> Unit
) : (DialogBuilder6) -> Unit {
    override fun invoke(builder: DialogBuilder6) {
        // Only a mode of exactly 0 gives option kind 0; any other value, negatives included, gives
        // kind 1. secondaryMode picks the second option's kind the same way.
        if (mode == 0) {
            builder.addOption(0, title, AwS385S0200000_26(onChanged, holder, 56))
        } else {
            builder.addOption(1, title, AwS385S0200000_26(onChanged, holder, 57))
        }
        if (secondaryMode == 0) {
            builder.addOption(0, secondaryTitle, AwS588S0100000_26(onSecondary, 444))
        } else {
            builder.addOption(1, secondaryTitle, AwS588S0100000_26(onSecondary, 445))
        }
    }
}
