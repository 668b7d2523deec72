package app.ui

import android.view.View
import androidx.fragment.app.Fragment
import com.bytedance.assem.arch.core.UIAssem
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.im.assem.BasePanelContainerAssem
import com.ss.android.ugc.aweme.im.common.model.SetSticker
import com.ss.android.ugc.aweme.im.common.model.StickerItem
import com.ss.android.ugc.aweme.im.common.perfmonitor.api.DurationPerfMon
import com.ss.android.ugc.aweme.im.message.template.card.StickerTemplate
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi
import com.ss.android.ugc.aweme.im.sticker.impl.panel.assem.StickerPanelAssemPanelAssem
import com.ss.android.ugc.aweme.im.sticker.impl.stickerstore.panel.content.StickerStoreHelper
import com.ss.android.ugc.tiktok.lite.R
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.AFwS184S0000000_10
import kotlin.jvm.internal.AwS33S0301000_2
import kotlin.jvm.internal.AwS369S0200000_10
import kotlin.jvm.internal.AwS404S0200000_10
import kotlin.jvm.internal.AwS537S0100000_10
import kotlin.jvm.internal.AwS7S2400000_10

class StickerPanelDelegate2 : StickerPanelDelegate {

    private val kevaHolder: DeferredValue2 = LazyFactory2.deferred(AFwS184S0000000_10.`get$arr$`(19))
    @Volatile private var stickerSetDataSource: StickerSetDataSource? = null

    override val defaultPanelId: Int
        get() = R.id.lxn

    override val stickerTabs: List<EmojiSource>
        get() = StickerTabProvider.defaultTabs()

    override fun shouldShowRecoPopup(): Boolean {
        val remoteConfig = StickerRecoConfig.getHolder().`getValue`() as String
        if (remoteConfig.length > 0 && DmPersonalizedTypingRecoFlag.isDmPersonalizedTypingRecoEnabled()) {
            val keva = kevaHolder.`getValue`() as Keva
            return !keva.getBoolean("personalized_sticker_recommend_popup_showed", false)
        }
        return false
    }

    override fun getSetStickers(query: String?): List<SetSticker> {
        // Data source is resolved lazily with double-checked locking
        var dataSource = stickerSetDataSource
        if (dataSource == null) {
            synchronized(this) {
                dataSource = stickerSetDataSource
                if (dataSource == null) {
                    dataSource = ServiceLocator36.provideStickerSetDataSource()
                    stickerSetDataSource = dataSource
                }
            }
        }
        return dataSource!!.searchSetStickers(query) ?: emptyList<SetSticker>()
    }

    override fun createSetStickerState(): EmojiPanelCallback = StickerPanelPrefs.INSTANCE

    override fun getSetId(value: StickerSetItem?): Long? = (value as? StickerSetType)?.stickerSetInfo?.setId

    override fun createGiphyParams(index: Long?): BaseParams = PerfMonScene("giphy", index)

    override fun createStickerAdapter(index: Int?, from: Long?): PerfTracingEvent = PageSpec(index, from)

