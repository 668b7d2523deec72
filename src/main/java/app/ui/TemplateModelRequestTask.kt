/*
 * Opens the cut-same template for one asset through the template resource service, from inside a
 * producer scope. It reads the asset's cutsame data and chooses a model downloader from the asset
 * type. It then builds a TemplateRequest whose callback gets both the asset and the producer, and
 * stays suspended in awaitClose after the request is sent.
 */
package app.ui

import android.content.Context
import com.bytedance.ies.nle.editor_jni.NLEModelDownloader
import com.ss.android.ugc.aweme.cutsame.CutsameDataItem
import com.ss.android.ugc.aweme.interfaces.ITemplateResourceService
import com.ss.android.ugc.effectmanager.effect.model.Asset

class TemplateModelRequestTask(private val templateContext: TemplateContext, private val asset: Asset) {
    // Starts the template download and suspends until the producer is closed.
    suspend fun ProducerScope2.requestNLETemplateModel() {
        // requireNotNull throws IllegalArgumentException when the provider has no data for this
        // asset, so no request is opened.
        val item: CutsameDataItem = requireNotNull(templateContext.cutsameDataProvider.getCutsameData(asset))
        val requestSingleModelAsync: ITemplateResourceService = templateContext.templateResourceService
        val context: Context = templateContext.context
        val templateUrlString: String = item.templateUrl
        val fixedTemplateMd5UrlList: String = item.md5
        val autoRestoreByReLayout: CutSameRestoreSource = CutSameRestoreSource.CUTSAME
        // True when the asset is either a postable music asset or a cut-same asset.
        val ttContentType: Boolean = AutoCutTemplateUtils.isPostableMusicAsset(asset) || AutoCutTemplateUtils.isCutSameAsset(asset)
        // Template assets use the downloader from the plugin lazy, and all other assets use the
        // one from the list lazy.
        val createNLEModelDownloader: NLEModelDownloader = if (TemplateAssetChecker.isTemplateAsset(asset)) MusicSourceManager.getPluginLazy().getValue() as NLEModelDownloader else MusicSourceManager.getListLazy().getValue() as NLEModelDownloader
        val fakeReport: CutsameTemplateReporter = CutsameTemplateReporter("jdoe", item.templateId, 4)
        // The md5 string from the data item is the first TemplateRequest argument.
        requestSingleModelAsync.openTemplate(context, templateUrlString, TemplateRequest(fixedTemplateMd5UrlList, null, ttContentType, createNLEModelDownloader, autoRestoreByReLayout, fakeReport, false, AssetDownloadCallback(asset, this), 138), null)
        awaitClose(PromptStringTable.getEntry(458))
    }
}
