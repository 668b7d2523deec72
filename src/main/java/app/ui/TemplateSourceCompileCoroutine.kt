/*
 * Prepares a template stored as NLETemplate.json under templatePath and reports progress through
 * the listener. If the model, its main track or the first slot data is missing, the listener gets
 * -10001. If the first slot has no processor, the code checks the resource cache and the network
 * and then hands preparation to an NLETemplateSource, which it stores on the service. Otherwise it
 * parses the processor config and computes an output path. A segment path gets a render segment
 * inserted into the first slot; any other path is delegated to processSource. The trace section is
 * closed before each return.
 */
package app.ui

import com.bytedance.ies.cutsame.cut_android.NLETemplateSource
import com.bytedance.ies.nle.editor_jni.NLEEditorJniJNI
import com.bytedance.ies.nle.editor_jni.NLEResourceNode
import com.bytedance.ies.nle.editor_jni.NLETemplateModel
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.cut_ui.CutSource
import com.ss.android.ugc.cut_ui.CutSourceType

class TemplateSourceCompileCoroutine(
    val templateSource: TemplateSourceService,
    val templatePath: String,
    val templateId: String,
    val listener: TemplateListener,
) {
    suspend fun startCompile() {
        TraceSection.begin("TemplateSourceServiceImpl@4504.startCompile\$1")
        // For example, a templatePath of "/t/a" reads "/t/a/NLETemplate.json".
        val resourcePath = templatePath + "/" + "NLETemplate.json"
        val templateModel = NLETemplateModel.restoreFromPath(resourcePath)
        val mainTrack = templateModel?.mainTrack
        val firstBuzData = mainTrack?.let { ListUtils.orNull(it.LJIIZILJ()) }
        // Any of the three being null counts as a configuration error, and nothing else is
        // prepared.
        if (templateModel == null || mainTrack == null || firstBuzData == null) {
            listener.onError(-10001, "CONFIG_ERROR")
            TraceSection.end("TemplateSourceServiceImpl@4504.startCompile\$1")
            return
        }
        val rawProcessor = ListUtils.orNull(firstBuzData.getProcessor())
        if (rawProcessor == null) {
            // Only resource nodes that report a resource id are kept, and each one is mapped to
            // the id checked against the cache.
            val resourceNodes = templateModel.allResources.map { it as NLEResourceNode }.filter {
                NLEEditorJniJNI.NLEResourceNode_hasResourceId(it.LIZ, it)
            }.map { it.LIZLLL() }
            val allInCache = resourceNodes.all { packId ->
                templateSource.cache.hasDavinciResourceCache(packId)
            }
            // An exception while checking the network is treated as no network.
            val netAvailable = try {
                NetworkMonitor.isNetworkAvailable()
            } catch (e: Exception) {
                false
            }
            // Offline with everything cached still proceeds, online with missing resources
            // proceeds after onStart, and only offline with missing resources fails with -10000.
            if (netAvailable == false && allInCache == false) {
                listener.onError(-10000, "NETWORK_ERROR")
                TraceSection.end("TemplateSourceServiceImpl@4504.startCompile\$1")
                return
            }
            if (allInCache == false) {
                listener.onStart()
            }
            val source = NLETemplateSource(AppContextHolder.appContext, CutSource(templatePath, CutSourceType.WORKSPACE), "").apply {
                this.LJIIIIZZ(templateSource.cache)
                // TemplatePrepareListener is given allInCache along with the listener.
                LIZ(TemplatePrepareListener(listener, allInCache))
                LIZJ()
            }
            templateSource.templateSource = source
            TraceSection.end("TemplateSourceServiceImpl@4504.startCompile\$1")
            return
        }
        val config = ProcessorConfigParser.parseProcessorConfig(rawProcessor)
        // A cached template id is replaced by the id the cache resolves it to, and that id is used
        // for both the output path and processSource.
        val targetId = if (TemplateResourceCache.instance().isCached(templateId)) TemplateResourceCache.instance().resolve(templateId) else templateId
        val outputPath = templateSource.buildOutputPath(targetId, config)
        templateSource.currentPath = outputPath

        // The comparison with != false sends a null result down the segment branch as well as a
        // true one.
        if (TemplateSourceService.isSegmentPath(templateSource.currentPath) != false) {
            val segment = TemplateSourceService.buildRenderSegment(templatePath, templateSource.currentPath, config)
            // The !! and get(0) throw if the main track or its list is gone; the first-slot check
            // above means this should hold for a freshly restored model.
            val trackSlot = templateModel.getMainTrack()?.LJIIZILJ()?.get(0)!!
            val slot = NLETrackSlot().apply { this.LJJIZ(segment) }
            trackSlot.LJJJIL(slot)
            // On this branch the listener gets the modified model directly, without processSource
            // running.
            listener.onModelReady(templateModel)
            TraceSection.end("TemplateSourceServiceImpl@4504.startCompile\$1")
            return
        }
        // Processing is delegated with a TemplateSegmentInserter that holds the same model, path,
        // config and listener.
        templateSource.processSource(targetId, templateSource.currentPath, config, listener, TemplateSegmentInserter(templateSource, templateModel, templatePath, config, listener))
        TraceSection.end("TemplateSourceServiceImpl@4504.startCompile\$1")
    }
}
