/*
 * Checks that the calling app holds the scope a share needs and reports failures through LiveData.
 * hasShareScope calls fetchClientScope, which queries once, using the client key, caller package,
 * its certificate, the SDK name and an installed flag. The response is cached in
 * clientScopeResponse, and later calls reuse it. On success hasShareScope returns true without
 * posting. Every failure path posts a ShareCheckResult with checkPass false before returning
 * false. launchShare starts ShareLaunchBlock on an IO-dispatcher scope and hands it this handler.
 */
package app.ui

import android.app.Activity
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ss.android.ugc.aweme.share.ClientScopeResponse
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import com.ss.android.ugc.tiktok.lite.R

class ShareScopeHandler(
    val channelProvider: ShareRequest,
    val channelKey: String,
    val targetPackage: String?
) {

    /**
     * Written with postValue, so results can be set from coroutine threads. Observers use the
     * read-only shareResultData.
     */
    val shareResultLiveData = MutableLiveData<ShareCheckResult>()

    val shareResultData: LiveData<ShareCheckResult> = shareResultLiveData

    val completionLiveData = MutableLiveData<Unit>()

    val completionData: LiveData<Unit> = completionLiveData

    val awemeShareScope = "aweme.share"
    val videoChannelScope = "share.channel.video"
    val photoChannelScope = "share.channel.photo"

    /**
     * Null until the first successful fetch. Nothing here resets it, so one handler keeps the same
     * response for its lifetime.
     */
    var clientScopeResponse: ClientScopeResponse? = null

    suspend fun hasShareScope(shareContext: ClientShareContext, activity: Activity): Boolean {
        // Any exception, including a missing targetPackage, becomes NETWORK_ERROR with the
        // formatted exception as detail.
        try {
            fetchClientScope(activity, shareContext)
        } catch (e: Exception) {
            shareResultLiveData.postValue(ShareCheckResult(
                false,
                ErrorStatus.NETWORK_ERROR.copy(detailErrorMsg = ExceptionFormatter.format(e)),
                R.string.lft,
                null
            ))
            return false
        }

        // Only the exact message "success" counts as a usable response. Anything else, including a
        // null response, takes the else branch.
        if ("success" == clientScopeResponse?.message) {
            clientScopeResponse?.data?.scopes?.let { scopes ->
                if (shareContext.isLinkShare) {
                    val resultScopes = ArrayList<String>(scopes.size)
                    for (scope in scopes) {
                        resultScopes.add(scope.name)
                    }
                    // Link shares need the channel scope matching the shared media format (1 = photo, 2 = video)
                    if (channelProvider.format == 1) {
                        if (resultScopes.contains(photoChannelScope)) {
                            return true
                        }
                    } else if (channelProvider.format == 2) {
                        if (resultScopes.contains(videoChannelScope)) {
                            return true
                        }
                    }
                } else {
                    // Non-link shares need exactly "aweme.share". The channel scopes do not count
                    // here.
                    for (scope in scopes) {
                        if (TextUtils.equals(scope.name, awemeShareScope)) {
                            return true
                        }
                    }
                }
            }
            // Reached when scopes is null or no required scope matched.
            shareResultLiveData.postValue(
                ShareCheckResult(
                    false,
                    ErrorStatus.ILLEGAL_SCOPE,
                    R.string.lft,
                    null
                )
            )
        } else {
            val scopeData = clientScopeResponse?.data
            // With passCode set, the server's errorCode and description replace NETWORK_ERROR's
            // code and message, while the sub-code stays 20006.
            if (scopeData != null && scopeData.passCode) {
                shareResultLiveData.postValue(ShareCheckResult(
                    false,
                    ErrorStatus.NETWORK_ERROR.copy(
                        errorCode = scopeData.errorCode,
                        errorMsg = scopeData.description,
                        detailErrorMsg = StringBuilder("message: ").append(clientScopeResponse?.message
                            ?: "").append(" description: ").append(clientScopeResponse?.data?.description
                            ?: "").append(" errorCode: ").append(clientScopeResponse?.data?.errorCode?.toString()
                            ?: "").toString()
                    ),
                    R.string.lft,
                    null
                ))
            } else {
                // Missing data or passCode false is reported as CERTIFICATE_MISMATCH with codes
                // -3/10011, plus the same detail text.
                shareResultLiveData.postValue(
                    ShareCheckResult(
                        false,
                        ErrorStatus.CERTIFICATE_MISMATCH.copy(
                            detailErrorMsg = StringBuilder("message: ").append(clientScopeResponse?.message
                                ?: "").append(" description: ").append(clientScopeResponse?.data?.description
                                ?: "").append(" errorCode: ").append(clientScopeResponse?.data?.errorCode?.toString()
                                ?: "").toString()
                        ),
                        R.string.lft,
                        null
                    )
                )
            }
        }
        return false
    }

    // Returns the cached response if one was already fetched
    suspend fun fetchClientScope(
        activity: Activity,
        shareContext: ClientShareContext,
        copyRight: String? = null,
        noCopyRight: String? = null
    ): ClientScopeResponse {
        if (clientScopeResponse != null) {
            return clientScopeResponse!!
        } else {
            val clientKey = shareContext.mClientKey
            val isTikTokInstalled = ShareActivityUtils.isSupported(activity)
            // Throws before any request if no target package was given. hasShareScope reports this
            // as NETWORK_ERROR.
            val callerPackage = targetPackage ?: throw Exception("Caller package is missing")
            val callerSha256 = PackageUtils.getCertificate(activity.packageManager, callerPackage)
            val sdkVersion = shareContext.sdkNameForServer
            clientScopeResponse = TemplateResultFetcher.fetchTemplateResults(
                clientKey,
                callerPackage,
                callerSha256,
                sdkVersion,
                if (isTikTokInstalled) 1 else 0,
                copyRight,
                noCopyRight
            )
            // A null result from the fetcher also throws, with the same message used for a missing
            // package.
            return clientScopeResponse ?: throw Exception("Caller package is missing")
        }
    }

    fun launchShare(
        activity: Activity,
        shareContext: ClientShareContext,
        musicId: String? = null,
        selectedSong: MusicModel? = null,
        copyrightDeny: Boolean = false
    ) {
        // A new ShareCompletion is made for each launch. The call returns at once without waiting
        // for the block, which runs on the IO dispatcher.
        val completion = ShareCompletion()
        CoroutineLauncher.launch(
            CoroutineScopeFactory.create(CoroutineDispatchers.ioDispatcher),
            block = ShareLaunchBlock(
                activity,
                this,
                shareContext,
                completion,
                true,
                musicId,
                selectedSong,
                copyrightDeny
            )
        )
    }
}
