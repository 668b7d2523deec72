/*
 * Tracks, per task ID, the highest message index seen and when that task was first recorded. It
 * mirrors both maps as JSON in a Keva repo named after the config tag. shouldHideCard records the
 * current message's index with the handler for the card's type. It then hides the card if it is
 * flagged or violative, or older than the highest index seen for its task, storing that verdict in
 * the message's local ext. cleanupExpired drops tasks whose first-record time has outlived the
 * configured active time.
 */
package app.ui

import com.bytedance.keva.Keva
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.ss.android.ugc.aweme.im.message.template.card.BaseInteractiveTaskTemplate

import java.util.concurrent.ConcurrentHashMap

internal class TaskIndexTracker(config: TaskTrackerConfig) : TaskStatusStore {

    /**
     * Repo and key names derive from the tag, so trackers built with different tags keep separate
     * storage.
     */
    private val keva: Keva = Keva.getRepo("${config.tag}_task_mapping")
    private val taskMappingKey: String = "${config.tag}_task_mapping_key"
    private val taskCreateTimeKey: String = "${config.tag}_task_create_time_key"
    private val statusTag: String = "${config.tag}_status_manager"  

    /**
     * Task ID to highest index saved so far.
     */
    private val taskIndexMap: ConcurrentHashMap<String, Long> = ConcurrentHashMap()
    /**
     * Task ID to the wall-clock milliseconds of its first index raise.
     */
    private val taskCreateTimeMap: ConcurrentHashMap<String, Long> = ConcurrentHashMap()

    init {
        // An empty or malformed stored string makes parsing or putAll throw; the exception is
        // swallowed, so a map may start empty while the other is loaded.
        try {
            val gson = GsonHolder.gson
            taskIndexMap.putAll(gson.fromJson(keva.getString(taskMappingKey, ""), TaskTimeMapTypeToken().type))
            taskCreateTimeMap.putAll(gson.fromJson(keva.getString(taskCreateTimeKey, ""), TaskCreateTimeMapTypeToken().type))
        } catch (_: Exception) {}
    }

    override fun save(index: Long, taskId: String) {
        // An unknown task counts as 0, so an index of 0 or below is never stored for it.
        val currentIndex = taskIndexMap[taskId] ?: 0L
        // Example: with 5 stored, save(3) does nothing, while save(8) stores 8 and rewrites the
        // whole map to Keva.
        if (currentIndex < index) {
            taskIndexMap[taskId] = index
            GroupShotLogger.logDebug(statusTag, "updateIndex: taskId $taskId , index $index")
            val gson = GsonHolder.gson
            keva.storeString(taskMappingKey, GsonProtectorUtils.toJson(gson, taskIndexMap))

            // The creation time is set only on the first raise, so later raises do not push back
            // expiry.
            if (!taskCreateTimeMap.containsKey(taskId)) {
                taskCreateTimeMap[taskId] = System.currentTimeMillis()
                keva.storeString(taskCreateTimeKey, GsonProtectorUtils.toJson(gson, taskCreateTimeMap))
            }
        }
    }

    override fun shouldHideCard(message: ChatMessage, template: BaseInteractiveTaskTemplate): Boolean {
        // Other message types are neither recorded nor hidden.
        val handler: TaskStatusStore = when (template.messageType) {
            1812 -> AiGroupShotTaskHandler.INSTANCE
            1816 -> GameChallengeTaskHandler.INSTANCE
            else -> return false
        }

        val currentIndex = message.index
        // The index is saved before the hide checks, so even a hidden card raises the task's last
        // index, and afterwards lastIndex is never below currentIndex.
        handler.save(currentIndex, template.taskId)
        // Any of these three conditions hides the card without comparing indices.
        if (template.au() || message.localExt["local_ext_group_shot_hide_card"] == "1"
            || message.isViolative) {
            return true
        }

        val lastIndex = handler.getLastIndex(template.taskId)
        // Example: a task already saw index 12 and this message is at 9, so 12 > 9 hides it; the
        // message at 12 itself is shown.
        if (lastIndex > currentIndex) {
            StringBuilderUtils.finish(
                StringBuilderUtils.newBuilder().append("hide card: lastIndex ").append(lastIndex)
                    .append(", currentIndex ").append(currentIndex)
            )
            // The stored flag makes later calls hide at the check above and also hides the card on
            // the switch-off path in GroupShotCardHelper.
            message.localExt["local_ext_group_shot_hide_card"] = "1"
            ImServiceHolder.getImService()
                .resendMessage(CardUpdateEvent("check group shot hide status"), message, null, false)
            return true
        }
        return false
    }

    override fun getLastIndex(taskId: String): Long {
        // Unknown tasks report 0.
        return taskIndexMap[taskId] ?: 0L
    }

    fun cleanupExpired() {
        // Filtering builds a separate map, so removing from the live maps inside the loop is
        // allowed; an entry expires when creation time plus the active time is earlier than now.
        val expiredEntries = taskCreateTimeMap
            .filter { (_, createTime) -> createTime + GroupShotConfigDefaults.getConfig().statusMappingActiveTime < System.currentTimeMillis() }

        for ((taskId, _) in expiredEntries) {
            taskIndexMap.remove(taskId)
            taskCreateTimeMap.remove(taskId)
            val gson = GsonHolder.gson
            // Both full maps are written back after each removed task, so storage matches memory
            // after every step.
            keva.storeString(taskMappingKey, GsonProtectorUtils.toJson(gson, taskIndexMap))
            keva.storeString(taskCreateTimeKey, GsonProtectorUtils.toJson(gson, taskCreateTimeMap))
        }
    }
}
