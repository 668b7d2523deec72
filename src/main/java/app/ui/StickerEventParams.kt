/*
 * Builds the sticker analytics parameters for a video edit and publish flow and writes them into
 * an EventParamsBuilder as "1"/"0" flags, integer counts, comma-joined strings and Gson-serialized
 * JSON. putStickerParams is the main entry point. It counts interactive stickers through
 * InteractiveStickerCounter and info stickers through countInfoStickers, and labels them with
 * buildStickerTypeString and buildPanelSubtypeString. Those helpers share a three-state
 * editorProFilter that matchesEditorPro applies: false keeps stickers not from the editor-pro
 * source, true keeps only editor-pro ones, and null accepts both. putHashtagParams and
 * putPovParams are separate entry points that read the same VideoPublishEditModel, and the only
 * state the object holds is the gson field.
 */
package app.ui

import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.Gson
import com.google.gson.s
import com.ss.android.ugc.aweme.editSticker.model.StickerItemModel
import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerData
import com.ss.android.ugc.aweme.feed.model.im.MixStickerInfo
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.IAVServiceProxy
import com.ss.android.ugc.aweme.services.IFoundationAVServiceProxy
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel

/**
 * Singleton holder; the gson field is initialized the first time any member of the object is used,
 * so every method depends on that service lookup succeeding.
 */
object StickerEventParams {

    /**
     * Resolved once from ServiceManager and cast to IFoundationAVServiceProxy, so a service of
     * another type makes the object's initialization throw. It serializes panel_sticker_detail and
     * pov_text, while the other JSON fields use GsonServiceLocator's instance.
     */
    val gson: Gson = (ServiceManager.get().getService(IAVServiceProxy::class.java)
            as IFoundationAVServiceProxy).networkService.retrofitFactoryGson

    /**
     * True only for stickers whose stickerSource is exactly "1" or "2", with the filter then
     * applied. For example, source "2" with isFromEditorPro true passes for filter null or true
     * and fails for false, and source "3" fails for every filter.
     */
    fun matchesEditorPro(sticker: StickerItemModel, editorProFilter: Boolean?): Boolean {
        val matchesSource = sticker.stickerSource == "2" || sticker.stickerSource == "1"
        if (matchesSource) {
            // A null filter skips the editor-pro comparison; otherwise the filter must equal
            // isFromEditorPro exactly.
            return editorProFilter == null || editorProFilter == sticker.isFromEditorPro
        }
        return false
    }

