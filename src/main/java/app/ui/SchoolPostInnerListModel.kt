/*
 * Backs an inner list of school posts that starts with an anchor post plus the posts passed in,
 * and grows by asking the related-posts API for more around that anchor. The constructor seeds the
 * list through handleData as having more pages. loadMoreList starts fetchRelated, which runs the
 * request on the IO dispatcher under a timeout and then, on the main dispatcher, merges the reply
 * into a new data object. Results and errors, including a missing API, reach the base class only
 * through handleMsg, as a Message whose obj holds either the data or the exception.
 */
package app.ui

import android.os.Message
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.profile.business.ur.school.datasource.RelatedAwemeInfo
import com.ss.android.ugc.profile.business.ur.school.datasource.SchoolInfoStruct
import com.ss.android.ugc.profile.business.ur.school.datasource.SchoolPostsRelatedRequest
import com.ss.android.ugc.profile.business.ur.school.datasource.SchoolPostsRelatedResponse
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

class SchoolPostInnerListModel(
    val anchorAweme: Aweme,
    val schoolInfo: SchoolInfoStruct,
    initialAwemes: List<Aweme>
) : BaseListModel<Aweme, SchoolPostRelatedData>() {

    val schoolPostsApi by lazy { SchoolPostsApiHolder.schoolPostsApi }

    /**
     * The anchor is always first; duplicates are not removed, so an anchor also present in
     * initialAwemes shows up twice.
     */
    val allAwemes: List<Aweme> = mutableListOf<Aweme>().apply {
        add(anchorAweme)
        addAll(initialAwemes)
    }

    init {
        handleData(
            SchoolPostRelatedData(
                items = allAwemes,
                hasMoreType = HasMoreType.TRUE_MORE.value
            )
        )
    }

    /**
     * Before any data is set, this falls back to the seed list, and isHasMore below reports false.
     */
    override fun getItems(): List<Aweme> = mData?.items ?: allAwemes

    override fun isHasMore(): Boolean =
        mData?.hasMoreType == HasMoreType.TRUE_MORE.value

    override fun checkParams(vararg params: Any?): Boolean = true

    override fun refreshList(vararg params: Any?) {
        // No refresh for inner list
    }

    override fun loadMoreList(vararg params: Any?) {
        // fetchRelated starts its own coroutine and returns at once, so this launch finishes
        // without waiting for the request.
        CoroutineScope(Dispatchers.Main).launch {
            fetchRelated()
        }
    }

    /**
     * Only the first entry of infoList is used. Example: items [anchor, a, b] and a first entry
     * holding [c, d] give [anchor, a, b, c, d] with that entry's hasMore. An empty or null
     * infoList copies the items unchanged and sets FALSE_MORE, which ends paging.
     */
    fun parseRelatedResponse(response: SchoolPostsRelatedResponse): SchoolPostRelatedData {
        val firstInfo = response.infoList?.firstOrNull()
        val newAwemes = firstInfo?.awemeList?.toMutableList() ?: mutableListOf()
        val hasMore = firstInfo?.hasMore ?: HasMoreType.FALSE_MORE.value
        val currentData = mData
        val currentItems = currentData?.items?.toMutableList() ?: mutableListOf(anchorAweme)
        currentItems.addAll(newAwemes)
        return SchoolPostRelatedData(items = currentItems, hasMoreType = hasMore)
    }

    fun appendPosts(newItems: List<Aweme>): SchoolPostRelatedData {
        val currentData = mData
        val currentItems = currentData?.items?.toMutableList() ?: mutableListOf(anchorAweme)
        currentItems.addAll(newItems)
        // Unlike parseRelatedResponse, this always reports more pages.
        return SchoolPostRelatedData(items = currentItems, hasMoreType = HasMoreType.TRUE_MORE.value)
    }

    fun fetchRelated() {
        val api = schoolPostsApi
        if (api == null) {
            val exception = java.lang.Exception("SchoolPostsAPI not available")
            Message.obtain().apply { obj = exception }.also { handleMsg(it) }
            return
        }
        CoroutineScope(Dispatchers.Main).launch {
            TraceLogger.begin("SchoolPostInnerListModel@25fb.fetchRelated\$1")
            try {
                val response = withContext(Dispatchers.IO) {
                    TraceLogger.begin("SchoolPostInnerListModel@25fb.fetchRelated\$1\$response\$1")
                    // If the request takes longer than 10000 ms, withTimeout throws a cancellation
                    // exception, which the catch below passes to handleMsg as an error.
                    val timedResponse = withTimeout(timeMillis = 10000L) {
                        TraceLogger.begin("SchoolPostInnerListModel@25fb.fetchRelated\$1\$response\$1\$1")
                        val relatedInfo = RelatedAwemeInfo(
                            anchorAweme.aid.orEmpty(),
                            anchorAweme.awemeType,
                            10
                        )
                        val request = SchoolPostsRelatedRequest(
                            Collections.singletonList(relatedInfo),
                            false,
                            schoolInfo,
                            RequestBuilder().apply {
                                cacheHolder = DynamicCacheListener.createdSource(3600L)
                                currentTime = TimeManager.currentTimeMillis
                            }.build()
                        )
                        val relatedResponse = api.getSchoolPostsRelated(request)
                        TraceLogger.end("SchoolPostInnerListModel@25fb.fetchRelated\$1\$response\$1\$1")
                        relatedResponse
                    }
                    TraceLogger.end("SchoolPostInnerListModel@25fb.fetchRelated\$1\$response\$1")
                    timedResponse
                }

                // Parsing runs after withContext returns to the main dispatcher, so mData is read
                // there rather than on the IO thread.
                val result = parseRelatedResponse(response)
                handleMsg(Message.obtain().apply { obj = result })
            } catch (e: Exception) {
                handleMsg(Message.obtain().apply {
                    obj = e
                })
            }
            TraceLogger.end("SchoolPostInnerListModel@25fb.fetchRelated\$1")
        }
    }
}
