/*
 * Hands the data from a task creation response to the runner's applyTaskDetail.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.net.CreateAIGCTaskResponse

suspend fun I2VServerTaskRunner.stepRequestServerCoroutine(response: CreateAIGCTaskResponse) {
        applyTaskDetail(response.data)
}
