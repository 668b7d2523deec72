/*
 * Runs the component's fetchMessageList inside a supervisorScope and returns when it completes.
 */
package app.ui

import com.bytedance.tts.pigeon.paas.detailpage.component.impl.message.PigeonMessageListComponent
import kotlinx.coroutines.supervisorScope

suspend fun PigeonMessageListComponent.startFetchMessageListCoroutine(
) = supervisorScope {
    fetchMessageList()
}
