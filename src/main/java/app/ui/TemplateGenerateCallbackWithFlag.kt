package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.Source
import com.ss.android.ugc.aweme.creative.model.editorpro.EditorProAIGCTemplateModel
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGCGenerationParam
import kotlin.jvm.internal.AFwS270S0000000_32

class TemplateGenerateCallbackWithFlag(
    val panel: AigcCreatePanelPresenter,
    val param: AIGCGenerationParam,
    val flag: Boolean
) : AigcGenerationCallback {

    override fun onTemplateGenerated(
        result: GenerateResult,
        model: String,
        info: EditorProAIGCTemplateModel,
        type: String
    ) {
        panel.dispatch(AFwS270S0000000_32.`get$arr$`(175))
        
        val editorProAIGCLogic = panel.getEditorProAIGCLogic()
        if (editorProAIGCLogic != null) {
            editorProAIGCLogic.saveParam(param, result, model, info, type, flag)
        }
        
        val aigcGenerator = panel.getGenerator()
        aigcGenerator.generate(param.mediaType, param.subGenerateType, { arg ->
            if (arg != null) {
                panel.applyCompletedResult()
            }
        })
    }

    override fun onGenerateFailed(
        error: GenerateResultError,
        source: Source,
        type: String,
        subType: String
    ) {
        val editorProAIGCLogic = panel.getEditorProAIGCLogic()
        if (editorProAIGCLogic != null) {
            editorProAIGCLogic.startTask(error, source, type, false, subType)
        }
        panel.onGenerateFinished(error)
    }
}
