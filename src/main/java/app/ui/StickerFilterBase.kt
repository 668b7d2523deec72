package app.ui

import Y.AObjectS226S0100000_7
import Y.AObjectS227S0100000_8
import Y.AfS141S0200000_8
import Y.AfS160S0100000_7
import Y.AfS161S0100000_8
import Y.AfS174S0100000_21

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner

import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.aweme.ecommerce.service.IECommerceAnchorService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi
import com.ss.android.ugc.aweme.music.model.extractAVMusic
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.edit.v4
import com.ss.android.ugc.aweme.watermark.CoinCreativeFeatureService
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryResponse
import com.ss.android.ugc.tiktok.lite.R

import java.util.ArrayList
import java.util.LinkedHashSet

import kotlin.jvm.internal.AFwS230S0000000_8
import kotlin.jvm.internal.AwS535S0100000_8
import kotlin.jvm.internal.AwS548S0100000_21

open class StickerFilterBase(override val diContainer: DiContainer) : Scene(), JediSubscriber, DiContainerOwner {
    var clickSource = "click_button"
    var lastClickShowTime: Long = -1
    val editStickerPanelApi by DiInjector.inject(diContainer, EffectPanelPresenter::class.java, null)
    var panelShowTime: Long = -1
    val publishEditModel by DiInjector.inject(diContainer, VideoPublishEditModel::class.java, null)
    private val editPreviewApi by DiInjector.inject(diContainer, EditPreviewApi::class.java, null)
    private val musicController by DiInjector.inject(diContainer, MusicPanelContract::class.java, null)
    private val lyricBusinessApi by DiInjector.injectOptional(diContainer, LyricMusicPanelApi::class.java, null)
    val panelApi: StickerEventReporter by LazyFactory.create(AwS535S0100000_8(this, 362))
    private val deferredPanelService by LazyFactory.create(AwS548S0100000_21(this, 429))
    val stickerSubPanel: StickerSubPanel by LazyFactory.create(AwS535S0100000_8(this, 361))
    private val responseKeys: MutableSet<String> = LinkedHashSet()
    private val disposables = DisposableBag()
    var needsRefresh: Boolean = false
    var stickerUiState: EffectActionListener? = null

    open public fun appendEventParams(
        videoPublishEditModel: VideoPublishEditModel,
        eventParams: EventParamsBuilder,
        fromPanel: Boolean
    ) {
        eventParams.putInt(0, "is_editor_pro")
        eventParams.putInt(
            if (videoPublishEditModel.creativeModel.pugcTemplateData.isFromCreateTemplate) 1 else 0,
            "is_from_create_template"
        )
        eventParams.putInt(1, "is_panel_sticker")
    }

    open public fun getPageSize(): Int {
        return 10
    }

    open public fun isEffectBlocked(effect: Effect): Boolean {
        return false
    }

