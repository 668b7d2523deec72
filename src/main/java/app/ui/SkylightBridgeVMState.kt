/*
 * Holds a skylight status event and a friends-page-selected flag, defaulting to an event built
 * from true, an empty text and null, and to true. Equality and hashing use both fields.
 */
package app.ui

data class SkylightBridgeVMState(
    @JvmField val skylightStatusEvent: OneShot<SkylightStatusEvent> = OneShot(SkylightStatusEvent(true, "", null)),
    @JvmField val friendsPageSelected: Boolean = true
) : ViewState {
    
    override fun toString(): String = """SkylightBridgeVMState(skylightStatusEvent=${skylightStatusEvent}, friendsPageSelected=${friendsPageSelected})"""

    /**
     * The event hash is multiplied by 31 before the flag's hash is added.
     */
    override fun hashCode(): Int = (skylightStatusEvent.hashCode() * 31) + hashBoolean(friendsPageSelected)

    override fun equals(other: Any?): Boolean =
        when {
            this === other -> true
            other !is SkylightBridgeVMState -> false
            skylightStatusEvent != other.skylightStatusEvent -> false
            friendsPageSelected != other.friendsPageSelected -> false
            else -> true
        }
}
