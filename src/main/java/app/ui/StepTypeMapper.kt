/*
 * Translates step names into TaskType6 type keys, such as the key CustomPEProgressStrategy uses to
 * read stuck seconds. Unknown names map to an empty string.
 */
package app.ui

object StepTypeMapper {

    @JvmField
    val dmFakeMessageStep = TaskStep.DM_FAKE_MESSAGE.stepName


    @JvmStatic
    fun mapStepToType(stepType:String): String {
        return when (stepType) {
            "DEFAULT" -> "default"

            "CHECK_CAMEO_PERMISSION" -> TaskType6.CAMEO_PERMISSION.type

            "QUOTA" -> TaskType6.QUOTA.type

            "IMAGE_UPLOAD" -> TaskType6.UPLOAD.type

            "SERVER" -> {
                TaskType6.SERVER.type
            }

            "PROGRESS" -> {
                TaskType6.POLLING.type
            }

            "DOWNLOAD" -> {
                TaskType6.DOWNLOAD.type
            }

            "POST_PROCESSING" -> TaskType6.POST_PROCESS.type

            // dmFakeMessageStep is a runtime value, so this branch is checked by equality after
            // all the literal branches above it.
            dmFakeMessageStep -> TaskType6.FAKE_DM_MESSAGE.type
            else -> ""

        } ?: ""
    }
}
