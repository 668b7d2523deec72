package app.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import com.bytedance.scene.Scene
import com.bytedance.scene.navigation.NavigationScene
import com.ss.android.ugc.aweme.aigc.aiplayground.IAIPlaygroundNavigationService
import com.ss.android.ugc.aweme.autopick.scene.AutoPickLoadingRootScene
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.image.ui.ImageEditRootScene
import com.ss.android.ugc.aweme.shortvideo.album.EPAICreateSelectMaterialScene
import com.ss.android.ugc.aweme.shortvideo.album.SelectMaterialScene
import com.ss.android.ugc.aweme.shortvideo.edit.VideoEditContainerScene
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditContainerScene
import com.ss.android.ugc.aweme.shortvideo.edit.audioedit.memesong.MemeSongPageContainerScene
import com.ss.android.ugc.aweme.shortvideo.jsbopenrecord.ExteriorVideoRecordScene
import com.ss.android.ugc.aweme.shortvideo.ui.ImagePublishPreviewScene
import com.ss.android.ugc.aweme.shortvideo.ui.VideoPublishContainerScene
import com.ss.android.ugc.aweme.shortvideo.ui.VideoRecordContainerScene
import com.ss.android.ugc.aweme.shortvideo.ui.VideoRecordNewScene
import com.ss.android.ugc.aweme.social.creation.api.SocialCameraEditorService
import com.ss.android.ugc.aweme.texttoimage.ITextToImageService
import com.ss.android.ugc.aweme.theater.creation.generation.scene.AITheaterGenerationRootScene
import com.ss.android.ugc.aweme.theater.creation.scene.AITheaterCreationRootScene
import com.ss.android.ugc.aweme.tools.mvtemplate.magic.MagicTaskLoadingContainerScene
import com.ss.android.ugc.gamora.editor.ailive.newprompt.AILivePromptDependencyRootScene
import com.ss.android.ugc.gamora.editor.ailive.widget.EditAIGCHelpCenterScene
import com.ss.android.ugc.gamora.editor.lightening.canvas.forward.onthisday.CreationOnThisDayPreviewScene
import com.ss.android.ugc.gamora.editor.lightening.canvas.forward.onthisday.OnThisDayCardPreviewScene
import com.ss.android.ugc.gamora.editor.lightening.canvas.forward.onthisday.celebration.CelebrationVideoTemplatePreviewScene
import com.ss.android.ugc.tools.chat.room.scene.AiChatRoomRootScene
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AFwS181S0000000_7

/**
 * Scene routing handler: maps scene names to scene classes and instances
 * and answers questions about the scene currently shown in an activity.
 */
class SceneRouter : SceneRouteHandler {

    val socialRecordSceneClass =
        LazyFactory2.create(AFwS181S0000000_7.`get$arr$`(299))

    val storyEditSceneClass =
        LazyFactory2.create(AFwS181S0000000_7.`get$arr$`(300))

    val sceneClasses = mutableListOf<Class<out SceneHost3>>(
        VideoRecordNewScene::class.java,
        VideoRecordContainerScene::class.java,
        MagicTaskLoadingContainerScene::class.java,
        SelectMaterialScene::class.java,
        EPAICreateSelectMaterialScene::class.java,
        VideoPublishContainerScene::class.java,
        ImagePublishPreviewScene::class.java,
        socialRecordSceneClass.value as Class<out SceneHost3>,
        AILivePromptDependencyRootScene::class.java
    ).also {
        AiPlaygroundServiceHolder.getService()?.getSceneClass()?.let { sceneClass ->
            it.add(sceneClass)
        }
    }

