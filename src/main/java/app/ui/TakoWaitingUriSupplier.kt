/*
 * Supplies a card image uri by suspending until a Tako visibility callback fires, registered with
 * the assem's visibleOnStart.
 */
package app.ui

import android.net.Uri
import com.ss.android.ugc.aweme.search.pages.result.bot.waiting.SearchTakoWaitingListAssem
import kotlinx.coroutines.suspendCancellableCoroutine

class TakoWaitingUriSupplier(private val waitingListAssem: SearchTakoWaitingListAssem) : CardImageSource {
    override suspend fun awaitUri(): Uri {
        return suspendCancellableCoroutine { continuation ->
            TakoServiceDelegate.instance.getVisibilityCallbacks().register(
                { _: Boolean, aid: String?, uri: Uri? ->
                    if (continuation.isActive) {
                        // The isActive check keeps a repeated or late callback from resuming a
                        // finished continuation, and a null uri becomes Uri.EMPTY.
                        continuation.resume(uri ?: Uri.EMPTY) { }
                    }
                },
                waitingListAssem.visibleOnStart
            )
        }
    }
}
