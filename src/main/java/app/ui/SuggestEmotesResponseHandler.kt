/*
 * Turns a user-emotes API response into the suggest-emote page. The page gets a hint row, a
 * description row carrying the upload limit, one cell per emote with its audit status and
 * remaining days, and an add row while the limit is not reached. The handler also counts rejected
 * emotes against the rest for a page-show event, then sets view model state with the list, counts,
 * limit and raw response. Audit status comes from getDeniedInfo, which may record violations in
 * the view model's shownViolationMap.
 */
package app.ui

import com.bytedance.android.livesdk.chatroom.api.UserEmote
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.emote.suggestemote.SuggestEmotePageViewModel
import kotlin.math.floor
import webcast.api.sub.UserEmotesResponse

class SuggestEmotesResponseHandler<T>(private val viewModel: SuggestEmotePageViewModel) : Consumer<T> {
    override fun accept(t: T) {
        TLTracer.begin("SuggestEmotePageViewModel@d5d7.fetchEmotes\$disposable\$1")
        @Suppress("UNCHECKED_CAST")
        val response = t as ApiResponse<UserEmotesResponse.ResponseData>
        val responseData = response.data as UserEmotesResponse.ResponseData
        val emoteList = responseData.emoteList
        val emoteCount = emoteList.size
        val emoteLimitData = responseData.emoteLimit
        // Missing limit data means a limit of 0, so no add row is shown and the add flag passed to
        // state is false.
        val maxEmotesCount = emoteLimitData?.userUploadLimit?.toInt() ?: 0
        val hasAnchorReachedLimit = emoteLimitData?.reachAnchorUploadLimit ?: false
        val emotesPageList = mutableListOf<EmoteCellData>()
        emotesPageList.add(SuggestEmoteHintRow())
        emotesPageList.add(SuggestEmoteDescriptionRow(maxEmotesCount))

        var underManualAuditCount = 0
        var rejectedAndNeedResubmitCount = 0
        emoteList.forEach { emote ->
            val deniedInfo = getDeniedInfo(emote)
            val hasDenied = deniedInfo.second


            var timeToLive = 0L
            // validExpireTime is scaled by 1000 to compare with milliseconds, and already expired
            // emotes keep 0; example: 36 hours left gives 129,600,000 ms, which floors to 1 day.
            if (emote.validExpireTime * 1000 - System.currentTimeMillis() >= 0) {
                timeToLive = emote.validExpireTime * 1000 - System.currentTimeMillis()
            }
            val timeToLiveDays = floor(timeToLive.toDouble() / 86400000).toInt()
            emotesPageList.add(SuggestEmoteListEmoteCellData(emote = emote, asyncAuditStatus = deniedInfo.first, subTimeToLiveDays = timeToLiveDays))

            // Every emote not marked denied, whatever its status, counts as under review.
            if (hasDenied) {
                rejectedAndNeedResubmitCount++

            } else {

                underManualAuditCount++
            }
        }
        LiveEventFactory.createEvent("livesdk_subscription_suggest_emotes_upload_page_show").apply {
            putValue(emoteCount, "emote_cnt")
            putValue(underManualAuditCount, "emote_under_review_cnt")
            putValue(rejectedAndNeedResubmitCount, "emote_rejected_cnt")
            putValue(viewModel.entranceState.entrancePage, "entrance_page")
            putValue(viewModel.entranceState.anchorId, "anchor_id")
            putValue(viewModel.entranceState.uploadUserType, "upload_user_type")
        }.eventLogger()
        // Example: a limit of 5 with 3 emotes adds a row built from 3 and 5, while 5 of 5 adds
        // none.
        if (maxEmotesCount > emoteCount) {
            // user can add more emotes


            emotesPageList.add(SuggestEmoteAddRow(emoteCount, maxEmotesCount, hasAnchorReachedLimit))
        }
        viewModel.setState {
            PromotionHostInfoLambda(emotesPageList, emoteCount, maxEmotesCount, maxEmotesCount > emoteCount, response)
        }
        TLTracer.end("SuggestEmotePageViewModel@d5d7.fetchEmotes\$disposable\$1")
    }

    /**
     * Maps an emote's audit data to a status code and a denied flag; only audit status 2 yields
     * denied = true, with code 1 when violationId is set and 2 otherwise.
     */
    private fun getDeniedInfo(emoteData: UserEmote): Pair<Int, Boolean> {

        if (emoteData.auditInfo == null) {

            return Pair(0, false)
        }
        val auditInfo = emoteData.auditInfo
        val auditStatus = emoteData.auditStatus
        // auditInfo is non-null here because the null case already returned.
        if (auditInfo?.taskType == 0) {
            when (auditStatus) {
                2 -> {

                    if (auditInfo.violationId != 0L) {

                        return Pair(1, true)
                    } else {

                        return Pair(2, true)
                    }
                }

                1 -> {

                    if (auditInfo.violationId == 0L) {

                        return Pair(0, false)
                    } else {

                        return Pair(3, false)
                    }
                }

                3 -> {

                    return Pair(5, false)
                }

                else -> return Pair(0, false)
            }
        } else {

            if (auditStatus == 2) {

                if (auditInfo?.violationId != 0L) {

                    return Pair(1, true)
                } else {

                    return Pair(2, true)
                }
            } else if (auditStatus == 1 && auditInfo.violationId != 0L) {

                val emoteId = emoteData.emoteId.toString()
                // The first time a status-1 emote with a violation is seen, its ID is stored and
                // code 4 returned; later calls for the same emote return code 0, so results depend
                // on earlier calls.
                val alreadyShown = (viewModel.shownViolationMap.value as MutableMap<String, Boolean>)[emoteId] //remember
                if (alreadyShown != true) {
                    (viewModel.shownViolationMap.value as MutableMap<String, Boolean>?)?.put(emoteId, true)

                    return Pair(4, false)
                } else {

                    return Pair(0, false)
                }
            } else if (auditStatus == 3) {

                return Pair(5, false)
            } else {

                return Pair(0, false)
            }
        }
    }
}