    override fun showStickerPreview(`view`: View, stickerItem: MixedStickerItem, clickEventSource: String, from: Int?, recommendExtra: SimilarStickerGrid?, recommendSetId: Map<String?, String>, gifUrl: Int?, loadGifUrl: Boolean, onPrimaryClick: Function0<Unit>?, onReport: Function0<Unit>?, onUse: Function0<Unit>?) {
        StickerPanelHelper.prepareView(`view`)

        val stickerType = stickerItem.stickerType
        if (stickerType != null && stickerType == StickerType5.STATIC.type) {
            val setSticker = stickerItem.setSticker ?: return
            StickerSheetHelper.openStickerStore(`view`, setSticker, "", "chat", clickEventSource, from, recommendSetId, gifUrl, onReport)
            return
        }
        if (stickerType != null && stickerType == StickerType5.ANIMATED.type) {
            val setSticker = stickerItem.setSticker ?: return
            StickerSheetHelper.openStickerStore(`view`, setSticker, "", "chat", clickEventSource, from, recommendSetId, gifUrl, onReport)
            return
        }
        if (stickerType != null && stickerType == StickerType5.VIDEO_STICKER_STATIC.type) {
            val videoSticker = stickerItem.videoSticker ?: return
            StickerSheetHelper.showVideoStickerDetailSheet(`view`, videoSticker, "chat", clickEventSource, recommendSetId, onPrimaryClick, onReport)
            return
        }
        if (stickerType != null && stickerType == StickerType5.VIDEO_STICKER_ANIMATED.type) {
            val videoSticker = stickerItem.videoSticker ?: return
            StickerSheetHelper.showVideoStickerDetailSheet(`view`, videoSticker, "chat", clickEventSource, recommendSetId, onPrimaryClick, onReport)
            return
        }
        if (stickerType != null && stickerType == StickerType5.AIMOJI_STICKER_STATIC.type) {
            val setSticker = stickerItem.setSticker ?: return
            StickerSheetHelper.showStickerDetailSheet(`view`, setSticker, "chat", clickEventSource, recommendSetId, null, null, "", loadGifUrl, onPrimaryClick, onReport, onUse)
            return
        }
        if (stickerType != null && stickerType == StickerType5.GIPHY.type || stickerType != null && stickerType == StickerType5.THIRD_PARTY_TENOR.type || stickerType != null && stickerType == StickerType5.THIRD_PARTY_GIPHY.type) {
            val giphyInfo = stickerItem.giphyInfo ?: return
            StickerSheetHelper.showGiphyDetailSheet(`view`, giphyInfo, "chat", clickEventSource, recommendExtra, recommendSetId, "", loadGifUrl, onPrimaryClick, onReport, onUse)
        }
    }

    override fun hideStickerPanel() {
        val value = kevaHolder.`getValue`()
        (value as Keva).storeBoolean("personalized_sticker_recommend_popup_showed", true)
    }

    override fun showItemStickerPanel(`view`: View, stickerItem: StickerItem, clickEventSource: String?, from: String, recommendSetId: Int?, gifUrl: String, recommendExtra: Boolean, loadGifUrl: String, onResult: Function1<in Continuation<in String>, *>, eventParams: Map<String?, String>?, stickerIndex: Int?, showUseButton: Boolean, onPrimaryClick: AwS404S0200000_10?, onReport: AwS537S0100000_10?, onUse: Function0<Unit>?) {
        StickerPanelHelper.prepareView(`view`)

        val baseSticker = stickerItem.stickerBase
        val stickerType = baseSticker?.stickerType
        if (stickerType != null && stickerType == StickerType5.STATIC.type) {
            val setSticker = StickerConverter.toSetSticker(stickerItem) ?: return
            showSetStickerDialog(`view`, setSticker, from, clickEventSource, "video_comment", recommendSetId, eventParams, stickerIndex, onReport)
            return
        }
        if (stickerType != null && stickerType == StickerType5.ANIMATED.type) {
            val setSticker = StickerConverter.toSetSticker(stickerItem) ?: return
            showSetStickerDialog(`view`, setSticker, from, clickEventSource, "video_comment", recommendSetId, eventParams, stickerIndex, onReport)
            return
        }
        if (stickerType != null && stickerType == StickerType5.VIDEO_STICKER_STATIC.type) {
            val videoSticker = StickerConverter.toVideoSticker(stickerItem) ?: return
            StickerSheetHelper.showVideoStickerDetailSheet(`view`, videoSticker, clickEventSource, "video_comment", eventParams, onPrimaryClick, onReport)
            return
        }
        if (stickerType != null && stickerType == StickerType5.VIDEO_STICKER_ANIMATED.type) {
            val videoSticker = StickerConverter.toVideoSticker(stickerItem) ?: return
            StickerSheetHelper.showVideoStickerDetailSheet(`view`, videoSticker, clickEventSource, "video_comment", eventParams, onPrimaryClick, onReport)
            return
        }
        if (stickerType != null && stickerType == StickerType5.AIMOJI_STICKER_STATIC.type) {
            val setSticker = StickerConverter.toSetSticker(stickerItem) ?: return
            StickerSheetHelper.showStickerDetailSheet(`view`, setSticker, clickEventSource, "video_comment", eventParams, null, null, from, showUseButton, onPrimaryClick, onReport, onUse)
            return
        }
        if (stickerType != null && stickerType == StickerType5.GIPHY.type || stickerType != null && stickerType == StickerType5.THIRD_PARTY_TENOR.type || stickerType != null && stickerType == StickerType5.THIRD_PARTY_GIPHY.type) {
            val giphyInfo = StickerConverter.toGiphyInfo(stickerItem) ?: return
            StickerSheetHelper.showGiphyDetailSheet(`view`, giphyInfo, clickEventSource, "video_comment", null, eventParams, from, showUseButton, onPrimaryClick, onReport, onUse)
            return
        }
        val convertToTemplate = StickerStoreHelper.INSTANCE.convertToTemplate(stickerItem, `view`.context, null, null, null, StickerConvertOptions(null))
        showStickerCard(`view`, convertToTemplate, clickEventSource, "video_comment", gifUrl, recommendExtra, loadGifUrl, onResult, eventParams, null, from, showUseButton, onPrimaryClick, onReport, onUse)
    }

