/*
 * Builds the social creation media picker scene for a host activity. createStoryPickerBundle
 * settles on one picker config, taken from the caller's param, the pluggable picker service or a
 * built-in story default. It puts that config into both the enter param and the factory for the
 * ViewModel taken from the activity's ViewModelStore, and returns both.
 * createSocialMediaPickerScene then sets the given dispatcher and, when a prefetch time is given,
 * a performance tracker on that ViewModel. Finally it wraps everything in a scene whose arguments
 * are the extras.
 */
package app.ui

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.shortvideo.model.ShootExtraData
import com.ss.android.ugc.aweme.social.creation.api.mediapicker.EnterStoryParam
import com.ss.android.ugc.aweme.social.creation.api.mediapicker.SocMediaPickerService
import com.ss.android.ugc.aweme.social.creation.api.mediapicker.SocialMediaPickerConfig
import com.ss.android.ugc.aweme.social.creation.mediapicker.SocialCreationMediaPickerScene
import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.SocialMediaPickerViewModel

fun createSocialMediaPickerScene(context: HostActivity,
    extras: Bundle?,
    bindSocialMediaPickerViewModel: EnterStoryParam?,
    socialMediaPickerViewModelIdentity: String? = null,
    enterTime: Long? = null,
    prefetchTime: Long? = null,
    isWarmLaunch: Boolean? = null,
    socialAlbumNavTransitionSessionId: CoroutineDispatcher2? = null,
): SocialCreationMediaPickerScene {
    val storyHostContainer = context.viewModelStore
    val storyForChain = context.application
    val created = createStoryPickerBundle(
        bindSocialMediaPickerViewModel,
        socialMediaPickerViewModelIdentity,
        storyHostContainer,
        HostEnv(storyForChain, context, context) { context },
    )
    val fromCreate = created.storyParam
    val viewModel = created.mediaPickerViewModel
    // The dispatcher is stored on the ViewModel even when null.
    viewModel.mediaPickerSceneEnterMissingActivityLogged = socialAlbumNavTransitionSessionId
    if (prefetchTime != null) {
        val perfSource = enterTime
        val coldLaunch = prefetchTime
        // A tracker is attached only when prefetchTime is given; enterTime may still be null, and
        // a null isWarmLaunch counts as false.
        viewModel.performanceTracker =
            SocMediaPickerPerfMonitor(fromCreate.shootWay, fromCreate.enterFrom,
                perfSource,
                coldLaunch,
                isWarmLaunch == true,
            ).also {
                // The same tracker is also pushed into trackLogPublish.
                viewModel.trackLogPublish.update(it)
            }
    }

    val scene = SocialCreationMediaPickerScene(fromCreate, viewModel)
    // An empty Bundle stands in for null extras, so the scene always has arguments.
    scene.mArguments = extras ?: Bundle()
    return scene
}

fun createStoryPickerBundle(storyParamForBundleDiff: EnterStoryParam?,
    mediaPickerViewModelIdentity: String?,
    store: ViewModelStore,
    storyArgs: HostEnv,
): MediaPickerDependencies {
    // Config precedence: the caller's socAlbumConfig, then the service's config, then the
    // hard-coded story default below.
    val selectedEffectSet = storyParamForBundleDiff?.socAlbumConfig
        ?: pluggableSpi(
            SocMediaPickerService::class.java,
        )?.let {
            if (AutoTranslationPerf.setting.value != 2 &&
                !PickerInitChecker.isEnabled() &&
                !PickerInitializer.isEnabled() &&
                !EnableSocialAlbumDraftEntrance.isEnabled() &&
                !SocialAlbumOnThisDayEntrance.isSocialAlbumOnThisDayEntranceEnabled()
            ) {
                // Evaluated only for its side effects; the result is not used.
                SocialAlbumStoryArchiveEntrance.isEnabled()
            }
            val config = it.getMediaPickerConfig()
            if (config != null) {
                val storyAiLiveEnabled = StoryAiLiveGate.isEnabled()
                // Copies every field by position except two flags: one takes the StoryAiLiveGate
                // result and the next is forced to false.
                config.copy(
                    config.pageUIConfig,
                    config.titleAreaUIConfig,
                    config.multiEntranceAreaUIConfig,
                    config.stickySelectorAreaUIConfig,
                    config.tabAreaUIConfig,
                    config.mediaAreaUIConfig,
                    config.mediaLoadingStrategy,
                    config.selectorStrategy,
                    storyAiLiveEnabled,
                    false,
                    config.hasStoryArchiveV2Entrance,
                )
            } else {
                null
            }
        }
        ?: SocialMediaPickerConfig(
            SocialMediaPickerConfig.PageUIConfig(
                false,
                PageStyle2.STORY_STYLE,
                false,
            ),
            null,
            null,
            null,
            null,
            SocialMediaPickerConfig.MediaAreaUIConfig(
                false,
                false,
                false,
                AspectRatio.WIDTH_HEIGHT_9_16,
                false,
            ),
            SocialMediaPickerConfig.MediaLoadingStrategy(
                MediaType3.IMAGE_AND_VIDEO,
                false,
                false,
                LoadingPosition.FIXED_TOP,
            ),
            SocialMediaPickerConfig.MediaSelectorStrategy(
                false,
                35,
                false,
                false,
            ),
            false,
            false,
            false,
        )
    // In every branch the returned param's socAlbumConfig equals selectedEffectSet, the config the
    // factory also receives.
    val storyParam =
        storyParamForBundleDiff?.let { bind ->
            if (bind.socAlbumConfig != null) {
                bind
            } else {
                bind.copy(
                    socAlbumConfig = selectedEffectSet,
                )
            }
        } ?: EnterStoryParam(
            shootWay = "story",
            enterMethod = "unknown",
            enterFrom = "unknown",
            creationId = null,
            fromGroupId = null,
            shootEnterFrom = null,
            shootEnterMethod = null,
            storyShootEnterPosition = null,
            shootExtraData = ShootExtraData(
                null, "", 0, false,
                null, null, null, null, null, null, null, null, null,
                false,
                null, null, null, null, null, null, null, null, null,
                false,
            ),
            isUploadDirectEnter = true,
            isStoryEnhancedEntrance = false,
            enableSwipeUpExit = false,
            sharedElementTransitionMode = 0,
            sharedElementRoundedMaskInitialY = 0.0f,
            storyTransType = 6,
            interceptorWhenFailEnterStoryAlbum = { false },
            socAlbumConfig = selectedEffectSet,
            creationSearchModel = null,
            requestId = null,
            baseSecretReplyData = null,
            entranceType = null,
            isFromSocialCameraEntrance = false,
            storyArchiveTabName = null,
            isSubOnlyStory = false,
            afterPublishLandingMode = AfterPublishLandingMode.DEFAULT,
        )
    // The factory runs only when the store has no ViewModel for the key, so an existing instance
    // keeps the config it was created with.
    val storeOwner = ViewModelProvider.create(
        store,
        SocialMediaPickerViewModelFactory(selectedEffectSet, storyArgs),
        EmptyCreationExtras.empty,
    )
    // With an identity, the ViewModel is stored under that key, so different identities get
    // separate instances; without one, the default key for the class is used.
    val mediaPickerViewModel =
        if (mediaPickerViewModelIdentity != null) {
            storeOwner.get(
                mediaPickerViewModelIdentity,
                SocialMediaPickerViewModel::class.java,
            )
        } else {
            null
        }
            ?: storeOwner[SocialMediaPickerViewModel::class.java]
    return MediaPickerDependencies(
        storyParam = storyParam,
        mediaPickerViewModel = mediaPickerViewModel,
    )
}
