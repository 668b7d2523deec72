package app.ui

import com.bytedance.touchpoint.api.model.ValidRule

/**
 * TaskEventKeyTypeRule — 玩法类型是否需要与 source_id 一致的校验规则。
 *
 * 仅当任务配置 ruleMeta 为 true 时生效：要求当前互动的 source_id
 * 必须等于当前玩法的 task_event_key，否则拦截。
 */
@RuleMarker
class TaskEventKeyTypeRule(rule: ValidRule) : PendantRule() {

    /**
     * Only "true", in any letter case, turns the check on. Null or any other text turns it off.
     */
    var expected: Boolean = rule.ruleMeta?.toBoolean() ?: false

    override fun check(request: InteractiveRequest): Boolean {
        if (!expected) return true
        return request.sourceId == request.taskKey
    }
}
