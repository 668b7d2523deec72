/*
 * Turns search caption and translation feature switches into "1"/"0" string flags. These are
 * either written into a ParamSink or returned as an ordered map for a single Aweme.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

object SearchParamsUtil {
    const val DEFAULT = 0

    /**
     * Writes both switch flags, the comma-joined supported languages under not_translate_langs,
     * and the target language.
     */
    fun fillSearchTranslationParams(paramSink: ParamSink) {
            paramSink.put("search_caption_status", toFlag(SearchFeatureFlags4.isSubtitleSwitchOn()))
            paramSink.put("search_translated_status", toFlag(SearchFeatureFlags4.isTranslatedStatusOn()))
            paramSink.put("not_translate_langs",
                ArrayUtils.joinToString(TranslationServiceProxy.translationService.getSupportedLanguages(), ",")
            )
            paramSink.put("target_lang", AwemeTranslateUtils.getTargetLanguage())
    }

    /**
     * Caption keys are added only when isSearchCaption is true. For example, with isSearchCaption
     * false and flag A off, the result holds only search_caption_status. LinkedHashMap keeps the
     * insertion order.
     */
    fun buildTranslationParams(aweme: Aweme?, isSearchCaption: Boolean): Map<String, String> {
        val params = LinkedHashMap<String, String>()
        if (isSearchCaption) {
            params["search_is_caption"] = toFlag(true)

            params["search_is_caption_translated"] = if(AwemeTranslateUtils.shouldShowTranslate(aweme)){
                toFlag(AwemeTranslateUtils.isDescTranslated(AwemeSearchUtils.getSearchDesc(aweme)))
            }else{
                toFlag(false)
            }

            if (FiveFlagHolder.getFlagC()) {
                params["search_caption_translated_status"] =
                    toFlag(SearchFeatureFlags4.isTranslatedStatusOn())
            }
        }

        params["search_caption_status"] = toFlag(SearchFeatureFlags4.isSubtitleSwitchOn())

        if (FiveFlagHolder.getFlagA()) {
            params["search_title_translated_status"] =
                toFlag(SearchFeatureFlags4.isTitleTranslatedOn())
        }


        return params
    }

    /**
     * Null and false both map to "0".
     */
    fun toFlag(value: Boolean?): String {
        return if (value == true) "1" else DEFAULT.toString()
    }
}
