/*
 * Wraps one server suggestion with its index, click and show callbacks and scope, and acts both as
 * an ActionSender and as a diffable list item.
 */
package app.ui

import android.view.View

data class SugCallbackHolder(
    val sug: ServerSug,
    val sugIndex: Int,
    val clickCallback: (View, SugCallbackHolder) -> Unit,
    val showCallback: (View, SugCallbackHolder) -> Unit,
    val vScope: TakoVScope?
) : ActionSender(sug, sugIndex), DiffItem {

    /**
     * Identity and content both use data class equality over all fields, and lambdas compare by
     * reference, so new callback instances make items differ.
     */
    override fun areItemTheSame(seu: DiffItem): Boolean = seu == this

    override fun getChangePayload(seu: DiffItem): Any? = null

    override fun areContentsTheSame(seu: DiffItem): Boolean = seu == this

    override fun toString(): String =
        "TakoContainerSugItem(sug=$sug, sugIndex=$sugIndex, clickCallback=$clickCallback, showCallback=$showCallback, vScope=$vScope)"
}
