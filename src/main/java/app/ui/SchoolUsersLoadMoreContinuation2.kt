/*
 * Coroutine body for loading one more page of school users. It runs the request under a 10-second
 * timeout. On success it reports fetch stats, dedups, filters and maps the users, then resumes the
 * continuation with the page, adding next-page params when more remain. On an API, timeout or IO
 * failure it logs, reports, resumes with Fail and stores the error in state.
 */
package app.ui

import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.profile.business.ur.school.datasource.SchoolFriendsResponse
import com.ss.android.ugc.profile.business.ur.school.findschoolfriends.schoolusers.SchoolUsersListViewModel
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeout

// SchoolUsersListViewModel.onLoadMore 中加载下一页的协程体
class SchoolUsersLoadMoreContinuation2(
    val viewModel: SchoolUsersListViewModel,
    val loadState: SchoolUsersListState,
    val continuation: Continuation<ApiResult<SchoolUsersRequestParams>>,
    val requestParams: SchoolUsersRequestParams
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("SchoolUsersListViewModel@bdc3.onLoadMore\$2\$1\$1")

        // Set only while it is null, so later pages keep the first start time.
        if (viewModel.loadStartTime == null) {
            viewModel.loadStartTime = System.currentTimeMillis()
        }

        // The list size before this page is used as fromCount in reporting, or 0 when no list
        // exists yet.
        val currentListSize = loadState.listState.list?.size ?: 0

        // 请求失败时已在 failWith 中回调，response 为 null
        val response: SchoolFriendsResponse? = try {
            // Exceptions other than the three caught types are not handled here and propagate out
            // of invoke.
            withTimeout(
                10000L,
                SchoolUsersLoadMoreContinuation(viewModel, requestParams, loadState)
            )
        } catch (e: ApiServerException2) {
            failWith(e, currentListSize)
            null
        } catch (e: TimeoutException2) {
            failWith(e, currentListSize)
            null
        } catch (e: IOException) {
            failWith(e, currentListSize)
            null
        }

        if (response != null) {
            handleResponse(response, currentListSize)
        }

        TraceLogger.end("SchoolUsersListViewModel@bdc3.onLoadMore\$2\$1\$1")
    }

    private fun handleResponse(response: SchoolFriendsResponse, currentListSize: Int) {
        val remoteTotalCount = response.totalCount
        if (remoteTotalCount != null) {
            viewModel.setState { copy(remoteTotalCount = remoteTotalCount) }
        }

        val userList = response.userList
        val finalUserList: List<User> = userList ?: emptyList()

        // Counts users whose uid is in the impression cache or repeats within this page, skipping
        // null uids; for uids [a, b, a] with only b cached, the count is 2. The count only feeds
        // the report below.
        var duplicatedCount = 0

        val seenUids = HashSet<String>(finalUserList.size)
        for (item in finalUserList) {
            val uid = item.uid
            if (uid == null) continue

            val isImpressionHit = viewModel.recImpressionCache.contains(uid)
            if (isImpressionHit) {
                duplicatedCount++
                seenUids.add(uid)
                continue
            }

            if (!seenUids.add(uid)) {
                duplicatedCount++
            }
        }

        // navType 0 marks success, and toCount is the raw page size before filtering.
        viewModel.reportFetchDataEvent(
            navType = 0,
            fromCount = currentListSize,
            toCount = finalUserList.size,
            duplicatedCount = duplicatedCount
        )

        // distinctBy keeps the first user per uid, so all null-uid users share one key. The
        // sequence is lazy, so tracking runs only when toList consumes it.
        val validDataList = finalUserList
            .asSequence()
            .distinctBy { it.uid }
            .filter { viewModel.guardUserItem(it) }
            .map { viewModel.toUserState(it) }
            .onEach { item ->
                viewModel.trackSchoolTeenFeedLoad(
                    userState = item,
                    wrappedListState = loadState,
                    isLoadMore = true
                )
            }

        val validList = validDataList.toList()

        if (validList.isNotEmpty()) {
            // Next-page params are passed only when the server says hasMore and also gives a
            // non-empty token.
            if (response.hasMore && response.nextPageToken.isNotEmpty()) {
                val nextRequestParams = SchoolUsersRequestParams(response.nextPageToken)
                continuation.resume(ApiResult.success(nextRequestParams, validList))
            } else {
                continuation.resume(Success(validList))
            }
        } else {
            // An empty filtered page resumes with no next params even if the server reported more.
            continuation.resume(Success(listOf()))
        }
    }

    /**
     * Shared failure path: navType 1 with zero counts. The continuation is resumed before the
     * error is written to state.
     */
    private fun failWith(e: Throwable, currentListSize: Int) {
        viewModel.lazyFeedSource.value.logError("SchoolUsersListViewModel", e)
        viewModel.reportFetchDataEvent(
            navType = 1,
            fromCount = currentListSize,
            toCount = 0,
            duplicatedCount = 0
        )
        continuation.resume(Fail(e))
        viewModel.setState { copy(error = e) }
    }
}
