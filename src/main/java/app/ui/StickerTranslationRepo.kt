/*
 * Requests text sticker translations by aweme id and current app language, then dispatches the
 * response to the listeners on the main thread. A missing API or an ExecutionException falls back
 * to an empty stream. The object keeps its own lazily created CacheRepo.
 */
package app.ui

import Y.TranslationDispatchFunction
import com.ss.android.ugc.aweme.feed.model.Aweme
import java.util.concurrent.ExecutionException

object StickerTranslationRepo : RealtimePerfTracker() {
    private val repo by lazy {
        CacheRepo(64, false)
    }

    override fun getItemType(item: Any?): TranslationItemType {
        return TranslationItemType.TEXT_STICKER
    }

    override fun getItemId(item: Any?): String {
        // The cast throws for null; an aweme without a majority sticker language gets an empty id.
        return (item as Aweme).textStickerMajorityLang ?: ""
    }

    override fun getLogTag(): String {
        return "StickerTranslationRepo"
    }

    override fun getCacheRepo(): CacheRepo {
        return repo
    }

    override fun translateRemote(
        item: Any?,
        listener: TranslationListener?,
        target: String,
        prefetchListener: TranslationPrefetchListener?,
        authToken: String?
    ): Observable<Boolean> {
        val aweme = item as Aweme
        val aid = aweme.aid
        val language = AwemeHelper.getCurrentLanguage()
        // Same fallback as the realtime caption fetch: any failure gives an empty Observable.
        val response = try {
            TranslationApiHolder.getTranslationApi()?.translateSticker(
                aid, language
            ) ?: EmptyObservable.INSTANCE
        } catch (e: ExecutionException) {
            ExceptionUtils.getCompatibleException(e)
            EmptyObservable.INSTANCE
        }
        // subscribeOn moves the request to io, while the dispatch map runs on the main thread.
        return response
            .observeOn(MainScheduler.main())
            .map(TranslationDispatchFunction(aweme, prefetchListener, listener, 4))
            .subscribeOn(IoScheduler.io())
    }
}
