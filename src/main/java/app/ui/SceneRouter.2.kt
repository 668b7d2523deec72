/*
 * Opens creative-tool scenes by name. Each small opener fills a Bundle, picks a scene name and an
 * optional request code, then calls openCreativeScene, which chooses the route from the Activity
 * behind the context. If the host is an SAAActivity or a CreativeToolContainerScene that is not
 * closing, the scene is posted onto that host's navigation. A direct-shoot record request in a
 * component-scene host is pushed as a new container scene. Otherwise an Intent to one of the SAA
 * activities is started, for a result when a request code is given. Inside a navigation,
 * dispatchLaunchMode resolves the launch mode and pushScene sets the animation, filter and
 * translucency options before the push.
 */
package app.ui

import lambdas.NavigationRunnable
import lambdas.SecondArgRunnable
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import launcher.ActivityResultHelper
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.bytedance.router.monitor.RouterPageMonitor
import com.bytedance.scene.Scene
import com.bytedance.scene.navigation.NavigationScene
import com.ss.android.ugc.aweme.absetting.CreativeToolContainerAnimConfig
import com.ss.android.ugc.aweme.adaptation.saa.CreativeToolContainerScene
import com.ss.android.ugc.aweme.adaptation.saa.SAAActivity
import com.ss.android.ugc.aweme.adaptation.saa.SAASceneWrapperActivity
import com.ss.android.ugc.aweme.adaptation.saa.SAAStandardModeActivity
import com.ss.android.ugc.aweme.adaptation.saa.SAAStandardModeSceneWrapperActivity
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.external.ui.ICameraFragment
import com.ss.android.ugc.aweme.shortvideo.SafeHandler
import com.ss.android.ugc.aweme.tools.integration.plugin.integration.api.CreativeToolsPluginService
import com.ss.android.ugc.tiktok.lite.R
import java.lang.ref.WeakReference

/**
 * Scene router for the in-app scene system.
 */
object SceneRouter {
    /**
     * Acts only when SettingGroup771's value is true; the value must be a Boolean for the cast to
     * succeed. A context with no Activity behind it does nothing. openCreativeScene calls this
     * after each Activity start, but not after its push paths.
     */
    fun resetSceneTransition(context: Context) {
        if (SettingGroup771.setting.value as Boolean) {
            TuxDialogHelper.findActivity(context)?.let { activity ->
                ViewUtils5.adjustWindow(activity, 0, 0)
            }
        }
    }

    /**
     * Writes the fixed request code into the caller's Bundle under "extra_request_code" so the
     * opened scene can read it. The same code is passed as requestCode, so openCreativeScene takes
     * its for-result branch. The caller's Bundle is changed in place.
     */
    fun openAiLivePrompt(context: Context, params: Bundle) {
        DebugFlags19.enabled = false
        val requestCode: Int = 12359
        params.putInt("extra_request_code", requestCode)
        openCreativeScene(
            context,
            params,
            "AILivePromptDependencyRootScene",
            null,
            requestCode,
            null as SceneOptionsBuilder?
        )
    }

    /**
     * No request code is passed, so a push gets the caller's options unchanged and an Activity
     * start uses the plain start path.
     */
    fun openMagicTaskLoading(context: Context, params: Bundle) {
        openCreativeScene(
            context,
            params,
            "MagicTaskLoadingContainerScene",
            null as Bundle?,
            null as Int?,
            null as SceneOptionsBuilder?
        )
    }

    /**
     * A null Bundle is replaced by an empty one. The request code falls back to 1002 when
     * "extra_request_code" is absent, so this opener always passes a non-null code and always
     * takes the for-result branch.
     */
    fun openImageEdit(context: Context, params: Bundle?) {
        DebugFlags19.enabled = false
        val resolved: Bundle = if (params == null) Bundle() else params
        val sceneName: String =
            "ImageEditRootScene"
        // For example, an empty Bundle yields 1002, and a Bundle holding 7 under that key yields
        // 7.
        val requestCode: Int = resolved.getInt("extra_request_code", 1002)
        openCreativeScene(
            context,
            resolved,
            sceneName,
            null as Bundle?,
            requestCode,
            null as SceneOptionsBuilder?
        )
    }

    /**
     * A null Bundle becomes an empty one. No request code is passed, and DebugFlags19 is left
     * untouched here, unlike the edit openers.
     */
    fun openTextToImage(context: Context, params: Bundle?) {
        openCreativeScene(
            context,
            params ?: Bundle(),
            "TextToImageScene",
            null as Bundle?,
            null as Int?,
            null as SceneOptionsBuilder?
        )
    }

    /**
     * Same scene as openVideoEditForResult, but with no request code, so no result target is set
     * and no start-for-result happens.
     */
    fun openVideoEdit(context: Context, params: Bundle?) {
        DebugFlags19.enabled = false
        openCreativeScene(
            context,
            params ?: Bundle(),
            "VideoEditContainerScene",
            null as Bundle?,
            null as Int?,
            null as SceneOptionsBuilder?
        )
    }

