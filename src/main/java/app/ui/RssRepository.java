package app.ui;

import com.ss.android.ugc.aweme.models.RssArticle;

import java.util.List;

/**
 * Repository interface for RSS feed operations.
 */
public interface RssRepository {

    /**
     * Fetches RSS articles.
     *
     * @param continuation Kotlin continuation
     */
    Object fetchArticles(String url, Integer offset, String sign, Continuation<? super List<RssArticle>> continuation);

    /**
     * Fetches a single RSS payload for a string key.
     *
     * @param continuation Kotlin continuation
     */
    Object fetchArticle(String url, Continuation<? super RssLink> continuation);
}
