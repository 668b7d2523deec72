/*
 * Supplies the effect_states field for a message, holding the edit tags that the social camera
 * editor service reports for the model, written as a single JSON array string.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.social.creation.api.SocialCameraEditorService
import org.json.JSONArray
import org.json.JSONObject

class SocialEffectMessageBuilder(): FieldsBuilder {
    override fun build(context: BuildContext): Map<String, String> {
        // A missing service or tag list gives an empty list, so the builder returns an empty map
        // rather than an empty array.
        val stickerList = pluggableSpi(SocialCameraEditorService::class.java)?.getEditTags(context.model)?.map {
            JSONObject(it)
        }.orEmpty()
        if (stickerList.isNotEmpty()) {
            val jsonArray = JSONArray(stickerList)
            val jsonArrayString = jsonArray.toString()
            return mapOf("effect_states" to jsonArrayString)
        } else {
            return emptyMap()
        }
    }

    override fun getTag(): String {
        return "SocialEffectMessageBuilder"
    }

}
