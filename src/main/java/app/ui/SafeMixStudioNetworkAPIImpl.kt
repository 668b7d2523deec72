/*
 * Puts a shared timeout and typed error mapping in front of MixStudioNetworkAPI. Status fetch,
 * creation and append each run under the same limit and turn timeouts, server errors and I/O
 * failures into an exception type specific to that operation. Cancel and status acknowledgement
 * are handed to a runner shared by all instances. Exceptions not caught here pass through
 * unchanged.
 */
package app.ui

import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.socialavatar.mixstudio.network.MixStudioAppendRequest
import com.ss.android.ugc.aweme.socialavatar.mixstudio.network.MixStudioCreationRequest
import com.ss.android.ugc.aweme.socialavatar.mixstudio.network.MixStudioCreationResponse
import com.ss.android.ugc.aweme.socialavatar.mixstudio.network.MixStudioNetworkAPI
import com.ss.android.ugc.aweme.socialavatar.mixstudio.network.MixStudioStatusResponse
import java.io.IOException
import java.net.SocketTimeoutException

internal class SafeMixStudioNetworkAPIImpl(
    private val api: MixStudioNetworkAPI,
) : MixStudioNetworkApi {

    companion object {
        /**
         * Evaluates to 10 as a Long; each call multiplies it by 1000, so the helper receives
         * 10000.
         */
        private const val TIMEOUT_TOTAL_AI_GENERATION_IN_SECONDS = 5 * 2L

        private val networkRunner = SafeNetworkRunner()
        private val logger = ImLogger.get(LogChannel.SOCIAL_AVATAR)
    }

    override suspend fun getStatus(): MixStudioStatusResponse = try {
        TimeoutHelper.runWithTimeout(1000 * TIMEOUT_TOTAL_AI_GENERATION_IN_SECONDS) {
            api.getStatus()
        }
    } catch (t: TimeoutException) {
        throw MixStudioFailureException(FetchErrorType.TIMEOUT)
    } catch (t: SocketTimeoutException) {
        // Socket timeouts also count as TIMEOUT; this catch must stay above the IOException one,
        // since SocketTimeoutException is an IOException subclass and would otherwise be reported
        // as NETWORK_EXCEPTION.
        throw MixStudioFailureException(FetchErrorType.TIMEOUT)
    } catch (t: ApiServerException) {
        throw MixStudioFailureException(FetchErrorType.NETWORK_EXCEPTION)
    } catch (t: IOException) {
        throw MixStudioFailureException(FetchErrorType.NETWORK_EXCEPTION)
    }

    /**
     * Runs without the timeout used elsewhere; failure handling is whatever the shared runner
     * applies.
     */
    override suspend fun cancel(taskId: String): BaseResponse = networkRunner.runNetworkSafely {
        api.cancel(MixStudioRequestEntity(taskId))
    }

    override suspend fun updateStatus(status: Int?): BaseResponse = networkRunner.runNetworkSafely {
        api.updateStatus(MixStudioStatusAckRequest(status))
    }

    override suspend fun generateMore(request: MixStudioAppendRequest): BaseResponse = try {
        TimeoutHelper.runWithTimeout(1000 * TIMEOUT_TOTAL_AI_GENERATION_IN_SECONDS) {
            // checkValid runs inside the timed block, so its time counts toward the limit and an
            // exception it throws is mapped like one from the call itself; apply returns the
            // response unchanged.
            api.append(request).apply { checkValid() }
        }
    } catch (t: TimeoutException) {
        throw MixStudioGenerationException(AppendErrorType.TIMEOUT)
    } catch (t: SocketTimeoutException) {
        throw MixStudioGenerationException(AppendErrorType.TIMEOUT)
    } catch (e: ApiServerException) {
        // Only server code 3002555 is reported as TASK_SUBMISSION; every other server error code
        // becomes NETWORK_EXCEPTION.
        if (e.errorCode != 3002555) {
            throw MixStudioGenerationException(AppendErrorType.NETWORK_EXCEPTION)
        } else {
            throw MixStudioGenerationException(AppendErrorType.TASK_SUBMISSION)
        }
    } catch (t: IOException) {
        throw MixStudioGenerationException(AppendErrorType.NETWORK_EXCEPTION)
    }

    override suspend fun generate(request: MixStudioCreationRequest): MixStudioCreationResponse = try {
        TimeoutHelper.runWithTimeout(1000 * TIMEOUT_TOTAL_AI_GENERATION_IN_SECONDS) {
            api.generate(request).apply { checkValid() }
        }
    } catch (t: TimeoutException) {
        throw MixStudioStageException(GenerateErrorType.TIMEOUT)
    } catch (t: SocketTimeoutException) {
        throw MixStudioStageException(GenerateErrorType.TIMEOUT)
    } catch (e: ApiServerException) {
        // Four server codes get their own stage type, e.g. errorCode 3002556 yields IMAGE_FETCH;
        // any other code falls back to NETWORK_EXCEPTION. 3002555 maps to TASK_SUBMISSION here
        // too, as in generateMore.
        throw when (e.errorCode) {
            3002554 -> MixStudioStageException(GenerateErrorType.QUOTA_CHECK)
            3002555 -> MixStudioStageException(GenerateErrorType.TASK_SUBMISSION)
            3002556 -> MixStudioStageException(GenerateErrorType.IMAGE_FETCH)
            3002557 -> MixStudioStageException(GenerateErrorType.TNS_CHECK)
            else -> MixStudioStageException(GenerateErrorType.NETWORK_EXCEPTION)
        }
    } catch (t: IOException) {
        throw MixStudioStageException(GenerateErrorType.NETWORK_EXCEPTION)
    }
}