    /**
     * The request code is read from the Bundle before DebugFlags19 is cleared and defaults to
     * 1002. The call therefore always goes down the for-result branch, even when the caller set no
     * code.
     */
    fun openVideoEditForResult(context: Context, params: Bundle?) {
        val resolved: Bundle = params ?: Bundle()
        val requestCode: Int = resolved.getInt("extra_request_code", 1002)
        DebugFlags19.enabled = false
        openCreativeScene(
            context,
            resolved,
            "VideoEditContainerScene",
            null as Bundle?,
            requestCode,
            null as SceneOptionsBuilder?
        )
    }

    /**
     * Calls LLLL on the host's navigation scene first, then scans the stack from the top for the
     * nearest scene whose simple class name equals sceneName. A BaseScene match in SINGLE_TASK
     * mode, or a SINGLE_TOP match already on top, returns without touching dialogs. Every other
     * outcome removes all DialogFragments, including no match, STANDARD or CLEAR_TASK, a
     * non-BaseScene match, and a null list entry. Example: for stack [A, X, B] where X is
     * SINGLE_TOP, X sits at index 1 and not at 2, so the dialogs are removed.
     */
    fun clearScenesNamed(host: NavigationHost, sceneName: String) {
        host.getNavigationScene()?.LLLL()
        val scenes: List<Scene> = host.getSceneList()
        var index: Int = scenes.size - 1
        // Scans downward from the last index. A null entry ends the scan early, just as no match
        // would.
        while (index > -1) {
            val target: Scene? = ListUtils.getOrNull(index, scenes)
            if (target == null) {
                break
            }
            // Matches on the simple name only, so same-named classes from different packages also
            // match.
            if (target.javaClass.simpleName == sceneName) {
                if (target is BaseScene) {
                    when (target.launchMode) {
                        SaaLaunchMode.STANDARD, SaaLaunchMode.CLEAR_TASK -> {
                        }
                        SaaLaunchMode.SINGLE_TOP -> {
                            if (index == scenes.size - 1) {
                                return
                            }
                        }
                        SaaLaunchMode.SINGLE_TASK -> return
                    }
                }
                // Stops at the topmost match; lower scenes with the same name are never checked.
                break
            }
            index--
        }
        val manager = host.getSupportFragmentManager()
        // Collects the dialogs first and then removes them in one transaction. When there are
        // none, no transaction is opened.
        val dialogs: MutableList<Fragment> = ArrayList()
        for (fragment in manager.getFragments()) {
            if (fragment is DialogFragment) {
                dialogs.add(fragment)
            }
        }
        if (!dialogs.isEmpty()) {
            val transaction = manager.beginTransaction()
            for (dialog in dialogs) {
                transaction.remove(dialog)
            }
            // commit() schedules the removal; the dialogs are not gone when this method returns.
            transaction.commit()
        }
    }

    /**
     * Fills the target of the given builder, or of a new one, and returns that same builder. Any
     * target already set is overwritten. SafFeatureFlags wins first and gives SceneTargetEmbedded.
     * Otherwise FeatureGateXi or a FloatConfig5089 ratio above 0 gives SceneTargetRoot. Otherwise
     * the result is SceneTargetDefault. Example: with both flags off and a ratio of 0.5, the
     * target is SceneTargetRoot. When the record is not a BaseScene, the embedded id, or the scene
     * passed to SceneTargetDefault, is null.
     */
    fun makeTransitionOptions(
        options: SceneOptionsBuilder?,
        requestCode: Int,
        sceneRecord: SceneRecord
    ): SceneOptionsBuilder {
        val resolved: SceneOptionsBuilder = options ?: SceneOptionsBuilder()
        if (SafFeatureFlags.enabled) {
            val embeddedId: String? = (sceneRecord as? BaseScene)?.embeddedSceneId
            resolved.target = SceneTargetEmbedded(sceneRecord, embeddedId, requestCode)
        } else {
            val playerContainer: Boolean = FeatureGateXi.isEnabled()
            if (playerContainer || FloatConfig5089.getRatio() > 0.0f) {
                val embeddedId: String? = (sceneRecord as? BaseScene)?.embeddedSceneId
                resolved.target = SceneTargetRoot(sceneRecord, embeddedId, requestCode)
            } else {
                val rankList: BaseScene? = sceneRecord as? BaseScene
                resolved.target = SceneTargetDefault(rankList, requestCode)
            }
        }
        return resolved
    }

    fun openAiTheaterCreation(
        context: Context,
        params: Bundle?,
        enableVisionRequestCode: Boolean
    ) {
        // With the flag false the code is null, so this opener neither requests a result nor sets
        // a result target.
        val requestCode: Int? = if (enableVisionRequestCode) 12360 else null
        openCreativeScene(
            context,
            params ?: Bundle(),
            "AITheaterCreationScene",
            null as Bundle?,
            requestCode,
            null as SceneOptionsBuilder?
        )
    }

