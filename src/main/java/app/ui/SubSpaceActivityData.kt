/*
 * Diffable list item wrapping one sub-space activity, with a click tracker that can be set after
 * construction.
 */
package app.ui

import com.bytedance.android.livesdk.chatroom.api.SpaceActivityInfo

data class SubSpaceActivityData(val activity: SpaceActivityInfo) : DiffItem2 {
    var clickTracker: ActivityClickTracker? = null

    /**
     * Data-class equality covers only activity, so the tracker is ignored and sameness of item and
     * of contents are one test.
     */
    override fun areContentsTheSame(other: DiffItem2): Boolean = other == this

    override fun areItemTheSame(other: DiffItem2): Boolean = other == this

    override fun getChangePayload(other: DiffItem2): Any? = null
}
