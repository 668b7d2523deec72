/*
 * Event for a click on one resource, carrying optional click bounds. Two events are equal when the
 * resources and bounds are equal, and two null bounds count as equal.
 */
package app.ui

import com.ss.android.ugc.aweme.social.creation.mediapicker.data.SocMediaResource

data class SingleMediaClicked(val resource: SocMediaResource, val clickBounds: MediaSelectionEvent?) : MediaModel(false) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SingleMediaClicked) {
            return false
        }
        if (this.resource != other.resource) {
            return false
        }
        return if (this.clickBounds != other.clickBounds) false else true
    }

    override fun hashCode(): Int {
        // A null clickBounds contributes 0, so the hash is then just the resource hash times 31.
        return this.resource.hashCode() * 31 + (this.clickBounds?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "SingleMediaClicked(resource=" + this.resource + ", clickBounds=" + this.clickBounds + ")"
    }
}
