/*
 * Event requesting a preview at index at, which defaults to -1, with optional click bounds.
 * Equality and hashing cover both fields, and null bounds hash as 0. For example, at = 2 with no
 * bounds hashes to 62.
 */
package app.ui

data class ShowPreview(val at: Int = -1, val clickBounds: MediaSelectionEvent? = null) : MediaModel(false) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ShowPreview) {
            return false
        }
        if (this.at != other.at) {
            return false
        }
        return if (this.clickBounds != other.clickBounds) false else true
    }

    override fun hashCode(): Int {
        return this.at * 31 + (this.clickBounds?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "ShowPreview(at=" + this.at + ", clickBounds=" + this.clickBounds + ")"
    }
}