    open public fun isEffectAvailable(effect: Effect): Boolean {
        val aVMusic: AVMusic? = extractAVMusic(publishEditModel.creativeModel.musicBuzModel)
        val lyricStickerAllowed =
            EditModelUtils.isLyricStickerEnabled(publishEditModel) && aVMusic != null && aVMusic.hasLyricCopyRight()
        val donationStickerAllowed = (if (StudioStickerFlag.isEnabled()) StickerDonationFlag.lazyValue.value as Boolean else SettingsManager.getPrimaryProvider().getBoolean(
            31744,
            "studio_edit_sticker_donation",
            true,
            false
        )) && !ServiceLocator.get().getAccountService().isInitialized() && !publishEditModel.isEnterFromDM && ServiceLocator.get().getAccountService().isLogin()
        if (CoinFeatureFlag.isEnabled() && !publishEditModel.isEnterFromDM) {
            CoinCreativeFeatureService.getInstance().preload()
        }
        val pollStickerAllowed = !publishEditModel.isEnterFromDM
        val hashtagStickerAllowed = !publishEditModel.isEnterFromDM
        val locationStickerAllowed =
            PoiServiceHolder.getService().isLocationStickerEnabled() && !publishEditModel.isEnterFromDM
        val adStickerAllowed = v4.isAdStickerEnabled(publishEditModel)
        val recordStickerAllowed = EditModelUtils.isRecordStickerEnabled(publishEditModel)
        val anchorIds =
            ServiceManager.get()
                .getService(IECommerceAnchorService::class.java).getAnchorIds(
                PublishEditHelper.isPhotoCreationMode(publishEditModel),
                PublishEditHelper.isTextCreation(publishEditModel)
            )
        val isEmpty = anchorIds == null || anchorIds.isEmpty()
        val staticModel = publishEditModel
        val staticStickerSupported =
            if (PublishEditHelper.isPhotoCreationMode(staticModel) || PublishEditHelper.isTextCreation(
                    staticModel
                )
            ) {
                SettingsManager.getPrimaryProvider().getBoolean(
                    31744,
                    "studio_static_sticker_support_in_multiple_photo",
                    true,
                    false
                )
            } else if (CanvasChecks.isSinglePhoto(staticModel.canvasVideoData)) {
                SettingsManager.getPrimaryProvider().getBoolean(
                    31744,
                    "studio_static_sticker_support_in_single_photo",
                    true,
                    false
                )
            } else {
                SettingsManager.getPrimaryProvider().getBoolean(
                    31744,
                    "studio_static_sticker_support_in_video",
                    true,
                    false
                )
            }
        val staticTextModel = publishEditModel
        val staticTextStickerSupported =
            if (PublishEditHelper.isPhotoCreationMode(staticTextModel) || PublishEditHelper.isTextCreation(
                    staticTextModel
                )
            ) {
                SettingsManager.getPrimaryProvider().getBoolean(
                    31744,
                    "studio_static_text_sticker_support_in_multiple_photo",
                    true,
                    false
                )
            } else if (CanvasChecks.isSinglePhoto(staticTextModel.canvasVideoData)) {
                SettingsManager.getPrimaryProvider().getBoolean(
                    31744,
                    "studio_static_text_sticker_support_in_single_photo",
                    true,
                    false
                )
            } else {
                SettingsManager.getPrimaryProvider().getBoolean(
                    31744,
                    "studio_static_text_sticker_support_in_video",
                    true,
                    false
                )
            }
        val dynamicInfoModel = publishEditModel
        // Dynamic info stickers are blocked where they get converted to static ones
        val dynamicInfoStickerAllowed =
            if (PublishEditHelper.isPhotoCreationNotNows(dynamicInfoModel) && !v4.isVideoContent(
                    dynamicInfoModel
                ) && SettingsManager.getPrimaryProvider()
                    .getBoolean(
                        31744,
                        "convert_dynamic_info_sticker_to_static_in_multiple_photo",
                        true,
                        false
                    )
            ) {
                false
            } else if (!v4.isVideoContent(dynamicInfoModel) && CanvasChecks.isSinglePhoto(
                    dynamicInfoModel.canvasVideoData
                )
            ) {
                !SettingsManager.getPrimaryProvider().getBoolean(
                    31744,
                    "convert_dynamic_info_sticker_to_static",
                    true,
                    false
                )
            } else {
                true
            }
        val emojiSliderAllowed = !publishEditModel.isEnterFromDM
        val emojiSliderTagAllowed = !publishEditModel.isEnterFromDM
        val followerCount: Int = (UserServiceProvider.get() as AccountUserServiceImpl).getCurUser().followerCount
        val linkStickerAllowed = if ((LinkStickerModeSetting.lazyValue.value as Int as Int) == 1 && (v4.isVideoContent(
                publishEditModel
            ) || ((LinkStickerPhotoSetting.lazyValue.value as Boolean) as Boolean && (CanvasChecks.isImageCanvas(
                publishEditModel.canvasVideoData
            ) || CanvasChecks.isSlideshowCanvas(publishEditModel.canvasVideoData) || (PublishEditHelper.isTextCreation(
                publishEditModel
            ) && v4.hasTextMode(publishEditModel))))) && followerCount >= (LinkStickerFollowerThreshold.lazyValue.value as Int as Int)
        ) {
            1
        } else {
            0
        } != 0
        val avatarStickerAllowed = if (!publishEditModel.isEnterFromDM && (if (IMStickerApi.instance.getService()
                .getImSocialAvatarService()
                .getAvatarStickerEntry(null, null) is StickerSetCreated
        ) {
                1
            } else {
                0
            }) != 0
        ) {
            true
        } else {
            false
        }
        val secretRepliesAllowed = SecretRepliesFeature.isEnabled() && (v4.isVideoContent(publishEditModel) || v4.isImageContent(publishEditModel))
        val sharedStickerAllowed = AiFeatureGate.isAiFeatureAllowed() && this !is EffectStickerFilter
        val articleStickerState = ArticleServiceLocator.get()
        val privateStickerAllowed: Boolean = articleStickerState != null && articleStickerState.isEditing()
        return when {
            isEffectBlocked(effect) || !lyricStickerAllowed && DynamicStickerChecker.isLyricSticker(effect) || !donationStickerAllowed && DynamicStickerChecker.isMusicSticker(
                effect
            ) || !adStickerAllowed && DynamicStickerChecker.isAdSticker(effect) || !recordStickerAllowed && DynamicStickerChecker.isRecordSticker(
                effect
            ) || !pollStickerAllowed && DynamicStickerChecker.isPollSticker(effect) || !pollStickerAllowed && effect.tags.contains("pollsticker") || !staticStickerSupported && StickerTagChecks.isGifIconSticker(
                effect
            ) || !staticTextStickerSupported && StickerTagChecks.isStaticTextSticker(effect) || !dynamicInfoStickerAllowed && StickerTagChecks.isDynamicInfoSticker(
                effect
            ) || DynamicStickerChecker.isTextSticker(effect) && TextStickerAccountGate.isTextStickerRestricted(effect) || !hashtagStickerAllowed && (DynamicStickerChecker.isHashtagSticker(
                effect
            ) || effect.tags.contains(
                "hashtag"
            )) || !sharedStickerAllowed && DynamicStickerChecker.isSharedSticker(effect) || !locationStickerAllowed && effect.tags.contains(
                "location"
            ) || !isEmpty && DynamicStickerChecker.isPoiSticker(effect) || !emojiSliderAllowed && DynamicStickerChecker.isEmojiSlider(
                effect
            ) || !emojiSliderTagAllowed && effect.tags.contains(
                "emojislidersticker"
            ) || !linkStickerAllowed && effect.tags.contains("linksticker") || !privateStickerAllowed && DynamicStickerChecker.isPrivateSticker(
                effect
            ) || !avatarStickerAllowed && DynamicStickerChecker.isAvatarSticker(
                effect
            ) || !secretRepliesAllowed && effect.tags.contains("secretreplies") -> {
                false
            }
            else -> {
                true
            }
        }
    }

