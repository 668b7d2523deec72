package app.ui

import com.ss.android.ugc.aweme.ab.SectionVoListImageConfig

/**
 * Reports whether any item in a response has a type from the configured list when the lazily
 * loaded image config is enabled, or type 4 or 9 otherwise.
 */
object SectionTypeChecker {
    fun containsSpecialSection(response: MixPageResponse): Boolean {
        // A null enable flag counts as disabled.
        return if ((SectionConfigHolder.imageConfig.value as SectionVoListImageConfig).enable == true) {
            // A null or empty configured list matches nothing, giving false.
            response.items.any { item ->
                item.type in ((SectionConfigHolder.imageConfig.value as SectionVoListImageConfig).list
                    .takeIf { it.isNullOrEmpty() }
                    ?: (SectionConfigHolder.imageConfig.value as SectionVoListImageConfig).list.orEmpty())
            }
        } else {
            // For example, items of types 1 and 9 give true.
            response.items.any { item ->
                when (item.type) {
                    4L -> true
                    9L -> true
                    else -> false
                }
            }
        }
    }
}
