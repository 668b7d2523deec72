/*
 * Holds search input state: the hint word, its id, the inbox word and two keyboard-on-resume
 * flags. Only the first three are reported as parameters.
 */
package app.ui

import com.ss.android.ugc.aweme.discover.model.suggest.Word

data class SearchInputState(
    val hintWord: String = "",
    val hintWordId: String = "",
    val inboxWord: Word? = null,
    val openKeyboardWhenResumeInMiddle: Boolean = false,
    val openKeyboardWhenResumeInSug: Boolean = false,
) : ParamsProvider3<SearchInputState> {

    init {
        StateInitHook.onInit()
    }

    override fun filteredParams(): Map<String, Any?> = keyParams()

    override fun getExtraParam(): Map<String, Any?> = emptyMap()

    override fun checkExtraParamKey(): Boolean = false

    /**
     * Builds a new map on each call, and the keyboard flags are never included.
     */
    override fun keyParams(): Map<String, Any?> =
        mutableMapOf<String, Any?>().also {
            it["hint_word"] = hintWord
            it["hint_word_id"] = hintWordId
            it["inbox_word"] = inboxWord
        }
}
