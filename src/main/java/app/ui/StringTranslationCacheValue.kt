/*
 * Holds a cached plain-string translation whose id is the translated text's length. Translation is
 * allowed only when it was preloaded.
 */
package app.ui

data class StringTranslationCacheValue(
    val srcContent: String,
    val translatedContent: String,
    val targetLang: String,
    val isPreload: Boolean,
    override val variant: String?
) : TranslatableItem {
    /**
     * Fixed at construction. For example, "hola" gives 4.
     */
    val length: Int = translatedContent.length
    override fun isTranslationAllowed(): Boolean = isPreload
    override fun getTranslationId(): Int? = length
}
