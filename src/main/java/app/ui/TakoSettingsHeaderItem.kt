package app.ui

data class TakoSettingsHeaderItem(val isHeader: Boolean = true) : DiffItem {
    /**
     * Identity is full equality, so two headers match only when isHeader agrees.
     */
    override fun areItemTheSame(other: DiffItem): Boolean = other == this

    override fun areContentsTheSame(other: DiffItem): Boolean = other == this
}
