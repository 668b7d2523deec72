/*
 * Receives the result of an asset-item fetch for a template shoot and, unless the shared cancel
 * flag is set, reports it for template_schema sources and hands the outcome to a main-thread task.
 * Both branches pass the same cancel flag and dialog holder on to that task.
 */
package app.ui

import android.app.Activity
import com.ss.android.ugc.effectmanager.common.task.ExceptionResult
import com.ss.android.ugc.effectmanager.effect.listener.IFetchAssetItemInfo
import com.ss.android.ugc.effectmanager.effect.model.net.AssetItemResponse

class TemplateAssetFetchCallback(
    private val cancelledFlag: BooleanRef,
    private val params: TemplateShootParams,
    private val startedAt: Long,
    private val activity: Activity,
    private val onDone: ValueBox<LoadingDialog2>
) : IFetchAssetItemInfo {

    override fun onFailed(errorCode: ExceptionResult) {
        // A cancelled request drops the failure without reporting or touching the UI.
        if (cancelledFlag.element) {
            return
        }
        // Only template_schema requests are reported, with the error passed as exceptionResult.
        if (params.source == "template_schema") {
            MvEventReporter.reportUseTemplateFetchItem(
                params.templateId,
                startedAt,
                effectId = params.effectId,
                exceptionResult = errorCode
            )
        }
        // Failure handling is posted to the main thread together with the dialog holder and the
        // cancel flag.
        MainThreadRunner2.runOnMain(
            TemplateFetchFailureTask(
                activity,
                onDone,
                cancelledFlag
            )
        )
    }

    override fun onSuccess(model: AssetItemResponse?) {
        // The cast runs before the cancel check. A null response passes.
        val response = model as AssetItemResponse?
        if (cancelledFlag.element) {
            return
        }
        if (params.source == "template_schema") {
            MvEventReporter.reportUseTemplateFetchItem(
                params.templateId,
                startedAt,
                response,
                params.effectId
            )
        }
        // The response, possibly null, goes to the success task along with the shoot parameters.
        MainThreadRunner2.runOnMain(
            TemplateFetchSuccessTask(
                response,
                activity,
                params,
                onDone,
                cancelledFlag
            )
        )
    }
}
