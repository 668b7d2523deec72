/*
 * Base type for sticker list entries: each has a string ID and an optional section type.
 */
package app.ui

internal abstract class StickerListItem2 : DiffItem2 {
    abstract fun getId(): String

    abstract val sectionType: SectionType3?

    override fun areContentsTheSame(newItem: DiffItem2): Boolean = newItem == this

    override fun areItemTheSame(newItem: DiffItem2): Boolean = newItem == this

    /**
     * Final, so no subclass can supply a partial-update payload.
     */
    final override fun getChangePayload(newItem: DiffItem2): Any? = null
}
