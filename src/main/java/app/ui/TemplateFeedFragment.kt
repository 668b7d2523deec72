package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.interfaces.ITemplateResourceService
import com.ss.android.ugc.aweme.services.effect.EffectService
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.effectmanager.effect.model.AssetType
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS199S0000000_21
import kotlin.jvm.internal.AFwS252S0000000_21
import kotlin.jvm.internal.AwS548S0100000_21
import kotlin.jvm.internal.AwS583S0100000_21

// Root scene of the template feed; when a template id is set, the PUGC template asset is fetched.
class TemplateFeedFragment() : SceneHost6() {

    val presenterLazy = LazyFactory2.lazy(AwS548S0100000_21(this, 989))
    val resourceHolderLazy = LazyFactory2.lazy(AFwS199S0000000_21.`get$arr$`(649))
    var pageMode: Int = 1
    var shortVideoContext: ShortVideoContext? = null
    var templateId: String? = null
    var templateSourceListener: DiContainer? = null

    constructor(templateId: String?, shortVideoContext: ShortVideoContext?, templateSourceListener: DiContainer?) : this() {
        this.shortVideoContext = shortVideoContext
        this.templateId = templateId
        this.templateSourceListener = templateSourceListener
        pageMode = 2
    }

    fun fetchTemplate(templateId: String) {
        val fetchStartMs = System.currentTimeMillis()
        MainThreadRunner3.runOnMainThread(AwS548S0100000_21(this, 987))
        val service = ServiceManager.get().getService(ITemplateResourceService::class.java)
        val effectPlatform = EffectService.getInstance().createMvEffectPlatform(sceneContext(this))
        val assetType = AssetType.PUGC_TEMPLATE
        val isSchemaEntry = shortVideoContext?.creativeModel?.templateSchemaData?.schemaTag == "template_schema"
        val adapter = TemplateAssetFetchCallback2(this, fetchStartMs, templateId)
        service.fetchAsset(effectPlatform, templateId, assetType, isSchemaEntry, true, adapter)
    }

    fun viewport(): TemplateViewport? = presenterLazy.value as TemplateViewport?

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup {
        return ViewHelper.inflate(inflater, R.layout.tz, container, false) as ViewGroup
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (pageMode == 1) {
            (resourceHolderLazy.value as ResourceHolder).release()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val arguments = arguments
        if (arguments != null) {
            shortVideoContext = arguments.getParcelable<ShortVideoContext>("key_short_video_context")
            templateId = arguments.getString("key_template_id")
        }
        AlsVmConfigurator.register(this, AFwS252S0000000_21.`get$arr$`(413))
        configureSceneData("TemplateFeedRootScene", block = AwS583S0100000_21(this, 721))
        attachToScene(this, "TemplateFeedRootScene", AwS583S0100000_21(this, 725))
        val vp = viewport()
        vp?.let {
            it.setMuted(false)
            if (pageMode == 1) {
                it.setCallback(ViewportCallbackType.EXIT)
            }
        }
        val id = templateId
        if (id != null && id.length > 0) {
            viewport()?.getCloseEvent()?.LIZ(this, ObserverAdapter(this, id))
            fetchTemplate(id)
        }
    }
}
