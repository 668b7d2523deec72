/*
 * Mirrors the received variant for a sent shared-live message. It stores layout, background,
 * optional room info and the enabled-state source and hands them out through
 * ShareLiveContentSource. It delegates identity checks to DiffUtils, payloads to RoomInfoDiff and
 * content building to MessageContentParser.
 */
package app.ui

import com.ss.android.ugc.aweme.im.message.content.BaseContent

/**
 * All four values are private and fixed at construction. getRoomInfo passes a null roomInfo
 * through unchanged.
 */
class ShareLiveSendPowerItem(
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
     * Each call runs the parser on this item again.
     */
    override fun getContent(): BaseContent {
        return MessageContentParser.parseContent(this)
    }

    override fun areItemTheSame(other: IDiffItem<*>): Boolean {
        return DiffUtils.areItemTheSame(this, other)
    }

    /**
     * Relies on equals below, which requires the other item to be a ShareLiveSendPowerItem with
     * all four fields equal.
     */
    override fun areContentsTheSame(other: IDiffItem<*>): Boolean {
        return other == this
    }

    override fun getChangePayload(new: IDiffItem<*>): Any? {
        // The old item passed to RoomInfoDiff is always this sent item; the new one may be any
        // diff item.
        return RoomInfoDiff.diffRoomInfo(this, new)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShareLiveSendPowerItem) return false
        if (skeletonLayoutData != other.skeletonLayoutData) return false
        if (backgroundConfig != other.backgroundConfig) return false
        if (roomInfo != other.roomInfo) return false
        if (liveCardUIState != other.liveCardUIState) return false
        return true
    }

    override fun hashCode(): Int {
        var result = skeletonLayoutData.hashCode()
        result = 31 * result + backgroundConfig.hashCode()
        // A null roomInfo contributes 0 at the third step, so a null roomInfo and one whose hash
        // is 0 produce the same hash.
        result = 31 * result + (roomInfo?.hashCode() ?: 0)
        result = 31 * result + liveCardUIState.hashCode()
        return result
    }

    override fun toString(): String {
        return "ShareLiveSendPowerItem(skeletonLayoutData=$skeletonLayoutData, backgroundConfig=$backgroundConfig, roomInfo=$roomInfo, liveCardUIState=$liveCardUIState)"
    }
}
