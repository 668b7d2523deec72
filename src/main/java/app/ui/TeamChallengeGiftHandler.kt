/*
 * Decides whether a viewer should see a bubble for an unlocked team-challenge gift, and records
 * each room where the bubble was shown. isShowing passes only for a viewer who is not the anchor,
 * while the fan club is open, in a room whose owner id is not yet recorded, when at least one
 * configured team gift is unlocked. show appends the current owner id to a persisted list,
 * trimming that list once it reaches the configured size, and then posts the bubble event.
 * isCurrentRoomRecorded reads the same list, so once show runs, later isShowing calls for that
 * room return false. The companion picks the highest-diamond unlocked gift from the configured
 * team gift ids.
 */
package app.ui

import com.bytedance.android.live.gift.IGiftService
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.dataChannel.UserIsAnchorChannel
import com.bytedance.android.livesdk.livesetting.creatorteam.LiveCreatorTeamChallengeCacheFixedSettings
import com.bytedance.android.livesdk.livesetting.creatorteam.LiveCreatorTeamTeamChallengeConfigSetting
import com.bytedance.android.livesdk.livesetting.level.FansClubPanelV2Settings
import com.bytedance.android.livesdk.model.Gift
import com.bytedance.android.livesdk.model.GiftLockInfo
import com.bytedance.android.livesdk.model.message.common.Text
import com.bytedance.android.livesdk.model.message.common.TextFormat
import com.bytedance.android.livesdk.revenue.level.api.service.IFansClubService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel

/**
 * channel is the room's data channel, read for the anchor flag and the current Room.
 */
