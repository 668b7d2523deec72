/*
 * Receives the result of the PUGC template fetch started by TemplateFeedFragment.fetchTemplate.
 * Each outcome first reports a preview-fetch event, but only when the owner's context carries the
 * "template_schema" tag. It then posts follow-up work for the owner to the main thread, passing
 * the asset as well on success.
 */
package app.ui

import com.ss.android.ugc.effectmanager.common.task.ExceptionResult
import com.ss.android.ugc.effectmanager.effect.listener.IFetchAssetItemInfo
import com.ss.android.ugc.effectmanager.effect.model.net.AssetItemResponse
import kotlin.jvm.internal.AwS415S0200000_21
import kotlin.jvm.internal.AwS548S0100000_21

// Callback of a PUGC template asset fetch; reports the result for schema entries and posts the outcome to the main thread
class TemplateAssetFetchCallback2(
    val owner: TemplateFeedFragment,
    val fetchStartMs: Long,
    val templateId: String
) : IFetchAssetItemInfo {
    override fun onFailed(exception: ExceptionResult?) {
        // A null anywhere in this chain gives null, which never equals the tag, so no report is
        // sent.
        val schemaTag = owner.shortVideoContext?.creativeModel?.templateSchemaData?.schemaTag
        if (schemaTag == "template_schema") {
            // The failure report passes the exception and no asset.
            MvEventReporter.reportPreviewFetchItem(MvEventReporter.INSTANCE, owner.shortVideoContext, fetchStartMs, null, templateId, exception, 4)
        }
        MainThreadRunner3.runOnMainThread(AwS548S0100000_21(owner, 988))
    }
    override fun onSuccess(asset: AssetItemResponse?) {
        val schemaTag = owner.shortVideoContext?.creativeModel?.templateSchemaData?.schemaTag
        if (schemaTag == "template_schema") {
            // The success report passes the asset and no exception.
            MvEventReporter.reportPreviewFetchItem(MvEventReporter.INSTANCE, owner.shortVideoContext, fetchStartMs, asset, templateId, null, 16)
        }
        MainThreadRunner3.runOnMainThread(AwS415S0200000_21(owner, asset, 149))
    }
}
