package app.ui

import androidx.fragment.app.Fragment
import com.bytedance.android.livesdkapi.host.IHostSubscription
import com.bytedance.android.livesdkapi.subscribe.emote.LiveSubMediaModel

/**
 * Coroutine job run from ChooseImageForSubMethod's activity result.
 *
 * Passes the chosen media list to the host subscription and, on success, hands the
 * result to [ChooseImageSingleResultCoroutine] on the dispatcher taken from [IoDispatcher].
 */
class SubscribeImageResultJob(
    private val subscription: IHostSubscription,
    private val fragment: Fragment,
    private val list: MutableList<LiveSubMediaModel>,
    private val params: IHostSubscription.Params,
    private val chooser: SubscriptionImageChooserMethod
) {
    /**
     * The begin and end calls must use the same label so the trace section pairs up.
     */
    suspend fun run() {
        TraceSection.begin("ChooseImageForSubMethod@6da.onActivityResult\$1\$1\$1\$1")
        // runCatching absorbs any Throwable from processSelectedMedia, so a failure ends the job
        // quietly and no follow-up coroutine starts.
        val result = runCatching { subscription.processSelectedMedia(fragment, list, params, false) }
        result.exceptionOrNull()
        if (result.isSuccess) {
            val data = result.getOrThrow()
            // Reached only on success; the processed data travels with the same params.
            CoroutineLauncher4.runIn(IoDispatcher.dispatcher, ChooseImageSingleResultCoroutine(chooser, data, params, null))
        }
        TraceSection.end("ChooseImageForSubMethod@6da.onActivityResult\$1\$1\$1\$1")
    }
}