class TeamChallengeGiftHandler constructor(@JvmField val channel: DataChannel) :
    FansGiftDisplay {
    override fun isShowing(): Boolean {
        // A null anchor flag counts as not the anchor; the unlocked-gift check runs last, and it
        // looks up a gift for every configured id.
        val isAnchor = channel.get(
            UserIsAnchorChannel::class.java
        ) as Boolean?
        if (java.lang.Boolean.TRUE == isAnchor) {
            return false
        }
        if (!isFansClubEnabled()) {
            return false
        }
        if (isCurrentRoomRecorded()) {
            return false
        }
        if (findTopUnlockedGiftId() == null) {
            return false
        }
        return true
    }

    override fun dismiss() {
    }

    override fun show(gift: Gift, text: Text?) {
        // With no text, nothing is recorded and no bubble is posted.
        if (text == null) {
            return
        }

        if (!LiveCreatorTeamChallengeCacheFixedSettings.getValue()) {
            val room = channel.get(RoomChannel::class.java) as Room?
            val ownerUserId: Long = room?.ownerUserId ?: 0L
            val currentRecordedRoomId = ownerUserId.toString()

            // In this branch, nothing is written while the stored list is null.
            val preference = SettingsHolder9.getTeamChallengeRoomIds()
            val recordedValues = preference.getValue() as ArrayList<String?>?
            if (recordedValues != null) {
                val newRecordedValues = ArrayList<String?>()
                val teamChallengeRoomSize: Int = LiveCreatorTeamTeamChallengeConfigSetting.getValue().teamChallengeRoomSize
                // Once the list holds at least teamChallengeRoomSize entries, only what
                // ListUtils17.take returns for half the limit (integer division, 10 gives 5) is
                // carried over.
                if (recordedValues.size >= teamChallengeRoomSize) {
                    newRecordedValues.addAll(
                        ListUtils17.take(teamChallengeRoomSize / 2, recordedValues)
                    )
                }
                newRecordedValues.add(currentRecordedRoomId)
                preference.setValue(newRecordedValues)
            }
        } else {
            val room = channel.get(RoomChannel::class.java) as Room?
            val ownerUserId: Long = room?.ownerUserId ?: 0L
            val currentRecordedRoomId = ownerUserId.toString()

            val preference = SettingsHolder9.getTeamChallengeRoomIds()
            // A null stored list counts as empty, so the first owner id still gets saved; with a
            // limit of 10 and 10 stored ids, the entries take returns for 5 stay, then the current
            // id is added.
            val recordedValues = preference.getValue() as ArrayList<String?>? ?: ArrayList()
            val newRecordedValues = ArrayList<String?>()
            val teamChallengeRoomSize: Int = LiveCreatorTeamTeamChallengeConfigSetting.getValue().teamChallengeRoomSize
            if (recordedValues.size >= teamChallengeRoomSize) {
                newRecordedValues.addAll(
                    ListUtils17.take(teamChallengeRoomSize / 2, recordedValues)
                )
            } else {
                newRecordedValues.addAll(recordedValues)
            }
            // The id is appended even if it is already in the list.
            newRecordedValues.add(currentRecordedRoomId)
            preference.setValue(newRecordedValues)
        }

        // The event is posted after the id is recorded, so isShowing for this room is false from
        // then on.
        EventBus10.get().post(
            GiftUnlockBubbleParams(gift.id, gift.icon, text, GuideType4.GIFT_TEAM_CHALLENGE_UNLOCK)
        )
    }

    override fun findTopUnlockedGift(): Gift? {
        // Resolves the chosen id back to a Gift, or null when no team gift is unlocked.
        val id = findTopUnlockedGiftId()
        return if (id != null) {
            ServiceLocator26.get(IGiftService::class.java).findGiftById(id)
        } else null
    }

    fun isCurrentRoomRecorded(): Boolean {
        // Uses the same owner-id string as show; a missing room compares as "0".
        val room = channel.get(RoomChannel::class.java) as Room?
        val ownerUserId: Long = room?.ownerUserId ?: 0L
        val currentRecordedRoomId = ownerUserId.toString()
        val preference = SettingsHolder9.getTeamChallengeRoomIds()
        val recordedValues = preference.getValue() as List<String?>?
        return recordedValues != null && recordedValues.contains(currentRecordedRoomId)
    }

    override fun getDefaultText(): Text =
        Text().apply {
            // The localization key and fallback pattern both follow the panel V2 flag; resolveText
            // uses the pattern only when no cached pattern exists for the key.
            val fanClubPanelV2Settings = FansClubPanelV2Settings
            defaultPattern = if (fanClubPanelV2Settings.enableFansClubPanelV2()) {
                "Send the unlocked Fan Club Gift to celebrate"
            } else {
                "Send the unlocked team challenge Gift to celebrate"
            }
            key = if (fanClubPanelV2Settings.enableFansClubPanelV2()) {
                "ttlive_fanClub_clubChallenge_giftUnlockedPopUp_sendGift"
            } else {
                "ttlive_teamChallenge_giftUnlockedPopUp_sendGift"
            }
            defaultFormat = TextFormat()
            defaultFormat!!.color = "#C0FFFFFF"
            defaultFormat!!.fontSize = 14
            defaultFormat!!.italic = false
            defaultFormat!!.weight = 0
        }

    companion object {
        @JvmStatic
        fun findTopUnlockedGiftId(): Long? {
            // Ids the gift service cannot resolve give null entries, which the filter below skips.
            val teamGiftList: List<Long> = LiveCreatorTeamTeamChallengeConfigSetting.getValue().teamGiftList
            val gifts =
                ArrayList<Gift?>(CollectionUtils2.mapCapacity(teamGiftList, 10))

            for (id in teamGiftList) {
                gifts.add(
                    ServiceLocator26.get(IGiftService::class.java).findGiftById(
                        id
                    )
                )
            }

            val giftFilter =
                ArrayList<Gift?>()

            for (element in gifts) {
                if (element != null) {
                    val sub: GiftLockInfo? = element.giftSubInfo
                    if (sub != null) {
                        val lock = sub.mLock
                        // Only gifts whose lock flag is explicitly false count; a missing sub-info
                        // or a null flag excludes the gift.
                        if (lock != null && !lock) {
                            giftFilter.add(element)
                        }
                    }
                }
            }

            var result: Gift? = null

            // The highest diamondCount wins, and a tie keeps the earlier gift in config order;
            // costs [10, 30, 30] pick the second gift.
            if (giftFilter.isNotEmpty()) {
                var maxDiamond = 0
                result = giftFilter[0]
                val first = result

                val cost = first?.diamondCount ?: 0
                maxDiamond = cost

                var i = 1
                val size = giftFilter.size
                while (i < size) {
                    val currentGift = giftFilter[i]

                    val cost2 = currentGift?.diamondCount ?: 0
                    if (maxDiamond < cost2) {
                        result = currentGift
                        maxDiamond = cost2
                    }
                    i++
                }
            }

            // Null when no configured gift is unlocked.
            return result?.id
        }

        @JvmStatic
        fun isFansClubEnabled(): Boolean {
            val fansClubService: IFansClubService =
                ServiceLocator26.get(IFansClubService::class.java)
            return fansClubService.isFansClubOpen()
        }

        @JvmStatic
        fun isTeamChallengeGift(gift: Gift): Boolean {
            val teamChallengeGiftIds: List<Long> =
                LiveCreatorTeamTeamChallengeConfigSetting.getValue().teamGiftList
            val giftId: Long = gift.id
            return teamChallengeGiftIds.contains(giftId)
        }
    }
}