    override fun showSetStickerDialog(`view`: View, setSticker: SetSticker, enterFrom: String?, clickEventSource: String?, scene: String, index: Int?, extra: Map<String?, String>?, position: Int?, callback: Function0<Unit>?) {
        StickerPanelHelper.prepareView(`view`)
        StickerSheetHelper.openStickerStore(`view`, setSticker, enterFrom, clickEventSource, scene, index, extra, position, callback)
    }

    override fun showStickerCard(`view`: View, clickEventSource: StickerTemplate, stickerLocation: String?, sourceScene: String?, stickerTab: String, stickerSubTab: Boolean, conversationId: String, onResult: Function1<in Continuation<in String>, *>, recommendExtra: Map<String?, String>?, recommendSetId: SimilarStickerGrid?, gifUrl: String, loadGifUrl: Boolean, onPrimaryClick: Function0<Unit>?, onReport: Function0<Unit>?, onUse: Function0<Unit>?) {
        StickerPanelHelper.prepareView(`view`)

        val typeId = StickerNameHelper.getStickerTypeId(clickEventSource) ?: return
        val resolvedType = StickerType5.values().firstOrNull { it.type == typeId }
        val stickerId = StickerNameHelper.getStickerId(clickEventSource) ?: return
        val activity = TuxDialogHelper.findHostActivity(`view`.context) ?: return
        val detailView = StickerDetailView(activity)

        val imageComponent = clickEventSource.imageComponent
        val urlModel = UrlModel()
        urlModel.urlList = imageComponent.urls
        val resolution = imageComponent.resolution
        if (resolution != null) {
            urlModel.width = resolution.width
            urlModel.height = resolution.height
        }

        val urlList = urlModel.urlList
        if (urlList == null || urlList.isEmpty()) {
            return
        }

        val includeReport = (clickEventSource.blockedActions?.contains(BlockedAction.REPORT) != true) && onReport != null
        val sticker = StickerNameHelper.getStickerTitle(clickEventSource)
        val primaryButton = StickerSheetHelper.createPrimaryButton(onPrimaryClick, `view`, resolvedType, sticker)
        val restricted = StickerNameHelper.isRestricted(clickEventSource)
        // No secondary button for restricted stickers or when the AI self sticker service reports so
        val secondaryButton: ButtonConfig2? = if (resolvedType == StickerType5.AISELF_STICKER && IMStickerApi.getInstance().stickerService.imAiSelfStickerService.isAiSelfStickerEnabled || restricted) {
            null
        } else {
            val commentEnabled = SettingHolderL2.isEnabled() && CommentServiceProvider.get().isCommentEnabled(gifUrl)
            if (commentEnabled) {
                if (loadGifUrl) {
                    ButtonConfig2(`view`.context.getString(R.string.sy2), 1, style = StickerActionPlaceholder.INSTANCE, action = ButtonAction5.USE, onClick = AwS537S0100000_10(onUse, 9))
                } else {
                    ButtonConfig2(`view`.context.getString(R.string.h84), 0, style = SaveStickerAction2.INSTANCE, action = ButtonAction5.SAVE, onClick = AwS7S2400000_10(detailView, clickEventSource, gifUrl, stickerLocation, `view`, onUse, 1))
                }
            } else {
                ButtonConfig2(`view`.context.getString(R.string.k20), 0, style = SaveStickerAction2.INSTANCE)
            }
        }

        val uiData = StickerDetailUIData(urlModel, stickerSubTab, null, showReport = includeReport, conversationId = conversationId, primaryButton = primaryButton, secondaryButton = secondaryButton, onResult = onResult)
        val sheetConfig = SheetConfig7(false, 0)
        val dismissListener = StickerActionDismissListener(stickerLocation, sourceScene, stickerId, stickerTab, recommendExtra, onPrimaryClick, clickEventSource, `view`, onReport)
        sheetConfig.getSheet().setCancelListener(dismissListener)
        detailView.bindData(uiData, recommendSetId)
        val sheet = sheetConfig.getSheet()
        sheet.setContentView(detailView)
        if (recommendSetId != null && recommendSetId.view != null) {
            val activity2 = TuxDialogHelper.findHostActivity(`view`.context) ?: return
            val keyboardHeight = ViewHelper3.getKeyboardHeight(activity2)
            sheetConfig.setState(2)
            sheetConfig.setOffsets((keyboardHeight * 0.73f).toInt(), (keyboardHeight * 0.95f).toInt())
            sheetConfig.getSheet().setUseAltSheetLayout(false)
            sheetConfig.getSheet().setFullScreen(true)
        }

        val activity3 = TuxDialogHelper.findHostActivity(`view`.context) ?: return
        val fragmentManager = activity3.supportFragmentManager ?: return
        sheetConfig.getSheet().show(fragmentManager, "StickerOnClickDetailSheet")
        IMStickerApi.getInstance().stickerService.imStickerAnalytics.st(stickerLocation, sourceScene, stickerId.toString(), stickerTab, recommendExtra, ServiceLocator15.getInstance().getUserId())
    }

