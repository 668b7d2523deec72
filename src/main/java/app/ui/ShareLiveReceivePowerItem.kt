/*
 * Wraps the layout, background, optional room info and enabled-state source of a received
 * shared-live message and exposes them through ShareLiveContentSource. For diffing it uses
 * DiffUtils for item identity, its own equals for contents and RoomInfoDiff for the change
 * payload. getContent builds the message content from this item through MessageContentParser.
 */
package app.ui

import com.ss.android.ugc.aweme.im.message.content.BaseContent

class ShareLiveReceivePowerItem(
    private val skeletonLayoutData: SkeletonLayoutData,
    private val backgroundConfig: BackgroundConfig,
    private val roomInfo: RoomInfo?,
    private val liveCardUIState: EnabledStateSource,
) : ShareLiveContentSource {

    override fun getSkeletonLayoutData(): SkeletonLayoutData {
        return skeletonLayoutData
    }

    override fun getBackgroundConfig(): BackgroundConfig {
        return backgroundConfig
    }

    override fun getRoomInfo(): RoomInfo? {
        return roomInfo
    }

    override fun getEnabledSource(): EnabledStateSource {
        return liveCardUIState
    }

    /**
     * The content is parsed again on every call; nothing is cached here.
     */
    override fun getContent(): BaseContent {
        return MessageContentParser.parseContent(this)
    }

    override fun areItemTheSame(other: IDiffItem<*>): Boolean {
        return DiffUtils.areItemTheSame(this, other)
    }

    /**
     * Content equality is this class's own equals, so a ShareLiveSendPowerItem with identical
     * fields never counts as the same content.
     */
    override fun areContentsTheSame(other: IDiffItem<*>): Boolean {
        return other == this
    }

    /**
     * The payload is whatever RoomInfoDiff derives from this old item and the new one.
     */
    override fun getChangePayload(new: IDiffItem<*>): Any? {
        return RoomInfoDiff.diffRoomInfo(this, new)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShareLiveReceivePowerItem) return false
        if (skeletonLayoutData != other.skeletonLayoutData) return false
        if (backgroundConfig != other.backgroundConfig) return false
        if (roomInfo != other.roomInfo) return false
        // liveCardUIState is compared with its own equals. For InLive, LiveIsMasked and NotInLive,
        // that comparison ignores enabledState.
        if (liveCardUIState != other.liveCardUIState) return false
        return true
    }

    override fun hashCode(): Int {
        var result = skeletonLayoutData.hashCode()
        result = 31 * result + backgroundConfig.hashCode()
        // A null roomInfo adds 0 at the third step.
        result = 31 * result + (roomInfo?.hashCode() ?: 0)
        result = 31 * result + liveCardUIState.hashCode()
        return result
    }

    override fun toString(): String {
        return "ShareLiveReceivePowerItem(skeletonLayoutData=$skeletonLayoutData, backgroundConfig=$backgroundConfig, roomInfo=$roomInfo, liveCardUIState=$liveCardUIState)"
    }
}
