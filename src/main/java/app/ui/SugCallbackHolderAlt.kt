/*
 * Has the same shape as SugCallbackHolder plus a showIcon flag, which is true by default, and
 * likewise serves as an ActionSender and as a diffable list item.
 */
package app.ui

import android.view.View

data class SugCallbackHolderAlt(
    val sug: ServerSug,
    val sugIndex: Int,
    val clickCallback: (View, SugCallbackHolderAlt) -> Unit,
    val showCallback: (View, SugCallbackHolderAlt) -> Unit,
    val vScope: TakoVScope?,
    val showIcon: Boolean = true
) : ActionSender(sug, sugIndex), DiffItem {

    /**
     * Identity and content both reduce to full data class equality, so a changed showIcon value or
     * a new callback instance makes this a different item.
     */
    override fun areItemTheSame(seu: DiffItem): Boolean = seu == this

    override fun getChangePayload(seu: DiffItem): Any? = null

    override fun areContentsTheSame(seu: DiffItem): Boolean = seu == this

    override fun toString(): String =
        "TakoMixCardSugItem(sug=$sug, sugIndex=$sugIndex, clickCallback=$clickCallback, showCallback=$showCallback, vScope=$vScope, showIcon=$showIcon)"
}
