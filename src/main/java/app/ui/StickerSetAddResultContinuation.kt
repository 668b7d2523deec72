/*
 * Handles the outcome of adding a sticker set in a single pass with no suspension. It first copies
 * info into the view model's state. It then picks a toast from the error: code 100018 also stores
 * the set in the repository and sends an add report flagged true. Any other ApiException shows the
 * server's message, and a null or non-API error shows a fixed string. A second add report flagged
 * false follows on every path, so the 100018 case sends two reports.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import android.view.View
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi
import com.ss.android.ugc.aweme.im.sticker.api.model.StickerSetInfo
import com.ss.android.ugc.aweme.im.sticker.impl.stickerstore.panel.setdetail.viewmodel.StickerSetDetailViewModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

public final class StickerSetAddResultContinuation(
    private val model: StickerSetDetailViewModel,
    private val error: Throwable?,
    private val info: StickerSetInfo,
    private val view: View,
    private val id: Long,
    private val fromPanel: Boolean,
    private val fromSearch: Boolean,
    private val extra: Map<String, String>?,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), (Any?, Continuation<Unit>) -> Any? {

    /**
     * Copies every captured value into a fresh instance for each start.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        return StickerSetAddResultContinuation(
            model,
            error,
            info,
            view,
            id,
            fromPanel,
            fromSearch,
            extra,
            completion as Continuation<Any?>
        )
    }

    override fun invoke(scope: Any?, completion: Continuation<Unit>): Any? {
        return (create(scope, completion) as StickerSetAddResultContinuation).invokeSuspend(Result.success(Unit))
    }

    /**
     * Runs straight through without a label, since it never suspends; a failed incoming result is
     * rethrown before any state change.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        TraceSection.begin("StickerSetDetailViewModel@6524.addStickerSet\$2\$3\$1")
        result.getOrThrow()

        // Runs before the error is checked, so the state holds info whatever the outcome.
        this.model.setState { copy(stickerSetInfo = this@StickerSetAddResultContinuation.info) }
        // A null error is not an ApiException, so it also takes the else branch below.
        if (this.error is ApiException) {
            // 100018: the set is already added on the server, so keep it locally
            if (this.error.errorCode == 100018) {
                this.model.getRepository().addStickerSet(this.info)
                ToastBuilder(this.view).setTextRes(R.string.sy0).show()
                val imStickerAnalytics = IMStickerApi.Companion.getService().imStickerAnalytics
                val stickerSetId = this.id.toString()
                val authorUid = this.info.authorUid?.toString()
                val setFrom = "sticker_set_details_page"
                val stickerType = this.info.stickerType
                // True only for a non-null type equal to the animated type; for example, a null
                // stickerType gives false.
                val isAnimated = stickerType != null && stickerType == StickerType.ANIMATED.type
                imStickerAnalytics.reportStickerSetAdd(
                    stickerSetId,
                    authorUid,
                    setFrom,
                    isAnimated,
                    true,
                    this.fromPanel,
                    this.fromSearch,
                    this.extra,
                    ServiceLocator.Companion.getCurrentUserId()
                )
            } else {
                // Shows the server's own message for every error code other than 100018.
                ToastBuilder(this.view).setText(this.error.errorMsg)
                    .show()
            }
        } else {
            ToastBuilder(this.view).setTextRes(R.string.sy3).show()
        }
        // Runs for every outcome, so each attempt is reported with the flag false, after the
        // earlier true report if there was one.
        val imStickerAnalytics2 = IMStickerApi.Companion.getService().imStickerAnalytics
        val stickerSetId = this.id.toString()
        val authorUid = this.info.authorUid?.toString()
        val setFrom = "sticker_set_details_page"
        val stickerType = this.info.stickerType
        val isAnimated =
            stickerType != null && stickerType == StickerType.ANIMATED.type
        imStickerAnalytics2.reportStickerSetAdd(
            stickerSetId,
            authorUid,
            setFrom,
            isAnimated,
            false,
            this.fromPanel,
            this.fromSearch,
            this.extra,
            ServiceLocator.Companion.getCurrentUserId()
        )
        TraceSection.end("StickerSetDetailViewModel@6524.addStickerSet\$2\$3\$1")
        return Unit
    }
}
