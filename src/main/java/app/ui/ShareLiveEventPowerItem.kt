/*
 * Holds the display values for a live event card: URL flag, organizer avatar, title, time, host
 * verification and organiser name. All six are compared and hashed.
 */
package app.ui

import com.ss.android.ugc.aweme.base.model.UrlModel

class ShareLiveEventPowerItem(
    val isUrlIllegal: Boolean,
    val organizerAvatar: UrlModel?,
    val title: TextSource,
    val time: TextSource,
    val isHostVerified: Boolean,
    organiserName: TextItem
) {
    /**
     * Accepts a TextItem but exposes it as TextSource. It is hashed last, so it only affects the
     * final step.
     */
    val organiserName: TextSource = organiserName

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShareLiveEventPowerItem) return false
        if (isUrlIllegal != other.isUrlIllegal) return false
        if (organizerAvatar != other.organizerAvatar) return false
        if (title != other.title) return false
        if (time != other.time) return false
        if (isHostVerified != other.isHostVerified) return false
        if (organiserName != other.organiserName) return false
        return true
    }

    /**
     * Starts from the hash of isUrlIllegal, then each step multiplies by 31 and adds the next
     * field's hash, using 0 for a null avatar. Reordering the steps changes every hash value but
     * not equality.
     */
    override fun hashCode(): Int {
        var result = isUrlIllegal.hashCode()
        result = 31 * result + (organizerAvatar?.hashCode() ?: 0)
        result = 31 * result + title.hashCode()
        result = 31 * result + time.hashCode()
        result = 31 * result + isHostVerified.hashCode()
        result = 31 * result + organiserName.hashCode()
        return result
    }

    override fun toString(): String {
        return "ShareLiveEventPowerItem(isUrlIllegal=$isUrlIllegal, organizerAvatar=$organizerAvatar, title=$title, time=$time, isHostVerified=$isHostVerified, organiserName=$organiserName)"
    }

}