    fun putStickerParams(
        publishModel: VideoPublishEditModel,
        params: EventParamsBuilder
    ) {
        // Despite the name, this sum includes non-text info stickers as well as visible
        // interactive ones, both restricted to non-editor-pro stickers (filter false); it drives
        // is_panel_sticker and is_edit_sticker.
        val panelInteractiveCount =
            InteractiveStickerCounter.countVisibleStickers(publishModel.creativeModel.stickerModel, false) +
                    countInfoStickers(publishModel, false)

        // A null filter counts visible interactive stickers from every source, and the same value
        // is sent as both panel_sticker_interactive and edit_sticker_interactive.
        val interactiveCount =
            InteractiveStickerCounter.countVisibleStickers(publishModel.creativeModel.stickerModel, null)

        val infoCount =
            countInfoStickers(publishModel, false)

        // Flags are sent as the strings "1"/"0", while counts go through putInt, whose arguments
        // are ordered value first and key second.
        params.putString("is_panel_sticker", if (panelInteractiveCount > 0) "1" else "0")
        params.putInt(interactiveCount, "panel_sticker_interactive")
        params.putInt(infoCount, "panel_sticker_info")
        params.putString("panel_sticker_type", buildStickerTypeString(publishModel, false))
        params.putString("panel_sticker_subtype", buildPanelSubtypeString(publishModel, false))

        // LinkedHashMap keeps the categories in the order they were first seen, so the JSON looks
        // like {"tenor":"11,12","inhouse":"7"}, with the IDs of each category joined by
        // putCommaSeparated.
        val stickerDetails = LinkedHashMap<String, String>()
        publishModel.infoStickerModel?.stickers?.forEach { sticker ->
            when {
                // Branch order decides the category: subtype 31 is tested before type 10, so a
                // type-10 sticker with subtype 31 is reported as tenor, matching the exclusion in
                // buildPanelSubtypeString.
                sticker.infoStickerSubtype == 31 -> {
                    // A null stickerId becomes "", which still adds an empty slot, for example
                    // "11,,12".
                    putCommaSeparated("tenor", sticker.stickerId ?: "", stickerDetails)
                }

                sticker.infoStickerSubtype == 28 -> {
                    putCommaSeparated("emoji", sticker.stickerId ?: "", stickerDetails)
                }

                // Type 10 is tested before subtypes 29, 32 and 30, so a type-10 sticker with one
                // of those subtypes lands under giphy.
                sticker.type == 10 -> {
                    putCommaSeparated("giphy", sticker.stickerId ?: "", stickerDetails)
                }

                sticker.infoStickerSubtype == 29 -> {
                    putCommaSeparated("diy", sticker.stickerId ?: "", stickerDetails)
                }

                sticker.infoStickerSubtype == 32 -> {
                    putCommaSeparated("im_sticker", sticker.stickerId ?: "", stickerDetails)
                }

                sticker.infoStickerSubtype == 30 -> {
                    putCommaSeparated("sticker_set", sticker.stickerId ?: "", stickerDetails)
                }

                else -> {
                    // Every sticker that no branch above claims, including text stickers, is
                    // grouped here.
                    putCommaSeparated("inhouse", sticker.stickerId ?: "", stickerDetails)
                }
            }
        }
        params.putString("panel_sticker_detail", GsonProtectorUtils.toJson(gson, stickerDetails))

        // Each key is a sticker type rendered as a string, and each value lists the locationInfo
        // of every sticker in that group; assigning an existing key replaces its earlier list.
        val stickerLocations = LinkedHashMap<String, ArrayList<String>>()
        val stickerModel = publishModel.creativeModel.stickerModel

        // Each list is copied into an ArrayList because buildStickerLocations casts its argument
        // to ArrayList; an empty group returns null and adds no key.
        buildStickerLocations(ArrayList(stickerModel.addYoursStickerModels))?.let {
            stickerLocations[it.first] = it.second
        }
        buildStickerLocations(ArrayList(stickerModel.donationStickers))?.let {
            stickerLocations[it.first] = it.second
        }
        buildStickerLocations(ArrayList(stickerModel.liveCountDownStickerModel))?.let {
            stickerLocations[it.first] = it.second
        }
        buildStickerLocations(ArrayList(stickerModel.liveEventCountDownStickerModel))?.let {
            stickerLocations[it.first] = it.second
        }
        buildStickerLocations(ArrayList(stickerModel.pollStickers))?.let {
            stickerLocations[it.first] = it.second
        }
        buildStickerLocations(ArrayList(stickerModel.locationStickerModels))?.let {
            stickerLocations[it.first] = it.second
        }
        buildStickerLocations(ArrayList(stickerModel.interactiveEmojiStickerModels))?.let {
            stickerLocations[it.first] = it.second
        }
        buildStickerLocations(ArrayList(stickerModel.emojiSliderStickerModels))?.let {
            stickerLocations[it.first] = it.second
        }
        buildStickerLocations(ArrayList(stickerModel.linkStickerModels))?.let {
            stickerLocations[it.first] = it.second
        }
        buildStickerLocations(ArrayList(stickerModel.mentionStickerModel))?.let {
            stickerLocations[it.first] = it.second
        }
        buildStickerLocations(ArrayList(stickerModel.hashtagStickerModel))?.let {
            stickerLocations[it.first] = it.second
        }
        buildStickerLocations(ArrayList(stickerModel.musicStickerModels))?.let {
            stickerLocations[it.first] = it.second
        }
        buildStickerLocations(ArrayList(stickerModel.commentStickerModels))?.let {
            stickerLocations[it.first] = it.second
        }
        buildStickerLocations(ArrayList(stickerModel.aiCaptionTagStickers))?.let {
            stickerLocations[it.first] = it.second
        }

        // Only text stickers that carry a captionModel form this group.
        val captionStickers = arrayListOf<TextStickerModel>()
        ArrayList(stickerModel.textStickerModels).forEach { textSticker ->
            if (textSticker.captionModel != null) {
                captionStickers.add(textSticker)
            }
        }
        buildStickerLocations(ArrayList(captionStickers))?.let {
            stickerLocations[it.first] = it.second
        }

        // A separate pass picks the text stickers that StickerUtils.isPlainText accepts, so a
        // sticker can appear in both the caption and the plain-text groups.
        val plainTextStickers = arrayListOf<TextStickerModel>()
        ArrayList(stickerModel.textStickerModels).forEach { textSticker ->
            if (StickerUtils.isPlainText(textSticker)) {
                plainTextStickers.add(textSticker)
            }
        }
        buildStickerLocations(ArrayList(plainTextStickers))?.let {
            stickerLocations[it.first] = it.second
        }

        buildStickerLocations(ArrayList(stickerModel.socialAvatarStickerModels))?.let {
            stickerLocations[it.first] = it.second
        }
        buildStickerLocations(ArrayList(stickerModel.articleStickers))?.let {
            stickerLocations[it.first] = it.second
        }

        // scale and edit centre point of each text info sticker
        val textInfoLocations = arrayListOf<String>()
        // Info stickers are parsed from their extra JSON rather than read from the creative
        // sticker model.
        publishModel.infoStickerModel?.stickers?.let { stickers ->
            val textInfoStickers = stickers.filterTo(arrayListOf()) { it.isTextSticker }
            if (textInfoStickers.isNotEmpty()) {
                textInfoStickers.forEach { sticker ->
                    val textSticker = try {
                        // A sticker whose extra fails to parse with the caught exception type
                        // yields null and adds no entry.
                        GsonProtectorUtils.fromJson(
                            GsonServiceLocator.get().gson,
                            sticker.extra,
                            TextStickerData::class.java
                        )
                    } catch (e: s) {
                        null
                    }
                    textSticker?.let { stickerData ->
                        textInfoLocations.add(
                            "${stickerData.scale},${stickerData.editCenterPoint.x},${stickerData.editCenterPoint.y}"
                        )
                    }
                }
                // The key is written whenever any text info sticker exists, even if every parse
                // failed, in which case the list is empty.
                stickerLocations["18"] = textInfoLocations
            }
        }

        // scale and edit centre point of each inline caption sticker
        publishModel.infoStickerModel?.stickers?.let { stickers ->
            val inlineCaptionStickers =
                stickers.filterTo(arrayListOf()) { sticker -> isInlineCaptionSticker(sticker) }
            // The same "scale,x,y" entries are collected for inline captions, filtered by
            // isInlineCaptionSticker, which reparses extra.
            if (inlineCaptionStickers.isNotEmpty()) {
                val inlineCaptionLocations = arrayListOf<String>()
                inlineCaptionStickers.forEach { sticker ->
                    val textSticker = try {
                        GsonProtectorUtils.fromJson(
                            GsonServiceLocator.get().gson,
                            sticker.extra,
                            TextStickerData::class.java
                        )
                    } catch (e: s) {
                        null
                    }
                    textSticker?.let { stickerData ->
                        inlineCaptionLocations.add(
                            "${stickerData.scale},${stickerData.editCenterPoint.x},${stickerData.editCenterPoint.y}"
                        )
                    }
                }
                // As with "18", the key appears when the filter matched at least one sticker,
                // regardless of how many parses succeeded.
                stickerLocations["20"] = inlineCaptionLocations
            }
        }

        // All groups, including "18" and "20", are serialized together as one JSON object.
        params.putString(
            "sticker_locations",
            GsonProtectorUtils.toJson(GsonServiceLocator.get().gson, stickerLocations)
        )

        // 1 when at least one social avatar sticker model exists, regardless of whether it is
        // selectable.
        params.putInt(
            if (publishModel.creativeModel.stickerModel.socialAvatarStickerModels.isEmpty()) 0 else 1,
            "has_social_avatar_sticker"
        )
        params.putString(
            "social_avatar_sticker_type",
            PublishEditHelper.getSocialAvatarExpressions(publishModel)
        )

        // is_studio_post is 1 whenever mixStickerInfo is present, whatever its type.
        params.putInt(
            if (publishModel.creativeModel.mixStickerInfo != null) 1 else 0,
            "is_studio_post"
        )

        val mixStickerInfo: MixStickerInfo? = publishModel.creativeModel.mixStickerInfo
        val stickerType = mixStickerInfo?.type
        // element_id carries mixStickerInfo.data only when the type is 3; otherwise null is passed
        // to putString.
        val elementId =
            if (mixStickerInfo != null && stickerType == 3) publishModel.creativeModel.mixStickerInfo?.data else null
        params.putString("element_id", elementId)

        // Any exception thrown while copying the text sticker list leaves studio_text as an empty
        // JSON array.
        val textStickers = try {
            CollectionUtils.copyOf(publishModel.creativeModel.stickerModel.textStickerModels)
        } catch (e: Exception) {
            emptyList()
        }
        // Empty texts are dropped, so two stickers with "hi" and "" produce ["hi"].
        params.putString(
            "studio_text",
            GsonHelper.toJson(textStickers.map { it.textStr }.filter { it.length != 0 })
        )

        // The editor-pro count mirrors panelInteractiveCount but with the filter true, so it also
        // adds non-text info stickers.
        val editorProCount =
            InteractiveStickerCounter.countVisibleStickers(publishModel.creativeModel.stickerModel, true) +
                    countInfoStickers(publishModel, true)
        val editorProInfoCount =
            countInfoStickers(publishModel, true)

        params.putString("is_editor_pro_sticker", if (editorProCount > 0) "1" else "0")
        params.putInt(editorProCount, "editor_pro_sticker_cnt")
        params.putInt(editorProInfoCount, "editor_pro_sticker_info")

        // Counts subtype-29 info stickers that pass matchesEditorPro with true; unlike
        // countInfoStickers, this does not exclude text stickers, and a null sticker list gives 0.
        params.putInt(
            publishModel.infoStickerModel?.stickers?.let {
                it.filterTo(arrayListOf()) { sticker ->
                    sticker.infoStickerSubtype == 29 && matchesEditorPro(
                        sticker,
                        true
                    )
                }.size
            } ?: 0, "editor_pro_sticker_diy_sticker_cnt"
        )

        params.putString("editor_pro_sticker_type", buildStickerTypeString(publishModel, true))
        params.putString(
            "editor_pro_panel_sticker_subtype",
            buildPanelSubtypeString(publishModel, true)
        )

        // 1 if either the non-editor-pro or the editor-pro combined count is positive.
        params.putString(
            "is_edit_sticker",
            if (panelInteractiveCount + editorProCount > 0) "1" else "0"
        )
        params.putInt(interactiveCount, "edit_sticker_interactive")
        // Adds the non-editor-pro and editor-pro info counts; stickers that fail matchesEditorPro
        // for both filters contribute to neither.
        params.putInt(infoCount + editorProInfoCount, "edit_sticker_info")

        params.putString("edit_sticker_type", buildStickerTypeString(publishModel, null))
        params.putString("edit_sticker_subtype", buildPanelSubtypeString(publishModel, null))
    }

