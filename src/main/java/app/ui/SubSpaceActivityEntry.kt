/*
 * Diffable list item for one sub-space activity, with a click tracker attached after construction;
 * equality and both diff checks compare only activity.
 */
package app.ui

import com.bytedance.android.livesdk.chatroom.api.SpaceActivityInfo

data class SubSpaceActivityEntry(val activity: SpaceActivityInfo) : DiffItem2 {
    var clickTracker: SubSpaceActivityClickTracker? = null

    override fun areContentsTheSame(other: DiffItem2): Boolean = other == this

    override fun areItemTheSame(other: DiffItem2): Boolean = other == this

    override fun getChangePayload(other: DiffItem2): Any? = null

    /**
     * Prints the name SubSpaceActivityData and leaves out the tracker.
     */
    override fun toString(): String = "SubSpaceActivityData(activity=$activity)"
}
