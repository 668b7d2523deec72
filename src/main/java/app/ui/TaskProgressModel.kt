/*
 * A progress row whose identity and content checks both use data-class equality of all five
 * fields.
 */
package app.ui

data class TaskProgressModel(val title: String, val desc: String, val state: ProgressState5, val showLine: Boolean, val isYellow: Boolean) : DiffItem2 {

    override fun areItemTheSame(newItem: DiffItem2) = newItem == this

    override fun areContentsTheSame(newItem: DiffItem2) = newItem == this

    override fun getChangePayload(newItem: DiffItem2) = null
}
