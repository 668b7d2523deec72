/*
 * Fetches a page of favorite templates and reports failures to a composite listener.
 * fetchTemplateList calls the service and passes its result on with the main dispatcher.
 * reportError builds a typed error when no result came back, and isMyFavorite recognises the
 * favorites category by its key.
 */
package app.ui

import com.ss.android.ugc.aweme.tools.mvtemplate.core.TemplateCategoryData
import kotlin.jvm.internal.AwS172S0101000_21

object TemplateListLoader {

    suspend fun fetchTemplateList(
        favoriteService: TemplateFavoriteService,
        currentCategory: TemplateCategoryData?,
        fetchParam: TemplateTabFetchTemplateParam,
        offset: Int,
        count: Int,
        listener: CompositeTemplateListener<AssetItem, TemplateErrorInfo, TemplateGroup>,
        dataIteratorContext: AwS172S0101000_21
    ) {
        // The result is cast to a nullable type, so a missing page is passed on as null rather
        // than throwing.
        val result = favoriteService.fetchFavorites(
            offset,
            count,
            dataIteratorContext
        ) as FetchTemplatesResult?

        CoroutineLauncher6.withContext(
            context = CoroutineDispatchers.mainDispatcher,
            FavoriteTabDataListFetcher(
                result,
                fetchParam,
                listener,
                currentCategory,
                offset,
                count,
                null
            )
        )
    }

    // Reports a fetch error to the listener when no result was fetched
    fun reportError(
        listener: CompositeTemplateListener<AssetItem, TemplateErrorInfo, TemplateGroup>,
        offset: Int,
        count: Int,
        currentCategory: TemplateCategoryData?,
        fetchParam: TemplateTabFetchTemplateParam,
        errorResult: Any?
    ) {
        // A non-null errorResult means there is nothing to report, so the method does nothing.
        if (errorResult == null) {
            val errorMessage = StringBuilderUtils.newBuilder()
                .append("fetchTemplateTabFavoriteDataList error, cursor = ")
                .append(offset)
                .append(", count = ")
                .append(count)

            // The error type is chosen in order: loadingMore comes before refreshing, and
            // FETCH_TEMPLATE_ERROR is used when neither is set. For example, if both flags are
            // true the type is LOAD_MORE_TEMPLATES_ERROR. The message carries the cursor and
            // count, such as cursor = 20, count = 10.
            listener.onError(
                TemplateErrorInfo(
                    errorType = ErrorType6.LOAD_MORE_TEMPLATES_ERROR
                        .takeIf { fetchParam.loadingMore }
                        ?.let { return@let it }
                        ?: ErrorType6.REFRESH_TEMPLATES_ERROR
                            .takeIf { fetchParam.refreshing }
                            ?.let { return@let it }
                        ?: ErrorType6.FETCH_TEMPLATE_ERROR,
                    errorCode = 10002,
                    message = StringBuilderUtils.build(errorMessage),
                    category = currentCategory,
                    preload = fetchParam.preload,
                    null
                )
            )
        }
    }

    /**
     * A null category gives false, because the safe call yields null and null never equals the
     * key.
     */
    fun isMyFavorite(category: TemplateCategoryData?): Boolean {
        return category?.key == "my_favorite"
    }

}
