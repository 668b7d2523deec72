package app.ui

import com.bytedance.ies.nle.editor_jni.NLENode
import com.bytedance.ies.nle.editor_jni.NLETemplateModel
import com.bytedance.ies.nle.editor_jni.NLEVideoEffect
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import kotlin.jvm.internal.AFwS221S0000000_3
import kotlin.jvm.internal.AwS435S0200000_7
import kotlin.jvm.internal.AwS52S0500000_7
import kotlin.jvm.internal.Ref.BooleanRef

class TemplateFreezer(
    val creativeInfo: CreativeInfo,
    val mattingTask: TemplateMattingTask?,
    val cancelToken: TemplateMagicApplyTask?,
    val listenerHolder: TaskContext?,
    val effectsByKey: Map<String, NLEVideoEffect>,
) {
    var freezeStatus: TemplateFreezeStatus = TemplateFreezeStatus.NONE

    suspend fun freezeTemplate(
        template_model: NLETemplateModel?,
        callback: AwS52S0500000_7,
    ): FreezeResult {
        val nleTemplateModel = template_model

        if (nleTemplateModel == null) return FreezeResult(0)

        if (this.freezeStatus == TemplateFreezeStatus.FREEZING) {
            ToolsLog.error(
                LogTags.TEMPLATE,
                "TemplateFreezeTask",
                "Template_Freezing already start"
            )
            return FreezeResult(0)
        }

        if (this.freezeStatus != TemplateFreezeStatus.SUCCESS && this.freezeStatus != TemplateFreezeStatus.FAILED) {
            this.freezeStatus = TemplateFreezeStatus.FREEZING
            val asrFound = BooleanRef()
            val constAsrFound = BooleanRef()
            System.currentTimeMillis()

            TemplateModelCallback.visit(
                nleTemplateModel,
                AwS435S0200000_7(this, constAsrFound, asrFound, 2)
            )

            val nodes = ArrayList<NLENode>()

            for (track in nleTemplateModel.getTracks()) {
                ListUtils.appendAll(track.LJIILLIIL(), nodes)
            }

            for (node in nodes) {
                node.removeExtraWithKey("freeze_group")
            }

            callback.invoke(0.5f)

            FreezeTimeout(0L, true, 14)

            if (constAsrFound.element) {
                this.mattingTask?.cancel()
                this.mattingTask?.status = PlaybackMode.NONE

                this.mattingTask?.start(nleTemplateModel, AFwS221S0000000_3.`get$arr$`(59))
            }

            callback.invoke(0.75f)

            val chooseContext = ChoosePageOptions(true, null, 0, 62)

            if (asrFound.element) {
                val task = listenerHolder
                val token = cancelToken
                if (task != null && token != null) {
                    token.attach(task, AFwS221S0000000_3.`get$arr$`(60))
                }
            }

            this.freezeStatus = TemplateFreezeStatus.SUCCESS
            callback.invoke(1.0f)

            return FreezeResult(0)
        } else {
            ToolsLog.error(
                LogTags.TEMPLATE,
                "TemplateFreezeTask",
                "Template_Freezing start status=$freezeStatus"
            )

            callback.invoke(1.0f)

            return FreezeResult(0)
        }
    }
}