    /**
     * The boolean from MethodIDManager.LJI(71737) is taken before the open. LJ() is called
     * afterwards only when that value was true.
     */
    fun openVideoPublish(context: Context, params: Bundle?, requestCode: Int?) {
        val linked: Boolean = MethodIDManager.LJI(71737)
        openCreativeScene(
            context,
            params ?: Bundle(),
            "VideoPublishContainerScene",
            null as Bundle?,
            requestCode,
            null as SceneOptionsBuilder?
        )
        if (linked) {
            MethodIDManager.LJ()
        }
    }

    /**
     * requestCode is stored for the scene under "key_choose_request_code". Only sceneRequestCode,
     * which may be null, decides whether openCreativeScene uses its result branch.
     */
    fun openSelectMaterial(context: Context, params: Bundle, requestCode: Int, sceneRequestCode: Int?) {
        params.putInt("key_choose_request_code", requestCode)
        // The "key_ep_aigc_new_album_style" flag picks between the two material-picking scenes; a
        // missing key means false.
        val sceneName: String = if (params.getBoolean("key_ep_aigc_new_album_style", false)) {
            "EPAICreateSelectMaterialScene"
        } else {
            "SelectMaterialScene"
        }
        openCreativeScene(
            context,
            params,
            sceneName,
            null as Bundle?,
            sceneRequestCode,
            null as SceneOptionsBuilder?
        )
    }

    /**
     * Builds its own Bundle from the three values. A null themeName is stored as an empty string,
     * while templateSource is passed on as given.
     */
    fun openAutoPickLoading(
        context: Context,
        creationId: String,
        themeName: String?,
        templateSource: String?
    ) {
        val params: Bundle = Bundle()
        ViewUtils5.putString("creationId", creationId, params)
        ViewUtils5.putString("themeName", themeName ?: "", params)
        ViewUtils5.putString("template_consume_loading_source", templateSource, params)
        openCreativeScene(
            context,
            params,
            "AutoPickLoadingRootScene",
            null as Bundle?,
            null as Int?,
            null as SceneOptionsBuilder?
        )
    }

    /**
     * Returns silently when the container has no navigation scene. Otherwise the push is posted
     * through HandlerUtils rather than run within this call, so it happens after the current
     * caller returns.
     */
    fun pushSceneOnNavigation(
        host: CreativeToolContainerScene,
        sceneName: String,
        params: Bundle,
        options: SceneOptionsBuilder?
    ) {
        val navigation: NavigationScene = host.containerNavigationScene ?: return
        HandlerUtils.post(
            navigation,
            NavigationRunnable(navigation, host, sceneName, params, options, 0)
        )
    }

    /**
     * Mirrors pushSceneOnNavigation for an SAAActivity host. The only difference in what
     * NavigationRunnable receives is the host object and the trailing 1 instead of 0.
     */
    fun pushSceneFromActivity(
        activity: SAAActivity,
        sceneName: String,
        params: Bundle,
        options: SceneOptionsBuilder?
    ) {
        val navigation: NavigationScene = activity.saaNavigationScene ?: return
        HandlerUtils.post(
            navigation,
            NavigationRunnable(navigation, activity, sceneName, params, options, 1)
        )
    }

    fun openOnThisDayPreview(
        context: Context,
        params: Bundle,
        hasOnThisDayTransition: Boolean,
        flags: Int
    ) {
        // Bit value 4 selects the card previews. Within those, bit 8 being clear together with the
        // transition flag selects the creation variant. Examples: flags 4 with the transition
        // gives CreationOnThisDayPreviewScene; 12 gives OnThisDayCardPreviewScene; 0 gives
        // OnThisDayVideoPreviewScene whatever the transition flag is.
        val videoAsCard: Boolean = (flags and 4) != 0
        val creationSpace: Boolean = (flags and 8) == 0 && hasOnThisDayTransition
        if (videoAsCard) {
            val sceneName: String = if (creationSpace) {
                "CreationOnThisDayPreviewScene"
            } else {
                "OnThisDayCardPreviewScene"
            }
            openCreativeScene(
                context,
                params,
                sceneName,
                null as Bundle?,
                null as Int?,
                null as SceneOptionsBuilder?
            )
        } else {
            openCreativeScene(
                context,
                params,
                "OnThisDayVideoPreviewScene",
                null as Bundle?,
                null as Int?,
                null as SceneOptionsBuilder?
            )
        }
    }