    override fun getSceneClass(sceneName: String): Class<out SceneHost3> {
        return when (sceneName) {
            "SocialVideoRecordScene" -> socialRecordSceneClass.value as Class<out SceneHost3>
            "StoryEditContainerScene" -> storyEditSceneClass.value as Class<out SceneHost3>
            "VideoPublishContainerScene" -> VideoPublishContainerScene::class.java
            "OnThisDayVideoPreviewScene" -> CelebrationVideoTemplatePreviewScene::class.java
            "OnThisDayCardPreviewScene" -> OnThisDayCardPreviewScene::class.java
            "CreationOnThisDayPreviewScene" -> CreationOnThisDayPreviewScene::class.java
            "AILivePromptDependencyRootScene" -> AILivePromptDependencyRootScene::class.java
            "AutoPickLoadingRootScene" -> AutoPickLoadingRootScene::class.java
            "VideoRecordNewScene" -> if (FeatureFlagRecordNew.enabled.value as Boolean) VideoRecordContainerScene::class.java else VideoRecordNewScene::class.java
            "MagicTaskLoadingContainerScene" -> MagicTaskLoadingContainerScene::class.java
            "SelectMaterialScene" -> SelectMaterialScene::class.java
            "EPAICreateSelectMaterialScene" -> EPAICreateSelectMaterialScene::class.java
            "ImageEditRootScene" -> ImageEditRootScene::class.java
            "MemeSongScene" -> MemeSongPageContainerScene::class.java
            "EDIT_AIGC_TERMS_SCENE" -> EditAIGCHelpCenterScene::class.java
            "AITheaterGenerationRootScene" -> AITheaterGenerationRootScene::class.java
            "AITheaterCreationScene" -> AITheaterCreationRootScene::class.java
            "TextToImageChooseScene" -> ServiceManager.get().getService(ITextToImageService::class.java).editPageClass
            "TextToImageScene" -> ServiceManager.get().getService(ITextToImageService::class.java).detailPageClass
            "ExteriorVideoRecordScene" -> ExteriorVideoRecordScene::class.java
            "CreationChatRoomContainerScene" -> AiChatRoomRootScene::class.java
            "AIPlaygroundBaseScene" -> AiPlaygroundServiceHolder.getService()?.getSceneClass() ?: VideoEditContainerScene::class.java
            else -> VideoEditContainerScene::class.java
        }
    }

    override fun createSceneDescriptor(sceneName: String): SceneHost3 {
        if (FeatureFlagNew.enabled.value as Boolean) {
            return when (sceneName) {
                "SocialVideoRecordScene" -> ServiceManager.get()
                    .getService(SocialCameraEditorService::class.java).recordScene
                "StoryEditContainerScene" -> ServiceManager.get()
                    .getService(SocialCameraEditorService::class.java).videoEditContainerScene
                "VideoPublishContainerScene" -> VideoPublishContainerScene()
                "OnThisDayVideoPreviewScene" -> CelebrationVideoTemplatePreviewScene()
                "OnThisDayCardPreviewScene" -> OnThisDayCardPreviewScene()
                "CreationOnThisDayPreviewScene" -> CreationOnThisDayPreviewScene()
                "AILivePromptDependencyRootScene" -> AILivePromptDependencyRootScene()
                "AutoPickLoadingRootScene" -> AutoPickLoadingRootScene()
                "VideoRecordNewScene" -> if (FeatureFlagRecordNew.enabled.value as Boolean) VideoRecordContainerScene() else VideoRecordNewScene()
                "MagicTaskLoadingContainerScene" -> MagicTaskLoadingContainerScene()
                "SelectMaterialScene" -> SelectMaterialScene()
                "EPAICreateSelectMaterialScene" -> EPAICreateSelectMaterialScene()
                "ImageEditRootScene" -> ImageEditRootScene()
                "MemeSongScene" -> MemeSongPageContainerScene()
                "EDIT_AIGC_TERMS_SCENE" -> EditAIGCHelpCenterScene()
                "AITheaterGenerationRootScene" -> AITheaterGenerationRootScene()
                "AITheaterCreationScene" -> AITheaterCreationRootScene()
                "TextToImageChooseScene" -> ServiceManager.get().getService(ITextToImageService::class.java).chooseScene
                "TextToImageScene" -> ServiceManager.get().getService(ITextToImageService::class.java).editScene
                "ExteriorVideoRecordScene" -> ExteriorVideoRecordScene()
                "CreationChatRoomContainerScene" -> AiChatRoomRootScene()
                "AIPlaygroundBaseScene" -> AiPlaygroundServiceHolder.getService()?.createScene() ?: VideoEditContainerScene()
                else -> VideoEditContainerScene()
            }
        } else {
            return ServiceLoader3.load(null, getSceneClass(sceneName)) as SceneHost3
        }
    }