    /**
     * Sums mention sticker models, or the interact-sticker fallback when there are none, plus
     * every text sticker with a non-empty mentionList.
     */
    fun countMentionStickers(publishModel: VideoPublishEditModel): Int {
        val mentionStickerCount = if (publishModel.creativeModel.stickerModel.mentionStickerModel.isNotEmpty()) {
            publishModel.creativeModel.stickerModel.mentionStickerModel.size
        } else {
            // The fallback applies only when mentionStickerModel is empty; a null result counts as
            // 0. For example, 0 models and 2 interact stickers give 2 before text stickers are
            // added.
            val interactStickers: List<InteractStickerStruct>? = InteractStickerHelper.getInteractStickers(
                publishModel.mainBusinessContext,
                8,
                InteractStickerTrackPage.TRACK_PAGE_EDIT
            )
            interactStickers?.size ?: 0
        }
        // A text sticker counts once however many mentions it holds.
        return mentionStickerCount + publishModel.creativeModel.stickerModel.textStickerModels.filterTo(arrayListOf()) { sticker ->
            val mentionList = sticker.mentionList
            mentionList != null && mentionList.isNotEmpty()
        }.size
    }

    fun putHashtagParams(
        publishModel: VideoPublishEditModel,
        params: EventParamsBuilder
    ) {
        // The mention total goes into at_prop_cnt, ahead of the hashtag fields built below.
        params.putInt(countMentionStickers(publishModel), "at_prop_cnt")

        // Hashtag sticker names come first, then each text sticker's hashtags, each followed by a
        // comma that is never trimmed, for example "summer,beach,".
        var hashtagText = ""
        publishModel.creativeModel.stickerModel.hashtagStickerModel.forEach {
            hashtagText = hashtagText + it.hashtagName + ","
        }
        publishModel.creativeModel.stickerModel.textStickerModels.forEach {
            val hashtagList = it.hashtagList
            if (hashtagList != null) {
                for (hashtag in hashtagList) {
                    hashtagText = hashtagText + hashtag.text + ","
                }
            }
        }
        params.putString("under_edit_text_hashtag", hashtagText)

        // Same fallback shape as countMentionStickers: hashtag models when present, otherwise
        // interact stickers queried with 9.
        val hashtagStickerCount = if (publishModel.creativeModel.stickerModel.hashtagStickerModel.isNotEmpty()) {
            publishModel.creativeModel.stickerModel.hashtagStickerModel.size
        } else {
            val interactStickers: List<InteractStickerStruct>? = InteractStickerHelper.getInteractStickers(
                publishModel.mainBusinessContext,
                9,
                InteractStickerTrackPage.TRACK_PAGE_EDIT
            )
            interactStickers?.size ?: 0
        }
        // A text sticker with three hashtags still adds 1 to tag_prop_cnt.
        val textHashtagCount =
            publishModel.creativeModel.stickerModel.textStickerModels.filterTo(arrayListOf()) { sticker ->
                val hashtagList = sticker.hashtagList
                hashtagList != null && hashtagList.isNotEmpty()
            }.size

        params.putInt(hashtagStickerCount + textHashtagCount, "tag_prop_cnt")
    }

