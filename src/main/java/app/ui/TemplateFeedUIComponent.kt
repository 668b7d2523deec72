package app.ui

import Y.ObserverLambda
import android.graphics.Bitmap
import android.graphics.Rect
import androidx.lifecycle.Lifecycle
import com.bytedance.als.LiveEvent
import com.bytedance.als.StateHolder
import com.bytedance.bpea.basics.findCert
import com.ss.android.ugc.aweme.autocut.AutoCutHelper
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.tools.mvtemplate.core.TemplateCategoryData
import com.ss.android.ugc.effectmanager.effect.model.FilteredAsset
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AFwS252S0000000_21
import kotlin.jvm.internal.AwS122S0101000_21
import kotlin.jvm.internal.AwS22S0111000_21
import kotlin.jvm.internal.AwS33S0010000_21
import kotlin.jvm.internal.AwS43S0301000_21
import kotlin.jvm.internal.AwS548S0100000_21
import kotlin.jvm.internal.AwS583S0100000_21
import ui.slot.UISlotComponent

class TemplateFeedUIComponent(
    scene: SceneHost,
    private val componentProvider: DiContainer,
    private val parentProvider: DiContainer?,
    private val videoContext: ShortVideoContext,
    private val pageType: Int
) :
    UISlotComponent<TemplateViewport, TemplateGuideScene, TemplateFeedSceneStates, TemplateFeedSceneActions>(
        scene
    ), TemplateViewport {
    private val scene: SceneHost = scene
    private val presenter: MvTemplateRepository?
    private val bottomTabHost: BottomTabApi?
    private val eventReporter: TemplateEventListener?
    val searchController: TemplateSearchController? by LazyFactory.create(AwS548S0100000_21(this, 995))
    private val shootService: TemplateShootService? by LazyFactory.create(AwS548S0100000_21(this, 991))
    private val statesFactory: Function0<TemplateFeedSceneStates> = AwS548S0100000_21(this, 990)
    private val guideScene = TemplateGuideScene()
    private val sceneFactory: Function0<TemplateGuideScene> = AwS548S0100000_21(this, 994)
    private val searchBarCallback: Function0<TemplateFeedSceneActions> = AwS548S0100000_21(this, 993)
    private val keyListener: KeyDownListener = KeyDownListener(this)
    private val hideCallback: Function0<Boolean> by LazyFactory.create(AwS548S0100000_21(this, 992))
    private var previewListener: ChooseMediaListener? = null
    private val previewStateHolder: StateHolder<ValueTriple<Boolean, AssetItem, Float>> = StateHolder(ValueTriple(false, null, 0f))
    private val previewState: LiveDataSourceAdapter<ValueTriple<Boolean, AssetItem, Float>> = previewStateHolder
    private val closeEventSource: MutableEvent<Unit> = MutableEvent()
    private val closeEvent: LiveEvent<Unit> = closeEventSource
    private var selectedAsset: AssetItem? = null
    private val bannerLoader: ResourceListener = ResourceListener(this)

    init {
        this.presenter = componentProvider.getService(null, MvTemplateRepository::class.java)
        this.bottomTabHost = componentProvider.getService(null, BottomTabApi::class.java)
        this.eventReporter =
            if (parentProvider != null) parentProvider.getService(
                null,
                TemplateEventListener::class.java
            ) else null
    }

    companion object

    val feedState: TrendingSearchViewModel?
        get() {
            if (presenter == null) {
                return null
            }
            return this.presenter.getTrendingSearchViewModel()
        }

    private fun bindObservers() {
        this.presenter?.getGroupLiveData()?.observe(this, ObserverLambda(this, 622))
        this.presenter?.getCloseLiveEvent()?.observeState(
            this,
            Lifecycle.State.RESUMED,
            ObserverLambda(this, 623)
        )
        this.feedState?.contentStateRef?.observe(this, ObserverLambda(this, 624))
    }

    private fun enterFeedScene() {
        dispatch(AFwS252S0000000_21.`get$arr$`(414))
    }

    fun forwardEvent(d: TemplatePlayEvent) {
        // The event is re-sent with the category that is current now
        val event = TemplatePlayEvent(
            d.eventType,
            d.tag,
            d.state,
            this.curCategory,
            d.currentProgress,
            d.duration,
            d.showFrom,
            d.templateAsset
        )
        this.eventReporter?.onPlayEvent(event)
    }

    fun reportSearchBar(s1: String) {
        if (!this.isShowing && lifecycle.currentState != Lifecycle.State.RESUMED) {
        } else {
            SearchEventReporter.reportSearchEvent(
                true,
                "template_search_bar",
                s1,
                null,
                if ((this.state as TemplateFeedSceneStates).tabType == 3) "create_tab_search_result_page" else "create_tab_template_detail",
                null
            )
        }
    }

    fun toggleTabSearch(z: Boolean) {
        if (!EditorTabExperiment.isEnabled()) {
            return
        }
        val tabType = if (this.pageType == 3) 2 else 3
        SearchEventReporter.reportSearchTab(this.videoContext, z, tabType)
        this.searchController?.fetchSearchResults(null, null, AwS22S0111000_21(this, tabType, z, 2))
    }

    fun reportPreview(i: Int, asset: AssetItem?, playTime: Long) {
        val curCategory: TemplateCategoryData? = this.curCategory
        if (asset != null) {
            MvEventReporter.reportMvPlay(
                this.videoContext,
                "mv_preview_page",
                i,
                asset,
                curCategory,
                playTime,
                false,
                this.eventReporter
            )
        }
    }

    fun onTemplateSelected(i: Int, asset: AssetItem?) {
        val curCategory: TemplateCategoryData? = this.curCategory
        if (asset != null && curCategory != null) {
            this.presenter?.selectTab(i)
            MvEventReporter.reportSelectMv(
                this.videoContext,
                "mv_preview_page",
                i,
                asset,
                curCategory,
                false,
                this.eventReporter
            )
            eventReporter?.onItemChanged(
                1, TemplateShowInfo(
                    i, asset, curCategory, false
                )
            )
        }
    }

    fun loadCategoryPage(z: Boolean) {
        val repository = this.presenter
        if (repository != null) {
            val curCategory = this.curCategory
            if (curCategory != null) {
                val trigger = if (z) "auto" else "manual"
                MvEventReporter.reportTemplateLoadMore(
                    trigger,
                    curCategory,
                    this.videoContext.shootWay,
                    this.videoContext.getCreationId()
                )
                repository.fetchTemplates(
                    curCategory,
                    false,
                    true,
                    z,
                    1,
                    StudioTemplateConfig.tabListCount()
                )
            }
        }
    }

    fun applyTemplate(asset: AssetItem, i: Int) {
        this.presenter?.selectTemplate(
            asset,
            i,
            this.eventReporter,
            this.curCategory,
            AwS122S0101000_21(this, i, 6)
        )
    }

    private fun refreshData(asset: AssetItem, rect: Rect, progress: Float, bitmap: Bitmap) {
        if (this.presenter == null) {
            return
        }
        val sb = StringBuilder()
        sb.append("refreshData: curCategory = ")
        sb.append(this.curCategory)
        ToolsLog.error(LogTags.TAG_MV, "TemplateFeedUIComponent", sb.toString())
        val categoryData = this.curCategory ?: return
        val list = this.presenter.getAssetList(categoryData) ?: return
        val sb2 = StringBuilder()
        sb2.append("TemplateFeedUIComponent refreshData: curTemplate = ")
        sb2.append(this.presenter.getCurrentTemplate()?.asset?.let { AutoCutHelper.getCutsameItem(it) }?.title)
        sb2.append(", template = ")
        sb2.append(AutoCutHelper.getCutsameItem(asset.asset)?.title)
        ToolsLog.info(LogTags.TAG_MV, sb2.toString())

        val tuple = this.presenter.getGroupLiveData().value?.get(categoryData)
        val extra = tuple?.first ?: return
        this.selectedAsset = asset
        dispatch(
            TemplateStateReducer(
                assets = list,
                selectedAsset = asset,
                frame = rect,
                currentProgress = progress,
                nextTemplateBitmap = bitmap,
                templateFetchExtra = extra
            )
        )
        val previewIndex = list.indexOf(asset)
        MvEventReporter.reportMvPreview(this.videoContext, previewIndex, asset, categoryData)
    }

    public override fun getPresenterFactory(): Function0<TemplateFeedSceneStates> {
        return this.statesFactory
    }

    public override fun getSceneFactory(): Function0<TemplateGuideScene> {
        return this.sceneFactory
    }

    public override fun getSearchBarCallback(): Function0<TemplateFeedSceneActions> {
        return this.searchBarCallback
    }

    public override fun setCallback(m: TemplateCallback) {
        dispatch(AwS583S0100000_21(m, 719))
    }

    public override fun getCloseEvent(): LiveEvent<Unit> {
        return this.closeEvent
    }

    public override fun getPreviewState(): LiveDataSourceAdapter<ValueTriple<Boolean, AssetItem, Float>> {
        return this.previewState
    }

    public override fun setLoading(z: Boolean) {
        dispatch(AwS33S0010000_21(z, 23))
    }

    public override fun getViewportSize(): Pair<Int, Int> {
        return Pair(
            ScreenUtils.getScreenWidth(),
            ScreenUtils.getScreenHeight() - DimenUtils.toPx(DpConverter.dpToPx(70))
        )
    }

    public override fun showPreview(
        rect: Rect,
        asset: AssetItem,
        position: Int,
        progress: Float,
        bitmap: Bitmap
    ) {
        this.guideScene.hasSlideUp = true
        show()
        refreshData(asset, rect, progress, bitmap)
        dispatch(AFwS252S0000000_21.`get$arr$`(417))
        if (this.searchController?.isHistoryVisible != true) {
            this.presenter?.setFeedVisible(true)
        }
        eventReporter?.onItemChanged(
            1, TemplateShowInfo(
                position, asset, this.curCategory, false
            )
        )
    }

    public override fun setMuted(z: Boolean) {
        dispatch(AwS33S0010000_21(z, 20))
    }

    public override fun setVisible(z: Boolean) {
        dispatch(AwS33S0010000_21(z, 22))
    }

    private fun updateCurTemplate() {
        val sb = StringBuilder()
        sb.append("TemplateFeedUIComponent updateCurTemplate: ")
        sb.append(this.selectedAsset?.asset?.let { AutoCutHelper.getCutsameItem(it) }?.title)
        ToolsLog.info(LogTags.TAG_MV, sb.toString())
        val asset = this.selectedAsset
        if (asset != null) {
            this.presenter?.setCurrentTemplate(asset)
        }
    }

    fun hideFeed(progress: Float) {
        MvEventReporter.reportExitMvPreviewPage(
            this.videoContext,
            this.selectedAsset,
            this.curCategory,
            this.eventReporter
        )
        searchController?.removeSearchItem(bannerLoader)
        // The search page only drops its callbacks and the selection
        if (this.pageType == 2) {
            searchController?.exitChecker = hideCallback
            searchController?.onItemClick = null
            this.presenter?.setSelectedAsset(null)
            return
        }
        componentProvider.getService(
            null,
            LiveCameraApi::class.java
        )?.getCameraSession()?.hideScene(
            CameraScene.TEMPLATE_FEED_SCENE,
            findCert("bpea-tools_hide_template_feed_scene", 1476788229),
            false
        )
        val repo = this.presenter
        if (!TemplateListLoader.isCategoryLoaded(this.curCategory) || repo == null || !repo.isLoading()) {
            updateCurTemplate()
        }
        hide()
        repo?.setFeedVisible(false)
        repo?.setSelectedAsset(this.selectedAsset)
        previewStateHolder.setValue(ValueTriple(false, this.selectedAsset, progress))

        bottomTabHost?.showBottomTab(true)
        this.previewListener?.onPreviewDetached(this.keyListener)
        shootService?.reset()
    }

    public override fun selectItem(asset: AssetItem) {
        if (this.pageType == 1 || this.pageType == 2) {
            this.hasSelected = true
            if (this.videoContext.creativeModel.templateSchemaData.schemaTag == "template_schema" && !this.videoContext.creativeModel.templateSchemaData.throughTemplateSquareH5) {
            } else {
                eventReporter?.onItemChanged(
                    1, TemplateShowInfo(
                        0, asset, this.curCategory, false
                    )
                )
                MvEventReporter.reportSelectMv(
                    this.videoContext,
                    if (this.pageType == 2) "template_search" else "mv_preview_page",
                    0,
                    asset,
                    this.curCategory,
                    false,
                    this.eventReporter
                )
            }
            this.selectedAsset = asset
            dispatch(AwS583S0100000_21(asset, 718))
        }
    }

    fun emitRefresh() {
        this.closeEventSource.emit(Unit)
    }

    fun openAuthorProfile(asset: AssetItem) {
        val cutsameItem = AutoCutHelper.getCutsameItem(asset.asset)
        if (cutsameItem != null) {
            val author = cutsameItem.author
            if (author != null) {
                val router = SchemeRouter.getInstance()
                val builder = SchemeUrlBuilder("aweme://user/profile/" + author.uid)
                builder.addParam(
                    "enter_from",
                    "mv_preview_page"
                )
                router.open(builder.build())
            }
        }
    }

    fun finishIfNeeded() {
        MvEventReporter.reportExitMvPreviewPage(
            this.videoContext,
            this.selectedAsset,
            this.curCategory,
            this.eventReporter
        )
        val mActivity = this.scene.mActivity
        if (mActivity != null && !isSceneAttached(mActivity, this.scene)) {
            mActivity.finish()
        }
    }

    public override fun onKeyBack(): Boolean {
        val showing = this.isShowing
        if (showing) {
            dispatch(AFwS252S0000000_21.`get$arr$`(416))
        }
        return showing
    }

    public override fun onCreate() {
        super.onCreate()
        val cont = this.searchController
        if (cont?.isHistoryVisible == true) {
            this.searchController?.enabledProvider = hideCallback
        } else {
            this.previewListener = DefaultPreviewHost.create(this.scene)
        }
        if (this.pageType != 1) {
            searchController?.addSearchItem(bannerLoader)
        }
        if (EditorTabExperiment.isEnabled() && this.pageType != 1) {
            this.searchController?.searchApi?.let {
                this.presenter?.setSearchSource(it)
            }
        }
        enterFeedScene()
        bindObservers()
    }

    public override fun onDestroy() {
        super.onDestroy()
        searchController?.exitChecker = hideCallback
        searchController?.removeSearchItem(bannerLoader)
    }

    public override fun show() {
        componentProvider.getService(
            null,
            LiveCameraApi::class.java
        )?.getCameraSession()?.showScene(
            CameraScene.TEMPLATE_FEED_SCENE,
            findCert("bpea-tools_show_template_feed_scene", 1476788484)
        )
        super.show()
        previewListener?.onPreviewClosed(keyListener)
        previewStateHolder.setValue(ValueTriple(true, null, 0f))
        bottomTabHost?.showBottomTab(false)
    }

    val curCategory: TemplateCategoryData?
        get() {
            if (this.pageType == 2) {
                return TemplateCategoryData(
                    "create_tab_search_trending",
                    "create_tab_search_trending",
                    null,
                    false,
                    null
                )
            }
            return this.presenter?.getCurrentCategory()
        }

    fun getFilteredAsset(asset: AssetItem): FilteredAsset? {
        return if (TemplateListLoader.isCategoryLoaded(this.curCategory)) {
            presenter?.getFilteredAsset(asset)
        } else null
    }

    fun applyEffectTemplate(asset: AssetItem, i: Int) {
        val cutsameItem = AutoCutHelper.getCutsameItem(asset.asset)
        if (cutsameItem == null) {
            return
        }
        shootService?.applyTemplate(
            taskId = this.videoContext.getCreationId(),
            templateId = cutsameItem.templateId,
            templateType = cutsameItem.templateType,
            loggerExtra = cutsameItem.extra,
            callback = AwS43S0301000_21(this, i, asset, cutsameItem, 3)
        )
    }

    fun showErrorToast() {
        val mActivity = this.scene.mActivity
        if (mActivity != null && !isSceneAttached(mActivity, this.scene)) {
            val toast = ToastBuilder(mActivity)
            toast.setText(R.string.tq2)
            toast.setIcon(R.raw.icon_exclamation_mark_circle)
            toast.setIconTint(R.attr.a0r)
            toast.setDuration(3000L)
            toast.show()
        }
    }

    private var hasSelected: Boolean = false
}