    override fun isSceneRegistered(sceneName: String): Boolean {
        return sceneName == "VideoPublishContainerScene"
    }

    override fun getContainerOwner(activity: Activity): LifecycleOwner {
        return requireNotNull(getSceneLifecycleOwner(activity))
    }

    override fun getCurrentScene(activity: Activity): Scene? {
        return ActivityComponents.componentsOf(activity)?.sceneRecord?.scene
    }

    override fun getSceneLifecycleOwner(activity: Activity?): LifecycleOwner? {
        val activityComponents = ActivityComponents.componentsOf(activity)
        if (activityComponents != null) {
            val scene = activityComponents.sceneRecord?.scene
            if (scene != null) {
                return scene
            } else if (activity is LifecycleOwner) {
                return activity
            }
            return null
        }
        if (activity is LifecycleOwner) {
            return activity
        }
        return null
    }

    override fun runAfterPermission(activity: Activity, logic: Function0<Unit>) {
        val activityComponents = ActivityComponents.componentsOf(activity)
        if (activityComponents != null) {
            activityComponents.runWhenReady(logic)
        } else {
            logic.invoke()
        }
    }

    override fun saveSceneState(activity: Activity): Bundle {
        return restoreSceneState(activity) ?: Bundle()
    }

    override fun restoreSceneState(activity: Activity?): Bundle? {
        if (activity == null) return null
        val activityComponents = ActivityComponents.componentsOf(activity)
        if (activityComponents != null) {
            return activityComponents.sceneRecord?.scene?.mArguments
        }
        val intent = activity.intent
        return try {
            intent.extras
        } catch (ignored: Exception) {
            null
        }
    }

    override fun routeImageEdit(
        sceneNavigator: NavigationScene,
        intent: Intent?,
        requestCode: Int?,
    ): Boolean {
        // The topmost (last) image edit root scene in the stack is used
        val rootScene = sceneNavigator.sceneList.lastOrNull {
            it is ImageEditRootScene
        }

        if (rootScene != null) {
            val root = rootScene as ImageEditRootScene
            root.mActivity?.let { context ->
                run {
                    root.editPreviewController?.let { controller ->
                        val config = controller.draftLiveData().value
                            ?.let { session -> EditorResolver.resolveHolder(session) }
                            ?.playerHolder
                            ?.playbackController()
                        config?.releaseSurface()
                    }
                    root.editPreviewController?.let { controller ->
                        val config = controller.draftLiveData().value
                            ?.let { session -> EditorResolver.resolveHolder(session) }
                            ?.playerHolder
                            ?.playbackController()
                        config?.onSurfaceDestroyed()
                    }
                }

                PublishRouter.getInstance().route(context, intent, requestCode)
            }

            return true
        }

        return false
    }

    override fun isEntryAllowed(sceneRecord: SceneRecord?): Boolean {
        val currentScene = sceneRecord?.scene
        return sceneRecord != null && currentScene is VideoPublishEditContainerScene
    }

    override fun hasScene(sceneName: String): Boolean {
        return sceneName == "VideoEditContainerScene" ||
                sceneName == "StoryEditContainerScene"
    }

    override fun isRecordRestorable(sceneRecord: SceneRecord): Boolean {
        return isSceneRestorable(sceneRecord.getScene())
    }

    override fun isSceneRestorable(scene: Scene): Boolean {
        return sceneClasses.any { clazz -> scene.javaClass == clazz }
    }

    override fun canPopScene(sceneRecord: SceneRecord): Boolean {
        val scene = sceneRecord.getScene()
        return scene is AiSceneMarker
    }

    override fun isSceneDetached(scene: Scene?): Boolean {
        return scene is AiSceneMarker
    }

    override fun isTransitionAllowed(sceneRecord: SceneRecord): Boolean {
        return sceneRecord.getScene() is ImageEditRootScene
    }

    override fun shouldInterceptScene(scene: Scene?): Boolean {
        return scene is VideoPublishEditContainerScene
    }

    override fun isExitAllowed(sceneRecord: SceneRecord): Boolean {
        return sceneRecord.getScene() is VideoPublishContainerScene
    }

    override fun isPublishContainerScene(scene: Scene): Boolean {
        return scene is VideoPublishContainerScene
    }
}