    final override fun <S : MarkerInterface, T> asyncSubscribe(
        jediViewModel: JediViewModel<S>,
        property: StateProperty<S, out AsyncResult<out T>>,
        config: SubscriptionConfig<ReceiverScope<AsyncResult<T>>>,
        onFail: (ReceiverType, Throwable) -> Unit,
        onLoading: (ReceiverType) -> Unit,
        onSuccess: (ReceiverType, T) -> Unit
    ): Disposable {
        return SubscribeHelper.asyncSubscribe(
            this,
            jediViewModel,
            property,
            config,
            onFail,
            onLoading,
            onSuccess
        )
    }

    final override fun getLifecycleOwner(): LifecycleOwner {
        return this
    }

    final override fun getLifecycleOwnerHolder(): LifecycleOwnerHolder {
        return this
    }

    final override fun getReceiver(): UnusedMarkerInterface {
        return this
    }

    final override fun getReceiverHolder(): ReceiverHolder<ReceiverType> {
        return this
    }

    final override fun getUniqueOnlyGlobal(): Boolean {
        return true
    }

    open public fun reportClickDuration(status: Int) {
        if (panelShowTime > 0) {
            val duration = System.currentTimeMillis() - panelShowTime
            panelShowTime = -1
            if (duration > 0) {
                val clickTime =
                    (editStickerPanelApi.getProgressState().getValue() as Number).toLong()
                lastClickShowTime = clickTime
                val params = EditModelUtils.createShootPageParams(publishEditModel)
                params.putLong(duration, "duration")
                params.putString("status", status.toString())
                if (lastClickShowTime != -1L) {
                    params.putLong(
                        System.currentTimeMillis() - lastClickShowTime,
                        "click_show_duration"
                    )
                }
                EventReporter.report(
                    "tool_performance_enter_sticker_tab",
                    params.params
                )
            }
        }
    }

