/*
 * Enables smart-cover mode only when a scoring task exists and its prepare call, run on the IO
 * dispatcher, returns true without throwing.
 */
package app.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 判断是否应该使用智能封面模式
 *
 * 检查bachTask是否存在，并等待其初始化完成。
 * 如果初始化发生异常，返回false，不影响正常的普通封面生成流程。
 *
 * @return true表示应该使用智能封面模式，false表示使用普通封面模式
 */
suspend fun ExtractCoverConfig.shouldUseSmartCover(): Boolean {
    val bachTask = bachTask ?: return false
    val isInit = try {
        withContext(Dispatchers.IO) {
            bachTask.prepare()
        }
    } catch (e: Exception) {
        false
    }
    return isInit
}
