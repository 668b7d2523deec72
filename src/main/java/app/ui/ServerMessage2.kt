/*
 * Wraps a Message as a MessageListState entry, adding optional update info, extras, a locate
 * config, a bubble layout style and a retry config. Equality, hashCode and toString are
 * hand-written over those six constructor properties. messageTopMargin lives in the body and is
 * left out of all three. copy replaces only locatorConfig, and retrieveIncrementalId gives the
 * message uuid as the entry's id.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import unnamed.RetryMessageConfig
import unnamed.UpdateCommonInfo

class ServerMessage2(
    val commonInfo: UpdateCommonInfo? = null,
    val extraInfo: ServerCommonExtra = ServerCommonExtra(0),
    val message: Message,
    var locatorConfig: LocatorConfig2 = LocatorConfig2(LocateType.NORMAL),
    var bubbleLayoutStyle: Int = 0,
    val retryMessageConfig: RetryMessageConfig? = null
) : MessageListState {
    /**
     * Each instance, copies included, starts from BubbleMarginConfig.defaultMargin(), so a margin
     * changed on one entry is not carried over by copy.
     */
    override var messageTopMargin: Int = BubbleMarginConfig.defaultMargin()

    fun copy(
        locatorConfig: LocatorConfig2
    ): ServerMessage2 {
        // The other five fields are passed as the same references, so the copy shares commonInfo,
        // extraInfo, message and retryMessageConfig with this entry.
        return ServerMessage2((this.commonInfo), (this.extraInfo), (this.message), (locatorConfig), (this.bubbleLayoutStyle), (this.retryMessageConfig))
    }

    override fun hashCode(): Int {
        val baseCode: Int = (this.commonInfo?.hashCode() ?: 0)
        val baseCode2 = (baseCode * 31) + this.extraInfo.hashCode()
        val baseCode3 = (baseCode2 * 31) + this.message.hashCode()
        val baseCode4 = (baseCode3 * 31) + this.locatorConfig.hashCode()
        // The Int style is used directly as its own hash; for example, style 2 adds 2 after
        // baseCode4 is multiplied by 31.
        val bubbleLayoutStyleHashCode: Int = this.bubbleLayoutStyle
        val baseCode5 = (baseCode4 * 31) + bubbleLayoutStyleHashCode
        val retryCode: RetryMessageConfig? = this.retryMessageConfig
        return (baseCode5 * 31) + (retryCode?.hashCode() ?: 0)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ServerMessage2) {
            return false
        }
        val that = other
        if (this.commonInfo != that.commonInfo) {
            return false
        }
        if (this.extraInfo != that.extraInfo) {
            return false
        }
        if (this.message != that.message) {
            return false
        }
        // locatorConfig is a var, and its style is mutated in place in ConversationLoadLambda.
        // Equality and hashCode can therefore change while an entry sits in a hashed collection.
        if (this.locatorConfig != that.locatorConfig) {
            return false
        }
        if (this.bubbleLayoutStyle != that.bubbleLayoutStyle) {
            return false
        }
        if (this.retryMessageConfig != that.retryMessageConfig) {
            return false
        }
        return true
    }

    override fun toString(): String {
        val sb: StringBuilder = StringBuilder()
        sb.append("ServerMessage(commonInfo=")
        sb.append(this.commonInfo)
        sb.append(", extraInfo=")
        sb.append(this.extraInfo)
        sb.append(", message=")
        sb.append(this.message)
        sb.append(", locatorConfig=")
        sb.append(this.locatorConfig)
        sb.append(", bubbleLayoutStyle=")
        sb.append(this.bubbleLayoutStyle)
        sb.append(", retryMessageConfig=")
        sb.append(this.retryMessageConfig)
        sb.append(')')
        return sb.toString()
    }

    /**
     * The id is exactly the message uuid, so it is null whenever that uuid is null.
     */
    override fun retrieveIncrementalId(): String? {
        return this.message.uuid
    }
}
