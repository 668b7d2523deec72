/*
 * Turns a task event's configured rules into rule objects when the handler is constructed.
 * validRules is filled from taskEvent.validRules according to ruleType. timeRules is filled from
 * validRuleSeconds, or from validRules when that list is null or empty. The lifecycle hooks do
 * nothing by default and are meant for subclasses to override, and canTrigger returns true unless
 * overridden. dispatchCallback does not call anything directly; it passes this handler and the
 * pendant to AppLogger.post. This class fills both lists only in init.
 */
package app.ui

import com.bytedance.touchpoint.api.model.TaskEvent
import com.bytedance.touchpoint.api.model.ValidRule
import com.bytedance.touchpoint.core.pendant.base.BaseTaskEventTimerPendantManager
import kotlin.jvm.internal.AwS424S0200000_30

/**
 * 任务事件处理器基类。
 * 定义任务事件的生命周期钩子，并在初始化时解析校验规则。
 */
abstract class TaskEventHandler(val taskEvent: TaskEvent) : TaskEventLifecycle {

    var pendantManager: BaseTaskEventTimerPendantManager? = null
    var incentiveHandler: IncentiveTaskEventHandler? = null
    var triggered: Boolean = false

    val validRules: MutableList<PendantRule> = mutableListOf()
    val timeRules: MutableList<PendantRule> = mutableListOf()

    init {
        // 解析互动校验规则
        val rules = taskEvent.validRules
        // A null or empty list leaves validRules empty. An unrecognised ruleType is skipped
        // without error, so a misspelled type adds no check at all.
        if (!rules.isNullOrEmpty()) {
            for (item in rules) {
                when (item.ruleType) {
                    "valid_operation_type" -> {
                        validRules.add(OperationTypeRule(item))
                    }
                    "valid_page_types" -> {
                        validRules.add(StringWhitelistRule(item))
                    }
                    "is_repeat_video_valid" -> {
                        validRules.add(ValidRuleFilter(item))
                    }
                    "valid_video_types" -> {
                        validRules.add(TypeWhitelistRule(item))
                    }
                    "is_ads_valid" -> {
                        validRules.add(AdsValidRule(item))
                    }
                    "valid_video_ids" -> {
                        validRules.add(VideoIdWhitelistRule(item))
                    }
                    "valid_user_ids" -> {
                        validRules.add(SourceWhitelistRule(item))
                    }
                    "task_event_key" -> {
                        // 跳过 ruleMeta 为空的无效配置
                        val meta = item.ruleMeta
                        // The meta string itself becomes the expected sourceId that
                        // TaskEventKeyRule compares against.
                        if (meta != null && meta.isNotEmpty())
                            validRules.add(TaskEventKeyRule(meta))
                    }
                    "task_event_key_type" -> {
                        validRules.add(TaskEventKeyTypeRule(item))
                    }
                }
            }
        }

        // 解析时长/频率规则（优先使用 validRuleSeconds，兜底 validRules）
        var tickRules: MutableList<ValidRule>? =
            taskEvent.validRuleSeconds?.let { ArrayList(it) }
        // validRuleSeconds is used only when it is non-empty. For example, if it is empty and
        // validRules holds a cheat_block_valid entry, a CheatBlockRule is still created, because
        // the fallback rereads the same list the first loop parsed.
        if (tickRules == null || tickRules.isEmpty()) {
            tickRules = ArrayList(taskEvent.validRules ?: ArrayList())
        }
        if (tickRules.isNotEmpty()) {
            for (item in tickRules) {
                // The names matched here never overlap with those in the first loop. An entry read
                // by both loops therefore goes into at most one of the two lists.
                when (item.ruleType) {
                    "watch_single_video_time_limit" -> timeRules.add(WatchTimeLimitRule(item))
                    "watch_single_live_time_limit" -> timeRules.add(TickLimitRule(item))
                    "watch_single_photo_time_limit" -> timeRules.add(TickLimitSwitchRule(item))
                    "cheat_block_valid" -> timeRules.add(CheatBlockRule(item))
                    "video_report_length_limit" -> timeRules.add(TickAllowedRule())
                    "auto_play_status_report" -> timeRules.add(AutoDisplayStatusRule(item))
                }
            }
        }
    }

    /** 事件回调生命周期钩子 */
    open fun onEvent(event: String, param: String) {}

    open fun onStop() {}
    open fun onStart() {}
    open fun onDestroy() {}
    open fun onPause() {}
    open fun onFinish() {}

    open fun canTrigger(): Boolean = true

    /**
     * The callback runs only through what AppLogger.post does with the posted object, not inside
     * this call.
     */
    open fun dispatchCallback(pendant: TaskEventPendant<TaskEvent>) {
        AppLogger.post(AwS424S0200000_30(this, pendant, 108))
    }
}
