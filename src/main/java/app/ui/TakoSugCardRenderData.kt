/*
 * Wraps one suggestion item as stable render data. Its render key, identity and content checks all
 * compare the whole object for equality, and it gives no change payload.
 */
package app.ui

data class TakoSugCardRenderData(
    val sugItem: TakoSugItem
) : RenderData, DiffItem<TakoSugCardRenderData> {


    override val isStable: Boolean = true

    override val differ: RenderKey = RenderKey { it == this }

    override fun areContentsTheSame(other: DiffItem<*>): Boolean = other == this

    override fun areItemTheSame(other: DiffItem<*>): Boolean = other == this

    override fun getChangePayload(other: DiffItem<*>?): Any? = null

    override fun toString(): String = "TakoSugCardRenderDataImpl(sugItem=$sugItem)"

}
