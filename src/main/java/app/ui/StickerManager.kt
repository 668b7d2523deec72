package app.ui

import Y.PayloadCallable
import android.content.Context
import android.graphics.RectF
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.addyours.AddYoursStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS254S0300000_8
import kotlin.jvm.internal.AwS367S0200000_8
import kotlin.jvm.internal.AwS402S0200000_8
import kotlin.jvm.internal.AwS535S0100000_8
import kotlin.jvm.internal.AwS570S0100000_8
import kotlin.jvm.internal.AFwS182S0000000_8
import kotlin.jvm.internal.AFwS230S0000000_8

public class StickerManager(
    public val context: Context,
    public val rootLayout: FrameLayout,
    public val overlayLayout: FrameLayout,
    public val stickerCallbacks: StickerConfig2,
    public val editorContext: StickerSession,
    public val lifecycleOwner: LifecycleOwner
) : StickerEngine {

    @JvmField
    public val serviceRegistry: Lazy<ServiceLocator14> = LazyFactory2.createLazy(AFwS182S0000000_8.`get$arr$`(533))
    public val stateStore: Lazy<StateFlow3> = LazyFactory2.createLazy(AFwS182S0000000_8.`get$arr$`(532))
    public val listenerHub: GestureDispatcher = GestureDispatcher()

    init {
        serviceRegistry.value.register(listenerHub)
    }

    public val delegate: Lazy<StickerComponentHolder> = LazyFactory2.createLazy(AwS535S0100000_8(this, 1395))
    @JvmField
    public val stickerController: Lazy<StickerPanel> = LazyFactory2.createLazy(AwS535S0100000_8(this, 1392))
    public val transformLazy: Lazy<Function1<DialogPluginConfig, Unit>> = LazyFactory2.createLazy(AwS535S0100000_8(this, 1393))
    public val stickerList: MutableList<StickerItem2<StickerModel>> = ArrayList()
    public val stickerEventList: MutableList<StickerEventListener> = ArrayList()
    public val interceptorList: MutableList<GestureHandler> = ArrayList()
    public val stickerHolders: MutableList<BaseStickerComponent<*>> = ArrayList()
    @JvmField
    public val stickerFactory: Lazy<ComponentRegistry2> = LazyFactory2.createLazy(AwS535S0100000_8(this, 1394))
    public val cacheLazy: Lazy<KnowledgeStore3> = LazyFactory2.createLazy(AwS535S0100000_8(this, 1391))
    public val eventCache: Lazy<StickerServiceCache> = LazyFactory2.createLazy(AwS535S0100000_8(this, 1396))

    public override fun initService() {
        serviceRegistry.value.services["StickerList"] = stickerList
        serviceRegistry.value.services["StickerEventList"] = stickerEventList
        serviceRegistry.value.services["StickerChangeInterceptorList"] = interceptorList

        val name = StickerSession::class.qualifiedName
        serviceRegistry.value.services[name ?: ""] = editorContext

        serviceRegistry.value.register(eventCache.value)
        serviceRegistry.value.register(stickerCallbacks)
        serviceRegistry.value.register(StickerLifecycleHelper(lifecycleOwner, serviceRegistry.value))
        serviceRegistry.value.register(stickerController.value)

        for (config in stickerCallbacks.items) {
            val provider = config.stickerCreateComponentProvider
            val holder = provider.createProvider(
                context,
                rootLayout,
                overlayLayout,
                lifecycleOwner,
                editorContext,
                stickerController.value,
                stickerCallbacks,
                serviceRegistry.value
            )
            if (holder != null) {
                stickerHolders.add(holder)
            }
        }

        delegate.value.callback = StickerEventDispatcher(this)
        stickerController.value.presenter = StickerPresenter(this)
        stickerController.value.selectionHost = StickerSelectionHost(this)
        stickerController.value.onIndexChanged = AwS570S0100000_8(this, 1166)
        stickerController.value.renderCallback = AwS535S0100000_8(this, 1399)

        setListenersEnabled(true)

        val liveData = stateStore.value.selectLive(GestureEnabledProperty)
        liveData.observeWithState(lifecycleOwner, Lifecycle.State.STARTED, AwS570S0100000_8(this, 1110))
    }

    public fun getStickerFactory(): ComponentRegistry2 = stickerFactory.value as ComponentRegistry2
    public fun getStickerController(): StickerPanel = stickerController.value as StickerPanel
    public fun getServiceRegistry(): ServiceLocator14 = serviceRegistry.value

    public override fun createBatchEditor(): StickerActionHandler = StickerActionHandler(this)

    public override fun getEngineState(): GestureDispatcher = listenerHub

    public override fun addAddYours(model: AddYoursStickerModel) {
        val item = getStickerRef(model.id)
        if (item != null) {
            item.updateModel(model)
            val presenter = item as? BaseStickerPresenter2<StickerModel>
            if (presenter != null) {
                stickerController.value.gestureController.attachStickerView(presenter)
            }
        }
    }

    public override fun removeStickersByType(type: StickerType4) {
        val list = stickerList.filter { it.stickerType == type }.map { it.stickerId }
        for (id in list) {
            addSticker(id, null, true, CommitMode.COMMIT)
        }
    }

    public override fun observeState(function: (BooleanModel) -> Unit) {
        function(stateStore.value.state)
    }

    public override fun observeIdMap(function: (Map<Int, String>) -> Unit) {
        TaskExecutor9.execute(PayloadCallable(this, function, 7))
    }

    public override fun getStickersByType(type: StickerType4): List<StickerModel> {
        return stickerList.filter { it.stickerType == type }.map { it.getModel() }
    }

    public override fun deleteById(id: Int) {
        stickerController.value.onIndexChanged.invoke(id)
    }

    public override fun selectStickerById(id: Int) {
        val item = stickerList.find { it.stickerId == id } ?: return
        val model = item.getModel()

        if (model is TextStickerModel && (model as TextStickerModel).textTemplateModel?.enableTextTemplate == true) {
            if (RtlUtils6.isRtl()) {
                val builder = ToastBuilder2(context)
                builder.setText(R.string.ttb)
                builder.show()
                return
            }
        }

        val view = editorContext.getTextStickerView()
        val editConfig = view?.getEditConfig()
        val isTemplateEnabled = editConfig?.enableTextTemplate ?: false

        if (model is TextStickerModel && (model as TextStickerModel).textTemplateModel?.enableTextTemplate == true && !isTemplateEnabled) {
            val builder = ToastBuilder2(context)
            builder.setText(R.string.ttf)
            builder.show()
            return
        }

        item.setVisible(true)
        dispatchEvent(model.stickerType, item, null, "", AFwS230S0000000_8.`get$arr$`(693))
    }

    public fun createStickerView(stickerModel: StickerModel): BaseStickerPresenter2<StickerModel> {
        val registry = getStickerFactory()
        // Keep the model's own id unless it is unset or already taken
        val processedModel = if (stickerModel.id > 0 && stickerList.none { it.stickerId == stickerModel.id }) {
            registry.findComponent(stickerModel.stickerType).createModel(stickerModel, stickerModel.id)
        } else {
            val maxId = stickerList.maxOfOrNull { it.stickerId } ?: 0
            registry.findComponent(stickerModel.stickerType).createModel(stickerModel, maxId + 1)
        }

        val base = processedModel.baseModel
        val shouldRefresh = (base.width > 0 && base.height > 0).not()

        val factory = getStickerFactory()
        val component = factory.findComponent(stickerModel.stickerType)
        // Falls back to a default config when none is registered for the type
        val typeConfig = factory.callbacks.items.find { it.stickerType == stickerModel.stickerType }
            ?: StickerTypeConfig()
        val config = component.createPresenter(processedModel, typeConfig, lifecycleOwner)

        if (FlagUtils2.hasMinFontSize() && stickerModel is TextStickerModel) {
            val textModel = stickerModel as TextStickerModel
            val template = textModel.textTemplateModel
            if (!template.enableTextTemplate) {
                val scaledSize = textModel.baseStickerModel.scale * textModel.fontModel.fontSize
                val threshold = FlagUtils2.getMinFontSize(null)
                if (scaledSize < threshold) {
                    textModel.compatModel.minFontSize = scaledSize
                }
            }
        }

        stickerList.add(config)
        val controller = getStickerController()
        controller.gestureController
        if (shouldRefresh) {
            config.onDetached()
            config.runAction(AwS402S0200000_8(config, this, 153))
        } else {
            controller.gestureController.attachStickerView(config)
        }

        UiThreadHelper.post(AwS254S0300000_8(listenerHub, config.getStickerState(), stickerCallbacks, 30))
        config.addListener(StickerGestureCallback(config, this))

        if ((config.getConfigStore().state as StickerTypeConfig).scaleLimit.first.toFloat() != -1.0f
            || (config.getConfigStore().state as StickerTypeConfig).scaleLimit.second.toFloat() != -1.0f) {
            val timeline = getStickerController().timelineLazy.value
            config.addObserver(timeline)
        }

        // Bind observers to config store
        config.getConfigStore().selectLive(SupportBubbleProperty).observeWithState(lifecycleOwner, Lifecycle.State.STARTED, AwS367S0200000_8(config, this, 264))
        config.getConfigStore().selectLive(SupportDeleteProperty).observeWithState(lifecycleOwner, Lifecycle.State.STARTED, AwS367S0200000_8(config, this, 267))
        config.getConfigStore().selectLive(SupportHelpBoxProperty).observeWithState(lifecycleOwner, Lifecycle.State.STARTED, AwS367S0200000_8(config, this, 270))
        config.getConfigStore().selectLive(EnableDurationProperty).observeWithState(lifecycleOwner, Lifecycle.State.STARTED, AwS367S0200000_8(config, this, 272))
        config.getConfigStore().selectLive(SupportBorderLineAndFakeFeedProperty).observeWithState(lifecycleOwner, Lifecycle.State.STARTED, AwS367S0200000_8(config, this, 278))
        config.getConfigStore().selectLive(EnableEngineDefaultClickLogicProperty).observeWithState(lifecycleOwner, Lifecycle.State.STARTED, AwS367S0200000_8(config, this, 281))
        config.getConfigStore().selectLive(SupportDoubleClickProperty).observeWithState(lifecycleOwner, Lifecycle.State.STARTED, AwS367S0200000_8(config, this, 253))
        config.getConfigStore().selectLive(SupportNoticeProperty).observeWithState(lifecycleOwner, Lifecycle.State.STARTED, AwS367S0200000_8(config, this, 255))
        config.getConfigStore().selectLive(SupportOpShortcutsProperty).observeWithState(lifecycleOwner, Lifecycle.State.STARTED, AwS367S0200000_8(config, this, 256))
        config.getConfigStore().selectLive(SupportFollowProperty).observeWithState(lifecycleOwner, Lifecycle.State.STARTED, AwS367S0200000_8(config, this, 261))

        for (interceptor in interceptorList) {
            config.addObserver(interceptor)
        }

        val dispatcher = Dispatchers2.mainDispatcher
        val coroutineDispatcher = IoDispatcher.dispatcher
        val scope = CoroutineScopeFactory2.create(coroutineDispatcher)
        CoroutineLauncher6.launch(scope, null, null, AddStickerInternalCoroutine(config, this, null), 3)

        return config
    }

    public fun setListenersEnabled(enable: Boolean) {
        if (enable) {
            listenerHub.childHandlers.add(getStickerController().getHelpBox())
            listenerHub.childHandlers.add(getStickerController().getTextBubble())
            listenerHub.childHandlers.add(getStickerController().getBubble())
        } else {
            val helpBox = getStickerController().getHelpBox()
            if (listenerHub.childHandlers.contains(helpBox)) {
                listenerHub.childHandlers.remove(helpBox)
            }
            val textBubble = getStickerController().getTextBubble()
            if (listenerHub.childHandlers.contains(textBubble)) {
                listenerHub.childHandlers.remove(textBubble)
            }
            val bubble = getStickerController().getBubble()
            if (listenerHub.childHandlers.contains(bubble)) {
                listenerHub.childHandlers.remove(bubble)
            }
        }
    }

    public override fun addListener(listener: StickerEventListener) {
        stickerEventList.add(listener)
    }

    public override fun removeListener(listener: StickerEventListener) {
        if (stickerEventList.contains(listener)) {
            stickerEventList.remove(listener)
        }
    }

    public override fun getStickerById(id: Int): StickerModel? {
        return stickerList.find { it.stickerId == id }?.getModel()
    }

    public override fun <T : Any> getStickerAs(type: StickerType4): T? {
        return getStickerFactory().findComponent(type).getBackPressListener() as? T
    }

    public override fun getStickerRefs(type: StickerType4): List<StickerItem2<StickerModel>> {
        return stickerList.filter { it.stickerType == type }
    }

    public override fun transformState(function: (BooleanModel) -> BooleanModel) {
        (stateStore.value as ObservableState3).transform(function, true)
    }

    public override fun setPanelCallback(callback: GestureAction) {
        for (config in stickerList) {
            val presenter = config as? BaseStickerPresenter2<StickerModel>
            if (presenter != null) {
                presenter.removeListener(callback)
            }
        }
    }

    public override fun getStickerRef(id: Int): StickerItem2<StickerModel>? {
        return stickerList.firstOrNull { it.stickerId == id }
    }

    public override fun setCallback(callback: GestureHandler) {
        interceptorList.add(callback)
        val presenters = stickerList.filterIsInstance<BaseStickerPresenter2<StickerModel>>()
        for (presenter in presenters) {
            presenter.addObserver(callback)
        }
    }

    public override fun setRequestListener(config: StickerHelpBoxConfig) {
        val helpBox = getStickerController().getHelpBox()
        if (config.isFixedBoxRect) {
            helpBox.highlightRect = RectF(config.boxRect)
        }
        helpBox.showHelpBox(config.boxRect, config.effectShape, config.offsetX, config.offsetY, 0.0f, config.scale)
        helpBox.scheduleHelpBoxHide(config.effectShape, config.duration)
    }

    public override fun setEnabled(enabled: Boolean) {
        for (item in stickerList) {
            item.setVisible(enabled)
        }
    }

    public override fun bindPanel(type: StickerType4, callback: GestureAction) {
        for (item in stickerList) {
            val presenter = item as? BaseStickerPresenter2<StickerModel>
            val itemType = presenter?.stickerType
            if (itemType == type) {
                (item as BaseStickerPresenter2<StickerModel>).addListener(callback)
            }
        }
    }

    public override fun registerCallback(id: Int, handler: GestureHandler) {
        val item = stickerList.find { it.stickerId == id }
        val presenter = item as? BaseStickerPresenter2<StickerModel>
        if (presenter != null) {
            presenter.addObserver(handler)
        }
    }

    public override fun updateStickers(list: List<StickerModel>, strategy: CommitMode): List<StickerModel> {
        val presenters = mutableListOf<BaseStickerPresenter2<StickerModel>>()
        for (model in list) {
            val presenter = createStickerView(model)
            presenter.requireRenderer().beginBatch()
            presenters.add(presenter)
        }

        commitEditor(strategy)

        for (presenter in presenters) {
            val view = presenter.requireRenderer()
            if (view is BaseStickerPresenter) {
                val preview = view as BaseStickerPresenter
                preview.active = true
                preview.endBatch()
            }
        }

        return presenters.map { it.getModel() }
    }

    public override fun attachPanel(id: Int, callback: GestureAction) {
        val item = stickerList.find { it.stickerId == id }
        val presenter = item as? BaseStickerPresenter2<StickerModel>
        if (presenter != null) {
            presenter.addListener(callback)
        }
    }

    public override fun bindPanelAt(id: Int, callback: GestureAction) {
        val item = stickerList.find { it.stickerId == id }
        val presenter = item as? BaseStickerPresenter2<StickerModel>
        if (presenter != null) {
            presenter.addListener(callback)
        }
    }

    public override fun setStickerType(duration: Int, type: StickerType4?) {
        val items = stickerList.filter { type == null || it.stickerType == type }
        for (item in items) {
            val model = item.getModel()
            val base = model.baseModel

            if (base.isManuallyClipped) {
                if (base.startTime >= duration.toFloat()) {
                    addSticker(base.id, "EXCEED_VIDEO_LENGTH", true, CommitMode.COMMIT)
                } else if (base.endTime > duration.toFloat()) {
                    item.setTimeRange(base.startTime, duration.toFloat(), AnimationMode.NORMAL)
                    val matchingListeners = stickerEventList.filter { ArrayUtils.containsType(item.stickerType, it.getStickerTypes()) }
                    for (listener in matchingListeners) {
                        listener.onTypeChanged(base.id)
                    }
                }
            } else {
                item.setTimeRange(0.0f, duration.toFloat(), AnimationMode.NORMAL)
                val matchingListeners = stickerEventList.filter { ArrayUtils.containsType(item.stickerType, it.getStickerTypes()) }
                for (listener in matchingListeners) {
                    listener.onTypeChanged(base.id)
                }
            }
        }
    }

    public override fun updateSticker(model: StickerModel, strategy: CommitMode) {
        val item = getStickerRef(model.id)
        item?.updateStickerModel(model, false)

        val view = item?.getView()
        if (view is BaseStickerPresenter) {
            val preview = view as BaseStickerPresenter
            preview.active = false
            preview.beginBatch()
            commitEditor(strategy)
            preview.active = true
            preview.endBatch()
        }
    }

    public override fun commitStickers(list: List<StickerModel>, strategy: CommitMode) {
        if (list.isEmpty()) return

        val previewViews = mutableListOf<BaseStickerPresenter>()
        for (model in list) {
            val item = getStickerRef(model.id)
            item?.updateStickerModel(model, false)

            val view = item?.getView()
            if (view is BaseStickerPresenter) {
                val preview = view as BaseStickerPresenter
                preview.active = false
                previewViews.add(preview)
            }
        }

        for (preview in previewViews) {
            preview.beginBatch()
        }

        commitEditor(strategy)

        for (preview in previewViews) {
            preview.active = true
            preview.endBatch()
        }
    }

    public override fun replaceSticker(model: StickerModel, strategy: CommitMode): StickerModel {
        val presenter = createStickerView(model)
        val view = presenter.requireRenderer()

        if (view is BaseStickerPresenter) {
            (view as BaseStickerPresenter).beginBatch()
            val preview = view as BaseStickerPresenter
            preview.active = true
            commitEditor(strategy)
            preview.endBatch()
        }
        return presenter.getModel()
    }

    public fun commitEditor(jc: CommitMode) {
        when (jc) {
            CommitMode.COMMIT -> {
                val editorHost = editorContext.getEditorHost()
                editorHost?.getNleEditor()?.LIZJ()
            }
            CommitMode.DONE -> {
                val editorHost = editorContext.getEditorHost()
                val editor = editorHost?.getNleEditor()
                editor?.LIZJ()
                editor?.LJ()
            }
            else -> {}
        }
    }

    public override fun applyStickerIds(ids: List<Int>, value: String?, strategy: CommitMode) {
        val models = mutableListOf<StickerModel>()
        for (id in ids) {
            val item = stickerList.firstOrNull { it.stickerId == id }
            if (item != null) {
                val presenter = item as BaseStickerPresenter2<StickerModel>
                listenerHub.postAttachChild(presenter.getStickerState())
                val view = presenter.requireRenderer()
                if (view is BaseStickerPresenter) {
                    (view as BaseStickerPresenter).active = false
                }
                item.markDeleted(true)
                stickerList.remove(item)
                models.add(presenter.getModel())
            }
        }

        for (model in models) {
            for (listener in stickerEventList) {
                if (ArrayUtils.containsType(model.stickerType, listener.getStickerTypes())) {
                    listener.onTextChanged(model, value ?: "")
                }
            }
        }
        commitEditor(strategy)
    }

    public override fun addSticker(id: Int, text: String?, remove: Boolean, strategy: CommitMode): StickerModel? {
        val item = stickerList.find { it.stickerId == id } ?: return null
        val presenter = item as BaseStickerPresenter2<StickerModel>
        listenerHub.postAttachChild(presenter.getStickerState())
        val view = presenter.requireRenderer()
        if (view is BaseStickerPresenter) {
            (view as BaseStickerPresenter).active = false
        }
        presenter.markDeleted(remove)
        commitEditor(strategy)
        stickerList.remove(item)

        for (listener in stickerEventList) {
            if (ArrayUtils.containsType(presenter.stickerType, listener.getStickerTypes())) {
                listener.onTextChanged(presenter.getModel(), text ?: "")
            }
        }
        return presenter.getModel()
    }

    public override fun dispatchEvent(type: StickerType4, item: StickerItem2<out StickerModel>, style: TextEditViewShowParams?, content: String, callback: (StickerModel) -> Unit) {
        editorContext.prepareStickerEdit()
        editorContext.setEditMode(2)

        val batch = StickerActionHandler(this)
        batch.commitAndFinish()

        val holder = delegate.value
        holder.registry.findComponent(type).onStickerEvent(item, style, holder.callback, content, callback)
    }

    public override fun loadStickers(type: StickerType4, list: List<StickerModel>, key: String, success: () -> Unit, error: () -> Unit) {
        getStickerFactory().findComponent(type).loadStickers(type, list, key, success, error)
    }

    public companion object {
        @JvmStatic
        public fun reportBubbleClick(value: String?) {
            val builder = EventParams7()
            builder.putString("action", value)
            EventLogger13.trackEventAll("click_sticker_bubble", builder.params)
        }
    }

    public override fun refreshAllStickers() {
        for (item in stickerList) {
            val presenter = item as? BaseStickerPresenter2<StickerModel>
            if (presenter != null && presenter.shouldRefresh()) {
                stickerController.value.gestureController.attachStickerView(presenter)
            }
        }
    }

    public override fun getStickers(): List<StickerModel> {
        return stickerList.map { it.getModel() }
    }

    public override fun getStickerItems(): List<BackPressListener3> {
        return stickerCallbacks.items
            .map { it.stickerType }
            .map { getStickerFactory().findComponent(it).getBackPressListener() }
    }

    public override fun clearAll() {
        for (type in StickerType4.values()) {
            val models = getStickerRefs(type).map { it.getModel() }
            commitStickers(models, CommitMode.COMMIT)
        }
    }
}
