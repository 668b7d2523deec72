package app.ui

import android.animation.ObjectAnimator
import android.content.Context
import android.text.TextPaint
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import callbacks.EditViewAnimatorAdapter
import callbacks.EditViewAnimatorListener
import callbacks.EditViewClickListener
import callbacks.EditViewRunnable
import callbacks.KeyboardHeightRunnable
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.keva.Keva
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.story.shootvideo.textsticker.view.SoftKeyBoardListener
import com.ss.android.ugc.aweme.tools.sticker.common.text.`TextStickerEditView$initObserver$1`
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.EditViewUIState
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TTSAudioBean
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TTSModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextEventTrackingModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextTemplateModel
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.ugc.tools.utils.KeyboardUtils
import java.util.Locale
import kotlin.jvm.internal.AFwS182S0000000_8
import kotlin.jvm.internal.AFwS230S0000000_8
import kotlin.jvm.internal.AwS20S0100001_8
import kotlin.jvm.internal.AwS21S0010000_8
import kotlin.jvm.internal.AwS402S0200000_8
import kotlin.jvm.internal.AwS535S0100000_8
import kotlin.jvm.internal.AwS570S0100000_8
import kotlin.text.a0

class StickerContext(
    private val context: Context,
    private val serviceLocator: ServiceLocator14,
    private val previewContainer: FrameLayout,
    private val overlayContainer: FrameLayout
) : BaseStickerView(context, null, 0) {

    var lastOpenKeyBoardHeight = 0
    var showTime = 0L
        private set
    private var hideClickTime = 0L
    private var keyboardClosedTime = 0L
    private var hasRecommendAYText = false
    private var visibilityChangeListener: VisibilityChangeListener? = null
    private var alsOCContainer: TextInputComponent? = null
    private var isTextInputEnabled2 = false
    private var addYoursStickerView: AddYoursListAbility? = null
    private var editorState: EditStateRecorder? = null
    private var isPendingEdit = false
    private var pendingCallback: (() -> Unit)? = null
    private var isHiding = false
    private var isUpdateModel = false
    private lateinit var stickerModelState: StateHolder9<TextStickerModel>
    private lateinit var animModelState: StateHolder9<TextStickerModel>
    private lateinit var lifecycleOwner: LifecycleOwner
    private lateinit var textStickerContainer: FrameLayout
    private lateinit var textStickerTextView: TuxTextView
    private lateinit var currentStickerModel: TextStickerModel
    private var typefaceProvider: TypefaceProvider2? = null
    private lateinit var alphaView: ViewGroup
    private var textContainer: ViewGroup? = null
    private var translationConfigView: View? = null
    private var editTextContainerView: InputEditText? = null
    private lateinit var topBarView: View
    private lateinit var stickerOverlayLayout: FrameLayout
    private var textStickerViewHeight = 0
    var stickerEditListener: ITextStickerEditViewStickerEditListener? = null
    var centerPoint: Pair<Int, Int>? = null
    private var skipEnterAnimOnce = false
    private var fromPanel = false
    private var skipKeyboardEventOnce = false
    private var skipFadeIn = false

    private val editService: StickerEditService =
        serviceLocator.getService(StickerEditService::class) as StickerEditService
    private val mentionConfig: MentionConfig? =
        (serviceLocator.getService(StickerEditService::class) as StickerEditService).mentionConfig()
    private val tagSuggestApi: TagSuggestApi? =
        (serviceLocator.getService(StickerEditService::class) as StickerEditService).tagSuggestApi()
    private val textInputHandler: TextInputHandler? =
        (serviceLocator.getService(StickerEditService::class) as StickerEditService).textInputHandler()
    private val stickerList: List<StickerItem2<StickerModel>>
            by lazy(AwS535S0100000_8(this, 1215) as () -> List<StickerItem2<StickerModel>>)
    val textStickerService: TextStickerView2?
            by lazy(AwS535S0100000_8(this, 1220) as () -> TextStickerView2?)
    val getVeEditor: VeEditorProvider?
            by lazy(AwS535S0100000_8(this, 1219) as () -> VeEditorProvider?)
    val config: EditTextStickerConfig
            by lazy(AwS535S0100000_8(this, 1221) as () -> EditTextStickerConfig)
    val addYoursStickerService: AbilityState?
            by lazy(AwS535S0100000_8(this, 1210) as () -> AbilityState?)
    private val darkContext: ContextThemeWrapper
            by lazy(AwS535S0100000_8(this, 1227) as () -> ContextThemeWrapper)
    val editViewTextStickerEditState: StateHolder9<TextStickerEditState>
            by lazy(AFwS182S0000000_8.`get$arr$`(471) as () -> StateHolder9<TextStickerEditState>)
    val textStickerEditNotPanelState = StateHolder9(NotPanelEditState(0))
    private val editAnimDuration = 300L
    private val textPaint = TextPaint()
    private val textContainerBottomOffset = DimenUtils3.toPx(DpConverter.dp(130))
    val editTextAction: EditTextAction
            by lazy(AwS535S0100000_8(this, 1211) as () -> EditTextAction)
    private val api = EditViewApi(this)
    val textStickerEditViewTextTemplateApi: TextTemplateApi?
            by lazy(AwS535S0100000_8(this, 1216) as () -> TextTemplateApi?)
    val textStickerView: TextStickerView3
            by lazy(AwS535S0100000_8(this, 1222) as () -> TextStickerView3)
    private val animTextStickerView: TextStickerView3
            by lazy(AwS535S0100000_8(this, 1212) as () -> TextStickerView3)
    private val onEditTextFound = AwS570S0100000_8(this, 971)
    val textStickerPlayer: TextStickerPlayer?
            by lazy(AwS535S0100000_8(this, 1218) as () -> TextStickerPlayer?)
    private val defaultKeyboardHeight: Int
            by lazy(AwS535S0100000_8(this, 1228) as () -> Int)
    val abilityContainer: AbilityContainer
            by lazy(AwS535S0100000_8(this, 1209) as () -> AbilityContainer)

    companion object Defaults {
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun applyEditMode(
            context: StickerContext,
            gone2Visible: Boolean,
            shouldBringToFront: Boolean,
            finished: Function0<Unit>
        ) {
            val ctx = context.abilityContainer
            if (gone2Visible) {
                ctx.editState.setState(AwS570S0100000_8(context, 973), true)
            } else {
                context.alsOCContainer?.hideInput()
                ctx.editState.setState(AFwS230S0000000_8.`get$arr$`(574), true)
            }
            (ctx.getAbility(AbstractEditControls::class) as AbstractEditControls?)?.setVisible(gone2Visible)
            (ctx.getAbility(AbstractPlaybackControls::class) as AbstractPlaybackControls?)?.setVisible(gone2Visible)
            (ctx.getAbility(TextSelectionHandler::class) as TextSelectionHandler?)?.setVisible(gone2Visible)
            ViewUtils2.updateVisibility(if (gone2Visible) View.VISIBLE else View.INVISIBLE, context.topBarView)

            if (shouldBringToFront) {
                ViewUtils2.updateVisibility(
                    if (gone2Visible) View.VISIBLE else View.INVISIBLE,
                    context.findViewById<View>(R.id.bf_)
                )
            } else {
                ViewUtils2.updateVisibility(View.VISIBLE, context.findViewById<View>(R.id.bf_))
            }
            ViewUtils2.updateVisibility(
                if (gone2Visible) View.VISIBLE else View.INVISIBLE,
                context.findViewById<View>(R.id.x13)
            )
            if (!context.enableTextInputParent()) {
                ViewUtils2.setVisibilityOf(context.textStickerView, View.VISIBLE)
                ViewUtils2.setAlphaOf(context.textStickerView, 1.0f)
            }
            finished.invoke()
        }

        @JvmStatic
        fun submitCurrentText(c: StickerContext) {
            val currentStickerModel = c.stickerModelState.value
            c.api.submitText(
                when {
                    currentStickerModel.textTemplateModel.isGroupTextTemplates -> {
                        val subTemplateInfo = ListUtils10.getOrNull(
                            currentStickerModel.compatModel.selectSlotIndex,
                            currentStickerModel.compatModel.subTemplates
                        )
                        subTemplateInfo?.text ?: ""
                    }
                    else -> {
                        currentStickerModel.textStr
                    }
                },
                EditEntrance.TEXT_STICKER
            )
        }
    }

    private val containerOffsetY: Float
        get() {
            val location = IntArray(2)
            val containerLocation = IntArray(2)
            getLocationOnScreen(location)
            overlayContainer.getLocationOnScreen(containerLocation)
            return containerLocation[1].toFloat() - location[1]
        }

    private val editText: StickerEditText?
        get() = editTextContainerView ?: textStickerView

    private val sizeBarAbilityApi: AbstractPlaybackControls?
        get() = abilityContainer.getAbility(AbstractPlaybackControls::class) as AbstractPlaybackControls?

    private val textContainerView: View?
        get() = textContainer

    override fun onConfirm() {
        saveTextSticker()
        enableStickerIfNeeded()
        textStickerPlayer?.pause()
        textStickerPlayer?.hidePreview()
        val onRendered = AwS535S0100000_8(this, 1208)
        val hideEditView = AwS535S0100000_8(this, 1207)
        // Sticker rendered by VE has to wait for the render before the edit view goes away
        if (stickerModelState.value.isVERenderSticker()) {
            ThreadUtils.runAsync(AwS402S0200000_8(hideEditView, onRendered, 136))
        } else {
            hideEditView.invoke()
        }
        abilityContainer.textStickerService?.trackingApi()?.reportEditDone(
            hideClickTime,
            keyboardClosedTime,
            System.currentTimeMillis(),
            TextStickerUtils.supportsFontSwitch(stickerModelState.value)
        )
    }

    override fun onEnterEdit() {
        setAnimStickerViewVisible(false)
        setTextStickerViewVisible(true)
        if (!abilityContainer.isEditorMode) {
            textStickerView.requestFocus()
        }
        isTextInputEnabled2 = true
        ViewUtils2.setVisibilityOf(textStickerView, View.VISIBLE)
        ViewUtils2.setAlphaOf(textStickerView, 1.0f)
        abilityContainer.textStickerService?.trackingApi()?.reportEditStart(System.currentTimeMillis())
    }

    override fun onStickerUiShown() {
        stickerEditListener?.onStickerVisible(true)
        pendingCallback?.invoke()
        pendingCallback = null
    }

    fun enableTextInputParent(): Boolean {
        InspirationLogger.log(
            "inspiration",
            "enableTextInput: ${isEffectStyleText()} ${hasTextTransform()} ${abilityContainer.isEditorMode} " +
                    "${stickerModelState.value.forceEffectRender} ${alsOCContainer != null}"
        )
        if (!isEffectStyleText() && !hasTextTransform() && !abilityContainer.isEditorMode &&
            !stickerModelState.value.forceEffectRender
        ) {
            return false
        }
        return alsOCContainer != null
    }

    fun editTextShow2() {
        softKeyBoardListener.reset()
        hideKeyboard(textStickerView)
        val recorder = editorState
        if (recorder != null) {
            recorder.savedState = recorder.container.editState.value.copy()
            recorder.hasSavedState = true
        }
        val mention = abilityContainer.getAbility(MentionPanelAbility::class) as MentionPanelAbility?
        hasRecommendAYText = mention?.hasRecommendText() ?: false
    }

    fun editTextCLick() {
        setAnimDuration(0L)
        if (config.addYoursConfig.suggestFromText) {
            val recommentAYText = getRecommentAYText()
            val input = editText
            if (input != null) {
                val editable = PrivacyHook.getEditableText(
                    input,
                    PrivacyCert(
                        "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6nbJPdkiEQrAYo38If7d/ZIWQRTRl9aeopi+cKXIZl+XK/2okSrjqQBtENwQ==",
                        null
                    )
                )
                if (editable != null) {
                    val startIndex: Int = a0.LJJJIL(editable, recommentAYText, 0, 6)
                    if (startIndex != -1) {
                        val text = editable.delete(startIndex, recommentAYText.length + startIndex)
                        if (text != null) {
                            StickerDebugLogger.logger.d(
                                "delete the text used to recommend AY first, leaving the text that belongs to textStickerAY text\uff1a$recommentAYText, textSticker text\uff1a$text"
                            )
                            editText?.setText(text)
                        }
                    }
                }
            }
        } else {
            stickerModelState.setState(AFwS230S0000000_8.`get$arr$`(575), true)
        }
        hideKeyboard(textStickerView)
        abilityContainer.textStickerService?.trackingApi()?.reportEditClick(stickerModelState.value)
    }

    fun editTextRemove() {
        abilityContainer.textStickerService?.panelApi()?.onTextRemoved()
    }

    fun isCaptionEdit(): Boolean {
        return currentStickerModel.textStr.length == 0
    }

    fun isEffectStyleText(): Boolean {
        return stickerModelState.value.textStyle?.isEffectStyle == true && config.supportEffectStyle
    }

    fun hasTextTransform(): Boolean {
        return if (stickerModelState.value.compatModel.showPunctuation != false && ListUtils9.listOf(
                arrayOf(CapitalizationState.NONE, CapitalizationState.DEFAULT)
            ).contains(stickerModelState.value.compatModel.capitalizationState)
        ) {
            false
        } else {
            true
        }
    }

    fun isTextTemplate(): Boolean {
        return stickerModelState.value.textTemplateModel.enableTextTemplate
    }

    fun saveTextSticker() {
        // For group templates a change means any slot text differs from its default text
        val modelChanged: Boolean = if (TextStickerUtils.isGroupTemplate(stickerModelState.value)) {
            val subTemplates = stickerModelState.value.compatModel.subTemplates
            val secondInfo = ListUtils10.getOrNull(1, subTemplates)
            if ((secondInfo?.text).isNullOrEmpty() &&
                ListUtils10.getOrNull(0, subTemplates)?.text ==
                (ListUtils10.getOrNull(0, stickerModelState.value.textTemplateModel.defaultTexts) ?: "")
            ) {
                false
            } else {
                ListUtils9.indices(subTemplates).any {
                    ListUtils10.getOrNull(it, subTemplates)?.text !=
                            ListUtils10.getOrNull(it, stickerModelState.value.textTemplateModel.defaultTexts)
                }
            }
        } else {
            stickerModelState.value.textStr != currentStickerModel.textStr
        }
        val textWithLineBreak: String = if (stickerModelState.value.autoAdaptCanvas) {
            stickerModelState.value.textStr
        } else {
            val layoutText = TextLayoutUtils.textWithLineBreaks(textStickerView)
            if (layoutText.length == 0) stickerModelState.value.textStr else layoutText
        }
        val textTemplateModel = stickerModelState.value.textTemplateModel.copy()
        if (currentStickerModel.textTemplateModel.enableTextTemplate) {
            if (StringChecks.isNotEmpty(currentStickerModel.textTemplateModel.templateuuid)) {
                textTemplateModel.templateuuid = currentStickerModel.textTemplateModel.templateuuid
            }
        }
        var input = stickerModelState.value.textStr
        if (textTemplateModel.useDefaultText) {
            textTemplateModel.useDefaultText = false
            input = textTemplateModel.defaultText
        }
        val finalText = if (!textTemplateModel.isHint) input else ""
        val eventTracking = if (textStickerService?.isEditorPro() == true) {
            TextEventTrackingModel(
                stickerModelState.value.color,
                stickerModelState.value.fontModel.fontName,
                stickerModelState.value.fontModel.fontCategoryId,
                stickerModelState.value.textStyle?.styleResId,
                stickerModelState.value.textStyle?.styleCategoryId,
                stickerModelState.value.textMotionModel.motionResId,
                stickerModelState.value.textMotionModel.motionCategoryId,
                stickerModelState.value.align,
                TextFormatUtils.trackingContent(stickerModelState.value)
            )
        } else {
            currentStickerModel.textEventTracking
        }
        val stickerModel = currentStickerModel
        val fontModel = if (AbTestManager.getInstance()
                .getIntValue(31744, 1, "studio_fix_text_size_change", true) == 1
        ) {
            stickerModelState.value.fontModel.copy()
        } else {
            stickerModelState.value.fontModel.copy(fontSize = textStickerView.textSizeSp)
        }
        val textMotionModel = stickerModelState.value.textMotionModel.copy()
        val guideType = GuideType.NONE
        val mode = stickerModelState.value.mode
        val color = stickerModelState.value.color
        val align = stickerModelState.value.align
        val baseStickerModel = currentStickerModel.baseStickerModel
        val translateY = if (textTemplateModel.isNewTextTemplate && textTemplateModel.templateuuid.length == 0) {
            0.0f
        } else {
            currentStickerModel.baseStickerModel.translateY
        }
        val newBaseStickerModel = baseStickerModel.copy(translateY = translateY, visible = true)
        val textStyle = stickerModelState.value.textStyle?.copy()
        val ttsModel = stickerModelState.value.ttsModel ?: TTSModel(
            false, -1, "", null, null, null, 0, null, ArrayList(), null, false, null, null,
            null, null, "", "", false, 0L, 0L, ArrayList(), TTSAudioBean(), false, "",
            LinkedHashMap(), false
        )
        val isManualEdited = currentStickerModel.isManualEdited || modelChanged
        val mentionList = stickerModelState.value.mentionList
        val hashtagList = stickerModelState.value.hashtagList
        val captionTemplateModel = stickerModelState.value.captionTemplateModel.copy()
        val sourceType = if (textStickerService?.isEditorPro() == true) {
            if (!currentStickerModel.isNotEmptyModel()) {
                EditMode.EDITOR_PRO
            } else {
                currentStickerModel.sourceType
            }
        } else {
            currentStickerModel.sourceType
        }
        val canvasWHFixed = stickerModelState.value.canvasWHFixed
        val autoAdaptCanvas = stickerModelState.value.autoAdaptCanvas
        val autoAdaptDpi = stickerModelState.value.autoAdaptDpi
        val fixedFontSize = stickerModelState.value.fixedFontSize
        val compatModel = stickerModelState.value.compatModel
        val newModel = stickerModel.copy(
            newBaseStickerModel, stickerModel.uuid, stickerModel.richContent, finalText, textWithLineBreak,
            mode, color, align, stickerModel.lineSpacingExtra, fontModel, false, false,
            stickerModel.enableGesture, true, stickerModel.enable, ttsModel, stickerModel.textStickerInfo,
            stickerModel.captionModel, guideType, stickerModel.mobModel, stickerModel.hint, stickerModel.words,
            stickerModel.filterTag, stickerModel.filterSelected, stickerModel.cacheWords, stickerModel.clipStart,
            stickerModel.clipEnd, sourceType, textMotionModel, textTemplateModel, isManualEdited, mentionList,
            hashtagList, stickerModel.isDMTextSticker, stickerModel.wasGuide, captionTemplateModel, textStyle,
            eventTracking, stickerModel.editViewUIState, stickerModel.businessSource,
            stickerModel.streakTextStyleModel, stickerModel.autoLineBreak, stickerModel.forceEffectRender,
            canvasWHFixed, autoAdaptCanvas, autoAdaptDpi, fixedFontSize, compatModel
        )
        val nleModel = getVeEditor?.nleEditor()?.LJIIIIZZ()
        if (nleModel != null) {
            val setting = nleModel.setting
            if (setting != null && setting.LIZ()) {
                newModel.baseStickerModel.zIndex = NleEditorUtil.nextZIndex(nleModel, LayerType.TEXT)
                newModel.forceEffectRender = true
            }
        }
        val listener = stickerEditListener
        if (listener != null) {
            val fontSwitchOn = if (TextStickerUtils.supportsFontSwitch(stickerModelState.value)) {
                val fontPanel = if (TextStickerUtils.supportsFontSwitch(currentStickerModel)) {
                    abilityContainer.getAbility(FontPanelViewHolder::class) as FontPanelViewHolder?
                } else {
                    null
                }
                fontPanel != null && fontPanel.isChecked
            } else {
                false
            }
            listener.onStickerEditDone(newModel, fontSwitchOn)
        }
        if (StringChecks.isNotEmpty(textTemplateModel.templatePath) && textTemplateModel.fromInspirationPanel) {
            val handler = abilityContainer.textInputHandler
            if (handler != null) {
                val entrance = abilityContainer.entrance
                val isTextChanged = !(textTemplateModel.templateuuid.length == 0 && !modelChanged)
                val defaultTexts = stickerModelState.value.textTemplateModel.defaultTexts
                val lengths = ArrayList<Int>(CollectionUtils.sizeOrDefault(defaultTexts, 10))
                for (text in defaultTexts) {
                    lengths.add(text.length)
                }
                handler.reportTemplateEdit(entrance, isTextChanged, modelChanged, ListUtils10.toIntArray(lengths))
            }
        }
        abilityContainer.textInputHandler?.onEditFinished()
    }

    fun onDoneClick() {
        abilityContainer.isEditorMode = false
        abilityContainer.isPanelOpen = false
        isPendingEdit = false
        alsOCContainer?.setInputCallback(null)
        // Ignore a done click that comes right after a template was shown
        if (stickerModelState.value.textTemplateModel.enableTextTemplate &&
            System.currentTimeMillis() - showTime < 600L
        ) {
            return
        }
        hideClickTime = System.currentTimeMillis()
        textStickerPlayer?.hidePreview()
        val panelMode = textStickerService?.panelApi()?.panelMode()
        if (panelMode != PanelMode3.ONLY_PANEL && panelMode != PanelMode3.PANEL_EDITOR) {
            val handler = abilityContainer.textInputHandler
            if (handler != null && handler.shouldShowPanel()) {
                abilityContainer.textInputHandler?.showPanel(abilityContainer.entrance)
                hideEditView(lastOpenKeyBoardHeight)
                abilityContainer.isEditorMode = false
                openOrCloseKeyboard2(AFwS182S0000000_8.`get$arr$`(472), true, false)
                abilityContainer.editState.setState(AwS570S0100000_8(this, 979), true)
                (abilityContainer.getAbility(AbstractEditControls::class) as AbstractEditControls?)
                    ?.setEditEnabled(true)
                ViewUtils2.setVisibilityOf(textStickerView, View.VISIBLE)
                textStickerView.isEnabled = true
                abilityContainer.panelFactory.onEditEnd()
                textStickerService?.panelApi()?.onEditClosed()
                return
            }
            if (isHiding) {
                return
            }
            isHiding = true
            softKeyBoardListener.setListener(this)
            hideKeyboard(textStickerView)
            if (textStickerService?.panelApi()?.panelMode() == PanelMode3.ONLY_EDITOR) {
                editTextRemove()
            }
            abilityContainer.panelFactory.onEditEnd()
            if (abilityContainer.editConfig.saveDefaultStyle) {
                val isInspirationTemplate = TextStickerUtils.isTemplateSticker(stickerModelState.value) &&
                        stickerModelState.value.textTemplateModel.fromInspirationPanel
                if (!isInspirationTemplate) {
                    textStickerService?.saveDefaultStyle(
                        abilityContainer.stickerState.value.fontModel,
                        abilityContainer.stickerState.value.color,
                        abilityContainer.stickerState.value.mode
                    )
                }
            }
            textStickerService?.panelApi()?.onEditClosed()
            keyboardClosedTime = System.currentTimeMillis()
            return
        }
        hideEditView(lastOpenKeyBoardHeight)
        if (textStickerService?.panelApi()?.panelMode() == PanelMode3.PANEL_EDITOR) {
            textStickerService?.panelApi()?.closePanel()
        }
        ViewUtils2.setVisibilityOf(textStickerView, View.VISIBLE)
        textStickerView.isEnabled = true
        editTextRemove()
        abilityContainer.panelFactory.onEditEnd()
        textStickerService?.panelApi()?.onEditClosed()
    }

    fun updateStickerCenterY() {
        if (textStickerViewHeight == 0) {
            textStickerViewHeight = textStickerView.height
        }
        var topMargin = 0
        val panelInfo = alsOCContainer?.panelState()?.get()
        val centerY: Float
        if (panelInfo != null) {
            val panelHeight = panelInfo.panelHeight
            val bottom = previewContainer.bottom - (textContainer?.height ?: 0)
            val freeBottom = bottom - (translationConfigView?.height ?: 0) - panelHeight
            centerY = (freeBottom + topBarView.bottom) / 2.0f
            val layoutParams = textStickerView.layoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                topMargin = layoutParams.topMargin
            }
        } else {
            centerY = (textStickerContainer.top + textStickerContainer.bottom) / 2.0f
            val layoutParams = textStickerView.layoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                topMargin = layoutParams.topMargin
            }
        }
        val stickerCenterY = centerY + topMargin
        stickerModelState.setState(AwS20S0100001_8(stickerCenterY, this, 8), true)
    }

    fun applyKeyboardMargin() {
        if (!::alphaView.isInitialized || alphaView.layoutParams == null) {
            return
        }
        val window = SceneUtils.findScene(this)?.mActivity?.window ?: return
        val attributes = window.attributes ?: return
        // Only when the window pans instead of resizing
        if (attributes.softInputMode != 32) {
            return
        }
        var keyboardHeight = lastOpenKeyBoardHeight
        if (keyboardHeight == 0) {
            keyboardHeight = KeyboardHeightStore.getHeight()
            if (keyboardHeight == 0) {
                keyboardHeight = defaultKeyboardHeight
            }
        }
        val layoutParams = alphaView.layoutParams
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            layoutParams.bottomMargin = keyboardHeight
        }
    }

    fun playExitAnimation() {
        setAnimStickerViewVisible(true)
        setTextStickerViewVisible(false)
        val animView = animTextStickerView
        val baseStickerModel = stickerModelState.value.baseStickerModel
        val fromModel = baseStickerModel.copy(scale = 1.0f, rotation = 0.0f)
        val animBaseStickerModel = animModelState.value.baseStickerModel
        val scale = currentStickerModel.baseStickerModel.scale * overlayContainer.scaleY
        val translateX = animModelState.value.baseStickerModel.translateX * overlayContainer.scaleX
        animateToSticker(animView, fromModel, animBaseStickerModel.copy(translateX = translateX, scale = scale))
    }

    fun enableStickerIfNeeded() {
        if (enableTextInputParent()) {
            if (abilityContainer.stickerState.value.enable) {
                return
            }
            abilityContainer.stickerState.setState(AFwS230S0000000_8.`get$arr$`(580), true)
        }
    }

    fun showEditAnimation() {
        if (!isCaptionEdit()) {
            if (fromPanel) {
                fromPanel = false
            } else if (!isTextTemplate() && !enableTextInputParent()) {
                val stickerInitTranslationY = getStickerInitTranslationY()
                val animView: View = animTextStickerView
                AnimUtils.cancelAnimations(animView)
                animView.translationY = stickerInitTranslationY
                val baseStickerModel = animModelState.value.baseStickerModel
                animModelState.setState(AwS20S0100001_8(baseStickerModel, stickerInitTranslationY, 10), true)
                setAnimStickerViewVisible(true)
                setTextStickerViewVisible(false)
                val animView2 = animTextStickerView
                val animBaseStickerModel = animModelState.value.baseStickerModel
                val scale = animModelState.value.baseStickerModel.scale * overlayContainer.scaleY
                val translateX = animModelState.value.baseStickerModel.translateX * overlayContainer.scaleX
                val fromModel = animBaseStickerModel.copy(translateX = translateX, scale = scale)
                val targetBaseStickerModel = stickerModelState.value.baseStickerModel
                animateToEdit(animView2, fromModel, targetBaseStickerModel.copy(rotation = 0.0f))
                if (config.editInPlace) {
                    needTranslationConfigView(false)
                    return
                }
                return
            }
        }
        setTextStickerViewVisible(true)
        setAnimStickerViewVisible(false)
        val stickerInitTranslationY = getStickerInitTranslationY()
        val animView: View = animTextStickerView
        AnimUtils.cancelAnimations(animView)
        animView.translationY = stickerInitTranslationY
        val baseStickerModel = animModelState.value.baseStickerModel
        animModelState.setState(AwS20S0100001_8(baseStickerModel, stickerInitTranslationY, 9), true)
        val startAlpha = FloatRef()
        if (skipFadeIn) {
            startAlpha.element = 1.0f
            skipFadeIn = false
        }
        if (enableTextInputParent()) {
            updateStickerCenterY()
            textStickerPlayer?.play(stickerModelState.value, AwS535S0100000_8(this, 1206))
        }
        pendingCallback?.invoke()
        pendingCallback = null
        val animator = ObjectAnimator.ofFloat(getAlphaView(), "alpha", startAlpha.element, 1.0f)
        animator.duration = editAnimDuration
        animator.addListener(ShowAnimatorListener(this, startAlpha))
        ViewUtils2.startAnimator(animator)
        stickerEditListener?.onStickerVisible(!isCaptionEdit())
        if (isTextTemplate()) {
            needTranslationConfigView(!stickerModelState.value.textTemplateModel.fromInspirationPanel)
            if (lastOpenKeyBoardHeight != 0) {
                textStickerEditViewTextTemplateApi?.showTemplatePanel(
                    false,
                    lastOpenKeyBoardHeight,
                    stickerModelState.value.textTemplateModel,
                    null,
                    AwS570S0100000_8(this, 972)
                )
            }
        } else if (config.editInPlace) {
            needTranslationConfigView(false)
            return
        }
    }

    fun applyDarkTheme() {
        val configView = translationConfigView
        if (configView != null) {
            ViewLayoutUtils.updateMargins(configView, bottom = 0)
        }
        val container = textContainer
        if (container != null && container.childCount > 0) {
            val child = textContainer?.getChildAt(0)
            if (child != null) {
                val builder = ColorDrawableBuilder()
                builder.colorAttr = R.attr.a0l
                child.background = builder.build(darkContext)
            }
        }
        val background = abilityContainer.getAbility(PanelBackgroundAbility::class) as PanelBackgroundAbility?
        if (background != null) {
            val color = ThemeUtils.resolveColor(R.attr.a0l, darkContext)
            background.setBackgroundColor(color ?: -16777216)
        }
        abilityContainer.editState.setState(AFwS230S0000000_8.`get$arr$`(573), true)
    }

    override fun getAlphaView(): View {
        return alphaView
    }

    fun getApi(): TextStickerEditApi {
        return api
    }

    fun getRecommentAYText(): String {
        val mention = abilityContainer.getAbility(MentionPanelAbility::class) as MentionPanelAbility?
        val hasMention = mention != null && mention.hasMentions()
        val hashtag = abilityContainer.getAbility(HashtagPanelAbility::class) as HashtagPanelAbility?
        val hasHashtag = hashtag != null && hashtag.hasHashtags()
        if (config.addYoursConfig.suggestFromText && (hasMention || hasHashtag)) {
            val text = abilityContainer.stickerState.value.textStr.trim()
            // Mentions and hashtags are blanked out before the suggested text is picked
            var replaced: String
            if (hasMention) {
                val spans = MentionSpanUtils.getSpans(
                    PrivacyHook.getText(
                        textStickerView,
                        PrivacyCert(
                            "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6nbJPdkiEQrAYo38If7d/ZIWQRTRl9aeopi+cKXIZl+XK/2okSrjqQBtENwQ==",
                            null
                        )
                    )
                )
                replaced = text
                for (span in spans) {
                    val spanText = span.text
                    if (spanText != null) {
                        replaced = replaced.replace(spanText, " ", false)
                    }
                }
                StickerDebugLogger.logger.i(
                    "Replace the mention in the text with a space, and the text after the replacement is\uff1a$replaced"
                )
            } else {
                replaced = text
            }
            if (hasHashtag) {
                val spans = HashtagSpanUtils.getSpans(
                    PrivacyHook.getText(
                        textStickerView,
                        PrivacyCert(
                            "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6nbJPdkiEQrAYo38If7d/ZIWQRTRl9aeopi+cKXIZl+XK/2okSrjqQBtENwQ==",
                            null
                        )
                    )
                )
                for (span in spans) {
                    val spanText = span.text
                    if (spanText != null) {
                        replaced = replaced.replace(spanText, " ", false)
                    }
                }
                StickerDebugLogger.logger.i(
                    "Replace the hashtag in the text with a space, and the text after the replacement is\uff1a$replaced"
                )
            }
            val word = ListUtils10.lastOrNull(replaced.split(" "))
            if (word != null) {
                return word
            }
            return replaced
        }
        return abilityContainer.stickerState.value.textStr.trim()
    }

    override fun getStickerContainerTranslationX(): Float {
        return (textStickerView.left + textStickerView.right).toFloat() / 2 - (left + right) / 2
    }

    override fun getStickerContainerTranslationY(): Float {
        return ((textStickerContainer.top + textStickerContainer.bottom) / 2 - (top + bottom) / 2).toFloat()
    }

    override fun getStickerInitTranslationY(): Float {
        val halfHeight = (overlayContainer.height / 2).toFloat()
        return (halfHeight + currentStickerModel.baseStickerModel.translateY) * overlayContainer.scaleY -
                height / 2 + containerOffsetY
    }

    override fun hasOverlappingRendering(): Boolean {
        return !config.disableOverlappingRendering
    }

    override fun hideKeyboard(text: EditText) {
        if (enableTextInputParent() && config.useTextInputComponent) {
            alsOCContainer?.closeInput()
            return
        }
        super.hideKeyboard(text)
    }

    override fun updateKeyboardHeight(height: Int) {
        val parentView = parent as? View
        val bottomMargin = if (parentView != null) {
            val params = parentView.layoutParams as? ViewGroup.MarginLayoutParams
            Math.max(0, height - (params?.bottomMargin ?: 0))
        } else {
            height
        }
        val layoutParams = alphaView.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.bottomMargin = bottomMargin
        ViewUtils2.applyLayoutParams(layoutParams, alphaView)
        alphaView.requestLayout()
        if (height > 0) {
            if (lastOpenKeyBoardHeight == 0 && isTextTemplate()) {
                val panelMode = textStickerService?.panelApi()?.panelMode()
                val onlyEditor = PanelMode3.ONLY_EDITOR
                if (panelMode == onlyEditor) {
                    textStickerService?.panelApi()
                        ?.showPanel(PanelShowParams(height, onlyEditor, true, false, false, 116))
                    textStickerEditViewTextTemplateApi?.showTemplatePanel(
                        false,
                        height,
                        stickerModelState.value.textTemplateModel,
                        null,
                        AwS570S0100000_8(this, 978)
                    )
                }
            }
            lastOpenKeyBoardHeight = height
            Keva.getRepo("STUDIO_KEYBOARD_HEIGHT_HELPER").storeInt("HEIGHT", height)
        }
    }

    override fun updateContainerBottom(height: Int) {
        val layoutParams = textStickerContainer.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.bottomMargin = height + textContainerBottomOffset
        ViewUtils2.setLayoutParamsOf(textStickerContainer, layoutParams)
    }

    override fun openKeyboard(text: EditText) {
        if (enableTextInputParent()) {
            InspirationLogger.log("inspiration", "show textInput from openKeyboard")
            ViewUtils2.setAlphaOf(textStickerView, 0.0f)
            alsOCContainer?.showInput()
            val container = textContainerView
            if (container != null) {
                ViewUtils2.applyAlpha(container, 0.0f)
                val animator = ObjectAnimator.ofFloat(textContainerView, "alpha", 0.0f, 1.0f)
                animator.duration = editAnimDuration
                ViewUtils2.startAnimator(animator)
            }
            alsOCContainer?.onInputShown()
            return
        }
        alsOCContainer?.hideInput()
        text.requestFocus()
        KeyboardUtils.showKeyboard(context, text)
    }

    fun showPanelOnly(entrance: EditEntrance) {
        abilityContainer.entrance = entrance
        abilityContainer.isPanelOpen = true
        editTextShow2()
        softKeyBoardListener.reset()
        softKeyBoardListener.lastKeyboardHeight = 0
        abilityContainer.textInputHandler?.openPanel(entrance)
        openOrCloseKeyboard2(AFwS182S0000000_8.`get$arr$`(472), false, false)
    }

    fun switchToEditor(resetTemplate: Boolean) {
        val panelMode = abilityContainer.textStickerService?.panelApi()?.panelMode()
        if (panelMode != PanelMode3.ONLY_PANEL) {
            if (abilityContainer.textStickerService?.panelApi()?.panelMode() != PanelMode3.PANEL_EDITOR) {
                return
            }
        }
        if (resetTemplate) {
            if (stickerModelState.value.textTemplateModel.isHint) {
                stickerModelState.value.textTemplateModel = TextTemplateModel()
            }
            textStickerPlayer?.reset()
            abilityContainer.textStickerService?.panelApi()?.reset()
        }
        abilityContainer.textStickerService?.panelApi()?.onTextRemoved()
        fromPanel = true
        skipFadeIn = true
        ViewUtils2.setVisibilityOf(textStickerView, View.VISIBLE)
        textStickerView.isEnabled = true
        textStickerView.setText(stickerModelState.value.textStr)
        textStickerView.setSelection(stickerModelState.value.textStr.length)
        softKeyBoardListener.lastKeyboardHeight = 0
        openKeyboard(textStickerView)
        (abilityContainer.getAbility(AbstractPlaybackControls::class) as AbstractPlaybackControls?)?.setVisible(true)
        (abilityContainer.getAbility(AbstractPlaybackControls::class) as AbstractPlaybackControls?)?.refresh()
        abilityContainer.editState.setState(AwS570S0100000_8(this, 976), true)
        softKeyBoardListener.setListener(this)
    }

    fun formatText(text: String): String {
        if (a0.LJJJ(text)) {
            return text
        }
        val model = stickerModelState.value
        var result = text
        if (model.compatModel.showPunctuation == false) {
            result = TextFormatUtils.punctuationFilter().filter(result)
        }
        when (model.compatModel.capitalizationState) {
            CapitalizationState.ALL_UPPER -> return result.toUpperCase(Locale.ROOT)
            CapitalizationState.ALL_LOWER -> return result.toLowerCase(Locale.ROOT)
            CapitalizationState.CAPITALIZE -> result = TextFormatUtils.capitalize(result)
            else -> {
            }
        }
        return result
    }

    fun onPanelTextSelected(text: String) {
        if (abilityContainer.textStickerService?.panelApi()?.panelMode() == PanelMode3.ONLY_EDITOR) {
            return
        }
        textStickerService?.panelApi()
            ?.onTextSelected(text, TextStickerUtils.isTemplateSticker(stickerModelState.value))
        if (stickerModelState.value.textTemplateModel.enableTextTemplate) {
            abilityContainer.textStickerService?.panelApi()?.showPanel(
                PanelShowParams(lastOpenKeyBoardHeight, PanelMode3.PANEL_EDITOR, false, false, false, 124)
            )
            return
        }
        abilityContainer.editState.setState(AFwS230S0000000_8.`get$arr$`(576), true)
        needTranslationConfigView(false)
        switchToEditor(false)
    }

    fun needTranslationConfigView(need: Boolean) {
        InspirationLogger.log("inspiration", "needTranslationConfigView $need")
        if (need) {
            val view = translationConfigView
            if (view != null) {
                ViewUtils2.setTranslationYOf(view, -DimenUtils3.toPx(DpConverter.dp(60)).toFloat())
            }
        } else {
            val view = translationConfigView
            if (view != null) {
                ViewUtils2.setTranslationYOf(view, 0.0f)
                return
            }
        }
    }

    override fun onKeyboardOpened(height: Int) {
        if (skipKeyboardEventOnce) {
            skipKeyboardEventOnce = false
            return
        }
        isHiding = false
        updateKeyboardHeight(height)
        if (skipEnterAnimOnce) {
            skipEnterAnimOnce = false
            return
        }
        showEditAnimation()
    }

    fun updateModel(model: TextStickerModel) {
        currentStickerModel = model.deepCopy()
        abilityContainer.initialScale = model.baseStickerModel.scale
        isUpdateModel = true
        stickerModelState.setState(AwS570S0100000_8(model, 974), true)
        isUpdateModel = false
        setTextStickerViewVisible(false)
        animModelState.setState(AwS570S0100000_8(model, 975), true)
    }

    override fun hideEditView(height: Int) {
        isHiding = true
        super.hideEditView(height)
        showTime = 0L
        if (centerPoint == null) {
            val location = IntArray(2)
            alphaView.getLocationOnScreen(location)
            val halfSize = Pair(alphaView.width / 2, alphaView.height / 2)
            centerPoint = Pair(location[0] + halfSize.first, location[1] + halfSize.second)
        }
        stickerModelState.setState(AFwS230S0000000_8.`get$arr$`(586), true)
        alsOCContainer?.hideInput()
        isTextInputEnabled2 = false
        if (config.editInPlace) {
            softKeyBoardListener.lastKeyboardHeight = 0
        }
        textStickerPlayer?.hidePreview()
        abilityContainer.visibleState.setState(AFwS230S0000000_8.`get$arr$`(577), true)
        stickerEditListener?.onEditHidden()
        if (!fromPanel && !isTextTemplate() && !enableTextInputParent()) {
            textStickerPlayer?.pause()
            animModelState.setState(AwS570S0100000_8(this, 977), true)
            textStickerContainer.layoutParams
            HandlerHook.viewPost(this, EditViewRunnable(this, 127))
            abilityContainer.onHide()
        } else {
            if (fromPanel) {
                fromPanel = false
            }
            abilityContainer.onHide()
            textStickerPlayer?.pause()
            setTextStickerViewVisible(false)
            saveTextSticker()
            enableStickerIfNeeded()
            textStickerPlayer?.hidePreview()
            val animator = ObjectAnimator.ofFloat(getAlphaView(), "alpha", 1.0f, 0.0f)
            animator.duration = 150L
            animator.addListener(EditViewAnimatorListener(this, 21))
            ViewUtils2.startAnimator(animator)
            if (textStickerService?.panelApi()?.panelMode() == PanelMode3.ONLY_EDITOR) {
                editTextRemove()
            }
        }
        if (config.restoreEditViewUIState) {
            val recorder = requireNotNull(editorState)
            if (!recorder.hasSavedState) {
                currentStickerModel.editViewUIState = EditViewUIState(
                    editViewTextStickerEditState.value.topPanelState,
                    editViewTextStickerEditState.value.bottomPanelState
                )
                return
            }
            val savedState = recorder.savedState
            currentStickerModel.editViewUIState =
                EditViewUIState(savedState.topPanelState, savedState.bottomPanelState)
        }
    }

    fun setAlsOCContainer(container: AlsContainer?) {
        if (container != null) {
            alsOCContainer = container.get(null, TextInputComponent::class.java) as TextInputComponent?
        }
    }

    fun setAnimStickerViewVisible(visible: Boolean) {
        animModelState.setState(AwS21S0010000_8(visible, 79), true)
    }

    fun setTextStickerViewVisible(visible: Boolean) {
        ViewUtils2.setVisibilityValue(if (visible) View.VISIBLE else View.INVISIBLE, textStickerContainer)
    }

    fun setUpdateModel(updateModel: Boolean) {
        isUpdateModel = updateModel
    }

    override fun setVisibility(visibility: Int) {
        val oldVisibility = getVisibility()
        super.setVisibility(visibility)
        visibilityChangeListener?.onVisibilityChanged(oldVisibility, visibility)
    }

    fun setVisibilityChangeListener(listener: VisibilityChangeListener?) {
        visibilityChangeListener = listener
    }

    fun ViewRenderManager(left: Int, right: Int) {
        textStickerContainer.setPadding(
            left,
            textStickerContainer.paddingTop,
            right,
            textStickerContainer.paddingBottom
        )
        stickerOverlayLayout.setPadding(
            left,
            stickerOverlayLayout.paddingTop,
            right,
            stickerOverlayLayout.paddingBottom
        )
        sizeBarAbilityApi?.updatePadding(left, right)
    }

    fun show(enterTime: Long, showParams: ShowParams?) {
        tagSuggestApi?.reset()
        showTime = System.currentTimeMillis()
        skipEnterAnimOnce = false
        fromPanel = false
        skipFadeIn = false
        skipKeyboardEventOnce = false
        pendingCallback = null
        alsOCContainer?.setInputCallback(null)
        if (isTextTemplate()) {
            val fromInspirationPanel = stickerModelState.value.textTemplateModel.fromInspirationPanel
            val showTranslationConfig = !fromInspirationPanel
            val keyboardHeight = IntRef()
            keyboardHeight.element = lastOpenKeyBoardHeight
            if (keyboardHeight.element == 0) {
                keyboardHeight.element = KeyboardHeightStore.getHeight()
            }
            (abilityContainer.getAbility(MentionPanelAbility::class) as MentionPanelAbility?)?.onShow()
            textStickerView.setText(stickerModelState.value.textStr)
            textStickerView.setSelection(stickerModelState.value.textStr.length)
            ViewUtils2.applyVisibility(this, View.VISIBLE)
            setTextStickerViewVisible(true)
            abilityContainer.onShow()
            softKeyBoardListener.setListener(this)
            ViewUtils2.setVisibilityOf(textStickerView, View.INVISIBLE)
            if (keyboardHeight.element > 0) {
                softKeyBoardListener.reset()
                softKeyBoardListener.lastKeyboardHeight = 0
                needTranslationConfigView(showTranslationConfig)
                val editState = abilityContainer.editState
                addYoursStickerView?.showWithKeyboard = true
                editState.setState(AFwS230S0000000_8.`get$arr$`(581), true)
                (abilityContainer.getAbility(AbstractPlaybackControls::class) as AbstractPlaybackControls?)
                    ?.setVisible(false)
                stickerEditListener?.onEditStart(stickerModelState.value)
                if (fromInspirationPanel) {
                    submitCurrentText(this)
                } else {
                    textStickerService?.panelApi()?.showPanel(
                        PanelShowParams(keyboardHeight.element, PanelMode3.ONLY_PANEL, false, false, false, 120)
                    )
                }
                HandlerHook.viewPost(this, KeyboardHeightRunnable(this, keyboardHeight, 55))
            } else {
                abilityContainer.editState.setState(AwS570S0100000_8(this, 981), true)
                (abilityContainer.getAbility(AbstractPlaybackControls::class) as AbstractPlaybackControls?)
                    ?.setVisible(false)
                stickerEditListener?.onEditStart(stickerModelState.value)
                if (fromInspirationPanel) {
                    submitCurrentText(this)
                    return
                }
                textStickerService?.panelApi()?.showPanel(
                    PanelShowParams(lastOpenKeyBoardHeight, PanelMode3.ONLY_EDITOR, false, false, false, 120)
                )
            }
            return
        }
        if (showParams != null) {
            val openConfig = showParams.openConfig
            if (openConfig != null && openConfig.enabled) {
                val panelConfig = showParams.openConfig
                if (panelConfig?.mode == OpenMode.ONLY_PANEL) {
                    val entrance = panelConfig?.entrance ?: EditEntrance.EDIT_BOTTOM
                    applyKeyboardMargin()
                    alsOCContainer?.hideInput()
                    alsOCContainer?.setInputCallback(null)
                    abilityContainer.editState.setState(AFwS230S0000000_8.`get$arr$`(571), true)
                    showPanelOnly(entrance)
                    ViewUtils2.applyVisibility(this, View.VISIBLE)
                    setTextStickerViewVisible(true)
                    ViewUtils2.setVisibilityOf(textStickerView, View.INVISIBLE)
                    (abilityContainer.getAbility(AbstractPlaybackControls::class) as AbstractPlaybackControls?)
                        ?.setVisible(false)
                    abilityContainer.onShow()
                    fromPanel = true
                    HandlerHook.viewPost(this, EditViewRunnable(this, 128))
                    return
                }
            }
            val editorConfig = showParams.openConfig
            if (editorConfig != null && editorConfig.enabled) {
                if (showParams.openConfig?.mode == OpenMode.EDITOR) {
                    val container = abilityContainer
                    container.entrance = showParams.openConfig?.entrance ?: EditEntrance.TEXT_STICKER
                    abilityContainer.isEditorMode = true
                    pendingCallback = showParams.callback
                    abilityContainer.editState.setState(AFwS230S0000000_8.`get$arr$`(578), true)
                }
            }
        }
        if (enableTextInputParent()) {
            if (isEffectStyleText() || stickerModelState.value.forceEffectRender) {
                if (alsOCContainer != null) {
                    textStickerPlayer?.attach(previewContainer)
                    textStickerPlayer?.resume()
                }
            }
            applyKeyboardMargin()
            InspirationLogger.log("inspiration", "show textInput from show")
            alsOCContainer?.showInput()
            alsOCContainer?.updateInputContent(TextStickerUtils.toInputContent(stickerModelState.value))
            val inputEditText: InputEditText? = findViewById(R.id.gdk)
            editTextContainerView = inputEditText
            if (inputEditText != null) {
                onEditTextFound.invoke(inputEditText)
            }
            (findViewById<View>(R.id.kck).layoutParams as ViewGroup.MarginLayoutParams).bottomMargin =
                DimensionConstants.bottomOffset()
        } else {
            alsOCContainer?.hideInput()
        }
        ViewUtils2.updateVisibility(View.VISIBLE, findViewById<View>(R.id.bf_))
        if (config.editInPlace) {
            ViewUtils2.setVisibilityOf(textStickerView, View.VISIBLE)
            textStickerView.isEnabled = true
            abilityContainer.editState.setState(AFwS230S0000000_8.`get$arr$`(579), true)
            (abilityContainer.getAbility(AbstractPlaybackControls::class) as AbstractPlaybackControls?)
                ?.setVisible(true)
        }
        val text = formatText(stickerModelState.value.textStr)
        textStickerView.setText(text)
        textStickerView.setSelection(text.length)
        ViewUtils2.applyVisibility(this, View.VISIBLE)
        if (config.restoreEditViewUIState) {
            abilityContainer.editState.setState(AwS570S0100000_8(this, 980), true)
        }
        if (isCaptionEdit()) {
            setTextStickerViewVisible(true)
            setAnimStickerViewVisible(false)
            (abilityContainer.getAbility(TextSelectionHandler::class) as TextSelectionHandler?)?.refresh()
        }
        setTextStickerViewVisible(true)
        setAnimDuration(editAnimDuration)
        abilityContainer.onShow()
        editService.onEditViewShow()
        softKeyBoardListener.setListener(this)
        val showSmallIcon = config.enableSmallIcon && (config.smallIconForText || config.smallIconForTemplate)
        val showTextEditPanel = config.enableTextEditPanel
        if (showSmallIcon) {
            abilityContainer.textStickerService?.reportEnterMethod("small_icon")
        } else if (showTextEditPanel) {
            abilityContainer.textStickerService?.reportEnterMethod("text_edit_panel")
        }
        stickerEditListener?.onEditStart(stickerModelState.value)
        ViewTreeUtils.doOnPreDraw(this, ShowPreDrawListener(this, this, enterTime))
        isHiding = false
        if (TextStickerUtils.supportsFontSwitch(stickerModelState.value)) {
            val fontPanel = abilityContainer.getAbility(FontPanelViewHolder::class) as FontPanelViewHolder?
            if (fontPanel != null) {
                val checked = FontSwitchStore().get()
                fontPanel.isChecked = checked
                fontPanel.checkBox?.setChecked(checked)
            }
        }
        openKeyboard(textStickerView)
    }

    fun openOrCloseKeyboard2(finish: Function0<*>, showKeyboard: Boolean, syncAnim: Boolean) {
        textStickerView.isEnabled = showKeyboard
        if (showKeyboard) {
            textStickerView.animate().scaleX(1.0f).scaleY(1.0f)
                .rotationBy(-stickerModelState.value.baseStickerModel.rotation)
                .setDuration(100L)
                .setListener(EditViewAnimatorAdapter(this, showKeyboard, syncAnim, finish, 0))
                .start()
            return
        }
        textStickerView.animate()
            .scaleX(stickerModelState.value.baseStickerModel.scale)
            .scaleY(stickerModelState.value.baseStickerModel.scale)
            .rotationBy(stickerModelState.value.baseStickerModel.rotation)
            .setDuration(100L)
            .setListener(EditViewAnimatorAdapter(this, showKeyboard, syncAnim, finish, 1))
            .start()
    }

    fun onCreate(
        currentStickerModel: TextStickerModel,
        typefaceProvider: TypefaceProvider2,
        lifecycleOwner2: LifecycleOwner
    ) {
        this.currentStickerModel = currentStickerModel.deepCopy()
        val model = currentStickerModel
        val copy22 = model.baseStickerModel
        val editBaseStickerModel = copy22.copy(scale = 1.0f, rotation = 0.0f, alpha = 1.0f)
        val compatModel = model.compatModel
        val subTemplates = ArrayList(model.compatModel.subTemplates)
        val compatModelCopy = compatModel.copy(subTemplates = subTemplates)
        val editModel = model.copy(
            editBaseStickerModel, model.uuid, model.richContent, model.textStr, model.textStrWithLineBreak,
            model.mode, model.color, model.align, model.lineSpacingExtra, model.fontModel, true, true,
            model.enableGesture, true, model.enable, model.ttsModel, model.textStickerInfo, model.captionModel,
            model.guideType, model.mobModel, model.hint, model.words, model.filterTag, model.filterSelected,
            model.cacheWords, model.clipStart, model.clipEnd, model.sourceType, model.textMotionModel,
            model.textTemplateModel, model.isManualEdited, model.mentionList, model.hashtagList,
            model.isDMTextSticker, model.wasGuide, model.captionTemplateModel, model.textStyle,
            model.textEventTracking, model.editViewUIState, model.businessSource, model.streakTextStyleModel,
            model.autoLineBreak, model.forceEffectRender, model.canvasWHFixed, model.autoAdaptCanvas,
            model.autoAdaptDpi, model.fixedFontSize, compatModelCopy
        )
        stickerModelState = StateHolder9(editModel)
        val animBaseStickerModel = model.baseStickerModel.copy(scale = 1.0f, rotation = 0.0f, alpha = 1.0f)
        val animModel = model.copy(
            animBaseStickerModel, model.uuid, model.richContent, model.textStr, model.textStrWithLineBreak,
            model.mode, model.color, model.align, model.lineSpacingExtra, model.fontModel, false, false,
            model.enableGesture, false, model.enable, model.ttsModel, model.textStickerInfo, model.captionModel,
            model.guideType, model.mobModel, model.hint, model.words, model.filterTag, model.filterSelected,
            model.cacheWords, model.clipStart, model.clipEnd, model.sourceType, model.textMotionModel,
            model.textTemplateModel, model.isManualEdited, model.mentionList, model.hashtagList,
            model.isDMTextSticker, model.wasGuide, model.captionTemplateModel, model.textStyle,
            model.textEventTracking, model.editViewUIState, model.businessSource, model.streakTextStyleModel,
            model.autoLineBreak, model.forceEffectRender, model.canvasWHFixed, model.autoAdaptCanvas,
            model.autoAdaptDpi, model.fixedFontSize, model.compatModel
        )
        animModelState = StateHolder9(animModel)

        lifecycleOwner = lifecycleOwner2
        this.typefaceProvider = typefaceProvider
        ViewUtils2.inflate(R.layout.fsh, ViewUtils2.layoutInflaterOf(context), this)

        translationConfigView = findViewById(R.id.vh0)
        alphaView = findViewById(R.id.wxd)
        val service = textStickerService
        if (service == null || !service.isEditorPro()) {
            textContainer = findViewById(R.id.wz_)
        }
        topBarView = findViewById(R.id.xbt)
        textStickerContainer = findViewById(R.id.vh2)

        val topMargin = StatusBarUtils.getStatusBarHeight(context) + DimensionConstants.topOffset()
        (topBarView.layoutParams as ViewGroup.MarginLayoutParams).topMargin = topMargin
        ViewLayoutUtils.updatePadding(textStickerContainer, top = topMargin + DimenUtils3.toPx(DpConverter.dp(44)))
        setTextStickerViewVisible(false)

        stickerOverlayLayout = FrameLayout(context)
        addView(stickerOverlayLayout, FrameLayout.LayoutParams(-1, -1))

        textStickerTextView = findViewById(R.id.zky)
        ViewUtils2.applyAlpha(getAlphaView(), 0.0f)
        if (abilityContainer.editConfig.softKeyboardConfig.enabled) {
            softKeyBoardListener.enableAdjustResize()
        }
        if (abilityContainer.editConfig.layoutConfig.compactBottom) {
            val configView = translationConfigView
            if (configView != null) {
                ViewLayoutUtils.updateMargins(configView, bottom = DimenUtils3.toPx(DpConverter.dp(4)))
            }
        }

        if (abilityContainer.editConfig.softKeyboardConfig.enabled && ScreenWidthHelper.isWideScreen(context)) {
            ViewLayoutUtils.updatePadding(
                textStickerTextView,
                top = DimenUtils3.toPx(DpConverter.dp(8)),
                bottom = 0
            )
            ViewLayoutUtils.updateMargins(textStickerTextView, top = 0)
        }
        if (abilityContainer.editConfig.layoutConfig.compactPanel) {
            ViewLayoutUtils.updateMargins(findViewById<View>(R.id.vh0), bottom = 0)
            findViewById<View>(R.id.i2w).layoutParams.height = DimenUtils3.toPx(DpConverter.dp(56))
            findViewById<View>(R.id.dwg).layoutParams.height = DimenUtils3.toPx(DpConverter.dp(56))
        }

        if (abilityContainer.editConfig.adjustForProgressBar) {
            val realProgressHeight =
                (textStickerService?.progressBarHeight() ?: 0) - DimenUtils3.toPx(DpConverter.dp(2))
            if (realProgressHeight > 0) {
                ViewLayoutUtils.updatePadding(
                    textStickerContainer,
                    top = DimenUtils3.toPx(DpConverter.dp(44)) + realProgressHeight
                )
                ViewLayoutUtils.updatePadding(topBarView, top = realProgressHeight)
            }
            ViewLayoutUtils.updatePadding(findViewById<View>(R.id.ia2), top = 0)
        }

        val container = abilityContainer
        val recorder = EditStateRecorder(abilityContainer)
        editorState = recorder
        container.register(recorder)
        container.register(
            TextStickerEditPresenter3(
                textStickerContainer,
                abilityContainer,
                container.serviceLocator,
                animModelState,
                stickerOverlayLayout
            )
        )
        container.register(
            StyleListAbility(
                findViewById<ViewGroup>(R.id.xl3),
                abilityContainer,
                findViewById<RecyclerView>(R.id.ia2)
            )
        )
        val fontPanelViewHolder = container.panelFactory.createTextPanel(
            findViewById<ViewGroup>(R.id.i2w),
            abilityContainer,
            container.editConfig
        )
        if (fontPanelViewHolder != null) {
            container.register(fontPanelViewHolder)
        }
        container.register(
            StickerEditPresenter5(
                findViewById<ViewGroup>(R.id.vh0),
                abilityContainer
            )
        )

        if (container.editConfig.enableSizeBar && !container.stickerState.value.autoAdaptCanvas) {
            container.register(
                TextStickerPresenter3(
                    findViewById<ViewGroup>(R.id.x14),
                    abilityContainer,
                    container.textStickerService?.isEditorPro() ?: false,
                    editService.isCanvasFixed(),
                    textStickerContainer
                )
            )
        }
        container.register(
            FontPanelViewHolder(
                findViewById<ViewGroup>(R.id.mr1),
                abilityContainer
            )
        )
        if (container.editConfig.enableTemplate) {
            container.register(
                StickerPanelAbility(
                    this,
                    textStickerView,
                    abilityContainer,
                    softKeyBoardListener,
                    container.stickerState
                )
            )
            val borderAbility = TextTemplateBorderAbility(
                textStickerContainer,
                previewContainer,
                textStickerPlayer,
                abilityContainer
            )
            container.register(borderAbility)
            InspirationLogger.log(
                "inspiration",
                "register TextTemplateBorderAbility,borderAbility : $borderAbility stickerPlayer: $textStickerPlayer"
            )
        }

        if (!stickerList.any { it.getStickerType() == StickerType4.ADD_YOURS }) {
            if ((Keva.getRepo("text_suggest_ay").getInt("count", 0) < 10 || config.addYoursConfig.suggestFromText) &&
                !config.isAddYoursDisabled.invoke()
            ) {
                val addYoursService = addYoursStickerService
                if (addYoursService != null && addYoursService.isEnabled()) {
                    val ability = AddYoursListAbility(findViewById<ViewGroup>(R.id.wx8), abilityContainer)
                    addYoursStickerView = ability
                    container.register(ability)
                }
            }
        }

        val panelMentionConfig = abilityContainer.mentionConfig
        if (panelMentionConfig != null && panelMentionConfig.isEnabled()) {
            container.register(
                MentionPanelController(
                    findViewById<ViewGroup>(R.id.nmw),
                    findViewById<ViewGroup>(R.id.vh0),
                    abilityContainer
                )
            )
        }

        if (config.addYoursConfig.enabled) {
            val addYoursService = addYoursStickerService
            val tagSuggest = abilityContainer.tagSuggestApi
            val handler = abilityContainer.textInputHandler
            val suggestAvailable = (addYoursService != null && addYoursService.isEnabled()) ||
                    (tagSuggest != null && tagSuggest.isAvailable()) ||
                    (handler != null && handler.isSuggestEnabled()) ||
                    config.addYoursConfig.forceShow
            if (suggestAvailable) {
                val enabledMention = abilityContainer.mentionConfig
                if (enabledMention != null && enabledMention.isEnabled()) {
                    val suggestMention = abilityContainer.mentionConfig
                    if (suggestMention != null && suggestMention.isSuggestEnabled()) {
                        container.register(
                            AddYoursSuggestAbility(findViewById<ViewGroup>(R.id.c31), abilityContainer)
                        )
                    }
                }
            }
        }

        if (container.editConfig.layoutConfig.enableHashtag) {
            container.register(
                HashtagStickerController(
                    findViewById<ViewGroup>(R.id.j2c),
                    abilityContainer
                )
            )
        }

        if (config.editInPlace) {
            val stickerState = stickerModelState
            val touchView: View = alphaView
            val player = textStickerPlayer
            val openEditText = AwS535S0100000_8(this, 1226)
            val onSingleTap = AwS570S0100000_8(this, 989)
            val touchStart = TouchDownRef()
            val startX = FloatRef()
            val startY = FloatRef()
            val touchMoved = TouchMoveRef()
            touchView.setOnTouchListener(
                StickerEditTouchListener(
                    startX,
                    startY,
                    touchStart,
                    touchMoved,
                    stickerState,
                    player,
                    onSingleTap,
                    openEditText
                )
            )
            val borderAbility =
                abilityContainer.getAbility(TextTemplateBorderAbility::class) as TextTemplateBorderAbility?
            if (borderAbility != null) {
                borderAbility.confirmFunctionList.add(AwS570S0100000_8(this, 990))
            }
        } else {
            ViewUtils2.setClickListener(alphaView, EditViewClickListener(this, 156))
        }
        ViewUtils2.setOnClick(textStickerTextView, EditViewClickListener(this, 157))
        if (config.useTextInputComponent) {
            val insetsCallback = EditViewInsetsCallback(this)
            InsetsUtils.setOnApplyInsetsListener(this, InsetsListenerAdapter(insetsCallback))
        }
        lifecycleOwner.lifecycle.addObserver(`TextStickerEditView$initObserver$1`(this))

        val modelLiveState = stickerModelState.liveState
        modelLiveState.LJIIIZ(lifecycleOwner, Lifecycle.State.STARTED, AwS570S0100000_8(this, 991))
        textStickerEditViewTextTemplateApi?.setTemplateListener(TemplatePanelListener(this))
        textStickerView.addOnLayoutChangeListener(EditViewLayoutListener(this, 21))
        val propertyState = stickerModelState.select(StickerStateProperties.TEXT_PROPERTY)
        propertyState.LJIIIZ(lifecycleOwner, Lifecycle.State.STARTED, AwS570S0100000_8(this, 992))
    }
}
