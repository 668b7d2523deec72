/*
 * Describes a guest spot. getLabel returns _label unless it is null or empty, and otherwise builds
 * a label from posIdentity and uid.
 */
package app.ui

import alrelin.linkmic.common.PosIdentity

data class SpotInfo @JvmOverloads constructor(
        val posIdentity: PosIdentity?,
        val uid: Long = 0,
        val spotIndex: Int,
        val spotNumber: Int
    ) {
        var _label: String? = ""

        fun getLabel(): String =
            _label?.takeIf { it.isNotEmpty() } ?: SpotSwitchTracker.buildLabel(posIdentity, uid)
}
