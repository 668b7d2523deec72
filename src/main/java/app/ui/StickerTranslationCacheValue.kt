package app.ui

/**
 * 翻译缓存数据结构
 *
 * @param translatedContent 值为翻译后的文案
 * @param isPreload 判断是否是预加载的翻译结果
 */
data class StickerTranslationCacheValue(
    val targetLang: String,
    override val variant: String?,
    val translatedContent: HashMap<String, String>,
    val isPreload: Boolean
) : TranslatableItem {
    // Sum of the lengths of all translated texts, null when there are none
    val totalLength: Int? = translatedContent.values.let { values ->
        values.map { it.length }.takeIf { it.isNotEmpty() }?.sum()
    }

    /**
     * Only preloaded results allow translation.
     */
    override fun isTranslationAllowed(): Boolean = isPreload

    /**
     * The id is the summed text length, e.g. "hi" and "abc" give 5. Empty content gives null.
     */
    override fun getTranslationId(): Int? = totalLength

    /**
     * Combines all four fields, and a null variant counts as 0.
     */
    override fun hashCode(): Int {
        return ((translatedContent.hashCode() * 31 + targetLang.hashCode()) * 31 + isPreload.hashCode()) * 31 +
            (variant?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "StickerTranslationCacheValue(translatedContent=$translatedContent, targetLang=$targetLang, " +
            "isPreload=$isPreload, variant=$variant)"
    }
}
