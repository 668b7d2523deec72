/*
 * Describes one template entry for a diffing list, with its prompt, image, video and display
 * settings. Items are matched by templateId and are counted as changed only when selected differs.
 */
package app.ui

import android.util.Size
import java.io.Serializable

data class TemplateItem3(
    val templateId: String? = null,
    val taskType: String? = null,
    val systemPrompt: String? = null,
    val imageUri: String? = null,
    val coverContainerDecoration: String? = null,
    val isGenerateVideo: Boolean = false,
    val videoData: VideoData4? = null,
    val enableAutoPlayVideo: Boolean = false,
    val title: String = "",
    val subtitle: String = "",
    val selected: Boolean = false,
    @Transient val size: Size = IMAGE_TEMPLATE_SIZE,
    val useNewUIOfUnify: Boolean = false,
    val defaultStdSize: Int? = null,
) : DiffItem2, Serializable {
    companion object {
        /**
         * Fixed once when the class loads: 180x240 if the unified-create flag is on, otherwise
         * 150x200.
         */
        @JvmField
        val IMAGE_TEMPLATE_SIZE: Size = if (AigcCreateUnifyConfig.isCreateUnifyEnabled()) Size(180, 240) else Size(150, 200)
        @JvmField
        val PROMPT_TEMPLATE_SIZE = Size(240, 320)
    }

    override fun areItemTheSame(other: DiffItem2) =
        if (other !is TemplateItem3) false else templateId == other.templateId

    /**
     * Only selected is compared, so two items with the same id but a different title or image are
     * treated as having equal contents.
     */
    override fun areContentsTheSame(other: DiffItem2): Boolean {
        if (other !is TemplateItem3) {
            return false
        }
        return selected == other.selected
    }

    override fun getChangePayload(other: DiffItem2): Any? = null

    /**
     * Labels the class as TemplateItem rather than TemplateItem3.
     */
    override fun toString(): String =
        "TemplateItem(templateId=" + templateId + ", taskType=" + taskType + ", systemPrompt=" + systemPrompt +
            ", imageUri=" + imageUri + ", coverContainerDecoration=" + coverContainerDecoration +
            ", isGenerateVideo=" + isGenerateVideo + ", videoData=" + videoData +
            ", enableAutoPlayVideo=" + enableAutoPlayVideo + ", title=" + title + ", subtitle=" + subtitle +
            ", selected=" + selected + ", size=" + size + ", useNewUIOfUnify=" + useNewUIOfUnify +
            ", defaultStdSize=" + defaultStdSize + ")"
}
