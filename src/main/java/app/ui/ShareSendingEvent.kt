/*
 * Describes a share that is in progress with an undo window and the data needed to undo it, and
 * publishes itself through EventBusWrapper as a normal or sticky event.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import com.ss.android.ugc.governance.eventbus.IEvent

/**
 * 分享发送中事件，撤销窗口时长为 [duration] 毫秒。
 */
data class ShareSendingEvent(
    val awemeId: String?,
    val identity: String,
    val duration: Long = 3000,
    val contact: IMContact,
    val isMulti: Boolean,
    val undoCallback: ShareEventCallback,
    val enterFrom: String?,
    val enterMethod: String?,
    val hasShowAnimation: Boolean,
    val hasDismissAnimation: Boolean,
    val isNewGroup: Boolean,
    val enterPosition: String?,
    val followStatus: String?,
    val isCreateGroupAndShare: Boolean
) : IEvent {

    /**
     * Returns the event itself so the call can be chained; postSticky does the same through the
     * wrapper's sticky post.
     */
    override fun post(): IEvent {
        EventBusWrapper.post(this)
        return this
    }

    override fun postSticky(): IEvent {
        EventBusWrapper.postSticky(this)
        return this
    }
}
