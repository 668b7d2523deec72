/*
 * Builds the shoot page toolbar by registering entrance factories with the reducer registry in a
 * fixed order. Reverse, speed, countdown and flash are always registered. The other entrances are
 * registered only when their gate, remote setting, account state or context check passes. All
 * conditions are evaluated during handleShoot, so a later change in a setting only affects the
 * next call.
 */
package app.ui

import app.toolbar.ToolbarItemState
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.isDirectShootEligible
import com.ss.android.ugc.aweme.shortvideo.isDuetOrStitchRecording
import com.ss.android.ugc.aweme.shortvideo.isFromDmOrSocialCamera
import com.ss.android.ugc.aweme.shortvideo.isHdrCameraAllowed

class ShootPageFeatureRegistrar(
    val enableFlag: Boolean,
    ) : ShortVideoListener {
    override fun handleShoot(
        registry: ReducerRegistry,
        context: ShortVideoContext,
        lifecycle: SceneHost
    ) {
        registry.register(ToolbarItemState::class.java, ToolbarItem::class.java) {
            ReverseEntrance(lifecycle, it)
        }

        registry.register(ToolbarItemState::class.java, ToolbarItem::class.java) {
            SpeedEntrance(lifecycle, it)
        }

        // At most one beauty entrance is added: none when beauty is forbidden, otherwise the
        // one-click BeautyEntrance when the panel is disabled and one-click beauty is enabled, or
        // else the full BeautyPanelEntrance.
        if (!BeautyHoldoutForbidden.isBeautyForbidden()) {
            if (MBeautyPanelGate.isMBeautyPanelDisabled()) {
                if(GatekeeperEligibility.isOneClickBeautyEnabled()) {
                    registry.register(ToolbarItemState::class.java, ToolbarItem::class.java) {
                        BeautyEntrance(it)
                    }
                }
            } else {
                registry.register(ToolbarItemState::class.java, ToolbarItem::class.java) {
                    BeautyPanelEntrance(lifecycle, it)
                }
            }
        }

        // Filter is hidden whenever HD is enabled.
        if (!HDRemoteSettings.isHDEnable) {
            registry.register(ToolbarItemState::class.java, ToolbarItem::class.java) {
                FilterEntrance(it)
            }
        }

        registry.register(ToolbarItemState::class.java, ToolbarItem::class.java) {
            CountDownEntrance(it)
        }

        // The record entrance needs all three: the flag value, an entry that is not from DM or
        // social camera, and the record entry checker.
        if (ValueHolderS.clazz.value
            && !isFromDmOrSocialCamera(context)
            && RecordEntryChecker.canShowRecordEntrance(context)
        ) {
            registry.register(ToolbarItemState::class.java, ToolbarItem::class.java) {
                RecordEntrance(context, it)
            }
        }
        // Either check is enough, so duet or stitch recording shows the microphone even when
        // isMicAllowed is false.
        if (MicPermissionHelper.isMicAllowed() || context.isDuetOrStitchRecording()) {
            registry.register(ToolbarItemState::class.java, ToolbarItem::class.java) {
                MicrophoneEntrance(it)
            }
        }

        registry.register(ToolbarItemState::class.java, ToolbarItem::class.java) {
            FlashEntrance(it)
        }

        if (context.isDirectShootEligible()) {
            registry.register(ToolbarItemState::class.java, ToolbarItem::class.java) {
                VoiceChangeEntrance(lifecycle, it)
            }
        }

        // Album and HDR entrances depend only on the shoot context.
        if (context.isAlbumEntry()) {
            registry.register(ToolbarItemState::class.java, ToolbarItem::class.java) {
                AlbumEntrance(it)
            }
        }
        if (context.isHdrCameraAllowed()) {
            registry.register(ToolbarItemState::class.java, ToolbarItem::class.java) {
                HdrEntrance(it)
            }
        }

        // Post mode needs the feature enabled and a logged-in account that is not a guest; the
        // account service is fetched twice through the service locator.
        if (PostModeState.isEnabled()
            && ServiceLocator.get().getAccountService().isLogin()
            && !ServiceLocator.get().getAccountService().isGuest()
        ) {
            registry.register(ToolbarItemState::class.java, ToolbarItem::class.java) {
                PostModeEntrance(it)
            }
        }

        // enableFlag works as a suppressor here: true hides the duet layout switch.
        if (!enableFlag) {
            registry.register(ToolbarItemState::class.java, ToolbarItem::class.java) {
                DuetLayoutSwitchEntrance(it)
            }
        }

        if (EditorFlagS.getFlag()) {
            registry.register(ToolbarItemState::class.java, ToolbarItem::class.java) {
                EditorEntrance(it)
            }
        }

        // The AI alive check receives false as its first argument, passed as it stands.
        if (AiAliveEntryChecker.canShowAiAliveEntry(false, context)) {
            registry.register(ToolbarItemState::class.java, ToolbarItem::class.java) {
                AiAliveEntrance(it)
            }
        }

        if (AiTheaterEntryChecker.canShowAiTheaterEntry(context)) {
            registry.register(ToolbarItemState::class.java, ToolbarItem::class.java) {
                AiTheaterEntrance(it)
            }
        }

        // Auto meme mode and HEVC record share this gate, so HEVC can only appear when auto meme
        // mode is registered as well.
        if (RecordEntryGate.canShowRecordEntry(
                context = context
            )) {
            registry.register(ToolbarItemState::class.java, ToolbarItem::class.java) {
                AutoMemeModeEntrance(it)
            }

            // HEVC record additionally needs the remote feature flag and a second passing call to
            // the same gate.
            if (NewFeatureFlagS.enableHevcRecordFeature.value && RecordEntryGate.canShowRecordEntry(
                    context = context
                )) {
                registry.register(ToolbarItemState::class.java, ToolbarItem::class.java) {
                    HevcRecordEntrance(it)
                }
            }
        }
    }


}
