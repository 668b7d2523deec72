/*
 * Holds process-wide state for one image-editing session, plus helpers around it. openImageEditor
 * records the mode, a weak host reference, reporting parameters, the image list and the template
 * id on this object, then opens the editor route. findSelectedTemplate, messageAbility,
 * reportDuration and the mode flags read that state back. showStylePanel builds a style-picker
 * bottom sheet, keeps weak references to its view and sheet, and reports show, card click, close
 * and done events. The other helpers load images, choose animation pairs and aspect-ratio buckets,
 * and request album permission.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.view.View
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.SmartRoute
import com.bytedance.router.SmartRouter
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility
import com.ss.android.ugc.aweme.tako.ccl.model.api.BaseImage
import com.ss.android.ugc.aweme.tako.ccl.model.api.ConvertStyleItem
import com.ss.android.ugc.aweme.tako.ccl.model.api.CreativeTemplate
import com.ss.android.ugc.aweme.tako.model.AIBotInfo
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility
import com.ss.android.ugc.tiktok.lite.R
import java.lang.ref.WeakReference

const val TAKO_IMAGE_EDIT_URL = "//tako/image/edit"
const val TAKO_PARAM_IS_BOTTOM_TO_UP_OPEN = "tako_bottom_up"
const val TAKO_PARAM_DEFAULT_IMAGE_EDIT_INPUT = "tako_image_edit_default_input"

object TakoImageEditor {
    /**
     * Shared mutable list, cleared and refilled by each openImageEditor call.
     */
    val images = mutableListOf<BaseImage>()
    var editMode:TakoImageEditMode? = null
    /**
     * Held weakly, so this object does not keep the host alive; once the host is collected,
     * messageAbility yields null.
     */
    var hostRef:WeakReference<AbilityHost>? = null
    var stylePanelRef: WeakReference<TakoImageStyleSelectorView>? = null
    var sheetRef: WeakReference<TuxSheet>? = null
    var commonParams: Map<String, String> = emptyMap()
    /**
     * selectedStyle is the current pick; lastStyle is the convertStyle passed to the previous
     * showStylePanel call.
     */
    var selectedStyle: TakoImageStyleItem? = null
    var lastStyle: TakoImageStyleItem? = null
    var selectedTemplateId: String? = null
    var enterMethod: String? = null
    var sourceInfo: String? = null

    val findSelectedTemplate: CreativeTemplate?
        get() {
            // Copied to a local so the null-or-empty check smart-casts. A null or empty id, or no
            // template with that id, gives null; otherwise the first match is returned.
            val selectedTemplateId = selectedTemplateId
            if (!selectedTemplateId.isNullOrEmpty()) {
                return editMode?.creativeTemplates?.firstOrNull { it.templateId == selectedTemplateId }
            }
            return null
        }

    val messageAbility: IMessageAbility?
        get() = hostRef?.get()?.let { host: AbilityHost ->
            getAbility(host, IMessageAbility::class.java, null)
        }

    /**
     * Both mode flags are false when no mode is set, since a null type matches none of the listed
     * values.
     */
    val isEditMode: Boolean
        get() = editMode?.type == 4 || editMode?.type == 5

    val isCreativeMode: Boolean
        get() = editMode?.type == 6 || editMode?.type == 6001

    fun reportDuration() {
        // Does nothing before a mode is set; the duration is milliseconds since the mode's
        // enterTime.
        val mode = editMode ?: return
        TikbotMobReporter.reportModeStayTime(
            enterFrom = commonParams["enter_from"],
            enterMethod = commonParams["enter_method"],
            processId = commonParams["process_id"],
            modeType = getTypeName(mode.type),
            duration = System.currentTimeMillis() - mode.enterTime,
            modeSource = mode.modeSource,
        )
    }

    fun buildBotInfo(ability: ITakoContextAbility?): AIBotInfo {
        // Each field falls back on its own when the ability or its state is missing: id 1L, source
        // 1 and a blank name.
        val botId = ability?.signalState?.state?.botId ?: 1L
        val botSource = ability?.signalState?.state?.botSource ?: 1
        val botName = ability?.signalState?.state?.botName ?: ""
        return AIBotInfo(botId = botId, botName = botName, botSource = botSource)
    }

    fun getAnimPair(bottomToUp: Boolean, from: Boolean): Pair<Int, Int> {
        // bottomToUp takes priority over from; from only chooses between the other two pairs.
        return if (bottomToUp) {
            R.anim.fs to R.anim.g0
        } else if (from) {
            R.anim.fv to R.anim.g2
        } else {
            R.anim.fx to R.anim.g4
        }
    }

    fun getAspectRatioBucket(width: Float?, height: Float?): Int {
        // Missing sides default to 3 and 4. Ranges are tested in order and share endpoints, so a
        // boundary value goes to the earlier bucket: 3/4 = 0.75 gives 2, and exactly 0.875 also
        // gives 2, not 1. NaN, negative or infinite ratios (for example height 0) fall to else and
        // give 2.
        val ratio = (width ?: 3f) / (height ?: 4f)
        return when (ratio) {
            in 0f..0.65625f -> 4
            in 0.65625f..0.875f -> 2
            in 0.875f..1.1666667f -> 1
            in 1.1666667f..1.5555556f -> 3
            in 1.5555556f..Float.MAX_VALUE -> 5
            else -> 2
        }
    }

    fun loadImage(
        image: SmartImageView,
        imageInfo: BaseImage?,
    ) {
        // A cached local file takes precedence over the uri. Nothing loads when imageInfo is null,
        // or when it has neither an existing cache file nor a uri.
        if (CCLService.getFileExists(imageInfo?.localCachePath)) {
            val imagePath = imageInfo?.localCachePath ?: ""
            fromFile(
                ImagePathModel(imagePath)
            ).apply {
                context = image.context
                target = image
            }.loadSafely()
        } else if (imageInfo != null) {
            val uri = imageInfo.uri ?: return
            // Content uris go through UriProtector.parse before loading; a uri that is neither
            // content nor remote falls back to the image's urlList.
            if (uri.isContentUri()) {
                fromUri(UriProtector.parse(uri)).apply {
                    context = image.context
                    target = image
                }.loadSafely()
            } else if (uri.isRemoteUrl()) {
                fromFile(ImagePathModel(uri)).apply {
                    context = image.context
                    target = image
                }.loadSafely()
            } else {
                fromUrlModel(ImageUrlModel(imageInfo.urlList)).apply {
                    context = image.context
                    target = image
                }.loadSafely()
            }
        }
    }

    fun postToActivity(
        activity: Activity?,
        view: View?,
        onGranted: (View?) -> Unit,
        onDenied: (View?) -> Unit,
    ) {
        // Nothing happens without an activity. Otherwise album permission is requested, and the
        // same view is handed to whichever callback matches the result.
        activity ?: return
        AlbumPermissionHelper.request(1, activity) { granted: Boolean ->
            if (granted) {
                onGranted(view)
            } else {
                onDenied(view)
            }
        }
    }

    fun openImageEditor(
        context: Context?,
        editType: TakoImageEditMode?,
        host: AbilityHost?,
        isBottomToUp: Boolean = true,
        defaultInputMsg: String? = null,
        images: List<BaseImage>? = emptyList(),
        templateId: String? = null,
        enterMethod: String? = null,
        sourceInfo: String? = null,
        requestCode: Int?,
        pushId: String? = null,
    ): Boolean {
        // Returns false and changes no state when context, host or editType is null. Every later
        // step writes to this shared object before the route opens.
        val context = context ?: return false
        host ?: return false
        editType ?: return false
        editMode = editType
        hostRef = WeakReference(host)
        // A fresh map on each call: the context ability's common params, with push_id added or
        // overwritten when pushId is given.
        commonParams = LinkedHashMap<String, String>().apply {
            val ability = hostRef?.get()?.let {
                getAbility(
                    it,
                    ITakoContextAbility::class.java,
                    null
                )
            }
            val param = ability?.commonParams ?: emptyMap()
            putAll(param)
            pushId?.let {
                put("push_id", it)
            }
        }
        TakoImageEditor.images.apply {
            clear()
            // A null images argument leaves the list empty rather than keeping the previous
            // session's images.
            if (images != null) {
                addAll(images.copyList())
            }
        }
        selectedTemplateId = templateId
        TakoImageEditor.enterMethod = enterMethod
        TakoImageEditor.sourceInfo = sourceInfo
        val route: SmartRoute = SmartRouter.buildRoute(context, TAKO_IMAGE_EDIT_URL)
        route.withParam(TAKO_PARAM_IS_BOTTOM_TO_UP_OPEN, isBottomToUp)
        route.withParam(TAKO_PARAM_DEFAULT_IMAGE_EDIT_INPUT, defaultInputMsg)
        // With a request code the route is opened with that code, otherwise without one; true is
        // returned either way.
        if(requestCode != null){
            route.open(requestCode)
        }else{
            route.open()
        }
        return true
    }

    fun showStylePanel(
        context: Context?,
        action: ((TakoImageStyleItem) -> Unit)?,
        textGenerator: () -> Unit,
        textCallback: () -> Unit,
        templates: List<ConvertStyleItem>?,
        convertStyle: TakoImageStyleItem?,
        selectType: String?,
        allParams: Map<String, String>,
        selectId: String?,
        resultId: String?,
        pushId: String?,
    ) {
        // Only a BaseFragmentActivity can host the sheet; any other context, or a missing fragment
        // manager, returns silently.
        if (context !is BaseFragmentActivity) {
            return
        }

        val fragMgr = context.supportFragmentManager
        if (fragMgr != null) {
            // selectedStyle is reset to convertStyle only when convertStyle differs from the
            // previous call's value; with the same value, selectedStyle keeps whatever it
            // currently holds.
            if (convertStyle != lastStyle) {
                lastStyle = convertStyle
                selectedStyle = convertStyle
            }

            // Every event below reports this scene id, which falls back to the current mode's
            // source when selectId is null.
            val sceneId = selectId ?: editMode?.modeSource
            val sheetBuilder = BottomSheetBuilder(false, 0)
            val view = TakoImageStyleSelectorView(context)

            // Each template becomes an item whose id is its index. An item is checked when its
            // imageStyle matches the selected style's. A card click is reported only when
            // isSelected is true, with the index as selectNumber. Null templates give an empty
            // list.
            val styleItems = templates?.mapIndexed { index, convertStyleItem ->
                TakoImageStyleItem(
                    id = index,
                    isChecked = convertStyleItem.imageStyle == selectedStyle?.styleItem?.imageStyle,
                    styleItem = convertStyleItem,
                    onClickStyle = { _, isSelected ->
                        if(isSelected){
                            TikbotMobReporter.reportStyleCardClick(
                                allParams = allParams,
                                selectId = sceneId,
                                selectType = selectType,
                                selectedImageStyle = convertStyleItem.imageStyle,
                                selectNumber = "$index",
                                resultId = resultId,
                                pushId = pushId
                            )
                        }
                    }
                )
            } ?: emptyList()

            view.setStyleData(styleItems)
            // Cancel reports a close and calls textGenerator. Done reports the chosen style, calls
            // textGenerator, then passes the item to action when one was given.
            view.onCancelClick = {
                TikbotMobReporter.reportPanelClose(
                    allParams = allParams,
                    selectId = sceneId,
                    selectType = selectType,
                    resultId = resultId,
                    pushId = pushId
                )
                textGenerator()
            }
            view.onDoneClick = { item ->
                TikbotMobReporter.reportPanelDone(
                    allParams = allParams,
                    selectId = sceneId,
                    selectType = selectType,
                    imageStyle = item.styleItem?.imageStyle,
                    resultId = resultId,
                    pushId = pushId
                )
                textGenerator()
                action?.invoke(item)
            }

            // Weak references keep the latest panel view and sheet reachable from this object
            // without keeping them alive.
            stylePanelRef = WeakReference(view)

            val sheet: TuxSheet = sheetBuilder.sheet
            sheet.LLJILJIL = view
            sheet.LL = {
                TikbotMobReporter.reportPanelClose(
                    allParams = allParams,
                    selectId = sceneId,
                    selectType = selectType,
                    resultId = resultId,
                    pushId = pushId
                )
                textGenerator()
            }
            sheetBuilder.setInitialState(0)
            val sheetFragment = sheetBuilder.sheet
            sheetFragment.LLJILLL = true
            sheetFragment.LLJJJIL = false

            sheetRef = WeakReference(sheetFragment)

            // textCallback runs right after show is requested. The show event is reported last,
            // with selectType defaulting to style_selection and modeType null when no mode is set.
            sheetFragment.show(fragMgr, "TakoImageStylePanelView")
            textCallback()

            TikbotMobReporter.reportPanelShow(
                enterFrom = allParams["enter_from"],
                enterMethod = allParams["enter_method"],
                processId = allParams["process_id"],
                selectType = selectType ?: "style_selection",
                modeType = editMode?.let { getTypeName(it.type) },
                selectId = sceneId,
                resultId = resultId,
                pushId = pushId,
            )
        }
    }

}
