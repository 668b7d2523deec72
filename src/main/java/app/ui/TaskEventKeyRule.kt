package app.ui

/**
 * TaskEventKeyRule — 验证 `task_event_key` 与互动的 `source_id` 一致。
 */
class TaskEventKeyRule(val key: String) : PendantRule() {
    override fun check(request: InteractiveRequest): Boolean {
        // TaskEventHandler only builds this rule with a non-empty key, so an empty sourceId never
        // passes.
        return request.sourceId == key
    }
}
