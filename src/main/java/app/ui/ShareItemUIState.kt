/*
 * Describes how a share item is drawn: its icon state, gray-out options and whether it can be
 * clicked, with value equality over those three fields.
 */
package app.ui

class ShareItemUIState(
    val iconState: IconState4 = IconState4.NONE,
    val grayOut: GrayOutOptions = GrayOutOptions(),
    val clickable: Boolean = true,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact-class test rejects subclasses, so the is-check that follows only smart-casts.
        if (ShareItemUIState::class.java != other?.javaClass) return false
        if (other !is ShareItemUIState) return false
        return iconState == other.iconState &&
            grayOut == other.grayOut &&
            clickable == other.clickable
    }

    /**
     * Combines the same fields equals compares, so equal states always hash alike.
     */
    override fun hashCode(): Int = run {
        var hashBoolean = clickable.hashCode()
        hashBoolean = hashBoolean * 31 + iconState.hashCode()
        hashBoolean * 31 + grayOut.hashCode()
    }

    override fun toString(): String =
        "ShareItemUIState(iconState=$iconState, grayOut=$grayOut, clickable=$clickable)"
}
