/*
 * Picks the hint text for a search icon from an Aweme's comment suggest words and records the
 * choice on SearchIconComponent. getSearchKeyword takes the first suggest struct whose scene is
 * search_icon and sets hasHint. It returns the first non-blank word narrower than maxTextWidth,
 * else the first word, else the default hint. It writes hintGroupId and hintImpId on vp and
 * reports the chosen word through searchWordsListener only when hasHint is false. Each return path
 * ends the trace begun at entry.
 */
package app.ui

import android.widget.TextView
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.search.WordStruct

class SearchKeywordCoroutine internal constructor(
    private val view: TextView,
    private val vp: SearchIconComponent,
    private val aweme: Aweme?
) {
    suspend fun getSearchKeyword(): String? {
        TraceLogger.begin("SearchBarIconGenerator@40f9.getSearchKeyword$2")
        try {
            val suggestWordStruct = aweme?.getCommentSuggestWordList()?.suggestWords?.firstOrNull {
                it?.scene == "search_icon"
            }
            val hasQrcVirtual =
                "1" == suggestWordStruct?.qrecVirtualEnable
            // hasHint needs qrecVirtualEnable to be exactly "1" and a non-empty word list; when it
            // is true, onSearchShown is reported with the aid, or an empty string if there is
            // none.
            vp.hasHint = hasQrcVirtual && suggestWordStruct?.words?.isNotEmpty() == true
            if (vp.hasHint) {
                (vp.searchWordsListener.getValue() as SearchWordsListener).onSearchShown(
                    aweme?.getAid() ?: "", true
                )
            }
            val wordsList: MutableList<WordStruct?>? =
                suggestWordStruct?.words
            // A missing struct or word list yields the default hint, as does an empty list, which
            // falls through to the final return.
            if (suggestWordStruct == null || wordsList == null) {
                return vp.getDefaultHint().also {
                    TraceLogger.end("SearchBarIconGenerator@40f9.getSearchKeyword$2")
                }
            }
            if (wordsList.isNotEmpty()) {
                run loop@{
                    // the first non-blank word that fits the available text width is used
                    wordsList.forEach {
                        if (it?.word.isNullOrBlank().not() && view.paint.measureText(it?.word) < vp.maxTextWidth) {
                            vp.hintGroupId = it?.wordId
                            vp.hintImpId = aweme?.getLogPbBean()?.imprId
                            if (vp.hasHint.not()) {
                                (vp.searchWordsListener.getValue() as SearchWordsListener).reportSearchWord(
                                    vp.hintGroupId,
                                    vp.hintImpId,
                                    vp.getEventContext().getSessionId(),
                                    it?.word,
                                    false
                                )
                            }
                            // This return leaves getSearchKeyword itself, because forEach is
                            // inline, so later words are never checked.
                            return it?.word.also {
                                TraceLogger.end("SearchBarIconGenerator@40f9.getSearchKeyword$2")
                            }
                        }
                    }
                }

                // in case of there not be any suitable suggested words, the first searched word will be used.
                return wordsList[0]?.word.run {
                    // Fallback when no word fits: the first entry's word is returned if both the
                    // entry and its word are non-null. For example, a single word that is too wide
                    // is still used and is reported with a final true flag instead of false.
                    if (wordsList[0] != null && this != null) {
                        vp.hintGroupId = wordsList[0]?.wordId
                        vp.hintImpId = aweme?.getLogPbBean()?.imprId
                        if (vp.hasHint.not()) {
                            (vp.searchWordsListener.getValue() as SearchWordsListener).reportSearchWord(
                                vp.hintGroupId,
                                vp.hintImpId,
                                vp.getEventContext().getSessionId(),
                                this,
                                true
                            )
                        }
                        this
                    } else {
                        vp.getDefaultHint()
                    }
                }.also {
                    TraceLogger.end("SearchBarIconGenerator@40f9.getSearchKeyword$2")
                }
            }
        } catch (t: Throwable) {
            // Any throwable ends up here and falls through to the default hint below.
            t.message
        }
        return vp.getDefaultHint().also {
            TraceLogger.end("SearchBarIconGenerator@40f9.getSearchKeyword$2")
        }
    }
}
