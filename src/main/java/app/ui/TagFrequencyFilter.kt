/*
 * Decides whether a public-area message may be shown, letting each tag key of member-enter
 * messages through once and holding back the messages after each pass. Answers are cached per
 * message id, so testing a message again repeats its answer without moving the counter.
 */
package app.ui

import com.bytedance.android.live.publicscreen.impl.setting.LivePublicScreenTagFrequencySetting
import com.bytedance.android.livesdk.model.message.MemberMessage

/**
 * @Description: 标签入场频率控制
 */
class TagFrequencyFilter : MessagePredicate {
    private var sentCount: Int = 0
    private val seenKeys = LruCache<Long, Unit>(200)
    private val resultCache = LruCache<Long, Boolean>(200)
    private val enabled = LivePublicScreenTagFrequencySetting.getValue()

    override fun test(item: PublicAreaMessageItem<*>): Boolean {
        if (!enabled) {
            return true
        }
        var result: Boolean? = resultCache[item.messageId]
        if (result != null) {
            return result
        }
        // A pass sets sentCount to 1; the next seven uncached messages of any kind count it from 2
        // to 8 and are rejected, and at 8 it returns to 0.
        if (sentCount != 0) {
            sentCount++
            if (sentCount == 8) {
                sentCount = 0 // 重置为 0，下一次调用时不再进入此分支
            }
            resultCache.put(item.messageId, false)
            return false
        }
        if (!item.isMemberEnterMessage()) {
            return true
        }
        val isMemberMessage = item.message is MemberMessage
        val showWave = true
        val initialState = item.getCommon()?.operationInfo?.initialState
        // With showWave fixed at true, this reduces to initialState being non-null.
        val wave = initialState != null && (initialState.scene != "wave" || showWave)

        if (wave) {
            if (seenKeys.containsKey(item.getTagKey())) {
                resultCache.put(item.messageId, false)
                return false
            }
            // 未出现过
            sentCount++
            seenKeys.put(item.getTagKey(), Unit)
            resultCache.put(item.messageId, true)
            return true
        }
        return false
    }

}