    override fun attachToFragment(lifecycleHelper: Fragment, hostProvider: StickerPanelConfig) {
        DurationPerfMon.INSTANCE.record(EmojiPanelOpenTrace(), true)
        PerfTimerStarter.createTimer("aweme_im_open_emoji_panel", false).start()
        AssemLifecycleHelper.attach(lifecycleHelper, false, null, AwS33S0301000_2(lifecycleHelper, lifecycleHelper, hostProvider, 0), 3)
    }

    override fun bindPanelContainer(assem: BasePanelContainerAssem) {
        val holder = PanelConfig3<PanelPolicyBase>(ReflectionFactoryHolder.createKClass(EmojiPanelEvent::class.java))
        holder.contentClass = ReflectionFactoryHolder.createKClass(StickerPanelAssemPanelAssem::class.java)
        holder.slotKey = AssemSlotKey.DEFAULT
        AssemLifecycleHelper.bind(assem, AwS369S0200000_10(assem, holder, 1))
    }

    override fun attachStickerAssem(`assem`: UIAssem, mode: Int, hostProvider: StickerPanelConfig, eventKey: AssemSlotKey) {
        DurationPerfMon.INSTANCE.record(EmojiPanelOpenTrace(), true)
        PerfTimerStarter.createTimer("aweme_im_open_emoji_panel", false).start()
        AssemLifecycleHelper.bind(`assem`, MainPageAssemBinder(`assem`, `assem`, hostProvider, mode, eventKey))
    }
}
