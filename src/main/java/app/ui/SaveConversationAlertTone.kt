/*
 * Saves a conversation's alert tone on the IO dispatcher and reports success as a Boolean. If the
 * tone matches the currently selected one, it returns true without writing. Otherwise it encodes
 * the tone as an AlertToneSetting and wraps it in a persistent conversation setting ext. It then
 * suspends until the callback given to the session's setting handler resumes it, and the resumed
 * value becomes the result.
 */
package app.ui

import com.bytedance.im.core.proto.im_biz_ext.BizConvSettingPersistentExt
import com.bytedance.im.core.proto.im_biz_ext.SettingExtField
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import okio.ByteString.Companion.toByteString

suspend fun AlertToneDataFetcher.saveConversationAlertTone(conversationId: String, alertToneValue: String) = withContext(Dispatchers.IO) {
    try {
        // 获取当前会话铃声
        val currentTone = getConversationSelectedTone(conversationId)
        
        // 如果铃声值没有变化，直接返回成功
        if (currentTone == alertToneValue) {
            return@withContext true
        }
        
        // 将当前会话的提示音设置保存到会话设置中
        val alertToneValueInt = alertToneValue.toIntOrNull() ?: 0
        
        // Text that does not parse as an integer is stored as 0, so "abc" saves tone 0.
        val alertToneBytes: ByteArray = AlertToneSetting.ADAPTER.encode(AlertToneSetting(alertToneValueInt))
        
        // Holds one field with key 1, the encoded tone bytes, and the current time converted from
        // milliseconds to microseconds.
        val bizConvSettingPersistentExt = BizConvSettingPersistentExt(
            listOf(
                SettingExtField(
                    1,
                    alertToneBytes.toByteString(),
                    TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis()),
                )
            )
        )
        
        // 调用更新会话设置的API
        return@withContext suspendCancellableCoroutine<Boolean> { continuation ->
            ConversationViewModel.session(conversationId).settingHandler.updateSetting(
                bizConvSettingPersistentExt,
                ExtCallback(continuation, 4)
            )
        }
    } catch (e: Exception) {
        // An exception while reading, encoding or updating gives false instead of propagating.
        return@withContext false
    }
}
