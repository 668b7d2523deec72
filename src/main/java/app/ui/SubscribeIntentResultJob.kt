package app.ui

import android.content.Intent
import androidx.fragment.app.Fragment
import com.bytedance.android.livesdkapi.host.IHostSubscription

/**
 * Coroutine job run from ChooseImageForSubMethod's activity result.
 *
 * Passes the result intent to the host subscription and, on success, hands the
 * result to [ChooseImageBatchResultCoroutine] on the dispatcher taken from [IoDispatcher].
 */
class SubscribeIntentResultJob(
    private val subscription: IHostSubscription,
    private val fragment: Fragment,
    private val intent: Intent,
    private val params: IHostSubscription.Params,
    private val chooser: SubscriptionImageChooserMethod
) {
    suspend fun run() {
        TraceSection.begin("ChooseImageForSubMethod@6da.onActivityResult\$1\$1\$1\$2")
        // Any Throwable from processResultIntent is caught here, so a failed intent skips the
        // batch coroutine instead of propagating.
        val result = runCatching { subscription.processResultIntent(fragment, intent, params) }
        result.exceptionOrNull()
        if (result.isSuccess) {
            val data = result.getOrThrow()
            // Reached only on success; the same params go along with the processed data.
            CoroutineLauncher4.runIn(IoDispatcher.dispatcher, ChooseImageBatchResultCoroutine(chooser, data, params, null))
        }
        // Same label as the begin call; reached after both success and a caught failure.
        TraceSection.end("ChooseImageForSubMethod@6da.onActivityResult\$1\$1\$1\$2")
    }
}
