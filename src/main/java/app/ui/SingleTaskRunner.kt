/*
 * Builds a task output whose permission list ends with the current contact type, placing the task
 * mode's filtered types ahead of it when the mode carries a filter.
 */
package app.ui

import java.util.Collections

// 현재 연락처 타입을 권한 목록의 끝에 두고 needPop을 true로 설정한 출력을 만든다
class SingleTaskRunner : AuthTaskRunner {
    override suspend fun buildOutput(taskContext: AuthTaskContext): AuthEvent {
        val contactType = taskContext.event.contactType
        val taskMode = taskContext.config.taskConfig.taskMode

        val filteredPermissions: MutableList<ContactPermissionType> =
            if (taskMode == AuthTaskModeNone) {
                Collections.singletonList(contactType)
            } else if (taskMode is AuthTaskModeWithFilter) {
                ListUtils17.merge(
                    ListUtils17.exclude(taskMode.filter, contactType),
                    Collections.singletonList(contactType)
                )
            } else throw NoWhenBranchException()
        // Only needPop and the permission list change; every other event field carries over
        // through copy.
        return taskContext.event.copy(
            needPop = true,
            filteredPermissions = filteredPermissions
        )
    }
}
