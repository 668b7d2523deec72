/*
 * Handles a tap on the sticker result button as a resumable state machine. It sends a FAVORITE
 * action and suspends to fetch the sticker item from the results view model. Then it either runs a
 * StickerPreviewJob in a lifecycle context and sets a filled star icon on the button, or it logs
 * and toasts that the sticker is already a favorite. The label field picks where a resume
 * continues, and each normal return closes the trace span opened on entry.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.ss.android.ugc.aweme.im.common.model.StickerItem
import com.ss.android.ugc.aweme.socialavatar.mixstudio.resultspage.MixStudioResultsBaseAssem
import com.ss.android.ugc.aweme.socialavatar.mixstudio.resultspage.MixStudioResultsPageViewModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope

@DebugMetadata(c = "com.ss.android.ugc.aweme.socialavatar.mixstudio.resultspage.MixStudioResultsBaseAssem\$stickerResultCTA\$1\$1\$1", f = "MixStudioResultsBaseAssem.kt", l = [325, 332], m = "invokeSuspend")
internal class StickerResultCtaCoroutine(
    private val assem: MixStudioResultsBaseAssem,
    private val button: TuxButton,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Resume point: 0 on the first run, 1 after the sticker fetch, 2 after the preview job; any
     * other value makes invokeSuspend throw.
     */
    private var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return StickerResultCtaCoroutine(assem, button, completion as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        // Starts a fresh instance with a successful Unit result, so the body enters the label 0
        // branch.
        return (create(p1, p2) as StickerResultCtaCoroutine).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        TraceLogger.begin("MixStudioResultsBaseAssem@327b.stickerResultCTA$1$1$1")
        val coroutineSuspended = COROUTINE_SUSPENDED
        val value: Any?
        when {
            label != 0 -> {
                when {
                    label == 1 -> {
                        result.throwOnFailure()
                        value = result.getOrNull()
                    }
                    label == 2 -> {
                        result.throwOnFailure()
                        // Resumed after the preview job finished; the star icon is set here just
                        // as on the path where the job did not suspend.
                        button.setButtonStartIcon(ButtonIcon.fromRaw(R.raw.icon_star_fill))
                        val unit = Unit
                        TraceLogger.end("MixStudioResultsBaseAssem@327b.stickerResultCTA$1$1$1")
                        return unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }

            else -> {
                result.throwOnFailure()
                // The FAVORITE action is sent before the item is known, so it runs on both the new
                // and the already-favorited paths.
                assem.handleAction(GenerateMoreAction4.FAVORITE)
                val model: MixStudioResultsPageViewModel = assem.resultsVM2
                // Label is set before the call so that a later resume lands in the label 1 branch
                // with the fetched, possibly null, item.
                label = 1
                value = model.fetchStickerItem(this)
                if (value == coroutineSuspended) {
                    TraceLogger.end("MixStudioResultsBaseAssem@327b.stickerResultCTA$1$1$1")
                    return coroutineSuspended
                }
            }
        }
        val item = value as StickerItem?
        // Leaving this block early falls through to the "already favorited" path.
        run {
            // A non-null favoriteTime skips this block and goes to the toast. A missing item or
            // time still checks the repository's favorite ids, and a null repository counts as not
            // favorited.
            if (item == null || item.favoriteTime == null) {
                val alreadyFavorite = (assem.statusRepository?.getFavoriteIds()?.contains(item?.stickerBase?.id?.toString()) ?: false)
                if (alreadyFavorite) {
                    return@run Unit
                }
                // Prefers the top host fragment's lifecycle scope and falls back to the assem's
                // own scope; only its coroutine context is used.
                val scope = ((ActivityStack2.getTopHost()?.getHostFragment() as? LifecycleOwner)?.lifecycleScope ?: assem.lifecycleScope)
                val context = scope.coroutineContext
                val previewJob = StickerPreviewJob(assem, null)
                label = 2
                if (CoroutineLauncher6.runInContext(this, context, previewJob) == coroutineSuspended) {
                    TraceLogger.end("MixStudioResultsBaseAssem@327b.stickerResultCTA$1$1$1")
                    return coroutineSuspended
                }
                button.setButtonStartIcon(ButtonIcon.fromRaw(R.raw.icon_star_fill))
                val unit2 = Unit
                TraceLogger.end("MixStudioResultsBaseAssem@327b.stickerResultCTA$1$1$1")
                return unit2
            }
        }
        // Reached when the item has a favoriteTime or its id is already among the favorite ids.
        MixStudioResultsBaseAssem.logger.log(MixStudioResultsBaseAssem.tag, "[sticker] sticker ${button.getId()} already fav")
        val toast = ToastBuilder6(button)
        toast.setText(R.string.sxc)
        toast.show()
        val unit1 = Unit
        TraceLogger.end("MixStudioResultsBaseAssem@327b.stickerResultCTA$1$1$1")
        return unit1
    }
}
