/*
 * Turns a multi-translation reply for one comment into a Boolean outcome, caching the translated
 * text and reporting the result through CommentTranslationRepo. apply first treats a status code
 * that matches any TranslationStatusCode value as a failure. Otherwise only the first result is
 * used: when it has content, a TranslationCache is built and stored under the system language, and
 * the write is logged. A missing first result returns false, and so does null content while the
 * flag is on; all other cases return true.
 */
package app.ui;

import com.ss.android.ugc.aweme.comment.model.Comment;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.model.TextExtraStruct;
import com.ss.android.ugc.aweme.translation.model.MultiTranslationResult;
import com.ss.android.ugc.aweme.translation.model.TranslationResult;

import java.util.List;

public final class SingleTranslationResultMapper<T, R> implements ResultMapper4 {

    public final TranslationListener callback;
    /**
     * A non-null value marks the cached translation as processed in a batch.
     */
    public final TranslationPrefetchListener prefetchListener;
    public final Comment comment;
    public final String requestKey;
    public final String targetLang;

    public SingleTranslationResultMapper(Comment comment, TranslationPrefetchListener prefetchListener, TranslationListener callback, String requestKey, String targetLang) {
        this.callback = callback;
        this.prefetchListener = prefetchListener;
        this.comment = comment;
        this.requestKey = requestKey;
        this.targetLang = targetLang;
    }

    @Override
    public final Object apply(Object result) {
        boolean found = false;
        MultiTranslationResult apiResult = (MultiTranslationResult) result;
        // Linear scan of every enum value. Any match counts as a failure, so only codes outside
        // the enum reach result handling.
        for (TranslationStatusCode statusCode : TranslationStatusCode.values()) {
            if (statusCode.getStatusCode() == apiResult.status_code) {
                found = true;
                break;
            }
        }

        if (found) {
            ErrorType11 errType11 = ErrorType11.SERVER_ERROR;
            TranslationManager repo = CommentTranslationRepo.INSTANCE;
            TranslationItemType itemType11 = repo.getItemType(null);
            // Reports through reportError and reportTranslationResult, and returns false without
            // reading results.
            TranslationManager.reportError(itemType11, callback, "LEGACY_API_FAILED", errType11, prefetchListener, null, null, null, null);
            CommentTranslationRepo.reportTranslationResult(apiResult.status_code, this.comment, this.requestKey, false);
            return false;
        }

        // Only the first result is read; when getOrNull yields null the outer else branch reports
        // failure.
        TranslationResult limitedPlayResult = (TranslationResult) ListUtils17.getOrNull(0, apiResult.results);
        if (limitedPlayResult != null) {
            TranslationListener callback = this.callback;
            TranslationPrefetchListener prefetchListener = this.prefetchListener;
            Comment comment = this.comment;
            String key = this.requestKey;
            // Holds targetLang, which is only used to compute the cache key written to the log.
            String itemKeyTest = this.targetLang;
            String content = limitedPlayResult.translatedContent;
            if (content != null) {
                CacheRepo cache = (CacheRepo) CommentTranslationRepo.cacheRepoLazy.getValue();
                String originalContent;
                // For alias comments the original text is the alias item's description, or empty
                // when that item or its description is null.
                if (CommentTypeChecker.isAliasAwemeComment(comment)) {
                    Aweme aliasAweme = comment.getAliasAweme();
                    if (aliasAweme != null) {
                        originalContent = aliasAweme.getDesc();
                        if (originalContent == null) {
                            originalContent = "";
                        }
                    } else {
                        originalContent = "";
                    }
                } else {
                    originalContent = comment.getText();
                }
                List<TextExtraStruct> textExtra = limitedPlayResult.textExtra;
                // Null text extras are replaced by EmptyList2.INSTANCE.
                List extras = textExtra == null ? EmptyList2.INSTANCE : textExtra;
                String systemLanguage = AwemeHelper.INSTANCE.getSystemLanguage();
                String variant = limitedPlayResult.variant;
                boolean isProcessedInBatch = prefetchListener != null;

                TranslationCache translationCache = new TranslationCache(originalContent, content, systemLanguage, variant, isProcessedInBatch, extras);
                // The entry is written under the system language, not under targetLang.
                cache.setCache(translationCache, comment, systemLanguage);

                TranslationLogger.get().write(StringBuilderUtils.build(StringBuilderUtils.obtain().append("CommentTranslationRepo").append(", setCache, aid=")
                        .append(comment.getAwemeId()).append(", cid=").append(comment.getCid()).append(", targetLang=")
                        .append(itemKeyTest).append(", key=").append(((CacheRepo) CommentTranslationRepo.cacheRepoLazy.getValue()).getCacheKey(comment, itemKeyTest))
                        .append(", cacheValue=").append(translationCache).append('}')));
            }

            // With the flag on, null content is an error. With the flag off, null content skips
            // the cache write yet still returns true.
            if ((Boolean) TranslationRepo.flagValue.getValue() && limitedPlayResult.translatedContent == null) {
                ErrorType11 errType = ErrorType11.SERVER_ERROR;
                TranslationManager repo = CommentTranslationRepo.INSTANCE;
                TranslationItemType itemType = repo.getItemType(null);
                TranslationManager.reportError(itemType, callback, "EMPTY_COMMENT_TRANSLATION_CONTENT", errType, prefetchListener, null, null, null, null);
                CommentTranslationRepo.reportTranslationResult(apiResult.status_code, comment, key, false);
                return false;
            } else {
                CommentTranslationRepo.reportTranslationResult(apiResult.status_code, comment, key, true);
                return true;
            }
        } else {
            // No first result: failure is reported without a reportError call.
            CommentTranslationRepo.reportTranslationResult(apiResult.status_code, this.comment, this.requestKey, false);
            return false;
        }
    }
}
