package app.ui

import android.content.Context

import androidx.compose.ui.platform.ComposeView

import com.ss.android.ugc.aweme.ab.SubsPaywallSingleBindKillSwitch
import com.ss.android.ugc.aweme.ability.IPhotoSlidesAbility
import com.ss.android.ugc.aweme.ability.IPhotoSlidesEventDispatchAbility
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.CMPreviewInfo
import com.ss.android.ugc.aweme.feed.model.authorUid
import com.ss.android.ugc.aweme.feed.model.followStatus
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.subscription.model.PaywallResponse
import com.ss.android.ugc.aweme.subscription.model.PerkData
import com.ss.android.ugc.aweme.subscription.service.IPaidContentFullAwemeService
import com.ss.android.ugc.aweme.subscription.subonlyvideos.experiments.SovPreviewConfig
import com.ss.android.ugc.feed.platform.container.scope.VideoCellScope

import java.util.Locale

import kotlin.jvm.internal.AFwS186S0000000_11
import kotlin.jvm.internal.AwS252S0300000_6
import kotlin.jvm.internal.AwS370S0200000_11
import kotlin.jvm.internal.AwS451S0200000_23
import kotlin.jvm.internal.AwS538S0100000_11

class SlotHandle(
    val context: Context,
    val callbacks: PaywallCallbacks
) : ProgressTracker3 {
    var listener: (() -> Unit)? = null
    val loadState = StateFactory3.createMutableState(LoadState44.LOADING)
    val avatarState = StateFactory3.createMutableState<Any?>(null)
    val uiStatusState = StateFactory3.createMutableState<PaywallType>(PaywallController)

    val paywallTitleState = StateFactory3.createMutableState<String?>(null)
    val showEntranceState = StateFactory3.createDerivedState(AwS538S0100000_11(this, 1436))
    val paywallTextState = StateFactory3.createMutableState<String?>(null)
    val ctaTextState = StateFactory3.createMutableState<String?>(null)
    val ctaUrlState = StateFactory3.createMutableState<String?>(null)
    val perkListState = StateFactory3.createMutableState<List<PerkData>?>(null)
    val subscribeStateState = StateFactory3.createMutableState<String?>(null)

    val currentAwemeState = StateFactory3.createMutableState<Aweme?>(null)
    var lastPlayPosition: Long? = null

    val uiStateHolder = LazyFactory2.create(AFwS186S0000000_11.`get$arr$`(306))
    val uiScopeHolder = LazyFactory2.create(AFwS186S0000000_11.`get$arr$`(305))

    var isVisibleShow = false
    var showPaywallPending = false
    var showStoryPending = false

    override fun bindAweme(aid: Aweme, o: Any?) {
        val paywallResponse = o as PaywallResponse
        val avatar = aid.author?.avatarLarger ?: if (uiStatusState.getValue() == PaywallCacheManager) aid.author?.avatarMedium ?: aid.author?.avatarThumb else null
        avatarState.setValue(avatar?.let { urlModel ->
            val urlList = urlModel.urlList
            if (ListHelper.firstOrNull(urlList) != null && urlList != null) WebUrls(ListHelper.toList(urlList)) else WebUrl(urlModel.uri)
        })

        loadState.setValue(LoadState44.LOADED)
        paywallTitleState.setValue(paywallResponse.paywallTitle)
        paywallTextState.setValue(paywallResponse.paywallText)
        ctaTextState.setValue(paywallResponse.ctaInfo?.ctaText)
        ctaUrlState.setValue(paywallResponse.ctaInfo?.ctaUrl)
        perkListState.setValue(paywallResponse.perkList)
        subscribeStateState.setValue(paywallResponse.subscribeState)

        paywallCallback = AwS370S0200000_11(aid, this, 113)
        if (showPaywallPending && isVisibleShow) {
            showPaywallPending = false
            reportPaywallShow(aid)
        }
        if (showStoryPending) {
            showStoryPending = false
            reportPaywallShow(aid)
        }
    }

    override fun release() {
        isPlaying.setValue(false)
    }

    override fun pause() {
        isVisibleShow = true
        if (!isPreviewing) {
            val aweme = getCurrentAweme()
            if (aweme == null) {
                showPaywallPending = true
            } else {
                reportPaywallShow(aweme)
            }
        }
    }

    override fun resume() {
        loadState.setValue(LoadState44.LOADING)
    }

    override fun onInvisible() {
        isVisibleShow = false
    }

    override fun setListener(listener: AwS252S0300000_6) {
        this.listener = listener
        loadState.setValue(LoadState44.ERROR_PAYWALL)
    }

    var previewStartTime: Long? = null
    var previewEndTime: Long? = null
    var playPosition: Long? = null
    var isPreviewing = false
    val previewVisibility = StateFactory3.createMutableState(false)
    val isFirstPreview = StateFactory3.createMutableState(true)

    val isPlaying = StateFactory3.createMutableState<Boolean?>(null)
    val previewVisible = StateFactory3.createDerivedState(AwS538S0100000_11(this, 1434))
    val previewComposeView = StateFactory3.createDerivedState(AwS538S0100000_11(this, 1435))

    override fun bindAwemePreview(aid: Aweme) {
        currentAwemeState.setValue(aid)
        val preview = aid.contentModel?.standardBusinessModel?.cmPreviewInfo
        val isPreview = preview?.shouldShowPreview == true
        if (isPreview) {
            previewStartTime = preview?.generatedPreviewStartTime
            previewEndTime = if (previewStartTime != null) {
                (previewStartTime ?: 0L) + (preview?.generatedPreviewDuration ?: 0L)
            } else {
                null
            }
        }
        isPlaying.setValue(previewStartTime != null)
        isPreviewing = isPreview

        diScope = callbacks.getTracker()
        photoSlidesEventAbility?.dispatchEventQ(paywallPageListener)

        // Look the ability up in the video cell scope first, then fall back to a plain lookup
        val slidesHost = callbacks.getTracker()
        val slidesScopeClass = VideoCellScope::class
        val slidesAbilityClass = IPhotoSlidesAbility::class
        var slidesAbility: BaseAbility?
        if (AbilityLookupConfig.isScopeLookupEnabled()) {
            slidesAbility = AbilityFinder.findInScope(slidesHost, slidesScopeClass, slidesAbilityClass) as BaseAbility?
            if (slidesAbility == null) {
                slidesScopeClass.toString()
                slidesAbilityClass.toString()
                RuntimeException("require di ability " + IPhotoSlidesAbility::class.java + " but get null")
                slidesAbility = AbilityFinder.find(slidesHost, IPhotoSlidesAbility::class.java, null)
            }
        } else {
            slidesAbility = AbilityFinder.find(slidesHost, IPhotoSlidesAbility::class.java, null)
        }
        photoSlidesAbility = slidesAbility as IPhotoSlidesAbility?

        val eventHost = callbacks.getTracker()
        val eventScopeClass = VideoCellScope::class
        val eventAbilityClass = IPhotoSlidesEventDispatchAbility::class
        var eventAbility: BaseAbility?
        if (AbilityLookupConfig.isScopeLookupEnabled()) {
            eventAbility = AbilityFinder.findInScope(eventHost, eventScopeClass, eventAbilityClass) as BaseAbility?
            if (eventAbility == null) {
                eventScopeClass.toString()
                eventAbilityClass.toString()
                RuntimeException("require di ability " + IPhotoSlidesEventDispatchAbility::class.java + " but get null")
                eventAbility = AbilityFinder.find(eventHost, IPhotoSlidesEventDispatchAbility::class.java, null)
            }
        } else {
            eventAbility = AbilityFinder.find(eventHost, IPhotoSlidesEventDispatchAbility::class.java, null)
        }
        photoSlidesEventAbility = eventAbility as IPhotoSlidesEventDispatchAbility?
        photoSlidesEventAbility?.canDispatchQ(paywallPageListener)
        followCountState.setValue(photoSlidesAbility?.slideHeight ?: 0)
        likeCountState.setValue(0)
    }

    override fun bindAwemeFromStory() {
        val aweme = getCurrentAweme()
        if (aweme == null || !aweme.isTikTokStory) return
        if (getCurrentAweme() == null) {
            showStoryPending = true
        } else if (subscribeStateState.getValue() != null) {
            reportPaywallShow(getCurrentAweme())
        } else {
            showStoryPending = true
        }
    }

    override fun getType(): PaywallType {
        return uiStatusState.getValue()
    }

    override fun setDelay(l: Long) {
        val currentPlaying = isPlaying.getValue()
        var enableVisibility = false
        if (isPreviewing) {
            // The preview window is widened by the configured forgiveness on both ends
            val forgiveMs = (SovPreviewConfig.lazyConfig.getValue() as SovPreviewConfig.SovPreviewConfigData).previewWindowForgiveInMillis
            val startForgive = (previewStartTime ?: 0L) - forgiveMs
            val endForgive = (previewEndTime ?: 0L) + forgiveMs
            val withinRange = startForgive <= l && l <= endForgive
            if (startForgive < l) {
                val visible = isPreviewVisible()
                if (!visible) {
                    enableVisibility = true
                    previewVisibility.setValue(true)
                    setPlayPosition(l)
                }
            }
            if (isPreviewVisible() && !withinRange) {
                isPlaying.setValue(false)
            } else {
                lastPlayPosition = l
                isPlaying.setValue(true)
            }
        } else {
            isPlaying.setValue(false)
        }

        if (isPlaying.getValue() == false && isFirstPreview.getValue()) {
            isFirstPreview.setValue(false)
            reportPaywallShow(getCurrentAweme())
        }
        if (currentPlaying == false && isPlaying.getValue() == true && isPreviewVisible() && !enableVisibility) {
            setPlayPosition(l)
        } else if (currentPlaying == true && isPlaying.getValue() == false && isPreviewVisible()) {
            val start = playPosition
            var duration: Long? = null
            if (start != null && (lastPlayPosition != null)) {
                val aweme = getCurrentAweme()
                val previewInfo = aweme?.contentModel?.standardBusinessModel?.cmPreviewInfo
                val generatedPreviewDuration = previewInfo?.generatedPreviewDuration
                if (generatedPreviewDuration != null) {
                    val lastPos = lastPlayPosition ?: return
                    val diff = lastPos - start
                    duration = if (diff > generatedPreviewDuration) generatedPreviewDuration else diff
                }
            }
            val params = EventParams3()
            val aweme2 = getCurrentAweme()
            params.putSanitized("item_id", aweme2?.aid)
            params.putSanitized("author_id", getCurrentAweme()?.author?.uid)
            params.putSanitized("enter_from", callbacks.getEnterFrom().toString())
            params.putSanitized("preview_duration", getCurrentAweme()?.contentModel?.standardBusinessModel?.cmPreviewInfo?.generatedPreviewDuration.toString())
            val aweme3 = getCurrentAweme()
            params.putSanitized("is_follow", if (aweme3 != null && (aweme3.followStatus == 1)) "1" else "0")
            params.putSanitized("video_duration", getCurrentAweme()?.video?.duration.toString())
            params.putSanitized("video_height", getCurrentAweme()?.video?.height.toString())
            params.putSanitized("video_width", getCurrentAweme()?.video?.width.toString())
            params.putSanitized("play_duration", duration.toString())
            EventLogger13.trackEventAll("sov_preview_video_play_end", params.params)
        }
    }

    fun isPreviewVisible(): Boolean {
        return previewVisibility.getValue()
    }

    var paywallCallback: AwS370S0200000_11? = null
    var photoSlidesAbility: IPhotoSlidesAbility? = null

    var photoSlidesEventAbility: IPhotoSlidesEventDispatchAbility? = null

    fun getCurrentAweme(): Aweme? {
        return currentAwemeState.getValue()
    }
    val followCountState = StateFactory3.createMutableState(0)
    val likeCountState = StateFactory3.createMutableState(0)

    var diScope: AbilityHost? = null

    val paywallPageListener = PaywallPageListener(this)

    fun createComposeView(): ComposeView {
        return ComposeView(context).apply {
            tag = this@SlotHandle
            setViewContent(AwS451S0200000_23(this@SlotHandle, this@apply, 46))
        }
    }

    fun setPlayPosition(l: Long) {
        playPosition = l
        val aweme = getCurrentAweme()
        val params = EventParams3()
        params.putSanitized("item_id", aweme?.aid)
        params.putSanitized("author_id", getCurrentAweme()?.author?.uid)
        params.putSanitized("enter_from", callbacks.getEnterFrom().toString())
        params.putSanitized("preview_duration", getCurrentAweme()?.contentModel?.standardBusinessModel?.cmPreviewInfo?.generatedPreviewDuration.toString())
        val aweme2 = getCurrentAweme()
        params.putSanitized("is_follow", if (aweme2 != null && (aweme2.followStatus == 1)) "1" else "0")
        params.putSanitized("video_duration", getCurrentAweme()?.video?.duration.toString())
        params.putSanitized("video_height", getCurrentAweme()?.video?.height.toString())
        params.putSanitized("video_width", getCurrentAweme()?.video?.width.toString())
        EventLogger13.trackEventAll("sov_preview_video_play", params.params)
    }

    fun reportPaywallShow(aweme: Aweme?) {
        val showEntrance = getShowEntrance(callbacks.getEnterFrom(), callbacks.getFrom())

        val paywallParams = EventParams3()
        paywallParams.putSanitized("group_id", aweme?.aid)
        if (SubsPaywallSingleBindKillSwitch.isEnabled()) {
            paywallParams.putObject(aweme?.let { if (it.isTikTokStory) 1 else 0 }, "is_story")
            paywallParams.putObject(aweme?.awemeType, "aweme_type")
        }
        paywallParams.putSanitized("subscribe_state", subscribeStateState.getValue())
        paywallParams.putSanitized("show_entrance", showEntrance)
        paywallParams.putSanitized("enter_method", "paywall")
        paywallParams.putSanitized("author_id", aweme?.authorUid)
        EventLogger13.trackEventAll("livesdk_subscribe_icon_show", paywallParams.params)

        val fetchParams = EventParams3()
        fetchParams.putInt(0, "is_vhs")
        fetchParams.putSanitized("group_id", aweme?.aid)
        fetchParams.putSanitized("subscribe_state", CMPreviewInfo.SubsStatus.fromInt(
            aweme?.contentModel?.standardBusinessModel?.subOnlyVideo?.subsStatus
        ).name.lowercase(Locale.ROOT))
        fetchParams.putSanitized("show_entrance", showEntrance)
        fetchParams.putSanitized("enter_from", callbacks.getEnterFrom().toString())
        fetchParams.putInt(if (aweme?.contentModel?.standardBusinessModel?.cmPreviewInfo?.shouldShowPreview == true) 1 else 0, "should_show_preview")
        fetchParams.putLong(aweme?.contentModel?.standardBusinessModel?.cmPreviewInfo?.generatedPreviewStartTime ?: 0L, "generated_preview_start_time")
        fetchParams.putLong(aweme?.contentModel?.standardBusinessModel?.cmPreviewInfo?.previewSettingsStartTime ?: 0L, "preview_settings_start_time")
        fetchParams.putLong(aweme?.contentModel?.standardBusinessModel?.cmPreviewInfo?.generatedPreviewDuration ?: 0L, "generated_preview_duration")
        fetchParams.putLong(aweme?.contentModel?.standardBusinessModel?.cmPreviewInfo?.previewSettingsDuration ?: 0L, "preview_settings_duration")
        EventLogger13.trackEventAll("livesdk_subscribe_paywall_fetch", fetchParams.params)
    }

    fun getShowEntrance(enterFrom: String?, from: String?): String {
        val service = pluggableSpi(IPaidContentFullAwemeService::class.java)
        return service?.getEnterText(getCurrentAweme(), enterFrom, from) ?: ""
    }
}