    fun openVideoRecord(
        context: Context,
        params: Bundle?,
        extras: Bundle?,
        requestCode: Int?
    ) {
        val resolved: Bundle = params ?: Bundle()
        // Keys are checked in order, so a Bundle holding both record-model keys opens the exterior
        // scene.
        val sceneName: String = if (resolved.containsKey("exterior_record_model")) {
            "ExteriorVideoRecordScene"
        } else if (resolved.containsKey("social_record_model")) {
            "SocialVideoRecordScene"
        } else {
            "VideoRecordNewScene"
        }
        openCreativeScene(context, resolved, sceneName, extras, requestCode, null as SceneOptionsBuilder?)
    }

    /**
     * Turns a scene name into a push on the given navigation according to the launch mode. An
     * explicit mode in params overrides the scene's own launchMode. STANDARD pushes plainly and
     * CLEAR_TASK pushes with SceneFilter2. SINGLE_TOP reuses the current scene when it is the same
     * class. SINGLE_TASK looks for the class anywhere in the stack, and either reuses it or pushes
     * with a filter sized to the scenes above it.
     */
    fun dispatchLaunchMode(
        activity: Activity,
        navigation: NavigationScene,
        currentScene: SceneRecord,
        sceneName: String,
        params: Bundle,
        options: SceneOptionsBuilder?
    ) {
        // The object returned by getSceneClass must be a BaseScene, otherwise the cast throws.
        val sceneHandle: BaseScene = ServiceLocator30.instance()
            .sceneRouter()
            .getSceneClass(sceneName) as BaseScene
        // forwardedParams is derived before the three control keys are removed from params below,
        // so it is not affected by those removals.
        val forwardedParams: Bundle? = BundleCopier.copy(params)
        val launchModeName: String = params.getString("extra_saa_scene_launch_mode", "")
        // Matching is exact. For example, "SINGLE_TOP" selects SINGLE_TOP, but "single_top", an
        // empty string or a missing key falls back to the scene's own launchMode.
        val resolvedLaunchMode: SaaLaunchMode = when (launchModeName) {
            "CLEAR_TASK" -> SaaLaunchMode.CLEAR_TASK
            "SINGLE_TASK" -> SaaLaunchMode.SINGLE_TASK
            "SINGLE_TOP" -> SaaLaunchMode.SINGLE_TOP
            "STANDARD" -> SaaLaunchMode.STANDARD
            else -> sceneHandle.launchMode
        }
        // Each control key is read and then removed, so params handed to pushScene no longer
        // carries it.
        params.remove("extra_saa_scene_launch_mode")
        val forceDisableTranslucent: Boolean = params.getBoolean("extra_saa_scene_force_disable_translucent", false)
        params.remove("extra_saa_scene_force_disable_translucent")
        val jumpWithoutAnimation: Boolean = params.getBoolean("extra_saa_scene_jump_disable_anim", false)
        params.remove("extra_saa_scene_jump_disable_anim")
        when (resolvedLaunchMode) {
            SaaLaunchMode.STANDARD -> {
                pushScene(
                    sceneName,
                    sceneHandle,
                    forwardedParams,
                    options,
                    activity,
                    params,
                    currentScene,
                    navigation,
                    null as SceneFilter3?,
                    false,
                    forceDisableTranslucent,
                    jumpWithoutAnimation
                )
            }
            // Same as STANDARD except for the SceneFilter2 instance passed as the filter.
            SaaLaunchMode.CLEAR_TASK -> {
                pushScene(
                    sceneName,
                    sceneHandle,
                    forwardedParams,
                    options,
                    activity,
                    params,
                    currentScene,
                    navigation,
                    SceneFilter2(),
                    false,
                    forceDisableTranslucent,
                    jumpWithoutAnimation
                )
            }
            SaaLaunchMode.SINGLE_TOP -> {
                // Compares fully qualified class names of the current record and the target. When
                // they differ, this is a normal push.
                if (currentScene.javaClass.name != sceneHandle.javaClass.name) {
                    pushScene(
                        sceneName,
                        sceneHandle,
                        forwardedParams,
                        options,
                        activity,
                        params,
                        currentScene,
                        navigation,
                        null as SceneFilter3?,
                        false,
                        forceDisableTranslucent,
                        jumpWithoutAnimation
                    )
                    return
                }
                val host: BaseScene? = currentScene as? BaseScene
                // The current scene gets first refusal of the new arguments. If it accepts,
                // nothing is pushed. Otherwise a new instance is pushed with SingleUseSceneFilter.
                if (host?.processNewArguments(forwardedParams) == true) {
                    return
                }
                pushScene(
                    sceneName,
                    sceneHandle,
                    forwardedParams,
                    options,
                    activity,
                    params,
                    currentScene,
                    navigation,
                    SingleUseSceneFilter(),
                    false,
                    forceDisableTranslucent,
                    jumpWithoutAnimation
                )
            }
            SaaLaunchMode.SINGLE_TASK -> {
                val scenes: List<Scene> = navigation.getSceneList()
                // Reuse an instance of the same scene class that is already in the stack.
                val targetIndex: Int = scenes.indexOfFirst { scene ->
                    val compactSingleTask: BaseScene? = scene as? BaseScene
                    compactSingleTask?.javaClass?.name == sceneHandle.javaClass.name
                }
                // No instance in the stack. isNewTask is true when the router reports hasScene or
                // isSceneRegistered for the name, and false otherwise, which decides whether
                // pushScene forces clearTop.
                if (targetIndex < 0) {
                    val sceneRouter = ServiceLocator30.instance().sceneRouter()
                    if (sceneRouter.hasScene(sceneName)) {
                        pushScene(
                            sceneName,
                            sceneHandle,
                            forwardedParams,
                            options,
                            activity,
                            params,
                            currentScene,
                            navigation,
                            null as SceneFilter3?,
                            true,
                            forceDisableTranslucent,
                            jumpWithoutAnimation
                        )
                    } else {
                        val sceneRouter2 = ServiceLocator30.instance().sceneRouter()
                        if (sceneRouter2.isSceneRegistered(sceneName)) {
                            pushScene(
                                sceneName,
                                sceneHandle,
                                forwardedParams,
                                options,
                                activity,
                                params,
                                currentScene,
                                navigation,
                                null as SceneFilter3?,
                                true,
                                forceDisableTranslucent,
                                jumpWithoutAnimation
                            )
                        } else {
                            pushScene(
                                sceneName,
                                sceneHandle,
                                forwardedParams,
                                options,
                                activity,
                                params,
                                currentScene,
                                navigation,
                                null as SceneFilter3?,
                                false,
                                forceDisableTranslucent,
                                jumpWithoutAnimation
                            )
                        }
                    }
                } else {
                    val existingReady: Scene? = ListUtils.getOrNull(targetIndex, scenes)
                    val existingScene: BaseScene? = existingReady as? BaseScene
                    // The existing instance has no view. LLLLLLLLL is called with the target class
                    // first, with no animation when jumpWithoutAnimation is set. Only then are the
                    // new arguments offered, and if they are refused a fresh instance is pushed
                    // with SingleUseSceneFilter.
                    if (existingScene != null && existingScene.mView == null) {
                        if (jumpWithoutAnimation) {
                            navigation.LLLLLLLLL(
                                sceneHandle.javaClass,
                                ImmediateTransitionDispatcher()
                            )
                        } else {
                            navigation.LLLLLLLLL(sceneHandle.javaClass, null)
                        }
                        if (existingScene.processNewArguments(forwardedParams)) {
                            return
                        }
                        pushScene(
                            sceneName,
                            sceneHandle,
                            forwardedParams,
                            options,
                            activity,
                            params,
                            currentScene,
                            navigation,
                            SingleUseSceneFilter(),
                            false,
                            forceDisableTranslucent,
                            jumpWithoutAnimation
                        )
                    } else {
                        val existingScenePending: Scene? = ListUtils.getOrNull(targetIndex, scenes)
                        val existingSceneReady: BaseScene? = existingScenePending as? BaseScene
                        // The existing instance has a view. The arguments are offered first, and
                        // LLLLLLLLL is called only when they are accepted.
                        if (existingSceneReady?.processNewArguments(forwardedParams) == true) {
                            if (jumpWithoutAnimation) {
                                navigation.LLLLLLLLL(
                                    sceneHandle.javaClass,
                                    ImmediateTransitionDispatcher()
                                )
                            } else {
                                navigation.LLLLLLLLL(sceneHandle.javaClass, null)
                            }
                        } else {
                            pushScene(
                                sceneName,
                                sceneHandle,
                                forwardedParams,
                                options,
                                activity,
                                params,
                                currentScene,
                                navigation,
                                CountingSceneFilter(scenes.size - targetIndex),
                                false,
                                forceDisableTranslucent,
                                jumpWithoutAnimation
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Central router. It tries, in order: a push on an SAAActivity, a push on a
     * CreativeToolContainerScene host, the direct-shoot container push, and finally an Activity
     * start. The first route that applies returns, so later routes run only when earlier ones do
     * not apply. A non-null requestCode gives pushes a result target and makes the Activity start
     * ask for a result.
     */
    fun openCreativeScene(
        context: Context,
        params: Bundle,
        sceneName: String,
        extras: Bundle? = null,
        requestCode: Int? = null,
        options: SceneOptionsBuilder? = null
    ) {
        // The plugin service is warmed up on every open when it is available; a null service is
        // skipped.
        val toolsService: CreativeToolsPluginService? =
            pluggableSpi(CreativeToolsPluginService::class.java)
        toolsService?.warmUp()
        val hostActivity: Activity? = TuxDialogHelper.findActivity(context)
        val useSaafActivity: Boolean = hostActivity is SAAActivity
        // The first matching Activity type wins. For the SafActivity branch the host is whatever
        // LLLLIIIILLL returns from its navigation scene, or null when there is no navigation.
        val host: Scene? = if (useSaafActivity) {
            null
        } else if (hostActivity is SAASceneWrapperActivity) {
            (hostActivity as SAASceneWrapperActivity).getContainerScene()
        } else if (hostActivity is SafActivity) {
            // The cast requires the SafActivity to also be a SafNavigationHost.
            val navigation: NavigationScene? = (hostActivity as SafNavigationHost).getNavigationScene()
            navigation?.LLLLIIIILLL()
        } else {
            null
        }
        if (useSaafActivity) {
            val saafActivity = hostActivity as SAAActivity
            // While the setting is on (its default argument is true), pushes onto a finishing or
            // destroyed SAAActivity are skipped. With it off the push always happens. The return
            // below runs either way, so this host never falls back to an Intent.
            if (!AbSettings.getInstance().getBoolean(31744, "studio_fix_saa_navigation_scene_leak", true, true) ||
                !saafActivity.isFinishing && !saafActivity.isDestroyed
            ) {
                // With a request code, the options get a target derived from the activity's
                // current scene record through makeTransitionOptions. Without one, the caller's
                // options pass through unchanged.
                if (requestCode != null) {
                    val current: SceneRecord = saafActivity.getSceneRecord()
                    pushSceneFromActivity(saafActivity, sceneName, params, SceneRouter.makeTransitionOptions(options, requestCode, current))
                } else {
                    pushSceneFromActivity(saafActivity, sceneName, params, options)
                }
            }
            return
        }
        // A container that is closing is not pushed onto; the call falls through to the later
        // routes.
        if (host is CreativeToolContainerScene && !host.isClosing) {
            if (requestCode != null) {
                val current: SceneRecord = host.getSceneRecord()
                pushSceneOnNavigation(host, sceneName, params, SceneRouter.makeTransitionOptions(options, requestCode, current))
            } else {
                pushSceneOnNavigation(host, sceneName, params, options)
            }
            return
        }
        val startWithSingleTop: Boolean = params.getBoolean("start_saa_with_single_top", false)
        val shootWay: String? = params.getString("shoot_way")
        val componentSceneSupported: Boolean = ComponentScene.isSupported()
        val safHost: SafNavigationHost? =
            if (componentSceneSupported && context is SafActivity) context as SafNavigationHost else null
        // The shortcut needs all of the following: component scenes supported, a root SAF wrapper,
        // shoot_way "direct_shoot", the VideoRecordNewScene name, and a context that is an
        // ItemMarker.
        if (componentSceneSupported && safHost?.getRootSAFSceneWrapper() != null && "direct_shoot" == shootWay && sceneName == "VideoRecordNewScene" && context is ItemMarker) {
            // If the wrapper reads null on this second call, the method returns without opening
            // anything.
            val rootWrapper: SceneRecord = safHost.getRootSAFSceneWrapper() ?: return
            val navigation: NavigationScene? = safHost.getNavigationScene()
            // A missing navigation falls through to the Intent route instead of returning.
            if (navigation != null) {
                val scene: CreativeToolContainerScene =
                    SceneFactory3.create(params, CreativeToolContainerScene::class.java) as CreativeToolContainerScene
                val animConfig: CreativeToolContainerAnimConfig = AnimConfigProvider.get()
                // With the enter animation disabled, the dispatcher is immediate. Otherwise it is
                // FakeEnterAnimation using the configured durations, or AnimationExecutorD using
                // the animation pair read from the scene's arguments. AnimationExecutorD throws
                // when the context has no Activity.
                val animation: AnimationBase = if (animConfig.enableEnterAnim) {
                    val animPair = ActivityTransitionUtils.toAnimPair(
                        AnimationArgs.read(scene.mArguments)
                    )
                    if (animConfig.enableFakeEnterAnim) {
                        FakeEnterAnimation(
                            SafeHandler(scene),
                            animConfig.enterDuration,
                            animConfig.exitDuration
                        )
                    } else {
                        AnimationExecutorD(
                            TuxDialogHelper.findActivity(context)
                                ?: throw IllegalArgumentException("Required value was null."),
                            ((animPair as Pair<*, *>).first as Int),
                            ((animPair as Pair<*, *>).second as Int),
                            0,
                            0,
                            AnimConfigProvider.get().enterDuration
                        )
                    }.also { it.addListener(AnimationCallbackRef(WeakReference(scene))) }
                } else {
                    ImmediateTransitionDispatcher()
                }
                // EnterAnimListener is added on all three animation choices, after any
                // AnimationCallbackRef.
                animation.addListener(EnterAnimListener(scene, animation))
                val pushOptions: SceneOptionsBuilder = SceneOptionsBuilder().apply {
                    // The new container targets the root wrapper with request code −1 and is
                    // pushed with clearTop, noReset and keepNew set, and allowNewTask cleared.
                    target = SceneTargetWrapper(rootWrapper, -1)
                    clearTop = true
                    noReset = true
                    keepNew = true
                    allowNewTask = false
                    this.animation = animation
                }
                navigation.LLLLLLZ(scene, pushOptions.build())
                return
            }
        }
        // With "start_saa_with_single_top", a standard-mode activity is chosen, and its wrapper
        // variant is used when LoginMethodGate is on and the user is not logged in.
        val saafNext: Intent = if (startWithSingleTop) {
            if (LoginMethodGate.isEnabled() && !ServiceLocator30.instance().getAccountService().isLogin()) {
                Intent(context, SAAStandardModeSceneWrapperActivity::class.java)
            } else {
                Intent(context, SAAStandardModeActivity::class.java)
            }
        } else {
            var visibleSafActivity: Activity? = null
            if (LoginMethodGate.isEnabled()) {
                // The loop does not break, so the last page whose host is a container decides. If
                // that page's activity is not a SafActivity2, the result is null even when an
                // earlier page qualified.
                for (codePage in ActivityStack2.getPages()) {
                    val embeddedScene: Any? = codePage.host
                    if (embeddedScene is CreativeToolContainerScene) {
                        visibleSafActivity = (embeddedScene as Scene).mActivity
                        if (visibleSafActivity !is SafActivity2) {
                            visibleSafActivity = null
                        }
                    }
                }
            }
            if (visibleSafActivity != null) {
                // Reuses the found activity's class, adding flag value 67108864 and a target
                // extra.
                Intent(context, visibleSafActivity.javaClass).apply {
                    addFlags(67108864)
                    putExtra("saf_main_intent_target", "saf_creative_tool_target")
                }
            } else {
                if (LoginMethodGate.isEnabled() && !ServiceLocator30.instance().getAccountService().isLogin()) {
                    Intent(context, SAASceneWrapperActivity::class.java)
                } else {
                    Intent(context, SAAActivity::class.java)
                }
            }
        }
        // The scene name is put after the params, so it overrides any "creative_saa_page" value
        // already in params.
        saafNext.putExtras(params)
        saafNext.putExtra("creative_saa_page", sceneName)
        if (requestCode != null) {
            val fragmentHost = TuxDialogHelper.findHostActivity(context)
            // Looks for the first ICameraFragment in the host's fragment manager; a host that is
            // not a ManagerHost gives none.
            val contextFragment: Fragment? = if (fragmentHost is ManagerHost) {
                fragmentHost.getSupportFragmentManager()
                    .getFragments()
                    .firstOrNull { fragment -> fragment is ICameraFragment }
            } else {
                null
            }
            // Only a fragment visible to the user starts the activity itself, so the result is
            // delivered to that fragment.
            if (contextFragment != null && contextFragment.getUserVisibleHint()) {
                ActivityResultHelper.applyFlags(saafNext)
                val attachedIntent: Intent = saafNext
                IntentHelper.attach(attachedIntent, contextFragment)
                TextUtils6.startFragmentActivityForResultWithOptions(
                    contextFragment,
                    saafNext,
                    requestCode,
                    extras,
                    CallerInfo("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOusYo/a3Sb5FC8T5ldegbV0pek5RXMhXdqh", null)
                )
                // Needed here because the return skips the reset at the end of the method.
                SceneRouter.resetSceneTransition(context)
                return
            }
            // Without a visible camera fragment, the context must resolve to an Activity,
            // otherwise this throws. The monitor event is dispatched before the start.
            val activity = TuxDialogHelper.findActivity(context)
                ?: throw IllegalArgumentException("Required value was null.")
            ActivityResultHelper.applyFlags(saafNext)
            RouterPageMonitor.dispatcher.dispatchActivityOpReached(
                activity,
                saafNext,
                "Activity_startActivityForResult_3"
            )
            val attachedIntent: Intent = saafNext
            IntentHelper.attach(attachedIntent, activity)
            TextUtils6.startActivityForResult(
                activity,
                saafNext,
                requestCode,
                extras,
                CallerInfo("dzBzEhEpEcvSUUUuTBbKc9NnF2w2c2sgKOapcZjLkiZMwmGWWQ3jzzBc9k0YSkGjdB7Rw7obGhUIB5U=", null)
            )
        } else {
            // Without a request code, the start uses the Activity when one is found. Otherwise it
            // uses the raw context, and flag value 268435456 is set first, replacing any flags
            // already on the Intent.
            val startContext: Context = TuxDialogHelper.findActivity(context) ?: run {
                saafNext.flags = 268435456
                context
            }
            ActivityResultHelper.startActivity(startContext, saafNext, extras)
        }
        SceneRouter.resetSceneTransition(context)
    }

    /**
     * Sets the target's arguments, builds the animation and options, decides whether the
     * transition animates, then calls LLLLLLZ with the built options. The given options builder is
     * changed in place. Its animation and filter are always overwritten, even with a null filter.
     */
    fun pushScene(
        sceneName: String,
        scene: BaseScene,
        forwardedParams: Bundle?,
        options: SceneOptionsBuilder?,
        activity: Activity,
        params: Bundle,
        currentScene: SceneRecord,
        navigation: NavigationScene,
        sceneFilter: SceneFilter3? = null,
        isNewTask: Boolean = false,
        forceDisableTranslucent: Boolean = false,
        jumpWithoutAnimation: Boolean = false
    ) {
        scene.mArguments = forwardedParams
        val resolvedOptions: SceneOptionsBuilder = options ?: SceneOptionsBuilder()
        val animPair = ActivityTransitionUtils.toAnimPair(scene.startAnimationType)
        // Both ids being 0, or jumpWithoutAnimation, means no animation. Otherwise a 0 on either
        // side is replaced by R.anim.bh. Example: the pair (a, 0) becomes enter a, exit R.anim.bh.
        val animation: AnimationBase = if ((animPair.first == 0 && animPair.second == 0) || jumpWithoutAnimation) {
            ImmediateTransitionDispatcher()
        } else {
            val enterAnim: Int? = if (animPair.first == 0) {
                R.anim.bh
            } else {
                animPair.first
            }
            val exitAnim: Int? = if (animPair.second == 0) {
                R.anim.bh
            } else {
                animPair.second
            }
            AnimationExecutorC(
                activity,
                enterAnim,
                exitAnim
            )
        }
        animation.setOnFinish(SecondArgRunnable(scene, navigation, animation, 14))
        resolvedOptions.animation = animation
        resolvedOptions.filter = sceneFilter
        // A new-task push always forces clearTop.
        if (isNewTask) {
            resolvedOptions.clearTop = true
        }
        val onlyHideSurface: Boolean = params.getBoolean("only_hide_surface_view")
        // The branches are checked in order and the first match wins. Here a forced opaque push,
        // or an intercepted target over a restorable current scene, turns off animation and may
        // change how the current page shows.
        if (forceDisableTranslucent || (ServiceLocator30.instance().sceneRouter().shouldInterceptScene(scene) && ServiceLocator30.instance().sceneRouter().isSceneRestorable(currentScene.getScene()))) {
            resolvedOptions.animated = false
            val disableChangeSurfaceVisibility: Boolean = params.getBoolean("disable_change_surface_visibility")
            // True only when "draft_to_edit_from" is 8; a missing key reads as −1.
            val isEditReturn: Boolean = params.getInt("draft_to_edit_from", -1) == 8
            val isUploadEditPage: Boolean =
                (currentScene as? EditPageCallback2)?.getType() == EditPageType.SELECT_MATERIAL
            val isSpecialEditPage: Boolean =
                (currentScene as? EditPageCallback2)?.getType() == EditPageType.AI_LIVE_PROMPT
            val hidePagePreview: Boolean = FeatureGateOmicron.isEnabled() && "upload" == params.getString(
                "content_source"
            ) && ServiceLocator30.instance()
                .sceneRouter()
                .isSceneDetached(currentScene.getScene())
            // For a new task without "disable_change_surface_visibility", onlyHideSurface calls
            // onEditBack. Otherwise, unless one of the four exclusions applies,
            // setTransitionHidden gets whether content_source is "upload". Outside a new task,
            // onlyHideSurface alone still calls onEditBack.
            if (isNewTask && !disableChangeSurfaceVisibility) {
                if (!onlyHideSurface) {
                    if (!isEditReturn && !hidePagePreview && !isUploadEditPage && !isSpecialEditPage) {
                        val shouldHideSurface: Boolean = "upload" == params.getString("content_source")
                        (currentScene as? EditPageCallback2)?.setTransitionHidden(shouldHideSurface)
                    }
                } else {
                    (currentScene as? EditBackListener)?.onEditBack()
                }
            } else if (onlyHideSurface) {
                (currentScene as? EditBackListener)?.onEditBack()
            }
        } else if (ServiceLocator30.instance().sceneRouter().isSceneDetached(scene) && ServiceLocator30.instance().sceneRouter().shouldInterceptScene(currentScene.getScene())) {
            // A detached target over an intercepted current scene skips animation and hides the
            // current page's transition.
            resolvedOptions.animated = false
            (currentScene as? EditPageCallback2)?.setTransitionHidden(true)
        } else if (ServiceLocator30.instance().sceneRouter().shouldInterceptScene(scene) && currentScene.getScene() is TranslucentScene) {
            // An intercepted target over a TranslucentScene skips animation without changing the
            // current page.
            resolvedOptions.animated = false
        } else {
            resolvedOptions.animated = true
        }
        // Every branch ends here, so the push always happens once the options are set.
        navigation.LLLLLLZ(scene, resolvedOptions.build())
    }
}
