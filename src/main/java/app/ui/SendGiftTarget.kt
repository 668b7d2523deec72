/*
 * Pairs a user with a gift panel role; equals and hashCode both use the user and the role, so
 * targets are equal only when both match.
 */
package app.ui

import com.bytedance.android.live.base.model.user.User

class SendGiftTarget(
    val user: User,
    val role: GiftPanelRole
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SendGiftTarget) return false

        if (user != other.user) return false
        if (role != other.role) return false

        return true
    }

    override fun hashCode(): Int {
        var result = user.hashCode()
        // Combines the two field hashes with the usual 31 multiplier, keeping it consistent with
        // equals.
        result = 31 * result + role.hashCode()
        return result
    }

    override fun toString(): String {
        return "SendGiftToUserAndType(user=$user, type=$role)"
    }
}
