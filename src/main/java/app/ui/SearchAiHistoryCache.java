/*
 * Reads per-search-word AI history and a guess text from a shared key-value repository, deriving
 * both keys from the word given to the constructor. History is stored as JSON and parsed with the
 * list type token. A missing entry, a parse failure or a non-list result all yield an empty list,
 * and a missing guess yields an empty string, so neither getter returns null.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.ecommerce.search.middle.ai.bean.EcSearchAIHistoryWord;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

/**
 * 搜索AI历史记录缓存，读取推荐词和历史记录
 */
public final class SearchAiHistoryCache {
    public final String historyKey;
    public final String guessKey;
    public final Keva repo;
    public final Type type;

    public SearchAiHistoryCache(String searchWord) {
        // For searchWord "shoes" the keys are "shoes_ai_history" and "shoes_ai_guess"; a null word
        // gives "null_ai_history".
        this.historyKey = searchWord + "_ai_history";
        this.guessKey = searchWord + "_ai_guess";
        this.repo = Keva.getRepo("EcSearchMiddleAICacheKeva");
        this.type = new EcSearchAIHistoryWordListType().getType();
    }

    @SuppressWarnings("unchecked")
    public List<EcSearchAIHistoryWord> getHistory() {
        List<EcSearchAIHistoryWord> history;
        try {
            final String json = repo.getString(historyKey, null);
            if (json != null) {
                Object parsed = GsonHelper2.fromJsonType(json, type);
                // A parsed value that is not a List counts as no history rather than causing an
                // error.
                history = parsed instanceof List ? (List<EcSearchAIHistoryWord>) parsed : null;
            } else {
                history = null;
            }
        } catch (Throwable e) {
            history = null;
        }
        return history == null ? Collections.emptyList() : history;
    }

    public String getGuessText() {
        String guess;
        try {
            guess = repo.getString(guessKey, null);
        } catch (Throwable e) {
            guess = null;
        }
        return guess == null ? "" : guess;
    }

}
