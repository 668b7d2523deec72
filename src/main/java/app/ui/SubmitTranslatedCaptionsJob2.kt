/*
 * Submits edited translated captions. The item's translated subtitle list is serialized to JSON
 * and sent to the caption API as a string map along with the ids and the target language, between
 * trace markers, and the raw response is returned.
 */
package app.ui

import com.ss.android.ugc.aweme.creatoredit.CreatorCaptionEditData
import com.ss.android.ugc.aweme.creatoredit.NewCreatorCaptionEditItem

class SubmitTranslatedCaptionsJob2(
        private val subtitleId: Long,
        private val itemId: Long,
        private val targetLang: String,
        private val item: NewCreatorCaptionEditItem
) {
    suspend operator fun invoke(): Any? {
        TraceLogger.begin("NewCreatorCaptionEditViewModel@b8c6.submitTranslatedCaptions\$1\$response\$1")
        val transSubtitleItem: List<CreatorCaptionEditData> = item.transSubtitleItem
        val s1 = GsonHelper2.toJson(transSubtitleItem)
        // LinkedHashMap keeps insertion order, so the keys iterate in the order they are written
        // below.
        val map: MutableMap<String, String> = LinkedHashMap()
        // Gives the plain decimal string, for example 42 becomes "42"; the empty-string prefix
        // changes nothing.
        map["original_subtitle_id"] = "" + subtitleId.toString()
        map["item_id"] = itemId.toString()
        map["target_lang"] = targetLang
        map["edit_subtitles"] = s1.toString()
        val response = CaptionApiHolder.api().suspendUpdateTranslatedCaption(map)
        TraceLogger.end("NewCreatorCaptionEditViewModel@b8c6.submitTranslatedCaptions\$1\$response\$1")
        return response
    }
}
