package app.ui

import Y.AObserverS202S0100000_15

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData

import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.audio.copyright.StitchCopyrightProcessObserverV2
import com.ss.android.ugc.aweme.shortvideo.ui.VideoPublishContainerScene
import com.ss.android.ugc.tiktok.lite.R

import kotlin.jvm.internal.AFwS191S0000000_15
import kotlin.jvm.internal.AFwS242S0000000_15
import kotlin.jvm.internal.AwS28S0010000_15
import kotlin.jvm.internal.AwS542S0100000_15
import kotlin.jvm.internal.AwS577S0100000_15

class StitchPresenter(dic: DiContainer) : BasePrivacyPresenter(dic), StitchOptionApi {
    val geoFencingOptionApi by DiInjection.injectOptional(diContainer, CreativeModelHolder::class.java, null)
    private val permissionOptionApiComponent by DiInjection.inject(diContainer, PublishPermissionView::class.java, null)
    private val rootScene by DiInjection.inject(diContainer, VideoPublishContainerScene::class.java, null)
    var copyrightObserver = StitchCopyrightProcessObserverV2(rootScene, this, StitchSceneCallback(rootScene), StitchPresenterCallback(this))
    override val sceneType: CellKey = PublishPolicyTypes.STITCH
    override val stateFactory: () -> SwitcherCellPublishOptionStates = AFwS191S0000000_15.`get$arr$`(129)
    val controlHolder: SwitcherCellPublishOptionActions =
        SwitcherCellPublishOptionActions(StitchSwitchCallback(this), AwS542S0100000_15(this, 187))
    override val commerceActive = MutableLiveData(false)

    override fun getContentHolder(): Any = controlHolder

    fun toggleStitch() {
        val restricted = AudioCopyrightHelper2.isRestricted(model, false, false)
        if (!(stateOf(StitchEnabledKey).value as Boolean) && restricted) {
            ToastHelper7.show(fragmentActivity, 2036, CreativeToastBuilder().apply {
                messageRes(R.string.t8a)
            })
            return
        }
        ServiceLocator30.get().publishSettings().onStitchSettingToggled()

        val switchTo = !(stateOf(StitchCheckedKey).value as Boolean)
        setState(AwS28S0010000_15(switchTo, 19))
        val stitchSetting = if (switchTo) 0 else 1
        ServiceLocator30.get().publishSettings().saveStitchSetting(stitchSetting)
        model.stitchSetting = stitchSetting

        // 埋点
        val map = trackParams()
        trackEventAll("click_stitch_control", EventParams7().apply {
            putString("creation_id", model.getCreationId())
            putString("enter_from", "video_post_page")
            putString("to_status", if (switchTo) "on" else "off")
            putString("content_type", map["content_type"])
            putString("content_source", map["content_source"])
            putString("shoot_way", map["shoot_way"])
            putNullableInt(if (model.isStitchMode()) model.getStitchParams()?.getStitchVideoDuration() else 0, "stitch_video_duration")
            putInt(model.getVideoLength(), "creation_duration")
        }.params)
    }

    fun initStitchSetting() {
        optionRestricted = defaultOptionRestricted
        if (!optionRestricted && !DurationLimits.isSupported(model.getVideoLength()) && !PublishEditHelper3.isPhotoCreationMode(model)) {
            setState(AFwS242S0000000_15.`get$arr$`(96))
        }
        setState(AwS577S0100000_15(this, 154))
        model.stitchSetting = if (!currentState().checked) 1 else 0
    }

    override fun getScenePolicy(): PublishPolicy {
        return if (PublishEditHelper3.isPhotoCreationMode(model) && PutAwayPrivacySwitch.isPutAwayPrivacyEnabled()) {
            AiRemixEnabledPageKind
        } else {
            AiRemixDisabledPageKind
        }
    }

    fun applyStitchState(restricted: Boolean) {
        optionRestricted = restricted
        setState(AFwS242S0000000_15.`get$arr$`(95))
        model.stitchSetting = 1
    }

    fun refreshStitchSetting() {
        bindStitchItem()
        val commerce = commerceActive.value ?: false
        val checked = stateOf(StitchInitialCheckedKey).value as Boolean
        model.stitchSetting = if (commerce || !checked) 1 else 0
    }

    private fun bindStitchItem() {
        bindItem(SettingItemState("stitch").apply {
            enable = PublishEditChecks.canPublishStitch(model)
            defaultChecked = model.stitchSetting == 0

            matureThemeLocked = PublishEditHelper3.isPhotoCreationMode(model)
            if (matureThemeLocked) {
                matureThemeResId = R.string.q9e
            }
            locked = commerceActive.value ?: false
            videoLength = model.getVideoLength()
            disabledResId = R.string.jny
            mutedResId = R.string.yju
            limitResId = R.string.szv
            privacyLocked = ComplianceServiceProvider.complianceService().getPrivacyUserSettings()?.getSetting("stitch") == 3
            forceDisabled = AudioCopyrightHelper2.isRestricted(model, false, false)
        })
    }

    override fun showToast() {
        val map = trackParams()
        trackEventAll("click_stitch_control", EventParams7().apply {
            putString("creation_id", model.getCreationId())
            putString("enter_from", "video_post_page")
            putString("to_status", "disabled")
            putString("content_type", map["content_type"])
            putString("content_source", map["content_source"])
            putString("shoot_way", map["shoot_way"])
            putNullableInt(if (model.isStitchMode()) model.getStitchParams()?.getStitchVideoDuration() else 0, "stitch_video_duration")
            putInt(model.getVideoLength(), "creation_duration")
        }.params)
        super.showToast()
    }

    override fun setUp() {
        bindStitchItem()
        geoFencingOptionApi?.observe(AObserverS202S0100000_15(this, 26))
        permissionOptionApiComponent.getPermissionState().LJIIIZ(this, Lifecycle.State.STARTED, AwS577S0100000_15(this, 153))
        rootScene.registerOnAddAnchorListener(copyrightObserver.anchorListener)
    }
}
