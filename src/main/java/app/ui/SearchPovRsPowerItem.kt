/*
 * A diff item whose identity and content checks both use data-class equality on the wrapped word
 * model, and which never supplies a change payload.
 */
package app.ui

data class SearchPovRsPowerItem internal constructor(val rsWordModel: RsWordModel) : DiffItem {
    override fun areItemTheSame(otherItem: DiffItem): Boolean {
        return otherItem == this
    }

    override fun areContentsTheSame(otherItem: DiffItem): Boolean {
        return otherItem == this
    }

    override fun getChangePayload(otherItem: DiffItem): Any? {
        return null
    }
}