    fun putPovParams(
        publishModel: VideoPublishEditModel,
        params: EventParamsBuilder
    ) {
        // Every POV check below reads the same text sticker list from PublishEditHelper.
        val textStickers = PublishEditHelper.getTextStickers(publishModel)

        // Returns the first sticker using the POV theme, or null; only its null-ness is used.
        fun hasUsedPovTheme(stickers: List<TextStickerModel>): TextStickerModel? {
            return stickers.firstOrNull { it.compatModel.isUsedPovTheme }
        }

        // For example, "POV: me", "(pov)" and "2pov" match, since only letters are excluded around
        // the word, while "povs" and "apov" do not.
        fun hasPovText(stickers: List<TextStickerModel>): TextStickerModel? {
            // "pov" as a standalone word, ignoring case
            return stickers.find { Regex("(?i)(?<![a-zA-Z])pov(?![a-zA-Z])").containsMatchIn(it.textStr) }
        }

        val usedPovTheme = hasUsedPovTheme(textStickers)
        val textHasPov = hasPovText(textStickers)

        params.putInt(if (usedPovTheme != null) 1 else 0, "add_edit_page_pov")
        params.putInt(if (textHasPov != null) 1 else 0, "text_has_pov")

        // Each sticker whose PovTitleParser result has non-blank text after trimming adds "POV:
        // <text>"; a null parse or a blank title adds nothing.
        val povTextDetails = arrayListOf<String>()
        textStickers.forEach { sticker ->
            val extraction = PovTitleParser.parse(sticker.textStr)
            val povText = if (extraction == null) "" else extraction.text?.trim()?.toString() ?: ""
            if (povText.length > 0) {
                povTextDetails.add("POV: $povText")
            }
        }
        // Serialized as a JSON array of strings; with no matches it is [].
        params.putString("pov_text", GsonProtectorUtils.toJson(gson, povTextDetails))
    }

