/*
 * Creates task objects from type names and restores tasks after a crash. createTask maps names
 * from TaskType5, CreationUploadType and VideoUploadTask's taskName to a new instance on every
 * call, and returns null for unknown names. The restore methods fetch saved task info through
 * TaskNetworkFactory.api and start it with CreationTaskHelper. They then pass the result through
 * runStartedTasks, which pauses, rather than runs, every task whose parent status is STARTED.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.AbsTaskOutput

object TaskRepository {

    @JvmStatic
    fun createTask(name: String): AbstractChildUploadTask? = when (name) {
        TaskType5.I2V.typeName -> I2VTaskRunner()
        TaskType5.TRANSITION_FRAME.typeName -> TransitionFrameTask()
        // Both names build the same class; the name passed in tells FL2V and I2I apart.
        TaskType5.TEMPLATE_FL2V.typeName, TaskType5.TEMPLATE_I2I.typeName ->
            TemplateFL2VTask(name) // 使用typeName区分FL2V和I2I

        TaskType5.GENERAL_I2V.typeName -> GeneralI2VTask()

        TaskType5.AI_LIVE_I2V.typeName -> AILiveI2VTask()
        TaskType5.EDITOR_PRO_AIGC_T2I.typeName -> ServerI2VPipeline()
        TaskType5.EDITOR_PRO_AIGC_T2V.typeName -> EditorProT2VPipeline()
        TaskType5.AUTO_CUT_AGENT.typeName -> AutoCutParentTask()
        TaskType5.AUTO_CUT_AGENT_POST_MOCK.typeName -> AutoCutAgentPostMockTask()
        TaskType5.AIGC_WORKFLOW_I2V.typeName -> AigcWorkflowI2vTask()
        TaskType5.AME_WORKFLOW_I2I.typeName -> AmeWorkflowI2iTask()
        TaskType5.AI_THEATER.typeName -> AiTheaterTask()

        TaskType5.AI_THEATER_DM.typeName -> AiTheaterDmTask()
        TaskType5.CAMEO_ID_RECORD.typeName -> CameoIdRecordTask()
        TaskType5.AME_WORKFLOW_V2V.typeName -> AmeWorkflowV2vTask()
        TaskType5.AIME_WORKFLOW_I2I.typeName -> AimeWorkflowI2iTask()

        TaskType5.TEXT_TO_IMAGE.typeName -> TextToImageTask()

        CreationUploadType.EDITOR_PRO_T2I_SERVER.typeName -> EditorProT2ITask()
        CreationUploadType.EDITOR_PRO_T2V_SERVER.typeName -> EditorProT2VTask()
        CreationUploadType.I2V_SERVER.typeName -> I2VServerTaskRunner()
        CreationUploadType.GENERAL_I2V_SERVER.typeName -> GeneralI2VServerTask()
        CreationUploadType.EDIT_I2V_SERVER.typeName -> EditI2VServerTask()
        CreationUploadType.IMAGE_UPLOAD.typeName -> ImageUploadTask2()
        CreationUploadType.AI_CREATION_CHECK_CAMEO_PERMISSION.typeName -> CheckCameoPermissionTask2()
        CreationUploadType.AI_CREATION_MULTI_RESOURCE_UPLOAD.typeName -> AICreationMultiResourceUploadTask()
        CreationUploadType.AI_CREATION_SERVER.typeName -> AICreationServerTask()
        CreationUploadType.AI_CREATION_SERVER_PROGRESS.typeName -> ServerProgressTask()
        CreationUploadType.AI_CREATION_DOWNLOAD_LIST.typeName -> CreationDownloadListTask2()
        CreationUploadType.AUTOCUT_SERVER.typeName -> AutoCutServerTask2()

        // A throwaway VideoUploadTask is created only to read its name, and only for names that no
        // earlier branch matched.
        VideoUploadTask().taskName -> VideoUploadTask()


        else -> null
    }

    suspend fun runStartedTasks(tasks: List<TaskWrapper<TaskInput, AbsTaskOutput>>) {
        tasks.forEach { t ->
            if (t.parentInfo.status == "STARTED") {
                t.pauseTask()
            }
        }
    }

    suspend fun restoreTaskByTaskId(taskId: String): TaskWrapper<TaskInput, AbsTaskOutput>? {
        // If there is no saved info, the method returns null without starting anything.
        val taskInfo = TaskNetworkFactory.api.restoreTaskFromCrash(taskId) ?: return null
        // If the task cannot be started, null is returned and nothing is paused.
        val runTask = CreationTaskHelper.runTask(taskInfo) ?: return null
        runStartedTasks(listOf(runTask))
        return runTask
    }

    suspend fun restoreTasksByTaskIds(taskIds: List<String>): List<TaskHandle<TaskInput, AbsTaskOutput>> {
        val runTasks = TaskNetworkFactory.api.loadTaskInfos(taskIds)
        val taskHandles = CreationTaskHelper.runTasks(runTasks)
        // Every handle returned is checked, and any STARTED one is paused before the list is
        // handed back.
        runStartedTasks(taskHandles)
        return taskHandles
    }

}
