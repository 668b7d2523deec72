/*
 * Wraps a GuestShowdownUser: isSameType accepts any ShowdownUserItem, while matches also requires
 * the wrapped users to be equal.
 */
package app.ui

import webcast.data.multi_guest_play.GuestShowdownUser

class ShowdownUserItem(val user: GuestShowdownUser) : Matcher3<Any> {
    override fun matches(other: Any?): Boolean {
        return other is ShowdownUserItem && user == other.user
    }

    override fun isSameType(other: Any?): Boolean {
        return other is ShowdownUserItem
    }
}