    /**
     * Joins repeated values under one key with commas: the first "tenor" value "11" is stored as
     * is, and a later "12" turns it into "11,12".
     */
    fun putCommaSeparated(
        key: String,
        value: String,
        params: MutableMap<String, String>
    ) {
        // The key check keeps the first value free of a leading comma.
        if (!params.containsKey(key)) {
            params[key] = value
        } else {
            val previousValue = params[key]
            params[key] = previousValue + StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                    .append(",").append(value)
            )
        }
    }

    fun buildStickerLocations(
        stickers: List<StickerModel>
    ): Pair<String, ArrayList<String>>? {
        // The cast requires an ArrayList at runtime, which is why every caller wraps its list in
        // ArrayList(...).
        val stickerList = stickers as ArrayList<StickerModel>
        // An empty group returns null, and callers then add no key.
        if (stickerList.isEmpty()) {
            return null
        }
        val locations = arrayListOf<String>()
        // The map key comes only from the first sticker's type, so the whole list is reported
        // under that one type.
        val stickerType = CollectionUtils.firstItem(stickers).stickerType.type
        stickerList.forEach { sticker ->
            locations.add(sticker.baseModel.locationInfo)
        }
        // The pair holds the type's string form and the locationInfo of every sticker, in list
        // order.
        return Pair(stickerType.toString(), locations)
    }

    /**
     * Maps a sticker's tag list to a subtype label; a null list means "giphy", while an empty list
     * falls through to "inhouse".
     */
    fun resolveStickerSubtype(tags: List<String>?): String {
        if (tags == null) {
            return "giphy"
        }
        // The first matching tag wins, and matching is exact on whole list elements. For example,
        // ["interactiveemoji","emoji"] gives "interactive_emoji" because that check comes before
        // "emoji".
        return when {
            tags.contains("pollsticker") -> "poll"
            tags.contains("mention") -> "mention"
            tags.contains("hashtag") -> "hashtag"
            tags.contains("donation") -> "donation"
            tags.contains("location") -> "poi"
            tags.contains("addyours") -> "add_yours"
            tags.contains("musicsticker") -> "music"
            tags.contains("emojislidersticker") -> "emoji_slider"
            tags.contains("linksticker") -> "link_sticker"
            tags.contains("articlesticker") -> "article_link"
            tags.contains("interactiveemoji") -> "interactive_emoji"
            // Tag matching is case-sensitive, so "countdownsticker" would not match here.
            tags.contains("CountdownSticker") -> "live"
            tags.contains("emoji") -> "emoji"
            // Any one of the three upload or custom tags maps to "diy".
            tags.contains("UploadImageSticker") || tags.contains("custom_sticker_uploaded") || tags.contains(
                "custom_sticker_from_panel"
            ) -> "diy"

            tags.contains("im_sticker") -> "im_sticker"
            tags.contains("set_sticker") -> "sticker_set"
            tags.contains("tenor") || tags.contains("gif") -> "tenor"
            tags.contains("secretreplies") -> "secret_replies"
            tags.contains("socialavatar") -> "social_avatar"
            tags.contains("dm_group_chat") -> "dm_group_chat"
            tags.contains("lyricssticker") -> "add_lyrics"
            else -> "inhouse"
        }
    }

    /**
     * Null tags give "info" whatever searchType is, so searchType never changes the result.
     */
    fun resolveInteractionType(
        searchType: String?,
        tags: List<String>?
    ): String {
        if (searchType == "search") {
            if (tags == null) {
                return "info"
            }
        } else if (tags == null) {
            return "info"
        }

        // The result is "interactive" if any tag equals an entry of
        // DynamicStickerChecker.interactiveTags, otherwise "info".
        val interactiveTags = DynamicStickerChecker.interactiveTags
        return if (interactiveTags.any { tags.contains(it) }) "interactive" else "info"
    }

    /**
     * Counts info stickers that pass matchesEditorPro for the given filter and are not text
     * stickers; a missing sticker list yields 0.
     */
    fun countInfoStickers(
        publishModel: VideoPublishEditModel,
        editorProFilter: Boolean?
    ): Int {
        val stickers = publishModel.infoStickerModel?.stickers
        var count = 0
        if (stickers != null) {
            count = stickers.filterTo(arrayListOf()) { sticker ->
                matchesEditorPro(sticker, editorProFilter) && !sticker.isTextSticker
            }.size
        }
        return count
    }

    /**
     * The type check short-circuits, so extra is parsed only for type-2 stickers. An extra that
     * is empty or cannot be parsed is treated as not an inline caption.
     */
    fun isInlineCaptionSticker(sticker: StickerItemModel): Boolean {
        return sticker.type == 2 && (try {
            GsonProtectorUtils.fromJson(
                GsonServiceLocator.get().gson,
                sticker.extra,
                TextStickerData::class.java
            )
        } catch (e: s) {
            null
        })?.type == "type_inline_caption"
    }

    /**
     * Builds a comma-joined list of subtype labels in a fixed order, with info-sticker labels
     * first, then selectable interactive labels, then article_link. For example, a giphy sticker
     * plus an emoji sticker give "giphy,emoji".
     */
    fun buildPanelSubtypeString(
        publishModel: VideoPublishEditModel,
        editorProFilter: Boolean?
    ): String {
        var stickerMap: ArrayList<StickerItemModel>? = null
        val stickers = publishModel.infoStickerModel?.stickers
        if (stickers != null) {
            // Text stickers and inline captions are left out, so only non-text info stickers that
            // pass the filter are labelled.
            var filtered: List<StickerItemModel> = stickers.filterTo(arrayListOf()) {
                matchesEditorPro(
                    it,
                    editorProFilter
                ) && !it.isTextSticker && !isInlineCaptionSticker(it)
            }
            stickerMap = ArrayList(filtered)
        }

        var result = ""
        if (stickerMap != null) {
            // A type-10 sticker with subtype 31 is labelled tenor, not giphy, matching the branch
            // order in putStickerParams.
            if (stickerMap.any { it.type == 10 && it.infoStickerSubtype != 31 }) {
                result = StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder()
                        .append("")
                        .append("giphy,")
                )
            }
            if (stickerMap.any { it.infoStickerSubtype == 28 }) {
                result = StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder()
                        .append(result)
                        .append("emoji,")
                )
            }
            if (stickerMap.any { it.infoStickerSubtype == 29 }) {
                result = StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder()
                        .append(result)
                        .append("diy,")
                )
            }
            if (stickerMap.any { it.infoStickerSubtype == 32 }) {
                result = StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder()
                        .append(result)
                        .append("im_sticker,")
                )
            }
            if (stickerMap.any { it.infoStickerSubtype == 31 }) {
                result = StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder()
                        .append(result)
                        .append("tenor,")
                )
            }
            if (stickerMap.any { it.infoStickerSubtype == 30 }) {
                result = StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder()
                        .append(result)
                        .append("sticker_set,")
                )
            }
            // "inhouse" is added when any sticker is neither type 10 nor one of subtypes 28–32, so
            // a subtype-35 sticker adds both "inhouse" and "secret_replies".
            if (stickerMap.any {
                    val subtype = it.infoStickerSubtype
                    (it.type == 10 ||
                            subtype == 28 ||
                            subtype == 29 ||
                            subtype == 32 ||
                            subtype == 31 ||
                            subtype == 30).not()
                }) {
                result = StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder()
                        .append(result)
                        .append("inhouse,")
                )
            }
            if (stickerMap.any { it.infoStickerSubtype == 35 }) {
                result = StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder()
                        .append(result)
                        .append("secret_replies,")
                )
            }
        }

        val stickerModel = publishModel.creativeModel.stickerModel
        // Interactive labels are skipped when the filter is true, so editor-pro strings contain
        // only info-sticker labels plus article_link.
        if (editorProFilter != true) {
            // Only stickers that BaseStickerUtils.isSelectableSticker accepts add a label; the
            // mere presence of a model does not.
            if (stickerModel.addYoursStickerModels.any { BaseStickerUtils.isSelectableSticker(it.baseStickerModel) }) {
                result = StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder()
                        .append(result)
                        .append("add_yours,")
                )
            }
            if (stickerModel.donationStickers.any { BaseStickerUtils.isSelectableSticker(it.baseStickerModel) }) {
                result = StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder()
                        .append(result)
                        .append("donation,")
                )
            }

            // Both countdown lists share the single "live" label, which is added at most once.
            if (stickerModel.liveCountDownStickerModel.any { BaseStickerUtils.isSelectableSticker(it.baseStickerModel) } ||
                stickerModel.liveEventCountDownStickerModel.any { BaseStickerUtils.isSelectableSticker(it.baseStickerModel) }
            ) {
                result = StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder()
                        .append(result)
                        .append("live,")
                )
            }
            if (stickerModel.pollStickers.any { BaseStickerUtils.isSelectableSticker(it.baseStickerModel) }) {
                result = StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder()
                        .append(result)
                        .append("poll,")
                )
            }
            if (stickerModel.locationStickerModels.any { BaseStickerUtils.isSelectableSticker(it.baseStickerModel) }) {
                result = StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder()
                        .append(result)
                        .append("poi,")
                )
            }
            if (stickerModel.interactiveEmojiStickerModels.any {
                    BaseStickerUtils.isSelectableSticker(
                        it.baseStickerModel
                    )
                }) {
                result = StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder()
                        .append(result)
                        .append("interactive_emoji,")
                )
            }
            if (stickerModel.emojiSliderStickerModels.any { BaseStickerUtils.isSelectableSticker(it.baseStickerModel) }) {
                result = StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder()
                        .append(result)
                        .append("emoji_slider,")
                )
            }
            if (stickerModel.linkStickerModels.any { BaseStickerUtils.isSelectableSticker(it.baseStickerModel) }) {
                result = StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder()
                        .append(result)
                        .append("link_sticker,")
                )
            }
            if (stickerModel.mentionStickerModel.any { BaseStickerUtils.isSelectableSticker(it.baseStickerModel) }) {
                result = StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder()
                        .append(result)
                        .append("mention,")
                )
            }
            if (stickerModel.hashtagStickerModel.any { BaseStickerUtils.isSelectableSticker(it.baseStickerModel) }) {
                result = StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder()
                        .append(result)
                        .append("hashtag,")
                )
            }
            if (stickerModel.musicStickerModels.any { BaseStickerUtils.isSelectableSticker(it.baseStickerModel) }) {
                result = StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder()
                        .append(result)
                        .append("music,")
                )
            }
            if (stickerModel.socialAvatarStickerModels.any { BaseStickerUtils.isSelectableSticker(it.baseStickerModel) }) {
                result = StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder()
                        .append(result)
                        .append("social_avatar,")
                )
            }
        }

        // article_link is appended for every filter value whenever the service exists and
        // canPublish is true.
        val articleLinkService = ArticleServiceLocator.get()
        if (articleLinkService != null && articleLinkService.canPublish(publishModel)) {
            result += "article_link,"
        }
        // Removes the single trailing comma, so "giphy,poi," becomes "giphy,poi"; with no labels
        // the result is "".
        return if (result.endsWith(",")) result.substring(0, result.length - 1) else result
    }

    /**
     * Returns "interactive", "info", "interactive,info" or "".
     */
    fun buildStickerTypeString(
        publishModel: VideoPublishEditModel,
        editorProFilter: Boolean?
    ): String {
        val stickerModel = publishModel.creativeModel.stickerModel
        // Uses the same filter as the caller, so the editor-pro string counts only editor-pro
        // interactive stickers.
        val hasInteractive = InteractiveStickerCounter.countVisibleStickers(stickerModel, editorProFilter) > 0
        var result = ""
        if (hasInteractive) {
            result = StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                    .append("")
                    .append("interactive,")
            )
        } else {
            // Without visible interactive stickers, a publishable article link still marks the
            // type as interactive.
            val articleLinkService = ArticleServiceLocator.get()
            if (articleLinkService != null && articleLinkService.canPublish(publishModel)) {
                result = StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder()
                        .append("")
                        .append("interactive,")
                )
            }
        }
        // Info stickers are counted by countInfoStickers, so text stickers alone never add "info".
        if (countInfoStickers(publishModel, editorProFilter) > 0) {
            result = StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                    .append(result)
                    .append("info,")
            )
        }
        // Same trailing-comma trim as buildPanelSubtypeString.
        return if (result.endsWith(",")) result.substring(0, result.length - 1) else result
    }
}
