/*
 * A topic slider diff item: its identity is the id, title and description, while its content uses
 * data-class equality over every field.
 */
package app.ui

data class SeekBarItem(
    val uniqueId: Int,
    val title: String,
    val desc: String?,
    val progress: Float,
    val originStrength: ServerValueHolder,
    val enable: Boolean,
    val alreadyMoved: Boolean
) : DiffItem2 {

    override fun areItemTheSame(other: DiffItem2): Boolean {
        // Any other item type is never the same item.
        val seek = other as? SeekBarItem ?: return false
        return uniqueId == seek.uniqueId && title == seek.title && desc == seek.desc
    }

    override fun areContentsTheSame(other: DiffItem2): Boolean = other == this

    override fun getChangePayload(other: DiffItem2): Any? = null
}