    open public fun reportEntranceClick() {
        BeautyEventLogger.onEvent("click_edit_sticker_entrance")
    }

    open public fun containsResponseKey(effectCategoryResponse: EffectCategoryResponse): Boolean {
        val keys = ArrayList<String>()
        val anchorIds =
            ServiceManager.get()
                .getService(IECommerceAnchorService::class.java).getAnchorIds(
                PublishEditHelper.isPhotoCreationMode(publishEditModel),
                PublishEditHelper.isTextCreation(publishEditModel)
            )
        if (anchorIds != null) {
            keys.addAll(anchorIds)
        }
        return keys.contains(effectCategoryResponse.key)
    }

    final override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        if (StickerItemSizeSetting.isEnabled()) {
            mView.context?.let {
                // Item widths for the three- and five-column sticker grids
                val screenWidth = UnitConverter.pxToDp(ScreenSizeUtils.getScreenWidth(it).toFloat(), it)
                PanelViewFactory.defaultWidth = (screenWidth - 12.0f - 2 * 0.0f) / 3 - 20.0f
                PanelViewFactory.compactWidth = (screenWidth - 28.0f - 4 * 10.0f) / 5 - 20.0f
            }
        }
        val backPressHandler = BackPressHandler(this, 7)
        disposables.add(
            stickerSubPanel.observeCategorySelected().subscribe(
                AfS161S0100000_8(
                    this,
                    6
                ), ListConverter.DEFAULT
            )
        )
        disposables.add(
            stickerSubPanel.observeStickerSelected().subscribe(
                AfS161S0100000_8(
                    this,
                    7
                ), ListConverter.DEFAULT
            )
        )
        disposables.add(
            stickerSubPanel.observePanelShown().subscribe(
                AfS141S0200000_8(
                    this,
                    backPressHandler,
                    5
                ), ListConverter.DEFAULT
            )
        )
        disposables.add(
            stickerSubPanel.observePanelHidden().subscribe(
                AfS160S0100000_7(this, 47), ListConverter.DEFAULT
            )
        )
        disposables.add(
            stickerSubPanel.observeStickerApplied().subscribe(
                AfS161S0100000_8(
                    this,
                    8
                ), ListConverter.DEFAULT
            )
        )
        disposables.add(
            stickerSubPanel.observeSearchClicked().subscribe(
                AfS174S0100000_21(
                    this,
                    54
                ), ListConverter.DEFAULT
            )
        )
        disposables.add(
            stickerSubPanel.observeTabChanged().subscribe(
                AfS174S0100000_21(
                    this,
                    55
                ), ListConverter.DEFAULT
            )
        )
        editStickerPanelApi.getSelectedCategory().observe(this, AObjectS227S0100000_8(this, 142))
        editStickerPanelApi.getSelectedEffect().observe(this, AObjectS227S0100000_8(this, 143))
        editStickerPanelApi.getPanelVisibility().observe(this, AObjectS227S0100000_8(this, 136))
        editStickerPanelApi.getApplyEvent().observe(this, AObjectS226S0100000_7(this, 57))
        editStickerPanelApi.getDownloadState().observe(this, AObjectS227S0100000_8(this, 137))
        editStickerPanelApi.getSearchState().observe(this, AObjectS227S0100000_8(this, 138))
        editStickerPanelApi.getFavoriteState().observe(this, AObjectS227S0100000_8(this, 139))
        editStickerPanelApi.getTabRefresh().observe(this, AObjectS227S0100000_8(this, 140))
        musicController.getMusicState().observeNonNull(this, AObjectS227S0100000_8(this, 141))
    }

    final override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {
        return ViewInflater.inflate(layoutInflater, R.layout.et1, viewGroup, false)
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
        stickerSubPanel.clear()
        val value = if (StickerTabDefaultSetting.lazyValue.value as Boolean) {
            StickerTabConfig.defaultEntries
        } else {
            AFwS230S0000000_8.`get$arr$`(190)
        }
        StickerTabConfig.activeEntries = value
        if (RecentStickerClearState.needClear) {
            ToolsLog.info(
                ToolsLogTag.STICKER,
                "EditStickerPanelScene -> onDestroyView -> RecentUsedStickerDataRepo -> reset"
            )
            SchedulerProviderFactory.instance?.let {
                it.infoStickersLiveData.removeObservers(this)
                it.stickersLiveData.removeObservers(this)
                it.effectCache.clear()
            }
            SchedulerProviderFactory.instance = null
            return
        }
        ToolsLog.info(
            ToolsLogTag.STICKER,
            "EditStickerPanelScene -> onDestroyView -> RecentUsedStickerDataRepo -> don't reset"
        )
        ToolsLog.info(
            ToolsLogTag.STICKER,
            "RecentUsedStickerDataRepo -> updateNeedClearStatus: needClear = " + true
        )
        RecentStickerClearState.needClear = true
    }

    final override fun <S : MarkerInterface, A> selectNonNullSubscribe(
        jediViewModel: JediViewModel<S>,
        property: StateProperty<S, out A>,
        config: SubscriptionConfig<ReceiverScope<A>>,
        subscriber: (JediSubscriber, A) -> Unit
    ) {
        EventSubscribeHelper.selectNonNullSubscribe(this, jediViewModel, property, config, subscriber)
    }

    final override fun <S : MarkerInterface, A> selectSubscribe(
        jediViewModel: JediViewModel<S>,
        property: StateProperty<S, out A>,
        config: SubscriptionConfig<ReceiverScope<A>>,
        subscriber: (ReceiverType, A) -> Unit
    ): Disposable {
        return SubscribeHelper.selectSubscribe(
            this,
            jediViewModel,
            property,
            config,
            subscriber
        )
    }

    final override fun <S : MarkerInterface, A, B> selectSubscribe(
        jediViewModel: JediViewModel<S>,
        property1: StateProperty<S, out A>,
        property2: StateProperty<S, out B>,
        config: SubscriptionConfig<Combined2<A, B>>,
        subscriber: ThreeArgCallback<ReceiverType, A, B, Unit>
    ): Disposable {
        return SubscribeHelper.selectSubscribe(
            this,
            jediViewModel,
            property1,
            property2,
            config,
            subscriber
        )
    }

    final override fun <S : MarkerInterface, A, B, C> selectSubscribe(
        jediViewModel: JediViewModel<S>,
        property1: StateProperty<S, out A>,
        property2: StateProperty<S, out B>,
        property3: StateProperty<S, out C>,
        config: SubscriptionConfig<Combined3<A, B, C>>,
        subscriber: FourArgCallback<ReceiverType, A, B, C, Unit>
    ): Disposable {
        return SubscribeHelper.selectSubscribe(
            this,
            jediViewModel,
            property1,
            property2,
            property3,
            config,
            subscriber
        )
    }

    final override fun <S : MarkerInterface, A, B, C, D> selectSubscribe(
        jediViewModel: JediViewModel<S>,
        property1: StateProperty<S, out A>,
        property2: StateProperty<S, out B>,
        property3: StateProperty<S, out C>,
        property4: StateProperty<S, out D>,
        config: SubscriptionConfig<BgResource<A, B, C, D>>,
        subscriber: FiveArgCallback<ReceiverType, A, B, C, D, Unit>
    ): Disposable {
        return SubscribeHelper.selectSubscribe(
            this,
            jediViewModel,
            property1,
            property2,
            property3,
            property4,
            config,
            subscriber
        )
    }

    final override fun <S : MarkerInterface> subscribe(
        jediViewModel: JediViewModel<S>,
        config: SubscriptionConfig<S>,
        subscriber: (ReceiverType, S) -> Unit
    ): Disposable {
        return SubscribeHelper.subscribe(
            this,
            jediViewModel,
            config,
            subscriber
        )
    }

    final override fun <S : MarkerInterface, A> subscribeEvent(
        jediViewModel: JediViewModel<S>,
        property: StateProperty<S, out EventValue<out A>>,
        config: SubscriptionConfig<ReceiverScope<EventValue<A>>>,
        subscriber: (JediSubscriber, A) -> Unit
    ) {
        EventSubscribeHelper.subscribeEvent(this, jediViewModel, property, config, subscriber)
    }

    final override fun <VM1 : JediViewModel<S1>, S1 : MarkerInterface, R> withState(
        jediViewModel: VM1,
        block: (S1) -> R
    ): R {
        return block.invoke(jediViewModel.bG2())
    }
}
